/*
 * Binds one order per row: the first sub-order supplies the picture, goods name and quantity, and
 * its purchase mode decides whether a cash price, a points price or both are shown. The status
 * label and the logistics, review and after-sales buttons depend on both the order status and the
 * tab label given at construction. The three buttons are registered as child-click targets, so the
 * host's item-child click listener receives their taps. Any exception during binding is shown as a
 * toast instead of propagating.
 */
package com.jalvobex.yishuproject.adapter;

import android.view.View;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.OrderBean;
import com.jalvobex.yishuproject.bean.SubOrderBean;

import java.util.List;

public class DingDanAdapter extends BaseQuickAdapter<OrderBean,BaseViewHolder> {

    /**
     * Tab label fixed at construction. It is compared with "全部", "待发货", "待收货" and "待评价" to pick
     * which status rules apply, and any other value sets no status label or buttons. A null value
     * throws on the first order with sub-orders and ends in the toast.
     */
    private String leixing;
    /**
     * Reassigned to the row's image view on every bind; it only carries the view from getView to
     * Glide within one call.
     */
    private RoundedImageView pic;
    public DingDanAdapter(int layoutResId, List<OrderBean> data,String leixing) {
        super(layoutResId, data);
        this.leixing = leixing;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        try {
            // Only the first sub-order is shown. An empty list clears the row's goods, price and
            // status fields; a null list throws and ends in the toast.
            if (item.getSubOrderList().size()!=0){
                SubOrderBean subOrderBean = item.getSubOrderList().get(0);
                pic = helper.getView(R.id.dingdan_pic);
                // Glide cancels any earlier request on the same reused view, so an image still
                // loading for a previous row does not land in this one.
                Glide.with(mContext).load(item.getSubOrderList().get(0).getGoodsImageUrl())
                        .placeholder(R.mipmap.remensaishi_bg)
                        .into(pic);
                helper.setText(R.id.dingdan_name,item.getSubOrderList().get(0).getGoodsName());
                helper.setText(R.id.dingdanhao,"订单号:"+item.getOrderNum());
                helper.setText(R.id.count,"x"+item.getSubOrderList().get(0).getGoodsNum());
                // Both the quantity and the total count come from the first sub-order's goods
                // number, so 3 gives "x3" and "共3件商品", and other sub-orders add nothing to the
                // total.
                helper.setText(R.id.totalcount,"共"+item.getSubOrderList().get(0).getGoodsNum()+"件商品");
                // The purchase mode is narrowed to int and matched against 1 (unit price with a
                // "￥" total), 2 (points only) and 3 (points plus cash, with the jia view joining
                // them); any other mode sets no price views and no total.
                int waysPurchasing = (int) subOrderBean.getWaysPurchasing();
                if (waysPurchasing==1){
                    helper.getView(R.id.jia).setVisibility(View.GONE);
                    helper.getView(R.id.biaozhi).setVisibility(View.VISIBLE);
                    helper.getView(R.id.danjia).setVisibility(View.VISIBLE);
                    helper.getView(R.id.jifen).setVisibility(View.GONE);
                    helper.getView(R.id.jifen_biaozhi).setVisibility(View.GONE);
                    helper.setText(R.id.danjia,item.getSubOrderList().get(0).getGoodsPrice());
                    helper.setText(R.id.zongjia,"￥"+item.getOrderPrice());
                }else if (waysPurchasing==2){
                    helper.getView(R.id.jia).setVisibility(View.GONE);
                    helper.getView(R.id.biaozhi).setVisibility(View.GONE);
                    helper.getView(R.id.danjia).setVisibility(View.GONE);
                    helper.getView(R.id.jifen).setVisibility(View.VISIBLE);
                    helper.getView(R.id.jifen_biaozhi).setVisibility(View.VISIBLE);
                    // The empty-string prefix turns the points value into text, so it is displayed
                    // rather than passed to an int overload of setText that reads a resource id.
                    helper.setText(R.id.jifen,""+item.getSubOrderList().get(0).getGoodsIntegra());
                    helper.setText(R.id.zongjia,item.getOrderIntegral()+"积分");
                }else if (waysPurchasing==3){
                    helper.getView(R.id.jia).setVisibility(View.VISIBLE);
                    helper.getView(R.id.biaozhi).setVisibility(View.VISIBLE);
                    helper.getView(R.id.danjia).setVisibility(View.VISIBLE);
                    helper.getView(R.id.jifen).setVisibility(View.VISIBLE);
                    helper.getView(R.id.jifen_biaozhi).setVisibility(View.VISIBLE);
                    helper.setText(R.id.danjia,item.getSubOrderList().get(0).getGoodsPrice());
                    helper.setText(R.id.jifen,""+item.getSubOrderList().get(0).getGoodsIntegra());
                    // Mode 3 joins both totals, e.g. 100 points and a price of 20 give
                    // "100积分+20元".
                    helper.setText(R.id.zongjia,item.getOrderIntegral()+"积分+"+item.getOrderPrice()+"元");
                }
                // Under "全部" each known status gets its own label and button set. The filtered
                // tabs handle only the statuses that belong to them and set nothing for other
                // statuses.
                if (leixing.equals("全部")){
                    if (item.getOrderStatus() ==10){
                        helper.setText(R.id.tv_style, "待发货");
                        helper.getView(R.id.pingjia2).setVisibility(View.GONE);
                        helper.getView(R.id.shouhou).setVisibility(View.VISIBLE);
                        helper.getView(R.id.wuliu).setVisibility(View.GONE);
                    }
                    // This chain runs after the separate status-10 check. Since 10 matches none of
                    // its values, each status reaches at most one branch, and only -10, 1, 10, 20,
                    // 30, 40 and 60 set anything.
                    if (item.getOrderStatus() == -10){
                        helper.getView(R.id.pingjia2).setVisibility(View.GONE);
                        helper.getView(R.id.shouhou).setVisibility(View.GONE);
                        helper.getView(R.id.wuliu).setVisibility(View.GONE);
                        helper.setText(R.id.tv_style, "已取消");
                    } else if (item.getOrderStatus() == 1) {
                        helper.getView(R.id.wuliu).setVisibility(View.GONE);
                        helper.getView(R.id.pingjia2).setVisibility(View.GONE);
                        helper.getView(R.id.shouhou).setVisibility(View.GONE);
                        helper.setText(R.id.tv_style, "待付款");
                    }else if (item.getOrderStatus() == 20){
                        helper.getView(R.id.wuliu).setVisibility(View.VISIBLE);
                        helper.getView(R.id.pingjia2).setVisibility(View.GONE);
                        helper.getView(R.id.shouhou).setVisibility(View.GONE);
                        helper.setText(R.id.tv_style, "待收货");
                    }else if (item.getOrderStatus() == 30){
                        // Received orders show the review button only while getIsEvaluate() is -1;
                        // any other value hides it, while after-sales stays visible.
                        if (item.getIsEvaluate()==-1){
                            helper.getView(R.id.pingjia2).setVisibility(View.VISIBLE);
                        }else{
                            helper.getView(R.id.pingjia2).setVisibility(View.GONE);
                        }
                        helper.getView(R.id.wuliu).setVisibility(View.GONE);
                        helper.getView(R.id.shouhou).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_style, "已收货");
                    }else if (item.getOrderStatus() == 40){
                        helper.getView(R.id.wuliu).setVisibility(View.GONE);
                        if (item.getIsEvaluate()==-1){
                            helper.getView(R.id.pingjia2).setVisibility(View.VISIBLE);
                        }else{
                            helper.getView(R.id.pingjia2).setVisibility(View.GONE);
                        }
                        helper.getView(R.id.shouhou).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_style, "已完成");
                    }else if (item.getOrderStatus() == 60){
                        helper.getView(R.id.wuliu).setVisibility(View.GONE);
                        helper.getView(R.id.pingjia2).setVisibility(View.GONE);
                        helper.getView(R.id.shouhou).setVisibility(View.GONE);
                        helper.setText(R.id.tv_style, "售后处理中");
                    }
                }else if (leixing.equals("待发货")){
                    if (item.getOrderStatus() ==10){
                        helper.getView(R.id.pingjia2).setVisibility(View.GONE);
                        helper.getView(R.id.shouhou).setVisibility(View.VISIBLE);
                        helper.getView(R.id.wuliu).setVisibility(View.GONE);
                        helper.setText(R.id.tv_style, "待发货");
                    }
                }else if (leixing.equals("待收货")){
                    if (item.getOrderStatus() ==20){
                        helper.getView(R.id.wuliu).setVisibility(View.VISIBLE);
                        helper.getView(R.id.pingjia2).setVisibility(View.GONE);
                        helper.getView(R.id.shouhou).setVisibility(View.GONE);
                        helper.setText(R.id.tv_style, "待收货");
                    }
                }else if (leixing.equals("待评价")){
                    // Statuses 30 and 40 both count as received here and share the label "已收货",
                    // whereas the "全部" tab labels 40 separately.
                    if (item.getOrderStatus() ==30||item.getOrderStatus() ==40){
                        if (item.getIsEvaluate()==-1){
                            helper.getView(R.id.pingjia2).setVisibility(View.VISIBLE);
                        }else{
                            helper.getView(R.id.pingjia2).setVisibility(View.GONE);
                        }
                        helper.getView(R.id.shouhou).setVisibility(View.VISIBLE);
                        helper.getView(R.id.wuliu).setVisibility(View.GONE);
                        helper.setText(R.id.tv_style, "已收货");
                    }
                }
            }else{
                // The placeholder drawable itself becomes the image and the order number is still
                // shown; the price-mode and action-button visibilities are not changed here.
                pic = helper.getView(R.id.dingdan_pic);
                Glide.with(mContext).load(R.mipmap.remensaishi_bg).into(pic);
                helper.setText(R.id.dingdan_name,"");
                helper.setText(R.id.dingdanhao,"订单号:"+item.getOrderNum());
                helper.setText(R.id.count,"");
                helper.setText(R.id.totalcount,"");
                helper.setText(R.id.danjia,"");
                helper.setText(R.id.jifen,"");
                helper.setText(R.id.zongjia,"");
                helper.setText(R.id.tv_style,"");
            }

            // Registered after either branch, so the buttons remain child-click targets even on
            // rows without sub-orders; the host tells them apart by view id.
            helper.addOnClickListener(R.id.wuliu);
            helper.addOnClickListener(R.id.pingjia2);
            helper.addOnClickListener(R.id.shouhou);
        } catch (Exception e) {
            // Errors such as a null sub-order list or tab label appear only as a toast with the
            // exception text, and the row keeps whatever was set before the failure.
            ToastUtils.show(mContext,e.toString());
        }
    }
}
