// Stand-in for AgentWeb 1.x (not served by any registry): the builder chain over a plain WebView.
package com.just.library;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

/** Every step of the chain is this one object; the progress indicator is not drawn. */
public class AgentWeb {
    private final WebView webView;

    private AgentWeb(Activity activity) {
        webView = new WebView(activity);
    }

    public static AgentWeb with(Activity activity) {
        return new AgentWeb(activity);
    }

    public AgentWeb setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
        parent.addView(webView, lp);
        return this;
    }

    public AgentWeb useDefaultIndicator() {
        return this;
    }

    public AgentWeb defaultProgressBarColor() {
        return this;
    }

    public AgentWeb createAgentWeb() {
        return this;
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }
}
