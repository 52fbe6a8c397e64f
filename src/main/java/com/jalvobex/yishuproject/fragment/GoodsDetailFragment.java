/*
 * Loads the url argument into a WebView with JavaScript enabled once the view is bound; nothing
 * loads when the argument is null.
 */
package com.jalvobex.yishuproject.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.base.BaseFragment;

/**
 * The goods' introduction page (its web address, argument url) on the goods detail.
 */
public class GoodsDetailFragment extends BaseFragment {
    /**
     * Must be set before onBindView, which uses it at once.
     */
    WebView mWebView;

    public static GoodsDetailFragment newInstance(String url) {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView() {
        return View.inflate(mContext, R.layout.fragment_goods_detail, null);
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, links would be handed to an outside browser; this keeps them
        // inside the view.
        mWebView.setWebViewClient(new WebViewClient());
        String url = getArguments().getString("url");
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }
}
