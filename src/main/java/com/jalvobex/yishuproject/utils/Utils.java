package com.jalvobex.yishuproject.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.Random;

/**
 * Small helpers: network type, app version, tab indicator width and a random number in a range.
 */
public class Utils {

    private static final Random RANDOM = new Random();

    /**
     * True when the active network is Wi-Fi and connected.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The app's versionName from the manifest, or "" if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Narrows each tab of tabLayout to the width of its title and puts marginDp dp on both sides,
     * so the indicator line is only as wide as the text. TabLayout keeps the tab views in the
     * package-private field slidingTabIndicator, read here by reflection. Runs after the tabs are
     * laid out, so it may be called before the tabs are added.
     */
    public static void reflex(final TabLayout tabLayout, final int marginDp) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Field field = TabLayout.class.getDeclaredField("slidingTabIndicator");
                    field.setAccessible(true);
                    ViewGroup strip = (ViewGroup) field.get(tabLayout);
                    int margin = (int) (marginDp * tabLayout.getResources().getDisplayMetrics().density + 0.5f);
                    for (int i = 0; i < strip.getChildCount(); i++) {
                        View tabView = strip.getChildAt(i);
                        tabView.setPadding(0, 0, 0, 0);
                        TextView title = findTextView(tabView);
                        int width = title == null ? tabView.getWidth()
                                : (int) Math.ceil(title.getPaint().measureText(title.getText().toString()));
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.weight = 0;
                        params.leftMargin = margin;
                        params.rightMargin = margin;
                        tabView.setLayoutParams(params);
                    }
                    strip.requestLayout();
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    LogUtils.e(e.toString());
                }
            }
        });
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A random whole number from min to max, both included.
     */
    public static int autoAnyRandomThumbNumber(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
