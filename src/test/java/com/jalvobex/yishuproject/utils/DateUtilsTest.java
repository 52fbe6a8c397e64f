package com.jalvobex.yishuproject.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilsTest {

    /**
     * The splash guide and the welfare advert show once a day: the stored date string and today's
     * differ by calendar days, whatever the time of day.
     */
    @Test
    public void gapCountsCalendarDaysOfTheStoredDates() {
        assertEquals(0, DateUtils.getGapCount(DateUtils.StrToDate("2024-03-05 00:00:01"), DateUtils.StrToDate("2024-03-05 23:59:59")));
        assertEquals(1, DateUtils.getGapCount(DateUtils.StrToDate("2024-03-05 23:59:59"), DateUtils.StrToDate("2024-03-06 00:00:01")));
        assertEquals(25, DateUtils.getGapCount(DateUtils.StrToDate("2024-02-10 12:00:00"), DateUtils.StrToDate("2024-03-06 08:00:00")));
        String today = DateUtils.DateToStr(new java.util.Date());
        assertEquals(0, DateUtils.getGapCount(DateUtils.StrToDate(today), new java.util.Date()));
    }
}
