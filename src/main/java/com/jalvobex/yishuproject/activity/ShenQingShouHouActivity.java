/*
 * Lets the user file an after-sale request for one order. init reads the order from the intent and
 * fills its goods row through showGoods. It also sets up a three-column photo grid whose adapter
 * shares the pics list of file paths. tianjia adds album picks to pics, and submit sends the
 * reason, order id, token and each photo as one multipart POST. OkHttp's callback runs off the
 * main thread, so each outcome returns through runOnUiThread, and answer handles the reply.
 * showGoods is static, so ShouHouFanKuiActivity reuses it for its own goods row.
 */
package com.jalvobex.yishuproject.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.adapter.AfterAalePicAdapter;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.OrderBean;
import com.jalvobex.yishuproject.bean.SubOrderBean;
import com.jalvobex.yishuproject.bean.Success;
import com.jalvobex.yishuproject.utils.EventType;
import com.jalvobex.yishuproject.utils.ProgressDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请售后 for the order in extra order: its goods, the reason (required) and up to three photos.
 * Sent, it posts SH_SUCCESS and shows my after-sale requests.
 */
public class ShenQingShouHouActivity extends BaseActivity {
    /**
     * Caps the photos in three places: the album limit in tianjia, the grid's column count, and
     * the count at which the add button hides.
     */
    private static final int MAX_PICS = 3;
    Toolbar mToolbar;
    TextView mDingdanhao;
    RelativeLayout mTitle;
    RoundedImageView mDingdanPic;
    TextView mDingdanName;
    TextView mBiaozhi;
    TextView mDanjia;
    TextView jia;
    TextView mJifen;
    TextView mJifenBiaozhi;
    TextView mCount;
    RelativeLayout mDingdanContent;
    RelativeLayout mContent;
    RelativeLayout mYunyin;
    TextView mPicTitle;
    RelativeLayout mHeader;
    RecyclerView mRvPic;
    RelativeLayout mPic;
    Button mSubmit;
    ImageView mTianjia;
    EditText mPingJia;

    /**
     * Read once in init from the "order" extra; submit sends its id, and showGoods reads its first
     * sub-order.
     */
    private OrderBean order;
    /**
     * File paths of the chosen photos. The same list backs picAdapter, so each change to it must
     * be followed by a notify call for the grid to match.
     */
    private final List<String> pics = new ArrayList<>();
    private AfterAalePicAdapter picAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_shen_qing_shou_hou;
    }

    @Override
    public void init() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        order = (OrderBean) getIntent().getSerializableExtra("order");
        showGoods(order, mDingdanhao, mDingdanPic, mDingdanName, mBiaozhi, mDanjia, jia, mJifen, mJifenBiaozhi, mCount);
        picAdapter = new AfterAalePicAdapter(R.layout.item_after_sale_pic, pics);
        // A child click on a photo removes it. The count then drops below MAX_PICS, so the add
        // button is shown again.
        picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            pics.remove(position);
            picAdapter.notifyDataSetChanged();
            mTianjia.setVisibility(View.VISIBLE);
        });
        // With MAX_PICS columns, all three photos fit on one row.
        mRvPic.setLayoutManager(new GridLayoutManager(this, MAX_PICS));
        mRvPic.setAdapter(picAdapter);
    }

    /**
     * Fills an order's goods row (its first goods): 1 cash, 2 points, 3 both.
     */
    static void showGoods(OrderBean order, TextView dingdanhao, ImageView pic, TextView name, TextView biaozhi, TextView danjia,
                          TextView jia, TextView jifen, TextView jifenBiaozhi, TextView count) {
        // Expects at least one sub-order; only the first is shown.
        SubOrderBean goods = order.getSubOrderList().get(0);
        dingdanhao.setText(order.getOrderNum());
        Glide.with(pic).load(goods.getGoodsImageUrl()).placeholder(R.mipmap.remensaishi_bg).into(pic);
        name.setText(goods.getGoodsName());
        int way = (int) goods.getWaysPurchasing();
        // Worked example: way 2 gives cash GONE and points VISIBLE, and way 1 gives the reverse.
        // Way 3 shows both plus the jia sign between them. Any other value shows cash and points
        // without the sign.
        int cash = way == 2 ? View.GONE : View.VISIBLE;
        int points = way == 1 ? View.GONE : View.VISIBLE;
        biaozhi.setVisibility(cash);
        danjia.setVisibility(cash);
        jifen.setVisibility(points);
        jifenBiaozhi.setVisibility(points);
        jia.setVisibility(way == 3 ? View.VISIBLE : View.GONE);
        danjia.setText(goods.getGoodsPrice());
        jifen.setText(goods.getGoodsIntegra());
        count.setText("x" + goods.getGoodsNum());
    }

    void tianjia() {
        // The user may pick only the free slots: with one photo already held, selectCount is 3 - 1
        // = 2. Picks are appended in order, and the add button hides once pics reaches three.
        Album.image(this).multipleChoice().selectCount(MAX_PICS - pics.size()).onResult(result -> {
            for (AlbumFile file : result) {
                pics.add(file.getPath());
            }
            picAdapter.notifyDataSetChanged();
            mTianjia.setVisibility(pics.size() < MAX_PICS ? View.VISIBLE : View.GONE);
        }).start();
    }

    void submit() {
        // The reason is trimmed, so whitespace alone counts as empty and stops the submit before
        // the progress dialog opens.
        final String reason = mPingJia.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.show(this, "请填写售后原因");
            return;
        }
        // Dismissed on both paths: in answer when a reply parses, and in onFailure otherwise.
        ProgressDialog.getInstance().show(this);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each photo becomes its own part under the same name zhaopian, so zero to three files are
        // sent. With no photos, only the text fields go out.
        for (String path : pics) {
            File file = new File(path);
            builder.addFormDataPart("zhaopian", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        builder.addFormDataPart("token_id", String.valueOf(PreferencesUtils.getString(this, "tokenId")));
        builder.addFormDataPart("orderId", order.getId());
        builder.addFormDataPart("reason", reason);
        Request request = new Request.Builder().url("https://beta-api.shop.example/leapfrog-video/prod-api/after-sale/apply").post(builder.build()).build();
        OkhttpUtil.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    ProgressDialog.getInstance().dismiss();
                    ToastUtils.show(ShenQingShouHouActivity.this, "提交失败");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A thrown read or parse error and a null result both go into onFailure. That
                // dismisses the dialog and shows the failure toast instead of leaving the dialog
                // up.
                Success parsed = null;
                try {
                    parsed = JSONUtil.fromJson(response.body().string(), Success.class);
                } catch (IOException | RuntimeException e) {
                    parsed = null;
                }
                if (parsed == null) {
                    onFailure(call, new IOException("unreadable response"));
                    return;
                }
                // Copied into a final local so the lambda can capture it.
                final Success success = parsed;
                runOnUiThread(() -> answer(success));
            }
        });
    }

    /**
     * Runs on the main thread. Only when answered accepts the ret does it post SH_SUCCESS, open
     * the list and close this form. Otherwise answered has already shown the message, and the form
     * stays open for another try.
     */
    private void answer(Success success) {
        ProgressDialog.getInstance().dismiss();
        if (ShouHouActivity.answered(this, success.getRet(), success.getMsg())) {
            ToastUtils.show(this, "提交成功");
            EventBus.getDefault().post(new MessageEvent(EventType.SH_SUCCESS));
            startActivity(new Intent(this, ShouHouActivity.class));
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the form without sending.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
