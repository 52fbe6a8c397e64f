/*
 * Hosts two fragments in one container and switches between them with two title views, creating
 * each on first use and afterwards only showing or hiding it. Each fragment gets the userInfo held
 * when it is created, so init settles it before the first select: with no extra but a stored
 * token, select waits for getMyInfo, which calls it on success, on an error reply and on failure.
 * With neither the extra nor a token, both fragments get null.
 */
package com.jalvobex.yishuproject.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.BaseUrl;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.MyInfo;
import com.jalvobex.yishuproject.bean.UserInfoBean;
import com.jalvobex.yishuproject.fragment.GameListFragment;
import com.jalvobex.yishuproject.fragment.GameTaskFragment;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 益智游戏: the games list and the game point tasks, one tab each. Extra "isTask" opens on the
 * tasks tab. Both lists get the player from extra "userInfo"; when the caller has none (an
 * advert), the stored user's profile is fetched first.
 */
public class YiZhiYouXiActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_games, tv_tasks;

    /**
     * Read only when a fragment is first created; fragments made earlier do not see a later value.
     */
    private UserInfoBean userInfo;
    /**
     * Null until their tab is first chosen; after that they are kept and only shown or hidden.
     */
    private Fragment gameList, gameTask;

    @Override
    public int setLayout() {
        return R.layout.activity_yizhiyouxi;
    }

    @Override
    public void init() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tv_games = findViewById(R.id.tv_games);
        tv_tasks = findViewById(R.id.tv_tasks);
        tv_games.setOnClickListener(this);
        tv_tasks.setOnClickListener(this);
        userInfo = (UserInfoBean) getIntent().getSerializableExtra("userInfo");
        String tokenId = PreferencesUtils.getString(this, "tokenId");
        // The profile is fetched only when a token is stored; otherwise the tabs open at once,
        // userInfo possibly null.
        if (userInfo == null && !TextUtils.isEmpty(tokenId)) {
            getMyInfo(tokenId);
        } else {
            select(getIntent().getBooleanExtra("isTask", false));
        }
    }

    /**
     * My profile, the call my page makes; the tabs open whatever the answer.
     */
    private void getMyInfo(String tokenId) {
        HashMap<String, String> paramsMap = new HashMap<>();
        // Asks for the profile of the stored HxId.
        paramsMap.put("toUserInfoId", PreferencesUtils.getString(this, "HxId"));
        paramsMap.put("token_id", tokenId);
        OkhttpUtil.okHttpPost(BaseUrl.BASE_URL + "user/userinfo/byid", paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                select(getIntent().getBooleanExtra("isTask", false));
            }

            @Override
            public void onResponse(String response) {
                try {
                    BaseBean<MyInfo> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<MyInfo>>() {
                    }.getType());
                    // Any other ret leaves userInfo as it was, null here, and select below still
                    // runs.
                    if (baseBean.getRet().equals("200")) {
                        userInfo = baseBean.getData().getMyInfo();
                    }
                } catch (Exception e) {
                    Log.d("error", e.toString());
                }
                select(getIntent().getBooleanExtra("isTask", false));
            }
        });
    }

    @Override
    public void onClick(View v) {
        select(v.getId() == R.id.tv_tasks);
    }

    /**
     * Shows one tab's list, adding its fragment the first time, and hides the other.
     */
    private void select(boolean task) {
        // The reply of getMyInfo can arrive after the activity has begun finishing; no transaction
        // is made then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // For example, a first select(true) adds and shows the tasks fragment with nothing to
        // hide; a later select(false) adds the list fragment and hides the tasks one.
        if (task && gameTask == null) {
            gameTask = GameTaskFragment.newInstance(userInfo);
            transaction.add(R.id.fl_games, gameTask);
        } else if (!task && gameList == null) {
            gameList = GameListFragment.newInstance(userInfo);
            transaction.add(R.id.fl_games, gameList);
        }
        Fragment shown = task ? gameTask : gameList, hidden = task ? gameList : gameTask;
        transaction.show(shown);
        if (hidden != null) {
            transaction.hide(hidden);
        }
        // Runs the change at once and does not throw if state has already been saved, which a late
        // network callback can hit; the title states below then match the visible fragment.
        transaction.commitNowAllowingStateLoss();
        // Exactly one title is selected, the one whose fragment is shown.
        tv_games.setSelected(!task);
        tv_tasks.setSelected(task);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
