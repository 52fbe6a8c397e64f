// Stand-in for Banner 1.x's listener.OnBannerListener (not served here): told which page was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
