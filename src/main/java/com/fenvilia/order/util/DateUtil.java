/*
 * Converts between dates, epoch milliseconds and display strings, and builds calendar grids. Most
 * formatters route through the formatDate overloads and the shared SimpleDateFormat patterns;
 * parsers differ in how they fail, returning an empty string, null, the current time or 0, or
 * throwing. getCurrentMonthDays produces a six-week grid that getWeekDatesByDate slices into one
 * row. Day counts come either from calendar arithmetic or from fixed 24-hour blocks of
 * milliseconds.
 */
package com.fenvilia.order.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class DateUtil {

  public static final SimpleDateFormat SDF_1 = new SimpleDateFormat("yyyy-MM-dd");
  public static final SimpleDateFormat SDF_2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
  public static final SimpleDateFormat SDF_3 = new SimpleDateFormat("yyyy.MM.dd");
  public static final SimpleDateFormat SDF_4 = new SimpleDateFormat("MM月dd日");
  public static final SimpleDateFormat SDF_5 = new SimpleDateFormat("HH:mm");
  public static final SimpleDateFormat SDF_6 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
  public static final SimpleDateFormat SDF_7 = new SimpleDateFormat("yyyy年MM月dd日");
  public static final SimpleDateFormat SDF_8 = new SimpleDateFormat("mm分ss秒");
  public static final SimpleDateFormat SDF_9 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  public static final SimpleDateFormat SDF_10 = new SimpleDateFormat("HH:mm:ss");


  public static String FORMAT_YMD_CN = "yyyy年MM月dd日";

  public static String FORMAT_YMD_EN = "yyyy-MM-dd";

  /**
   * 获取日历中的所有天数
   * 当月中所有的天数，含有前面不足一周的天数
   */
  public static List<Date> getCurrentMonthDays(Calendar calendar) {
    // Backing up by DAY_OF_WEEK minus 1 puts the first cell on a Sunday, since Sunday is 1: if the
    // 1st is a Wednesday (4) the grid starts three days earlier. Forty-two cells cover six full
    // weeks, enough for any month plus its leading days, and each keeps the input calendar's time
    // of day.
    List<Date> dates = new ArrayList<Date>();
    // Works on a clone so the caller's calendar keeps its date.
    Calendar currentDate = (Calendar) calendar.clone();

    // 设置当前到第一天
    currentDate.set(Calendar.DAY_OF_MONTH, 1);
    // 调整对应的前几天数据
    currentDate.add(Calendar.DAY_OF_MONTH, -(currentDate.get(Calendar.DAY_OF_WEEK) - 1));

    // 生成日历中的数据,从日历中的第一天到第6周的末尾
    while (dates.size() < 42) {
        dates.add(currentDate.getTime());
        currentDate.add(Calendar.DAY_OF_MONTH, 1);
    }

    return dates;
  }

  // 当前时间的秒数
  public static String getCurrentTime() {
    return String.valueOf(System.currentTimeMillis() / 1000L);
  }

  /**
   * 日历日期转换：根据选择的天，获取它所在的星期天到星期六的所有日期
   */
  public static List<Date> getWeekDatesByDate(List<Date> monthDates, Date selectDate) { // 根据当前天，获取日历7个日期
    final int weekDays = 7;
    List<Date> weekDates = new ArrayList<Date>();

    int weekIndex = 0;
    for (int i = 0; i < monthDates.size(); i++) { // 确定选中的是第几周
      // Compares yyyy-MM-dd strings so times of day are ignored; position i maps to row i / 7, so
      // index 17 gives row 2 and the dates at 14 through 20. If nothing matches, the first row is
      // returned.
      if (getYearMonthDay(monthDates.get(i)).equals(getYearMonthDay(selectDate))) {
          weekIndex = i / weekDays;
          break;
      }
    }
    Log.e("DateUtil getWeekDatesByDate()", "weekIndex: " + weekIndex);

    int offset = weekIndex * weekDays;
    // Needs at least offset plus seven entries, which the 42-entry grid always has.
    for (int i = offset; i < offset + weekDays; i++) {
        weekDates.add(monthDates.get(i));
    }

    return weekDates;
  }

  /**
   * 获取当前是一周的周几
   */
  public static String getWeekOfDate(long date) {
    String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(date);

    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the array
    // starting at 周日.
    return weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1];
  }

  public static String getWeekOfDate(Date date) {
    return getWeekOfDate(date.getTime());
  }

  public static String formatDate(long time, SimpleDateFormat df) {
    Date d = new Date(time);
    String s = df.format(d);
    return s;
  }
  //传进来什么格式就变成什么格式
  public static String formatDate(Date date, SimpleDateFormat df) {
    String s = df.format(date);
    return s;
  }
  //把2018-12-12 12:12:12 转化成2018年12月12日
  public static String formatDate(String date) {
    // Empty input and a parse failure both return an empty string.
    if (TextUtils.isEmpty(date)) {
      return "";
    }
    String s = "";
    try {
      Date d = SDF_9.parse(date);
      s = SDF_7.format(d);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return s;
  }

  public static String formatDate2(String time) {
    if (TextUtils.isEmpty(time)) {
      return "";
    }
    String s = "";
    try {
      // Keeps only the time part: 2018-12-12 08:05:09 becomes 08:05:09.
      Date date = SDF_9.parse(time);
      s = SDF_10.format(date);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return s;
  }
  //把yyyy-MM-dd HH:mm:ss 转换成date
  public static Date  strFormatDate(String strTime) {
    Date date =null;
    try {
      // Returns null when parsing fails, so callers must check the result.
      date = SDF_9.parse(strTime);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return date;
  }
  //把时间转化为  HH:mm
  public static String getHMTime(long time) {
    return formatDate(time, SDF_5);
  }
  public static String getHMTime(Date time) {
    if (time == null) return "";
    return formatDate(time, SDF_5);
  }
  //把时间转化为  MM月dd日
  public static String getMonthAndDay(long time) {
    return formatDate(time, SDF_4);
  }
  public static String getMonthAndDay(Date time) {
    return formatDate(time, SDF_4);
  }
  //把时间转化为   yyyy-MM-dd
  public static String getYearMonthDay(long time) {
    return formatDate(time, SDF_1);
  }
  public static String getYearMonthDay(Date time) {
    return formatDate(time, SDF_1);
  }
  //把时间转化为  yyyy-MM-dd HH:mm
  public static String getYearMonthDayHM(long time) {
    return formatDate(time, SDF_2);
  }
  //分和秒
  public static String getHM(long time) {
    return formatDate(time, SDF_8);
  }
  //把时间转化为   yyyy年MM月dd日
  public static String getYearMonthDayZ(long time) {
    return formatDate(time, SDF_7);
  }

  public static Date parseDate(String data, SimpleDateFormat format){
    Date date= null;
    try {
      // On a parse failure this falls back to the current time instead of null, which matters for
      // isBetweenTime below.
      date = format.parse(data);
    } catch (ParseException e) {
      e.printStackTrace();
      date = new Date();
    }
    return  date;
  }

  public static int getDurationDays(long duration) {
    // Truncates to whole days: 36 hours (129,600,000 ms) gives 1. The divisor 86,400,000 fits in
    // an int.
    return (int) (duration / (1000 * 60 * 60 * 24));
  }

  public static String getStringDate(Date date) {
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    String dateString = dateFormat.format(date);
    return dateString;
  }
  /**
   * 将字符串转日期
   */
  public static Date stringToDate(String dateString) {
    // Accepts only year-month-day separated by dashes and yields local midnight; other input
    // throws IllegalArgumentException rather than returning null.
    return java.sql.Date.valueOf(dateString);
  }

  /**
   * 日期计算
   */
  public static String addDate(String date, int day) throws ParseException {
    SimpleDateFormat sft = new SimpleDateFormat("yyyy-MM-dd");
    Date dt = sft.parse(date);
    Calendar rightNow = new GregorianCalendar();
    rightNow.setTime(dt);
    // Calendar arithmetic rolls across month and year ends, and a negative count moves backward:
    // 2019-01-30 plus 3 gives 2019-02-02.
    rightNow.add(Calendar.DAY_OF_MONTH, day);
    return getStringDate(rightNow.getTime());
  }

  public static String addDate(long date, long day) {
    // Steps in fixed 24-hour blocks of milliseconds rather than calendar days; day is a long, so
    // the product is computed in long arithmetic.
    long time = date + (day * 24 * 60 * 60 * 1000);
    return getYearMonthDay(time);
  }

  /**
   * 获得间隔天数
   */
  public static int getGapDay(String date1, String date2) {

    Date toDate = stringToDate(date2);
    Date beginDate = stringToDate(date1);
    long endMillis = toDate.getTime();
    long beginMillis = beginDate.getTime();
    // Both dates are local midnight, so the gap divided by a day's length counts days: 2019-01-20
    // to 2019-01-22 gives 2, and the result is negative when date2 is earlier.
    int days = (int) ((endMillis - beginMillis) / (24 * 60 * 60 * 1000));
    return days;
  }

  /**
   * 获得时间跟需要进行判断的时间段进行对比
   */
  public static boolean isBetweenTime(String timeValue, String beginTime, String endTime) {
    // The exact string match makes both endpoints count as inside; any other time must lie
    // strictly between them.
    if (timeValue.equals(beginTime) || timeValue.equals(endTime)) return true;

    Date time = parseDate(timeValue, SDF_5);
    Date begin = parseDate(beginTime, SDF_5);
    Date end = parseDate(endTime, SDF_5);
    // All three parse onto the same epoch day, so a range that crosses midnight, such as 22:00 to
    // 01:00, contains nothing. Example: 12:30 with 11:00 and 14:00 gives true.
    return time.after(begin) && time.before(end);
  }

  /**
   * 根据时间获得日期和星期,如"06月03日 周二"
   */
  public static String getDateWeek(String date) {
    Date d = DateUtil.stringToDate(date);
    String week = DateUtil.getWeekOfDate(d);
    String monthAndDay = DateUtil.getMonthAndDay(d);
    return monthAndDay + " " + week;
  }

  //将yyyy-MM-dd HH:mm:ss 转换为long值
  public static long yearMonthDayHMToLong(String  yearMonthDayHM){
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    long result=0;
    try {
      // Any failure, null input included, leaves the result at 0.
      result = sdf.parse(yearMonthDayHM).getTime();
    } catch (Exception e) {

    }
    return result;
  }

  //获得指定日期与今天相差的天数（按本地时区）
  public  static long getToDayString(Date day) {
    Calendar cal = Calendar.getInstance();    //获取系统的日期
    // Adding each instant's zone offset before dividing turns both into local day numbers, so a
    // time early tomorrow minus a time late today gives 1 even when they are under an hour apart;
    // past dates give negative values.
    long currentTime = System.currentTimeMillis();
    // Each time takes its own offset, daylight saving included.
    return ((day.getTime() + cal.getTimeZone().getOffset(day.getTime())) / (1000 * 60 * 60 * 24))
        - ((currentTime + cal.getTimeZone().getOffset(currentTime)) / (1000 * 60 * 60 * 24));
  }

  public static String transDate(String yyyy_mm_dd){
    if(TextUtils.isEmpty(yyyy_mm_dd)){
      return "";
    }
    // A ten-character value is taken as yyyy-MM-dd and rewritten as MM.dd, e.g. 2019-01-22 becomes
    // 01.22; other lengths return unchanged. A ten-character string with fewer than two dashes
    // leaves split too short, and the index access throws.
    if(yyyy_mm_dd.length()==10) {
        String[] split = yyyy_mm_dd.split("-");
        return split[1] + "." + split[2];
    }
    return yyyy_mm_dd;
  }

}
