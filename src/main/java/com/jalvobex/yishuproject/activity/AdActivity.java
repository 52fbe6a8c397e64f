package com.jalvobex.yishuproject.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.base.BaseActivity;

/**
 * Shows the page at the "url" extra inside the app (adverts whose link opens in-app, web goods).
 * Links on the page stay in this view, and back steps through the page history first.
 */
public class AdActivity extends BaseActivity {
    private WebView webView;

    @Override
    public int setLayout() {
        return R.layout.activity_ad;
    }

    @Override
    public void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                toolbar.setTitle(view.getTitle());
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
