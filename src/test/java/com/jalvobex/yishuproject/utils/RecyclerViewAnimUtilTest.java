package com.jalvobex.yishuproject.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import org.robolectric.RuntimeEnvironment;
import com.jalvobex.yishuproject.utils.RecyclerViewAnimUtil.RecyclerViewAnimUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewAnimUtilTest {

    /** Lists refreshed in place (likes, follows) must not flash: every animation is switched off. */
    @Test
    public void closeDefaultAnimatorStopsTheRefreshFlash() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(list);
        SimpleItemAnimator animator = (SimpleItemAnimator) list.getItemAnimator();
        assertEquals(0, animator.getChangeDuration());
        assertEquals(0, animator.getAddDuration());
        assertEquals(0, animator.getRemoveDuration());
        assertEquals(0, animator.getMoveDuration());
        assertFalse(animator.getSupportsChangeAnimations());
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(null);
    }
}
