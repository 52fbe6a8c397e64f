/*
 * A process-wide singleton that owns at most one loading dialog. show() replaces any dialog that
 * is visible, and dismiss() closes it and drops the reference. Because every caller shares one
 * instance, a dismiss from one request also closes a dialog shown for another.
 */
package com.jalvobex.yishuproject.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalvobex.yishuproject.AppContext;
import com.jalvobex.yishuproject.R;

public class ProgressDialog {


    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ProgressDialog instance;

    private Dialog materialDialog;

    public static ProgressDialog getInstance() {
        if (instance == null) {
            synchronized (ProgressDialog.class) {
                if (instance == null) {
                    instance = new ProgressDialog();
                }
            }
        }
        return instance;
    }

    private ProgressDialog() {
    }

    public void show(Context mContext) {
        try {
            // The old dialog is closed before the field is overwritten, so it cannot stay on
            // screen with no way to reach it.
            if (materialDialog != null && materialDialog.isShowing()) {
                materialDialog.dismiss();
            }
            materialDialog = new Dialog(mContext, R.style.dialog);
            materialDialog.setContentView(R.layout.alert_dialog_layout);
            Window window = materialDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The dialog is square at 30% of the display width; for example, a width of 1080 gives
            // 324 by 324.
            int w = AppContext.getInstance().getDisplayWidth();
            try {
                lp.width = (int) (0.3 * w);
            } catch (Exception e) {
                Log.e("ProgressDialog", e.getMessage());
                // Returning here skips show(), so nothing appears.
                return;
            }
            try {
                lp.height = (int) (0.3 * w);
            } catch (Exception e) {
                Log.e("ProgressDialog", e.getMessage());
                return;
            }

            TextView textView = materialDialog.findViewById(R.id.tvLoad);
            textView.setText("加载中...");

            window.setDimAmount(0f);  //没有背景
            // Not cancelable, so the back key cannot close it; only dismiss() does.
            materialDialog.setCancelable(false);
            materialDialog.show();
        } catch (Exception e) {
            Log.e("ProgressDialog", e.getMessage());
        }
    }

    public void dismiss() {
        try {
            if (materialDialog != null && materialDialog.isShowing()) {
                materialDialog.dismiss();
            }
        } catch (Exception e) {
            Log.e("ProgressDialog", e.getMessage());
        } finally {
            // Cleared in finally even if dismiss throws, so the next show() starts from a clean
            // state.
            materialDialog = null;
        }
    }
}
