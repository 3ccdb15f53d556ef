// Stand-in for AgentWeb's settings holder (obfuscated name as the app calls it): b() = getWebSettings.
package com.just.agentweb;

import android.webkit.WebSettings;

public interface v {
    WebSettings b();
}
