/*
 * Lists the competitions that run on the date picked in a DatePicker. getData loads the city's
 * competitions once into allList by flattening the response's groups. The load and every date
 * change then call showDay, which refills dayList from allList. The adapter is bound to dayList
 * itself, so each refill shows up after notifyDataSetChanged. Tapping a row opens the detail
 * screen with that row's id, cover and title.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.adapter.RiQiAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.ActivityDataBean;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.CompetitionBean;
import com.jalvobex.yishuproject.bean.MatchBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * 赛事日期筛选: the competitions of the chosen city (the competition tab's own call, by the stored
 * cityId) that run on the day picked, startDate <= day <= endDate. Dates are "yyyy-MM-dd" text, so
 * they compare as strings.
 */
public class SaiShiRiQiSaiXuanActivity extends BaseActivity {

    private Toolbar mToolbar;
    private DatePicker date_picker;
    private RecyclerView rv_recycleview;
    private LinearLayout ll_nodata;

    /**
     * allList keeps everything fetched. dayList is the filtered subset and is the same object the
     * adapter was given, so it is only ever cleared and refilled in place, never reassigned.
     */
    private List<CompetitionBean> allList = new ArrayList<>();
    private List<CompetitionBean> dayList = new ArrayList<>();
    private RiQiAdapter riQiAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_saishi_riqi;
    }

    @Override
    public void init() {
        mToolbar = findViewById(R.id.toolbar);
        date_picker = findViewById(R.id.date_picker);
        rv_recycleview = findViewById(R.id.rv_recycleview);
        ll_nodata = findViewById(R.id.ll_nodata);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("按日期筛选");
        riQiAdapter = new RiQiAdapter(R.layout.item_riqi, dayList);
        rv_recycleview.setLayoutManager(new LinearLayoutManager(this));
        rv_recycleview.setAdapter(riQiAdapter);
        riQiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SaiShiRiQiSaiXuanActivity.this, SaiShiXiangQingActivity.class);
                // position indexes dayList, which is exactly what the adapter shows because both
                // share the one list.
                intent.putExtra("competitionId", dayList.get(position).getId());
                intent.putExtra("bg_img", dayList.get(position).getImgBigUrl());
                intent.putExtra("title", dayList.get(position).getTitle());
                startActivity(intent);
            }
        });
        // Re-initialising the picker with its own current values only attaches the listener and
        // leaves the date unchanged. The first filter therefore uses the picker's starting date,
        // which is today on Android.
        date_picker.init(date_picker.getYear(), date_picker.getMonth(), date_picker.getDayOfMonth(), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                showDay();
            }
        });
        getData();
    }

    private void showDay() {
        // DatePicker months are zero-based, hence the +1. The zero padding makes text order match
        // date order: day 7 becomes "07", which sorts before "10", whereas an unpadded "7" would
        // sort after it.
        String day = String.format(Locale.US, "%04d-%02d-%02d", date_picker.getYear(), date_picker.getMonth() + 1, date_picker.getDayOfMonth());
        dayList.clear();
        for (CompetitionBean c : allList) {
            // An entry with either date missing is skipped rather than treated as open-ended.
            if (c.getStartDate() != null && c.getEndDate() != null
                    && c.getStartDate().compareTo(day) <= 0 && day.compareTo(c.getEndDate()) <= 0) {
                dayList.add(c);
            }
        }
        riQiAdapter.notifyDataSetChanged();
        // An empty result, including a city with no competitions at all, shows the no-data view
        // instead of an empty list.
        ll_nodata.setVisibility(dayList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void getData() {
        String url = "https://beta-api.service.example/video/prod-api/match/fetch-match-activity-data.do";
        HashMap<String, String> paramsMap = new HashMap<>();
        // With no stored cityId the request goes out without that parameter.
        String cityId = PreferencesUtils.getString(this, "cityId");
        if (!TextUtils.isEmpty(cityId)) {
            paramsMap.put("cityId", cityId);
        }
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtils.show(SaiShiRiQiSaiXuanActivity.this, "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                // A null body ends quietly, with no toast, and leaves the lists empty.
                if (response == null) {
                    return;
                }
                BaseBean<MatchBean> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<MatchBean>>() {
                }.getType());
                if (baseBean.getRet().equals("200")) {
                    // Each competition sits in the group of its category, so the groups together
                    // hold every competition of the city once.
                    for (ActivityDataBean group : baseBean.getData().getActivityDataList()) {
                        // Groups are appended, not replaced. getData is called only from init
                        // here, so allList does not collect duplicates.
                        allList.addAll(group.getCompetitionList());
                    }
                    // Filters right away by the picker's current date, so the first list matches
                    // what the picker shows.
                    showDay();
                } else {
                    ToastUtils.show(SaiShiRiQiSaiXuanActivity.this, baseBean.getMsg());
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
