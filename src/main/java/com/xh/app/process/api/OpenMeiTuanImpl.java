/*
 * Serves one seller, named by the serviceNo parameter, in several ways. It stores commodities and
 * commodity categories sent by a client, returns that seller's unpushed takeaway orders with their
 * details and then marks them pushed, and passes confirm, delivering, delivered, cancel and
 * cancel-dispatch actions to meituanApiService. After a successful remote call it updates the
 * local order record. It also builds seller web page links for the binding and mapping screens.
 * Each handler reads a raw paramsMap and answers only by putting entries such as retcode and
 * retmsg into returnData. The order handlers read the meituanApiService reply the same way: "1" is
 * success, an empty string means the call failed, and any other text is parsed as JSON with an
 * error object.
 */
package com.xh.app.process.api;

import com.alibaba.fastjson.JSONObject;
import com.pelronex.subsystem.common.service.CommodityService;
import com.pelronex.subsystem.common.service.CommodityTypeService;
import com.pelronex.subsystem.common.service.SellerMeituanOrderDetailService;
import com.pelronex.subsystem.common.service.SellerMeituanOrderExtraDetailService;
import com.pelronex.subsystem.common.service.SellerMeituanOrderService;
import com.pelronex.subsystem.common.service.SellerService;
import com.pelronex.subsystem.common.util.EntityUtil;
import com.pelronex.subsystem.common.util.JsonUtil;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderEntity;
import com.pelronex.subsystem.points.model.WpComboMealsEntity;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpCommodityTypeEntity;
import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.util.XHConstants;
import com.pelronex.util.XhUtil;
import com.pelronex.util.exception.XHBaseException;
import com.xh.app.internalcall.MeituanApiService;
import com.xh.app.process.AppRequest;
import com.xh.app.process.BaseProcess;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Holds no per-request state in its own fields: all seven are injected services, and each handler
 * works only on the paramsMap and returnData it is given.
 */
@Service
public class OpenMeiTuanImpl extends BaseProcess {

	@Autowired
	private SellerService sellerService;

	@Autowired
	private CommodityService commodityService;

	@Autowired
	private CommodityTypeService commodityTypeService;

	/**
	 * The field has the same name as its type, and in Java a variable obscures a type of the same
	 * simple name, so every SellerMeituanOrderService.xxx(...) call below is an instance call on
	 * this injected bean, not a static call.
	 */
	@Autowired
	private SellerMeituanOrderService SellerMeituanOrderService;

	@Autowired
	private SellerMeituanOrderDetailService sellerMeituanOrderDetailService;

	@Autowired
	private MeituanApiService meituanApiService;

	@Autowired
	private SellerMeituanOrderExtraDetailService sellerMeituanOrderExtraDetailService;

	/**
	 * 商品
	 */
	@SuppressWarnings("rawtypes")
	@AppRequest(url = "/openMeiTuan/commodityUpload")
	public void commodityUpload(Map paramsMap, Map returnData) throws XHBaseException {
		// The seller id arrives as serviceNo; it is used to look up the seller and, further down,
		// as the owner stamped on the commodity.
		String sellerId = XhUtil.isNotBlankForReturn(paramsMap, returnData, "serviceNo", "serviceNo");
		String id = XhUtil.isNotBlankForReturn(paramsMap, returnData, "id", "id");
		// 验证商家
		WpSeller wpSeller = sellerService.getSellerById(sellerId);
		// With an unknown seller, nothing is read or written and the reply is only retcode "9999".
		if (wpSeller != null) {
			try {
				WpCommodityInfoEntity commodityInfo = null;
				// A blank id means a new commodity, so no lookup is made and commodityInfo stays
				// null.
				if (StringUtils.isNotBlank(id)) {
					commodityInfo = commodityService.getCommodityById(id);
				}
				// Ownership rule: an existing commodity may only be changed by the seller that
				// owns it, so another seller's id is rejected before anything is modified.
				if (commodityInfo != null && !sellerId.equals(commodityInfo.getSellerId())) {
					returnData.put("retcode", "9999");
					returnData.put("retmsg", "商品ID有误,请核对");
					return;
				}
				// 没有
				if (commodityInfo == null) {
					// The given id is kept on the new entity, so the client's own id, even a blank
					// one, goes on into the steps below.
					commodityInfo = new WpCommodityInfoEntity();
					commodityInfo.setId(id);
				}
				// Request parameters are copied first, and each later step overrides or normalises
				// what populate left. That makes the order matter: sellerId is set again right
				// after populate so paramsMap cannot change the owner.
				EntityUtil.populate(commodityInfo, paramsMap);
				commodityInfo.setSellerId(sellerId);
				log.info("===========同步商品==============");
				log.info("commodityInfo:" + JsonUtil.toJson(commodityInfo));
				// 如果是套餐
				commodityInfo.setDefine1(null);
				if (StringUtils.isNotBlank(commodityInfo.getComboMealsJson())) {
					// comboMealsJson holds a JSON array; json-lib turns each element into a
					// WpComboMealsEntity and the list is attached for the save. If the value is
					// blank, the combo list is left as populate set it.
					JSONArray jsonArray = JSONArray.fromObject(commodityInfo.getComboMealsJson());
					List<WpComboMealsEntity> comboMealsList = (List<WpComboMealsEntity>) JSONArray.toCollection(jsonArray, WpComboMealsEntity.class);
					commodityInfo.setComboMealsList(comboMealsList);
				}

				String typeId = (String) paramsMap.get("typeId");
				String isDelete = (String) paramsMap.get("isDelete");
				// A delete request is recorded as status "9" on the entity, which still goes
				// through saveCommodity below rather than a delete call.
				if ("1".equals(isDelete)) {
					commodityInfo.setStatus("9");
				}
				// A category is attached only when populate supplied none; it is a new
				// WpCommodityTypeEntity that holds just the typeId.
				if (commodityInfo.getCommodityType() == null && StringUtils.isNotBlank(typeId)) {
					WpCommodityTypeEntity commodityType = new WpCommodityTypeEntity();
					commodityType.setId(typeId);
					commodityInfo.setCommodityType(commodityType);
				}
				// A blank id, whether from the request or left by populate, is turned into null
				// before saving, so an empty string is not passed on as the key.
				if (StringUtils.isBlank(commodityInfo.getId())) {
					commodityInfo.setId(null);
				}
				// A missing or blank selected flag defaults to "0".
				if (StringUtils.isBlank(commodityInfo.getSelected())) {
					commodityInfo.setSelected("0");
				}
				// Every space is removed, not just leading and trailing ones: "Beef Noodle Soup"
				// becomes "BeefNoodleSoup". Other whitespace such as tabs is kept.
				if (commodityInfo.getName() != null) {
					commodityInfo.setName(commodityInfo.getName().replace(" ", ""));
				}

				// id 为 0 的商品不保存
				if(!"0".equals(commodityInfo.getId())){
					commodityService.saveCommodity(commodityInfo);
				}
				// The id is read after the save, so the client receives whatever id is on the
				// entity at that point.
				returnData.put("id", commodityInfo.getId());
				returnData.put("retcode", "0000");
				returnData.put("retmsg", "成功");
			} catch (Exception e) {
				e.printStackTrace();
				log.error("同步商品出错:" + e.getMessage());
			}
		} else {
			returnData.put("retcode", "9999");
			returnData.put("retmsg", "商家ID有误,请核对");
		}
	}

	/**
	 * 商品分类
	 */
	@SuppressWarnings("rawtypes")
	@AppRequest(url = "/openMeiTuan/commodityTypeUpload")
	public void commodityTypeUpload(Map paramsMap, Map returnData) throws XHBaseException {
		// The whole request is logged as JSON before any validation.
		log.info("V6上传商品类型:" + JsonUtil.toJson(paramsMap));
		String sellerId = XhUtil.isNotBlankForReturn(paramsMap, returnData, "serviceNo", "serviceNo");
		String id = XhUtil.isNotBlankForReturn(paramsMap, returnData, "id", "id");
		// 验证商家
		WpSeller wpSeller = sellerService.getSellerById(sellerId);
		if (wpSeller != null) {
			try {
				WpCommodityTypeEntity commodityType = null;
				if (StringUtils.isNotBlank(id)) {
					commodityType = commodityTypeService.getCommodityTypeById(id);
				}
				// Same ownership rule as for commodities: a category belonging to another seller
				// is rejected before any change.
				if (commodityType != null && !sellerId.equals(commodityType.getSellerId())) {
					returnData.put("retcode", "9999");
					returnData.put("retmsg", "分类ID有误,请核对");
					return;
				}
				// 没有
				if (commodityType == null) {
					commodityType = new WpCommodityTypeEntity();
					commodityType.setId(id);
				}
				EntityUtil.populate(commodityType, paramsMap);
				// sellerId is set after populate so the request cannot move the category to
				// another owner.
				commodityType.setSellerId(sellerId);
				String isDelete = (String) paramsMap.get("isDelete");
				String msg = null;
				// On the delete path the category is removed only if it has no child categories
				// and no commodities. The counts are checked in that order, so a category with
				// both gets the sub-category message. Example: totalSub 0 and total 3 is rejected
				// with the commodity message.
				if ("1".equals(isDelete)) {
					int totalSub = commodityTypeService.countSubType(sellerId, commodityType.getId());
					if (totalSub != 0) {
						returnData.put("retcode", "9999");
						returnData.put("retmsg", "还存在该分类的子分类，不能删除");
						return;
					}
					int total = commodityService.countCommodity(sellerId, commodityType.getId());
					if (total != 0) {
						returnData.put("retcode", "9999");
						returnData.put("retmsg", "还存在该分类的商品，不能删除");
						return;
					}
					if (totalSub == 0 && total == 0) {
						List<String> idList = new ArrayList<String>();
						idList.add(commodityType.getId());
						// Deletion takes a list of ids, here with one element; on this path the
						// populated entity is never saved.
						commodityTypeService.deleteCommodityTypeByIds(idList);
					}
					returnData.put("id", commodityType.getId());
					returnData.put("retcode", "0000");
					returnData.put("retmsg", "成功");
					return;
				}
				// Non-delete uploads always store status "0", overriding any status in paramsMap.
				// The save goes through commodityService, not commodityTypeService.
				commodityType.setStatus("0");
				commodityService.saveCommodityType(commodityType);
				returnData.put("id", commodityType.getId());
				returnData.put("retcode", "0000");
				returnData.put("retmsg", "成功");
			} catch (Exception e) {
				e.printStackTrace();
				log.error("同步商品分类出错:" + e.getMessage());
			}
		} else {
			returnData.put("retcode", "9999");
			returnData.put("retmsg", "商家ID有误,请核对");
		}
	}

	/**
	 * 获取未推送的美团订单并标记为已推送
	 * 
	 * @throws XHBaseException
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@AppRequest(url = "/openMeiTuan/LoadPushMeiTuanOrder")
	public void LoadPushMeiTuanOrder(Map paramsMap, Map returnData) throws XHBaseException {
		String sellerId = XhUtil.isNotBlankForReturn(paramsMap, returnData, "serviceNo", "serviceNo");
		// 验证商家
		WpSeller wpSeller = sellerService.getSellerById(sellerId);
		if (wpSeller != null) {
			// 获取未推送成功的美团订单
			List<WpSellerWaimaiOrderEntity> order = SellerMeituanOrderService.loadAllSellerMeituanOrderListNoPush(sellerId);
			// Order ids are joined with commas and no trailing comma: orders 101, 102 and 103 give
			// "101,102,103". A null or empty list leaves an empty string.
			String ids = "";
			if (order != null) {
				for (int i = 0; i < order.size(); i++) {
					WpSellerWaimaiOrderEntity wpSellerMeituanOrderEntity = order.get(i);
					ids += wpSellerMeituanOrderEntity.getOrderId();
					if (i != order.size() - 1) {
						ids += ",";
					}
				}
			}
			// 获取详情
			returnData.put("details", sellerMeituanOrderDetailService.loadSellerMeituanOrderDetailNoPush(ids));
			// Details and extra details are looked up with the same comma-joined id string that
			// was built from the loaded orders.
			returnData.put("extraDetails", sellerMeituanOrderExtraDetailService.loadSellerMeituanOrderExtraDetailNoPush(ids));
			log.info("进入！ids=" + ids);
			returnData.put("retcode", "0000");
			returnData.put("retmsg", "成功");
			// orders is put into the reply even when the list is null or empty.
			returnData.put("orders", order);
			// Orders are marked as pushed only at the end, after the orders and their details have
			// been read into returnData. When there are no ids the update call is skipped.
			if (!"".equals(ids)) {
				SellerMeituanOrderService.batchUpdatePushOrder(ids);
			}
		} else {
			returnData.put("retcode", "9999");
			returnData.put("retmsg", "商家ID有误,请核对");
		}
	}

	/**
	 * 确认订单
	 * 
	 * @param paramsMap
	 * @param returnData
	 * @throws XHBaseException
	 */
	@AppRequest(url = "/openMeiTuan/confirm")
	public void confirm(Map paramsMap, Map returnData) throws XHBaseException {
		// Unlike the other order handlers, confirm passes orderId to the remote call as a String,
		// so it is not parsed as a long here.
		String sellId = XhUtil.isNotBlankForReturn(paramsMap, returnData, "serviceNo", "serviceNo");
		String orderId = XhUtil.isNotBlankForReturn(paramsMap, returnData, "orderId", "订单ID");
		// The reply is "1" on success and "" when the call failed; any other text is error JSON.
		// The three branches below follow that protocol.
		String success = meituanApiService.MeituanComfire(sellId, orderId);
		log.info("确认订单：" + orderId);
		if ("1".equals(success)) {
			log.info("确认订单成功：" + orderId);
			// The local order is updated only after the remote side accepted. If there is no local
			// record, the reply is still "9999" even though the remote confirm went through.
			WpSellerWaimaiOrderEntity wpSellerMeituanOrderEntity = SellerMeituanOrderService.getSellerMeituanOrderById(orderId);
			if (wpSellerMeituanOrderEntity != null) {
				wpSellerMeituanOrderEntity.setStatus("4");
				SellerMeituanOrderService.saveEntity(wpSellerMeituanOrderEntity);
				returnData.put("retcode", "0000");
				returnData.put("retmsg", "SUCCESS");
			} else {
				returnData.put("retcode", "9999");
				returnData.put("retmsg", "没有该订单");
			}
		} else if ("".equals(success)) {
			returnData.put("retcode", "9999");
			returnData.put("retmsg", "美团接口异常");
		} else {
			// The error JSON has an "error" field whose code and message are copied directly into
			// retcode and retmsg, so the client sees the remote code instead of "9999".
			JSONObject jsonObject = JSONObject.parseObject(success);
			JSONObject errorObject = JSONObject.parseObject(jsonObject.getString("error"));
			returnData.put("retcode", errorObject.get("code"));
			returnData.put("retmsg", errorObject.get("message"));
			// For remote code "808" the local order gets status "9", the current cancel time, the
			// remote message as cancel reason and reason code "1001". "9" is the same status that
			// the cancel handlers set.
			if ("808".equals(errorObject.get("code"))) {
				WpSellerWaimaiOrderEntity wpSellerMeituanOrderEntity = SellerMeituanOrderService.getSellerMeituanOrderById(orderId);
				if (wpSellerMeituanOrderEntity != null) {
					wpSellerMeituanOrderEntity.setStatus("9");
					wpSellerMeituanOrderEntity.setOrderCancelTime(new Date());
					wpSellerMeituanOrderEntity.setCancelReason(errorObject.get("message").toString());
					wpSellerMeituanOrderEntity.setCancelReasonCode("1001");
					SellerMeituanOrderService.saveEntity(wpSellerMeituanOrderEntity);
				}
			}

		}
	}

	@AppRequest(url = "/openMeiTuan/delivering")
	public void MeituanDelivering(Map paramsMap, Map returnData) throws XHBaseException {
		String sellId = XhUtil.isNotBlankForReturn(paramsMap, returnData, "serviceNo", "serviceNo");
		String orderId = XhUtil.isNotBlankForReturn(paramsMap, returnData, "orderId", "订单ID");
		// Courier name and phone are optional and may be null; they are passed on and stored
		// exactly as given.
		String courierName = (String) paramsMap.get("courierName");
		String courierPhone = (String) paramsMap.get("courierPhone");

		// orderId must be numeric, because Long.valueOf throws NumberFormatException on anything
		// else, and that happens before any remote call.
		String success = meituanApiService.MeituanDelivering(sellId, Long.valueOf(orderId), courierName,
				courierPhone);
		log.info("配送订单：" + orderId);
		if ("1".equals(success)) {
			log.info("配送订单成功：" + orderId);
			WpSellerWaimaiOrderEntity wpSellerMeituanOrderEntity = SellerMeituanOrderService.getSellerMeituanOrderById(orderId);
			if (wpSellerMeituanOrderEntity != null) {
				// A successful delivering call sets status "6", logistics code "0000" and
				// logistics status "10", records the courier, and sets both the logistics confirm
				// time and the send time to the current time.
				wpSellerMeituanOrderEntity.setStatus("6");
				wpSellerMeituanOrderEntity.setLogisticsCode("0000");
				wpSellerMeituanOrderEntity.setLogisticsConfirmTime(new Date());
				wpSellerMeituanOrderEntity.setLogisticsDispatcherName(courierName);
				wpSellerMeituanOrderEntity.setShipperPhone(courierPhone);
				wpSellerMeituanOrderEntity.setLogisticsSendTime(new Date());
				wpSellerMeituanOrderEntity.setLogisticsStatus("10");
				SellerMeituanOrderService.saveEntity(wpSellerMeituanOrderEntity);
				returnData.put("retcode", "0000");
				returnData.put("retmsg", "SUCCESS");
			} else {
				returnData.put("retcode", "9999");
				returnData.put("retmsg", "没有该订单");
			}
		} else if ("".equals(success)) {
			returnData.put("retcode", "9999");
			returnData.put("retmsg", "美团接口异常");
		} else {
			JSONObject jsonObject = JSONObject.parseObject(success);
			JSONObject errorObject = JSONObject.parseObject(jsonObject.getString("error"));
			returnData.put("retcode", errorObject.get("code"));
			// Unlike confirm and cancel, this handler has no "808" case, so the local order is
			// left unchanged on any remote error.
			returnData.put("retmsg", errorObject.get("message"));
		}
	}

	/**
	 * 已配送完成
	 * 
	 * @param paramsMap
	 * @param returnData
	 * @throws XHBaseException
	 */
	@AppRequest(url = "/openMeiTuan/delivered")
	public void MeituanDelivered(Map paramsMap, Map returnData) throws XHBaseException {
		String sellId = XhUtil.isNotBlankForReturn(paramsMap, returnData, "serviceNo", "serviceNo");
		String orderId = XhUtil.isNotBlankForReturn(paramsMap, returnData, "orderId", "订单ID");

		// As in the delivering handler, a non-numeric orderId throws before the remote call.
		String success = meituanApiService.MeituanDelivered(sellId, Long.valueOf(orderId));
		log.info("已配送订单：" + orderId);
		if ("1".equals(success)) {
			log.info("已配送订单成功：" + orderId);
			WpSellerWaimaiOrderEntity wpSellerMeituanOrderEntity = SellerMeituanOrderService.getSellerMeituanOrderById(orderId);
			if (wpSellerMeituanOrderEntity != null) {
				// A completed delivery is stored as status "8" together with the completion time.
				wpSellerMeituanOrderEntity.setStatus("8");
				wpSellerMeituanOrderEntity.setOrderCompletedTime(new Date());
				SellerMeituanOrderService.saveEntity(wpSellerMeituanOrderEntity);
				returnData.put("retcode", "0000");
				returnData.put("retmsg", "SUCCESS");
			} else {
				returnData.put("retcode", "9999");
				returnData.put("retmsg", "没有该订单");
			}
		} else if ("".equals(success)) {
			returnData.put("retcode", "9999");
			returnData.put("retmsg", "美团接口异常");
		} else {
			JSONObject jsonObject = JSONObject.parseObject(success);
			JSONObject errorObject = JSONObject.parseObject(jsonObject.getString("error"));
			returnData.put("retcode", errorObject.get("code"));
			returnData.put("retmsg", errorObject.get("message"));
		}
	}

	/**
	 * 取消订单
	 * 
	 * @param paramsMap
	 * @param returnData
	 * @throws XHBaseException
	 */
	@AppRequest(url = "/openMeiTuan/cancel")
	public void MeituanCancel(Map paramsMap, Map returnData) throws XHBaseException {
		String sellId = XhUtil.isNotBlankForReturn(paramsMap, returnData, "serviceNo", "serviceNo");
		String orderId = XhUtil.isNotBlankForReturn(paramsMap, returnData, "orderId", "订单ID");
		// reason and reasonCode are both read as required values; after a successful cancel they
		// are stored unchanged on the local order.
		String reason = XhUtil.isNotBlankForReturn(paramsMap, returnData, "reason", "原因");
		String reasonCode = XhUtil.isNotBlankForReturn(paramsMap, returnData, "reasonCode", "原因码");

		String success = meituanApiService.MeituanCancel(sellId, Long.valueOf(orderId), reason, reasonCode);
		log.info("取消订单：" + orderId);
		if ("1".equals(success)) {
			log.info("取消订单成功：" + orderId);
			WpSellerWaimaiOrderEntity wpSellerMeituanOrderEntity = SellerMeituanOrderService.getSellerMeituanOrderById(orderId);
			if (wpSellerMeituanOrderEntity != null) {
				wpSellerMeituanOrderEntity.setStatus("9");
				wpSellerMeituanOrderEntity.setOrderCancelTime(new Date());
				wpSellerMeituanOrderEntity.setCancelReason(reason);
				wpSellerMeituanOrderEntity.setCancelReasonCode(reasonCode);
				SellerMeituanOrderService.saveEntity(wpSellerMeituanOrderEntity);
				returnData.put("retcode", "0000");
				returnData.put("retmsg", "SUCCESS");
			} else {
				returnData.put("retcode", "9999");
				returnData.put("retmsg", "没有该订单");
			}
		} else if ("".equals(success)) {
			returnData.put("retcode", "9999");
			returnData.put("retmsg", "美团接口异常");
		} else {
			JSONObject jsonObject = JSONObject.parseObject(success);
			JSONObject errorObject = JSONObject.parseObject(jsonObject.getString("error"));
			returnData.put("retcode", errorObject.get("code"));
			returnData.put("retmsg", errorObject.get("message"));
			// Same "808" handling as in confirm: the local order is cancelled with the remote
			// message and reason code "1001", even though the remote cancel reported an error.
			if ("808".equals(errorObject.get("code"))) {
				WpSellerWaimaiOrderEntity wpSellerMeituanOrderEntity = SellerMeituanOrderService.getSellerMeituanOrderById(orderId);
				if (wpSellerMeituanOrderEntity != null) {
					wpSellerMeituanOrderEntity.setStatus("9");
					wpSellerMeituanOrderEntity.setOrderCancelTime(new Date());
					wpSellerMeituanOrderEntity.setCancelReason(errorObject.get("message").toString());
					wpSellerMeituanOrderEntity.setCancelReasonCode("1001");
					SellerMeituanOrderService.saveEntity(wpSellerMeituanOrderEntity);

				}
			}
		}
	}

	/**
	 * 美团取消配送
	 * 
	 * @param paramsMap
	 * @param returnData
	 * @throws XHBaseException
	 */
	@AppRequest(url = "/openMeiTuan/cancelDispatch")
	public void MeituanCancelDispatch(Map paramsMap, Map returnData) throws XHBaseException {
		String sellId = XhUtil.isNotBlankForReturn(paramsMap, returnData, "serviceNo", "serviceNo");
		String orderId = XhUtil.isNotBlankForReturn(paramsMap, returnData, "orderId", "订单ID");

		// Only the order id goes to the remote call; no reason is sent for cancelling dispatch.
		String success = meituanApiService.MeituanCancelDispatch(sellId, Long.valueOf(orderId));
		log.info("取消美团配送订单：" + orderId);
		if ("1".equals(success)) {
			log.info("取消美团配送订单成功：" + orderId);
			WpSellerWaimaiOrderEntity wpSellerMeituanOrderEntity = SellerMeituanOrderService.getSellerMeituanOrderById(orderId);
			if (wpSellerMeituanOrderEntity != null) {
				// A successful cancel-dispatch sets the same status "9" and cancel time as a
				// cancel but leaves the cancel reason fields unchanged.
				wpSellerMeituanOrderEntity.setStatus("9");
				wpSellerMeituanOrderEntity.setOrderCancelTime(new Date());
				SellerMeituanOrderService.saveEntity(wpSellerMeituanOrderEntity);
				returnData.put("retcode", "0000");
				returnData.put("retmsg", "SUCCESS");
			} else {
				returnData.put("retcode", "9999");
				returnData.put("retmsg", "没有该订单");
			}
		} else if ("".equals(success)) {
			returnData.put("retcode", "9999");
			returnData.put("retmsg", "美团接口异常");
		} else {
			JSONObject jsonObject = JSONObject.parseObject(success);
			JSONObject errorObject = JSONObject.parseObject(jsonObject.getString("error"));
			returnData.put("retcode", errorObject.get("code"));
			returnData.put("retmsg", errorObject.get("message"));
			// Same "808" handling as in confirm and cancel.
			if ("808".equals(errorObject.get("code"))) {
				WpSellerWaimaiOrderEntity wpSellerMeituanOrderEntity = SellerMeituanOrderService.getSellerMeituanOrderById(orderId);
				if (wpSellerMeituanOrderEntity != null) {
					wpSellerMeituanOrderEntity.setStatus("9");
					wpSellerMeituanOrderEntity.setOrderCancelTime(new Date());
					wpSellerMeituanOrderEntity.setCancelReason(errorObject.get("message").toString());
					wpSellerMeituanOrderEntity.setCancelReasonCode("1001");
					SellerMeituanOrderService.saveEntity(wpSellerMeituanOrderEntity);

				}
			}
		}
	}

	/**
	 * 绑定到管理页面
	 * 
	 * @throws XHBaseException
	 */
	@AppRequest(url = "/openMeiTuan/bind")
	public void bind(Map paramsMap, Map returnData) throws XHBaseException {
		String serviceNo = XhUtil.isNotBlankForReturn(paramsMap, returnData, "serviceNo", "serviceNo");
		// ename is optional; if it is null or empty, the seller's stored ename is used, and that
		// is only possible once the seller lookup has found a record.
		String ename = (String) paramsMap.get("ename");
		WpSeller wpSeller = sellerService.getSellerById(serviceNo);
		if ((ename == null || "".equals(ename)) && wpSeller != null) {
			ename = wpSeller.getEname();
		}
		if (wpSeller != null) {
			// The link is the seller web base URL plus the user-mapping page, with sellerId and
			// ename added as query parameters.
			returnData.put("openUrl",
					XHConstants.SELLER_WEB_URL + "foreignusermapping/index?sellerId=" + serviceNo + "&ename=" + ename);
			returnData.put("retcode", "0000");
			returnData.put("retmsg", "成功");
		} else {
			returnData.put("retcode", "9999");
			returnData.put("retmsg", "serviceNo有误,请核对");
		}

	}

	/**
	 * 解绑定
	 * 
	 * @throws XHBaseException
	 */
	@AppRequest(url = "/openMeiTuan/unbind")
	public void unbind(Map paramsMap, Map returnData) throws XHBaseException {
		String serviceNo = XhUtil.isNotBlankForReturn(paramsMap, returnData, "serviceNo", "serviceNo");
		WpSeller wpSeller = sellerService.getSellerById(serviceNo);
		if (wpSeller != null) {
			// The unbind link carries only sellerId and no ename.
			returnData.put("openUrl", XHConstants.SELLER_WEB_URL + "foreignusermapping/unbind?sellerId=" + serviceNo);
			returnData.put("retcode", "0000");
			returnData.put("retmsg", "成功");
		} else {
			returnData.put("retcode", "9999");
			returnData.put("retmsg", "serviceNo有误,请核对");
		}
	}

	/**
	 * 商品映射页面
	 * 
	 * @throws XHBaseException
	 */
	@AppRequest(url = "/openMeiTuan/commidityMapping")
	public void commidityMapping(Map paramsMap, Map returnData) throws XHBaseException {
		String serviceNo = XhUtil.isNotBlankForReturn(paramsMap, returnData, "serviceNo", "serviceNo");
		WpSeller wpSeller = sellerService.getSellerById(serviceNo);
		if (wpSeller != null) {
			// Same pattern as unbind: a known seller gets a link to the commodity-mapping page
			// that carries only sellerId.
			returnData.put("openUrl",
					XHConstants.SELLER_WEB_URL + "foreigncommiditymapping/index?sellerId=" + serviceNo);
			returnData.put("retcode", "0000");
			returnData.put("retmsg", "成功");
		} else {
			returnData.put("retcode", "9999");
			returnData.put("retmsg", "serviceNo有误,请核对");
		}
	}

	/**
	 * 美团商品分类
	 * 
	 * @throws XHBaseException
	 */
	@AppRequest(url = "/openMeiTuan/foreignDishcategory")
	public void foreigndishcategory(Map paramsMap, Map returnData) throws XHBaseException {
		String serviceNo = XhUtil.isNotBlankForReturn(paramsMap, returnData, "serviceNo", "serviceNo");
		WpSeller wpSeller = sellerService.getSellerById(serviceNo);
		if (wpSeller != null) {
			// A known seller gets a link to the dish-category page that carries only sellerId; an
			// unknown one gets "9999".
			returnData.put("openUrl",
					XHConstants.SELLER_WEB_URL + "foreigndishcategory/index?sellerId=" + serviceNo);
			returnData.put("retcode", "0000");
			returnData.put("retmsg", "成功");
		} else {
			returnData.put("retcode", "9999");
			returnData.put("retmsg", "serviceNo有误,请核对");
		}
	}
	
	
	/**
	 * 美团餐盒费
	 */
	@AppRequest(url = "/openMeiTuan/foreignBoxprice")
	public void foreignBoxprice(Map paramsMap, Map returnData) throws XHBaseException {
		String serviceNo = XhUtil.isNotBlankForReturn(paramsMap, returnData, "serviceNo", "serviceNo");
		WpSeller wpSeller = sellerService.getSellerById(serviceNo);
		if (wpSeller != null) {
			// A known seller gets a link to the box-price page that carries only sellerId.
			returnData.put("openUrl",
					XHConstants.SELLER_WEB_URL + "foreignboxprice/index?sellerId=" + serviceNo);
			returnData.put("retcode", "0000");
			returnData.put("retmsg", "成功");
		} else {
			returnData.put("retcode", "9999");
			returnData.put("retmsg", "serviceNo有误,请核对");
		}
	}
	
	/**
	 * 美团poi评分
	 */
	@AppRequest(url = "/openMeiTuan/foreignPoi")
	public void foreignPoi(Map paramsMap, Map returnData) throws XHBaseException {
		String serviceNo = XhUtil.isNotBlankForReturn(paramsMap, returnData, "serviceNo", "serviceNo");
		WpSeller wpSeller = sellerService.getSellerById(serviceNo);
		if (wpSeller != null) {
			// A known seller gets a link to the poi page that carries only sellerId; nothing is
			// read or written apart from the seller lookup.
			returnData.put("openUrl",
					XHConstants.SELLER_WEB_URL + "foreignpoi/index?sellerId=" + serviceNo);
			returnData.put("retcode", "0000");
			returnData.put("retmsg", "成功");
		} else {
			returnData.put("retcode", "9999");
			returnData.put("retmsg", "serviceNo有误,请核对");
		}
	}

}
