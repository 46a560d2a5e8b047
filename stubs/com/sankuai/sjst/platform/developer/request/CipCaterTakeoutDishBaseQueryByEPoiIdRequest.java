// Stand-in for the Meituan open-platform SDK (not served by any registry): only the members this project calls.
package com.sankuai.sjst.platform.developer.request;

import com.sankuai.sjst.platform.developer.domain.RequestDomain;
import com.sankuai.sjst.platform.developer.domain.RequestMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * 按门店查询菜品基础信息: GET {meituan.api.url}/waimai/dish/queryBaseListByEPoiId
 */
public class CipCaterTakeoutDishBaseQueryByEPoiIdRequest extends CipCaterStringPairRequest {

	private String ePoiId;

	public CipCaterTakeoutDishBaseQueryByEPoiIdRequest() {
		url = RequestDomain.preUrl.getValue() + "/waimai/dish/queryBaseListByEPoiId";
		requestMethod = RequestMethod.GET;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		if (ePoiId != null) {
			params.put("ePoiId", ePoiId);
		}
		return params;
	}

	public void setePoiId(String ePoiId) {
		this.ePoiId = ePoiId;
	}
}
