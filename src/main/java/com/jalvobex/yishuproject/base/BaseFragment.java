package com.jalvobex.yishuproject.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Every tab and page fragment's base: onCreateView takes the view from initView(), binds it,
 * hands it to onBindView, then calls initData().
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The hosting activity, set on attach so initView can inflate with it.
     */
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = initView();
        ButterKnife.bind(this, rootView);
        onBindView(savedInstanceState, rootView);
        initData();
        return rootView;
    }

    /**
     * Inflates and returns the fragment's root view.
     */
    public abstract View initView();

    /**
     * Sets up the views of the root view that initView returned.
     */
    public abstract void onBindView(Bundle savedInstanceState, View rootView);

    /**
     * Runs after onBindView, each time the view is created.
     */
    public void initData() {
    }

    /**
     * Loads the fragment's content again; the hosting screen calls it on refresh.
     */
    public void getData() {
    }
}
