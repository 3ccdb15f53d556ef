// Stand-in for AgentWeb's IAgentWebSettings: the holder of a WebView's settings.
package com.just.agentweb;

import android.webkit.WebSettings;

public interface IAgentWebSettings {
    WebSettings getWebSettings();
}
