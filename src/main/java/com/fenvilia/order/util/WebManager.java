/*
 * Keeps one shared instance, created lazily, that loads a URL into an AgentWeb-managed WebView for
 * a given Activity. loadWeb builds the web view with a full-size layout and the library's default
 * progress indicator, then starts loading the URL at once.
 */
package com.fenvilia.order.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;

public class WebManager {
    private static WebManager manager;
    AgentWeb mAgentWeb;
    private Boolean hasTitleByFirst;
    private final  String TAG=WebManager.class.getSimpleName();

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static WebManager getInstance() {
        if (manager==null){
            manager=new WebManager();
        }
        return manager;
    }


    /**
     * The lint suppressions cover newer-API calls and JavaScript being enabled during the web view
     * setup.
     */
    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    public void  loadWeb(final Activity context, final String url) {
        {
            // Each call replaces the previous AgentWeb.
            mAgentWeb = AgentWeb.with(context)
                    .setAgentWebParent(null, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()
                    .createAgentWeb()
                    .ready()
                    .go(url);
        }

    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
    };
    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };
}
