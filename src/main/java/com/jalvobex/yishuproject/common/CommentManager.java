/*
 * Runs the comment bottom sheet for one video. showComment builds the list sheet, wires the
 * adapter and loads page one; later pages of ten are appended as the user scrolls. Click handlers
 * on the list and on the write box set shared reply-target fields (level, parent ids, reply ids)
 * and open a separate composer sheet. sendComment reads those fields, posts the text, and on
 * success reloads the list and posts an EventBus event. Users picked for @ arrive through setName,
 * and the watcher's user list is joined into a comma-separated id string before sending.
 * showComment must run first, because the other methods use the views and adapter it creates.
 */
package com.jalvobex.yishuproject.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.RegisterActivity;
import com.jalvobex.yishuproject.adapter.LevelCommentAdapter;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.PageCommentBean;
import com.jalvobex.yishuproject.bean.VideoCommentBean;
import com.jalvobex.yishuproject.bean.VideoListBean;
import com.jalvobex.yishuproject.bean.VideoMisson;
import com.jalvobex.yishuproject.ui.AtTextWatcher;
import com.jalvobex.yishuproject.utils.EventType;
import com.jalvobex.yishuproject.utils.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class CommentManager implements AtTextWatcher.AtListener {

    /**
     * All view fields below are filled by showComment or showDialog, so they stay null until those
     * run.
     */
    private RecyclerView mRecyclerView;
    private TextView mTextView;
    private TextView mNoComment;
    /**
     * Points to the @ button inside the composer sheet, while mAt is the @ button on the list
     * sheet.
     */
    private ImageView at;
    private SmartRefreshLayout srl_refresh;
    private ImageView mAt;
    private ImageView mImageView;
    private LevelCommentAdapter mCommentAdapter;
    private LinearLayoutManager commentManager;
    private TextView comment_count;
    /**
     * Set by each click handler right before the composer opens, and read by sendComment, so it
     * always reflects the most recent reply target.
     */
    private String commentLevel; // 1-0级评论 2-1级评论
    private String parentCommentId; //父级评论ID
    private String parentCommentUserId; //父级评论用户ID
    private String replyCommentId; //回复评论ID
    private String replyCommentUserId; //回复评论用户ID
    private BottomSheetDialog bottomSheetCommentDialog;
    private AtTextWatcher atTextWatcher;
    /**
     * Holds either the single id passed to setName or a comma-joined list such as "7,9" rebuilt
     * from the watcher; null means no @ users are sent.
     */
    private String atUserInfoId;
    private Context context;
    private VideoListBean videoListBean;
    private EditText ed_comment;
    /**
     * This list is handed to the adapter in showCommentData, and getComment clears it to restart
     * from page one.
     */
    private List<VideoCommentBean> commentList = new ArrayList<>();
    /**
     * The page number of the last request. commentLoadMore bumps it before asking and steps it
     * back if the request fails.
     */
    private int commentPage = 1;
    private String remarks;
    private boolean showMyComment;
    /**
     * videoCommentId is kept as remarks and sent with every list request when it is non-empty;
     * showMyComment switches both list calls to the about-me endpoints.
     */
    public CommentManager(Context context, VideoListBean videoListBean, String videoCommentId, boolean showMyComment) {
        this.context = context;
        this.videoListBean = videoListBean;
        this.remarks = videoCommentId;
        this.showMyComment = showMyComment;
    }


    //点击@按钮
    private OnAtClickListener onAtClickListener;

    /**
     * Any code path that reaches the listener while it is null throws, and both @ buttons catch
     * that and show the exception text as a toast.
     */
    public void setOnAtClickListener(OnAtClickListener onAtClickListener) {
        this.onAtClickListener = onAtClickListener;
    }

    public interface OnAtClickListener {
        void atClickListener();
    }

    /**
     * Builds the list sheet. It cannot be cancelled by back or an outside touch, so only the close
     * button dismisses it, and it opens fully expanded.
     */
    public void showComment() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(R.layout.level_comment_layout);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        // ADJUST_NOTHING stops the keyboard from resizing the list sheet; typing happens in the
        // separate composer sheet.
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        View view = bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        // The behavior is taken from the framework's inner sheet view, so the expanded state can
        // be forced once the dialog is shown.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
        mImageView = (ImageView) bottomSheetDialog.findViewById(R.id.close);
        mTextView = (TextView) bottomSheetDialog.findViewById(R.id.write_comment);
        mNoComment = (TextView) bottomSheetDialog.findViewById(R.id.no_comment);
        comment_count = (TextView) bottomSheetDialog.findViewById(R.id.comment_count);
        mRecyclerView = (RecyclerView) bottomSheetDialog.findViewById(R.id.rv_comments);
        srl_refresh = (SmartRefreshLayout) bottomSheetDialog.findViewById(R.id.srl_refresh);
        mAt = (ImageView) bottomSheetDialog.findViewById(R.id.at);

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        // Tapping the write box starts a fresh top-level comment by clearing every reply target
        // left over from an earlier reply.
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentLevel = "1";
                parentCommentId = null;
                parentCommentUserId = null;
                replyCommentId = null;
                replyCommentUserId = null;
                atUserInfoId = null;
                showDialog(true, null);
            }
        });
        mAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The level is forced to top-level before the picker is triggered, so an @
                    // started here posts as a new comment once setName opens the composer.
                    commentLevel = "1";
                    onAtClickListener.atClickListener();
                } catch (Exception e) {
                    ToastUtils.show(context, e.toString());
                }
            }
        });
        bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(context.getResources().getColor(R.color.bottomdialog_bg));
        bottomSheetDialog.show();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The adapter has to exist before getComment runs, because its callback appends into
        // mCommentAdapter.
        showCommentData();
        getComment();
    }

    /**
     * Reloads from page one. The page and list are reset before the request, so the adapter shows
     * only fresh results.
     */
    public void getComment() {
        ProgressDialog.getInstance().show(context);
        commentPage = 1;
        commentList.clear();
        String path;
        if(showMyComment){ // 显示我的回复时
            path = "/app-service/video-comment-service/fetchAboutMeVideoCommentPageList.do?limit=10&page=";
        } else {
            path = "video/v1.4.0/fetchVideoCommentList.do?limit=10&page=";
        }
        // The page number is appended to the query string, while the video id, token and optional
        // comment id go in the POST body.
        String url = "https://beta-api.example/leapfrog-video/prod-api/"+path+commentPage;
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("videoId", videoListBean.getId());
        // A token is added only when one is stored, so logged-out users can still read comments.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(context, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(context, "tokenId"));
        }
        if (!TextUtils.isEmpty(remarks)) { // 指定了评论ID时一并提交
            paramsMap.put("videoCommentId", remarks);
        }
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Both load states are finished on failure too, or the load-more footer would keep
                // spinning.
                ProgressDialog.getInstance().dismiss();
                srl_refresh.finishLoadMore();
                srl_refresh.finishRefresh();
                ToastUtils.show(context, "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                srl_refresh.finishLoadMore();
                srl_refresh.finishRefresh();
                ProgressDialog.getInstance().dismiss();
                if (response != null) {
                    try {
                        BaseBean<PageCommentBean> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<PageCommentBean>>() {
                        }.getType());
                        // Only ret "200" counts as success; any other code shows the server's
                        // message. A parse error or a null field is caught and only logged.
                        if (baseBean.getRet().equals("200")) {

                            if (baseBean.getData() != null) {
                                List<VideoCommentBean> commentBeanList = baseBean.getData().getCommentList();
                                // The video's comment count is taken from the server's total, so
                                // the header can be refreshed from it later.
                                videoListBean.setCommentNum(baseBean.getData().getIntmaxCount());
                                mCommentAdapter.addData(commentBeanList);
                            }
                            // The empty-state label follows the shared list's size after the
                            // adapter has appended the page.
                            if (commentList.size() != 0) {
                                mNoComment.setVisibility(View.GONE);
                            } else {
                                mNoComment.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtils.show(context, baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

    /**
     * Loads the next page. The page counter is bumped first, so two fast scrolls would ask for
     * pages 2 and 3.
     */
    public void commentLoadMore() {
        commentPage++;
        ProgressDialog.getInstance().show(context);
        String path;
        if(showMyComment){ // 显示我的回复时
            // This branch uses a different about-me endpoint from getComment, so paging and the
            // first page hit different paths.
            path = "/video/v1.4.0/watchVideoCommentMethodTwo.do?limit=10&page=";
        } else {
            path = "video/v1.4.0/fetchVideoCommentList.do?limit=10&page=";
        }
        String url = "https://beta-api.example/leapfrog-video/prod-api/"+path+commentPage;

        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("videoId", videoListBean.getId());
        if (!TextUtils.isEmpty(PreferencesUtils.getString(context, "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(context, "tokenId"));
        }
        if (!TextUtils.isEmpty(remarks)) { // 指定了评论ID时一并提交
            paramsMap.put("videoCommentId", remarks);
        }
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // The counter steps back on failure, so a retry asks for the same page (2 becomes
                // 1 again, and the next scroll asks for 2).
                commentPage--;
                ProgressDialog.getInstance().dismiss();
                srl_refresh.finishLoadMore();
                srl_refresh.finishRefresh();
                ToastUtils.show(context, "网络连接失败，请检查网络是否开启");
            }

            @Override
            public void onResponse(String response) {
                srl_refresh.finishLoadMore();
                srl_refresh.finishRefresh();
                ProgressDialog.getInstance().dismiss();
                if (response != null) {
                    try {
                        BaseBean<PageCommentBean> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<PageCommentBean>>() {
                        }.getType());
                        if (baseBean.getRet().equals("200")) {
                            if (baseBean.getData() != null) {
                                List<VideoCommentBean> commentBeanList = baseBean.getData().getCommentList();
                                videoListBean.setCommentNum(baseBean.getData().getIntmaxCount());
                                mCommentAdapter.addData(commentBeanList);
                            }
                            if (commentList.size() != 0) {
                                mNoComment.setVisibility(View.GONE);
                            } else {
                                mNoComment.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtils.show(context, baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }

                }
            }
        });
    }

    /**
     * Creates the adapter over the shared list and wires paging and the reply handlers.
     * Pull-to-refresh is turned off, and only load-more is on.
     */
    public void showCommentData() {
        comment_count.setText(videoListBean.getCommentNum() + "条评论");
        mCommentAdapter = new LevelCommentAdapter(context, commentList);
        commentManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(commentManager);
        mRecyclerView.setAdapter(mCommentAdapter);
        srl_refresh.setEnableRefresh(false);
        srl_refresh.setEnableLoadMore(true);
        srl_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                commentLoadMore();
            }
        });
        //点击一级评论条目
        mCommentAdapter.setOnGroupClickListener(new LevelCommentAdapter.onGroupClickListener() {
            @Override
            public void onGroupClick(VideoCommentBean videoCommentBean, int groupItemIndex) {
                firstLevelReply(videoCommentBean);
            }
        });
        //点击回复一级评论按钮
        mCommentAdapter.setOnReplyClickListener(new LevelCommentAdapter.onReplyClickListener() {
            @Override
            public void onReplyClick(VideoCommentBean videoCommentBean, int groupItemIndex) {
                firstLevelReply(videoCommentBean);
            }
        });
        //点击二级评论条目
        mCommentAdapter.setOnSubClickListener(new LevelCommentAdapter.onSubClickListener() {
            @Override
            public void onSubClick(VideoCommentBean videoCommentBean, int groupItemIndex, int subItemIndex) {
                // A reply to a second-level comment keeps the first-level comment as parent and
                // records the tapped sub-comment as the reply target, both in the user id and the
                // comment id.
                commentLevel = "2";
                parentCommentId = videoCommentBean.getVideoFirstLevelComment().getId();
                parentCommentUserId = videoCommentBean.getVideoFirstLevelComment().getUserInfoId();
                replyCommentId = videoCommentBean.getVideoSecondLevelCommentList().get(subItemIndex).getId();
                replyCommentUserId = videoCommentBean.getVideoSecondLevelCommentList().get(subItemIndex).getUserInfoId();
                atUserInfoId = null;
                // If the composer is already open, only the keyboard is raised and the hint is not
                // changed. Otherwise a new composer opens with the replied user's nickname as
                // hint.
                if (bottomSheetCommentDialog != null) {
                    if (bottomSheetCommentDialog.isShowing()) {
                        showSoft();
                    } else {
                        String name = videoCommentBean.getVideoSecondLevelCommentList().get(subItemIndex).getUserNikeName();
                        showDialog(true, name);
                    }
                } else {
                    String name = videoCommentBean.getVideoSecondLevelCommentList().get(subItemIndex).getUserNikeName();
                    showDialog(true, name);
                }
            }
        });
    }

    /**
     * Scratch list for @ user ids, refilled from the watcher each time the id string is rebuilt.
     */
    private ArrayList<String> atId = new ArrayList<String>();

    /**
     * Turns the next send into a reply to this first-level comment, with no sub-comment target and
     * no @ users.
     */
    public void firstLevelReply(VideoCommentBean videoCommentBean) {
        commentLevel = "2";
        parentCommentId = videoCommentBean.getVideoFirstLevelComment().getId();
        parentCommentUserId = videoCommentBean.getVideoFirstLevelComment().getUserInfoId();
        replyCommentId = null;
        replyCommentUserId = null;
        atUserInfoId = null;
        if (bottomSheetCommentDialog != null) {
            if (bottomSheetCommentDialog.isShowing()) {
                showSoft();
            } else {
                String name = videoCommentBean.getVideoFirstLevelComment().getUserNikeName();
                showDialog(true, name);
            }
        } else {
            String name = videoCommentBean.getVideoFirstLevelComment().getUserNikeName();
            showDialog(true, name);
        }
    }

    /**
     * Each call builds a new composer sheet and a new AtTextWatcher, so fields set here always
     * point at the latest dialog.
     */
    public void showDialog(boolean isshow, String name) {
        bottomSheetCommentDialog = new BottomSheetDialog(context);
        bottomSheetCommentDialog.setContentView(R.layout.comment_dialog);
        ed_comment = (EditText) bottomSheetCommentDialog.findViewById(R.id.ed_comment);
        at = (ImageView) bottomSheetCommentDialog.findViewById(R.id.at);
        atTextWatcher = new AtTextWatcher(ed_comment, context.getResources().getColor(R.color.commentat), this);
        ed_comment.addTextChangedListener(atTextWatcher);
        ed_comment.setFocusable(true);
        ed_comment.setFocusableInTouchMode(true);
        ed_comment.requestFocus();
        if (!TextUtils.isEmpty(name)) {
            ed_comment.setHint("回复@" + name);
        } else {
            ed_comment.setHint("请输入您要评论的内容");
        }
        // Any draft shown in the write box is copied into the editor with its @ spans recoloured,
        // unless the box still shows the placeholder, and the cursor is moved to the end.
        if (!mTextView.getText().toString().contains("输入评论")) {
            ed_comment.setText(CommentManager.matcherSearchText(context.getResources().getColor(R.color.atColor), mTextView.getText().toString(), "@"));
            ed_comment.setSelection(mTextView.getText().toString().length());
        }
        bottomSheetCommentDialog.show();
        // On dismiss the draft is copied back to the write box, or the placeholder is restored
        // when empty, so unsent text survives closing and reopening the composer.
        bottomSheetCommentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (ed_comment.getText().toString().equals("")) {
                    mTextView.setText("输入评论...");
                } else {
                    mTextView.setText(CommentManager.matcherSearchText(context.getResources().getColor(R.color.atColor), ed_comment.getText().toString(), "@"));
                }
            }
        });
        at.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    onAtClickListener.atClickListener();
                } catch (Exception e) {
                    ToastUtils.show(context, e.toString());
                }
            }
        });
        ed_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only editor action id 4 is handled: empty text shows a toast, any other text is
                // sent, and true consumes the event; other actions return false for default
                // handling.
                if (actionId == 4) {
                    if (ed_comment.getText().toString().equals("")) {
                        ToastUtils.show(context, "请输入评论内容");
                    } else {
                        sendComment(ed_comment.getText().toString());
                    }

                    return true;
                }

                return false;
            }
        });

        if (isshow) {
            showSoft();
        }
    }

    /**
     * Without a stored token the user is sent to RegisterActivity and nothing is posted.
     */
    public void sendComment(String comment) {
        if (TextUtils.isEmpty(PreferencesUtils.getString(context,"tokenId"))) {
            Intent intent = new Intent(context, RegisterActivity.class);
            context.startActivity(intent);
        } else {
            ProgressDialog.getInstance().show(context);
            // When any @ is set, the id string is rebuilt from the watcher's current users, so
            // users deleted from the text are dropped. An empty list clears it to null.
            if (!TextUtils.isEmpty(atUserInfoId)) {
                if (atTextWatcher.getCallUsers() != null) {
                    if (atTextWatcher.getCallUsers().size() > 0) {
                        atId.clear();
                        for (int i = 0; i < atTextWatcher.getCallUsers().size(); i++) {
                            atId.add(atTextWatcher.getCallUsers().get(i).userId);
                        }
                        StringBuffer sb = new StringBuffer();
                        for (String string : atId) {
                            sb.append(string);
                            sb.append(",");
                        }
                        // The trailing comma is removed: ids "7" and "9" give "7,9,", which
                        // becomes "7,9". This is safe only because the list has at least one entry
                        // here.
                        atUserInfoId = sb.deleteCharAt(sb.length() - 1).toString();
                    } else {
                        atUserInfoId = null;
                    }
                }
            }
            String url = "https://beta-api.example/leapfrog-video/prod-api/"+"video/v1.4.0/addedVideoComments.do";
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("videoId", videoListBean.getId());
            paramsMap.put("commentText", comment);
            if (atUserInfoId != null) {
                paramsMap.put("atUserInfoId", atUserInfoId);
            }
            // The parent and reply ids are sent only when non-empty, so a top-level comment
            // carries just the level "1".
            paramsMap.put("commentLevel", commentLevel);
            if (!TextUtils.isEmpty(parentCommentId)) {
                paramsMap.put("parentCommentId", parentCommentId);
            }
            if (!TextUtils.isEmpty(parentCommentUserId)) {
                paramsMap.put("parentCommentUserId", parentCommentUserId);
            }
            if (!TextUtils.isEmpty(replyCommentId)) {
                paramsMap.put("replyCommentId", replyCommentId);
            }
            if (!TextUtils.isEmpty(replyCommentUserId)) {
                paramsMap.put("replyCommentUserId", replyCommentUserId);
            }
            paramsMap.put("token_id", PreferencesUtils.getString(context,"tokenId"));
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    ProgressDialog.getInstance().dismiss();
                    ToastUtils.show(context, context.getResources().getString(R.string.isError));
                }

                @Override
                public void onResponse(String response) {
                    ProgressDialog.getInstance().dismiss();
                    if (response != null) {
                        try {
                            BaseBean<VideoMisson> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<VideoMisson>>() {
                            }.getType());
                            if (baseBean.getRet().equals("200")) {
                                // After a success the drafts are reset before the dismiss, so the
                                // dismiss listener sees empty text and restores the placeholder.
                                atId.clear();
                                mTextView.setText("输入评论...");
                                ed_comment.setText("");
                                commentPage = 1;
                                getComment();
                                int commentNum = videoListBean.getCommentNum();
                                // The header shows the stored count plus one for the comment just
                                // posted.
                                comment_count.setText((commentNum + 1) + "条评论");
                                EventBus.getDefault().post(new MessageEvent(EventType.COMMENT));
                                bottomSheetCommentDialog.dismiss();

                                // A task message is shown only when the response marks the task
                                // complete with flag 1 and includes non-empty text.
                                if (baseBean.getData().getIsComplete() == 1 && !TextUtils.isEmpty(baseBean.getData().getCompleteTaskMessage())) {
                                    ToastUtils.show(context, baseBean.getData().getCompleteTaskMessage());
                                }
                            } else {
                                ToastUtils.show(context, baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            Log.d("error", e.toString());
                        }
                    }
                }
            });
        }
    }

    public static SpannableString matcherSearchText(int color, String text, String keyword) {
        SpannableString ss = new SpannableString(text);
        Pattern pattern = Pattern.compile("@.*\\s");
        Matcher matcher = pattern.matcher(ss);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ss.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    @Override
    public void triggerAt() {

    }

    /**
     * The toggle runs 100 ms later on the calling thread's looper, giving the newly shown dialog
     * time to appear first. It toggles, so it opens the keyboard only when it is hidden.
     */
    public void showSoft() {
        Handler handle = new Handler();
        handle.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);

                //弹出软键盘
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }

    /**
     * Receives a picked @ user. The id is stored first, then the composer is shown or the keyboard
     * raised, and the name is inserted into the current editor.
     */
    public void setName(String name, String id) {
        atUserInfoId = id;
        if (bottomSheetCommentDialog != null) {
            if (bottomSheetCommentDialog.isShowing()) {
                showSoft();
            } else {
                // When the composer exists but is closed and no name was given, no dialog is
                // reopened; the id is still stored.
                if (name == null || name.equals("")) {
                } else {
                    showDialog(true, null);
                }
            }

        } else {
            showDialog(true, null);
        }

        if (name != null) {
            if (ed_comment != null) {
                if (atTextWatcher.getCallUsers() != null) {
                    // At most five users can be @-ed: with five already present, 5 + 1 > 5 shows a
                    // toast and the name is not inserted.
                    if (atTextWatcher.getCallUsers().size() + 1 > 5) {
                        ToastUtils.show(context, "最多@5个人");
                    } else {
                        atTextWatcher.insertTextForAtIndex(name, id);
                    }
                } else {
                    atTextWatcher.insertTextForAtIndex(name, id);
                }
            }
        }
    }

    /**
     * Rebuilds the comma-joined id string from the watcher after an @ is deleted, or clears it to
     * null when no @ users are left.
     */
    public void atDelete() {
        atId.clear();
        if (atTextWatcher != null) {
            if (atTextWatcher.getCallUsers() != null) {
                if (atTextWatcher.getCallUsers().size() == 0) {
                    atId.clear();
                    atUserInfoId = null;
                } else {
                    for (int i = 0; i < atTextWatcher.getCallUsers().size(); i++) {
                        atId.add(atTextWatcher.getCallUsers().get(i).userId);
                    }
                    StringBuffer sb = new StringBuffer();
                    for (String string : atId) {
                        sb.append(string);
                        sb.append(",");
                    }
                    atUserInfoId = sb.deleteCharAt(sb.length() - 1).toString();
                }
            }
        }
    }

}
