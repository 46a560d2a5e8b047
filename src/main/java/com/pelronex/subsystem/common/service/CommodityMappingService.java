/*
 * Keeps a seller's dishes in step with an external takeout platform through its SDK request
 * classes, and copies the platform's dish list into local mapping tables. Each remote operation
 * takes the same path: fetch the seller's access token, pair it with the signing key in request
 * system parameters, fill in the request, call doRequest, then parse the JSON reply with fastjson.
 * A reply holds either a "data" field, where "ok" means success, or an "error" object whose
 * message some methods pass back. Methods report 0 for success and 1 for failure, either directly
 * or as a WaimaiResult code. Only the dish-list import and the paged query touch local data.
 */
package com.pelronex.subsystem.common.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.MeituanCommodityMappingDao;
import com.pelronex.subsystem.common.vo.CommodityVo;
import com.pelronex.subsystem.common.vo.WaimaiResult;
import com.pelronex.subsystem.meituan.model.WpWaimaiCommodityMapping;
import com.pelronex.subsystem.meituan.model.WpWaimaiCommoditySpecMapping;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.util.XHConstants;
import com.sankuai.sjst.platform.developer.domain.RequestSysParams;
import com.sankuai.sjst.platform.developer.request.CipCaterTakeoutDishBaseQueryByEPoiIdRequest;
import com.sankuai.sjst.platform.developer.request.CipCaterTakeoutDishBatchUploadRequest;
import com.sankuai.sjst.platform.developer.request.CipCaterTakeoutDishDeleteRequest;
import com.sankuai.sjst.platform.developer.request.CipCaterTakeoutDishMapRequest;
import com.sankuai.sjst.platform.developer.request.CipCaterTakeoutDishPriceUpdateRequest;
import com.sankuai.sjst.platform.developer.request.CipCaterTakeoutDishSkuDeleteRequest;
import com.sankuai.sjst.platform.developer.request.CipCaterTakeoutPoiCloseRequest;
import com.sankuai.sjst.platform.developer.request.CipCaterTakeoutPoiInfoQueryRequest;
import com.sankuai.sjst.platform.developer.request.CipCaterTakeoutPoiOpenRequest;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
@Transactional
public class CommodityMappingService {
	/**
	 * Supplies the access token that every remote method here fetches before building its request.
	 */
	@Autowired
	private MeituanUserMappingService meituanUserMappingService;
	@Autowired
	private MeituanCommodityMappingDao meituanCommodityMappingDao;
	@Autowired
	private CommodityService commodityService;
	@Autowired
	private MeituanBoxPriceService meituanBoxPriceService;
	private static final Logger log = LoggerFactory.getLogger(CommodityMappingService.class);

	/**
	 * Replaces the seller's local dish and SKU mappings with the list the platform returns for the
	 * seller's store id. It returns nothing, so callers learn of a failure only from the log.
	 */
	public void queryBaseListByEPoiId(String sellerId) {
		String accessToken = meituanUserMappingService.getTokenBySellerId(sellerId, "2");

		RequestSysParams requestSysParams = new RequestSysParams(XHConstants.SIGNKEY, accessToken);
		CipCaterTakeoutDishBaseQueryByEPoiIdRequest request = new CipCaterTakeoutDishBaseQueryByEPoiIdRequest();
		request.setRequestSysParams(requestSysParams);
		request.setePoiId(sellerId);
		String resultJson = "";
		// A network or URI failure returns here, before the local delete below, so the old
		// mappings stay in place.
		try {
			resultJson = request.doRequest();
		} catch (IOException | URISyntaxException e) {
			log.error(e.toString());
			return;
		}

		// The old rows are removed only after a reply has arrived, and inside the same transaction
		// as the inserts, so the rollback in the catch block can restore them.
		meituanCommodityMappingDao.deleteBySellerId(sellerId);
		List<WpWaimaiCommodityMapping> vos = new ArrayList<>();
		try {
			JSONObject jsonObject = JSONObject.parseObject(resultJson);
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.size(); i++) {
					WpWaimaiCommodityMapping vo = new WpWaimaiCommodityMapping();
					JSONObject jsonObject2 = jsonArray.getJSONObject(i);
					vo.setCategoryName((String) jsonObject2.get("categoryName"));
					// The casts rely on fastjson's parsed types: dishId must arrive as a JSON
					// integer and the name fields as strings, or a ClassCastException lands in the
					// catch block below.
					vo.setDishId((Integer) jsonObject2.get("dishId"));
					vo.setDishName((String) jsonObject2.get("dishName"));
					vo.setSellerId(sellerId);
					vo.setCommodityId((String) jsonObject2.get("eDishCode"));
					JSONArray sub = jsonObject2.getJSONArray("waiMaiDishSkuBases");
					// The dish counts as multi-spec only with two or more SKUs. For example, SKUs
					// "small" and "large" give "1", while a single SKU gives "0".
					if (sub.size() > 1) {
						vo.setIsSupportNorms("1");
					} else {
						vo.setIsSupportNorms("0");
					}
					List<WpWaimaiCommoditySpecMapping> skulist = new ArrayList<WpWaimaiCommoditySpecMapping>();
					for (int j = 0; j < sub.size(); j++) {
						WpWaimaiCommoditySpecMapping sku = new WpWaimaiCommoditySpecMapping();
						JSONObject jsonObject3 = sub.getJSONObject(j);
						sku.setDescription(jsonObject3.getString("description"));
						sku.setDishSkuId(jsonObject3.getLongValue("dishSkuId"));
						sku.setDishSkuName(jsonObject3.getString("dishSkuName"));
						sku.setEdishSkuCode(jsonObject3.getString("eDishSkuCode"));
						// The price is read as a float and widened into a BigDecimal. Values such
						// as 12.5 convert exactly, but most decimal fractions carry the float's
						// binary rounding into the stored price.
						sku.setPrice(new BigDecimal(jsonObject3.getFloatValue("price")));
						sku.setSpec(jsonObject3.getString("spec"));
						// Each SKU points back to its parent mapping object, and only the SKU is
						// passed to saveEntity.
						sku.setCommodityMapping(vo);
						meituanCommodityMappingDao.saveEntity(sku);
						skulist.add(sku);
					}
				}
			}
		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
			// Marking the transaction rollback-only undoes the delete and any SKUs already saved,
			// even though the exception is swallowed and the method returns normally.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}
	}

	/**
	 * Paged local lookup of the stored mappings, passed straight to the DAO with the optional
	 * commodity-name and dish-name filters.
	 */
	public PagedList loadMeituanBySellerId(PagedList pagedList, String sellerId, String commName, String dishName)
			throws Exception {
		return meituanCommodityMappingDao.loadMeituanBySellerId(pagedList, sellerId, commName, dishName);
	}

	/**
	 * Deletes a whole dish on the platform by the local commodity id, which is sent as the dish
	 * code. Returns 0 only when "data" reads "ok" in any letter case. A missing "data", any other
	 * value, or a request failure gives 1.
	 */
	public int deleteDishes(String sellerId, String commodityId) {
		String accessToken = meituanUserMappingService.getTokenBySellerId(sellerId, "2");
		RequestSysParams requestSysParams = new RequestSysParams(XHConstants.SIGNKEY, accessToken);
		CipCaterTakeoutDishDeleteRequest request = new CipCaterTakeoutDishDeleteRequest();
		request.setRequestSysParams(requestSysParams);
		request.seteDishCode(commodityId);
		request.setePoiId(sellerId);
		String resultJson = "";
		try {
			resultJson = request.doRequest();
		} catch (IOException | URISyntaxException e) {
			log.error(e.toString());
			return 1;
		}

		JSONObject jsonObject = JSONObject.parseObject(resultJson);
		if (jsonObject.getString("data") != null) {
			if ("OK".equals(jsonObject.getString("data").toUpperCase())) {
				return 0;
			} else {
				log.error(resultJson);
				return 1;
			}
		} else {
			log.error(resultJson);
			return 1;
		}
	}

	/**
	 * Deletes one SKU of a dish, identified by the local commodity id and SKU code. Unlike the
	 * dish delete, it does not set the store id. The result codes follow the same 0/1 rule as
	 * deleteDishes.
	 */
	public int deleteDishesSku(String sellerId, String commodityId, String skuId) {
		String accessToken = meituanUserMappingService.getTokenBySellerId(sellerId, "2");
		RequestSysParams requestSysParams = new RequestSysParams(XHConstants.SIGNKEY, accessToken);
		CipCaterTakeoutDishSkuDeleteRequest request = new CipCaterTakeoutDishSkuDeleteRequest();
		request.setRequestSysParams(requestSysParams);
		request.setEDishCode(commodityId);
		request.setEDishSkuCode(skuId);
		String resultJson = "";
		try {
			resultJson = request.doRequest();
		} catch (IOException | URISyntaxException e) {
			log.error(e.toString());
			return 1;
		}

		JSONObject jsonObject = JSONObject.parseObject(resultJson);
		if (jsonObject.getString("data") != null) {
			if ("OK".equals(jsonObject.getString("data").toUpperCase())) {
				return 0;
			} else {
				log.error(resultJson);
				return 1;
			}
		} else {
			log.error(resultJson);
			return 1;
		}
	}

	/**
	 * Uploads the selected commodities as platform dishes. The arrays are parallel: index i of
	 * boxnum, minOrderCount and normalPrice belongs to id[i], so they must be at least as long as
	 * id.
	 */
	public WaimaiResult batchUpload(String sellerId, String[] id, String[] boxnum, String[] minOrderCount,
			String[] normalPrice) {
		String accessToken = meituanUserMappingService.getTokenBySellerId(sellerId, "2");
		RequestSysParams requestSysParams = new RequestSysParams(XHConstants.SIGNKEY, accessToken);
		CipCaterTakeoutDishBatchUploadRequest request = new CipCaterTakeoutDishBatchUploadRequest();
		request.setRequestSysParams(requestSysParams);
		request.setePoiId(sellerId);
		String dishes = "";
		// One box price per seller is applied to every dish in the batch.
		BigDecimal boxPrice =meituanBoxPriceService.getPriceBysellerId(sellerId);
		JSONArray array_commodity = new JSONArray();
		WaimaiResult result = new WaimaiResult();

		// ids of the form "commodityId-spec" are grouped by commodity id
		Map<String, List<CommodityVo>> multiSpec = new HashMap<>();
		// First pass: for each multi-spec id such as "123-L", the SKU code and its price go into a
		// list keyed by the prefix before the first hyphen. Ids without a hyphen are skipped here.
		for (int i = 0; i < id.length; i++) {
			if (id[i].indexOf("-") > -1) {
				String comId = id[i].substring(0, id[i].indexOf("-"));
				if (multiSpec.get(comId) != null) {
					List<CommodityVo> rst = multiSpec.get(comId);
					CommodityVo vo = new CommodityVo();
					vo.seteDishSkuCode(id[i]);
					vo.setPrice(Float.parseFloat(normalPrice[i]));
					rst.add(vo);
					multiSpec.put(comId, rst);
				} else {
					List<CommodityVo> speclist = new ArrayList<CommodityVo>();
					CommodityVo vo = new CommodityVo();
					vo.seteDishSkuCode(id[i]);
					vo.setPrice(Float.parseFloat(normalPrice[i]));
					speclist.add(vo);
					multiSpec.put(comId, speclist);
				}
			}
		}
		// Second pass builds one dish per commodity. hasGen records which prefixes already have
		// their SKU array, so the later ids of the same commodity are skipped. For ids
		// {"123-L","123-M","456"}, index 0 emits dish 123 with two SKUs, index 1 is skipped, and
		// index 2 emits dish 456.
		Map<String, JSONArray> hasGen = new HashMap<>();
		for (int i = 0; i < id.length; i++) {
			String comId = id[i];
			if (id[i].indexOf("-") > -1) {
				comId = id[i].substring(0, id[i].indexOf("-"));
				if (hasGen.get(comId) != null) {
					continue;
				}
				JSONArray array_sku = new JSONArray();
				List<CommodityVo> spec = multiSpec.get(comId);
				for (CommodityVo vo : spec) {
					Map skus1 = new HashMap();
					skus1.put("skuId", vo.geteDishSkuCode());
					// The spec text is whatever follows the first hyphen, so "123-L" gives "L" and
					// "123-X-2" gives "X-2".
					skus1.put("spec", vo.geteDishSkuCode().substring(vo.geteDishSkuCode().indexOf("-") + 1));
					// A stock value of "*" goes into every SKU entry.
					skus1.put("stock", "*");
					skus1.put("price", vo.getPrice());
					array_sku.add(skus1);
				}
				hasGen.put(comId, array_sku);
			}
			// A plain id has no entry in hasGen, so its dish is sent with a null "skus" value. Box
			// count and minimum order come from the index of the commodity's first occurrence.
			WpCommodityInfoEntity comminfo = commodityService.getCommodityById(comId);
			String categoryName = "";
			// The category name falls back to an empty string when the commodity has no type or
			// the type has no name.
			if (comminfo.getCommodityType() != null && comminfo.getCommodityType().getName() != null) {
				categoryName = comminfo.getCommodityType().getName();
			}
			Map comm = new HashMap();
			comm.put("skus", hasGen.get(comId));
			comm.put("boxNum", boxnum[i]);
			comm.put("boxPrice", boxPrice);
			comm.put("categoryName", categoryName);
			comm.put("description", comminfo.getContent());
			comm.put("dishName", comminfo.getName());
			comm.put("EDishCode", comminfo.getId());
			comm.put("EpoiId", comminfo.getSellerId());
			comm.put("isSoldOut", 0);

			comm.put("minOrderCount", minOrderCount[i]);

			comm.put("picture",
					StringUtils.isNotBlank(comminfo.getLogo()) ? XHConstants.IMAGE_DOMAIN + comminfo.getLogo() : "");
			comm.put("sequence", comminfo.getSequence());
			comm.put("price", comminfo.getPrice());
			// Commodities without a unit get a fixed default unit literal.
			comm.put("unit", StringUtils.isNotBlank(comminfo.getUnit()) ? comminfo.getUnit() : "例");

			array_commodity.add(comm);
		}

		dishes = array_commodity.toJSONString();
		request.setDishes(dishes);
		String resultJson = "";
		try {
			resultJson = request.doRequest();
		} catch (IOException e) {
			log.error(e.toString());
			System.out.println(e.toString());
			result.setCode(1);
			return result;
		} catch (URISyntaxException e) {
			log.error(e.toString());
			System.out.println(e.toString());
			result.setCode(1);
			return result;
		}

		JSONObject jsonObject = JSONObject.parseObject(resultJson);
		if (jsonObject.getString("data") != null) {
			// Success here needs "data" to be exactly lowercase "ok", with no case folding.
			// Without "data", the platform's error message is copied into the result for the
			// caller.
			if ("ok".equals(jsonObject.getString("data"))) {
				result.setCode(0);
				return result;
			} else {
				result.setCode(1);
				log.error(resultJson);
				return result;
			}
		} else {
			JSONObject jsonObject2 = jsonObject.getJSONObject("error");
			result.setMsg(jsonObject2.getString("message"));
			log.error(resultJson);
			result.setCode(1);
			return result;
		}
	}

	/**
	 * Links local dishes to existing platform dishes. Row i maps commodityId[i]/edishSkuCode[i] to
	 * dishId[i]/dishSkuId[i], so each entry carries exactly one SKU mapping. The loop length is
	 * taken from dishId, so the other three arrays must be at least that long.
	 */
	public WaimaiResult saveMapping(String sellerId, String[] commodityId, String[] edishSkuCode, String[] dishId,
			String[] dishSkuId) {
		String accessToken = meituanUserMappingService.getTokenBySellerId(sellerId, "2");
		RequestSysParams requestSysParams = new RequestSysParams(XHConstants.SIGNKEY, accessToken);
		CipCaterTakeoutDishMapRequest request = new CipCaterTakeoutDishMapRequest();
		request.setRequestSysParams(requestSysParams);
		String dishMappings = "";
		JSONArray array_commodity = new JSONArray();

		for (int i = 0; i < dishId.length; i++) {
			Map comm = new HashMap();
			comm.put("eDishCode", commodityId[i]);
			comm.put("dishId", dishId[i]);
			JSONArray array_sku = new JSONArray();
			Map skus1 = new HashMap();
			skus1.put("eDishSkuCode", edishSkuCode[i]);
			skus1.put("dishSkuId", dishSkuId[i]);
			array_sku.add(skus1);
			comm.put("waiMaiDishSkuMappings", array_sku);
			array_commodity.add(comm);
		}

		dishMappings = array_commodity.toJSONString();
		request.setDishMappings(dishMappings);
		request.setePoiId(sellerId);
		String resultJson = "";
		WaimaiResult result = new WaimaiResult();
		try {
			resultJson = request.doRequest();
		} catch (IOException e) {
			log.error(e.getMessage());
			System.out.println(e.toString());
			result.setCode(1);
			return result;
		} catch (URISyntaxException e) {
			log.error(e.getMessage());
			System.out.println(e.toString());
			result.setCode(1);
			return result;
		}

		JSONObject jsonObject = JSONObject.parseObject(resultJson);
		if (jsonObject.getString("data") != null) {
			// The "data" value is lowercased before comparing, so "OK" and "ok" both count as
			// success. When "data" is absent, the error message is returned.
			if ("ok".equals(jsonObject.getString("data").toLowerCase())) {
				result.setCode(0);
				return result;
			} else {
				log.error(resultJson);
				result.setCode(1);
				return result;
			}
		} else {
			JSONObject jsonObject2 = jsonObject.getJSONObject("error");
			result.setMsg(jsonObject2.getString("message"));
			log.error(resultJson);
			result.setCode(1);
			return result;
		}
	}

	/**
	 * Pushes new prices. The parallel arrays give, for row i, the commodity, the SKU code and the
	 * price as a numeric string.
	 */
	public int savePrice(String sellerId, String[] commodityId, String[] edishSkuCode, String[] price) {
		String accessToken = meituanUserMappingService.getTokenBySellerId(sellerId, "2");
		RequestSysParams requestSysParams = new RequestSysParams(XHConstants.SIGNKEY, accessToken);
		CipCaterTakeoutDishPriceUpdateRequest request = new CipCaterTakeoutDishPriceUpdateRequest();
		request.setRequestSysParams(requestSysParams);
		String dishSkuPrices = "";
		JSONArray array_commodity = new JSONArray();
		Map<String, List<CommodityVo>> multiSpec = new HashMap<>();
		// SKU codes with a hyphen are grouped by their prefix, as in batchUpload, and each price
		// is parsed to a float. A non-numeric price throws NumberFormatException before any
		// request is sent.
		for (int i = 0; i < edishSkuCode.length; i++) {
			if (edishSkuCode[i].indexOf("-") > -1) {
				String comId = edishSkuCode[i].substring(0, edishSkuCode[i].indexOf("-"));
				if (multiSpec.get(comId) != null) {
					List<CommodityVo> rst = multiSpec.get(comId);
					CommodityVo vo = new CommodityVo();
					vo.seteDishSkuCode(edishSkuCode[i]);
					vo.setPrice(Float.parseFloat(price[i]));
					rst.add(vo);
					multiSpec.put(comId, rst);
				} else {
					List<CommodityVo> speclist = new ArrayList<CommodityVo>();
					CommodityVo vo = new CommodityVo();
					vo.seteDishSkuCode(edishSkuCode[i]);
					vo.setPrice(Float.parseFloat(price[i]));
					speclist.add(vo);
					multiSpec.put(comId, speclist);
				}
			}
		}
		// A commodity with grouped SKUs is emitted once with all of its SKUs and then recorded in
		// existComm. For rows ("12","12-A","5.0") and ("12","12-B","6.0"), only row 0 emits, with
		// both SKUs.
		Map<String, String> existComm = new HashMap<>();
		for (int i = 0; i < commodityId.length; i++) {
			if (existComm.get(commodityId[i]) == null) {
				if (multiSpec.get(commodityId[i]) != null) {
					Map comm = new HashMap();
					comm.put("eDishCode", commodityId[i]);
					JSONArray array_sku = new JSONArray();
					List<CommodityVo> speclist = multiSpec.get(commodityId[i]);
					for (CommodityVo vo : speclist) {
						Map skus1 = new HashMap();
						skus1.put("skuId", vo.geteDishSkuCode());
						skus1.put("price", vo.getPrice());
						array_sku.add(skus1);
					}
					comm.put("skus", array_sku);
					array_commodity.add(comm);
					existComm.put(commodityId[i], "1");
				} else {
					Map comm = new HashMap();
					comm.put("eDishCode", commodityId[i]);
					JSONArray array_sku = new JSONArray();
					Map skus1 = new HashMap();
					skus1.put("skuId", edishSkuCode[i]);
					skus1.put("price", price[i]);
					array_sku.add(skus1);
					comm.put("skus", array_sku);
					array_commodity.add(comm);
				}
			}
		}
		dishSkuPrices = array_commodity.toJSONString();
		request.setDishSkuPrices(dishSkuPrices);
		request.setePoiId(sellerId);
		String resultJson = "";
		try {
			resultJson = request.doRequest();
		} catch (IOException e) {
			log.error(e.getMessage());
			System.out.println(e.toString());
			return 1;
		} catch (URISyntaxException e) {
			log.error(e.getMessage());
			System.out.println(e.toString());
			return 1;
		}

		JSONObject jsonObject = JSONObject.parseObject(resultJson);
		if (jsonObject.getString("data") != null) {
			// As in batchUpload, only an exact lowercase "ok" in "data" returns 0.
			if ("ok".equals(jsonObject.getString("data"))) {
				return 0;
			} else {
				log.error(resultJson);
				return 1;
			}
		} else {
			log.error(resultJson);
			return 1;
		}
	}

	/**
	 * Opens the seller's store for business on the platform. Only the token-carrying system
	 * parameters are set on the request. Success needs "data" to be "ok" in any letter case, and
	 * otherwise the platform's error message, when present, goes into the result.
	 */
	public WaimaiResult open(String sellerId) {
		String accessToken = meituanUserMappingService.getTokenBySellerId(sellerId, "2");
		RequestSysParams requestSysParams = new RequestSysParams(XHConstants.SIGNKEY, accessToken);
		CipCaterTakeoutPoiOpenRequest request = new CipCaterTakeoutPoiOpenRequest();
		request.setRequestSysParams(requestSysParams);
		String resultJson = "";
		WaimaiResult result = new WaimaiResult();
		try {
			resultJson = request.doRequest();
		} catch (IOException e) {
			log.error(e.getMessage());
			System.out.println(e.toString());
			result.setCode(1);
			return result;
		} catch (URISyntaxException e) {
			log.error(e.getMessage());
			System.out.println(e.toString());
			result.setCode(1);
			return result;
		}

		JSONObject jsonObject = JSONObject.parseObject(resultJson);
		if (jsonObject.getString("data") != null) {
			if ("ok".equals(jsonObject.getString("data").toLowerCase())) {
				result.setCode(0);
				return result;
			} else {
				result.setCode(1);
				log.error(resultJson);
				return result;
			}
		} else {
			JSONObject jsonObject2 = jsonObject.getJSONObject("error");
			result.setMsg(jsonObject2.getString("message"));
			result.setCode(1);
			log.error(resultJson);
			return result;
		}
	}

	/**
	 * Closes the seller's store on the platform. It mirrors open(): the same parameters, the same
	 * case-insensitive "ok" check and the same copying of the error message.
	 */
	public WaimaiResult close(String sellerId) {
		String accessToken = meituanUserMappingService.getTokenBySellerId(sellerId, "2");
		RequestSysParams requestSysParams = new RequestSysParams(XHConstants.SIGNKEY, accessToken);
		CipCaterTakeoutPoiCloseRequest request = new CipCaterTakeoutPoiCloseRequest();
		request.setRequestSysParams(requestSysParams);
		WaimaiResult rst = new WaimaiResult();
		String resultJson = "";
		try {
			resultJson = request.doRequest();
		} catch (IOException e) {
			log.error(e.getMessage());
			System.out.println(e.toString());
			rst.setCode(1);
			return rst;
		} catch (URISyntaxException e) {
			log.error(e.getMessage());
			System.out.println(e.toString());
			rst.setCode(1);
			return rst;
		}
		JSONObject jsonObject = JSONObject.parseObject(resultJson);
		if (jsonObject.getString("data") != null) {
			if ("ok".equals(jsonObject.getString("data").toLowerCase())) {
				rst.setCode(0);
				return rst;
			} else {
				rst.setCode(1);
				log.error(resultJson);
				return rst;
			}
		} else {
			JSONObject jsonObject2 = jsonObject.getJSONObject("error");
			rst.setMsg(jsonObject2.getString("message"));
			rst.setCode(1);
			log.error(resultJson);
			return rst;
		}
	}

	/**
	 * Returns the platform's open flag for the seller's store as text. It gives an empty string
	 * when the request fails or the reply has no "data" array.
	 */
	public String queryPoiInfo(String sellerId) {
		String accessToken = meituanUserMappingService.getTokenBySellerId(sellerId, "2");
		RequestSysParams requestSysParams = new RequestSysParams(XHConstants.SIGNKEY, accessToken);
		CipCaterTakeoutPoiInfoQueryRequest request = new CipCaterTakeoutPoiInfoQueryRequest();
		request.setRequestSysParams(requestSysParams);
		request.setEPoiIds(sellerId);
		String resultJson = "";

		try {
			resultJson = request.doRequest();
		} catch (IOException e) {
			log.error(e.getMessage());
			System.out.println(e.toString());
			return "";
		} catch (URISyntaxException e) {
			log.error(e.getMessage());
			System.out.println(e.toString());
			return "";
		}
		JSONObject jsonObject = JSONObject.parseObject(resultJson);
		JSONArray jsonArray = jsonObject.getJSONArray("data");
		String isOpen = "";
		if (jsonArray != null) {
			// The loop keeps only the last element's flag, since a single store id is queried. A
			// missing "isOpen" key becomes the text "null" through string concatenation, and an
			// empty array leaves the result empty.
			for (int i = 0; i < jsonArray.size(); i++) {
				JSONObject jsonObject2 = jsonArray.getJSONObject(i);
				isOpen = jsonObject2.get("isOpen") + "";
			}
			return isOpen;
		} else {
			return isOpen;
		}
	}
}
