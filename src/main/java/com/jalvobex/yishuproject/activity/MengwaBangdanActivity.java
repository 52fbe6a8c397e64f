/*
 * Shows a fixed list of baby ranking entries passed in the intent; nothing is loaded or refreshed
 * here, so the list stays as handed over for the page's life.
 */
package com.jalvobex.yishuproject.activity;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.adapter.MyRankAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.BabyRankBean;

import java.util.List;

/**
 * 萌娃榜单: the ranks of all my babies in one competition, as the ranking page hands them over
 * in extra "myRankList".
 */
public class MengwaBangdanActivity extends BaseActivity {

    private Toolbar mToolbar;
    private RecyclerView rv_recycleview;

    @Override
    public int setLayout() {
        return R.layout.activity_mengwa_bangdan;
    }

    @Override
    public void init() {
        mToolbar = findViewById(R.id.toolbar);
        rv_recycleview = findViewById(R.id.rv_recycleview);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("我的萌娃排名");
        // Unchecked cast: the extra must be a serializable List of BabyRankBean. A missing extra
        // gives null, which goes to the adapter as it is.
        List<BabyRankBean> myRankList = (List<BabyRankBean>) getIntent().getSerializableExtra("myRankList");
        rv_recycleview.setLayoutManager(new LinearLayoutManager(this));
        rv_recycleview.setAdapter(new MyRankAdapter(R.layout.item_paihang, myRankList));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just closes the page.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
