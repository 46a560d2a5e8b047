// Stand-in for the Meituan open-platform SDK (not served by any registry): only the members this project calls.
package com.sankuai.sjst.platform.developer.request;

import com.sankuai.sjst.platform.developer.domain.RequestDomain;
import com.sankuai.sjst.platform.developer.domain.RequestMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除菜品: POST {meituan.api.url}/waimai/dish/delete
 */
public class CipCaterTakeoutDishDeleteRequest extends CipCaterStringPairRequest {

	private String ePoiId;

	private String eDishCode;

	public CipCaterTakeoutDishDeleteRequest() {
		url = RequestDomain.preUrl.getValue() + "/waimai/dish/delete";
		requestMethod = RequestMethod.POST;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		if (ePoiId != null) {
			params.put("ePoiId", ePoiId);
		}
		if (eDishCode != null) {
			params.put("eDishCode", eDishCode);
		}
		return params;
	}

	public void setePoiId(String ePoiId) {
		this.ePoiId = ePoiId;
	}

	public void seteDishCode(String eDishCode) {
		this.eDishCode = eDishCode;
	}
}
