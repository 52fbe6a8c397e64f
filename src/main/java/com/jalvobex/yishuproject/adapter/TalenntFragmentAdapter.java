/*
 * Supplies the pages of a fragment pager, one page per LableBean. Each page is a
 * TalentClassificationFragment built from the label's id and its page index, and each tab title is
 * the label's display name. Fragments the pager destroys are recreated through getItem when
 * needed.
 */
package com.jalvobex.yishuproject.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalvobex.yishuproject.bean.LableBean;
import com.jalvobex.yishuproject.fragment.TalentClassificationFragment;

import java.util.List;

public class TalenntFragmentAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private int count;
    private List<LableBean> lableBeanList;

    public TalenntFragmentAdapter(FragmentManager fm, Context context, List<LableBean> lableBeanList) {
        super(fm);
        this.context = context;
        this.lableBeanList = lableBeanList;
        // The page count is taken once, from the list size at construction. Later additions to or
        // removals from the list do not change what getCount reports.
        count = lableBeanList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The position passed as the second argument lets each fragment know which page it sits
        // on.
        return TalentClassificationFragment.newInstance(lableBeanList.get(position).getId(), position);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {

       return lableBeanList.get(position).getDisplayName();
    }


}
