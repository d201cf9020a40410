package com.peltanix.cbemall.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the shop's HTML texts (goods details, agreements, notices) in a WebView.
 */
public class WebViewUtils {

    /**
     * Settings for a WebView: scripts on, page fitted to the view's width, links
     * open in the same view.
     */
    public static void init(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Used for text loaded without a declared charset.
        settings.setDefaultTextEncodingName("utf-8");
        // Together these honour the viewport meta tag and zoom out a wider page to fit the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link taps in this view instead of handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * Loads an HTML fragment, pictures scaled down to the view's width; null shows an empty page.
     */
    public static void setH5Data(WebView webView, String html) {
        String page = "<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:8px;word-wrap:break-word;}</style>"
                + "</head><body>" + (html == null ? "" : html) + "</body></html>";
        // With a null base URL, relative links and picture paths in the fragment have nothing to
        // resolve against.
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
