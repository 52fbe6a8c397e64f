/*
 * Checks under Robolectric that ExtAlertDialog.showBottomDialog saves its entry arguments to
 * preferences and shows its sheet. The arguments are the shoot key, the business type and the
 * competition, baby and sign-up ids, and PreferencesUtils reads each one back. The sheet shown
 * must have its import item visible.
 */
package com.jalvobex.yishuproject.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.aliyun.svideo.common.utils.PreferencesUtils;
import com.jalvobex.yishuproject.R;
import com.jalvobex.yishuproject.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExtAlertDialogTest {

    /**
     * The upload sheet leaves the publish screen where to return and what the upload is for: a
     * competition entry ("1") with its competition, baby and sign-up ids.
     */
    @Test
    public void uploadSheetStoresTheEntryForThePublishScreen() {
        // A started activity supplies the window and context that the dialog and the preferences
        // need.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app theme is set before the dialog inflates its layout.
        activity.setTheme(R.style.AppTheme);

        ExtAlertDialog.showBottomDialog(activity, null, PreferenceManager.SHOOT_VALUE_WODESAISHI,
                "1", "c1", "b1", "s1", "我的活动详情");

        assertEquals(PreferenceManager.SHOOT_VALUE_WODESAISHI, PreferencesUtils.getString(activity, PreferenceManager.SHOOT_KEY));
        assertEquals("1", PreferencesUtils.getString(activity, PreferenceManager.BUSINESS_TYPE));
        assertEquals("c1", PreferencesUtils.getString(activity, PreferenceManager.MATCH_ID));
        assertEquals("b1", PreferencesUtils.getString(activity, PreferenceManager.BABY_INFO_ID));
        assertEquals("s1", PreferencesUtils.getString(activity, PreferenceManager.SIGNUP_BODY_ID));
        // Robolectric's ShadowDialog returns the most recently shown dialog, which is the sheet.
        // isShown holds only if the import view and all its parents are visible.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(sheet.findViewById(R.id.tv_import).isShown());
    }
}
