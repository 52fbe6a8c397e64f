/*
 * Shows PhotoWallGroupBean groups, each as a row holding the group's timeline name and a
 * horizontal nested RecyclerView of its video covers. Each cover is drawn by VideoWallSubAdapter.
 * Tapping a cover starts MengWaVideoActivity with a bundle that carries the tapped index, the
 * group's full video list and that video's baby id.
 */
package com.jalvobex.yishuproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.activity.MengWaVideoActivity;
import com.jalvobex.yishuproject.bean.PhotoWallGroupBean;

import java.io.Serializable;
import java.util.List;

public class VideoWallAdapter extends BaseQuickAdapter<PhotoWallGroupBean, BaseViewHolder> {

    private Context context;

    public VideoWallAdapter(int layoutResId, @Nullable List<PhotoWallGroupBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoWallGroupBean item) {
        try {
            helper.setText(R.id.tv_time, item.getTimelineGroupName());
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            // A new sub-adapter and layout manager are created on every bind. A recycled row
            // therefore always shows the list of the group it is now bound to.
            VideoWallSubAdapter adapter = new VideoWallSubAdapter(R.layout.item_video_wall_sub, item.getVideoList(), context);
            LinearLayoutManager galleryLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(galleryLayoutManager);
            recyclerView.setAdapter(adapter);

            //adapter设置item的点击事件
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Everything is packed into one Bundle stored under "bundleData". For example,
                    // tapping the third cover puts position 2 and videoList.get(2).getBabyInfoId()
                    // as "babyId". The video list is cast to Serializable, so its runtime type
                    // must implement Serializable, or the cast throws and the catch below shows a
                    // toast.
                    Intent intent = new Intent(context, MengWaVideoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putSerializable("videoList", (Serializable) item.getVideoList());
                    bundle.putString("babyId", item.getVideoList().get(position).getBabyInfoId());
                    intent.putExtra("bundleData", bundle);
                    context.startActivity(intent);
                }
            });
        }catch (Exception e){
            ToastUtils.show(mContext,e.toString());
        }
    }
}
