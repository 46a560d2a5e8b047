// Stand-in for the Meituan open-platform SDK (not served by any registry): only the members this project calls.
package com.sankuai.sjst.platform.developer.domain;

/**
 * 请求方式
 */
public enum RequestMethod {
	POST, GET
}
