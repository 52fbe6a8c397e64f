/*
 * Plain RecyclerView adapter for a grid of video covers. Each bind sizes the cover to half the
 * screen width minus margins at a 9:16 portrait ratio, then loads the cover and sets the like icon
 * and vote count. A tap on the row passes its position to the OnItemClick callback. addData
 * appends items and redraws all rows.
 */
package com.jalvobex.yishuproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.VideoListBean;
import com.jalvobex.yishuproject.interf.OnItemClick;

import java.util.List;

public class HisVideoAdapter extends RecyclerView.Adapter<HisVideoAdapter.HisVideoHolder> {


    private LayoutInflater mLayoutInflater;
    /**
     * Held by reference from the constructor. addData appends into it, so it must not be null
     * there, while getItemCount treats null as empty.
     */
    private List<VideoListBean> mData;
    private Context mContext;
    private int currentPosition;
    private OnItemClick onItemClick;
    /**
     * Must be called before any row is tapped, since the click handler calls the callback without
     * a null check.
     */
    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick=onItemClick;
    }
    public void addData(List<VideoListBean> addlist){
        mData.addAll(addlist);
        notifyDataSetChanged();
    }

    public HisVideoAdapter(Context context, List<VideoListBean> mData) {
        mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public HisVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HisVideoHolder(mLayoutInflater.inflate(R.layout.item_tade_shipin, parent, false));
    }

    @Override
    public void onBindViewHolder(HisVideoHolder holder, final int position) {
        VideoListBean resultsBean = mData.get(position);

        ViewGroup.LayoutParams para = holder.pic.getLayoutParams();
        // 设置展示区域
        float width = (ScreenUtils.getScreenWidth() -SizeUtils.dp2px(mContext, 40.0F)) / 2;
        // Example: on a 1080 px screen where 40 dp is 120 px, the width is (1080 - 120) / 2 = 480
        // px, and dividing by 9/16 gives a height of 853 px after the int cast.
        para.width = (int) (width);
        float heightScale = (float) 9 / 16;
        para.height = (int) (para.width / heightScale);
        holder.pic.setLayoutParams(para);

        // RGB_565 uses half the memory per pixel of ARGB_8888 but has no alpha channel.
        Glide.with(mContext).load(resultsBean.getVideoCoverImgUrl())
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.mipmap.remensaishi_bg)
                .into(holder.pic);
        // Only 1 and -1 choose an icon; any other value keeps the icon from the view's previous
        // bind.
        if (resultsBean.getThumbs()==1){
            holder.like_pic.setImageResource(R.mipmap.guzhang_red);
        }else if (resultsBean.getThumbs()==-1){
            holder.like_pic.setImageResource(R.mipmap.guzhang_white);
        }
        holder.piaoshu.setText(""+resultsBean.getThumbsNum());
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed on; addData redraws every row, so
                // appended items rebind with current positions.
                onItemClick.clickItem(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class HisVideoHolder extends RecyclerView.ViewHolder {
        ImageView like_pic;
        RoundedImageView pic;
        TextView piaoshu;
        RelativeLayout rl_item;
        public HisVideoHolder(@NonNull View itemView) {
            super(itemView);
            like_pic=itemView.findViewById(R.id.like_pic);
            pic=itemView.findViewById(R.id.pic);
            piaoshu=itemView.findViewById(R.id.piaoshu);
            rl_item=itemView.findViewById(R.id.rl_item);
        }
    }
}
