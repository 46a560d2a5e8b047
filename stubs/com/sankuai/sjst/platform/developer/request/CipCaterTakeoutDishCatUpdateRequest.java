// Stand-in for the Meituan open-platform SDK (not served by any registry): only the members this project calls.
package com.sankuai.sjst.platform.developer.request;

import com.sankuai.sjst.platform.developer.domain.RequestDomain;
import com.sankuai.sjst.platform.developer.domain.RequestMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * 新增/修改菜品分类: POST {meituan.api.url}/waimai/dish/updateCat
 */
public class CipCaterTakeoutDishCatUpdateRequest extends CipCaterStringPairRequest {

	private String oldCatName;

	private String catName;

	private Integer sequence;

	public CipCaterTakeoutDishCatUpdateRequest() {
		url = RequestDomain.preUrl.getValue() + "/waimai/dish/updateCat";
		requestMethod = RequestMethod.POST;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		if (oldCatName != null) {
			params.put("oldCatName", oldCatName);
		}
		if (catName != null) {
			params.put("catName", catName);
		}
		if (sequence != null) {
			params.put("sequence", String.valueOf(sequence));
		}
		return params;
	}

	public void setOldCatName(String oldCatName) {
		this.oldCatName = oldCatName;
	}

	public void setCatName(String catName) {
		this.catName = catName;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}
}
