package com.jalvobex.yishuproject.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * The photo and video walls of the baby profile; a BasePagerAdapter under the name that screen
 * uses.
 */
public class TalentFileAdapter extends BasePagerAdapter {

    public TalentFileAdapter(FragmentManager fm) {
        super(fm);
    }
}
