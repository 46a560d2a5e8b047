/*
 * Formats, parses and shifts java.util.Date values with SimpleDateFormat and Calendar in the JVM's
 * default time zone. Each method builds its own formatter or calendar, so no state is shared
 * between calls.
 */
package com.pelronex.subsystem.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * 日期工具
 */
public class DateUtil {

	/**
	 * getDateByStr relies on this pattern being 10 characters long to tell a date from a
	 * date-time.
	 */
	public static final String DATE_FORMAT = "yyyy-MM-dd";
	public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * 日期格式化为字符串
	 * @param date 日期，为空时返回""
	 * @param pattern 格式，如 yyyy-MM-dd HH:mm:ss
	 */
	public static String fmtDateToString(Date date, String pattern) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * 字符串按格式转为日期，转换失败返回 null
	 */
	public static Date fmtStringToDate(String str, String pattern) {
		if (StringUtils.isBlank(str)) {
			return null;
		}
		try {
			// The parse reads only as much text as the pattern needs, so trailing characters after
			// a complete match are ignored rather than rejected.
			return new SimpleDateFormat(pattern).parse(str.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss"（或 "yyyy-MM-dd"）字符串转为日期，转换失败返回 null
	 */
	public static Date getDateByStr(String str) {
		if (StringUtils.isBlank(str)) {
			return null;
		}
		String s = str.trim();
		// More than 10 characters selects the date-time pattern, so a value with hours and minutes
		// but no seconds fails to parse and returns null.
		return fmtStringToDate(s, s.length() > 10 ? DATE_TIME_FORMAT : DATE_FORMAT);
	}

	/**
	 * 时间戳（秒或毫秒）转为 "yyyy-MM-dd HH:mm:ss"
	 */
	public static String stampToDate(String stamp) {
		if (StringUtils.isBlank(stamp)) {
			return "";
		}
		String s = stamp.trim();
		// A non-numeric stamp throws NumberFormatException, which is not caught here.
		long time = Long.parseLong(s);
		// Up to 10 characters is read as seconds, so 1500000000 becomes 1500000000000 ms; a
		// 13-digit value is already in milliseconds.
		if (s.length() <= 10) {
			time = time * 1000L;// 秒级时间戳
		}
		return fmtDateToString(new Date(time), DATE_TIME_FORMAT);
	}

	/**
	 * 当前时间加减月数
	 */
	public static Date getAddMonth(int months) {
		Calendar c = Calendar.getInstance();
		// Calendar clamps the day, so adding one month to the 31st lands on the last day of a
		// shorter target month.
		c.add(Calendar.MONTH, months);
		return c.getTime();
	}

	/**
	 * 当前时间加减天数
	 */
	public static Date getAddDay(int days) {
		return getSpecifiedDayAfter(new Date(), days);
	}

	/**
	 * 指定日期加减天数
	 */
	public static Date getSpecifiedDayAfter(Date date, int days) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTime();
	}

	/**
	 * 一小时前
	 */
	public static Date getOneHour() {
		Calendar c = Calendar.getInstance();
		// Minutes and seconds are kept, so the result is exactly one hour before now, not the
		// start of an hour.
		c.add(Calendar.HOUR_OF_DAY, -1);
		return c.getTime();
	}

	/**
	 * 最近一小时的起点（一小时前）
	 */
	public static Date getHour() {
		// Same instant as getOneHour, not truncated to a whole hour.
		return getOneHour();
	}

	/**
	 * 昨天的开始与结束时间 [yyyy-MM-dd 00:00:00, yyyy-MM-dd 23:59:59]
	 */
	public static Date[] getLastDay() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -1);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		Date begin = c.getTime();
		c.set(Calendar.HOUR_OF_DAY, 23);
		c.set(Calendar.MINUTE, 59);
		c.set(Calendar.SECOND, 59);
		// Ending at 999 ms makes the range include the day's final millisecond for inclusive
		// comparisons.
		c.set(Calendar.MILLISECOND, 999);
		Date end = c.getTime();
		return new Date[] { begin, end };
	}

	/**
	 * 两个日期相差的毫秒数（date1 - date2）
	 */
	public static long dateDiff(Date date1, Date date2) {
		// Positive when date1 is later; a null argument throws NullPointerException.
		return date1.getTime() - date2.getTime();
	}
}
