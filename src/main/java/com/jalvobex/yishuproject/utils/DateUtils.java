package com.jalvobex.yishuproject.utils;

import com.aliyun.svideo.common.utils.DateTimeUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * The app's date helpers. DateToStr and StrToDate are DateTimeUtils' own ("yyyy-MM-dd HH:mm:ss"),
 * reached under this name too; getGapCount adds the count of calendar days between two dates.
 */
public class DateUtils extends DateTimeUtils {

    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Whole calendar days from startDate to endDate, ignoring the time of day: two times on the
     * same day give 0, yesterday 23:59 to today 00:01 gives 1, and an end before the start is
     * negative.
     */
    public static int getGapCount(Date startDate, Date endDate) {
        return (int) Math.round((startOfDay(endDate) - startOfDay(startDate)) / (double) DAY);
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
