// Stand-in for Tencent UGCKit's toast helper (com.tencent.qcloud.ugckit.utils.ToastUtil): shows a
// short android Toast through the running application, as the kit has no Context argument here.
package com.tencent.qcloud.ugckit.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void toastShortMessage(String msg) {
        Context context = application();
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
