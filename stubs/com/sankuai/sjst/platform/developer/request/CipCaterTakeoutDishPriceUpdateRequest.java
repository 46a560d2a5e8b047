// Stand-in for the Meituan open-platform SDK (not served by any registry): only the members this project calls.
package com.sankuai.sjst.platform.developer.request;

import com.sankuai.sjst.platform.developer.domain.RequestDomain;
import com.sankuai.sjst.platform.developer.domain.RequestMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * 更新菜品价格: POST {meituan.api.url}/waimai/dish/updatePrice
 */
public class CipCaterTakeoutDishPriceUpdateRequest extends CipCaterStringPairRequest {

	private String ePoiId;

	private String dishSkuPrices;

	public CipCaterTakeoutDishPriceUpdateRequest() {
		url = RequestDomain.preUrl.getValue() + "/waimai/dish/updatePrice";
		requestMethod = RequestMethod.POST;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		if (ePoiId != null) {
			params.put("ePoiId", ePoiId);
		}
		if (dishSkuPrices != null) {
			params.put("dishSkuPrices", dishSkuPrices);
		}
		return params;
	}

	public void setePoiId(String ePoiId) {
		this.ePoiId = ePoiId;
	}

	public void setDishSkuPrices(String dishSkuPrices) {
		this.dishSkuPrices = dishSkuPrices;
	}
}
