/*
 * Shows another user's profile: avatar, name, counts, follow state, a horizontal list of their
 * babies and a two-column grid of their videos, loaded 20 per page. Each onResume clears the video
 * list, resets page to 1 and requests the profile. The profile callback then requests a video page
 * whether that request succeeded or not. Pull-to-refresh takes the same path, while load-more only
 * increments page and appends the next video page to dataList. The follow button sends a follow or
 * unfollow request, updates isFollow and the button, and posts an EventBus event. Tapping a video
 * copies isFollow into a slice of up to 20 videos, which is handed to the video player.
 */
package com.jalvobex.yishuproject.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.svideo.base.utils.UMUtils;
import com.aliyun.svideo.common.utils.DateTimeUtils;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.adapter.HisVideoAdapter;
import com.jalvobex.yishuproject.adapter.HomepageAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BabysBean;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.Success;
import com.jalvobex.yishuproject.bean.TaDeZhuYe;
import com.jalvobex.yishuproject.bean.VideoList;
import com.jalvobex.yishuproject.bean.VideoListBean;
import com.jalvobex.yishuproject.interf.OnItemClick;
import com.jalvobex.yishuproject.utils.EventType;
import com.jalvobex.yishuproject.utils.ProgressDialog;
import com.jalvobex.yishuproject.utils.VideoType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaDeGeRenZhuYeActivity extends BaseActivity {
    @BindView(R.id.avatar)
    CircleImageView mAvatar;
    @BindView(R.id.recycler_baby)
    RecyclerView recycler_baby;
    @BindView(R.id.recycler_shipin)
    RecyclerView recycler_shipin;

    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.id)
    TextView mId;
    @BindView(R.id.ll_nodata)
    LinearLayout mLlNodata;
    @BindView(R.id.huozan_count)
    TextView mHuozanCount;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_baby_title)
    TextView tv_baby_title;
    @BindView(R.id.fensi_count)
    TextView mFensiCount;
    @BindView(R.id.guanzhu_count)
    TextView mGuanzhuCount;
    @BindView(R.id.jiagaunzhu)
    Button mJiagaunzhu;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    /**
     * Read from the "user_id" extra. Sent as toUserInfoId in the profile and video requests, and
     * as atUserInfoId in the follow and unfollow requests.
     */
    private String user_id;
    private HisVideoAdapter mTaDeShiPinAdapter;
    /**
     * One-based number of the last requested video page. Refresh and onResume reset it to 1, and
     * load-more raises it before the request. A failed request steps it back, but never below 1.
     */
    private int page = 1;
    /**
     * Every loaded video in server order. HisVideoAdapter is given this same list, so each change
     * must be followed by notifyDataSetChanged.
     */
    private ArrayList<VideoListBean> dataList = new ArrayList<>();
    /**
     * HomepageAdapter is given this list object itself. getUserData therefore clears and refills
     * it in place instead of replacing it.
     */
    private List<BabysBean> babys = new ArrayList<>();
    /**
     * Request code for RegisterActivity, which is launched when the follow button is pressed
     * without a token or when a follow answer returns ret 202.
     */
    private static final int REQUEST_TOKEN = 1066;
    /**
     * Built once in onCreate and reused each time showSureDlg runs.
     */
    AlertDialog dlg;
    private HomepageAdapter mHomepageAdapter;
    /**
     * A value of -1 shows the follow label, and any other value shows the followed label. It is
     * set by shouData and by successful follow or unfollow answers.
     */
    private int isFollow;
    private int currentPosition;
    private String video_id;

    @Override
    public int setLayout() {
        return R.layout.activity_ta_de_ge_ren_zhu_ye;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the first use of a bound view, such as mToolbar on the next line.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // After setSupportActionBar the action bar is the toolbar. The title is hidden and the
        // back arrow is shown; onOptionsItemSelected handles the arrow.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        user_id = getIntent().getStringExtra("user_id");
        video_id = getIntent().getStringExtra("video_id");
        dlg = new AlertDialog.Builder(this).create();
        mHomepageAdapter = new HomepageAdapter(R.layout.item_tade_mengwa2, babys);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler_baby.setLayoutManager(linearLayoutManager);
        recycler_baby.setAdapter(mHomepageAdapter);
        recycler_baby.scrollToPosition(0);
        mHomepageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(TaDeGeRenZhuYeActivity.this, TalentFileActivity.class);
                // position indexes babys, the same list the adapter displays, and the baby's id is
                // passed on as "babyId".
                intent.putExtra("babyId", babys.get(position).getId());
                startActivity(intent);
            }
        });
        mTaDeShiPinAdapter = new HisVideoAdapter(TaDeGeRenZhuYeActivity.this, dataList);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 2);
        recycler_shipin.setLayoutManager(gridLayoutManager1);
        recycler_shipin.setAdapter(mTaDeShiPinAdapter);
        srl_refresh.setEnableLoadMore(true);
        srl_refresh.setEnableRefresh(true);
        srl_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // getData only appends, so the list is cleared and page reset first.
                // notifyDataSetChanged empties the grid at once. getUserData reloads the profile
                // and then starts the video request.
                page = 1;
                dataList.clear();
                mTaDeShiPinAdapter.notifyDataSetChanged();
                getUserData();
            }
        });
        srl_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request so getData asks for the next page. If the
                // request fails, its onFailure steps page back.
                page++;
                getData();
            }
        });
        mTaDeShiPinAdapter.setOnItemClick(new OnItemClick() {
            @Override
            public void clickItem(int position) {
                currentPosition = position;
                ArrayList<VideoListBean> tempList = new ArrayList<>();
                // Collect the page of 20 videos that contains the clicked position
                int id = position;
                int rows = 20;
                int page = 0;
                if(id < rows) {

                } else {
                    // Positions 0 to 19 keep page 0. Otherwise this is (position+1)/20, rounded up
                    // below. Position 25 gives 26/20 = 1 with remainder 6, so page becomes 2.
                    // Position 39 gives 40/20 = 2 with remainder 0, so page stays 2.
                    page = (id+1)/rows;
                    if((id+1)%rows == 0) {

                    } else {
                        page = page+1;
                    }
                }

                int begin = 0;
                int end=0;
                // Page 0 covers indices 0 to 19, and page p > 0 covers (p-1)*20 up to p*20
                // exclusive. Position 25 gives begin 20 and end 40.
                if(page > 0) {
                    begin = (page-1)*rows;
                }
                if(page == 0) {
                    end = (page+1)*rows;
                } else {
                    end = page*rows;
                }

                // end is clipped to the loaded size. With 33 videos loaded, position 25 gives end
                // 33, so the slice holds 13 items.
                if(end >= dataList.size()) {
                    end =dataList.size();
                }
                for(int i = begin; i <end; i++){

                    // tempList holds the same VideoListBean objects as dataList, so this writes
                    // the profile's follow flag into the adapter's items too. isFollow is set by
                    // shouData and by the follow button's answers.
                    VideoListBean userInfo = dataList.get(i);
                    userInfo.getUserInfo().setFollow(isFollow);
                    tempList.add(userInfo);
                }
                int index = position;

                // index is still the position in dataList. jumpToPlayVideo turns it into a
                // position within tempList.
                jumpToPlayVideo(tempList, index, page);
            }
        });
        // Registration is undone in onDestroy. EventBus requires at least one @Subscribe method in
        // the class, and Event supplies it.
        EventBus.getDefault().register(this);
    }

    /**
     * Receives MessageEvent posts on the main thread. The body is empty, so no action is taken.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
    }

    @Override
    public void init() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and on every return to this screen, so the profile and the
        // first video page are fetched again each time. The list is cleared first because getData
        // appends.
        page = 1;
        dataList.clear();
        mTaDeShiPinAdapter.notifyDataSetChanged();
        getUserData();


    }

    /**
     * Sends page and rows=20 in the URL query, and toUserInfoId in the form body. token_id is sent
     * only when a token is stored.
     */
    private void getData() {
        try {

            // The progress dialog is dismissed in both callbacks.
            ProgressDialog.getInstance().show(this);
            String url = "https://beta-api.shortvideo.example/leapfrog-video/prod-api/video/video/byid?page=" + page + "&rows=20";
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("toUserInfoId", user_id);
            if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
                paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
            }
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    ProgressDialog.getInstance().dismiss();
                    // Undoes the increment from load-more, so the next load-more asks for the same
                    // page again. Page 1 is left as is. The no-data view appears only if nothing
                    // has been loaded.
                    if (page > 1) {
                        page--;
                    }
                    if (dataList.size() == 0) {
                        mLlNodata.setVisibility(View.VISIBLE);
                    }
                    // Both indicators are finished because either refresh or load-more may have
                    // started this request.
                    srl_refresh.finishLoadMore();
                    srl_refresh.finishRefresh();
                    ToastUtils.show(TaDeGeRenZhuYeActivity.this, "网络连接失败，请检查网络是否开启");
                }

                @Override
                public void onResponse(String response) {
                    // The indicators are stopped before parsing, so they stop even when parsing
                    // throws.
                    srl_refresh.finishLoadMore();
                    srl_refresh.finishRefresh();
                    ProgressDialog.getInstance().dismiss();
                    if (response != null) {
                        try {
                            BaseBean<VideoList> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<VideoList>>() {
                            }.getType());
                            if (baseBean.getRet().equals("200")) {
                                List<VideoListBean> videoList = baseBean.getData().getVideoList();
                                // An empty page shows the no-data view only on page 1. On later
                                // pages the videos already loaded stay on screen.
                                if (videoList.size() != 0) {
                                    mLlNodata.setVisibility(View.GONE);

                                    // Results are always appended. The refresh listener and
                                    // onResume clear dataList and reset page first.
                                    dataList.addAll(videoList);

                                    mTaDeShiPinAdapter.notifyDataSetChanged();
                                } else {
                                    if (page == 1) {
                                        mLlNodata.setVisibility(View.VISIBLE);
                                    }

                                }
                            } else {
                                // Shows the server message. The grid is cleared and the no-data
                                // view shown only when no video has been loaded.
                                ToastUtils.show(TaDeGeRenZhuYeActivity.this, baseBean.getMsg());
                                if (dataList.size() == 0) {
                                    mTaDeShiPinAdapter.notifyDataSetChanged();
                                    mLlNodata.setVisibility(View.VISIBLE);
                                }

                            }
                        } catch (Exception e) {
                            // A parse or data error is only logged; the indicators and dialog were
                            // already closed above.
                            Log.d("error", e.toString());
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while the request is built or sent, not those inside the
            // callbacks.
            ToastUtils.show(TaDeGeRenZhuYeActivity.this, e.toString());
        }
    }

    /**
     * Posts toUserInfoId and, when stored, token_id. A ret of "200" fills the babies list and the
     * header through shouData. Any other answer only shows the server message.
     */
    private void getUserData() {
        ProgressDialog.getInstance().show(this);
        String url = "https://beta-api.shortvideo.example/leapfrog-video/prod-api/user/userinfo/byid";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("toUserInfoId", user_id);
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        }
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                ToastUtils.show(TaDeGeRenZhuYeActivity.this, e.toString());
                // Even when the profile request fails, the video grid is still requested.
                getData();
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.getInstance().dismiss();
                // The video request starts as soon as any profile response arrives, before the
                // response is parsed and whatever its ret code is. Every onResume therefore also
                // fetches the videos, from the page 1 that onResume has set.
                getData();
                if (response != null) {
                    try {
                        BaseBean<TaDeZhuYe> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<TaDeZhuYe>>() {
                        }.getType());
                        if (baseBean.getRet().equals("200")) {
                            // Cleared on every "200" answer so repeated onResume calls do not
                            // duplicate babies.
                            babys.clear();
                            if (baseBean.getData().getMyInfo() != null) {
                                if (baseBean.getData().getMyInfo().getBabys() != null) {
                                    babys.addAll(baseBean.getData().getMyInfo().getBabys());
                                    // The visibility of the babies row changes only when both
                                    // myInfo and its babys are non-null. Otherwise it keeps its
                                    // previous state.
                                    if (babys.size() == 0) {
                                        recycler_baby.setVisibility(View.GONE);
                                        tv_baby_title.setVisibility(View.GONE);
                                    } else {
                                        recycler_baby.setVisibility(View.VISIBLE);
                                        tv_baby_title.setVisibility(View.VISIBLE);
                                    }
                                }

                            }

                            mHomepageAdapter.notifyDataSetChanged();

                            // Called after the babies adapter is refreshed. It fills the header
                            // and sets isFollow.
                            shouData(baseBean.getData());
                        } else {
                            ToastUtils.show(TaDeGeRenZhuYeActivity.this, baseBean.getMsg());
                        }
                    } catch (
                            Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

    /**
     * Fills the header views in order. An exception, such as from a null myInfo, skips the
     * remaining setters and is shown as a toast.
     */
    private void shouData(TaDeZhuYe userInfo) {
        try {
            // Stores isUserBlackMy as text under "black" in preferences, so the value outlives
            // this screen.
            PreferencesUtils.putString(this, "black", userInfo.getIsUserBlackMy() + "");

            Glide.with(this).load(userInfo.getMyInfo().getUserHeadPortrait())
                    .placeholder(R.mipmap.touxiang_ph)
                    .error(R.mipmap.touxiang_ph)
                    .into(mAvatar);
            mName.setText(userInfo.getMyInfo().getNickName());
            mId.setText("蛙跳账号:" + userInfo.getMyInfo().getUserId());
            // -1 selects the follow label and its styling. Any other value selects the followed
            // label, which jiagaunzhu later reads.
            isFollow = userInfo.getIsFollow();
            if (userInfo.getIsFollow() == -1) {
                mJiagaunzhu.setText("+ 关注");
                mJiagaunzhu.setBackgroundResource(R.drawable.btn_border4);
                mJiagaunzhu.setTextColor(getResources().getColor(R.color.text_color1));
            } else {
                mJiagaunzhu.setText("√ 已关注");
                mJiagaunzhu.setBackgroundResource(R.drawable.btn_border6);
                mJiagaunzhu.setTextColor(getResources().getColor(R.color.text_color7));
            }
            // Each number is joined with "" so setText gets a String; setText(int) would treat it
            // as a resource id.
            mHuozanCount.setText(userInfo.getMyInfo().getGetThumbsupNum() + "");
            mFensiCount.setText(userInfo.getMyInfo().getMyFans() + "");
            mGuanzhuCount.setText(userInfo.getMyInfo().getMyNotice() + "");
            // Only sex 1 shows the man icon. Every other value, including 0, shows the women icon.
            if (userInfo.getMyInfo().getSex() == 1) {
                iv_sex.setImageResource(R.mipmap.man);
            } else {
                iv_sex.setImageResource(R.mipmap.women);
            }

        } catch (Exception e) {
            ToastUtils.show(this, e.toString());
        }
    }

    @OnClick(R.id.jiagaunzhu)
    void jiagaunzhu() {
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            if (mJiagaunzhu.getText().toString().equals("√ 已关注")) {
                unfllowUser(user_id);
            } else fllowUser(user_id);
        } else {
            Intent intent1 = new Intent(this, RegisterActivity.class);
            startActivityForResult(intent1, REQUEST_TOKEN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For REQUEST_TOKEN the token check has no body. The screen is still reloaded by onResume
        // when it comes back to the front.
        switch (requestCode) {
            case REQUEST_TOKEN:
                if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {

                }
                break;

            default:
                break;
        }
    }

    /**
     * Posts atUserInfoId and, when stored, token_id. Ret "200" switches the button to the follow
     * label and sets isFollow to -1. Ret "202" clears the stored token and opens RegisterActivity.
     * Any other ret shows the server message.
     */
    private void unfllowUser(String userId) {
        ProgressDialog.getInstance().show(this);
        String url = "https://beta-api.shortvideo.example/leapfrog-video/prod-api/video/unFllowUser";
        HashMap<String, String> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        }
        paramsMap.put("atUserInfoId", userId);
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                ToastUtils.show(TaDeGeRenZhuYeActivity.this, "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.getInstance().dismiss();
                if (response != null) {
                    try {
                        Success baseBean = JSONUtil.fromJson(response, Success.class);
                        if (baseBean.getRet().equals("200")) {
                            // Other screens are notified through EventBus with the target user id.
                            // isFollow follows the button, so the videos opened next show it.
                            EventBus.getDefault().post(new MessageEvent(EventType.FOLLOW, userId));
                            isFollow = -1;
                            ToastUtils.show(TaDeGeRenZhuYeActivity.this, "已取消关注");
                            mJiagaunzhu.setText("+ 关注");
                            mJiagaunzhu.setBackgroundResource(R.drawable.btn_border4);
                            mJiagaunzhu.setTextColor(getResources().getColor(R.color.text_color1));

                        } else if (baseBean.getRet().equals("202")) {
                            // Storing a null token means the next button press finds no token and
                            // goes to registration.
                            PreferencesUtils.putString(TaDeGeRenZhuYeActivity.this, "tokenId", null);
                            ToastUtils.show(TaDeGeRenZhuYeActivity.this, baseBean.getMsg());
                            Intent intent = new Intent(TaDeGeRenZhuYeActivity.this, RegisterActivity.class);
                            startActivityForResult(intent, REQUEST_TOKEN);

                        } else {
                            ToastUtils.show(TaDeGeRenZhuYeActivity.this, baseBean.getMsg());
                        }

                    } catch (Exception e) {
                        ToastUtils.show(TaDeGeRenZhuYeActivity.this, e.toString());
                    }
                }

            }
        });
    }

    /**
     * Mirrors unfllowUser against the follow endpoint. Ret "200" sets isFollow to 1 and switches
     * the button to the followed label.
     */
    private void fllowUser(String userId) {
        ProgressDialog.getInstance().show(this);
        String url = "https://beta-api.shortvideo.example/leapfrog-video/prod-api/video/fllowUser";
        HashMap<String, String> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(this, "tokenId"));
        }
        paramsMap.put("atUserInfoId", userId);
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                ToastUtils.show(TaDeGeRenZhuYeActivity.this, "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.getInstance().dismiss();
                if (response != null) {
                    try {
                        Success baseBean = JSONUtil.fromJson(response, Success.class);
                        if (baseBean.getRet().equals("200")) {
                            // Both follow and unfollow post the same FOLLOW event type carrying
                            // only the user id. Subscribers cannot tell which of the two happened
                            // from the event alone.
                            EventBus.getDefault().post(new MessageEvent(EventType.FOLLOW, userId));
                            isFollow = 1;
                            ToastUtils.show(TaDeGeRenZhuYeActivity.this, "关注成功");
                            mJiagaunzhu.setText("√ 已关注");
                            mJiagaunzhu.setBackgroundResource(R.drawable.btn_border6);
                            mJiagaunzhu.setTextColor(getResources().getColor(R.color.text_color7));
                        } else if (baseBean.getRet().equals("202")) {
                            PreferencesUtils.putString(TaDeGeRenZhuYeActivity.this, "tokenId", null);
                            ToastUtils.show(TaDeGeRenZhuYeActivity.this, baseBean.getMsg());
                            Intent intent = new Intent(TaDeGeRenZhuYeActivity.this, RegisterActivity.class);
                            startActivityForResult(intent, REQUEST_TOKEN);

                        } else {
                            ToastUtils.show(TaDeGeRenZhuYeActivity.this, baseBean.getMsg());
                        }

                    } catch (Exception e) {
                        ToastUtils.show(TaDeGeRenZhuYeActivity.this, e.toString());
                    }
                }

            }
        });
    }

    @OnClick(R.id.fensi_count)
    void fensi() {
        // The profile's user id is passed as toUserInfoId for the fans list.
        Intent intent = new Intent(this, TaDeFenSiActivity.class);
        intent.putExtra("toUserInfoId", user_id);
        startActivity(intent);
    }

    @OnClick(R.id.guanzhu_count)
    void guanzhu() {
        // The profile's user id is passed as toUserInfoId for the following list.
        Intent intent = new Intent(this, TaGuanZhuActivity.class);
        intent.putExtra("toUserInfoId", user_id);
        startActivity(intent);
    }

    @OnClick(R.id.huozan_count)
    void huozan() {
        // Passes false, so the dialog is not cancelable.
        showSureDlg(false);
    }

    /**
     * show() comes before setContentView because AlertDialog installs its own content when it is
     * first shown. Setting the layout afterwards replaces that content with dialog_layout3.
     */
    public void showSureDlg(boolean isCancelable) {
        dlg.show();
        dlg.setContentView(R.layout.dialog_layout3);
        dlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // dlg.findViewById searches the dialog's layout. It finds that layout's huozan_count, not
        // the activity's counter.
        TextView contentTxt = dlg.findViewById(R.id.huozan_count);
        // The count is taken from the header text that shouData set, not from the server data.
        contentTxt.setText("共获赞" + mHuozanCount.getText().toString() + "个");
        Button btn = (Button) dlg.findViewById(R.id.sure);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        dlg.setCancelable(isCancelable);
        dlg.setCancelable(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's back arrow closes this screen. The item is still passed to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistration is guarded by isRegistered, so it does not throw when the activity is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Logs an analytics page event, then opens VideoDetailsActivity with the slice, the start
     * index, a page number, VideoType.TADE and user_id in one bundle.
     */
    private void jumpToPlayVideo(ArrayList<VideoListBean> data,int id,int page){
        Map<String, String> map = new HashMap<>();
        // The event records the stored "MyNickName", the current time as entry time and this
        // profile as the previous page.
        String aliasAccount = PreferencesUtils.getString(this, "MyNickName");
        Date date = new Date();
        map.put(UMUtils.nickname, aliasAccount);
        map.put(UMUtils.entry_time, DateTimeUtils.DateToStr(date));
        map.put(UMUtils.pre_page,"ta的个人主页");
        MobclickAgent.onEvent(TaDeGeRenZhuYeActivity.this, UMUtils.VIDEO_PLAY_PAGE_SHOW, map);
        Intent intent1 = new Intent(TaDeGeRenZhuYeActivity.this, VideoDetailsActivity.class);
        Bundle b = new Bundle();
        int index = 0;
        // Turns the dataList position into a position within the slice. Position 25 with a slice
        // starting at 20 gives 5. indexOf returns -1 if the item is not in data.
        index = data.indexOf(dataList.get(id));
        // The page number is sent one higher: page 0 becomes 1, and page 2 becomes 3.
        b.putInt("page", page+1);
        b.putSerializable("videoType", VideoType.TADE);
        b.putInt("position", index);
        // The whole slice is placed in the bundle as a Serializable ArrayList.
        b.putSerializable("videoList", data);
        b.putString("user_id",user_id);
        intent1.putExtra("bundleData", b);
        startActivity(intent1);
    }

}
