/*
 * Adapts a list of VideoCommentBean entries into a two-level comment list. Each entry supplies one
 * first-level comment, shown as a group row, and a list of second-level replies, shown as sub rows
 * under it. The base adapter calls the two holder factories and the two bind methods with group
 * and sub indices. Both bind methods read the same dts list, which setData and addData replace or
 * extend. Binding strips each @-mention from the text, shows the mentioned users as wrapping
 * tappable labels that open a user page, and toggles an author badge, while taps are forwarded to
 * optional listeners with the entry and indices.
 */
package com.jalvobex.yishuproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.activity.TaDeGeRenZhuYeActivity;
import com.jalvobex.yishuproject.bean.AtCustomerInfo;
import com.jalvobex.yishuproject.bean.CommentDataBean;
import com.jalvobex.yishuproject.bean.VideoCommentBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LevelCommentAdapter extends BaseCommentAdapter<LevelCommentAdapter.GroupItemViewHolder, LevelCommentAdapter.SubItemViewHolder> {

    /**
     * Backing list indexed by group position. It starts empty so that addData works after the
     * one-argument constructor. setData and the two-argument constructor store the caller's list
     * itself, not a copy, so later addData calls append into that same list object.
     */
    private List<VideoCommentBean> dts = new ArrayList<>();
    private onReplyClickListener onReplyClickListener;
    private onSubClickListener onSubClickListener;
    private onGroupClickListener onGroupClickListener;
    /**
     * Used for the Glide image loads, the Flexbox layout managers, and starting the profile
     * activity from a label tap.
     */
    private Context context;


    public void setOnReplyClickListener(LevelCommentAdapter.onReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }

    public void setOnSubClickListener(LevelCommentAdapter.onSubClickListener onSubClickListener) {
        this.onSubClickListener = onSubClickListener;
    }

    public void setOnGroupClickListener(LevelCommentAdapter.onGroupClickListener onGroupClickListener) {
        this.onGroupClickListener = onGroupClickListener;
    }

    public LevelCommentAdapter(Context context) {
        this.context = context;
    }


    public LevelCommentAdapter(Context context, List<VideoCommentBean> commentList) {
        this.context = context;
        this.dts = commentList;
        // Hands the list to the base adapter's notifyNewData, the same step setData and addData
        // take after changing dts.
        notifyNewData(commentList);
    }

    public interface onReplyClickListener {
        void onReplyClick(VideoCommentBean comment, int position);
    }

    public interface onSubClickListener {
        void onSubClick(VideoCommentBean comment, int groupItemIndex, int subItemIndex);
    }

    public interface onGroupClickListener {
        void onGroupClick(VideoCommentBean comment, int position);
    }

    public void setData(List<VideoCommentBean> datas) {
        dts = datas;
        notifyNewData(datas);
    }

    public void addData(List<VideoCommentBean> datas) {
        // Appends onto whatever list dts currently holds, then re-notifies with the whole list
        // rather than only the new items.
        dts.addAll(datas);
        notifyNewData(dts);
    }

    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {
        public GroupItemViewHolder(View itemView) {
            // Looks up views inside item_comment_group. Each id must exist in that layout, or the
            // field stays null and binding throws.
            super(itemView);
            user_pic = (CircleImageView) itemView.findViewById(R.id.user_pic);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
            zuozhe = (TextView) itemView.findViewById(R.id.zuozhe);
            time = (TextView) itemView.findViewById(R.id.time);
            comment_text = (TextView) itemView.findViewById(R.id.comment_text);
            tv_reply = (TextView) itemView.findViewById(R.id.tv_reply);
            recycler_at = (RecyclerView) itemView.findViewById(R.id.recycler_at);
        }

        CircleImageView user_pic;
        TextView user_name;
        TextView zuozhe;
        TextView time;
        TextView comment_text;
        TextView tv_reply;
        RecyclerView recycler_at;

    }

    public static class SubItemViewHolder extends RecyclerView.ViewHolder {
        public SubItemViewHolder(View itemView) {
            // Looks up views inside item_comment_sub, which adds reply_name and tv_huifu for the
            // replied-to user. A missing id leaves its field null and makes binding throw.
            super(itemView);
            user_pic = (CircleImageView) itemView.findViewById(R.id.user_pic);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
            comment_text = (TextView) itemView.findViewById(R.id.comment_text);
            zuozhe = (TextView) itemView.findViewById(R.id.zuozhe);
            time = (TextView) itemView.findViewById(R.id.time);
            tv_huifu = (TextView) itemView.findViewById(R.id.tv_huifu);
            reply_name = (TextView) itemView.findViewById(R.id.reply_name);
            tv_reply = (TextView) itemView.findViewById(R.id.tv_reply);
            recycler_at = (RecyclerView) itemView.findViewById(R.id.recycler_at);
        }

        CircleImageView user_pic;
        TextView user_name;
        TextView reply_name;
        TextView comment_text;
        TextView zuozhe;
        TextView time;
        TextView tv_huifu;
        RecyclerView recycler_at;
        TextView tv_reply;
    }


    //重写创建父布局方法
    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_comment_group, parent, false);
        return new GroupItemViewHolder(v);
    }

    //重写创建子布局方法
    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_comment_sub, parent, false);
        return new SubItemViewHolder(v);
    }

    //数据与父布局绑定
    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder,
                                          final int groupItemIndex) {
        final GroupItemViewHolder groupItemViewHolder = (GroupItemViewHolder) holder;
        // A group row shows only the first-level comment of the entry at groupItemIndex. Its
        // replies are bound separately in onSubItemBindViewHolder.
        final CommentDataBean comment = dts.get(groupItemIndex).getVideoFirstLevelComment();
        Glide.with(context).load(comment.getUserHeadPhoto()).placeholder(R.mipmap.touxiang_ph).into(groupItemViewHolder.user_pic);
        groupItemViewHolder.user_name.setText(comment.getUserNikeName());
        groupItemViewHolder.time.setText(comment.getCreateDate());
        // Mentions are stripped here because they are shown separately as labels, and trim drops
        // the spaces left at the ends. For example, "hi @Bo " becomes "hi  " and then "hi".
        String cmmtext = removeCommentAt(comment.getCommentText(),comment.getAtCustomerInfoList());
        groupItemViewHolder.comment_text.setText(cmmtext.trim());
        // A new label adapter and Flexbox manager are built on every bind, so a recycled holder
        // never keeps the previous comment's labels. Labels flow left to right and wrap onto new
        // lines.
        if (comment.getAtCustomerInfoList().size() > 0) {
            groupItemViewHolder.recycler_at.setVisibility(View.VISIBLE);
            AtLabelAdapter atLabelAdapter = new AtLabelAdapter(R.layout.item_at_lable, comment.getAtCustomerInfoList());
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            groupItemViewHolder.recycler_at.setLayoutManager(layoutManager);
            groupItemViewHolder.recycler_at.setAdapter(atLabelAdapter);
            atLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(context, TaDeGeRenZhuYeActivity.class);
                    // position indexes the same list that was given to AtLabelAdapter, so it
                    // selects the tapped user's id.
                    intent.putExtra("user_id", comment.getAtCustomerInfoList().get(position).getAtUserInfoId());
                    context.startActivity(intent);
                }
            });
        } else {
            // Hiding is needed for recycled holders that last showed labels.
            groupItemViewHolder.recycler_at.setVisibility(View.GONE);
        }

        // Only the value 1 shows the author badge; any other value hides it.
        if (comment.getIsAuthor() == 1) {
            groupItemViewHolder.zuozhe.setVisibility(View.VISIBLE);
        } else {
            groupItemViewHolder.zuozhe.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind and captures this bind's groupItemIndex. It
        // passes the whole entry, not just the first-level comment.
        groupItemViewHolder.tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReplyClickListener != null) {
                    onReplyClickListener.onReplyClick(dts.get(groupItemIndex), groupItemIndex);
                }
            }
        });
    }

    //数据与子布局绑定
    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder,
                                        int groupItemIndex, final int subItemIndex) {
        final SubItemViewHolder subItemViewHolder = (SubItemViewHolder) holder;
        // A sub row reads reply subItemIndex from the second-level list of the entry at
        // groupItemIndex.
        final CommentDataBean comment = dts.get(groupItemIndex).getVideoSecondLevelCommentList().get(subItemIndex);
        Glide.with(context).load(comment.getUserHeadPhoto()).placeholder(R.mipmap.touxiang_ph).into(subItemViewHolder.user_pic);
        subItemViewHolder.user_name.setText(comment.getUserNikeName());
        subItemViewHolder.time.setText(comment.getCreateDate());
        // Same mention stripping, label building and badge handling as the group row, applied to
        // the reply.
        String cmmtext = removeCommentAt(comment.getCommentText(),comment.getAtCustomerInfoList());
        subItemViewHolder.comment_text.setText(cmmtext.trim());
        if (comment.getAtCustomerInfoList().size() > 0) {
            subItemViewHolder.recycler_at.setVisibility(View.VISIBLE);
            AtLabelAdapter atLabelAdapter = new AtLabelAdapter(R.layout.item_at_lable, comment.getAtCustomerInfoList());
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            subItemViewHolder.recycler_at.setLayoutManager(layoutManager);
            subItemViewHolder.recycler_at.setAdapter(atLabelAdapter);
            atLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(context, TaDeGeRenZhuYeActivity.class);
                    intent.putExtra("user_id", comment.getAtCustomerInfoList().get(position).getAtUserInfoId());
                    context.startActivity(intent);
                }
            });
        } else {
            subItemViewHolder.recycler_at.setVisibility(View.GONE);
        }
        if (comment.getIsAuthor() == 1) {
            subItemViewHolder.zuozhe.setVisibility(View.VISIBLE);
        } else {
            subItemViewHolder.zuozhe.setVisibility(View.GONE);
        }

        // The replied-to name and tv_huifu are shown together when the nickname is non-empty. Both
        // are hidden when it is null or empty, which also resets recycled holders.
        if (!TextUtils.isEmpty(comment.getReplyCommentUserNickName())) {
            subItemViewHolder.reply_name.setVisibility(View.VISIBLE);
            subItemViewHolder.reply_name.setText(comment.getReplyCommentUserNickName());
            subItemViewHolder.tv_huifu.setVisibility(View.VISIBLE);
        } else {
            subItemViewHolder.reply_name.setVisibility(View.GONE);
            subItemViewHolder.tv_huifu.setVisibility(View.GONE);
        }


    }


    /**
     * Forwards the tapped group's entry and index to the group listener, if one is set.
     */
    @Override
    public void onGroupItemClick(Boolean isExpand, GroupItemViewHolder holder, int groupItemIndex) {
        if (onGroupClickListener != null) {
            onGroupClickListener.onGroupClick(dts.get(groupItemIndex), groupItemIndex);
        }
    }

    /**
     * The listener gets the parent entry plus both indices. The tapped reply is
     * getVideoSecondLevelCommentList().get(subItemIndex) of that entry.
     */
    @Override
    public void onSubItemClick(SubItemViewHolder holder, int groupItemIndex, int subItemIndex) {
        if (onSubClickListener != null) {
            onSubClickListener.onSubClick(dts.get(groupItemIndex), groupItemIndex, subItemIndex);
        }
    }


    public static String removeCommentAt(String comment, List<AtCustomerInfo> infoList) {
        for (int i = 0; i < infoList.size(); i++) {
            if (comment.contains("@" + infoList.get(i).getAtUserNickName())) {
                comment = comment.replace("@" + infoList.get(i).getAtUserNickName(), "");
            }
        }
        return comment;
    }


}
