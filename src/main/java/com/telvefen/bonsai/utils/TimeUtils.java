package com.telvefen.bonsai.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the app. Server dates arrive as "yyyy-MM-ddTHH:mm:ss"; callers replace the T with
 * a space before handing them here.
 */
public class TimeUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    public static TimeUtils getInstance() {
        return TimeUtilsBinder.instance;
    }

    private static class TimeUtilsBinder {
        public static TimeUtils instance = new TimeUtils();
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to a Date; null when the text does not parse.
     */
    public Date date2Time(String time) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to milliseconds since the epoch; 0 when the text does not parse.
     */
    public long date2TimeStamp(String time) {
        Date date = date2Time(time);
        return date == null ? 0 : date.getTime();
    }

    /**
     * How long ago a post was made: 刚刚, N分钟前, N小时前, N天前, N个月前, N年前.
     */
    public String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        long month = 30 * day;
        long year = 365 * day;
        if (diff > year) {
            return diff / year + "年前";
        }
        if (diff > month) {
            return diff / month + "个月前";
        }
        if (diff > day) {
            return diff / day + "天前";
        }
        if (diff > hour) {
            return diff / hour + "小时前";
        }
        if (diff > minute) {
            return diff / minute + "分钟前";
        }
        return "刚刚";
    }

    /**
     * A message time: "HH:mm" today, "昨天 HH:mm" yesterday, else "yyyy-MM-dd HH:mm".
     */
    public String getShowTime(long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long startOfToday = today.getTimeInMillis();
        Date date = new Date(timeStamp);
        if (timeStamp >= startOfToday) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        if (timeStamp >= startOfToday - 24 * 60 * 60 * 1000L) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /**
     * Time left until endTime ("yyyy-MM-dd HH:mm:ss") as "hours,minutes,seconds", for example
     * "26,5,9"; "" once it has passed or when the text does not parse.
     */
    public String gethhmmss(String endTime) {
        Date end = date2Time(endTime);
        if (end == null) {
            return "";
        }
        long left = (end.getTime() - System.currentTimeMillis()) / 1000;
        if (left <= 0) {
            return "";
        }
        return left / 3600 + "," + (left % 3600) / 60 + "," + left % 60;
    }

    /**
     * Pads a number to two digits: "5" gives "05".
     */
    public String gettwohms(String value) {
        return value.length() < 2 ? "0" + value : value;
    }
}
