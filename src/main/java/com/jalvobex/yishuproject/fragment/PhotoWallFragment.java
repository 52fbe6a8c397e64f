/*
 * Shows one baby's photo groups as a paged list and lets the user upload more photos to them.
 * getData reloads page 1 and refills the shared babyInfoAttachmentList, and loadMore fetches the
 * next page and appends to that list; both post the same form fields and update the same adapter.
 * An upload starts in the Album picker. Each chosen image is loaded with UpLoadImgUtils and
 * rotated by its stored degree. Each result is written to a File, and all the files go out in one
 * multipart POST; a successful upload reloads the wall through getData. The same reload runs on an
 * EventBus REFERENCES_PHOTO_WALL message, and onDestroyView releases the bindings and the
 * subscription.
 */
package com.jalvobex.yishuproject.fragment;

import android.graphics.Bitmap;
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
import com.jalvobex.yishuproject.adapter.PhotoWallAdapter;
import com.jalvobex.yishuproject.base.BaseFragment;
import com.jalvobex.yishuproject.base.MessageEvent;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.PhotoWallGroupBean;
import com.jalvobex.yishuproject.bean.PhotoWallPageBean;
import com.jalvobex.yishuproject.bean.Success;
import com.jalvobex.yishuproject.utils.EventType;
import com.jalvobex.yishuproject.utils.ProgressDialog;
import com.jalvobex.yishuproject.utils.UpLoadImgUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageMultipleWrapper;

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

/**
 * 照片墙
 */

public class PhotoWallFragment extends BaseFragment {

    @BindView(R.id.rv_recycleview)
    RecyclerView rv_recycleview;

    @BindView(R.id.ll_add_photo)
    LinearLayout ll_add_photo;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;

    /**
     * One-based page number: getData resets it to 1, loadMore increments it before each request
     * and lowers it again on failure.
     */
    private int page = 1;
    /**
     * Items asked for per page, put in the query string of both list requests.
     */
    private static final int limit = 20;
    Unbinder unbinder;
    private String babyInfoId;
    private PhotoWallAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is only changed in place (clear,
     * addAll) and followed by notifyDataSetChanged; assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<PhotoWallGroupBean> babyInfoAttachmentList = new ArrayList<>();
    /**
     * Seconds used for both the connect and read timeouts of the upload client.
     */
    private int TIME_OUT = 30;
    /**
     * After getBitmap these two hold only the last image's bitmaps; every rotated bitmap is kept
     * in NewmapList.
     */
    private Bitmap mBitmap;
    private Bitmap newBitmap;
    /**
     * Largest number of images the picker lets the user check in one pick.
     */
    private int selectCount = 10;
    /**
     * Cleared before the picker opens, passed to it as the checked list, then replaced by the
     * picker's result.
     */
    private ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();
    /**
     * NewmapList and mapFile run in parallel: mapFile at index j is written from NewmapList at
     * index j, and getBitmap clears both before each batch.
     */
    private ArrayList<Bitmap> NewmapList = new ArrayList<>();
    private List<File> mapFile = new ArrayList<>();
    /**
     * The upload's callbacks run on an OkHttp worker thread; what they show runs here.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The id goes into the arguments under "babyInfoId", which onBindView reads back; a fragment
     * made without these arguments gets null from getArguments there.
     */
    public static PhotoWallFragment newInstance(String babyInfoId) {
        PhotoWallFragment fragment = new PhotoWallFragment();
        Bundle args = new Bundle();
        args.putString("babyInfoId", babyInfoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Binding must come first, since every view field is null until then; registering lets
        // Event receive wall messages until onDestroyView unregisters.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        babyInfoId = getArguments().getString("babyInfoId");
        try {
            adapter = new PhotoWallAdapter(R.layout.item_photo_wall_group, babyInfoAttachmentList, getContext());
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            rv_recycleview.setLayoutManager(manager);
            rv_recycleview.setAdapter(adapter);
            // Pulling up past the end calls loadMore; no refresh listener is set here.
            srl_refresh.setEnableLoadMore(true);
            srl_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    loadMore();
                }
            });
            // First load of page 1; any exception while setting up is shown as a toast with its
            // text.
            getData();
        } catch (Exception e) {
            ToastUtils.show(getContext(), e.toString());
        }
    }

    @Override
    public View initView() {
        // Inflates the layout whose ids the view binding looks up in onBindView.
        View view = View.inflate(mContext,
                R.layout.fragment_photo_wall, null);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void getData() {
        // The dialog is dismissed in both callbacks of this request.
        ProgressDialog.getInstance().show(getContext());
        // Resetting here means the next loadMore asks for page 2.
        page = 1;
        String url = "https://api.example/leapfrog-video/prod-api/app-service/baby-info-service/fetchBabyPictureOrVideoPageList.do?page=" + page + "&limit=" + PhotoWallFragment.limit;
        HashMap<String, String> paramsMap = new HashMap<>();
        // The token is sent only when a non-empty one is stored; otherwise the request goes
        // without token_id.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {
            paramsMap.put("token_id", PreferencesUtils.getString(getContext(), "tokenId"));
        }
        // Both list requests send fileType "1" along with the baby id.
        paramsMap.put("fileType", "1");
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
                        // The ret code is compared as the string "200"; any other code shows the
                        // server's msg.
                        if (baseBean.getRet().equals("200")) {
                            // The server's edit-access flag decides whether the add-photo button
                            // is shown.
                            if(baseBean.getData().isEditAccessFlag()) {
                                ll_add_photo.setVisibility(View.VISIBLE);
                            }else {
                                ll_add_photo.setVisibility(View.GONE);
                            }
                            // Page 1 replaces the whole list; a null list from the server leaves
                            // the wall empty.
                            babyInfoAttachmentList.clear();
                            if (baseBean.getData().getBabyInfoAttachmentList() != null) {
                                babyInfoAttachmentList.addAll(baseBean.getData().getBabyInfoAttachmentList());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(getContext(), baseBean.getMsg());
                        }
                    } catch (Exception e) {
                        // Parse errors are only logged, so the wall keeps what it showed before.
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the view fields, which is what the srl_refresh == null checks in the
        // callbacks rely on; unregister runs only if the fragment is still registered.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 加载更多
     */

    private void loadMore() {
        ProgressDialog.getInstance().show(getContext());
        // Incremented before the request goes out: after getData, page is 1, so the first loadMore
        // asks for page 2.
        page++;
        try {
            String url = "https://api.example/leapfrog-video/prod-api/app-service/baby-info-service/fetchBabyPictureOrVideoPageList.do?page=" + page + "&limit=" + PhotoWallFragment.limit;
            HashMap<String, String> paramsMap = new HashMap<>();
            if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "tokenId"))) {
                paramsMap.put("token_id", PreferencesUtils.getString(getContext(), "tokenId"));
            }
            paramsMap.put("fileType", "1");
            paramsMap.put("babyInfoId", babyInfoId);
            OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    ProgressDialog.getInstance().dismiss();
                    if (srl_refresh == null) {
                        return;
                    }
                    // Stops the load-more and refresh indicators, and page - 1 undoes the
                    // increment so the next pull retries the same page.
                    srl_refresh.finishLoadMore();
                    srl_refresh.finishRefresh();
                    page = page - 1;
                }

                @Override
                public void onResponse(String response) {
                    ProgressDialog.getInstance().dismiss();
                    if (srl_refresh == null) {
                        return;
                    }
                    // The indicators are stopped before parsing, so they stop even when the body
                    // is null or cannot be parsed.
                    srl_refresh.finishLoadMore();
                    srl_refresh.finishRefresh();
                    if (response != null) {
                        try {
                            BaseBean<PhotoWallPageBean> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<PhotoWallPageBean>>() {
                            }.getType());
                            if (baseBean.getRet().equals("200")) {
                                // With a maximum page of 3, a fourth pull makes page 4, shows the
                                // no-more-data toast and appends nothing; page stays at 4, so the
                                // next pull asks for 5.
                                if (page > baseBean.getData().getIntmaxPage()) {
                                    ToastUtils.show(getContext(), "没有更多数据了！");
                                    return;
                                }
                                if (baseBean.getData().getBabyInfoAttachmentList() != null) {
                                    List<PhotoWallGroupBean> photoWallGroupBeans = baseBean.getData().getBabyInfoAttachmentList();
                                    // Later pages are appended after the ones already shown.
                                    babyInfoAttachmentList.addAll(photoWallGroupBeans);
                                    adapter.notifyDataSetChanged();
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
            // Covers exceptions thrown while building or sending the request; those from parsing
            // are caught inside the callback.
            ToastUtils.show(getContext(), getResources().getString(R.string.isError));
        }
    }

    /**
     * 接收EventBus传递过来的数据
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // ThreadMode.MAIN delivers this on the main thread; messages other than
        // REFERENCES_PHOTO_WALL are ignored.
        if (messageEvent.getMessage().equals(EventType.REFERENCES_PHOTO_WALL)) {
            getData();
        }
    }

    /**
     * 点击添加照片
     */
    @OnClick(R.id.ll_add_photo)
    public void addPhoto() {
        // Clearing first makes the picker open with nothing checked.
        mAlbumFiles.clear();
        // Multiple choice of up to selectCount images in three columns, with a camera option.
        Album.image(getContext()) // Image selection.
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(selectCount)
                .checkedList(mAlbumFiles)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        // The chosen files go straight on to be converted and uploaded; a cancel
                        // does nothing.
                        mAlbumFiles = result;
                        getBitmap(mAlbumFiles);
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
     * Two passes: the first loads and rotates a bitmap for each file, the second writes each
     * bitmap to a File. An exception anywhere stops the whole batch before upload and is shown as
     * a toast.
     */
    private void getBitmap(ArrayList<AlbumFile> albumFiles) {
        try {
            NewmapList.clear();
            mapFile.clear();
            for (int i = 0; i < albumFiles.size(); i++) {
                mBitmap = UpLoadImgUtils.getSmallBitmap(albumFiles.get(i).getPath());
                int bitmapDegree = UpLoadImgUtils.getBitmapDegree(albumFiles.get(i).getPath());
                newBitmap = UpLoadImgUtils.rotateBitmapByDegree(mBitmap, bitmapDegree);
                NewmapList.add(newBitmap);
            }
            for (int j = 0; j < NewmapList.size(); j++) {
                // The loop index is passed along with each bitmap.
                File file = UpLoadImgUtils.getFile(NewmapList.get(j), j);
                mapFile.add(file);
            }
            // The upload starts only after every file has been written.
            upLoadImg();
        } catch (Exception e) {
            ToastUtils.show(getContext(), e + "");
        }
    }

    private void upLoadImg() {
        // The dialog is dismissed in either callback, or in the catch if enqueue throws.
        ProgressDialog.getInstance().show(getContext());
        String token_id = PreferencesUtils.getString(getContext(), "tokenId");
        String url = "https://api.example/leapfrog-video/prod-api/babyinfo/babyAttachment/uplaodimage";
        // A client derived from the shared one (so api.host applies) gets this upload its own 30 s
        // connect and read timeouts.
        OkHttpClient client = OkhttpUtil.getClient().newBuilder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (int i = 0; i < mapFile.size(); i++) {
            File file = mapFile.get(i);
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("zhaopian", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        if (!TextUtils.isEmpty(token_id)) {
            builder.addFormDataPart("token_id", token_id);
        }
        builder.addFormDataPart("babyInfoId", babyInfoId);
        RequestBody body = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        try {
            // enqueue returns at once; the request runs and its callbacks fire on OkHttp's
            // threads.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    ProgressDialog.getInstance().dismiss();
                    // This runs on an OkHttp worker thread, so the reload and the toasts are
                    // posted to the main thread. An answer that can't be read is told as the
                    // video wall tells it.
                    try {
                        // The body is read once as a string and parsed into Success.
                        Success mSuccess = JSONUtil.fromJson(response.body().string(), Success.class);
                        if (mSuccess.getRet().equals("200")) {
                            // After a successful upload the wall reloads from page 1 so the new
                            // photos appear, unless the user has left it and its views are unbound.
                            mainHandler.post(() -> {
                                if (srl_refresh != null) {
                                    getData();
                                }
                            });
                        } else {
                            mainHandler.post(() -> ToastUtils.show(getContext(), mSuccess.getMsg()));
                        }
                    } catch (RuntimeException e) {
                        mainHandler.post(() -> ToastUtils.show(getContext(), "服务器异常，请稍后再上传"));
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    // Network or I/O failures only show the upload-failed toast; the wall is not
                    // reloaded.
                    ProgressDialog.getInstance().dismiss();
                    mainHandler.post(() -> ToastUtils.show(getContext(), "上传失败!"));
                }
            });
        } catch (Exception e) {
            // Handles exceptions thrown synchronously by newCall or enqueue, which happen on the
            // calling thread.
            ProgressDialog.getInstance().dismiss();
            ToastUtils.show(getContext(), "上传失败!");
        }
    }
}
