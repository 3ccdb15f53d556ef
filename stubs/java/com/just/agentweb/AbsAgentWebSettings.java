// Stand-in for AgentWeb's base web-settings class AbsAgentWebSettings: toSetting(WebView) sets the
// WebView up (JavaScript and DOM storage on, pages open inside it) and hands its settings;
// bindAgentWebSupport(AgentWeb) is called once the AgentWeb is made.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class AbsAgentWebSettings {
    public IAgentWebSettings toSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        return () -> settings;
    }

    protected void bindAgentWebSupport(AgentWeb agentWeb) {
    }
}
