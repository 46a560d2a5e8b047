package com.pelronex.subsystem.common.util;

import com.pelronex.util.MuleConfigBundle;

/**
 * 读取 config.properties 配置（与 MuleConfigBundle 共用同一份配置）
 */
public class ConfigBundle extends MuleConfigBundle {

	/**
	 * @param path 属性文件路径
	 */
	public ConfigBundle(String path) {
		super(path);
	}

	public ConfigBundle() {
		super();
	}
}
