// Stand-in for Tencent UGCKit's publish view (com.tencent.qcloud.ugckit.UGCKitVideoPublish, in the
// app's customised form with the signature listener in the constructor). The real one uploads to
// Tencent's video-on-demand cloud, which can't be had; this one sends the chosen video (and its
// cover) as an HTTP multipart POST to the backend stand-in's upload path "vod/upload" under
// BaseUrl.BASE_URL, moved to the host of the api.host setting when that is set. Fields: signature
// (from the app's signature answer), desc, video, cover. It expects {ret, msg, data: {videoId,
// videoURL, coverURL}}: ret "200" hands the result to the upload listener, anything else is a
// failure that is shown (toast and status line); the cancel button reports onPublishCancel.
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvobex.yishuproject.base.BaseUrl;
import com.tencent.qcloud.ugckit.bean.UploadCertificateBean;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;
import com.tencent.qcloud.ugckit.utils.ToastUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * setPublishPath stores the paths and posts publish to the main looper, so listeners set in the
 * same pass still apply. publish checks the video file, then asks the signature listener, whose
 * setData callback starts upload; with no signature listener it does nothing further. The OkHttp
 * callback runs off the main thread, so onMain posts the outcome back; onFailure stays silent for
 * a cancelled call, and on failure the answer's msg wins over the exception or "HTTP code" text.
 * uploadUrl swaps in only the scheme, host and port of api.host. On success descMsg is copied into
 * the result, which goes to the upload listener, or else onPublishComplete is called; release
 * clears pending posts, cancels the call and drops all three listeners.
 */
public class UGCKitVideoPublish extends RelativeLayout {

    private static final String UPLOAD_PATH = "vod/upload";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    private final TextView statusView;
    private final Button cancelButton;

    private ApplyUploadMediaFileSignatureListener signatureListener;
    private UploadMediaFileListener uploadMediaFileListener;
    private OnPublishListener onPublishListener;
    private String videoPath;
    private String coverPath;
    private String descMsg;
    private Call call;

    public UGCKitVideoPublish(Context context, ApplyUploadMediaFileSignatureListener listener) {
        super(context);
        this.signatureListener = listener;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        cancelButton = new Button(context);
        cancelButton.setText("取消");
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        column.addView(statusView);
        column.addView(cancelButton);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(column, params);
    }

    public void setUploadMediaFileListener(UploadMediaFileListener listener) {
        this.uploadMediaFileListener = listener;
    }

    /** Starts publishing, once the caller has finished setting its listeners. */
    public void setPublishPath(String videoPath, String coverPath, String descMsg) {
        this.videoPath = videoPath;
        this.coverPath = coverPath;
        this.descMsg = descMsg;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                publish();
            }
        });
    }

    /** No effect: the stand-in keeps no upload cache. */
    public void setCacheEnable(boolean enable) {
    }

    public void setOnPublishListener(OnPublishListener listener) {
        this.onPublishListener = listener;
    }

    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
        if (call != null) {
            call.cancel();
        }
        signatureListener = null;
        uploadMediaFileListener = null;
        onPublishListener = null;
    }

    private void publish() {
        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).isFile()) {
            fail("视频文件不存在");
            return;
        }
        if (signatureListener == null) {
            return;
        }
        statusView.setText("正在获取上传签名…");
        signatureListener.applyUploadMediaFileSignature(new DataListener() {
            @Override
            public void setData(UploadCertificateBean data) {
                upload(data);
            }
        });
    }

    private void upload(UploadCertificateBean certificate) {
        statusView.setText("正在上传…");
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (certificate != null && certificate.getSignature() != null) {
            body.addFormDataPart("signature", certificate.getSignature());
        }
        if (descMsg != null) {
            body.addFormDataPart("desc", descMsg);
        }
        File video = new File(videoPath);
        body.addFormDataPart("video", video.getName(), RequestBody.create(MediaType.get("video/mp4"), video));
        if (!TextUtils.isEmpty(coverPath) && new File(coverPath).isFile()) {
            File cover = new File(coverPath);
            body.addFormDataPart("cover", cover.getName(), RequestBody.create(MediaType.get("image/*"), cover));
        }
        call = client.newCall(new Request.Builder().url(uploadUrl()).post(body.build()).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (!call.isCanceled()) {
                    onMain(null, e.toString());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() != null ? response.body().string() : "";
                try {
                    onMain(new Gson().fromJson(text, Answer.class), "HTTP " + response.code());
                } catch (RuntimeException e) {
                    onMain(null, e.toString());
                }
            }
        });
    }

    private static HttpUrl uploadUrl() {
        HttpUrl url = HttpUrl.get(BaseUrl.BASE_URL + UPLOAD_PATH);
        String host = System.getProperty("api.host");
        if (!TextUtils.isEmpty(host)) {
            HttpUrl target = HttpUrl.get(host);
            url = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        }
        return url;
    }

    private void onMain(final Answer answer, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (answer != null && "200".equals(answer.ret) && answer.data != null) {
                    succeed(answer.data);
                } else {
                    fail(answer != null && answer.msg != null ? answer.msg : error);
                }
            }
        });
    }

    private void succeed(TXUGCPublishTypeDef.TXPublishResult result) {
        statusView.setText("上传完成");
        result.descMsg = descMsg;
        if (uploadMediaFileListener != null) {
            uploadMediaFileListener.uploadMediaFile(result);
        } else if (onPublishListener != null) {
            onPublishListener.onPublishComplete();
        }
    }

    private void fail(String message) {
        statusView.setText("上传失败：" + message);
        ToastUtil.toastShortMessage("上传失败：" + message);
    }

    private void cancel() {
        if (call != null) {
            call.cancel();
        }
        if (onPublishListener != null) {
            onPublishListener.onPublishCancel();
        }
    }

    /** The upload path's answer. */
    private static class Answer {
        String ret;
        String msg;
        TXUGCPublishTypeDef.TXPublishResult data;
    }

    public interface ApplyUploadMediaFileSignatureListener {
        void applyUploadMediaFileSignature(DataListener dataListener);
    }

    public interface DataListener {
        void setData(UploadCertificateBean data);
    }

    public interface UploadMediaFileListener {
        void uploadMediaFile(TXUGCPublishTypeDef.TXPublishResult result);
    }

    public interface OnPublishListener {
        void onPublishComplete();

        void onPublishCancel();
    }
}
