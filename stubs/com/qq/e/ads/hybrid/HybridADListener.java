// Stand-in for Tencent GDT's hybrid ad callback (com.qq.e.ads.hybrid.HybridADListener).
package com.qq.e.ads.hybrid;

import com.qq.e.comm.util.AdError;

public interface HybridADListener {

    void onPageShow();

    void onLoadFinished();

    void onClose();

    void onError(AdError error);
}
