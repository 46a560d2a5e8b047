/*
 * Loads a properties file from a filesystem path the first time a value is requested, then serves
 * keys from the loaded set.
 */
package com.pelronex.subsystem.common.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取积分配置文件（points.properties）
 */
public class WpConfigBundle {

	/**
	 * 属性文件集合
	 */
	private static Properties properties = null;

	/**
	 * 路径
	 */
	private String path;

	/**
	 * @param path 属性文件路径
	 */
	public WpConfigBundle(String path) {
		this.path = path;
	}

	/**
	 * Has no path; getString on an instance made this way works only if another instance has
	 * already loaded the properties.
	 */
	public WpConfigBundle() {
	}

	/**
	 * 获取web根目录
	 * 
	 * @return String
	 */
	public String getWebInfPath() {
		String url = getClass().getResource("").getPath().replaceAll("%20", " ");
		// The resource path must contain "classes"; for "/app/WEB-INF/classes/com/x/" this returns
		// "/app/WEB-INF/".
		return url.substring(0, url.indexOf("classes"));
	}

	/**
	 * 读取属性文件
	 * 
	 * @param key 键
	 * @return String Key对应值
	 */
	public String getString(String key) {
		if (properties == null) {
			try {
				InputStream in = openStream();
				// A path that isn't a regular file returns null and leaves the cache empty, so the
				// next call tries again.
				if (in == null) {
					return null;
				}
				Properties props = new Properties();
				try {
					props.load(in);
				} finally {
					in.close();
				}
				// Assigned only after a complete load, so other readers never see a half-filled
				// Properties.
				properties = props;
			} catch (IOException e) {
				// A read failure clears the shared cache and returns null.
				closeCfg();
				return null;
			}
		}
		// A missing key gives the empty string, and values come back trimmed.
		return (properties.getProperty(key, "") == null) ? "" : properties.getProperty(key, "").trim();
	}

	/**
	 * 先按路径读取，文件不存在时按文件名从 classpath 读取
	 */
	private InputStream openStream() throws IOException {
		File file = new File(path);
		return file.isFile() ? new BufferedInputStream(new FileInputStream(file)) : null;
	}

	public static void closeCfg() {
		if (properties != null) {
			properties.clear();
			properties = null;
		}
	}
}
