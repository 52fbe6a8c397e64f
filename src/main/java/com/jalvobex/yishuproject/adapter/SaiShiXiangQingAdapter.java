package com.jalvobex.yishuproject.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * The tabs of the competition entry detail screen; a BasePagerAdapter under the name that screen
 * uses.
 */
public class SaiShiXiangQingAdapter extends BasePagerAdapter {

    public SaiShiXiangQingAdapter(FragmentManager fm) {
        super(fm);
    }
}
