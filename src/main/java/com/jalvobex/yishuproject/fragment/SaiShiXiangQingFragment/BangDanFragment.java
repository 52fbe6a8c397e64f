/*
 * Shows one match's ranking list and opens detail screens when an entry is tapped. getData posts
 * the match id, plus the stored token when there is one, for page one. From the reply it fills
 * three fixed header slots with the top entries, shows the caller's own rank row, and puts every
 * later entry into rankingList3, the list behind the RecyclerView adapter. Pull-to-refresh runs
 * getData again, and load-more adds later pages to rankingList3. comeType is replaced by each
 * reply and chooses the score label and the compType extra sent on every click.
 */
package com.jalvobex.yishuproject.fragment.SaiShiXiangQingFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.activity.BaoBeiXiangQingActivity;
import com.jalvobex.yishuproject.activity.MengwaBangdanActivity;
import com.jalvobex.yishuproject.adapter.PaiHangAdapter;
import com.jalvobex.yishuproject.base.BaseFragment;
import com.jalvobex.yishuproject.bean.BabyRankBean;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.PaiHang;
import com.jalvobex.yishuproject.bean.RankingBean;
import com.jalvobex.yishuproject.utils.ProgressDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class BangDanFragment extends BaseFragment {
    @BindView(R.id.user_pic)
    CircleImageView mUserPic;
    @BindView(R.id.user_pic2)
    CircleImageView mUserPic2;
    @BindView(R.id.user_pic3)
    CircleImageView mUserPic3;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.name2)
    TextView mName2;
    @BindView(R.id.name3)
    TextView mName3;
    @BindView(R.id.defen)
    TextView mDefen;
    @BindView(R.id.defen2)
    TextView mDefen2;
    @BindView(R.id.defen3)
    TextView mDefen3;
    @BindView(R.id.rv_paihang)
    RecyclerView mRvPaihang;
    Unbinder unbinder;
    @BindView(R.id.tips)
    TextView mTips;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    @BindView(R.id.nested)
    NestedScrollView nested;
    @BindView(R.id.no_data)
    ImageView no_data;
    @BindView(R.id.ci_my_pic)
    CircleImageView ci_my_pic;
    @BindView(R.id.tv_my_rank)
    TextView tv_my_rank;
    @BindView(R.id.tv_my_name)
    TextView tv_my_name;
    @BindView(R.id.tv_my_pingfen)
    TextView tv_my_pingfen;
    @BindView(R.id.iv_type)
    TextView iv_type;
    /**
     * Starts as the "compType" argument, but getData replaces it with the competition's type from
     * each successful reply.
     */
    private String comeType;

    /**
     * Page number of the last requested page. getData resets it to 1, and loadMore advances it
     * before each request.
     */
    private int page = 1;

    /**
     * Holds the whole first page as the server returned it. The three avatar click handlers index
     * into it, so entry 0 is the top avatar.
     */
    private List<RankingBean> rankingList = new ArrayList<>();
    /**
     * Scratch list holding only the first three entries when page one has more than three, passed
     * to showHeader.
     */
    private List<RankingBean> rankingList2 = new ArrayList<>();
    /**
     * Backing list handed to PaiHangAdapter in initRecyclerview. It must be changed in place
     * (clear/addAll), never reassigned, or the adapter would keep showing the old list object.
     */
    private List<RankingBean> rankingList3 = new ArrayList<>();
    private PaiHangAdapter mPaiHangAdapter;

    private String matchId;
    private String title;
    /**
     * Entries describing the caller's own rank. Only the first is drawn, and the full list is
     * passed on when there is more than one.
     */
    private ArrayList<BabyRankBean> myRankList = new ArrayList<>();
    @BindView(R.id.ll_my_pai_hang)
    LinearLayout ll_my_pai_hang;
    @BindView(R.id.ll_paihang)
    LinearLayout ll_paihang;
    @BindView(R.id.iv_more)
    ImageView iv_more;

    /**
     * Stores the three strings with putSerializable. onBindView reads them back with getString,
     * which works because the stored objects are Strings.
     */
    public static BangDanFragment newInstance(String matchId, String compType,String title) {
        BangDanFragment fragment = new BangDanFragment();
        Bundle args = new Bundle();
        args.putSerializable("matchId", matchId);
        args.putSerializable("compType", compType);
        args.putSerializable("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The returned Unbinder is kept so onDestroyView can release the bindings. After that the
        // bound fields are null, which the network callbacks test for.
        unbinder = ButterKnife.bind(this, rootView);
        matchId = getArguments().getString("matchId");
        comeType = getArguments().getString("compType");
        title = getArguments().getString("title");
        // Creates mPaiHangAdapter. The getData and loadMore callbacks call notifyDataSetChanged on
        // it without a null check, so it has to exist before a reply arrives.
        initRecyclerview();

        srl_refresh.setEnableLoadMore(true);
        srl_refresh.setEnableRefresh(true);

        srl_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads from page one, which also discards any pages added by earlier
                // load-more calls.
                getData();
            }
        });

        srl_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_bangdan, null);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void initData() {
        super.initData();

        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the bindings nulls the view fields. Replies that arrive after this see
        // srl_refresh == null and return early.
        unbinder.unbind();
    }

    @Override
    public void getData() {
        // Resetting here means the next loadMore asks for page 2, whatever page the previous
        // session reached.
        page = 1;
        ProgressDialog.getInstance().show(getContext());
        String url = "https://beta-api.example/video/prod-api/match-app-service/fetch-match-rankingList.do?page=1&limit=20";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("matchId", matchId);
        // The token is sent only when a non-empty value is stored; otherwise the request carries
        // just matchId.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(getContext(), "tokenId"));
        }

        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // The dialog is dismissed before the view check so it is not left on screen when
                // the fragment's view is already gone.
                ProgressDialog.getInstance().dismiss();
                if (srl_refresh == null) {
                    return;
                }
                ToastUtils.show(getContext(), e.toString());
                // Both finish calls are made so the layout leaves whichever state, refresh or
                // load-more, started this request.
                srl_refresh.finishLoadMore();
                srl_refresh.finishRefresh();
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.getInstance().dismiss();
                if (srl_refresh == null) {
                    return;
                }
                srl_refresh.finishLoadMore();
                srl_refresh.finishRefresh();
                if (response != null) {
                    try {
                        BaseBean<PaiHang> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<PaiHang>>() {
                        }.getType());
                        if (baseBean.getRet().equals("200")) {

                            // A null compType in the reply makes the equals call throw. The catch
                            // below then logs it and the rest of the update is skipped. Values
                            // other than "1", "2" or "3" leave the label text unchanged.
                            comeType = baseBean.getData().getCompetition().getCompType();
                            if (comeType.equals("1")) {
                                // Label reads "likes" for type 1, "votes" for type 2 and "rating"
                                // for type 3.
                                iv_type.setText("点赞");
                            } else if (comeType.equals("2")) {
                                iv_type.setText("投票");
                            } else if (comeType.equals("3")) {
                                iv_type.setText("评分");
                            }

                            // Cleared first so a refresh does not pile up entries from the
                            // previous reply.
                            myRankList.clear();
                            myRankList.addAll(baseBean.getData().getCurrentBabyRankData());
                            if (myRankList.size() > 0) {
                                ll_my_pai_hang.setVisibility(View.VISIBLE);
                                // Only the first entry of the caller's own ranks is shown in the
                                // row; the rank number is turned into text by appending an empty
                                // string.
                                tv_my_rank.setText(myRankList.get(0).getRankList() + "");
                                Glide.with(getContext()).load(myRankList.get(0).getBabyHeadPortrait()).placeholder(R.mipmap.touxiang_ph).into(ci_my_pic);
                                tv_my_name.setText(myRankList.get(0).getBabyName());
                                tv_my_pingfen.setText(myRankList.get(0).getSupportCount());
                                // The "more" marker appears only when there are two or more own
                                // entries, matching the condition in clickMy_pai_hang that opens
                                // the full list.
                                if (myRankList.size()>1){
                                    iv_more.setVisibility(View.VISIBLE);
                                }else{
                                    iv_more.setVisibility(View.GONE);
                                }
                            } else {
                                ll_my_pai_hang.setVisibility(View.GONE);
                            }

                            // Reassigning rankingList is harmless to the adapter, because the
                            // adapter is bound to rankingList3, not to this list.
                            rankingList = baseBean.getData().getRankingList();
                            rankingList2.clear();
                            rankingList3.clear();
                            // Headers are cleared on every reload so a refresh never stacks a
                            // second copy above the rows.
                            if (mPaiHangAdapter != null) {
                                mPaiHangAdapter.removeAllHeaderView();
                            }
                            if (rankingList.size() != 0) {
                                no_data.setVisibility(View.GONE);
                                ll_paihang.setVisibility(View.VISIBLE);
                                // Example: a page of 7 entries takes the else branch. Indices 0 to
                                // 2 go to rankingList2 for the header and 3 to 6 to rankingList3,
                                // giving 4 rows. A page of 2 entries fills two header slots and
                                // leaves the list empty.
                                if (rankingList.size() <= 3) {
                                    // rankingList is kept for the avatar clicks; the list below stays empty
                                    showHeader(rankingList);
                                    mPaiHangAdapter.notifyDataSetChanged();
                                } else if (rankingList.size() > 3) {
                                    for (int i = 0; i < 3; i++) {
                                        rankingList2.add(rankingList.get(i));
                                    }
                                    for (int i = 3; i < rankingList.size(); i++) {
                                        rankingList3.add(rankingList.get(i));
                                    }
                                    showHeader(rankingList2);
                                    mPaiHangAdapter.notifyDataSetChanged();
                                }
                                mTips.setVisibility(View.VISIBLE);
                                // The update time comes from the competition object in the same
                                // reply and is shown only when there are entries.
                                mTips.setText("榜单更新时间：" + baseBean.getData().getCompetition().getUpdateRankDate());
                            } else {
                                // Emptying rankingList3 and notifying removes any rows left from
                                // an earlier load, so only the no-data image shows.
                                rankingList3.clear();
                                mTips.setVisibility(View.GONE);
                                mPaiHangAdapter.notifyDataSetChanged();
                                ll_paihang.setVisibility(View.GONE);
                                no_data.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A non-200 ret shows the server's message and leaves the header, rows
                            // and own-rank row as they were.
                            ToastUtils.show(getContext(), baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        // Parse errors or null fields in the reply land here. They are only
                        // logged, and the screen keeps whatever it showed before.
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

    /**
     * Fills the three header slots from a list of one to three entries; it is never called with an
     * empty list. Missing slots get the placeholder image, the name "无" and the score "0". A list
     * of three or more takes the last branch and uses only indices 0 to 2.
     */
    private void showHeader(List<RankingBean> rankingList) {
        try {

            if (rankingList.size() == 1) {
                //加载一个头像
                //圆形头像
                Glide.with(getContext()).load(rankingList.get(0).getBabyHeadPortrait()).placeholder(R.mipmap.touxiang_ph).into(mUserPic);
                Glide.with(getContext()).load("").placeholder(R.mipmap.touxiang_ph).into(mUserPic2);
                Glide.with(getContext()).load("").placeholder(R.mipmap.touxiang_ph).into(mUserPic3);

                mName.setText(rankingList.get(0).getBabyName());
                mName2.setText("无");
                mName3.setText("无");
                // For types "1" and "2" the count is turned into text by appending an empty
                // string; any other type passes getSupportCount() to setText as is.
                if (comeType.equals("1")) {
                    mDefen.setText(rankingList.get(0).getSupportCount() + "");
                    mDefen2.setText("0");
                    mDefen3.setText("0");
                } else if (comeType.equals("2")) {
                    mDefen.setText(rankingList.get(0).getSupportCount() + "");
                    mDefen2.setText("0");
                    mDefen3.setText("0");
                } else {
                    mDefen.setText(rankingList.get(0).getSupportCount());
                    mDefen2.setText("0");
                    mDefen3.setText("0");
                }

            } else if (rankingList.size() == 2) {
                //加载两个头像
                Glide.with(getContext()).load(rankingList.get(0).getBabyHeadPortrait()).placeholder(R.mipmap.touxiang_ph).into(mUserPic);
                Glide.with(getContext()).load(rankingList.get(1).getBabyHeadPortrait()).placeholder(R.mipmap.touxiang_ph).into(mUserPic2);
                Glide.with(getContext()).load("").placeholder(R.mipmap.touxiang_ph).into(mUserPic3);

                mName.setText(rankingList.get(0).getBabyName());
                mName2.setText(rankingList.get(1).getBabyName());
                mName3.setText("无");
                if (comeType.equals("1")) {
                    mDefen.setText(rankingList.get(0).getSupportCount() + "");
                    mDefen2.setText(rankingList.get(1).getSupportCount() + "");
                    mDefen3.setText("0");
                } else if (comeType.equals("2")) {
                    mDefen.setText(rankingList.get(0).getSupportCount() + "");
                    mDefen2.setText(rankingList.get(1).getSupportCount() + "");
                    mDefen3.setText("0");
                } else {
                    mDefen.setText(rankingList.get(0).getSupportCount());
                    mDefen2.setText(rankingList.get(1).getSupportCount());
                    mDefen3.setText("0");
                }

            } else {
                //加载三个头像
                Glide.with(getContext()).load(rankingList.get(0).getBabyHeadPortrait()).placeholder(R.mipmap.touxiang_ph).into(mUserPic);
                Glide.with(getContext()).load(rankingList.get(1).getBabyHeadPortrait()).placeholder(R.mipmap.touxiang_ph).into(mUserPic2);
                Glide.with(getContext()).load(rankingList.get(2).getBabyHeadPortrait()).placeholder(R.mipmap.touxiang_ph).into(mUserPic3);
                mName.setText(rankingList.get(0).getBabyName());
                mName2.setText(rankingList.get(1).getBabyName());
                mName3.setText(rankingList.get(2).getBabyName());
                mDefen.setText(rankingList.get(0).getSupportCount() + "");
                mDefen2.setText(rankingList.get(1).getSupportCount() + "");
                mDefen3.setText(rankingList.get(2).getSupportCount() + "");
            }
        } catch (Exception e) {
            Log.d("error", e.toString());
        }

    }

    /**
     * 我的名次跳转点击事件
     */
    @OnClick(R.id.ll_my_pai_hang)
    void clickMy_pai_hang() {
        // Opens the full list only when the caller has more than one ranked entry. With zero or
        // one entry, tapping the row does nothing.
        if (myRankList.size()>1){
            Intent intent = new Intent(getContext(), MengwaBangdanActivity.class);
            intent.putExtra("myRankList", myRankList);
            startActivity(intent);
        }
    }

    /**
     * 初始化下游排行榜列表
     */
    private void initRecyclerview() {
        try {


            // rankingList3 is passed by reference, so later clear/addAll calls on it become
            // visible after notifyDataSetChanged. The adapter receives comeType as it stood at
            // this moment; later reassignments of the field do not change that argument.
            mPaiHangAdapter = new PaiHangAdapter(R.layout.item_paihang, rankingList3, comeType);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            mRvPaihang.setLayoutManager(manager);
            mRvPaihang.setAdapter(mPaiHangAdapter);

            // position is used directly as an index into rankingList3, the adapter's data, while
            // compType is read from comeType when the tap happens.
            mPaiHangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getContext(), BaoBeiXiangQingActivity.class);
                    intent.putExtra("signupBodyId", rankingList3.get(position).getSignupBodyId());
                    intent.putExtra("compType", comeType);
                    startActivity(intent);
                }
            });

        } catch (Exception e) {
            ToastUtils.show(getContext(), e.toString());
        }
    }

    private void loadMore() {
        try {


            // page is incremented before the request is sent. A network failure steps it back;
            // an error response leaves it advanced.
            page++;
            ProgressDialog.getInstance().show(getContext());
            String url = "https://beta-api.example/video/prod-api/match-app-service/fetch-match-rankingList.do?page=" + page + "&limit=20";
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("matchId", matchId);
            if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {
                paramsMap.put("token_id", PreferencesUtils.getString(getContext(), "tokenId"));
            }

            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    // Stepping back on network failure makes the next load-more ask for the same
                    // page again.
                    page--;
                    ProgressDialog.getInstance().dismiss();
                    if (srl_refresh == null) {
                        return;
                    }
                    srl_refresh.finishLoadMore();
                    srl_refresh.finishRefresh();
                }

                @Override
                public void onResponse(String response) {
                    ProgressDialog.getInstance().dismiss();
                    if (srl_refresh == null) {
                        return;
                    }
                    srl_refresh.finishLoadMore();
                    srl_refresh.finishRefresh();
                    if (response != null) {
                        try {
                        BaseBean<PaiHang> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<PaiHang>>() {
                        }.getType());
                        if (baseBean.getRet().equals("200")) {

                            // A page number past the server's last page returns without adding
                            // anything or touching the adapter, after telling the user there is no
                            // more data.
                            if (page > baseBean.getData().getIntmaxPage()) {
                                ToastUtils.show(getContext(), "没有更多数据了！");
                                return;
                            }

                            if (baseBean.getData().getRankingList() != null) {
                                // Later pages are appended after the entries taken from page one.
                                // Example: page one of 20 gives 17 rows, and a full page two makes
                                // 37.
                                rankingList3.addAll(baseBean.getData().getRankingList());
                                mPaiHangAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.show(getContext(), baseBean.getMsg());
                        }
                        } catch (Exception e) {
                            Log.d("error", e.toString());
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures while building or sending the request and dismisses the dialog
            // shown just above, so it does not stay open.
            ProgressDialog.getInstance().dismiss();
            ToastUtils.show(getContext(), e.toString());
        }
    }

    /**
     * 头像点击事件
     */
    @OnClick(R.id.user_pic)
    void clickRank1() {
        // The size checks stop a tap on an empty slot from indexing past the list. With two
        // entries, tapping the third avatar does nothing.
        if (rankingList == null || rankingList.size() < 1) {
            return;
        }
        Intent intent = new Intent(getContext(), BaoBeiXiangQingActivity.class);
        intent.putExtra("signupBodyId", rankingList.get(0).getSignupBodyId());
        intent.putExtra("compType", comeType);
        startActivity(intent);
    }

    @OnClick(R.id.user_pic2)
    void clickRank2() {
        // Needs at least two entries because it opens the details for index 1, the second place.
        if (rankingList == null || rankingList.size() < 2) {
            return;
        }
        Intent intent = new Intent(getContext(), BaoBeiXiangQingActivity.class);
        intent.putExtra("signupBodyId", rankingList.get(1).getSignupBodyId());
        intent.putExtra("compType", comeType);
        startActivity(intent);
    }

    @OnClick(R.id.user_pic3)
    void clickRank3() {
        // Needs all three entries because it opens the details for index 2, the third place.
        if (rankingList == null || rankingList.size() < 3) {
            return;
        }
        Intent intent = new Intent(getContext(), BaoBeiXiangQingActivity.class);
        intent.putExtra("signupBodyId", rankingList.get(2).getSignupBodyId());
        intent.putExtra("compType", comeType);
        startActivity(intent);
    }


}
