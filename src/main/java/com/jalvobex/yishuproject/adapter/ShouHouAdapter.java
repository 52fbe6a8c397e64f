/*
 * Binds after-sale records to rows, taking image, name, price, points and quantity from the first
 * sub-order of each record's order only. A status of "0" shows an in-progress label and reveals
 * the quxiaoshouhou button, "-2" shows a cancelled label, and any other value shows a completed
 * label. The sub-order's purchase type, 1, 2 or 3, decides which price and point views are
 * visible. An empty sub-order list makes get(0) throw, and the catch turns that into a toast after
 * the image view has been fetched.
 */
package com.jalvobex.yishuproject.adapter;

import android.view.View;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.AfterSaleBean;
import com.jalvobex.yishuproject.bean.SubOrderBean;

import java.util.List;

public class ShouHouAdapter extends BaseQuickAdapter<AfterSaleBean, BaseViewHolder> {

    /**
     * Reassigned on each bind to the current row's image view.
     */
    private RoundedImageView view2;

    public ShouHouAdapter(int layoutResId, List<AfterSaleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleBean item) {
        try {
            view2 = helper.getView(R.id.pic);
            // Only the first sub-order is used, even when the order holds several.
            SubOrderBean subOrderBean = item.getOrder().getSubOrderList().get(0);
            Glide.with(mContext)
                    .load(item.getOrder().getSubOrderList().get(0).getGoodsImageUrl())
                    .placeholder(R.mipmap.remensaishi_bg)
                    .into(view2);
            helper.setText(R.id.dingdanhao, "订单号");
            // Hidden first so that a recycled row does not keep the button; only status "0" shows
            // it again.
            helper.setVisible(R.id.quxiaoshouhou, false);
            // equals is called on the status, so a null status throws, and the catch shows that as
            // a toast.
            if (item.getStatusId().equals("0")) {
                helper.setText(R.id.tv_style, "售后处理中");
                helper.setVisible(R.id.quxiaoshouhou, true);
            } else if (item.getStatusId().equals("-2")) {
                helper.setText(R.id.tv_style, "已取消");
            } else {
                helper.setText(R.id.tv_style, "处理完成");
            }

            helper.setText(R.id.goodName, subOrderBean.getGoodsName());
            double type = subOrderBean.getWaysPurchasing();
            // The cast truncates, so a value of 2.0 and a value of 2.7 both select type 2.
            if ((int) type == 1) {
                helper.getView(R.id.jia).setVisibility(View.GONE);
                helper.getView(R.id.danjia).setVisibility(View.VISIBLE);

                helper.getView(R.id.jifen).setVisibility(View.GONE);

                helper.getView(R.id.jifen_biaozhi).setVisibility(View.GONE);
                helper.getView(R.id.danjia_biaozhi).setVisibility(View.VISIBLE);
                helper.setText(R.id.danjia, item.getOrder().getSubOrderList().get(0).getGoodsPrice());

            } else if ((int) type == 2) {
                helper.getView(R.id.jia).setVisibility(View.GONE);
                helper.getView(R.id.danjia).setVisibility(View.GONE);

                helper.getView(R.id.jifen).setVisibility(View.VISIBLE);

                helper.getView(R.id.jifen_biaozhi).setVisibility(View.VISIBLE);
                helper.getView(R.id.danjia_biaozhi).setVisibility(View.GONE);
                helper.setText(R.id.jifen, item.getOrder().getSubOrderList().get(0).getGoodsIntegra() + "");
            } else if ((int) type == 3) {
                helper.getView(R.id.jia).setVisibility(View.VISIBLE);
                helper.getView(R.id.danjia).setVisibility(View.VISIBLE);
                helper.getView(R.id.jifen).setVisibility(View.VISIBLE);
                helper.getView(R.id.jifen_biaozhi).setVisibility(View.VISIBLE);
                helper.getView(R.id.danjia_biaozhi).setVisibility(View.VISIBLE);

                helper.setText(R.id.jifen, item.getOrder().getSubOrderList().get(0).getGoodsIntegra() + "");
                helper.setText(R.id.danjia, item.getOrder().getSubOrderList().get(0).getGoodsPrice());
            }

            // A quantity of 3 shows as "x3".
            helper.setText(R.id.count, "x" + subOrderBean.getGoodsNum());
            helper.setText(R.id.dingdanhao_text, item.getOrder().getOrderNum());
            // The cancel button's taps go to the adapter's child-click listener with the row
            // position.
            helper.addOnClickListener(R.id.quxiaoshouhou);
        } catch (Exception e) {
            ToastUtils.show(mContext, e.toString());
        }
    }
}
