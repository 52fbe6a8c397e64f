// Stand-in for AndroidUtilCode's SizeUtils: the app calls dp2px(Context, float), which no served
// version of the library has, so this package is written here in full.
package com.blankj.utilcode.util;

import android.content.Context;

public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
