// Stand-in for the Meituan open-platform SDK (not served by any registry): only the members this project calls.
package com.sankuai.sjst.platform.developer.request;

import com.sankuai.sjst.platform.developer.domain.RequestDomain;
import com.sankuai.sjst.platform.developer.domain.RequestMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * 取消订单: POST {meituan.api.url}/waimai/order/cancel
 */
public class CipCaterTakeoutOrderCancelRequest extends CipCaterStringPairRequest {

	private Long orderId;

	private String reasonCode;

	private String reason;

	public CipCaterTakeoutOrderCancelRequest() {
		url = RequestDomain.preUrl.getValue() + "/waimai/order/cancel";
		requestMethod = RequestMethod.POST;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		if (orderId != null) {
			params.put("orderId", String.valueOf(orderId));
		}
		if (reasonCode != null) {
			params.put("reasonCode", reasonCode);
		}
		if (reason != null) {
			params.put("reason", reason);
		}
		return params;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
