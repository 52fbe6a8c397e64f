// Stand-in for Tencent GDT's hybrid ad page (com.qq.e.ads.hybrid.HybridAD). The ad network is not
// rebuilt: loadUrl opens the page in a plain WebView screen (HybridADActivity) and reports to the
// listener: onPageShow when it shows, onLoadFinished when the page has loaded, onError for an
// address that can't be opened or a page that fails, and onClose when the screen closes.
package com.qq.e.ads.hybrid;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;

import com.qq.e.comm.util.AdError;

public class HybridAD {

    /** Error code for an address that is not a web address. */
    private static final int ERROR_BAD_URL = 4001;

    /** The ad whose screen is open, read by HybridADActivity. */
    static HybridAD showing;

    private final Context context;
    final HybridADListener listener;

    public HybridAD(Context context, HybridADSetting setting, HybridADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadUrl(String url) {
        if (!URLUtil.isNetworkUrl(url)) {
            final AdError error = new AdError(ERROR_BAD_URL, "not a web address: " + url);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(error);
                }
            });
            return;
        }
        showing = this;
        Intent intent = new Intent(context, HybridADActivity.class);
        intent.putExtra(HybridADActivity.EXTRA_URL, url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
