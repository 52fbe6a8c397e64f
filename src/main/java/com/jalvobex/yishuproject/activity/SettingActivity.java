/*
 * A settings screen whose entries are plain methods. init shows the version, the combined size of
 * the internal and external cache directories, and the log-out row only when logged in. Login
 * state is simply a non-empty stored "tokenId". needLogin guards the user entries by opening the
 * login screen and returning false for a guest. size and clear walk the cache directories
 * recursively. quit blanks the stored login values and returns to the home screen.
 */
package com.jalvobex.yishuproject.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.MainActivity;
import com.jalvobex.yishuproject.MyAppLication;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.BaseUrl;
import com.jalvobex.yishuproject.bean.Success;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Settings: feedback, my addresses, the cache (size and clearing), about, the version, log out,
 * the agreements and account deletion. Feedback, log out and the account entries need a login.
 */
public class SettingActivity extends BaseActivity {
    Toolbar mToolbar;
    RelativeLayout yijianfankui;
    RelativeLayout mShouhuodizhi;
    TextView mHuancun;
    RelativeLayout mQingchuhuancun;
    RelativeLayout mGuanyuwomen;
    TextView mBanbenhaoma;
    RelativeLayout mBanbenhao;
    RelativeLayout mQuit;
    RelativeLayout yonghuxieyi;
    RelativeLayout yinsixieyi;

    @Override
    public int setLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void init() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mBanbenhaoma.setText(versionName());
        // Sums both cache directories. getExternalCacheDir may return null, which size counts as
        // 0.
        mHuancun.setText(Formatter.formatFileSize(this, size(getCacheDir()) + size(getExternalCacheDir())));
        mQuit.setVisibility(loggedIn() ? View.VISIBLE : View.GONE);
    }

    private boolean loggedIn() {
        return !TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"));
    }

    /**
     * True with a login; otherwise the login screen opens.
     */
    private boolean needLogin() {
        if (!loggedIn()) {
            startActivity(new Intent(this, RegisterActivity.class));
        }
        // For a guest this returns false after starting login, so the caller stops and the user
        // taps again once logged in.
        return loggedIn();
    }

    private String versionName() {
        try {
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // A versionName of "2.3" shows as "V2.3". A null name, or a failed lookup, shows as
            // empty text.
            return name == null ? "" : "V" + name;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A plain file counts its own length. A directory counts the sum of its children, since
     * listFiles is non-null only for directories.
     */
    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        long n = file.length();
        File[] children = file.listFiles();
        if (children != null) {
            // A directory's own length is dropped so only file contents are counted.
            n = 0;
            for (File child : children) {
                n += size(child);
            }
        }
        return n;
    }

    private static void clear(File dir) {
        // Each child's contents are cleared before the child itself is deleted, so directories are
        // empty when delete runs. The cache directories themselves remain.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                clear(child);
                child.delete();
            }
        }
    }

    /**
     * Sends what the user writes to the backend. Guests log in first.
     */
    void yijianfankui() {
        if (!needLogin()) {
            return;
        }
        final EditText text = new EditText(this);
        text.setHint("请输入您的意见或建议");
        new AlertDialog.Builder(this).setTitle("意见反馈").setView(text).setNegativeButton("取消", null)
                .setPositiveButton("提交", (dialog, which) -> {
                    // Blank or whitespace-only text is rejected with a toast. The dialog still
                    // closes, so the text is lost.
                    if (TextUtils.isEmpty(text.getText().toString().trim())) {
                        ToastUtils.show(this, "请输入反馈内容");
                        return;
                    }
                    HashMap<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("content", text.getText().toString().trim());
                    paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
                    OkhttpUtil.okHttpPost(BaseUrl.BASE_URL + "customer-service/feedback", paramsMap, new CallBackUtil.CallBackString() {
                        @Override
                        public void onFailure(Call call, Exception e) {
                            ToastUtils.show(SettingActivity.this, getResources().getString(R.string.isError));
                        }

                        @Override
                        public void onResponse(String response) {
                            Success success = JSONUtil.fromJson(response, Success.class);
                            ToastUtils.show(SettingActivity.this, success.getRet().equals("200") ? "感谢您的反馈" : success.getMsg());
                        }
                    });
                }).show();
    }

    void shouhuodizhi() {
        if (needLogin()) {
            startActivity(new Intent(this, ShouHuoDiZhiActivity.class));
        }
    }

    void qingchuhuancun() {
        // Glide's memory cache is cleared separately, since deleting files does not touch it.
        Glide.get(this).clearMemory();
        clear(getCacheDir());
        clear(getExternalCacheDir());
        // Measured again after deleting, so anything that could not be deleted still counts.
        mHuancun.setText(Formatter.formatFileSize(this, size(getCacheDir()) + size(getExternalCacheDir())));
        ToastUtils.show(this, "缓存已清除");
    }

    void guanyuwomen() {
        new AlertDialog.Builder(this).setTitle("关于我们")
                .setMessage(getString(R.string.app_name) + " " + versionName()).setPositiveButton("确定", null).show();
    }

    void banbenhao() {
        ToastUtils.show(this, "当前版本" + versionName());
    }

    /**
     * Forgets the login on this device and goes back to the home screen as a guest.
     */
    void quit() {
        // 删除推送别名
        MyAppLication.removeAlias(PreferencesUtils.getString(this, "HxId"));
        // Empty strings count as logged out for loggedIn, just like a missing value.
        PreferencesUtils.putString(this, "tokenId", "");
        PreferencesUtils.putString(this, "HxId", "");
        PreferencesUtils.putString(this, "MyNickName", "");
        ToastUtils.show(this, "已退出登录");
        // CLEAR_TOP closes any screens above an existing home screen in the task, so back does not
        // return to settings.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    void yonghuxieyi() {
        startActivity(new Intent(this, YongHuXieYiActivity.class));
    }

    void yinsixieyi() {
        startActivity(new Intent(this, YinSiXieYiActivity.class));
    }

    void zhuxiao() {
        if (needLogin()) {
            startActivity(new Intent(this, ZhuXiaoYuanYinActivity.class));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
