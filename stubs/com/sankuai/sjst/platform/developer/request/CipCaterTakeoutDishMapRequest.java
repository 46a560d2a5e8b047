// Stand-in for the Meituan open-platform SDK (not served by any registry): only the members this project calls.
package com.sankuai.sjst.platform.developer.request;

import com.sankuai.sjst.platform.developer.domain.RequestDomain;
import com.sankuai.sjst.platform.developer.domain.RequestMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * 菜品映射: POST {meituan.api.url}/waimai/dish/mapping
 */
public class CipCaterTakeoutDishMapRequest extends CipCaterStringPairRequest {

	private String ePoiId;

	private String dishMappings;

	public CipCaterTakeoutDishMapRequest() {
		url = RequestDomain.preUrl.getValue() + "/waimai/dish/mapping";
		requestMethod = RequestMethod.POST;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		if (ePoiId != null) {
			params.put("ePoiId", ePoiId);
		}
		if (dishMappings != null) {
			params.put("dishMappings", dishMappings);
		}
		return params;
	}

	public void setePoiId(String ePoiId) {
		this.ePoiId = ePoiId;
	}

	public void setDishMappings(String dishMappings) {
		this.dishMappings = dishMappings;
	}
}
