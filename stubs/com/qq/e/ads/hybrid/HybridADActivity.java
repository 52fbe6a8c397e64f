// Part of the Tencent GDT HybridAD stand-in: the plain WebView screen that shows the page (see
// HybridAD), reporting its events to the ad's listener.
package com.qq.e.ads.hybrid;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qq.e.comm.util.AdError;

/**
 * Reads its ad from HybridAD.showing, loads the intent's url in a WebView, and on destroy clears
 * that field only while it still holds this ad.
 */
public class HybridADActivity extends Activity {

    static final String EXTRA_URL = "url";

    private HybridAD ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = HybridAD.showing;
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (ad != null) {
                    ad.listener.onLoadFinished();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (ad != null) {
                    ad.listener.onError(new AdError(errorCode, description));
                }
            }
        });
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
        if (ad != null) {
            ad.listener.onPageShow();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad != null) {
            ad.listener.onClose();
            if (HybridAD.showing == ad) {
                HybridAD.showing = null;
            }
        }
    }
}
