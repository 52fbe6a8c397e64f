/*
 * Binds a two-level list of competitions: each group row shows a catalog's title and icons and a
 * link to its full list, and each sub-row shows one competition in one of two layouts. setData
 * supplies both the groups and the advert list, and the base adapter then asks this class to
 * create and bind group and sub-item holders. Group index 1 also shows a banner built from the
 * adverts, and clicking a banner page, a group's more link or a sub-row starts another activity
 * with values read from the same lists.
 */
package com.jalvobex.yishuproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.activity.MoreEventsActivity;
import com.jalvobex.yishuproject.activity.SaiShiXiangQingActivity;
import com.jalvobex.yishuproject.bean.ActivityDataBean;
import com.jalvobex.yishuproject.bean.CompetitionBean;
import com.jalvobex.yishuproject.bean.SingleAdvert;
import com.jalvobex.yishuproject.utils.AdverUtils;
import com.jalvobex.yishuproject.view.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Group rows use GroupItemViewHolder and sub-rows use SubItemViewHolder; all rows read from the
 * lists stored by setData.
 */
public class MatchAdapter extends SecondaryListAdapter<MatchAdapter.GroupItemViewHolder, MatchAdapter.SubItemViewHolder> {
    private Context context;
    /**
     * Starts empty and is replaced, not copied, by setData; bind methods index into it with the
     * positions they are given.
     */
    private List<ActivityDataBean> activityDataList = new ArrayList<>();
    /**
     * Stays null until setData is called and may be null afterwards, so the banner code checks for
     * null and for size before using it.
     */
    private List<SingleAdvert> singleAdvertList;

    public MatchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Both lists are stored by reference before notifyNewData is called with the groups. This
     * matters because group binding reads singleAdvertList, so the adverts must already be in
     * place when rows are bound.
     */
    public void setData(List<ActivityDataBean> datas,List<SingleAdvert> singleAdvertList){
        this.activityDataList = datas;
        this.singleAdvertList=singleAdvertList;
        notifyNewData(datas);
    }
    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        View itemview= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_group,parent ,false);
        GroupItemViewHolder viewHolder=new GroupItemViewHolder(itemview);
        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_sub, parent, false);
        SubItemViewHolder viewHolder=new SubItemViewHolder(itemview);
        return viewHolder;
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex) {
        GroupItemViewHolder groupItemViewHolder= (GroupItemViewHolder) holder;
        // groupItemIndex is used directly as an index into activityDataList.
        ActivityDataBean activityDataBean=activityDataList.get(groupItemIndex);
        groupItemViewHolder.tv_title.setText(activityDataBean.getCatalogName());

        Glide.with(context).load(activityDataBean.getMatchClassLogoUrl()).centerCrop().placeholder(R.mipmap.remensaishi_bg).into(groupItemViewHolder.iv_class_icon);
        // Passing null as the placeholder means nothing is shown while this icon loads.
        Glide.with(context).load(activityDataBean.getNewMatchInfoIconUrl()).centerCrop().placeholder(null).into(groupItemViewHolder.iv_news_icon);
        // A new listener is set on every bind and captures this bind's bean, so a recycled row
        // opens the list for the group it now shows.
        groupItemViewHolder.ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MatchAdapter.this.context, MoreEventsActivity.class);
                intent.putExtra("competitionClassId",activityDataBean.getCompetitionClassId());
                intent.putExtra("catalogName",activityDataBean.getCatalogName());
                context.startActivity(intent);
            }
        });
        // Only the group at index 1 can show the banner. Every other group hides it, which also
        // clears a banner left on a recycled holder.
        if (groupItemIndex==1){
            if (this.singleAdvertList != null && this.singleAdvertList.size() > 0) {
                groupItemViewHolder.iv_advert.setVisibility(View.VISIBLE);

           // URLs are collected in the same order as singleAdvertList, so banner page n shows
           // advert n and the click handler can look it up by that position.
           List<String> images=new ArrayList<>();
           for (int i=0;i< singleAdvertList.size();i++){
               images.add(singleAdvertList.get(i).getAdvertPicUrl());
           }
           showBanner(images,groupItemViewHolder.iv_advert);

            } else {
                groupItemViewHolder.iv_advert.setVisibility(View.GONE);
            }
        }else {
            groupItemViewHolder.iv_advert.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the loader, images, indicator placement and click handler on the banner, then starts
     * it. Any exception during setup is logged, and the group row is still bound.
     */
    private void showBanner(List<String> list,Banner mBanner) {
        try {
            mBanner.setImageLoader(new GlideImageLoader());//图片加载框架
            mBanner.setImages(list);
            mBanner.setIndicatorGravity(6);//指示器的位置
            /**
             * 监听事件
             */
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    try {
                        // A list emptied after the banner was built skips the lookup, and any
                        // other failure in the lookup or in adverClick is logged instead of
                        // thrown.
                        if (singleAdvertList.size() != 0) {
                            SingleAdvert singleAdvert = singleAdvertList.get(position);
                            AdverUtils.adverClick(context,singleAdvert);
                        }
                    } catch (Exception e) {
                        Log.e("error",e.getMessage());
                    }
                }
            });
            // Called last so the banner starts with the loader, images and listener set above.
            mBanner.start();
        } catch (Exception e) {
            Log.d("ex", e.toString());
        }

    }



    /**
     * Reads a field declared directly on the object's own class by reflection, opening access to
     * private fields first. getDeclaredField does not search superclasses, so an inherited field
     * also ends in the null return. The same null comes back for a missing field, for any
     * exception and for a field whose value is null.
     */
    public static Object getFieldValue(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (Exception e) {
        }

        return null;
    }


    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex, int subItemIndex) {
        MatchAdapter.SubItemViewHolder subItemViewHolder= (SubItemViewHolder) holder;
        // The group's display type chooses the layout: 1 shows the rl_type1 half and any other
        // value shows the rl_type2 half. Both halves live in the same holder, so each bind sets
        // the visibility of both.
        int type=activityDataList.get(groupItemIndex).getDisplayListType();
        // subItemIndex indexes the group's competition list, so that list must have an entry at
        // this index.
        CompetitionBean item=activityDataList.get(groupItemIndex).getCompetitionList().get(subItemIndex);
        // Any exception while binding shows a toast with the exception text instead of
        // propagating.
        try {
        if (type==1){
           subItemViewHolder.rl_type1.setVisibility(View.VISIBLE);
           subItemViewHolder.rl_type2.setVisibility(View.GONE);
            // A null or empty city name shows a fixed fallback text instead.
            if (item.getCityName()!=null&&!item.getCityName().equals("")){
                subItemViewHolder.chengshi.setText(item.getCityName());
            }else {
                subItemViewHolder.chengshi.setText("未知");
            }

            // Status 1 hides both status labels, 0 shows only yurezhong and -1 shows only yijiesu.
            // Any other value leaves both labels as they were.
            if (item.getCompActivtyStatus()==1){
                subItemViewHolder.yurezhong.setVisibility(View.GONE);
                subItemViewHolder.yijiesu.setVisibility(View.GONE);
            }else if (item.getCompActivtyStatus()==0){
                subItemViewHolder.yurezhong.setVisibility(View.VISIBLE);
                subItemViewHolder.yijiesu.setVisibility(View.GONE);
            }else if (item.getCompActivtyStatus()==-1){
                subItemViewHolder.yurezhong.setVisibility(View.GONE);
                subItemViewHolder.yijiesu.setVisibility(View.VISIBLE);
            }

            // Charge 1 shows the jiage group and the price text. Any other value shows mianfei and
            // leaves the price text untouched.
            if (item.getCharge() == 1) {
                subItemViewHolder.jiage.setVisibility(View.VISIBLE);
                subItemViewHolder.mianfei.setVisibility(View.GONE);
                subItemViewHolder.price.setText(item.getChargePrice());
            } else {
                subItemViewHolder.jiage.setVisibility(View.GONE);
                subItemViewHolder.mianfei.setVisibility(View.VISIBLE);
            }

            subItemViewHolder.name.setText(item.getTitle());
            Glide.with(context).load(item.getImgBigUrl()).centerCrop().placeholder(R.mipmap.remensaishi_bg).into(subItemViewHolder.pic);
            if (!TextUtils.isEmpty(item.getStartDate()) && !TextUtils.isEmpty(item.getEndDate())) {
               // Every dash becomes a dot, and the two dates are joined with "~". For example,
               // "x-y-z" and "u-v-w" show as "x.y.z~u.v.w". Both dates must be non-empty or the
               // text is cleared.
               String start=item.getStartDate().replace("-",".");
              String end=item.getEndDate().replace("-", ".");
                subItemViewHolder.time.setText(start + "~" + end);
            } else {
                subItemViewHolder.time.setText("");
            }


       }else {
           subItemViewHolder.rl_type1.setVisibility(View.GONE);
           subItemViewHolder.rl_type2.setVisibility(View.VISIBLE);
            // This branch repeats the checks of the first layout on the _type2 views, with the
            // same city fallback and the same status and charge rules.
            if (item.getCityName()!=null&&!item.getCityName().equals("")){
                subItemViewHolder.chengshi_type2.setText(item.getCityName());
            }else {
                subItemViewHolder.chengshi_type2.setText("未知");
            }
            if (item.getCompActivtyStatus()==1){
                subItemViewHolder.yurezhong_type2.setVisibility(View.GONE);
                subItemViewHolder.yijiesu_type2.setVisibility(View.GONE);
            }else if (item.getCompActivtyStatus()==0){
                subItemViewHolder.yurezhong_type2.setVisibility(View.VISIBLE);
                subItemViewHolder.yijiesu_type2.setVisibility(View.GONE);
            }else if (item.getCompActivtyStatus()==-1){
                subItemViewHolder.yurezhong_type2.setVisibility(View.GONE);
                subItemViewHolder.yijiesu_type2.setVisibility(View.VISIBLE);
            }

            if (item.getCharge() == 1) {
                subItemViewHolder.jiage_type2.setVisibility(View.VISIBLE);
                subItemViewHolder.mianfei_type2.setVisibility(View.GONE);
                subItemViewHolder.price_type2.setText(item.getChargePrice());
            } else {
                subItemViewHolder.jiage_type2.setVisibility(View.GONE);
                subItemViewHolder.mianfei_type2.setVisibility(View.VISIBLE);
            }

            subItemViewHolder.name_type2.setText(item.getTitle());
            Glide.with(context).load(item.getImgBigUrl()).centerCrop().placeholder(R.mipmap.remensaishi_bg).into(subItemViewHolder.pic_type2);
            // Uses the same date formatting as the first layout: dashes become dots, the two dates
            // are joined with "~", and the text is cleared unless both dates are non-empty.
            if (!TextUtils.isEmpty(item.getStartDate()) && !TextUtils.isEmpty(item.getEndDate())){
                String start=item.getStartDate().replace("-",".");
                String end=item.getEndDate().replace("-",".");
                subItemViewHolder.time_type2.setText(start+"~"+end);
            } else {
                subItemViewHolder.time_type2.setText("");
            }
        }
        }catch (Exception e){
            ToastUtils.show(context,e.toString());
        }
    }

    /**
     * Clicking a group row does nothing here; only the more link and the sub-rows react to clicks.
     */
    @Override
    public void onGroupItemClick(Boolean isExpand, GroupItemViewHolder holder, int groupItemIndex) {

    }

    /**
     * Looks up the clicked competition by group and sub index and passes its id, big image URL and
     * title as extras to the detail activity.
     */
    @Override
    public void onSubItemClick(MatchAdapter.SubItemViewHolder holder, int groupItemIndex, int subItemIndex) {
        Intent intent=new Intent(context,SaiShiXiangQingActivity.class);
        intent.putExtra("competitionId",activityDataList.get(groupItemIndex).getCompetitionList().get(subItemIndex).getId());
        intent.putExtra("bg_img",activityDataList.get(groupItemIndex).getCompetitionList().get(subItemIndex).getImgBigUrl());
        intent.putExtra("title",activityDataList.get(groupItemIndex).getCompetitionList().get(subItemIndex).getTitle());
        context.startActivity(intent);
    }

    /**
     * Holds the views of one group row, looked up once when the holder is created.
     */
    public static class GroupItemViewHolder extends RecyclerView.ViewHolder{
        TextView tv_title;
        LinearLayout ll_more;
        Banner iv_advert;
        ImageView iv_class_icon,iv_news_icon;
        public GroupItemViewHolder(View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.tv_title);
            ll_more=itemView.findViewById(R.id.ll_more);
            iv_advert=itemView.findViewById(R.id.iv_advert);
            iv_class_icon=itemView.findViewById(R.id.iv_class_icon);
            iv_news_icon=itemView.findViewById(R.id.iv_news_icon);
        }
    }

    /**
     * Holds both sub-row layouts at once. The first set of views belongs to rl_type1 and the
     * _type2 set to rl_type2, and onSubItemBindViewHolder shows exactly one of the two.
     */
    public static class SubItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_type1;
        RoundedImageView pic;
        TextView time, name, chengshi, mianfei, price, yurezhong, yijiesu;
        LinearLayout dingwei, jiage;
        RelativeLayout rl_type2;
        RoundedImageView pic_type2;
        TextView time_type2, name_type2, chengshi_type2, mianfei_type2, price_type2, yurezhong_type2, yijiesu_type2;
        LinearLayout dingwei_type2, jiage_type2;
        public SubItemViewHolder(View itemView) {
            super(itemView);
            rl_type1=itemView.findViewById(R.id.rl_type1);
            pic=itemView.findViewById(R.id.pic);
            time=itemView.findViewById(R.id.time);
            name=itemView.findViewById(R.id.name);
            dingwei=itemView.findViewById(R.id.dingwei);
            chengshi=itemView.findViewById(R.id.chengshi);
            mianfei=itemView.findViewById(R.id.mianfei);
            jiage=itemView.findViewById(R.id.jiage);
            price=itemView.findViewById(R.id.price);
            yurezhong=itemView.findViewById(R.id.yurezhong);
            yijiesu=itemView.findViewById(R.id.yijiesu);

            //type2
            rl_type2=itemView.findViewById(R.id.rl_type2);
            pic_type2=itemView.findViewById(R.id.pic_type2);
            time_type2=itemView.findViewById(R.id.time_type2);
            name_type2=itemView.findViewById(R.id.name_type2);
            dingwei_type2=itemView.findViewById(R.id.dingwei_type2);
            chengshi_type2=itemView.findViewById(R.id.chengshi_type2);
            mianfei_type2=itemView.findViewById(R.id.mianfei_type2);
            jiage_type2=itemView.findViewById(R.id.jiage_type2);
            price_type2=itemView.findViewById(R.id.price_type2);
            yurezhong_type2=itemView.findViewById(R.id.yurezhong_type2);
            yijiesu_type2=itemView.findViewById(R.id.yijiesu_type2);
        }
    }
}
