/*
 * Copies values from a map into a bean by reflection. populate walks the bean's public
 * one-argument setters, looks up a map entry under the property name or its capitalised form, and
 * passes the value through convert to match the setter's parameter type. convert returns null to
 * mean skip, while toDate turns numeric timestamps into dates and hands other strings to DateUtil.
 * Any conversion or invocation error is logged, and only that property is skipped.
 */
package com.pelronex.subsystem.common.util;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * 实体工具：将 Map 中的值按属性名装入 java bean（带类型转换）
 */
public class EntityUtil {

	private static final Logger log = Logger.getLogger(EntityUtil.class);

	/**
	 * 根据 setter 方法名从 map 中取同名属性值并转换为 setter 参数类型后赋值。
	 * 空串 / "undefined" 不赋给非字符串属性；无法转换的值跳过。
	 * @param bean 需要填充的 bean
	 * @param params 参数 map
	 */
	@SuppressWarnings("rawtypes")
	public static void populate(Object bean, Map params) {
		if (bean == null || params == null || params.isEmpty()) {
			return;
		}
		// getMethods includes inherited public setters, so superclass properties are filled too.
		for (Method m : bean.getClass().getMethods()) {
			String mname = m.getName();
			if (!mname.startsWith("set") || mname.length() <= 3 || m.getParameterTypes().length != 1) {
				continue;
			}
			String raw = mname.substring(3);
			// For example, setSellerId looks up sellerId first and then SellerId.
			String field = Character.toLowerCase(raw.charAt(0)) + raw.substring(1);
			Object value;
			if (params.containsKey(field)) {
				value = params.get(field);
			} else if (params.containsKey(raw)) {
				value = params.get(raw);
			} else {
				continue;
			}
			if (value == null) {
				continue;
			}
			Class<?> type = m.getParameterTypes()[0];
			try {
				Object converted = convert(value, type);
				if (converted != null) {
					m.invoke(bean, converted);
				}
			} catch (Exception e) {
				log.warn("属性赋值失败:" + field + "=" + value + "," + e.getMessage());
			}
		}
	}

	private static Object convert(Object value, Class<?> type) {
		// String targets take the value's toString, so empty strings are kept and only the literal
		// undefined is dropped.
		if (type == String.class) {
			if ("undefined".equals(value)) {
				return null;
			}
			return value.toString();
		}
		// A value already of an object target type passes through unchanged. Primitive targets
		// never pass here, because isInstance is false for them, so they go to the conversions
		// below.
		if (type.isInstance(value) && !type.isPrimitive()) {
			return value;
		}
		String str = value.toString().trim();
		// A blank, undefined or null text gives null, so the setter is skipped rather than set to
		// zero.
		if (str.length() == 0 || "undefined".equals(str) || "null".equals(str)) {
			return null;
		}
		if (type == Integer.class || type == int.class) {
			// Strings go through BigDecimal, so "12.7" gives 12 by dropping the fraction.
			// Out-of-range values wrap on narrowing instead of failing.
			return value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : Integer.valueOf(new BigDecimal(str).intValue());
		}
		if (type == Long.class || type == long.class) {
			return value instanceof Number ? Long.valueOf(((Number) value).longValue()) : Long.valueOf(new BigDecimal(str).longValue());
		}
		if (type == Short.class || type == short.class) {
			return value instanceof Number ? Short.valueOf(((Number) value).shortValue()) : Short.valueOf(new BigDecimal(str).shortValue());
		}
		if (type == Double.class || type == double.class) {
			// Double and Float parse the text directly, so a non-number throws here and is logged
			// by populate.
			return value instanceof Number ? Double.valueOf(((Number) value).doubleValue()) : Double.valueOf(str);
		}
		if (type == Float.class || type == float.class) {
			return value instanceof Number ? Float.valueOf(((Number) value).floatValue()) : Float.valueOf(str);
		}
		if (type == BigDecimal.class) {
			return new BigDecimal(str);
		}
		if (type == BigInteger.class) {
			return new BigDecimal(str).toBigInteger();
		}
		if (type == Boolean.class || type == boolean.class) {
			// Anything other than 1 or true, ignoring case, becomes false.
			return Boolean.valueOf("1".equals(str) || "true".equalsIgnoreCase(str));
		}
		if (type == Date.class) {
			return toDate(value, str);
		}
		if (type.isInstance(value)) {
			return value;
		}
		// null here makes populate skip the setter.
		return null;
	}

	/**
	 * 数字视为时间戳（10位及以下为秒），否则按 yyyy-MM-dd HH:mm:ss / yyyy-MM-dd 解析
	 */
	private static Date toDate(Object value, String str) {
		Long time = null;
		if (value instanceof Number) {
			time = ((Number) value).longValue();
		} else if (StringUtils.isNumeric(str)) {
			time = Long.valueOf(str);
		}
		if (time != null) {
			// Values below 100000000000 are taken as seconds, so 1500000000 becomes 1500000000000
			// milliseconds.
			if (time.longValue() < 100000000000L) {
				time = time * 1000L;// 秒级时间戳
			}
			return new Date(time.longValue());
		}
		return DateUtil.getDateByStr(str);
	}
}
