// Stand-in for the Meituan open-platform SDK (not served by any registry): only the members this project calls.
package com.sankuai.sjst.platform.developer.request;

import com.sankuai.sjst.platform.developer.domain.RequestDomain;
import com.sankuai.sjst.platform.developer.domain.RequestMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * 自配送订单配送中: POST {meituan.api.url}/waimai/order/delivering
 */
public class CipCaterTakeoutOrderDeliveringRequest extends CipCaterStringPairRequest {

	private Long orderId;

	private String courierName;

	private String courierPhone;

	public CipCaterTakeoutOrderDeliveringRequest() {
		url = RequestDomain.preUrl.getValue() + "/waimai/order/delivering";
		requestMethod = RequestMethod.POST;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		if (orderId != null) {
			params.put("orderId", String.valueOf(orderId));
		}
		if (courierName != null) {
			params.put("courierName", courierName);
		}
		if (courierPhone != null) {
			params.put("courierPhone", courierPhone);
		}
		return params;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setCourierName(String courierName) {
		this.courierName = courierName;
	}

	public void setCourierPhone(String courierPhone) {
		this.courierPhone = courierPhone;
	}
}
