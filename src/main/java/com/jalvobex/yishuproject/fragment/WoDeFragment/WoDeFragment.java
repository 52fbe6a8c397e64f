/*
 * Shows the signed-in user's header, like, fan and follow counts, baby list and unread-message
 * badge, and turns taps into the user's own screens. Each time the page becomes visible, getData
 * checks the stored token. This happens through onResume while the page is not hidden, through
 * onHiddenChanged when it is shown, or through pull-to-refresh. Without a token, getData resets
 * the page to the guest layout. With one, it shows the account views and starts two independent
 * requests, one for the profile and one for the unread count. Most entry taps go through openMine,
 * which opens the screen only when a token exists and otherwise opens RegisterActivity for a
 * result.
 */
package com.jalvobex.yishuproject.fragment.WoDeFragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.activity.GeRenZiLiaoActivity;
import com.jalvobex.yishuproject.activity.MengWaZiLiaoActivity;
import com.jalvobex.yishuproject.activity.TalentFileActivity;
import com.jalvobex.yishuproject.activity.WelfareCenterActivity;
import com.jalvobex.yishuproject.activity.WodeSaiShiActivity;
import com.jalvobex.yishuproject.activity.YiZhiYouXiActivity;
import com.jalvobex.yishuproject.activity.ZongYiActivity;
import com.jalvobex.yishuproject.activity.MyCertificateActivity;
import com.jalvobex.yishuproject.activity.WoDeDingDanActivity;
import com.jalvobex.yishuproject.activity.SettingActivity;
import com.jalvobex.yishuproject.activity.WoDeDianZanActivity;
import com.jalvobex.yishuproject.activity.WoDeGuanZhuActivity;
import com.jalvobex.yishuproject.activity.WoDeShiPinActivity;
import com.jalvobex.yishuproject.activity.WodeFenSiActivity;
import com.jalvobex.yishuproject.activity.XIaoXiTiShiActivity;
import com.jalvobex.yishuproject.adapter.HomepageAdapter;
import com.jalvobex.yishuproject.base.BaseFragment;
import com.jalvobex.yishuproject.base.BaseUrl;
import com.jalvobex.yishuproject.bean.BabysBean;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.MyInfo;
import com.jalvobex.yishuproject.bean.ReadMessageBean;
import com.jalvobex.yishuproject.bean.UserInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * My page: my header and counts, my babies, the unread-message badge and the entries to my
 * screens. Guests see the login row instead, and the entries that need an account send them to
 * log in first. The data is loaded again whenever the page comes into view.
 */
public class WoDeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request code for the login screen. This class does not override onActivityResult, so the
     * page reloads through onResume when the user returns.
     */
    private static final int REQUEST_TOKEN = 1066;

    /**
     * None of these views is assigned in this class; onBindView, getData and the callbacks use
     * them directly.
     */
    Toolbar mToolbar;
    CircleImageView mAvatar;
    TextView mName;
    Button mJiagaunzhu;
    RelativeLayout mUserXinxi;
    TextView mHuozanCount;
    LinearLayout mHuozan;
    TextView mFensiCount;
    LinearLayout mFensi;
    TextView mGuanzhuCount;
    LinearLayout mGuanzhu;
    LinearLayout mCount;
    ImageView mTianjia;
    RecyclerView mRvMengwa;
    LinearLayout mDianzan;
    LinearLayout mWodeshipin;
    LinearLayout mWodesaishi;
    FrameLayout fl_news;
    LinearLayout mLlNodata;
    LinearLayout ll_mengwa_box;
    TextView mJalvobexId;
    SwipeRefreshLayout srl_refresh;
    TextView tv_dot;
    TextView tv_news_count;
    LinearLayout ll_wodezhengshu;
    ImageView iv_jifenfuli;
    RelativeLayout rl_login;

    /**
     * Shared with mHomepageAdapter. showMyInfo refills it in place, and the item click reads the
     * baby at the tapped position from it.
     */
    private final List<BabysBean> babys = new ArrayList<>();
    private HomepageAdapter mHomepageAdapter;
    /**
     * The last profile shown. It is null for a guest or before the first reply, and yizhiyouxi
     * passes it on as it is, null included.
     */
    private UserInfoBean userInfo;

    @Override
    public View initView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_wode, null);
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Nothing is loaded here; the first getData call comes from onResume or onHiddenChanged.
        srl_refresh.setOnRefreshListener(this);
        mHomepageAdapter = new HomepageAdapter(R.layout.item_tade_mengwa2, babys);
        mRvMengwa.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRvMengwa.setAdapter(mHomepageAdapter);
        mHomepageAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, TalentFileActivity.class);
            intent.putExtra("babyId", babys.get(position).getId());
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still receives onResume along with its host. Only a visible page
        // reloads here, and onHiddenChanged covers the moment it is shown.
        if (!isHidden()) {
            getData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getData();
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void getData() {
        // An empty or missing stored token is the only test for a guest.
        if (TextUtils.isEmpty(PreferencesUtils.getString(mContext, "tokenId"))) {
            showGuest();
            return;
        }
        // Undoes the visibility changes of showGuest before the replies arrive, so a user who has
        // just logged in sees the account layout at once.
        rl_login.setVisibility(View.GONE);
        mUserXinxi.setVisibility(View.VISIBLE);
        ll_mengwa_box.setVisibility(View.VISIBLE);
        // The two requests run independently; only the profile reply stops the refresh spinner.
        getMyInfo();
        getUnreadMessage();
    }

    private void showGuest() {
        // A guest makes no request, so the spinner has to be stopped here or a pull-to-refresh
        // would never end.
        srl_refresh.setRefreshing(false);
        // Clearing userInfo keeps yizhiyouxi from passing on the profile of a user who has logged
        // out.
        userInfo = null;
        rl_login.setVisibility(View.VISIBLE);
        mUserXinxi.setVisibility(View.GONE);
        ll_mengwa_box.setVisibility(View.GONE);
        tv_dot.setVisibility(View.GONE);
        tv_news_count.setVisibility(View.GONE);
        mHuozanCount.setText("0");
        mFensiCount.setText("0");
        mGuanzhuCount.setText("0");
    }

    /**
     * My profile is the public one (the call other users' pages make) asked for my own id.
     */
    private void getMyInfo() {
        String url = BaseUrl.BASE_URL + "user/userinfo/byid";
        HashMap<String, String> paramsMap = new HashMap<>();
        // The stored HxId is sent as the user whose profile is wanted.
        paramsMap.put("toUserInfoId", PreferencesUtils.getString(mContext, "HxId"));
        paramsMap.put("token_id", PreferencesUtils.getString(mContext, "tokenId"));
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                srl_refresh.setRefreshing(false);
                // A fragment the user has left has no resources to read.
                if (isAdded()) {
                    ToastUtils.show(mContext, getResources().getString(R.string.isError));
                }
            }

            @Override
            public void onResponse(String response) {
                srl_refresh.setRefreshing(false);
                // A null reply only stops the spinner and changes nothing else.
                if (response != null) {
                    try {
                        BaseBean<MyInfo> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<MyInfo>>() {
                        }.getType());
                        // Any ret other than "200" shows the server's message and leaves the
                        // header as it was.
                        if (baseBean.getRet().equals("200")) {
                            showMyInfo(baseBean.getData().getMyInfo());
                        } else {
                            ToastUtils.show(mContext, baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        // Malformed JSON or missing data is only logged; the page keeps its
                        // earlier values.
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

    private void showMyInfo(UserInfoBean info) {
        userInfo = info;
        // The placeholder also stands in when the image fails to load.
        Glide.with(this).load(info.getUserHeadPortrait())
                .placeholder(R.mipmap.touxiang_ph)
                .error(R.mipmap.touxiang_ph)
                .into(mAvatar);
        mName.setText(info.getNickName());
        // For example, an account id of 123 shows as 账号:123.
        mJalvobexId.setText("账号:" + info.getUserId());
        // Concatenating with "" passes text to setText; a bare int would be taken as a resource
        // id.
        mHuozanCount.setText(info.getGetThumbsupNum() + "");
        mFensiCount.setText(info.getMyFans() + "");
        mGuanzhuCount.setText(info.getMyNotice() + "");
        // Cleared and refilled in place so the adapter keeps the same list object. A null baby
        // list leaves it empty.
        babys.clear();
        if (info.getBabys() != null) {
            babys.addAll(info.getBabys());
        }
        mHomepageAdapter.notifyDataSetChanged();
        // With zero babies the list is hidden and only mLlNodata shows.
        mRvMengwa.setVisibility(babys.isEmpty() ? View.GONE : View.VISIBLE);
        mLlNodata.setVisibility(babys.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void getUnreadMessage() {
        String url = BaseUrl.BASE_URL + "app-service/push-user-service/fetchUnReadMessageCount.do";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token_id", PreferencesUtils.getString(mContext, "tokenId"));
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            // A failed count request changes nothing, and the badge keeps its last state.
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        BaseBean<ReadMessageBean> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<ReadMessageBean>>() {
                        }.getType());
                        if (baseBean.getRet().equals("200")) {
                            ReadMessageBean unread = baseBean.getData();
                            // The dot follows the server's flag and the number follows the count,
                            // so each can show without the other. A count of 0 hides the number,
                            // while 3 shows "3".
                            tv_dot.setVisibility(unread.isHaveUnReadMessage() ? View.VISIBLE : View.GONE);
                            tv_news_count.setText(unread.getUnReadMessageCount() + "");
                            tv_news_count.setVisibility(unread.getUnReadMessageCount() > 0 ? View.VISIBLE : View.GONE);
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

    /**
     * True with an account; a guest is sent to log in instead, and the page reloads on return.
     */
    private boolean loggedIn() {
        if (!TextUtils.isEmpty(PreferencesUtils.getString(mContext, "tokenId"))) {
            return true;
        }
        // Uses the same request code as click_rl_login, so both logins return the same way.
        startActivityForResult(new Intent(mContext, RegisterActivity.class), REQUEST_TOKEN);
        return false;
    }

    /**
     * The Intent form lets a caller add extras; the Class overload just wraps a plain intent.
     */
    private void openMine(Intent screen) {
        if (loggedIn()) {
            startActivity(screen);
        }
    }

    private void openMine(Class<?> screen) {
        openMine(new Intent(mContext, screen));
    }

    void ziliao() {
        openMine(GeRenZiLiaoActivity.class);
    }

    /**
     * Opens without any login check, so a guest sees the 0 that showGuest set.
     */
    void huozan() {
        AlertDialog dlg = new AlertDialog.Builder(mContext).create();
        dlg.show();
        // Called after show, so the custom layout replaces the dialog's own content and
        // findViewById can find its views.
        dlg.setContentView(R.layout.dialog_layout3);
        dlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView contentTxt = dlg.findViewById(R.id.huozan_count);
        // Reads the count from the header text, so it matches what is on screen, e.g. 共获赞12个.
        contentTxt.setText("共获赞" + mHuozanCount.getText().toString() + "个");
        dlg.findViewById(R.id.sure).setOnClickListener(v -> dlg.dismiss());
    }

    void fensi() {
        openMine(WodeFenSiActivity.class);
    }

    void guanzhu() {
        openMine(WoDeGuanZhuActivity.class);
    }

    void tianjia() {
        openMine(MengWaZiLiaoActivity.class);
    }

    void dianzan() {
        openMine(WoDeDianZanActivity.class);
    }

    void wodeshipin() {
        openMine(WoDeShiPinActivity.class);
    }

    void wodesaishi() {
        openMine(WodeSaiShiActivity.class);
    }

    void xiaoxitongzhi() {
        openMine(XIaoXiTiShiActivity.class);
    }

    void toCertificate() {
        openMine(MyCertificateActivity.class);
    }

    /**
     * Opens login directly, without the token check, because this row is the guest's way in.
     */
    void click_rl_login() {
        startActivityForResult(new Intent(mContext, RegisterActivity.class), REQUEST_TOKEN);
    }

    /**
     * This screen and the two below open without the token check, so guests can reach them too.
     */
    void jifenfuli() {
        startActivity(new Intent(mContext, WelfareCenterActivity.class));
    }

    void shezhi() {
        startActivity(new Intent(mContext, SettingActivity.class));
    }

    void wodedingdan() {
        openMine(WoDeDingDanActivity.class);
    }

    void wodeshangcheng() {
        startActivity(new Intent(mContext, ZongYiActivity.class));
    }

    /**
     * Also open to guests. In that case userInfo is null and is sent as it is, next to isTask
     * false.
     */
    void yizhiyouxi() {
        Intent intent = new Intent(mContext, YiZhiYouXiActivity.class);
        intent.putExtra("isTask", false);
        intent.putExtra("userInfo", userInfo);
        startActivity(intent);
    }
}
