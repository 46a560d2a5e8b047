// Stand-in for the Meituan open-platform SDK (not served by any registry): only the members this project calls.
package com.sankuai.sjst.platform.developer.request;

import com.sankuai.sjst.platform.developer.domain.RequestDomain;
import com.sankuai.sjst.platform.developer.domain.RequestMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询菜品分类: GET {meituan.api.url}/waimai/dish/queryCatList
 */
public class CipCaterTakeoutDishCatListQueryRequest extends CipCaterStringPairRequest {

	public CipCaterTakeoutDishCatListQueryRequest() {
		url = RequestDomain.preUrl.getValue() + "/waimai/dish/queryCatList";
		requestMethod = RequestMethod.GET;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		return params;
	}
}
