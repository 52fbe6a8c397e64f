package com.jalvobex.yishuproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.jalvobex.yishuproject.AppTestSupport;
import com.jalvobex.yishuproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HotSearchActivityTest {

    /** An empty search is refused with a toast and keeps no history; stored history shows and is cleared. */
    @Test
    public void emptySearchRefusedAndHistoryCleared() {
        AppTestSupport.startBackend();
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "history", "[\"舞蹈\",\"童声\"]");
        HotSearchActivity a = Robolectric.buildActivity(HotSearchActivity.class).setup().get();
        assertEquals(2, a.rv_lishisousuo.getAdapter().getItemCount());

        a.mTxtSouuo.setText("  ");
        a.mTxtSouuo.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.mViewpager.getVisibility());
        assertEquals(2, a.rv_lishisousuo.getAdapter().getItemCount());

        a.findViewById(R.id.iv_clear).performClick();
        assertEquals(0, a.rv_lishisousuo.getAdapter().getItemCount());
        assertEquals("", PreferencesUtils.getString(a, "history", "x"));
        assertTrue(AppTestSupport.waitUntil(() -> a.rv_remenhuodong.getAdapter().getItemCount() > 0
                && a.mRvShangchuangzhe.getAdapter().getItemCount() > 0, 5000));
    }
}
