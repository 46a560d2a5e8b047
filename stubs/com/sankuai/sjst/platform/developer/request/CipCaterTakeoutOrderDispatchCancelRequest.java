// Stand-in for the Meituan open-platform SDK (not served by any registry): only the members this project calls.
package com.sankuai.sjst.platform.developer.request;

import com.sankuai.sjst.platform.developer.domain.RequestDomain;
import com.sankuai.sjst.platform.developer.domain.RequestMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * 取消美团配送: POST {meituan.api.url}/waimai/order/cancelDispatch
 */
public class CipCaterTakeoutOrderDispatchCancelRequest extends CipCaterStringPairRequest {

	private Long orderId;

	public CipCaterTakeoutOrderDispatchCancelRequest() {
		url = RequestDomain.preUrl.getValue() + "/waimai/order/cancelDispatch";
		requestMethod = RequestMethod.POST;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		if (orderId != null) {
			params.put("orderId", String.valueOf(orderId));
		}
		return params;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
}
