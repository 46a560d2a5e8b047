// Stand-in for the Meituan open-platform SDK (not served by any registry): only the members this project calls.
package com.sankuai.sjst.platform.developer.request;

import com.sankuai.sjst.platform.developer.domain.RequestDomain;
import com.sankuai.sjst.platform.developer.domain.RequestMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除菜品 sku: POST {meituan.api.url}/waimai/dish/deleteSku
 */
public class CipCaterTakeoutDishSkuDeleteRequest extends CipCaterStringPairRequest {

	private String eDishCode;

	private String eDishSkuCode;

	public CipCaterTakeoutDishSkuDeleteRequest() {
		url = RequestDomain.preUrl.getValue() + "/waimai/dish/deleteSku";
		requestMethod = RequestMethod.POST;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		if (eDishCode != null) {
			params.put("eDishCode", eDishCode);
		}
		if (eDishSkuCode != null) {
			params.put("eDishSkuCode", eDishSkuCode);
		}
		return params;
	}

	public void setEDishCode(String eDishCode) {
		this.eDishCode = eDishCode;
	}

	public void setEDishSkuCode(String eDishSkuCode) {
		this.eDishSkuCode = eDishSkuCode;
	}
}
