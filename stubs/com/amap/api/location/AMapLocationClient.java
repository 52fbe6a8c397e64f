// Stand-in for AMap's location client (com.amap.api.location.AMapLocationClient), a native
// positioning SDK that can't run here. It reports the city that the setting amap.city (a Java
// system property) names, or a location error (error code 12, no position) when it is not set,
// to the listener on the main thread: once with setOnceLocation(true), else every two seconds
// until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AMapLocationClient {

    private static final int ERROR_NO_POSITION = 12;
    private static final long INTERVAL_MS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            String city = System.getProperty("amap.city");
            AMapLocation location = TextUtils.isEmpty(city)
                    ? new AMapLocation(ERROR_NO_POSITION, null) : new AMapLocation(0, city);
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            if (option == null || !option.isOnceLocation()) {
                handler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    private AMapLocationListener listener;
    private AMapLocationClientOption option;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }
}
