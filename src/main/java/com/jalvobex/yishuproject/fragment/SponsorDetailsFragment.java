package com.jalvobex.yishuproject.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.base.BaseFragment;

/**
 * 主办方介绍: the page at the URL given to newInstance, shown in a WebView. The competition
 * detail uses it too, for its 说明 page.
 */
public class SponsorDetailsFragment extends BaseFragment {

    @BindView(R.id.wb_img)
    WebView mWbImg;

    public static SponsorDetailsFragment newInstance(String url) {
        SponsorDetailsFragment fragment = new SponsorDetailsFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView() {
        return View.inflate(mContext, R.layout.fragment_sponsor_details, null);
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        String url = getArguments().getString("url");
        // Links inside the page open in the same view, not in a browser.
        mWbImg.setWebViewClient(new WebViewClient());
        if (!TextUtils.isEmpty(url)) {
            mWbImg.loadUrl(url);
        }
    }
}
