package com.pelronex.subsystem.common.util;

import org.apache.commons.lang.StringUtils;

import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * JSON 转换工具（fastjson），日期输出为 yyyy-MM-dd HH:mm:ss
 */
public class JsonUtil {

	/**
	 * 对象转为 JSON 字符串
	 */
	public static String toJson(Object object) {
		return JSON.toJSONString(object, SerializerFeature.WriteDateUseDateFormat);
	}

	/**
	 * JSON 字符串转为指定类型，字符串为空时返回 null
	 */
	public static <T> T toBean(String json, Class<T> clazz) {
		if (StringUtils.isBlank(json)) {
			return null;
		}
		if (clazz == Map.class) {
			// 解析为 JSONObject：作为 Map 使用，toString 仍是 JSON
			return (T) JSON.parseObject(json);
		}
		return JSON.parseObject(json, clazz);
	}
}
