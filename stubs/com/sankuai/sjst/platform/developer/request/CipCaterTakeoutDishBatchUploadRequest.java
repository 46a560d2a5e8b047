// Stand-in for the Meituan open-platform SDK (not served by any registry): only the members this project calls.
package com.sankuai.sjst.platform.developer.request;

import com.sankuai.sjst.platform.developer.domain.RequestDomain;
import com.sankuai.sjst.platform.developer.domain.RequestMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * 批量上传/更新菜品: POST {meituan.api.url}/waimai/dish/batchUpload
 */
public class CipCaterTakeoutDishBatchUploadRequest extends CipCaterStringPairRequest {

	private String ePoiId;

	private String dishes;

	public CipCaterTakeoutDishBatchUploadRequest() {
		url = RequestDomain.preUrl.getValue() + "/waimai/dish/batchUpload";
		requestMethod = RequestMethod.POST;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		if (ePoiId != null) {
			params.put("ePoiId", ePoiId);
		}
		if (dishes != null) {
			params.put("dishes", dishes);
		}
		return params;
	}

	public void setePoiId(String ePoiId) {
		this.ePoiId = ePoiId;
	}

	public void setDishes(String dishes) {
		this.dishes = dishes;
	}
}
