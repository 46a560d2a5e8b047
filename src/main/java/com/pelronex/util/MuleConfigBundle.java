/*
 * Loads a properties file from disk once into a static Properties shared by all instances and
 * returns trimmed values by key; closeCfg drops that cache so the next lookup reloads.
 */
package com.pelronex.util;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MuleConfigBundle {

	/**
	 * 属性文件集合
	 */
	private static Properties properties = null;
	
	/**
	 * 路径
	 */
	private String path;
	/**
	 *
	 * @param path 属性文件路径
	 */
	public MuleConfigBundle(String path) {
	    this.path = path;
	}
	
	public MuleConfigBundle(){
	}

	/**
	 * 获取web根目录
	 * 
	 * @return String
	 */
	public String getWebInfPath() {
	    String url = getClass().getResource("").getPath().replaceAll("%20", " ");
	    // For example, ".../WEB-INF/classes/com/pelronex/util/" yields ".../WEB-INF/".
	    return url.substring(0, url.indexOf("classes"));
	}


	/**
	 * 读取属性文件
	 * 
	 * @param key 键
	 * @return String Key对应值
	 */
	public String getString(String key) {
		// The cache is static, so another instance's path is ignored until closeCfg clears it.
		if (properties == null) {
		    String cfgLocation = path;
			try {
				InputStream in = new BufferedInputStream(new FileInputStream(cfgLocation));
				properties = new Properties();
				properties.load(in);
				in.close();

				return (properties.getProperty(key, "") == null) ? "" : properties.getProperty(key, "").trim();
			} catch (FileNotFoundException e) {
				if (properties != null) {
					properties.clear();
				}
				// Clearing the cache lets the next call retry; this call returns null, while a
				// missing key gives "".
				properties = null;
				return null;
			} catch (IOException ee) {
				if (properties != null) {
					properties.clear();
				}
				properties = null;
				return null;
			}
		} else {
			return (properties.getProperty(key, "") == null) ? "" : properties.getProperty(key, "").trim();
		}
	}
	public static void closeCfg() {
		if (properties != null) {
			properties.clear();
			properties = null;
		}
	}
}
