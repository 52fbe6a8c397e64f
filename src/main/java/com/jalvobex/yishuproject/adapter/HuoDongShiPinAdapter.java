/*
 * Binds competition entry videos to grid cells. Each cell shows a cover sized from the screen
 * width, the uploader's avatar and name, an entry number, and a counter with an action button. The
 * compType given at construction decides what the counter and button mean: "1" is likes, "2" is
 * votes, and any other non-empty value is a teacher score. setCompetition supplies the competition
 * later and rebinds every row. If that competition's status is -1, the button is greyed and
 * disabled over whatever the compType branch set. Taps on the detail area go to the listener from
 * setOnDetailClickListener; avatar and button taps go through the child-click callback.
 */
package com.jalvobex.yishuproject.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.bean.CompetitionBean;
import com.jalvobex.yishuproject.bean.VideoListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HuoDongShiPinAdapter   extends BaseQuickAdapter<VideoListBean, BaseViewHolder> {

    private LinearLayout ll_detail;
    /**
     * Chooses which branch convert takes. A null or empty value skips all counter and button
     * setup.
     */
    private String compType;
    /**
     * The detail click handler calls this listener directly, so it has to be set before the user
     * can tap a detail area.
     */
    private onDetailClickListener onDetailClickListener;

    public CompetitionBean getCompetition() {
        return competition;
    }

    /**
     * notifyDataSetChanged makes rows already on screen run the status check in convert again with
     * the new competition.
     */
    public void setCompetition(CompetitionBean competition) {
        this.competition = competition;
        notifyDataSetChanged();
    }

    /**
     * Stays null until setCompetition is called. While it is null, the ended-competition override
     * is skipped.
     */
    private CompetitionBean competition;

    private RoundedImageView view1;
    private CircleImageView view2;
    /**
     * Width-to-height ratio of the cover: 720 / 1280 = 0.5625, which gives a portrait cell.
     */
    private float scale;

    public void setOnDetailClickListener(HuoDongShiPinAdapter.onDetailClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    public HuoDongShiPinAdapter(int layoutResId, List<VideoListBean> data, String compType) {
        super(layoutResId, data);
        this.compType = compType;
     }

    /**
     * Payloads are not inspected; the two-argument overload is called so that a partial-update
     * notification still rebinds the whole cell.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        onBindViewHolder(holder,position);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean item) {
        try {
            // The icon beside the counter. Its image is chosen by the compType branch below.
            mImageView = (ImageView) helper.getView(R.id.toupiao_pic);
            if (compType== null || compType.equals("")) {
            } else {
                // Like mode: getThumbs of -1 means not yet liked, so the button stays enabled. Any
                // other value shows the liked state with the button disabled and the red icon.
                if (compType.equals("1")) {
                    if(item .getThumbs()==-1){
                        helper.setText(R.id.toupiao,"点赞");
                        helper.setBackgroundRes(R.id.toupiao, R.drawable.btn_border2);
                        helper.setEnabled(R.id.toupiao,true);
                        mImageView.setImageResource(R.mipmap.guzhang_white);
                        helper.setTextColor(R.id.piaoshu, mContext.getResources().getColor(R.color.textColor12));

                    }else {
                        helper.setText(R.id.toupiao, "已点赞");
                        helper.setBackgroundRes(R.id.toupiao, R.drawable.btn_border);
                        helper.setEnabled(R.id.toupiao, false);
                        mImageView.setImageResource(R.mipmap.guzhang_red);
                        helper.setTextColor(R.id.piaoshu, mContext.getResources().getColor(R.color.text_color1));
                    }
                    // Appending "" turns the number into a CharSequence. This makes setText treat
                    // it as text rather than as a string resource id.
                    helper.setText(R.id.piaoshu, item.getThumbsNum()+"");
                } else if (compType.equals("2")) {


                    // Vote mode follows the same pattern, keyed on getVote == -1, and the count
                    // comes from the signup body.
                    if(item .getVote()==-1){
                        helper.setText(R.id.toupiao,"投票");
                        helper.setBackgroundRes(R.id.toupiao, R.drawable.btn_border2);
                        helper.setEnabled(R.id.toupiao,true);
                        mImageView.setImageResource(R.mipmap.no_vote_icon);

                        helper.setTextColor(R.id.piaoshu, mContext.getResources().getColor(R.color.textColor12));

                    }else {
                        helper.setText(R.id.toupiao, "已投票");
                        helper.setBackgroundRes(R.id.toupiao, R.drawable.btn_border);
                        helper.setEnabled(R.id.toupiao, false);
                        mImageView.setImageResource(R.mipmap.vote_icon);
                        helper.setTextColor(R.id.piaoshu, mContext.getResources().getColor(R.color.text_color1));
                    }
                    helper.setText(R.id.piaoshu, item.getSignupBody().getVoteNum()+"");
                } else {
                    // Score mode hides the action button and shows the teacher score, or "0" when
                    // the score is null or empty.
                    mImageView.setImageResource(R.mipmap.score_icon);
                    if (item.getSignupBody().getTeacherScore() != null && !item.getSignupBody().getTeacherScore().equals("")) {
                        helper.setText(R.id.piaoshu, item.getSignupBody().getTeacherScore() + "");
                    } else {
                        helper.setText(R.id.piaoshu, "0");
                    }
                    helper.getView(R.id.toupiao).setVisibility(View.GONE);
                }

            }
            // This runs after the compType branch so the ended state wins. The button keeps the
            // text that branch set but becomes disabled with the grey border.
            if (competition != null && competition.getCompActivtyStatus() == -1) {
                helper.setBackgroundRes(R.id.toupiao,R.drawable.btn_border);
                helper.setEnabled(R.id.toupiao,false);
            }

             ll_detail = (LinearLayout) helper.getView(R.id.ll_detail);
            // A new listener is created on every bind so it captures this row's item. A recycled
            // cell then reports the item it currently shows.
            ll_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDetailClickListener.detailClick(item);
                }
            });
            view1 = (RoundedImageView)helper. getView(R.id.pic);
            view2 = (CircleImageView) helper.getView(R.id.user_pic);
            //动态设置宽高：宽为半屏减边距，高按固定比例计算
            ViewGroup.LayoutParams params = view1.getLayoutParams();
            // Integer half of the screen width minus 20dp in pixels. For example, a 1080px screen
            // at density 3 gives 540 - 60 = 480px, and the height becomes (int)(480 / 0.5625) =
            // 853px.
            float itemWidth=ScreenUtils.getScreenWidth()/2- SizeUtils.dp2px(mContext,20);
            params.width = (int) itemWidth;
            scale = 720f / 1280f;
            params.height = (int) (params.width / scale);
            view1.setLayoutParams(params);


            // RGB_565 decoding uses 2 bytes per pixel instead of 4 and has no alpha, which halves
            // the cover's bitmap memory.
            Glide.with(mContext).load(item.getVideoCoverImgUrl()).format(DecodeFormat.PREFER_RGB_565).placeholder(R.mipmap.remensaishi_bg).into(view1);
            Glide.with(mContext).load(item.getUserInfo().getUserHeadPortrait()).placeholder(R.mipmap.remensaishi_bg).into(view2);

            // A null or empty nickname falls back to "未知" so the name view never shows stale text
            // from a recycled cell.
            if(item.getUserInfo().getNickName()!=null && !item.getUserInfo().getNickName().equals("")){
                helper.setText(R.id.name,item.getUserInfo().getNickName());
            }else{
                helper.setText(R.id.name,"未知");
            }


            helper.setText(R.id.bianhao, "编号："+item.getSignupBody().getSignUpNumberStr());
            // Both ids are registered for the host's child-click callback, which tells them apart
            // by view id.
            helper.addOnClickListener(R.id.uesr_pic);
            helper.addOnClickListener(R.id.toupiao);
        } catch (Exception e) {
            // Any failure, such as a null user info or signup body, ends binding for this cell and
            // is shown as a toast.
            ToastUtils.show(mContext, e.toString());
        }
    }

    private ImageView mImageView;
    /**
     * Callback for taps on a cell's detail area. It receives the VideoListBean bound to that cell.
     */
    public interface onDetailClickListener{
        void detailClick(VideoListBean item);
    }


}
