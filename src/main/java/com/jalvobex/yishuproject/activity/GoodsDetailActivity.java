/*
 * Shows one item of goods, fetched by the id in the goodsId extra, and lets the user buy or redeem
 * it or share it. init() reads the id and calls getData(), whose single-item list request hands
 * the first result to show(). show() stores it in goods, fills the header views, picks the cash
 * and points views by purchase way and builds the two-page pager. zhifu() and share() do nothing
 * until goods is set, so they depend on that request having succeeded. Leaving through the back
 * key or the toolbar arrow ends in onBackPressed(), which may first return to the main screen.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.MainActivity;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.GoodsBean;
import com.jalvobex.yishuproject.bean.HuoReShangPin;
import com.jalvobex.yishuproject.fragment.CommentFragment;
import com.jalvobex.yishuproject.fragment.GoodsDetailFragment;
import com.jalvobex.yishuproject.utils.EventType;
import com.jalvobex.yishuproject.utils.ProgressDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情: picture, name, price or points, stock, and two pages (the introduction and the
 * comments). zhifu() buys or redeems the goods (guests log in first), share() shares its page.
 * Extras: goodsId; goods_back true comes back to the mall tab on leaving.
 */
public class GoodsDetailActivity extends BaseActivity {
    /**
     * Request code for the login screen that zhifu() opens when no tokenId is stored.
     */
    private static final int REQUEST_TOKEN = 1066;
    ImageView mMovieImage;
    TextView mBiaoti;
    TextView mBiaozhi;
    TextView mJiage;
    TextView mYuanjia;
    TextView mKucun;
    LinearLayout mXinxi;
    Toolbar mToolbar;
    AppBarLayout mAppbar;
    ViewPager mViewpager;
    TextView mJifen;
    Button mzhifu;
    TextView jifen_title;
    TextView tv_jia;
    TextView jiage_title;
    ImageView goods_detail_advert;
    ImageView iv_title_bg;
    TextView tv_shangpin;
    TextView tv_pingjia;

    private String goodsId;
    /**
     * Null until show() runs; zhifu() and share() check it, so taps before the load finishes, or
     * after it failed, do nothing.
     */
    private GoodsBean goods;

    @Override
    public int setLayout() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void init() {
        // The toolbar has to be installed as the action bar first, so that the two
        // getSupportActionBar() calls below act on it.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Read once here; getData() sends it as the goodsId filter.
        goodsId = getIntent().getStringExtra("goodsId");
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the two tab labels highlighted to match the page, whether the page changed
                // by a swipe or through goods() or comment().
                tv_shangpin.setSelected(position == 0);
                tv_pingjia.setSelected(position == 1);
            }
        });
        // onPageSelected does not fire for the starting page, so the first tab is highlighted by
        // hand.
        tv_shangpin.setSelected(true);
        getData();
    }

    /**
     * The goods come from the goods list call, asked for this one id.
     */
    private void getData() {
        // The dialog is dismissed in both callbacks, so it closes whether the request fails or
        // returns.
        ProgressDialog.getInstance().show(this);
        // page=1 and limit=1, together with the goodsId filter, ask for a list of at most one
        // goods entry.
        String url = "https://beta-api.shop.example/leapfrog-video/prod-api/goods-app-service/search-goods-page-list.do?page=1&limit=1";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("goodsId", goodsId);
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                ToastUtils.show(GoodsDetailActivity.this, R.string.checkNet);
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.getInstance().dismiss();
                try {
                    BaseBean<HuoReShangPin> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<HuoReShangPin>>() {
                    }.getType());
                    // A ret other than "200" shows the server's message, and an empty list means
                    // there are no goods with this id; otherwise only index 0 is used.
                    if (!baseBean.getRet().equals("200")) {
                        ToastUtils.show(GoodsDetailActivity.this, baseBean.getMsg());
                    } else if (baseBean.getData().getGoodsPageList().isEmpty()) {
                        ToastUtils.show(GoodsDetailActivity.this, "商品不存在");
                    } else {
                        show(baseBean.getData().getGoodsPageList().get(0));
                    }
                } catch (Exception e) {
                    Log.d("error", e.toString());
                }
            }
        });
    }

    private void show(GoodsBean goodsBean) {
        goods = goodsBean;
        Glide.with(this).load(goods.getImgBigUrl()).placeholder(R.mipmap.batch_default_icon).into(mMovieImage);
        mBiaoti.setText(goods.getGoodsName());
        mJiage.setText(goods.getGoodsPrice());
        // Appending "" turns the number into text; an int passed to setText would be read as a
        // string resource id.
        mJifen.setText(goods.getGoodsIntegral() + "");
        // An empty market price leaves the crossed-out field blank instead of showing a lone
        // currency sign.
        mYuanjia.setText(TextUtils.isEmpty(goods.getMarketPrice()) ? "" : "￥" + goods.getMarketPrice());
        // OR-ing the flag keeps the view's other paint flags and does no harm when show() runs
        // again.
        mYuanjia.setPaintFlags(mYuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mKucun.setText("库存：" + goods.getStock());
        // 1 cash, 2 points, 3 points and cash.
        int way = goods.getWaysPurchasing();
        // Trace: way 2 hides the cash views and shows points, and way 1 hides points. Way 3, or
        // any other value, shows both, and only way 3 shows tv_jia between them.
        int cash = way == 2 ? View.GONE : View.VISIBLE;
        int points = way == 1 ? View.GONE : View.VISIBLE;
        mBiaozhi.setVisibility(cash);
        mJiage.setVisibility(cash);
        jiage_title.setVisibility(cash);
        mJifen.setVisibility(points);
        jifen_title.setVisibility(points);
        tv_jia.setVisibility(way == 3 ? View.VISIBLE : View.GONE);
        // Only way 1 gets the buy label; every other way, points-only and mixed included, gets the
        // redeem label.
        mzhifu.setText(way == 1 ? "立即购买" : "立即兑换");
        if (TextUtils.isEmpty(goods.getRecommendPicUrl())) {
            goods_detail_advert.setVisibility(View.GONE);
        } else {
            goods_detail_advert.setVisibility(View.VISIBLE);
            Glide.with(this).load(goods.getRecommendPicUrl()).into(goods_detail_advert);
        }
        // The two pages are built only once the goods are known, because the introduction needs
        // its URL and the comments need the goods id.
        final Fragment[] pages = {GoodsDetailFragment.newInstance(goods.getGoodsIntroduceUrl()), CommentFragment.newInstance(goods.getId())};
        // With this behavior only the visible page is resumed and the other is kept at started;
        // getItem is asked only for pages the fragment manager does not hold yet.
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
    }

    /**
     * Tab handlers: switching the page triggers the listener set in init(), which moves the
     * highlight.
     */
    void goods() {
        mViewpager.setCurrentItem(0);
    }

    void comment() {
        mViewpager.setCurrentItem(1);
    }

    /**
     * Buying or redeeming needs an account and opens the order confirmation.
     */
    void zhifu() {
        if (goods == null) {
            return;
        }
        // Guests are sent to the registration screen, and zhifu() returns without opening the
        // order.
        if (TextUtils.isEmpty(PreferencesUtils.getString(this, "tokenId"))) {
            startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_TOKEN);
            return;
        }
        Intent intent = new Intent(this, QueRenDingDanActivity.class);
        // Passing the whole bean as an extra requires GoodsBean to be Serializable or Parcelable.
        intent.putExtra("goods", goods);
        startActivity(intent);
    }

    void share() {
        if (goods == null) {
            return;
        }
        // The stored HxId is appended as a query parameter; for example, a share URL ending in
        // /g/5 and the id abc give /g/5?shareCustomerId=abc.
        UMWeb web = new UMWeb(goods.getGoodsShareUrl() + "?shareCustomerId=" + PreferencesUtils.getString(this, "HxId"));
        web.setTitle(goods.getGoodsName());
        web.setThumb(new UMImage(this, goods.getImgBigUrl()));
        web.setDescription("秀才艺，赚积分，兑礼物");
        final BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.share_layout);
        // The share sheet layout has a fourth platform button, which is hidden here.
        sheet.findViewById(R.id.weibo).setVisibility(View.GONE);
        sheet.findViewById(R.id.cancle).setOnClickListener(v -> sheet.dismiss());
        // ids and platforms are matched by index, so both arrays must keep the same length and
        // order.
        int[] ids = {R.id.weixin, R.id.pengyouquan, R.id.qq};
        SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};
        for (int i = 0; i < ids.length; i++) {
            // Copied into a final local because the lambda cannot capture the changing loop index.
            final SHARE_MEDIA platform = platforms[i];
            sheet.findViewById(ids[i]).setOnClickListener(v -> {
                // The outcome arrives later through shareListener; the sheet closes as soon as the
                // share starts.
                new ShareAction(this).setPlatform(platform).withMedia(web).setCallback(shareListener).share();
                sheet.dismiss();
            });
        }
        sheet.show();
    }

    /**
     * Only a finished or failed share is reported to the user; starting and cancelling stay
     * silent.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.show(GoodsDetailActivity.this, "分享成功！");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.show(GoodsDetailActivity.this, "分享失败！");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in init() goes through onBackPressed(), so the goods_back handling
        // applies to it too.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opened from an advert that asks for it (goods_back), leaving goes to the mall tab.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("goods_back", false)) {
            // A plain, non-sticky post reaches only the subscribers registered at that moment;
            // MainActivity is then started, and super.onBackPressed() still finishes this screen.
            EventBus.getDefault().post(new MessageEvent(EventType.SHANGCHENG));
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }
}
