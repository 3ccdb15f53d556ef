// Stand-in for AgentWeb: the builder chain the app calls (obfuscated names) puts a WebView into the
// given parent, applies the settings and loads the URL; a(keyCode, event) and back() go back in the
// page history; e().a(name, object) adds a JavaScript interface to the WebView.
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    /** with(activity) */
    public static Builder a(Activity activity) {
        return new Builder(activity);
    }

    /** handleKeyEvent: back key goes back in the page history when it can. */
    public boolean a(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** getJsInterfaceHolder */
    public JsInterfaces e() {
        return new JsInterfaces();
    }

    public final class JsInterfaces {
        /** addJavaObject */
        public JsInterfaces a(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    /** The builder steps: a(parent, params) sets the parent, a() the default steps, a(settings) the settings, a(url) goes. */
    public static final class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private a settings = new a() {
        };

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder a(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        public Builder a() {
            return this;
        }

        public Builder a(a settings) {
            this.settings = settings;
            return this;
        }

        public AgentWeb a(String url) {
            WebView webView = new WebView(activity);
            parent.addView(webView, params);
            settings.a(webView);
            AgentWeb agentWeb = new AgentWeb(webView);
            settings.b(agentWeb);
            webView.loadUrl(url);
            return agentWeb;
        }
    }
}
