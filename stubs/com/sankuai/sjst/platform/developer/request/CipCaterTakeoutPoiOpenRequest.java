// Stand-in for the Meituan open-platform SDK (not served by any registry): only the members this project calls.
package com.sankuai.sjst.platform.developer.request;

import com.sankuai.sjst.platform.developer.domain.RequestDomain;
import com.sankuai.sjst.platform.developer.domain.RequestMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * 门店置营业: POST {meituan.api.url}/waimai/poi/open
 */
public class CipCaterTakeoutPoiOpenRequest extends CipCaterStringPairRequest {

	public CipCaterTakeoutPoiOpenRequest() {
		url = RequestDomain.preUrl.getValue() + "/waimai/poi/open";
		requestMethod = RequestMethod.POST;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		return params;
	}
}
