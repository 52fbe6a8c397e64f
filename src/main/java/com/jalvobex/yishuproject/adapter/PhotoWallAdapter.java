/*
 * Binds each photo-wall group to a row that shows the group's time label above a horizontal strip
 * of that group's photos. On every bind, convert builds a new PhotoWallSubAdapter over the group's
 * attachment list and attaches it to the row's RecyclerView with a horizontal LinearLayoutManager.
 * It also registers an item click that opens PhotoViewActivity with the tapped index, the whole
 * group list and that photo's baby id. The Context passed to the constructor is shared by the
 * nested adapter and the activity launch, and binding errors become a toast.
 */
package com.jalvobex.yishuproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.activity.PhotoViewActivity;
import com.jalvobex.yishuproject.bean.PhotoWallGroupBean;

import java.io.Serializable;
import java.util.List;

public class PhotoWallAdapter extends BaseQuickAdapter<PhotoWallGroupBean, BaseViewHolder> {

    /**
     * Supplied by the owner and used both to build the nested adapter and to start
     * PhotoViewActivity.
     */
    private Context context;

    public PhotoWallAdapter(int layoutResId, List<PhotoWallGroupBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PhotoWallGroupBean item) {
        try {
            helper.setText(R.id.tv_time, item.getTimelineGroupName());
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            // A new nested adapter and layout manager are created on each bind, so a recycled row
            // replaces the previous group's strip instead of updating it.
            PhotoWallSubAdapter mAdapter = new PhotoWallSubAdapter(R.layout.item_photo_wall_sub, item.getBabyAttachmentAppVOList(),context);
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // This runs later on a tap, outside convert, so the surrounding catch does not
                    // cover these lines.
                    Intent intent = new Intent(context, PhotoViewActivity.class);
                    // The index goes as a string, so the third photo is sent as "2". The list is
                    // cast to Serializable so that it can travel in the Intent.
                    intent.putExtra("pos", position + "");
                    intent.putExtra("showphoto", (Serializable) item.getBabyAttachmentAppVOList());
                    // position indexes the same list that the nested adapter displays, so it picks
                    // the tapped photo's entry.
                    intent.putExtra("babyId", item.getBabyAttachmentAppVOList().get(position).getBabyInfoId());
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            // mContext is the base adapter's own context, not the context field above.
            ToastUtils.show(mContext, e.toString());
        }
    }

}
