// Stand-in for the Meituan open-platform SDK (not served by any registry): only the members this project calls.
package com.sankuai.sjst.platform.developer.request;

import com.sankuai.sjst.platform.developer.domain.RequestDomain;
import com.sankuai.sjst.platform.developer.domain.RequestMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询门店信息: GET {meituan.api.url}/waimai/poi/queryPoiInfo
 */
public class CipCaterTakeoutPoiInfoQueryRequest extends CipCaterStringPairRequest {

	private String ePoiIds;

	public CipCaterTakeoutPoiInfoQueryRequest() {
		url = RequestDomain.preUrl.getValue() + "/waimai/poi/queryPoiInfo";
		requestMethod = RequestMethod.GET;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		if (ePoiIds != null) {
			params.put("ePoiIds", ePoiIds);
		}
		return params;
	}

	public void setEPoiIds(String ePoiIds) {
		this.ePoiIds = ePoiIds;
	}
}
