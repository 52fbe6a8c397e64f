/*
 * Shows a paged list of video groups for one baby record, fetched by POST 20 at a time, and lets a
 * user with edit access pick one video and upload it. getData loads page 1 and replaces the shared
 * list behind the adapter. loadMore appends later pages when the user pulls up, and an EventBus
 * message also triggers a reload. Adding a video goes from the picker in addVideo to
 * FileUtils.upLoadVideo in CompressVideo, then to the multipart POST in UpLoadVideo, and reloads
 * the list on success. Views are bound in onBindView and nulled in onDestroyView, so the async
 * callbacks treat a null srl_refresh as "the wall is gone".
 */
package com.jalvobex.yishuproject.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.adapter.VideoWallAdapter;
import com.jalvobex.yishuproject.base.BaseFragment;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.PhotoWallGroupBean;
import com.jalvobex.yishuproject.bean.PhotoWallPageBean;
import com.jalvobex.yishuproject.bean.Success;
import com.jalvobex.yishuproject.ui.ExtAlertDialog;
import com.jalvobex.yishuproject.utils.EventType;
import com.jalvobex.yishuproject.utils.FileUtils;
import com.jalvobex.yishuproject.utils.ProgressDialog;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;
import com.yanzhenjie.album.api.VideoMultipleWrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 视频墙
 */
public class VideoWallFragment extends BaseFragment {


    /**
     * These three views are assigned by VideoWallFragment_ViewBinding and set back to null by its
     * unbind, so they are only usable between onBindView and onDestroyView.
     */
    @BindView(R.id.rv_recycleview)
    RecyclerView rv_recycleview;
    @BindView(R.id.ll_add_video)
    LinearLayout ll_add_video;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    Unbinder unbinder;

    private VideoWallAdapter adapter;
    /**
     * Number of the last page requested: getData resets it to 1, loadMore raises it by one and
     * lowers it again when the request fails.
     */
    private int page = 1;
    /**
     * The adapter holds this same list object, so getData's clear-and-refill and loadMore's
     * appends show on screen once notifyDataSetChanged runs.
     */
    private List<PhotoWallGroupBean> babyInfoAttachmentList = new ArrayList<>();
    private int TIME_OUT = 30;//超时时间：秒
    /**
     * Last picker result, passed back as the checked list the next time the picker opens.
     * mAlbumFiles3 is then assigned the same list object, so clearing mAlbumFiles3 after an upload
     * empties this one too.
     */
    private ArrayList<AlbumFile> mAlbumFiles2 = new ArrayList<>();
    private ArrayList<AlbumFile> mAlbumFiles3 = new ArrayList<>();
    /**
     * Non-cancelable dialog shown while FileUtils handles the chosen file, and dismissed in its
     * success callback.
     */
    private Dialog mRequestDialog2;
    /**
     * Read from the arguments set by newInstance, and sent with every list request and with the
     * upload.
     */
    private String babyInfoId;
    /**
     * The upload's callbacks run on an OkHttp worker thread; what they show runs here.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Page size, sent as the limit query parameter on both list requests.
     */
    private int limit = 20;

    /**
     * Puts babyInfoId in the arguments Bundle rather than in a field, because Android restores
     * arguments when it recreates the fragment and onBindView reads the value from there.
     */
    public static VideoWallFragment newInstance(String babyInfoId) {
        VideoWallFragment selfinformationFragment = new VideoWallFragment();
        Bundle bundle = new Bundle();
        bundle.putString("babyInfoId", babyInfoId);
        selfinformationFragment.setArguments(bundle);

        return selfinformationFragment;
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void onBindView(Bundle savedInstanceState, View v) {
        // Binding has to come first, because everything below touches the bound views. Registering
        // with EventBus lets Event trigger reloads until onDestroyView unregisters.
        unbinder = ButterKnife.bind(this, v);
        EventBus.getDefault().register(this);
        babyInfoId = getArguments().getString("babyInfoId");
        // Created once per view, with cancel disabled, so the user cannot dismiss it while the
        // picked file is being handled.
        mRequestDialog2 = ExtAlertDialog.creatRequestDialog2(getContext(), "视频压缩中...");
        mRequestDialog2.setCancelable(false);

        try {
            adapter = new VideoWallAdapter(R.layout.item_video_wall_group, babyInfoAttachmentList, getContext());
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            rv_recycleview.setLayoutManager(manager);
            rv_recycleview.setAdapter(adapter);
            // Pull-up loading fetches the next page through loadMore; page 1 comes from the
            // getData call below.
            srl_refresh.setEnableLoadMore(true);
            srl_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    loadMore();
                }
            });

            getData();
        } catch (Exception e) {
            ToastUtils.show(getContext(), e.toString());
        }
    }

    @Override
    public View initView() {
        View v = View.inflate(mContext, R.layout.fragment_video_wall, null);
        return v;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState); // 为父类View赋值
        return root;
    }

    /**
     * Always requests page 1 and, on a "200" ret, replaces the whole list. This is the path for
     * the first load, for EventBus refreshes and for reloads after an upload.
     */
    @Override
    public void getData() {
        ProgressDialog.getInstance().show(getContext());
        page = 1;
        String url = "https://beta-api.app.example/leapfrog-video/prod-api/app-service/baby-info-service/fetchBabyPictureOrVideoPageList.do?page=" + page+"&limit="+limit;
        HashMap<String, String> paramsMap = new HashMap<>();
        // token_id is only sent when a non-empty token is stored, so requests can go out without
        // it.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(getContext(), "tokenId"));
        }
        paramsMap.put("fileType", "2");
        paramsMap.put("babyInfoId", babyInfoId);
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialog.getInstance().dismiss();
                // The views are unbound once the user has left the wall.
                if (srl_refresh == null) {
                    return;
                }
                ToastUtils.show(getContext(), getResources().getString(R.string.isError));
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.getInstance().dismiss();
                if (response != null) {
                    try {
                        BaseBean<PhotoWallPageBean> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<PhotoWallPageBean>>() {
                        }.getType());
                        if (baseBean.getRet().equals("200")) {
                            // The server decides whether the add-video row is shown, through
                            // editAccessFlag on every page-1 load.
                            if(baseBean.getData().isEditAccessFlag()){
                                ll_add_video.setVisibility(View.VISIBLE);
                            }else {
                                ll_add_video.setVisibility(View.GONE);
                            }
                            // Clearing before addAll makes a reload replace the list rather than
                            // append a duplicate copy of page 1.
                            babyInfoAttachmentList.clear();
                            if (baseBean.getData().getBabyInfoAttachmentList() != null) {
                                babyInfoAttachmentList.addAll(baseBean.getData().getBabyInfoAttachmentList());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Any ret other than "200" shows the server's message; parsing errors
                            // are only logged.
                            ToastUtils.show(getContext(), baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views; the callbacks still pending check srl_refresh against null
        // to tell that this has happened.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Raises page before sending the request, and asks for that page with the same parameters
     * getData uses.
     */
    private void loadMore() {
        ProgressDialog.getInstance().show(getContext());
        page += 1;
        try {
            String url = "https://beta-api.app.example/leapfrog-video/prod-api/app-service/baby-info-service/fetchBabyPictureOrVideoPageList.do?page=" + page+"&limit="+limit;
            HashMap<String, String> paramsMap = new HashMap<>();
            if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {
                paramsMap.put("token_id", PreferencesUtils.getString(getContext(), "tokenId"));
            }
            paramsMap.put("fileType", "2");
            paramsMap.put("babyInfoId", babyInfoId);
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    ProgressDialog.getInstance().dismiss();
                    if (srl_refresh == null) {
                        return;
                    }
                    // Both finish calls stop the layout's loading indicator whether the request
                    // failed or succeeded.
                    srl_refresh.finishLoadMore();
                    srl_refresh.finishRefresh();
                    // Lowers page again so the next pull-up asks for the same page.
                    page = page - 1;
                }

                @Override
                public void onResponse(String response) {
                    ProgressDialog.getInstance().dismiss();
                    if (srl_refresh == null) {
                        return;
                    }
                    srl_refresh.finishLoadMore();
                    srl_refresh.finishRefresh();
                    if (response != null) {
                        try {
                            BaseBean<PhotoWallPageBean> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<PhotoWallPageBean>>() {
                            }.getType());
                            if (baseBean.getRet().equals("200")) {
                                // The server reports the last page number. With getIntmaxPage 3, a
                                // pull-up that asks for page 4 shows the no-more-data toast, adds
                                // nothing, and leaves page at 4.
                                if (page > baseBean.getData().getIntmaxPage()) {
                                    ToastUtils.show(getContext(), "没有更多数据了！");
                                    return;
                                } else {
                                    if (baseBean.getData().getBabyInfoAttachmentList() != null) {
                                        List<PhotoWallGroupBean> photoWallGroupBeans = baseBean.getData().getBabyInfoAttachmentList();
                                        babyInfoAttachmentList.addAll(photoWallGroupBeans);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                ToastUtils.show(getContext(), baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            Log.d("error", e.toString());
                        }
                    }

                }
            });
        } catch (Exception e) {
            ToastUtils.show(getContext(), getResources().getString(R.string.isError));
        }

    }

    /**
     * Runs on the main thread, so getData can touch views directly; any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals(EventType.REFERENCES_VIDEO_WALL)) {
            getData();
        }
    }

    @OnClick(R.id.ll_add_video)
    void addVideo() {
        // Opens the video picker with camera capture and a limit of one selection, so
        // CompressVideo only needs the first result.
        Album.video(getContext())
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(1)
                .filterDuration(new Filter<Long>() {
                    @Override
                    public boolean filter(Long attributes) {
                        // Returns true for durations of 3 * 60 * 1000 = 180000 ms or more, and
                        // false for anything shorter.
                        if (attributes >= (3 * 60 * 1000)) {//数字越大，允许的拍摄视频的时长越大
                            return true;
                        } else {
                            return false;
                        }
                    }
                })
                .checkedList(mAlbumFiles2)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        mAlbumFiles2 = result;//mAlbumFiles返回的结果集在下次调的时候需要传入，用于选项勾选。
                        mAlbumFiles3 = result;
                        // The dialog is shown before CompressVideo starts, and closed only in
                        // FileUtils' success callback.
                        mRequestDialog2.show();
                        CompressVideo(mAlbumFiles3);
                    }
                })
                .onCancel(new Action<String>() {

                    @Override
                    public void onAction(String result) {
                    }
                })
                .start();
    }

    /**
     * Only the first selected file's path is handed on, which matches selectCount(1) in the
     * picker.
     */
    private void CompressVideo(ArrayList<AlbumFile> mAlbumFiles3) {

        FileUtils.upLoadVideo(getActivity(), mAlbumFiles3.get(0).getPath(), new FileUtils.UploadSuccess() {
            @Override
            public void success(String imgUri) {
                // An empty result path starts no upload; the dialog closes either way.
                mRequestDialog2.dismiss();
                if (!imgUri.isEmpty()) {
                    UpLoadVideo(imgUri);
                }
            }
        });


    }

    /**
     * 上传视频
     */
    private void UpLoadVideo(String imgUri) {
        // Sends the file at imgUri as a multipart form. The dialog opened here is closed in each
        // outcome: response, failure, or an exception while enqueuing.
        ProgressDialog.getInstance().show(getContext());
        File videoFile = new File(imgUri);
        //这里表单填的值
        String token_id = PreferencesUtils.getString(getContext(), "tokenId");
        // Upload derives its own OkHttpClient from OkhttpUtil's (so api.host applies) to send a
        // multipart body with its own timeouts.
        String url = "https://beta-api.app.example/leapfrog-video" + "/prod-api/babyinfo/babyAttachment/uplaodvideo";
        // Both the connect and read timeouts use TIME_OUT, so each is 30 seconds.
        OkHttpClient client = OkhttpUtil.getClient().newBuilder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
        MultipartBody.Builder build = new MultipartBody.Builder();
        build.setType(MultipartBody.FORM);
        // The file part is sent with a video/mp4 content type and keeps the file's own name;
        // token_id is only added when a token is stored.
        build.addFormDataPart("zhaopian", videoFile.getName(), RequestBody.create(MediaType.parse("video/mp4"), videoFile));
        if (!android.text.TextUtils.isEmpty(token_id)) {
            build.addFormDataPart("token_id", token_id);
        }
        build.addFormDataPart("babyInfoId", babyInfoId);

        RequestBody requestBody = build.build();
        Request request = new Request.Builder().url(url)
                .post(requestBody)
                .build();
        try {
            // enqueue runs these callbacks on an OkHttp worker thread, not the main thread, so the
            // reload and the toasts are posted to the main thread.
            client.newCall(request).enqueue(new Callback() {

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        ProgressDialog.getInstance().dismiss();
                        Success mSuccess = JSONUtil.fromJson(response.body().string(), Success.class);
                        if (mSuccess.getRet().equals("200")) {
                            // The picker selection is cleared on both outcomes, so the next picker
                            // opens with nothing checked.
                            mAlbumFiles3.clear();
                            // Skipped when the user has left the wall and its views are unbound.
                            mainHandler.post(() -> {
                                if (srl_refresh != null) {
                                    getData();
                                }
                            });
                        } else {
                            mAlbumFiles3.clear();
                            mainHandler.post(() -> ToastUtils.show(getContext(), mSuccess.getMsg()));
                        }
                    } catch (Exception e) {
                        // Catches anything from parsing the response body, including a response
                        // with no ret, and reports it as a server error.
                        mainHandler.post(() -> ToastUtils.show(getContext(), "服务器异常，请稍后再上传"));
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    mAlbumFiles3.clear();
                    ProgressDialog.getInstance().dismiss();
                    mainHandler.post(() -> ToastUtils.show(getContext(), "上传失败！"));
                }
            });
        } catch (Exception ex) {
            mAlbumFiles3.clear();
            ProgressDialog.getInstance().dismiss();
            ToastUtils.show(getContext(), ex.getMessage());
        }
    }

}
