/*
 * Binds goods to grid cells: the name, a price area chosen by purchase type, a market price line
 * in yuanjia, and a square picture sized to about half the screen width. getWaysPurchasing picks
 * the visible views. Type 1 shows jiage with a yuan sign. Type 2 shows jifen with its title. Any
 * other value shows price, points and both titles together. The market line is struck through only
 * when no market price source is given. Any exception during binding is shown as a toast.
 */
package com.jalvobex.yishuproject.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.aliyun.svideo.common.utils.DensityUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.GoodsBean;

import java.util.List;

public class ReMenShangPinAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    /**
     * Holds the yuanjia view of the row being bound. It is overwritten on every convert call, so
     * it only refers to the current row within that call.
     */
    private TextView view1;

    public ReMenShangPinAdapter(int layoutResId, List<GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        try {
            helper.setText(R.id.goods_name, item.getGoodsName());
            view1 = helper.getView(R.id.yuanjia);
            //如果类型为1 表示现金购买
            if (item.getWaysPurchasing() == 1) {
                helper.getView(R.id.yuanjia).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_jia).setVisibility(View.GONE);
                //价格
                helper.getView(R.id.jiage_title).setVisibility(View.GONE);
                helper.getView(R.id.jiage).setVisibility(View.VISIBLE);
                //积分
                helper.getView(R.id.jifen_title).setVisibility(View.GONE);
                helper.getView(R.id.jifen).setVisibility(View.GONE);
                // Only this branch adds the yuan sign; the fallback branch below writes the price
                // text as it comes.
                helper.setText(R.id.jiage, "￥" + item.getGoodsPrice());
            } else if (item.getWaysPurchasing() == 2) {//类型为2 表示积分购买
                helper.getView(R.id.yuanjia).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_jia).setVisibility(View.GONE);
                //价格
                helper.getView(R.id.jiage_title).setVisibility(View.GONE);
                helper.getView(R.id.jiage).setVisibility(View.GONE);
                //积分
                helper.getView(R.id.jifen_title).setVisibility(View.VISIBLE);
                helper.getView(R.id.jifen).setVisibility(View.VISIBLE);
                // The points value is turned into text by concatenation, so a value of 50 shows as
                // "50".
                helper.setText(R.id.jifen, item.getGoodsIntegral() + "");
            } else {
                helper.getView(R.id.tv_jia).setVisibility(View.VISIBLE);
                //价格
                helper.getView(R.id.jiage_title).setVisibility(View.VISIBLE);
                helper.getView(R.id.jiage).setVisibility(View.VISIBLE);
                //积分
                helper.getView(R.id.jifen_title).setVisibility(View.VISIBLE);
                helper.getView(R.id.jifen).setVisibility(View.VISIBLE);
                //原价
                helper.getView(R.id.yuanjia).setVisibility(View.VISIBLE);

                // The price is set without a currency sign here, while points are converted to
                // text as in type 2.
                helper.setText(R.id.jiage, item.getGoodsPrice());
                helper.setText(R.id.jifen, item.getGoodsIntegral() + "");
            }

            //判断是否有市场价来源
            if (!TextUtils.isEmpty(item.getMarketPriceSource())) {
                //有来源则显示来源和市场价，去掉中间横线
                if (TextUtils.isEmpty(item.getMarketPrice())) {
                    // A null or empty market price falls back to a zero amount, still preceded by
                    // the source text.
                    view1.setText(item.getMarketPriceSource() + "￥0.00");
                } else {
                    view1.setText(item.getMarketPriceSource() + "￥" + item.getMarketPrice());
                }
                view1.setPaintFlags(view1.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                //没有来源则只显示市场价
                if (TextUtils.isEmpty(item.getMarketPrice())) {
                    view1.setText("￥0.00");
                } else {
                    view1.setText("￥" + item.getMarketPrice());
                }
                // The OR keeps the view's other paint flags and only adds the strike-through bit.
                view1.setPaintFlags(view1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            }
            // Width example: on a 1080 px screen at density 3, 1080 / 2 = 540 and dip2px of 15
            // gives 45, so width is 495 px.
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            //获取屏幕宽度
            int mScreenWidth = dm.widthPixels;
            //定义宽度
            int width = (mScreenWidth / 2) - DensityUtils.dip2px(mContext, 15);
            RoundedImageView view = helper.getView(R.id.pic);
            // override makes Glide decode at that square size, for example 495 x 495, whatever the
            // view's measured size is.
            Glide.with(mContext)
                    .load(item.getImgBigUrl())
                    .override(width, width)
                    .placeholder(R.mipmap.batch_default_icon)
                    .into(view);
        } catch (Exception e) {
            ToastUtils.show(mContext, e.toString());
        }
    }
}
