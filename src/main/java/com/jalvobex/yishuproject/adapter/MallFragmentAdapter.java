/*
 * Supplies one view-pager page per category. Each page is a CategoriesFragment built from that
 * category's id and the shared top list, and its title is the category's type name.
 */
package com.jalvobex.yishuproject.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalvobex.yishuproject.bean.CategoriesBean;
import com.jalvobex.yishuproject.bean.PriceLbleBean;
import com.jalvobex.yishuproject.fragment.CategoriesFragment;

import java.util.List;

public class MallFragmentAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private int count;
    private List<CategoriesBean> categoriesBeanList;
    private List<PriceLbleBean> topList;

    public MallFragmentAdapter(FragmentManager fm, Context context, List<PriceLbleBean> topList, List<CategoriesBean> categoriesBeanList) {
        super(fm);
        this.context = context;
        this.categoriesBeanList = categoriesBeanList;
        this.topList = topList;
        // The page count is fixed here, so later size changes to the list are not reflected by
        // getCount.
        count = categoriesBeanList.size();
    }


    @Override
    public Fragment getItem(int position) {
        // Builds a fresh fragment on each call, passing the same topList to every page.
        return CategoriesFragment.newInstance(categoriesBeanList.get(position).getId(),topList);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categoriesBeanList.get(position).getTypeName();
    }

}
