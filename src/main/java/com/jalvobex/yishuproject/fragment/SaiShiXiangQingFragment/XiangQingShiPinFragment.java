/*
 * Shows a competition's videos in a two-column grid with search, sorting, pull-to-refresh and
 * paging, and lets the user like, vote or open a contestant's details. initData calls getData,
 * which posts the competition id, the optional token, the search term and the sort code, then
 * replaces videoList with the result; loadMore requests the next page and appends it through the
 * adapter. A tap on an item passes a block of up to 20 videos to the player screen and stores the
 * tapped index in currentPosition, which the sticky MessageEvent handler later uses to update
 * follow and like state. A request made without a token, or answered with ret "202", opens the
 * registration screen under REQUEST_TOKEN; when that screen returns and a token is stored, the
 * list reloads.
 */
package com.jalvobex.yishuproject.fragment.SaiShiXiangQingFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aliyun.svideo.base.utils.UMUtils;
import com.aliyun.svideo.common.utils.DateTimeUtils;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.jalvobex.yishuproject.AppContext;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.activity.BaoBeiXiangQingActivity;
import com.jalvobex.yishuproject.activity.VideoDetailsActivity;
import com.jalvobex.yishuproject.adapter.HuoDongShiPinAdapter;
import com.jalvobex.yishuproject.base.BaseFragment;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.CompetitionBean;
import com.jalvobex.yishuproject.bean.Success;
import com.jalvobex.yishuproject.bean.VideoList;
import com.jalvobex.yishuproject.bean.VideoListBean;
import com.jalvobex.yishuproject.bean.VideoMisson;
import com.jalvobex.yishuproject.utils.EventType;
import com.jalvobex.yishuproject.utils.ProgressDialog;
import com.jalvobex.yishuproject.utils.VideoType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XiangQingShiPinFragment extends BaseFragment {

    @BindView(R.id.txt_souuo)
    AppCompatEditText mTxtSouuo;
    /**
     * Holds the rows shown by the grid. It is handed to the adapter's constructor, getData clears
     * and refills it, and dianzan, toupiao and Event index into it by adapter position.
     */
    private List<VideoListBean> videoList = new ArrayList<>();
    private HuoDongShiPinAdapter shiPinAdapter;
    /**
     * Index of the last tapped item. Event reads it later to locate the video whose follow or like
     * state changed, so it must stay within videoList's bounds, which Event checks.
     */
    private int currentPosition;
    @BindView(R.id.rv_recycleview)
    RecyclerView mRvRecycleview;
    @BindView(R.id.ll_nodata)
    LinearLayout mLlNodata;
    /**
     * Last page requested, 1-based. getData resets it to 1, and loadMore increments it before
     * sending the request.
     */
    private int page = 1;
    private String id, compType;
    private CompetitionBean competition;
    /**
     * Request code shared by every launch of the registration screen, so onActivityResult can
     * recognise the return and reload.
     */
    private static final int REQUEST_TOKEN = 0x042a;
    private String title;

    /**
     * Sort code sent as displaySortMethod. The four sort-option click handlers set it to "0"
     * through "3", and every list request sends the current value.
     */
    private String displaySortMethod = "0";

    @BindView(R.id.fl_selet)
    FrameLayout fl_selet;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;


    @BindView(R.id.tv_sort)
    TextView tv_sort;

    @BindView(R.id.iv_sort)
    ImageView iv_sort;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;

    Unbinder unbinder;

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View view) {
        // The views must be bound before the arguments and listeners below use them. The returned
        // Unbinder is kept in a field.
        unbinder = ButterKnife.bind(this, view);
        // These three keys match the ones written by newInstance. If the fragment is created
        // without those arguments, getArguments() is null and this line throws.
        id = getArguments().getString("id");
        compType = getArguments().getString("compType");
        title = getArguments().getString("title");
        // Registered here and unregistered in onDestroyView. Because Event is sticky, a pending
        // MessageEvent is delivered right after this call.
        EventBus.getDefault().register(this);
        mTxtSouuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Any other action returns false,
                // so the default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    hideSoftKeyboard(getActivity());
                    // An empty query only shows a toast and sends no request. Clearing the search
                    // goes through the cancel buttons, which reload directly.
                    if (mTxtSouuo.getText().toString().equals("")) {
                        ToastUtils.show(getContext(), "请输入搜索内容");
                    } else {
                        getData();
                    }
                    return true;
                }
                return false;
            }
        });
        shiPinAdapter = new HuoDongShiPinAdapter(R.layout.item_huodongshipin, videoList, compType);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRvRecycleview.setLayoutManager(gridLayoutManager);
        mRvRecycleview.setAdapter(shiPinAdapter);
        // 每一项的点击事件
        shiPinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept so that Event can later find this row when the player screen posts a follow
                // or like change.
                currentPosition = position;
                final ArrayList<VideoListBean> listBeans = new ArrayList<>();
                // Converts the tap into 20-item blocks of videoList. For position 5, f=6 stays
                // below 20, pageNum is 0, and the block is 0..19. For position 19, f=20 gives
                // pageNum 1 and the block is 0..19. For position 25, f=26 gives 26/20=1, and the
                // remainder raises it to 2, so the block is 20..39.
                int f = position + 1;
                int pageSize = 20;
                int pageNum = 0;

                if (f >= pageSize) {
                    pageNum = f / pageSize;
                    if (f % pageSize != 0) {
                        pageNum = pageNum + 1;
                    }
                }

                int from = 0;
                if (pageNum > 0) {
                    from = (pageNum - 1) * pageSize;
                }

                int to = 0;
                if (pageNum == 0) {
                    to = (pageNum + 1) * pageSize;
                } else {
                    to = pageNum * pageSize;
                }
                // Caps the block end at the list size, so a short last block, such as 20..32 in a
                // 33-item list, is not read past its end.
                if (to >= videoList.size()) {
                    to = videoList.size();
                }

                for (int i = from; i < to; i++) {
                    listBeans.add(videoList.get(i));
                }
                Map<String, String> map = new HashMap<>();
                String MyNickName = PreferencesUtils.getString(getContext(), "MyNickName");
                Date date = new Date();
                map.put(UMUtils.nickname, MyNickName);
                map.put(UMUtils.entry_time, DateTimeUtils.DateToStr(date));
                map.put(UMUtils.pre_page, "活动详情");
                // Records an analytics event before the player opens, carrying the stored
                // nickname, the current time and the source page label.
                MobclickAgent.onEvent(getActivity(), UMUtils.VIDEO_PLAY_PAGE_SHOW, map);

                Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen gets only the sliced block. "page" is sent as the block's
                // 1-based page number, and "position" is the tapped item's index inside that
                // block, not inside videoList.
                int currentPage = pageNum > 0 ? pageNum - 1 : pageNum;
                // For position 25 the video sits at index 5 of the 20..39 block, so 5 is sent as
                // "position".
                int currentPos = listBeans.indexOf(videoList.get(currentPosition));
                bundle.putInt("page", currentPage + 1);
                bundle.putInt("position", currentPos);
                bundle.putSerializable("videoList", listBeans);
                bundle.putSerializable("videoType", VideoType.HUODONGSHIPIN);
                bundle.putString("competitionId", id);
                intent.putExtra("bundleData", bundle);
                startActivity(intent);
            }
        });
        // 子控件的点击事件
        shiPinAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // The same button both likes and votes. Its current label decides which request is
                // sent, and a label matching neither string does nothing.
                TextView viewByPosition = (TextView) adapter.getViewByPosition(mRvRecycleview, position, R.id.toupiao);
                switch (id) {
                    case R.id.toupiao:
                        if (viewByPosition.getText().equals("点赞")) {
                            // Likes are keyed by the video's own id, while votes below use the
                            // signup body's id.
                            dianzan(videoList.get(position).getId(), position);
                        } else if (viewByPosition.getText().equals("投票")) {
                            // Without a stored token, voting first opens registration.
                            // onActivityResult then reloads the list, but the vote itself is not
                            // sent.
                            if (TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {
                                Intent intent = new Intent(getContext(), RegisterActivity.class);
                                startActivityForResult(intent, REQUEST_TOKEN);
                            } else {
                                toupiao(videoList.get(position).getSignupBody().getId(), position);
                            }
                        }
                        break;
                }
            }
        });

        // 去详情
        shiPinAdapter.setOnDetailClickListener(new HuoDongShiPinAdapter.onDetailClickListener() {
            @Override
            public void detailClick(VideoListBean item) {
                Map<String, String> map = new HashMap<>();
                // Records which project and contestant nickname were opened before the contestant
                // detail screen starts.
                map.put(UMUtils.project_name, title);
                map.put(UMUtils.baby_name, item.getUserInfo().getNickName());
                MobclickAgent.onEvent(getActivity(), UMUtils.BABY_DETAIL_SHOW_BY_PROJECT_VIDEO_LIST, map);
                Intent intent = new Intent(getContext(), BaoBeiXiangQingActivity.class);
                intent.putExtra("signupBodyId", item.getSignupBody().getId());
                intent.putExtra("compType", compType);
                startActivity(intent);
            }
        });


        srl_refresh.setEnableLoadMore(true);//开启加载更多
        srl_refresh.setEnableRefresh(true);//开启刷新

        // Pull-to-refresh goes through getData, so the list restarts from page 1 and keeps the
        // current search and sort.
        srl_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        srl_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard(Activity activity) {
        //关闭键盘
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns true when the first character is an ASCII digit 0-9. The argument must be non-empty,
     * because charAt(0) throws StringIndexOutOfBoundsException on ""; both callers check isEmpty
     * first.
     */
    public static boolean isStartWithNumber(String content) {
        boolean flag = false;
        Pattern p = Pattern.compile("[0-9].*");
        Matcher m = p.matcher("" + content.charAt(0));
        if (m.matches()) {
            flag = true;
        }
        return flag;
    }

    @Override
    public void getData() {
        ProgressDialog.getInstance().show(getContext());
        // Every call restarts paging, so a later loadMore asks for page 2 of the new query.
        page = 1;
        String babyName = "";
        String signUpNumberStr = "";
        String str = mTxtSouuo.getText().toString();
        if (!TextUtils.isEmpty(str)) {
            // 以数字开头按报名编号搜索，否则按宝贝名字搜索
            boolean flag = isStartWithNumber(str);
            if (flag) {
                signUpNumberStr = str;
            } else {
                babyName = str;
            }
        }
        String url = "https://beta-api.sample-host.example/leapfrog-video/prod-api/match/video/list?page=" + page + "&rows=" + 20;
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("competitionId", id);
        // The token is sent only when stored, so the list can also load for a visitor who has not
        // signed in.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(getContext(), "tokenId"));
        }
        if (!TextUtils.isEmpty(babyName)) {
            paramsMap.put("babyName", babyName);
        }
        if (!TextUtils.isEmpty(signUpNumberStr)) {
            paramsMap.put("signUpNumberStr", signUpNumberStr);
        }
        paramsMap.put("displaySortMethod", displaySortMethod);
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                srl_refresh.finishLoadMore();
                srl_refresh.finishRefresh();
                ProgressDialog.getInstance().dismiss();
                // The empty-state view is shown only when nothing is already on screen, so rows
                // from an earlier load stay visible after a failed refresh.
                if (videoList.size() == 0) {
                    mLlNodata.setVisibility(View.VISIBLE);
                }
                ToastUtils.show(getContext(), e.toString());
            }

            @Override
            public void onResponse(String response) {
                srl_refresh.finishLoadMore();
                srl_refresh.finishRefresh();
                ProgressDialog.getInstance().dismiss();
                if (response != null) {
                    try {
                        BaseBean<VideoList> VideoBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<VideoList>>() {
                        }.getType());
                        if (VideoBean.getRet().equals("200")) {
                            // A "200" reply replaces the whole list rather than appending, which
                            // matches getData always asking for page 1.
                            videoList.clear();
                            competition = VideoBean.getData().getCompetition();
                            if (competition != null) {
                                shiPinAdapter.setCompetition(competition);
                            }
                            if (VideoBean.getData().getVideoList() != null) {
                                videoList.addAll(VideoBean.getData().getVideoList());
                            }
                            if (videoList.size() != 0) {
                                mLlNodata.setVisibility(View.GONE);
                            } else {
                                mLlNodata.setVisibility(View.VISIBLE);
                            }
                            shiPinAdapter.notifyDataSetChanged();
                        } else if (VideoBean.getRet().equals("202")) {
                            // A "202" reply clears the stored token before registration opens, so
                            // the reload in onActivityResult runs only if a new token was saved.
                            PreferencesUtils.putString(getContext(), "tokenId", null);
                            ToastUtils.show(getContext(), VideoBean.getMsg());
                            Intent intent = new Intent(getContext(), RegisterActivity.class);
                            startActivityForResult(intent, REQUEST_TOKEN);
                        } else {
                            if (videoList.size() == 0) {
                                mLlNodata.setVisibility(View.VISIBLE);
                            }
                            ToastUtils.show(getContext(), VideoBean.getMsg());
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                        ToastUtils.show(getContext(), e.toString());
                    }
                }
            }
        });

    }

    /**
     * Sends a like for one video. On success it updates the local row instead of reloading the
     * list; with no token it opens registration instead.
     */
    private void dianzan(String id, final int position) {
        try {
            if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {
                ProgressDialog.getInstance().show(getContext());
                String url = "https://beta-api.sample-host.example/leapfrog-video/prod-api/video/videoThumbs";
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("videoId", id);
                paramsMap.put("status", "1");
                paramsMap.put("token_id", PreferencesUtils.getString(getContext(), "tokenId"));
                OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        ProgressDialog.getInstance().dismiss();
                        ToastUtils.show(getContext(), "网络连接失败，请检查网络是否开启");
                    }

                    @Override
                    public void onResponse(String response) {
                        ProgressDialog.getInstance().dismiss();
                        if (response != null) {
                            try {
                                BaseBean<VideoMisson> thumbsBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<VideoMisson>>() {
                                }.getType());
                                if (thumbsBean.getRet().equals("200")) {
                                    ToastUtils.show(getContext(), "点赞成功");
                                    // The count is raised by one and thumbs is set to 1. These are
                                    // the values Event later flips when the player screen reports
                                    // a like change.
                                    videoList.get(position).setThumbsNum(videoList.get(position).getThumbsNum() + 1);
                                    videoList.get(position).setThumbs(1);
                                    shiPinAdapter.notifyDataSetChanged();
                                    // A second toast appears only when the reply marks a task
                                    // complete and includes a message to show.
                                    if (thumbsBean.getData().getIsComplete() == 1 && !TextUtils.isEmpty(thumbsBean.getData().getCompleteTaskMessage())) {
                                        ToastUtils.show(getContext(), thumbsBean.getData().getCompleteTaskMessage());
                                    }
                                } else {
                                    ToastUtils.show(getContext(), thumbsBean.getMsg());
                                }
                            } catch (Exception e) {
                                Log.d("error", e.toString());
                            }
                        }
                    }
                });
            } else {
                Intent intent = new Intent(getContext(), RegisterActivity.class);
                startActivityForResult(intent, REQUEST_TOKEN);
            }
        } catch (Exception e) {
            ToastUtils.show(getContext(), e.toString());
        }

    }


    /**
     * Sends a vote for a signup body. The caller has already checked for a token, so token_id is
     * added only when one is stored.
     */
    private void toupiao(String id, final int position) {
        ProgressDialog.getInstance().show(getContext());
        String url = "https://beta-api.sample-host.example/leapfrog-video/prod-api/videovote/insert";
        HashMap<String, String> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(getContext(), "tokenId"));
        }
        paramsMap.put("signupBodyId", id);
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                ToastUtils.show(getContext(), "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.getInstance().dismiss();
                if (response != null) {
                    try {
                        Success success = JSONUtil.fromJson(response, Success.class);
                        if (success.getRet().equals("200")) {
                            ToastUtils.show(getContext(), "投票成功");
                            // The vote count lives on the signup body, not on the video row, and
                            // only this row is incremented locally.
                            videoList.get(position).getSignupBody().setVoteNum(videoList.get(position).getSignupBody().getVoteNum() + 1);
                            videoList.get(position).setVote(1);
                            shiPinAdapter.notifyDataSetChanged();
                        } else if (success.getRet().equals("202")) {
                            Intent intent = new Intent(getContext(), RegisterActivity.class);
                            startActivityForResult(intent, REQUEST_TOKEN);
                        } else {
                            ToastUtils.show(getContext(), success.getMsg());
                        }
                    } catch (Exception e) {
                        ToastUtils.show(getContext(), e.toString());
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from registration reloads the list when a token is now stored, whatever the
        // result code.
        if (requestCode == REQUEST_TOKEN) {
            if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {
                getData();
            }
        }
    }

    /**
     * Creates the fragment with the three argument keys that onBindView reads back.
     */
    public static XiangQingShiPinFragment newInstance(String id, String compType, String title) {
        XiangQingShiPinFragment fragment = new XiangQingShiPinFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", id);
        bundle.putSerializable("compType", compType);
        bundle.putSerializable("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_shipin, null);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        super.initData();
        // First load of the list, through the same path as refresh.
        getData();
    }

    private Dialog dialog;

    /**
     * Builds a dialog from alert_dialog_layout with tip placed in tvLoad, stores it in the dialog
     * field and returns it without showing it. For a display width of 1080, width and height are
     * each computed as 324.
     */
    public Dialog creatRequestDialog2(Context context, String tip) {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.alert_dialog_layout);
        Window window = dialog.getWindow();
        // 宽高均为屏幕宽度的30%
        WindowManager.LayoutParams lp = window.getAttributes();
        int width = AppContext.getInstance().getDisplayWidth();
        lp.width = (int) (width * 0.3);
        lp.height = (int) (width * 0.3);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvLoad);
        tvTitle.setText(tip);
        return dialog;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs the register call in onBindView, so events stop reaching a fragment whose views
        // are gone.
        EventBus.getDefault().unregister(this);
    }


    private void loadMore() {
        ProgressDialog.getInstance().show(getContext());
        // The page is advanced before the request so the URL asks for the next page. onFailure
        // steps it back, so a retry requests the same page again.
        page = page + 1;
        try {
            String url = "https://beta-api.sample-host.example/leapfrog-video/prod-api/match/video/list?page=" + page + "&rows=" + 20;
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("competitionId", id);
            if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {
                paramsMap.put("token_id", PreferencesUtils.getString(getContext(), "tokenId"));
            }
            String str = mTxtSouuo.getText().toString();
            if (!TextUtils.isEmpty(str)) {
                if (isStartWithNumber(str)) {
                    paramsMap.put("signUpNumberStr", str);
                } else {
                    paramsMap.put("babyName", str);
                }
            }
            paramsMap.put("displaySortMethod", displaySortMethod);
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    srl_refresh.finishLoadMore();
                    srl_refresh.finishRefresh();
                    ProgressDialog.getInstance().dismiss();
                    page = page - 1;
                }

                @Override
                public void onResponse(String response) {
                    srl_refresh.finishLoadMore();
                    srl_refresh.finishRefresh();
                    ProgressDialog.getInstance().dismiss();
                    if (response != null) {
                        try {
                            final BaseBean<VideoList> VideoBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<VideoList>>() {
                            }.getType());
                            if (VideoBean.getRet().equals("200")) {
                                // A "200" reply for a page past the server's maximum only shows a
                                // toast, and nothing is appended.
                                if (page > VideoBean.getData().getIntmaxPage()) {
                                    ToastUtils.show(getContext(), "没有更多数据了！");
                                } else {
                                    if (VideoBean.getData().getVideoList() != null) {
                                        final List<VideoListBean> moreVideos = VideoBean.getData().getVideoList();
                                        LoadMoreData(moreVideos);
                                    }
                                }
                            } else {
                                ToastUtils.show(getContext(), VideoBean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.show(getContext(), e.toString());
                        }
                    }
                }
            });
        } catch (Exception e) {
            ToastUtils.show(getContext(), e.toString());
        }
    }

    /**
     * 处理加载更多成功返回数据
     *
     * @param moreVideos
     */
    private void LoadMoreData(List<VideoListBean> moreVideos) {
        if (moreVideos.size() != 0) {
            shiPinAdapter.addData(moreVideos);
            shiPinAdapter.loadMoreComplete();
        }
    }

    /**
     * Sticky delivery on the main thread means an event posted while this screen was hidden is
     * still applied when it registers, and rows can be changed before notifyDataSetChanged is
     * called.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // The stored index can be out of range after the list was replaced by a shorter result. In
        // that case the event is ignored.
        if (currentPosition >= videoList.size()) {
            return;
        }
        String info = event.getPrice();
        if (event.getMessage().equals(EventType.FOLLOW)) {
            VideoListBean videoBean = videoList.get(currentPosition);
            // Follow state is kept as a sign, and it is flipped only when the event's id matches
            // this row's user id. For example 1 becomes -1, and 0 stays 0.
            if (!TextUtils.isEmpty(info) && videoBean.getUserInfo().getId().equals(info)) {
                int follow = videoBean.getUserInfo().getFollow();
                follow *= -1;
                videoBean.getUserInfo().setFollow(follow);
            }
        } else if (event.getMessage().equals(EventType.LIKE)) {
            if (!TextUtils.isEmpty(info) && info.equals(videoList.get(currentPosition).getId())) {
                // Flipping thumbs and adding the new value keeps the count in step. For example,
                // thumbs 1 becomes -1 and the count drops by 1; thumbs -1 becomes 1 and the count
                // rises by 1; thumbs 0 leaves both unchanged.
                int likeOrDislike = videoList.get(currentPosition).getThumbs();
                likeOrDislike *= -1;
                videoList.get(currentPosition).setThumbs(likeOrDislike);
                int multiplicand = likeOrDislike;
                videoList.get(currentPosition).setThumbsNum(videoList.get(currentPosition).getThumbsNum() + multiplicand);
                shiPinAdapter.notifyDataSetChanged();
            }
        }
    }


    @OnClick(R.id.iv_cancle)
    void setIv_clear() {
        // Both clear buttons empty the search, close the sort panel and reload, so the list
        // returns to the unfiltered result.
        mTxtSouuo.setText("");
        closeSelete();
        getData();
    }

    @OnClick(R.id.cancle)
    void cancle() {
        mTxtSouuo.setText("");
        closeSelete();
        getData();
    }

    @OnClick(value = R.id.ll_sort)
    void clickLLsort() {
        // Toggles the sort panel. Opening it highlights the sort label and swaps the arrow icon,
        // and closeSelete restores both.
        if (fl_selet.getVisibility() == View.VISIBLE) {
            closeSelete();
        } else {
            tv_sort.setTextColor(getResources().getColor(R.color.text_color13));
            iv_sort.setImageResource(R.mipmap.choice_triangle_icon);
            fl_selet.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(value = R.id.tv_zonghe)
    void clickZonghe() {
        tv_sort.setText("综合排序");
        // Each sort option sets its label and code, closes the panel and reloads from page 1 with
        // the current search text.
        displaySortMethod = "0";
        closeSelete();
        getData();
    }

    @OnClick(value = R.id.tv_chengji)
    void clickChengji() {
        tv_sort.setText("榜单成绩");
        displaySortMethod = "1";
        closeSelete();
        getData();
    }

    @OnClick(value = R.id.tv_zuixin)
    void clickZuixin() {
        tv_sort.setText("最新发布");
        displaySortMethod = "2";
        closeSelete();
        getData();
    }

    @OnClick(value = R.id.tv_zuiZao)
    void clickZuizao() {
        tv_sort.setText("最早发布");
        displaySortMethod = "3";
        closeSelete();
        getData();
    }

    /**
     * Restores the sort label colour and arrow icon and hides the panel. It is called by the
     * toggle, by every sort option and by both clear buttons.
     */
    private void closeSelete() {
        tv_sort.setTextColor(getResources().getColor(R.color.text_color1));
        iv_sort.setImageResource(R.mipmap.triangle_icon);
        fl_selet.setVisibility(View.GONE);
    }

}
