/*
 * Shows a list of certificates, each with a title, a date formatted as year, month and day, and an
 * image. The adapter owns the list reference passed to its constructor, and addData appends to
 * that list. Row clicks are forwarded by position to an OnItemClick set through setOnItemClick.
 */
package com.jalvobex.yishuproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.DateTimeUtils;
import com.bumptech.glide.Glide;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.CertificateBean;
import com.jalvobex.yishuproject.interf.OnItemClick;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyCertificateAdapter extends RecyclerView.Adapter<MyCertificateAdapter.MyCertificateHolder>  {
    private LayoutInflater mLayoutInflater;
    private List<CertificateBean> mData;
    /**
     * Stays null until setOnItemClick is called; clicks are ignored while it is null.
     */
    private OnItemClick onItemClick;
    public void setOnItemClick(OnItemClick click){
        this.onItemClick=click;
    }
    private Context mContext;
    public MyCertificateAdapter(Context context, List<CertificateBean> data) {
        mLayoutInflater=LayoutInflater.from(context);
        mContext=context;
        mData=data;
    }

    /**
     * Appends to the list given to the constructor, so that list must be non-null and support
     * addAll. The whole list is then redrawn.
     */
    public void addData(List<CertificateBean> certificateBeans){
        mData.addAll(certificateBeans);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyCertificateHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyCertificateHolder(mLayoutInflater.inflate(R.layout.item_my_certificate, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyCertificateHolder myCertificateHolder, int i) {
        // The position captured here is the one passed to clickItem, so it reflects the position
        // at bind time.
        final int position = i;
        final CertificateBean certificateBean=mData.get(i);
        myCertificateHolder.tv_title.setText(certificateBean.getHonoraryTitle());
        // DateTimeUtils.StrToDate parses the certification date string, and the result is fed to a
        // Calendar to split it into parts.
        Date date=DateTimeUtils.StrToDate(certificateBean.getObtainCertificationDate());
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        int year=calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added; a March date gives 2 and is shown as 3.
        int month=calendar.get(Calendar.MONTH)+1;
        int day=calendar.get(Calendar.DATE);
        myCertificateHolder.tv_date.setText("获取时间："+year+"年"+month+"月"+day+"日");
        myCertificateHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick!=null){
                    onItemClick.clickItem(position);
                }
            }
        });
        // Template types 5 and 6 load the certificate's own picture URL. Every other type shows
        // the bundled default certificate image.
        if (certificateBean.getTemplateType()==5||certificateBean.getTemplateType()==6){
            Glide.with(mContext)
                    .load(certificateBean.getCertificatePictureUrl())
                    .placeholder(null)
                    .into(myCertificateHolder.iv_content);
        }else {
            Glide.with(mContext)
                    .load(Integer.valueOf(R.mipmap.default_certificate_img))
                    .placeholder(null)
                    .into(myCertificateHolder.iv_content);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    class MyCertificateHolder extends RecyclerView.ViewHolder  {
        TextView tv_title,
         tv_date;
        LinearLayout ll_item;
        ImageView iv_content;
        public MyCertificateHolder(View view) {
            super(view);
            // itemView is the view passed to super, so these lookups search the inflated row.
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_date = itemView.findViewById(R.id.tv_date);
            ll_item=itemView.findViewById(R.id.ll_item);
            iv_content=itemView.findViewById(R.id.iv_content);
        }
    }
}
