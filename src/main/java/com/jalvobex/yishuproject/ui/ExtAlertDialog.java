package com.jalvobex.yishuproject.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.aliyun.svideo.base.utils.UMUtils;
import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.utils.PreferenceManager;
import com.jalvobex.yishuproject.tencent.videopublish.TCVideoPublisherActivity;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Dialogs shared by several screens: a loading box with a message, and the sheet that starts a
 * video upload.
 */
public class ExtAlertDialog {


    /**
     * A loading box showing message, built but not shown; the caller shows and dismisses it. Like
     * the app's other loading boxes it is square, each side 30% of the screen width.
     */
    public static Dialog creatRequestDialog2(Context context, String message) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.alert_dialog_layout);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        lp.width = (int) (width * 0.3);
        lp.height = (int) (width * 0.3);
        TextView text = dialog.findViewById(R.id.tvLoad);
        text.setText(message);
        return dialog;
    }

    /**
     * Shows the upload sheet: "拍摄" (the picker with its camera) or "从相册选择" (the picker
     * alone). First it stores where the upload comes from and what it is for, which the publish
     * screen reads from the preferences: shootKey (the page to return to), businessType ("2" is a
     * plain video, anything else a competition entry, which also sends matchId, babyInfoId and
     * signupBodyId). The chosen video opens the publish screen. prePage names the calling page in
     * the analytics events. downloadDialog is not used: no step here downloads anything.
     */
    public static void showBottomDialog(final Context context, ProgressDialog downloadDialog, String shootKey,
                                        String businessType, String matchId, String babyInfoId,
                                        String signupBodyId, final String prePage) {
        PreferencesUtils.putString(context, PreferenceManager.SHOOT_KEY, shootKey);
        PreferencesUtils.putString(context, PreferenceManager.BUSINESS_TYPE, businessType);
        PreferencesUtils.putString(context, PreferenceManager.MATCH_ID, matchId);
        PreferencesUtils.putString(context, PreferenceManager.BABY_INFO_ID, babyInfoId);
        PreferencesUtils.putString(context, PreferenceManager.SIGNUP_BODY_ID, signupBodyId);

        final BottomSheetDialog sheet = new BottomSheetDialog(context);
        sheet.setContentView(R.layout.dialog_shoot_sheet);
        sheet.findViewById(R.id.tv_shoot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();
                onEvent(context, UMUtils.VIDEO_RECORD_TAKE_COUNT, prePage);
                pickVideo(context, true);
            }
        });
        sheet.findViewById(R.id.tv_import).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();
                onEvent(context, UMUtils.VIDEO_RECORD_IMPORT_COUNT, prePage);
                pickVideo(context, false);
            }
        });
        sheet.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();
            }
        });
        onEvent(context, UMUtils.VIDEO_RECORD_PAGE_SHOW, prePage);
        sheet.show();
    }

    private static void onEvent(Context context, String event, String prePage) {
        Map<String, String> map = new HashMap<>();
        map.put(UMUtils.pre_page, prePage);
        MobclickAgent.onEvent(context, event, map);
    }

    /**
     * One video from the picker; with camera the picker also offers to record one.
     */
    private static void pickVideo(final Context context, boolean camera) {
        Album.video(context)
                .multipleChoice()
                .camera(camera)
                .columnCount(3)
                .selectCount(1)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        if (result.isEmpty()) {
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setClass(context, TCVideoPublisherActivity.class);
                        intent.putExtra("key_video_editer_path", result.get(0).getPath());
                        context.startActivity(intent);
                    }
                })
                .start();
    }
}
