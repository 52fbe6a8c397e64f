/*
 * init looks up the views, shows the stored city_name as the current city and starts the list
 * request. The adapter is built over cityList, which the answer fills in place. A list row and the
 * current-city line both end in back, which sets RESULT_OK with the chosen name and closes the
 * screen. The Up arrow closes the screen without setting a result.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.City;
import com.jalvobex.yishuproject.bean.CityBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 选择城市: the current city on top, then every city of the city list (the same call the
 * competition tab matches its located city against). A tap returns the name as extra "city",
 * in the list's short form ("北京"), to the competition tab's request 2002.
 */
public class CityPickerActivity extends BaseActivity {

    private Toolbar mToolbar;
    private TextView tv_location;
    private RecyclerView rv_city;

    /**
     * Shared with the adapter and only ever appended to; it is loaded once per screen, from init.
     */
    private List<CityBean> cityList = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.activity_city_picker;
    }

    @Override
    public void init() {
        mToolbar = findViewById(R.id.toolbar);
        tv_location = findViewById(R.id.tv_location);
        rv_city = findViewById(R.id.rv_city);
        tv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                location();
            }
        });
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("选择城市");
        // This is empty when no city_name is stored, and location then ignores taps.
        tv_location.setText(PreferencesUtils.getString(this, "city_name"));
        BaseQuickAdapter<CityBean, BaseViewHolder> adapter = new BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.item_city, cityList) {
            @Override
            protected void convert(BaseViewHolder helper, CityBean item) {
                helper.setText(R.id.tv_name, item.getName());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row returns that city's name exactly as the list gives it.
                back(cityList.get(position).getName());
            }
        });
        rv_city.setLayoutManager(new LinearLayoutManager(this));
        rv_city.setAdapter(adapter);
        getData(adapter);
    }

    void location() {
        // An empty current city is never returned as a choice.
        if (!TextUtils.isEmpty(tv_location.getText())) {
            back(tv_location.getText().toString());
        }
    }

    private void back(String city) {
        // The chosen name goes back under the "city" extra together with RESULT_OK.
        setResult(RESULT_OK, new Intent().putExtra("city", city));
        finish();
    }

    private void getData(final BaseQuickAdapter adapter) {
        String url = "https://beta-api.service.example/video/prod-api/area/city/list";
        // The request sends no parameters, not even a token, so the list loads without a login.
        OkhttpUtil.okHttpPost(url, new HashMap<String, String>(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtils.show(CityPickerActivity.this, "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                // A null body leaves the list empty without any message.
                if (response == null) {
                    return;
                }
                BaseBean<City> citys = JSONUtil.fromJson(response, new TypeToken<BaseBean<City>>() {
                }.getType());
                if (citys.getRet().equals("200")) {
                    // The list is appended to rather than replaced; since getData runs only once,
                    // nothing is doubled.
                    cityList.addAll(citys.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(CityPickerActivity.this, citys.getMsg());
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Closing without setResult hands the caller RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
