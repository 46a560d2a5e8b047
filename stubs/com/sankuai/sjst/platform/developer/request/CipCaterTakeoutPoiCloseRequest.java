// Stand-in for the Meituan open-platform SDK (not served by any registry): only the members this project calls.
package com.sankuai.sjst.platform.developer.request;

import com.sankuai.sjst.platform.developer.domain.RequestDomain;
import com.sankuai.sjst.platform.developer.domain.RequestMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * 门店置休息: POST {meituan.api.url}/waimai/poi/close
 */
public class CipCaterTakeoutPoiCloseRequest extends CipCaterStringPairRequest {

	public CipCaterTakeoutPoiCloseRequest() {
		url = RequestDomain.preUrl.getValue() + "/waimai/poi/close";
		requestMethod = RequestMethod.POST;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		return params;
	}
}
