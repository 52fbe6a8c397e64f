/*
 * Publishing screen for an edited video. It reads the video path, cover path, description and
 * cache flag from the launching Intent, and joins the tag ids saved in preferences into one
 * comma-separated string. It hosts a UGCKitVideoPublish view and serves that view's two callbacks.
 * Before the upload, it posts the token and business type to get upload credentials and hands them
 * back through the DataListener. After the upload, it posts the result with ids held in
 * preferences and the tag string. Publish completion and the outcome of that last post lead to the
 * screen named by the saved shoot-entry key.
 */
package com.jalvobex.yishuproject.tencent.videopublish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.ugckit.UGCKitVideoPublish;
import com.tencent.qcloud.ugckit.bean.UploadCertificateBean;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.jalvobex.yishuproject.Json.JSONUtil;
import com.jalvobex.yishuproject.MainActivity;
import com.jalvobex.yishuproject.OkhttpUtils.CallBackUtil;
import com.jalvobex.yishuproject.OkhttpUtils.OkhttpUtil;
import com.jalvobex.yishuproject.PushManager;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.activity.SaiShiXiangQingActivity;
import com.jalvobex.yishuproject.activity.WelfareCenterActivity;
import com.jalvobex.yishuproject.activity.WoDeSaiShiDetailActivity;
import com.jalvobex.yishuproject.bean.BaseBean;
import com.jalvobex.yishuproject.bean.Success;
import com.jalvobex.yishuproject.bean.VideoTagBean;
import com.jalvobex.yishuproject.utils.PreferenceManager;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/*
 @function 上传视频
 */

public class TCVideoPublisherActivity extends Activity {

    private String mVideoPath = null;
    private String mCoverPath = null;
    private String descMsg = null;
    /**
     * Starts as an empty string, not null, so the appends in onCreate build on it and
     * uploadMediaFile sends an empty value when no tags were saved.
     */
    private String videoTagIds = "";

    private UGCKitVideoPublish mUGCKitVideoPublish; // 上传组件
    /**
     * Read from the nocache extra, defaulting to false, and passed as is to setCacheEnable.
     */
    private boolean mDisableCache;
    private RelativeLayout root_container;

    /**
     * Assigned only in backToMainActivity and kept between calls, so a later call whose key
     * matches no branch starts the target chosen earlier.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why initWindowParam
        // runs first.
        initWindowParam();
        setContentView(R.layout.activity_video_publisher);


        // These string extras are null when the caller did not set them, and they reach
        // setPublishPath unchecked.
        mVideoPath = getIntent().getStringExtra("key_video_editer_path");
        mCoverPath = getIntent().getStringExtra("coverpath");
        descMsg = getIntent().getStringExtra("msg");
        mDisableCache = getIntent().getBooleanExtra("nocache", false);

        root_container = (RelativeLayout) findViewById(R.id.content);

        String json = PreferencesUtils.getString(this, PreferenceManager.SHOOT_LABLE_SELECTION);
        if (!TextUtils.isEmpty(json)) {
            try {
                // A comma follows every id but the last. For example, saved tags with ids 3 and 7
                // give "3,7". A parse failure is only logged and leaves whatever was appended so
                // far.
                List<VideoTagBean> beanList = (List<VideoTagBean>) JSONUtil.fromJson(json, new TypeToken<List<VideoTagBean>>() {
                }.getType());
                for (int i = 0; i < beanList.size(); i++) {
                    videoTagIds += beanList.get(i).getVideoTagId();
                    if (i != beanList.size() - 1) {
                        videoTagIds += ",";
                    }
                }
            } catch (Exception e) {
                Log.e("PublishActivity", e.getMessage());
            }
        }

        // The signature listener forwards to applyUploadMediaFileSignature below, which answers
        // later through the DataListener once its network call returns.
        mUGCKitVideoPublish = new UGCKitVideoPublish(TCVideoPublisherActivity.this, new UGCKitVideoPublish.ApplyUploadMediaFileSignatureListener() {
            @Override
            public void applyUploadMediaFileSignature(UGCKitVideoPublish.DataListener dataListener) {
                TCVideoPublisherActivity.this.applyUploadMediaFileSignature(dataListener);
            }
        });


        mUGCKitVideoPublish.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The publish view fills the content container, since both of its layout dimensions are
        // MATCH_PARENT.
        root_container.addView(mUGCKitVideoPublish);

        // Called by the publish view after the file upload, with the video id, URLs and
        // description to report to the server.
        mUGCKitVideoPublish.setUploadMediaFileListener(new UGCKitVideoPublish.UploadMediaFileListener() {
            @Override
            public void uploadMediaFile(TXUGCPublishTypeDef.TXPublishResult publishResult) {
                TCVideoPublisherActivity.this.uploadMediaFile(publishResult);
            }
        });

        mUGCKitVideoPublish.setPublishPath(mVideoPath, mCoverPath, descMsg);
        mUGCKitVideoPublish.setCacheEnable(mDisableCache);
        // Completion goes back to the shoot entry without finishing this activity, while cancel
        // only finishes it.
        mUGCKitVideoPublish.setOnPublishListener(new UGCKitVideoPublish.OnPublishListener() {
            @Override
            public void onPublishComplete() {
                backToMainActivity();
            }

            @Override
            public void onPublishCancel() {
                finish();
            }

        });
    }

    private void initWindowParam() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    //返回拍摄入口页面
    private void backToMainActivity() {
        // The saved shoot-entry key chooses among MainActivity, WoDeSaiShiDetailActivity,
        // WelfareCenterActivity and SaiShiXiangQingActivity by comparing against four constants.
        // If the key is empty or unmatched, intent is left as it was, so nothing starts unless an
        // earlier call set it.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(TCVideoPublisherActivity.this, PreferenceManager.SHOOT_KEY))){
            if (PreferencesUtils.getString(TCVideoPublisherActivity.this,PreferenceManager.SHOOT_KEY).equals(PreferenceManager.SHOOT_VALUE_ZHUYE)){
                intent = new Intent(TCVideoPublisherActivity.this, MainActivity.class);
            }else if (PreferencesUtils.getString(TCVideoPublisherActivity.this,PreferenceManager.SHOOT_KEY).equals(PreferenceManager.SHOOT_VALUE_WODESAISHI)){
                intent = new Intent(TCVideoPublisherActivity.this, WoDeSaiShiDetailActivity.class);
            }else if (PreferencesUtils.getString(TCVideoPublisherActivity.this,PreferenceManager.SHOOT_KEY).equals(PreferenceManager.SHOOT_VALUE_JIFENFULI)){
                intent = new Intent(TCVideoPublisherActivity.this, WelfareCenterActivity.class);
            }else if (PreferencesUtils.getString(TCVideoPublisherActivity.this,PreferenceManager.SHOOT_KEY).equals(PreferenceManager.SHOOT_VALUE_SAISHIXIANGQING)){
                intent = new Intent(TCVideoPublisherActivity.this, SaiShiXiangQingActivity.class);
            }
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the publish view created in onCreate once this activity is torn down.
        mUGCKitVideoPublish.release();
    }

    //获取签名回调
    public void applyUploadMediaFileSignature(final UGCKitVideoPublish.DataListener dataListener) {
        // Posts the stored token, with the business type sent as uploadReasonType. The server's
        // reply decides whether the publish view receives the certificate.
        final String url = "https://beta-api.video-app.example/leapfrog-video/prod-api/tencent-vod-provider/app-service/tencent-vod-service/applyUploadMediaFileSignature.do";
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("token_id", PreferencesUtils.getString(TCVideoPublisherActivity.this, "tokenId"));
        String businessType = PreferencesUtils.getString(TCVideoPublisherActivity.this, PreferenceManager.BUSINESS_TYPE);
        paramsMap.put("uploadReasonType", businessType);
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // The listener takes only credentials, so the failure is shown as the upload's
                // own failure is; the publish view's cancel button still leaves.
                Log.d("error", e.toString());
                ToastUtil.toastShortMessage(e.toString());
            }

            @Override
            public void onResponse(String response) {
                // A null body is ignored and a parse error is only logged. In both cases
                // dataListener is not called.
                if (response != null) {
                    try {
                        BaseBean<UploadCertificateBean> baseBean = JSONUtil.fromJson(response, new TypeToken<BaseBean<UploadCertificateBean>>() {
                        }.getType());
                        // ret is compared as a string: only "200" passes the certificate on, and
                        // any other value toasts the server's msg.
                        if (baseBean.getRet().equals("200")) {
                            dataListener.setData(baseBean.getData());
                        } else {
                            ToastUtil.toastShortMessage(baseBean.getMsg());
                        }

                    } catch (Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }
        });
    }

    //上传回调
    public void uploadMediaFile(TXUGCPublishTypeDef.TXPublishResult publishResult) {
        // Reports the finished upload: the video id, URLs and description from publishResult, plus
        // the token, business type, city and tags from this activity's state and preferences.
        final String url = "https://beta-api.video-app.example/leapfrog-video/prod-api/tencent-vod-provider/app-service/tencent-vod-service/uploadMediaFile.do";
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("token_id", PreferencesUtils.getString(TCVideoPublisherActivity.this, "tokenId"));
        paramsMap.put("desc", publishResult.descMsg);
        //视频Id
        paramsMap.put("mediaId", publishResult.videoId);
        //视频链接地址
        paramsMap.put("mediaURL", publishResult.videoURL);
        String businessType = PreferencesUtils.getString(TCVideoPublisherActivity.this, PreferenceManager.BUSINESS_TYPE);
        paramsMap.put("businessType", businessType);
        // Business type "2" leaves out the three contest fields. Any other value, including a
        // missing one, adds matchId, babyInfoId and signupBodyId from preferences.
        if (!"2".equals(businessType)) {
            paramsMap.put("matchId", PreferencesUtils.getString(TCVideoPublisherActivity.this, PreferenceManager.MATCH_ID));
            paramsMap.put("babyInfoId", PreferencesUtils.getString(TCVideoPublisherActivity.this, PreferenceManager.BABY_INFO_ID));
            paramsMap.put("signupBodyId", PreferencesUtils.getString(TCVideoPublisherActivity.this, PreferenceManager.SIGNUP_BODY_ID));
        }

        //封面url
        paramsMap.put("coverURL", publishResult.coverURL);
        //视频类型标签ID集合，用英文的逗号隔开    1,2
        paramsMap.put("videoTagIds", videoTagIds);
        paramsMap.put("cityId", PreferencesUtils.getString(TCVideoPublisherActivity.this, "cityId"));

        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d("error", e.toString());
                ToastUtil.toastShortMessage(e.toString());
                // A network failure still returns to the shoot entry after the toast.
                backToMainActivity();
            }

            @Override
            public void onResponse(String response) {
                // Every response that arrives, whether it parses or not and whatever its ret, ends
                // in backToMainActivity. A null body ends with no toast and no navigation.
                if (response != null) {
                    try {
                        Success success = JSONUtil.fromJson(response, Success.class);
                        // As with the signature call, only the string "200" counts as success, and
                        // any other ret shows the server's msg.
                        if (success.getRet().equals("200")) {
                            ToastUtil.toastShortMessage("上传成功！");
                            // The first upload shows the points rule for uploading (behavior 3) once.
                            if (!PreferencesUtils.getBoolean(TCVideoPublisherActivity.this, PreferenceManager.FIRST_VIDEO_UPLOAD_TASK)) {
                                // The dialog is shown only while the FIRST_VIDEO_UPLOAD_TASK
                                // preference reads false, and it comes before the navigation
                                // below.
                                PushManager.showDialog(TCVideoPublisherActivity.this);
                            }
                        } else {
                            ToastUtil.toastShortMessage(success.getMsg());
                        }
                        backToMainActivity();
                    } catch (Exception e) {
                        Log.d("error", e.toString());
                        ToastUtil.toastShortMessage(e.toString());
                        // A parse error is toasted and then navigates back, the same as a rejected
                        // upload.
                        backToMainActivity();
                    }
                }
            }
        });
    }
}
