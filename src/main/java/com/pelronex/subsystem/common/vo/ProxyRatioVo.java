package com.pelronex.subsystem.common.vo;

/**
 * 商圈代理分润比例配置（ConstantService.proxyRatioMap 的值，由 Spring 配置注入）
 */
public class ProxyRatioVo {
}
