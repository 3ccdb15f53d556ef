// Stand-in for the JPush client's JPushMessage (result of an alias/tag/mobile-number operation).
package cn.jpush.android.api;

public class JPushMessage {
}
