/*
 * Static date helpers built on Calendar and SimpleDateFormat, working in the device's default time
 * zone and locale. Each method creates its own Calendar and formatter, so no state is shared
 * between calls. Many helpers go through formatDate, and the int and long conversions format a
 * Date with a digit-only pattern and then parse that text as a number. Several helpers return
 * lists of yyyy-MM-dd strings counting down from today or from a month's last day. Methods that
 * catch ParseException report failure as an empty string, null, -1 or false, while daysBetween and
 * getNextDayString let it propagate.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 时间帮助类
 */
public class DateUtil {


	/**
	 * parseDate appends ".SSS" to this pattern when it is given no pattern.
	 */
	public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Used by formatDate for a null or blank pattern; its first six characters give the yyyyMM
	 * pattern in getLastMonthInt.
	 */
	public static final String DATE_PATTERN = "yyyyMMdd";

    /**
     * 根据年月日获得对应的weekday名称
     *
     * @param year  年
     * @param month 月，从1开始
     * @param day   日
     * @return weekday名称，解析失败返回空字符串
     */
    public static String getWeekdayNameOfYmd(int year, int month, int day) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            // The parser accepts unpadded fields, so year 2017, month 7, day 5 becomes "2017-7-5"
            // and still parses.
            calendar.setTime(sdf.parse(year + "-" + month + "-" + day));
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which the cases below map to
            // short 周 names.
            int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
            String desc = null;
            switch (weekDay) {
                case 1:
                    desc = "周日";
                    break;
                case 2:
                    desc = "周一";
                    break;
                case 3:
                    desc = "周二";
                    break;
                case 4:
                    desc = "周三";
                    break;
                case 5:
                    desc = "周四";
                    break;
                case 6:
                    desc = "周五";
                    break;
                case 7:
                    desc = "周六";
                    break;
            }
            return desc;
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure gives an empty string, not null.
            return "";
        }
    }

    /**
     * 获取yyyyMMddHH形式的整数
     *
     * @param date 需要转换的date对象
     * @return 以yyyyMMddHH为格式的整数
     */
    public static int toIntHour(Date date) {
        // Ten digits such as 2017072714 stay below Integer.MAX_VALUE, so the parse succeeds.
        String dateString = formatDate(date, "yyyyMMddHH");
        return Integer.parseInt(dateString);
    }

	public static Date buildDate(int year, int month, int date) {
		Calendar calendar = Calendar.getInstance();
		// Converts the 1-based month to Calendar's 0-based one; hour, minute and second keep the
		// current time because only the date fields are set.
		calendar.set(year, month - 1, date);
		return calendar.getTime();
	}

    /**
     * 获取当前时间加上指定小时数后的Date
     */
    public static Date addHours(int hour) {
        Calendar calendar = Calendar.getInstance();
        // Calendar carries the change into day, month and year, and a negative value moves back in
        // time.
        calendar.add(Calendar.HOUR, hour);
		return calendar.getTime();
    }

    /**
     * 获取当前月从今天到1号的所有日期（倒序）
     *
     * @return yyyy-MM-dd 形式的日期列表
     */
    public static List<String> getDatesOfCurrentMonth() {
        List<String> days = new ArrayList<String>();
        Calendar currentDay = Calendar.getInstance();

        // Counts down from today's day of month, so on the 3rd the list holds the 3rd, 2nd and
        // 1st, in that order.
        for (int i = currentDay.get(Calendar.DAY_OF_MONTH); i >= 1; i--) {
            currentDay.set(currentDay.get(Calendar.YEAR),
                    currentDay.get(Calendar.MONTH), i);
            Date d = new GregorianCalendar(currentDay.get(Calendar.YEAR),
                    currentDay.get(Calendar.MONTH),
                    currentDay.get(Calendar.DAY_OF_MONTH)).getTime();

            String date = formatDate(d, "yyyy-MM-dd");
            days.add(date);
        }

        return days;
    }


    /**
     * 获得传入日期所在月的最后一天
     *
     * @param date 日期
     * @return 最后一天Date对象
     */
    public static Date getLastDayOfMonth(Date date) {
        Calendar toDay = Calendar.getInstance();

        toDay.setTime(date);
        toDay.set(Calendar.DAY_OF_MONTH, 1);
        // Setting day 1 first and then rolling back one day wraps inside the same month, because
        // roll leaves month and year unchanged; any date in February 2017 gives 28 February, with
        // the time of day kept.
        toDay.roll(Calendar.DAY_OF_MONTH, -1);
        return toDay.getTime();
    }

    /**
     * 根据毫秒获得对应的weekday名称
     *
     * @param milliTime
     * @return
     */
    public static String getWeekdayNameOfMillis(long milliTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(milliTime));
        // Uses the same 1-to-7 mapping as getWeekdayNameOfYmd, read in the default time zone.
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        String desc = null;
        switch (day) {
            case 1:
                desc = "周日";
                break;
            case 2:
                desc = "周一";
                break;
            case 3:
                desc = "周二";
                break;
            case 4:
                desc = "周三";
                break;
            case 5:
                desc = "周四";
                break;
            case 6:
                desc = "周五";
                break;
            case 7:
                desc = "周六";
                break;
        }
        return desc;
    }

    /**
     * 返回以yyyymmdd形式的日期字符串
     *
     * @param date 需要转换的date对象
     * @return 返回以yyyymmdd形式的日期字符串
     */
    public static String toDateString(Date date) {
        return formatDate(date, "yyyyMMdd");
    }

    /**
     * 在Integer型的YYYYmmdd格式的日期表示上add一段时间，返回Date
     *
     * @param yyyyMMdd 日期，格式为20170727
     * @param addDays  要在日期上加上的天数
     * @return 加上天数后的yyyyMMdd表示，返回Date
     */
    public static Date addDaysToIntDate(int yyyyMMdd, int addDays) {
        // Expects an eight-digit value such as 20170727; adding 7 days gives 3 August 2017 at
        // midnight, since add carries into the month.
        Date oldDate = parseDate(Integer.toString(yyyyMMdd), "yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(oldDate);
        calendar.add(Calendar.DAY_OF_MONTH, addDays);
        return calendar.getTime();
    }

    public static Date getNow() {
        Calendar cal = Calendar.getInstance();
        return cal.getTime();
    }

    @SuppressLint("SimpleDateFormat")
    public static String getChineseDateNow() {
		Date d = new Date();
		// Non-ASCII characters are not pattern letters, so 年, 月 and 日 are printed as-is, giving
		// text like 2017年07月27日.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		return sdf.format(d);
	}

    public static void main(String[] args) {

    	String name = "a" + "b";
		System.out.println(name);
	}

	/**
	 * 取得昨天的Date
	 *
	 * @return
	 */
	public static Date getYesterday() {
		Calendar c1 = Calendar.getInstance();
		c1.setTime(new Date());
		// Subtracting through DAY_OF_YEAR carries across the year boundary, so on 1 January the
		// result is 31 December of the previous year, at the same time of day.
		c1.add(Calendar.DAY_OF_YEAR, -1);
		return c1.getTime();
	}

    /**
     * 根据Date对象获取下一天秒数
     */
    public static long getNextDayStartSeconds(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Clearing the time fields before adding a day yields local midnight of the following day;
        // any moment on 27 July gives 28 July 00:00:00, returned as seconds since the epoch.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() / 1000;
    }

    public static boolean isDifferentDay(long beforeMillis, long afterMillis) {

        // A zero beforeMillis counts as the same day, so the method returns false without
        // comparing.
        if (beforeMillis == 0) return false;

        // Compares calendar days as yyyy-MM-dd text in the default time zone, so 23:59 and 00:01
        // on the next day count as different even though they are two minutes apart.
        String beforeDate = formatMillisDate(beforeMillis);
        String afterDate = formatMillisDate(afterMillis);

        if (!TextUtils.equals(beforeDate, afterDate)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 获取yyyyMMdd形式的整数
     *
     * @param date 需要转换的date对象
     * @return 以yyyyMMdd为格式的整数
     */
    public static int toIntDate(Date date) {
        String dateString = formatDate(date, "yyyyMMdd");
        return Integer.parseInt(dateString);
    }

    /**
     * 以默认的日期格式化date
     */
    public static String formatDateDefault(Date date) {
        // formatDate treats the null pattern as yyyyMMdd.
        return formatDate(date, null);
    }


    //获取某个月的天
    public static List<String> getDaysOfMonthFrom(int month, int day) {
        List<String> days = new ArrayList<String>();
        Calendar currentDay = Calendar.getInstance();

        // For the current month the day argument is ignored and the list runs from today down to
        // the 1st.
        if (month == currentDay.get(Calendar.MONTH) + 1) {
            return getDatesOfCurrentMonth();
        }
        // The year is taken from today; in 2020, month 2 with day 27 gives 2020-02-29, 2020-02-28
        // and 2020-02-27.
        Calendar cal = new GregorianCalendar(currentDay.get(Calendar.YEAR),
                month - 1, 1);
        int lastDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = lastDays; i >= day; i--) {
            currentDay.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), i);
            Date d = new GregorianCalendar(currentDay.get(Calendar.YEAR),
                    currentDay.get(Calendar.MONTH),
                    currentDay.get(Calendar.DAY_OF_MONTH)).getTime();

            String date = formatDate(d, "yyyy-MM-dd");
            days.add(date);
        }

        return days;

    }

    public static Date getNextDay(int launchDate) {

        // launchDate is read as yyyyMMdd, and the result is local midnight of the following day.
        return addDaysToIntDate(launchDate, 1);

    }

    public static Date getDayBeforeYesterday() {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(new Date());
        // Like getYesterday but two days back, with the time of day kept.
        c1.add(Calendar.DAY_OF_YEAR, -2);
        return c1.getTime();
    }

    /**
     * Takes a DAY_OF_WEEK number; a value outside 1 to 7 returns only the 星期 prefix.
     */
    public static String getWeekdayName(int day) {
        String desc = "星期";
        switch (day) {
            case 1:
                desc = desc + "日";
                break;
            case 2:
                desc = desc + "一";
                break;
            case 3:
                desc = desc + "二";
                break;
            case 4:
                desc = desc + "三";
                break;
            case 5:
                desc = desc + "四";
                break;
            case 6:
                desc = desc + "五";
                break;
            case 7:
                desc = desc + "六";
                break;
        }
        return desc;
    }

    /**
     * 格式化日期
     *
     * @param time
     * @return
     */
    public static String formatMillisDate(Long time) {
        Date date = new Date(time);
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(date);
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        return s.format(cal.getTime());
    }

    /**
     * 获取当前小时，24小时
     */
    public static int getCurrentHour() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 获得指定日期是周几
     *
     * @param date
     * @return
     */
    public static int getDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 获取今天的年、月、日
     *
     * @return
     */
    public static int[] getTodayYmd() {

        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);// 年份
        // Adds one because Calendar months start at 0.
        int month = ca.get(Calendar.MONTH) + 1;// 月份
        int day = ca.get(Calendar.DAY_OF_MONTH);// 日
        return new int[]{year, month, day};

    }

    /**
     * 获得是一个月的第一天
     *
     * @return
     */
    public static Date getFirstDayOfMonth() {

        Calendar toDay = Calendar.getInstance();

        toDay.setTime(new Date());
        // Only the day changes, so the time of day stays at the current time.
        toDay.set(Calendar.DAY_OF_MONTH, 1);
        return toDay.getTime();
    }

    /**
     * 获得距离现在的时间
     *
     * @param time yyyy-MM-dd HH:mm
     * @return
     */
    public static long getMinutesSince(String time) {
        long diff = -1;
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Formatting now and parsing it back trims the current time to whole minutes, so both
        // sides share minute precision; "2017-07-27 10:00" read at 10:05:59 gives 5.
        String currentTime = s.format(Calendar.getInstance().getTime());
        try {
            Date date = s.parse(time);
            Date date2 = s.parse(currentTime);
            diff = (date2.getTime() - date.getTime()) / 60000;
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
        return diff;
    }

    /**
     * 返回以yyyymmddHH形式的日期字符串
     *
     * @param date 需要转化的Date对象
     */
    public static String toHourString(Date date) {
        return formatDate(date, "yyyyMMddHH");
    }

    public static String formatDuration(long diffInMillis) {

        long day = diffInMillis / (24 * 60 * 60 * 1000);
        long hour = (diffInMillis - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long min = (diffInMillis - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);
        // Each unit is what remains after the larger units are taken off: 90061000 ms gives 1 day,
        // 1 hour, 1 minute and 1 second, printed as 1天1小时1分1秒.
        long s = (diffInMillis - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - min * (60 * 1000)) / 1000;


        StringBuffer buffer = new StringBuffer();

        // Zero units are left out, so any input under 1000 ms produces an empty string.
        if (day > 0) {
            buffer.append(day + "天");
        }
        if (hour > 0) {
            buffer.append(hour + "小时");
        }
        if (min > 0) {
            buffer.append(min + "分");
        }

        if (s > 0) {
            buffer.append(s + "秒");
        }

        return buffer.toString();
    }

    /**
     * 获取某月的天
     *
     * @param month
     * @return
     */
    public static List<String> getDaysOfMonth(int month) {
        List<String> days = new ArrayList<String>();
        Calendar currentDay = Calendar.getInstance();

        // Behaves like getDaysOfMonthFrom with day 1: the current month runs from today down, and
        // other months run from their last day down in the current year.
        if (month == currentDay.get(Calendar.MONTH) + 1) {
            return getDatesOfCurrentMonth();
        }
        Calendar cal = new GregorianCalendar(currentDay.get(Calendar.YEAR),
                month - 1, 1);
        int lastDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = lastDays; i >= 1; i--) {
            currentDay.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), i);
            Date d = new GregorianCalendar(currentDay.get(Calendar.YEAR),
                    currentDay.get(Calendar.MONTH),
                    currentDay.get(Calendar.DAY_OF_MONTH)).getTime();

            String date = formatDate(d, "yyyy-MM-dd");
            days.add(date);
        }

        return days;
    }

    public static int getCurrentDayOfWeek() {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(new Date());
        return c1.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 获取上月的int形式
     *
     * @return int格式的上月，yyyyMM
     */
    public static int getLastMonthInt() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -1);
        // substring(0, 6) of "yyyyMMdd" is "yyyyMM"; in January the subtraction moves the year
        // back, so January 2018 gives 201712.
        String formatDate = DateUtil.formatWithPattern(calendar.getTime(), DateUtil.DATE_PATTERN.substring(0, 6));
        return Integer.parseInt(formatDate);
    }


    /**
     * 获得文件的最后修改时间
     * @param file
     * @return
     */
    public static String getFileModifiedTime(File file){
        Calendar cal = Calendar.getInstance();
        // File.lastModified returns 0 when the file does not exist, which formats as the start of
        // the epoch in local time.
        long time = file.lastModified();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        cal.setTimeInMillis(time);
        return formatter.format(cal.getTime());
    }

    /**
     * 返回以yyyyMMddHHmmss形式的日期长整型
     *
     * @param date 需要转化的Date对象
     */
    public static long toLongDateTime(Date date) {
        String dateTime = formatDate(date, "yyyyMMddHHmmss");
        // Fourteen digits exceed the int range, hence a long.
        return Long.parseLong(dateTime);
    }

    /**
     * 将指定毫秒数的millis，按照pattern的格式，转化为字符串时间
     *
     * @param millis
     * @param pattern 时间格式
     */
    public static String formatMillis(String millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // millis is decimal text of epoch milliseconds; text that is not a number throws
        // NumberFormatException from Long.valueOf.
        return format.format(new Date(Long.valueOf(millis)));
    }

    public static String formatWithWeekday(Integer date) {
        Date d = DateUtil.parseDate(String.valueOf(date), "yyyyMMdd");
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        int weekDay = c.get(Calendar.DAY_OF_WEEK);
        // The trailing space in the pattern separates the date from the single weekday character
        // appended by the switch, as in "2017/07/27 " followed by that character.
        String formatDate = DateUtil.formatWithPattern(d, "yyyy/MM/dd ");
        switch (weekDay) {
            case 1:
                formatDate += "日";
                break;
            case 2:
                formatDate += "一";
                break;
            case 3:
                formatDate += "二";
                break;
            case 4:
                formatDate += "三";
                break;
            case 5:
                formatDate += "四";
                break;
            case 6:
                formatDate += "五";
                break;
            case 7:
                formatDate += "六";
                break;
        }
        return formatDate;
    }

    /**
     * 获取指定日期之间相差的天数
     * <p>
     * 时间格式均为yyyyMMdd
     *
     * @param lastDate 早的日期
     * @param nowDate  晚的日期
     * @return int天数
     */
    public static int daysBetween(String lastDate, String nowDate) throws ParseException {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateUtil.DATE_PATTERN);
        Date d1 = simpleDateFormat.parse(lastDate);
        Date d2 = simpleDateFormat.parse(nowDate);

        Calendar cal = Calendar.getInstance();
        cal.setTime(d1);
        long time1 = cal.getTimeInMillis();
        cal.setTime(d2);
        long time2 = cal.getTimeInMillis();
        // Both dates parse to local midnight, and the difference is cut to whole days; "20170727"
        // and "20170803" give 7, and the result is negative when nowDate is earlier.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);

        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * 判断两个日期相隔的天数
     *
     * @return int天数
     */
    public static int daysBetweenDates(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        if (year1 != year2)    //不同年
        {
            // Swapping the arguments and negating the result lets the loop below always count
            // forward from the earlier year.
            if (year1 > year2) return -daysBetweenDates(date2, date1);
            int timeDistance = 0;
            for (int i = year1; i < year2; i++) {
                // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0)    //闰年
                {
                    timeDistance += 366;
                } else    //不是闰年
                {
                    timeDistance += 365;
                }
            }

            // From 31 Dec 2019 (day 365) to 1 Jan 2020 (day 1): 365 + (1 − 365) = 1.
            return timeDistance + (day2 - day1);
        } else    //同一年
        {
            System.out.println("判断day2 - day1 : " + (day2 - day1));
            // Within one year this is just the day-of-year difference, so the time of day is
            // ignored.
            return day2 - day1;
        }
    }

    /**
     * 获取几天的Date
     *
     * @param day
     * @return
     */
    public static Date addDaysFromNow(int day) {
        Calendar c = Calendar.getInstance();
        // A negative day moves into the past; Calendar carries into month and year.
        c.add(Calendar.DATE, day);
        return c.getTime();

    }

    /**
     * 以指定的时间格式格式化date
     *
     * @param date            需要格式化的date
     * @param dateTimePattern 时间格式
     * @return 返回格式化后的字符串形式
     */
    public static String formatWithPattern(Date date, String dateTimePattern) {
        return new SimpleDateFormat(dateTimePattern).format(date);
    }

    /**
     * 获取HHmmss为格式的Integer类型的时间
     */
    public static int toTimeInt(Date date) {
        String dateString = formatDate(date, "HHmmss");
        return Integer.parseInt(dateString);
    }

    /**
     * 格式化日期
     *
     * @param time
     * @return
     */
    public static String formatMillisDateTime(Long time) {
        Date date = new Date(time);
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(date);
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return s.format(cal.getTime());
    }

    /**
     * 根据yyyyMM获得对应的最后一天
     * @param inputDate
     * @return
     */
    public static Date getLastDayOfYearMonth(Integer inputDate) {

        Calendar toDay = Calendar.getInstance();
        // 201702 parses to 1 February 2017 at midnight, and the roll below turns it into 28
        // February 2017.
        toDay.setTime(DateUtil.parseDate(String.valueOf(inputDate), "yyyyMM"));
        toDay.set(Calendar.DAY_OF_MONTH, 1);
        toDay.roll(Calendar.DAY_OF_MONTH, -1);
        return toDay.getTime();
    }
    
    public static Date addMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
    	// Calendar.add clamps the day to the target month's length, so 31 January becomes the last
    	// day of February.
    	calendar.add(Calendar.MONTH,1);
    	return calendar.getTime();
    }

    /**
     * 获取七天前的时间
     * @return
     */
    public static Date getSevenDaysAgo() {
        Calendar calendar = Calendar.getInstance();
        // Seven days before now, with the current time of day kept.
        calendar.add(Calendar.DATE, -7);
        return calendar.getTime();
    }

    /**
     * 获取现在时间的分钟
     *
     * @return
     */
    public static int getCurrentMinute() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar.get(Calendar.MINUTE);
    }

    /**
     * 获取下一天字符串
     *
     * @param date 日期字符串，格式为：yyyyMMdd
     * @return
     */
    public static String getNextDayString(String date) throws ParseException {
        SimpleDateFormat df = new SimpleDateFormat(DATE_PATTERN);
        Date d = df.parse(date);
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.add(Calendar.DATE, 1);
        // Formats with the same pattern, so the output keeps the input's form; 20171231 gives
        // 20180101.
        return df.format(cal.getTime());
    }

    /**
     * 将指定时间格式类型的字符串形式的日期，转化为Date
     *
     * @param dateTimeString   时间的字符串形式
     * @param dateTimePatterns 时间字符串对应的格式，为空时默认 yyyy-MM-dd HH:mm:ss.SSS
     * @return 解析后的Date，解析失败返回null
     */
    public static Date parseDate(String dateTimeString, String dateTimePatterns) {
        if (dateTimePatterns == null) {
            // With this default, "2017-07-27 10:00:00.000" parses.
            dateTimePatterns = DATE_TIME_PATTERN + ".SSS";
        }

        DateFormat format = new SimpleDateFormat(dateTimePatterns);

        try {
            return format.parse(dateTimeString);
        } catch (ParseException e) {
            // Callers receive null on failure instead of an exception.
            return null;
        }
    }

    /**
     * 获取指定秒数后的时间
     *
     * @param date
     * @param seconds
     * @return
     */
    public static Date addSeconds(Date date, int seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.SECOND,seconds);
        return calendar.getTime();
    }

    //返回指定时间是否不晚于当前时间
    public static boolean isBeforeNow(String time) {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Trims the current time to whole minutes and compares inclusively, so a time within the
        // current minute counts as not later; a parse failure returns false.
        String currentTime = s.format(Calendar.getInstance().getTime());
        try {
            Date date = s.parse(time);
            Date date2 = s.parse(currentTime);
            return date.getTime() <= date2.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * 获得当前时间
     *
     * @return 当前日期，Date类型
     */
    public static Date getCurrentDate() {
        return new Date();
    }

    /**
     * 获取指定天后的Date
     *
     * @param date
     * @param d
     * @return
     */
    public static Date addDays(Date date, int d) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, d);
        return calendar.getTime();
    }
    
    /**
     * 将指定Date，按照time_patterns的方式转化为字符串时间
     * time_patterns为空时，默认转化为yyyyMMdd格式
     *
     * @param date
     * @param timePatterns 时间类型的格式
     * @return
     */
    public static String formatDate(Date date, String timePatterns) {
        if (date == null) {
            return "";
        }

        // Patterns made only of spaces also fall back to yyyyMMdd after trimming.
        if (timePatterns == null || "".equals(timePatterns.trim())) {
            return new SimpleDateFormat(DATE_PATTERN).format(date);
        } else {
            return new SimpleDateFormat(timePatterns).format(date);
        }
    }

    /**
     * 获取指定日期七天后的Date
     */
    public static Date addSevenDaysToIntDate(int launchDate) {
        return addDaysToIntDate(launchDate, 7);
    }

    /**
     * 判断开始时间是否不晚于结束时间
     *
     * @param startTime yyyy-MM-dd HH:mm
     * @param endTime   yyyy-MM-dd HH:mm
     * @return
     */
    public static boolean isBeforeMinute(String startTime, String endTime) {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date startDate = s.parse(startTime);
            Date endDate = s.parse(endTime);
            // Equal minutes return true, and if either string fails to parse the method returns
            // false.
            return startDate.getTime() <= endDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

}
