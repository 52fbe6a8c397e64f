/*
 * Shows one after-sale request in detail. init takes the AfterSaleBean from the intent and reuses
 * ShenQingShouHouActivity.showGoods for the goods row. It then fills totals, payment method and
 * dates from the bean's order and sets the status area. The purchase way of the first sub-order
 * picks the wording of both the total and the payment method. Cancelling goes through
 * ShouHouActivity.cancel, and this screen closes when the resulting CANNCEL_AFTER_SALE event
 * arrives rather than on the call itself.
 */
package com.jalvobex.yishuproject.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.base.BaseActivity;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.AfterSaleBean;
import com.jalvobex.yishuproject.bean.OrderBean;
import com.jalvobex.yishuproject.bean.SubOrderBean;
import com.jalvobex.yishuproject.utils.EventType;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 售后反馈 of the request in extra afterSale: its state and result, the order's goods, payment and
 * dates; the order number can be copied, and a request in progress cancelled.
 */
public class ShouHouFanKuiActivity extends BaseActivity {
    Toolbar mToolbar;
    TextView mZhuangtai;
    ImageView mZhuangtaiPic;
    LinearLayout mHeader;
    RoundedImageView mDingdanPic;
    TextView mDingdanName;
    TextView mBiaozhi;
    TextView mDanjia;
    TextView mJifen;
    TextView mJifenBiaozhi;
    TextView mCount;
    RelativeLayout mDingdanContent;
    View mLine;
    TextView mTotalcount;
    TextView mHeji;
    TextView mZongjia;
    LinearLayout mJiesuan;
    RelativeLayout mShangpin;
    TextView mTitle;
    TextView mZhifufangshi;
    TextView mZhifufangshiText;
    TextView mDingdanbianhao;
    TextView mDingdanbianhaoText;
    TextView mFukuanshijian;
    TextView mFukuanshijianText;
    TextView mFahuoshijian;
    TextView mFahuoshijianText;
    Button mFuzhi;
    RelativeLayout mDingdanxinxi;
    LinearLayout ll_result;
    TextView tv_result;
    TextView tv_time;
    TextView jia;
    Button quxiaoshouhou;

    /**
     * Set once in init; fuzhi and quxiaoshouhou both read it.
     */
    private AfterSaleBean afterSale;

    @Override
    public int setLayout() {
        return R.layout.activity_shou_hou_fan_kui;
    }

    @Override
    public void init() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Paired with the unregister in onDestroy; while registered, any CANNCEL_AFTER_SALE closes
        // this screen.
        EventBus.getDefault().register(this);
        afterSale = (AfterSaleBean) getIntent().getSerializableExtra("afterSale");
        OrderBean order = afterSale.getOrder();
        // The order number goes into the order-info row's text field rather than a header.
        ShenQingShouHouActivity.showGoods(order, mDingdanbianhaoText, mDingdanPic, mDingdanName, mBiaozhi, mDanjia, jia, mJifen,
                mJifenBiaozhi, mCount);
        SubOrderBean goods = order.getSubOrderList().get(0);
        int way = (int) goods.getWaysPurchasing();
        mTotalcount.setText("共" + goods.getGoodsNum() + "件商品");
        // Worked example: way 3 with integral 100 and price 20 reads 100积分+20元. Way 1 shows only
        // the price after ￥, and way 2 only the points. Any way other than 1 or 2 falls to the
        // combined form.
        mZongjia.setText(way == 1 ? "￥" + order.getOrderPrice() : way == 2 ? order.getOrderIntegral() + "积分"
                : order.getOrderIntegral() + "积分+" + order.getOrderPrice() + "元");
        mZhifufangshiText.setText(way == 1 ? "现金支付" : way == 2 ? "积分兑换" : "积分+现金");
        // Null dates show a placeholder instead of an empty field.
        mFukuanshijianText.setText(order.getPayDate() == null ? "未付款" : order.getPayDate());
        mFahuoshijianText.setText(order.getDeliverDate() == null ? "未发货" : order.getDeliverDate());
        String status = afterSale.getStatusId();
        // Status "0" is the only open state: it shows the cancel button and hides the result
        // block. "-2" shows the cancelled wording in both places. Any other value counts as
        // finished and shows the server's result text.
        boolean open = "0".equals(status);
        mZhuangtai.setText(open ? "售后处理中" : "-2".equals(status) ? "已取消" : "处理完成");
        quxiaoshouhou.setVisibility(open ? View.VISIBLE : View.GONE);
        ll_result.setVisibility(open ? View.GONE : View.VISIBLE);
        tv_result.setText("-2".equals(status) ? "售后申请已取消" : afterSale.getResult());
        tv_time.setText(afterSale.getDealDate());
    }

    void fuzhi() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies the order number under the label orderNum, then confirms with a toast.
        clipboard.setPrimaryClip(ClipData.newPlainText("orderNum", afterSale.getOrder().getOrderNum()));
        ToastUtils.show(this, "订单编号已复制");
    }

    void quxiaoshouhou() {
        // No local change is made here; a successful cancel comes back as the event handled below.
        ShouHouActivity.cancel(this, afterSale);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Finishes on any cancel event, not only one for this request.
        if (event.getMessage().equals(EventType.CANNCEL_AFTER_SALE)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
