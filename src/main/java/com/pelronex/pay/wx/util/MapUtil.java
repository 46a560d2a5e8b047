/*
 * Reflectively copies an object's non-null instance fields into a map keyed by field name, walking
 * up the superclass chain until Object.
 */
package com.pelronex.pay.wx.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 对象转 Map
 */
public class MapUtil {

	/**
	 * 将对象的字段(含父类)转为 Map, 键为字段名, 值为 null 的字段不放入
	 * @param bean 对象
	 * @return Map
	 */
	public static Map<Object, Object> beanToMap(Object bean) {
		Map<Object, Object> map = new HashMap<Object, Object>();
		if (bean == null) {
			return map;
		}
		for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				// Subclass fields are read first, so a superclass field with the same name is
				// skipped. Static and synthetic fields are ignored.
				if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || map.containsKey(field.getName())) {
					continue;
				}
				try {
					field.setAccessible(true);
					Object value = field.get(bean);
					if (value != null) {
						map.put(field.getName(), value);
					}
				} catch (IllegalAccessException e) {
					throw new IllegalStateException("读取字段失败:" + field.getName(), e);
				}
			}
		}
		return map;
	}
}
