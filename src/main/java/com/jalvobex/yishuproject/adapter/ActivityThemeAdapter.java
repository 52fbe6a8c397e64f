/*
 * Binds each ActivityDataBean to a row that shows its catalog name and class logo. Tapping the
 * row's detail area logs an analytics event carrying the category name, then opens
 * MoreEventsActivity for that item's competition class. Any exception thrown while binding is
 * shown as a toast instead of being thrown.
 */
package com.jalvobex.yishuproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aliyun.svideo.base.utils.UMUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.activity.MoreEventsActivity;
import com.jalvobex.yishuproject.bean.ActivityDataBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityThemeAdapter extends BaseQuickAdapter<ActivityDataBean, BaseViewHolder> {

    private List<ActivityDataBean> datas;
    /**
     * Used to log the analytics event and to start the activity; image loading uses the base
     * adapter's mContext instead.
     */
    private Context context;

    public ActivityThemeAdapter(int layoutResId, List<ActivityDataBean> data, Context context) {
        super(layoutResId, data);
        this.datas = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActivityDataBean item) {
        try {
            ImageView iv_pic = helper.getView(R.id.iv_pic);
            helper.setText(R.id.tv_txt, item.getCatalogName());

            // The placeholder shows while the logo loads, and remensaishi_bg replaces it if the
            // load fails.
            Glide.with(mContext).load(item.getMatchClassLogoUrl()).placeholder(R.mipmap.batch_default_icon).error(R.mipmap.remensaishi_bg).into(iv_pic);

            LinearLayout ll_detail = helper.getView(R.id.ll_detail);
            // Set again on every bind, so a recycled row always opens the item it currently shows;
            // item is final so the listener can capture it.
            ll_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Map<String, String> map = new HashMap<>();
                    map.put(UMUtils.category_name, item.getCatalogName());

                    MobclickAgent.onEvent(context, UMUtils.PROJECT_LIST_SHOW_MORE_CLICK, map);

                    Intent intent = new Intent(context, MoreEventsActivity.class);
                    // Both extras come from the bound item, under the keys "competitionClassId"
                    // and "catalogName".
                    intent.putExtra("competitionClassId", item.getCompetitionClassId());
                    intent.putExtra("catalogName", item.getCatalogName());
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            ToastUtils.show(mContext, e.toString());
        }
    }
}
