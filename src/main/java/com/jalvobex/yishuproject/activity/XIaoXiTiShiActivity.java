/*
 * Loads the user's push messages from the push-user service into a pull-to-refresh list and lets
 * the user read, mark as read and delete them. Every request carries the stored token. Deletes go
 * through post with reload set, which refreshes the list through onRefresh on success, while the
 * read mark is sent without reload because the row is already updated locally. The adapter's
 * chosen set of ids is the state shared by the long-press selection mode, the select-all check box
 * and clickDelete.
 */
package com.jalvobex.yishuproject.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.adapter.XiaoXiTiShiAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.BaseUrl;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.PushUserBean;
import com.jalvobex.yishuproject.bean.Success;
import com.jalvobex.yishuproject.bean.VideoList;
import com.jalvobex.yishuproject.bean.VideoListBean;
import com.jalvobex.yishuproject.utils.VideoType;
import com.jalvobex.yishuproject.view.SlideRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * My messages, newest first. A tap reads one (MessageDetailsActivity, or the video for a comment)
 * and marks it read; a row slides left to delete it; a long press starts choosing messages to
 * delete (all at once with the check box); the clear icon deletes them all. A bar offers to turn
 * notifications on while they are off.
 */
public class XIaoXiTiShiActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    Toolbar mToolbar;
    SlideRecyclerView mRvRecycleview;
    SwipeRefreshLayout mSrlRefresh;
    LinearLayout mLlNodata;
    ImageView iv_clear;
    CheckBox checkbox;
    LinearLayout ll_delete;
    LinearLayout ll_open;

    /**
     * Adapter positions index into this list; onRefresh clears and refills it instead of assigning
     * a new list.
     */
    private final List<PushUserBean> messages = new ArrayList<>();
    private XiaoXiTiShiAdapter mAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_xiao_xi_ti_shi;
    }

    @Override
    public void init() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mSrlRefresh.setOnRefreshListener(this);
        mAdapter = new XiaoXiTiShiAdapter(R.layout.item_xiaoxi, messages);
        mRvRecycleview.setLayoutManager(new LinearLayoutManager(this));
        mRvRecycleview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PushUserBean message = messages.get(position);
            // While choosing, a tap only toggles the selection; it neither opens the message nor
            // marks it read.
            if (mAdapter.isChoosing()) {
                // remove returns true only when the id was present, so this pair toggles: an
                // unchosen id is added, a chosen one removed.
                if (!mAdapter.chosen.remove(message.getId())) {
                    mAdapter.chosen.add(message.getId());
                }
                mAdapter.notifyItemChanged(position);
                return;
            }
            // The flag is cleared and the row redrawn before the server call, so the row changes
            // at once; if the call fails, only a toast shows and the local flag stays read.
            if (message.isUnReadMessageStatus()) {
                message.setUnReadMessageStatus(false);
                mAdapter.notifyItemChanged(position);
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("id", message.getId());
                post("readPushUser.do", paramsMap, false);
            }
            // A message counts as a comment notice only when both its video id and its remarks are
            // non-empty; lacking either, it opens as plain text.
            if (!TextUtils.isEmpty(message.getVideoId()) && !TextUtils.isEmpty(message.getRemarks())) {
                openComment(message);
            } else {
                startActivity(new Intent(this, MessageDetailsActivity.class).putExtra("tishi", message));
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The child click removes that row's message; the open slide menu is closed before the
            // delete and reload.
            mRvRecycleview.closeMenu();
            delete(messages.get(position).getId());
        });
        // Rows are recycled, so the long-press listener is set on each row view as it attaches. A
        // long press only turns on selection mode; it does not choose the pressed row.
        mRvRecycleview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnLongClickListener(v -> {
                    choose(true);
                    return true;
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        // Acts as select-all: the set is cleared first and then, if checked, filled with every
        // loaded id, so unchecking empties the whole selection.
        checkbox.setOnClickListener(v -> {
            mAdapter.chosen.clear();
            if (checkbox.isChecked()) {
                for (PushUserBean message : messages) {
                    mAdapter.chosen.add(message.getId());
                }
            }
            mAdapter.notifyDataSetChanged();
        });
        // First load; later loads come from pull-to-refresh and from successful deletes.
        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the bar goes away once the user enables notifications in
        // settings and returns.
        ll_open.setVisibility(NotificationManagerCompat.from(this).areNotificationsEnabled() ? View.GONE : View.VISIBLE);
    }

    /**
     * Entering and leaving selection mode both uncheck the select-all box and show or hide the
     * delete bar.
     */
    private void choose(boolean on) {
        mAdapter.setChoosing(on);
        checkbox.setChecked(false);
        ll_delete.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        OkhttpUtil.okHttpPost(BaseUrl.BASE_URL + "app-service/push-user-service/fetchPushUserList.do", paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                mSrlRefresh.setRefreshing(false);
                ToastUtils.show(XIaoXiTiShiActivity.this, getResources().getString(R.string.isError));
            }

            @Override
            public void onResponse(String response) {
                mSrlRefresh.setRefreshing(false);
                try {
                    // The TypeToken keeps the generic list type for Gson. A parse failure or a
                    // missing ret is caught and only logged, leaving the shown list unchanged.
                    BaseBean<List<PushUserBean>> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<List<PushUserBean>>>() {
                    }.getType());
                    // ret "200" replaces the list. "202" is handled as an expired login: the
                    // stored token is cleared, the server message shown and RegisterActivity
                    // opened. Any other code only shows the server message.
                    if (baseBean.getRet().equals("200")) {
                        messages.clear();
                        messages.addAll(baseBean.getData());
                        mAdapter.notifyDataSetChanged();
                        // The empty view is toggled after the list changes, so a reply with zero
                        // messages shows the empty view.
                        mLlNodata.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
                    } else if (baseBean.getRet().equals("202")) {
                        PreferencesUtils.putString(XIaoXiTiShiActivity.this, "tokenId", null);
                        ToastUtils.show(XIaoXiTiShiActivity.this, baseBean.getMsg());
                        startActivity(new Intent(XIaoXiTiShiActivity.this, RegisterActivity.class));
                    } else {
                        ToastUtils.show(XIaoXiTiShiActivity.this, baseBean.getMsg());
                    }
                } catch (Exception e) {
                    Log.d("error", e.toString());
                }
            }
        });
    }

    /**
     * A comment on one of my videos (remarks is the comment) opens the video with its comments at
     * that one; when the video is not among mine the message opens as text.
     */
    private void openComment(final PushUserBean message) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        // Sends the stored HxId as toUserInfoId; the reply's video list is then searched for the
        // message's video id.
        paramsMap.put("toUserInfoId", PreferencesUtils.getString(this, "HxId"));
        OkhttpUtil.okHttpPost(BaseUrl.BASE_URL + "video/video/byid", paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtils.show(XIaoXiTiShiActivity.this, getResources().getString(R.string.isError));
            }

            @Override
            public void onResponse(String response) {
                try {
                    BaseBean<VideoList> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<VideoList>>() {
                    }.getType());
                    // Linear search by id. On a match only that one video is passed on, with type
                    // PINGLUNTONGZHI and the comment text, and return skips the fallback below.
                    for (VideoListBean video : baseBean.getData().getVideoList()) {
                        if (video.getId().equals(message.getVideoId())) {
                            ArrayList<VideoListBean> videoList = new ArrayList<>();
                            videoList.add(video);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("videoList", videoList);
                            bundle.putSerializable("videoType", VideoType.PINGLUNTONGZHI);
                            bundle.putString("remarks", message.getRemarks());
                            startActivity(new Intent(XIaoXiTiShiActivity.this, VideoDetailsActivity.class).putExtra("bundleData", bundle));
                            return;
                        }
                    }
                } catch (Exception e) {
                    Log.d("error", e.toString());
                }
                // Reached when no video matches, or when the data or list is null or the parse
                // throws (the exception is caught above), so the message still opens as text. A
                // network failure only shows a toast.
                startActivity(new Intent(XIaoXiTiShiActivity.this, MessageDetailsActivity.class).putExtra("tishi", message));
            }
        });
    }

    /**
     * Deletes the messages with these comma-separated ids, then reloads.
     */
    private void delete(String ids) {
        // ids is one comma-joined string, for example "12,15"; it is sent with reload so the list
        // refreshes after a successful delete.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("ids", ids);
        post("removePushUser.do", paramsMap, true);
    }

    /**
     * Used by both mark-read and delete; it adds the token and posts to the push-user service
     * under the given path. A non-"200" reply shows the server message whether or not reload is
     * set.
     */
    private void post(String path, HashMap<String, String> paramsMap, final boolean reload) {
        paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        OkhttpUtil.okHttpPost(BaseUrl.BASE_URL + "app-service/push-user-service/" + path, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtils.show(XIaoXiTiShiActivity.this, getResources().getString(R.string.isError));
            }

            @Override
            public void onResponse(String response) {
                Success success = JSONUtil.fromJson(response, Success.class);
                if (!success.getRet().equals("200")) {
                    ToastUtils.show(XIaoXiTiShiActivity.this, success.getMsg());
                } else if (reload) {
                    // The success toast depends on reload, which only delete sets, so marking a
                    // message read shows nothing on success.
                    ToastUtils.show(XIaoXiTiShiActivity.this, "删除成功");
                    onRefresh();
                }
            }
        });
    }

    /**
     * Deletes every message, once confirmed.
     */
    void clickClear() {
        // With nothing loaded, no dialog is shown.
        if (messages.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(this).setMessage("确定清空全部消息吗？").setNegativeButton("取消", null)
                .setPositiveButton("清空", (dialog, which) -> {
                    // Ids come from the loaded messages only; ids 3, 7 and 9 become "3,7,9".
                    List<String> ids = new ArrayList<>();
                    for (PushUserBean message : messages) {
                        ids.add(message.getId());
                    }
                    delete(TextUtils.join(",", ids));
                }).show();
    }

    void clickCane() {
        choose(false);
    }

    void clickDelete() {
        // An empty selection only shows a toast and keeps selection mode on.
        if (mAdapter.chosen.isEmpty()) {
            ToastUtils.show(this, "请选择要删除的消息");
            return;
        }
        // Selection mode is left right after the request is sent, before the server answers; the
        // list reloads only if the delete succeeds.
        delete(TextUtils.join(",", mAdapter.chosen));
        choose(false);
    }

    /**
     * Opens this app's notification settings.
     */
    void clickOpen() {
        // The package extra tells the settings screen which app's notification page to open.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen; the item still goes to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
