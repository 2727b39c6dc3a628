package com.service.walletbust.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates in the reports' yyyy-MM-dd form.
 */
public class CommonMethods {

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    public static String getCurrentDateAndTime() {
        return format(new Date());
    }

    /**
     * The default report range: [0] is today (its end), [1] the first day of this month (its start).
     */
    public static String[] getFirstDate() {
        Calendar calendar = Calendar.getInstance();
        String today = format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return new String[]{today, format(calendar.getTime())};
    }
}
