// Stand-in for AgentWeb's base web-settings class (obfuscated name as the app calls it):
// a(WebView) sets the WebView up (JavaScript and DOM storage on, pages open inside it) and hands
// its settings; b(AgentWeb) is called once the AgentWeb is made.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class a {
    public v a(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        return () -> settings;
    }

    protected void b(AgentWeb agentWeb) {
    }
}
