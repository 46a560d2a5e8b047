// Stand-in for the Meituan open-platform SDK (not served by any registry): only the members this project calls.
package com.sankuai.sjst.platform.developer.request;

import com.sankuai.sjst.platform.developer.domain.RequestDomain;
import com.sankuai.sjst.platform.developer.domain.RequestMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除菜品分类: POST {meituan.api.url}/waimai/dish/deleteCat
 */
public class CipCaterTakeoutDishCatDeleteRequest extends CipCaterStringPairRequest {

	private String catName;

	public CipCaterTakeoutDishCatDeleteRequest() {
		url = RequestDomain.preUrl.getValue() + "/waimai/dish/deleteCat";
		requestMethod = RequestMethod.POST;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		if (catName != null) {
			params.put("catName", catName);
		}
		return params;
	}

	public void setCatName(String catName) {
		this.catName = catName;
	}
}
