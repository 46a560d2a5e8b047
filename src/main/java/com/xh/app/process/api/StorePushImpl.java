/*
 * Spring service whose handlers, each mapped to a URL by @AppRequest, pass a seller's order
 * actions to a remote delivery-platform API and mirror the result on the locally stored order.
 * Every handler first checks the token with ifActiveToken. Each one writes retcode/retmsg into the
 * caller's returnData map rather than returning a value. The action handlers share one pattern:
 * call meituanApiService, treat "1" as success and then load, change and save the local order,
 * treat "" as a failed call, and otherwise parse the returned JSON error. Two more handlers serve
 * the pull side: one returns orders not yet pushed with their details, the other passes an id to
 * batchUpdatePushOrder.
 */
package com.xh.app.process.api;

import com.alibaba.fastjson.JSONObject;
import com.pelronex.subsystem.common.service.SellerMeituanOrderDetailService;
import com.pelronex.subsystem.common.service.SellerMeituanOrderExtraDetailService;
import com.pelronex.subsystem.common.service.SellerMeituanOrderService;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderEntity;
import com.pelronex.util.XhUtil;
import com.pelronex.util.exception.XHBaseException;
import com.xh.app.internalcall.MeituanApiService;
import com.xh.app.process.AppRequest;
import com.xh.app.process.BaseProcess;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StorePushImpl extends BaseProcess {
	/**
	 * Remote client. Each action returns a String, and this class reads "1" as success, "" as a
	 * failed call, and anything else as a JSON error body.
	 */
	@Autowired
	private MeituanApiService meituanApiService;

	/**
	 * Loads local orders by the orderId string and saves the changed entity with saveEntity. It
	 * also supplies the not-yet-pushed list and the push update.
	 */
	@Autowired
	private SellerMeituanOrderService SellerMeituanOrderService;

	/**
	 * Used only by LoadPushMeiTuanOrder, which passes it the quoted id list.
	 */
	@Autowired
	private SellerMeituanOrderDetailService sellerMeituanOrderDetailService;

	/**
	 * Used only by LoadPushMeiTuanOrder, with the same quoted id list as the detail service.
	 */
	@Autowired
	private SellerMeituanOrderExtraDetailService sellerMeituanOrderExtraDetailService;

	// 确认订单
	@AppRequest(url = "/meituanPush/confirm")
	public void confirm(Map paramsMap, Map returnData) throws XHBaseException {
		// When the token fails, only retcode 9998 and a re-login message are written. No parameter
		// is read and no remote call is made.
		if (!this.ifActiveToken(paramsMap)) {
			returnData.put("retcode", "9998");
			returnData.put("retmsg", "凭证校验出错，请重新登录");

		} else {
			String sellId = XhUtil.isNotBlank(paramsMap, "sellerId", "商家ID");
			String orderId = XhUtil.isNotBlank(paramsMap, "orderId", "订单ID");

			// Here orderId goes to the remote call as the raw string; the other actions convert it
			// with Long.valueOf first.
			String success = meituanApiService.MeituanComfire(sellId, orderId);

			log.info("确认订单：" + orderId);

			// Local state changes only after the remote side accepts. If the order is missing
			// locally, the caller gets 9999 even though the remote confirm already succeeded.
			if ("1".equals(success)) {
				log.info("确认订单成功：" + orderId);
				WpSellerWaimaiOrderEntity wpSellerMeituanOrderEntity = SellerMeituanOrderService
						.getSellerMeituanOrderById(orderId);
				if (wpSellerMeituanOrderEntity != null) {
					// "4" is the status written after a confirm; the other handlers write "6", "8"
					// or "9".
					wpSellerMeituanOrderEntity.setStatus("4");
					SellerMeituanOrderService.saveEntity(wpSellerMeituanOrderEntity);
					returnData.put("retcode", "0000");
					returnData.put("retmsg", "SUCCESS");
				} else {
					returnData.put("retcode", "9999");
					returnData.put("retmsg", "没有该订单");
				}
			} else if ("".equals(success)) {
				// An empty result is reported as a generic interface error with code 9999, and
				// nothing local changes.
				returnData.put("retcode", "9999");
				returnData.put("retmsg", "美团接口异常");
			} else {
				// Any other result is parsed as JSON whose "error" member holds code and message.
				// These are copied unchanged into returnData, so the caller sees the remote code,
				// not a local one.
				JSONObject jsonObject = JSONObject.parseObject(success);
				JSONObject errorObject = JSONObject.parseObject(jsonObject.getString("error"));

				returnData.put("retcode", errorObject.get("code"));
				returnData.put("retmsg", errorObject.get("message"));
				// 错误码为808时，本地订单记为已取消
				if ("808".equals(errorObject.get("code"))) {
					// retcode still reports the remote error even after the local record is
					// updated. A missing local order is skipped without any message.
					WpSellerWaimaiOrderEntity wpSellerMeituanOrderEntity = SellerMeituanOrderService
							.getSellerMeituanOrderById(orderId);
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
	}

	// 配送
	@AppRequest(url = "/meituanPush/delivering")
	public void MeituanDelivering(Map paramsMap, Map returnData) throws XHBaseException {
		// Same token gate as confirm: retcode 9998, and nothing else runs.
		if (!this.ifActiveToken(paramsMap)) {
			returnData.put("retcode", "9998");
			returnData.put("retmsg", "凭证校验出错，请重新登录");

		} else {
			String sellId = XhUtil.isNotBlank(paramsMap, "sellerId", "商家ID");
			String orderId = XhUtil.isNotBlank(paramsMap, "orderId", "订单ID");

			// Courier name and phone are read without the blank check. A null value is passed to
			// the remote call and, on success, stored on the order.
			String courierName = (String) paramsMap.get("courierName");
			String courierPhone = (String) paramsMap.get("courierPhone");

			// Long.valueOf throws NumberFormatException for a non-numeric orderId, before any
			// remote call is made.
			String success = meituanApiService.MeituanDelivering(sellId, Long.valueOf(orderId), courierName, courierPhone);
			log.info("配送订单：" + orderId);

			if ("1".equals(success)) {
				log.info("配送订单成功：" + orderId);
				WpSellerWaimaiOrderEntity wpSellerMeituanOrderEntity = SellerMeituanOrderService
						.getSellerMeituanOrderById(orderId);
				if (wpSellerMeituanOrderEntity != null) {
					// Along with status "6", this records the courier, logistics code "0000",
					// logistics status "10", and confirm and send times. The two times come from
					// separate new Date() calls.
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
				// Errors here are only reported. Unlike confirm and cancel, there is no local
				// change for any remote code.
				JSONObject jsonObject = JSONObject.parseObject(success);
				JSONObject errorObject = JSONObject.parseObject(jsonObject.getString("error"));
				returnData.put("retcode", errorObject.get("code"));
				returnData.put("retmsg", errorObject.get("message"));

			}
		}
	}

	// 已配送
	@AppRequest(url = "/meituanPush/delivered")
	public void MeituanDelivered(Map paramsMap, Map returnData) throws XHBaseException {
		if (!this.ifActiveToken(paramsMap)) {
			returnData.put("retcode", "9998");
			returnData.put("retmsg", "凭证校验出错，请重新登录");

		} else {
			String sellId = XhUtil.isNotBlank(paramsMap, "sellerId", "商家ID");
			String orderId = XhUtil.isNotBlank(paramsMap, "orderId", "订单ID");

			String success = meituanApiService.MeituanDelivered(sellId, Long.valueOf(orderId));
			log.info("已配送订单：" + orderId);

			if ("1".equals(success)) {
				log.info("已配送订单成功：" + orderId);
				WpSellerWaimaiOrderEntity wpSellerMeituanOrderEntity = SellerMeituanOrderService
						.getSellerMeituanOrderById(orderId);
				if (wpSellerMeituanOrderEntity != null) {
					// Status "8" is saved together with a completion time. The error path below
					// makes no local change.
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
	}

	// 取消订单
	@AppRequest(url = "/meituanPush/cancel")
	public void MeituanCancel(Map paramsMap, Map returnData) throws XHBaseException {
		if (!this.ifActiveToken(paramsMap)) {
			returnData.put("retcode", "9998");
			returnData.put("retmsg", "凭证校验出错，请重新登录");

		} else {
			String sellId = XhUtil.isNotBlank(paramsMap, "sellerId", "商家ID");
			String orderId = XhUtil.isNotBlank(paramsMap, "orderId", "订单ID");
			// Reason and reasonCode are both required. On success they are stored locally, so the
			// local cancel reason matches what was sent to the remote side.
			String reason = XhUtil.isNotBlank(paramsMap, "reason", "原因");
			String reasonCode = XhUtil.isNotBlank(paramsMap, "reasonCode", "原因码");

			String success = meituanApiService.MeituanCancel(sellId, Long.valueOf(orderId), reason, reasonCode);
			log.info("取消订单：" + orderId);

			if ("1".equals(success)) {
				log.info("取消订单成功：" + orderId);
				WpSellerWaimaiOrderEntity wpSellerMeituanOrderEntity = SellerMeituanOrderService
						.getSellerMeituanOrderById(orderId);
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
				// 错误码为808时，本地订单记为已取消
				if ("808".equals(errorObject.get("code"))) {
					// In this branch the local cancel reason becomes the remote message with code
					// "1001". The caller's reason and reasonCode are not used.
					WpSellerWaimaiOrderEntity wpSellerMeituanOrderEntity = SellerMeituanOrderService
							.getSellerMeituanOrderById(orderId);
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
	}

	// 美团派送
	@AppRequest(url = "/meituanPush/dispatchShip")
	public void MeituanDispatchShip(Map paramsMap, Map returnData) throws XHBaseException {
		if (!this.ifActiveToken(paramsMap)) {
			returnData.put("retcode", "9998");
			returnData.put("retmsg", "凭证校验出错，请重新登录");

		} else {
			String sellId = XhUtil.isNotBlank(paramsMap, "sellerId", "商家ID");
			String orderId = XhUtil.isNotBlank(paramsMap, "orderId", "订单ID");

			String success = meituanApiService.MeituanDispatchShip(sellId, Long.valueOf(orderId));
			log.info("美团派送订单：" + orderId);

			if ("1".equals(success)) {
				log.info("美团派送订单成功：" + orderId);
				WpSellerWaimaiOrderEntity wpSellerMeituanOrderEntity = SellerMeituanOrderService
						.getSellerMeituanOrderById(orderId);
				if (wpSellerMeituanOrderEntity != null) {
					// Same status "6" as the courier handler, but only the send time and logistics
					// status "10" are set. No courier fields or confirm time are written.
					wpSellerMeituanOrderEntity.setStatus("6");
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
				returnData.put("retmsg", errorObject.get("message"));

			}
		}

	}

	// 取消配送
	@AppRequest(url = "/meituanPush/cancelDispatch")
	public void MeituanCancelDispatch(Map paramsMap, Map returnData) throws XHBaseException {
		if (!this.ifActiveToken(paramsMap)) {
			returnData.put("retcode", "9998");
			returnData.put("retmsg", "凭证校验出错，请重新登录");

		} else {
			String sellId = XhUtil.isNotBlank(paramsMap, "sellerId", "商家ID");
			String orderId = XhUtil.isNotBlank(paramsMap, "orderId", "订单ID");

			String success = meituanApiService.MeituanCancelDispatch(sellId, Long.valueOf(orderId));
			log.info("取消美团配送订单：" + orderId);

			if ("1".equals(success)) {
				log.info("取消美团配送订单成功：" + orderId);
				WpSellerWaimaiOrderEntity wpSellerMeituanOrderEntity = SellerMeituanOrderService
						.getSellerMeituanOrderById(orderId);
				if (wpSellerMeituanOrderEntity != null) {
					// On success, status "9" and the cancel time are set, but the reason fields
					// are left as they were. Only the error branch below fills them.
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

				// 错误码为808时，本地订单记为已取消
				if ("808".equals(errorObject.get("code"))) {
					WpSellerWaimaiOrderEntity wpSellerMeituanOrderEntity = SellerMeituanOrderService
							.getSellerMeituanOrderById(orderId);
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

	}

	// 请求推送美团外卖订单
	@AppRequest(url = "/meituanPush/LoadPushMeiTuanOrder")
	public void LoadPushMeiTuanOrder(Map paramsMap, Map returnData) throws XHBaseException {
		if (!this.ifActiveToken(paramsMap)) {
			returnData.put("retcode", "9998");
			returnData.put("retmsg", "凭证校验出错，请重新登录");

		} else {
			String sellerId = XhUtil.isNotBlank(paramsMap, "sellerId", "商家ID");
			List<WpSellerWaimaiOrderEntity> order = null;

			// Orders are loaded only when XhUtil.ifMTInvalid returns true for the raw sellerId and
			// version params. Otherwise order stays null, and the response still carries success
			// true with orders null.
			if (XhUtil.ifMTInvalid((String) paramsMap.get("sellerId"), (String) paramsMap.get("version"))) {

				order = SellerMeituanOrderService.loadAllSellerMeituanOrderListNoPush(sellerId);
				String ids = "";
				if (order != null && order.size() > 0) {
					String contractids = "";

					for (int i = 0; i < order.size(); i++) {
						// Builds a quoted, comma-separated list for the detail queries. For ids 11
						// and 12, the loop yields "'11','12',".
						ids = ids + "'" + order.get(i).getOrderId() + "',";
					}
					// Drops the trailing comma, giving "'11','12'". This runs only when at least
					// one order exists, so substring never gets an empty string.
					ids = ids.substring(0, ids.length() - 1);
					System.out.println("------" + ids);

					// details and extraDetails are added only when orders were found, so callers
					// must treat them as optional keys.
					returnData.put("details", sellerMeituanOrderDetailService.loadSellerMeituanOrderDetailNoPush(ids));
					returnData.put("extraDetails", sellerMeituanOrderExtraDetailService
							.loadSellerMeituanOrderExtraDetailNoPush(ids));
				}
			}

			log.info("进入LoadPushMeiTuanOrder！sellerId=" + sellerId);
			// success is true whether or not any orders were loaded.
			returnData.put("success", true);
			returnData.put("orders", order);

		}
	}

	// 更新订单推送状态
	@AppRequest(url = "/meituanPush/updatePush")
	public void updatePush(Map paramsMap, Map returnData) throws XHBaseException {
		if (!this.ifActiveToken(paramsMap)) {
			returnData.put("retcode", "9998");
			returnData.put("retmsg", "凭证校验出错，请重新登录");

		} else {
			// id is read without a blank check, so null reaches batchUpdatePushOrder as is.
			// retcode 0000 is written whenever that call returns without throwing.
			String id = (String) paramsMap.get("id");

			SellerMeituanOrderService.batchUpdatePushOrder(id);

			returnData.put("retcode", "0000");
			returnData.put("retmsg", "SUCCESS");

		}
	}

}
