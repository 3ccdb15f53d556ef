// Stand-in for the uni-app host's UniJSCallback: hands a module's answer back to the JS side.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);
}
