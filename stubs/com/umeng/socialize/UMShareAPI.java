// Stand-in for Umeng's share entry point (com.umeng.socialize.UMShareAPI). The stand-in ShareAction
// opens no other app, so no activity result ever belongs to a share and onActivityResult has
// nothing to do.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
