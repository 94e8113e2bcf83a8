/*
 * Turns a past timestamp in milliseconds into an Arabic relative-time phrase, choosing the largest
 * nonzero unit among months, weeks, days, hours, minutes and seconds. Beyond one month it shows
 * the date instead.
 */
package elnevik.com.util;

import android.text.format.DateFormat;

public class TimeAgoFormatter {

    public static String formatTimeAgo(long timestamp) {
        long currentTime = System.currentTimeMillis();

        // For example, a timestamp 90,000,000 ms ago gives a delta of 90,000 s, which is 25 hours,
        // 1 day and 0 weeks, so the result names one day. A month is counted as four weeks, so 28
        // to 55 days read as one month, and from 56 days on the date is shown.
        long delta = (currentTime - timestamp) / 1000;
        long hours = delta / 3600;
        long minutes = delta % 3600 / 60;
        long seconds = delta % 3600 % 60;
        long days = hours / 24;
        long weeks = days / 7;
        long months = weeks / 4;



        if (months != 0) {
            if (months > 1)
                return DateFormat.format("yyyy-MM-dd", timestamp).toString();
            else
                return "قبل شهر";
        } else if (weeks != 0) {
            return "قبل " + weeks + " اسبوع";
        } else if (days != 0) {
            return "قبل " + days + " يوم";
        } else if (hours != 0) {
            return "قبل " + hours + " ساعة";
        } else if (minutes != 0) {
            return "قبل " + minutes + " دقيقة " ;
        } else if (seconds != 0) {
            return "قبل " + seconds + " ثانية";
        }else
            return "";
    }
}
