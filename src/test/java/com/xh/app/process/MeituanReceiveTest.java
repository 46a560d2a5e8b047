/*
 * Sends Meituan's callbacks into the running gateway, mostly through the Meituan stub so that they
 * arrive signed, and checks the rows they leave behind. This covers store bindings and the
 * seller's register flag, orders with details, extras and amounts, and shipping, cancel and refund
 * updates. It also covers privacy phone numbers being replaced by real ones. order() builds the
 * order JSON that MeituanPushTest also uses, and newId gives per-run unique ids so tests sharing
 * the gateway's tables don't collide. Some cases post directly with Gateway.postJson to show that
 * an unsigned or wrongly signed push is answered without being acted on.
 */
package com.xh.app.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSONObject;
import com.pelronex.stub.meituan.MeituanOpenPlatformStub;
import com.pelronex.subsystem.common.service.MeituanUserMappingService;
import com.pelronex.subsystem.common.service.SellerMeituanOrderService;
import com.pelronex.subsystem.common.service.SellerService;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderDetailEntity;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderEntity;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiUserMapping;
import com.pelronex.subsystem.meituan.model.WpWaimaiPullPhoneTask;
import com.pelronex.subsystem.common.dao.WpWaimaiPullPhoneTaskDao;

/**
 * Meituan's callbacks into the gateway (/meituanRec/*, the signed pushes), as the Meituan stand-in sends them.
 */
public class MeituanReceiveTest {

	private static MeituanOpenPlatformStub meituan;

	@BeforeClass
	public static void start() throws Exception {
		Gateway.start();
		meituan = Gateway.meituan();
	}

	static String newId(String prefix) {
		// The nanoTime suffix keeps ids unique across tests that share one gateway and database.
		return prefix + System.nanoTime();
	}

	static String order(String orderId, String phone) {
		// detail, extras and poiReceiveDetail are JSON strings nested inside the order JSON, hence
		// the doubled escaping. poiReceiveDetail amounts are read back divided by 100:
		// onlinePayment 3650 becomes 36.5 and wmPoiReceiveCent 3000 becomes 30.0. poiPhone is
		// URL-encoded, with %2F read back as a slash. sku_id C1-S2 is split at the dash into
		// commodity C1 and sku S2. ctime is in seconds.
		return "{\"orderId\":" + orderId + ",\"ctime\":" + (System.currentTimeMillis() / 1000) + ",\"status\":2,\"total\":36.5,"
				+ "\"recipientPhone\":\"" + phone + "\",\"isFavorites\":false,\"isPoiFirstOrder\":true,\"poiPhone\":\"010%2F1234\","
				+ "\"detail\":\"[{\\\"food_name\\\":\\\"面\\\",\\\"sku_id\\\":\\\"C1-S2\\\",\\\"quantity\\\":2,\\\"price\\\":15.5}]\","
				+ "\"extras\":\"[{\\\"act_detail_id\\\":7,\\\"reduce_fee\\\":3,\\\"remark\\\":\\\"满减\\\"}]\","
				+ "\"poiReceiveDetail\":\"{\\\"onlinePayment\\\":3650,\\\"wmPoiReceiveCent\\\":3000,\\\"foodShareFeeChargeByPoi\\\":150}\"}";
	}

	@Test
	public void unknownPathAndMissingParameterAnswer9999() throws Exception {
		// An unknown receive path answers 9999.
		assertEquals("9999", Gateway.get("/meituanRec/nothing", new HashMap<String, Object>()).getString("retcode"));
		// A push action without parameters is refused with a message naming sellerId.
		JSONObject r = Gateway.get("/meituanPush/confirm", new HashMap<String, Object>());
		assertEquals("9999", r.getString("retcode"));
		assertEquals("sellerId不能为空", r.getString("retmsg"));
	}

	@Test
	public void bindingAndUnbindingChangeMappingAndSellerFlag() throws Exception {
		String sellerId = newId("S");
		Gateway.seller(sellerId);
		String token = meituan.bindStore(Gateway.URL, sellerId);
		// Business id "2" selects the mapping row that bindStore created; its token is the one the
		// stub returned.
		WpSellerWaimaiUserMapping mapping = Gateway.bean(MeituanUserMappingService.class).getSellerMeituanUserMappingSellerId(sellerId, "2");
		assertEquals(token, mapping.getAppAuthToken());
		assertEquals("1", Gateway.bean(SellerService.class).getSellerById(sellerId).getIsRegisterMeituan());

		Map<String, String> form = new LinkedHashMap<String, String>();
		form.put("ePoiId", sellerId);
		form.put("businessId", "2");
		// unRegister deletes the mapping and sets the seller's isRegisterMeituan flag back to 0.
		assertTrue(meituan.push(Gateway.URL + "/meituanRec/unRegister", form).contains("success"));
		assertNull(Gateway.bean(MeituanUserMappingService.class).getSellerMeituanUserMappingSellerId(sellerId, "2"));
		assertEquals("0", Gateway.bean(SellerService.class).getSellerById(sellerId).getIsRegisterMeituan());

		// a store the platform doesn't know is refused
		form.put("ePoiId", "nobody");
		// An unknown ePoiId gets an empty data string instead of success.
		assertTrue(meituan.push(Gateway.URL + "/meituanRec/register", form).contains("\"data\":\"\""));
	}

	@Test
	public void signedStoreMapPushBindsOnlyWithTheRightSign() throws Exception {
		String sellerId = newId("S");
		Gateway.seller(sellerId);
		Map<String, Object> push = new HashMap<String, Object>();
		push.put("developerId", "100001");
		push.put("ePoiId", sellerId);
		push.put("appAuthToken", "tokenX");
		push.put("businessId", "2");
		// Posted directly without a sign: the gateway still answers success but stores no token.
		JSONObject bad = Gateway.postJson("/storeMapPush", push);
		assertEquals("success", bad.getString("data"));
		assertNull(Gateway.bean(MeituanUserMappingService.class).getTokenBySellerId(sellerId, "2"));
		push.remove("sign");
		// The stub sends the same fields signed, and only this push binds tokenX.
		meituan.pushJson(Gateway.URL + "/storeMapPush", push);
		assertEquals("tokenX", Gateway.bean(MeituanUserMappingService.class).getTokenBySellerId(sellerId, "2"));
	}

	@Test
	public void orderIntakeSavesOrderDetailsExtrasAndAmounts() throws Exception {
		String sellerId = newId("S");
		Gateway.seller(sellerId);
		String orderId = String.valueOf(System.nanoTime());
		assertTrue(meituan.pushOrder(Gateway.URL, sellerId, order(orderId, "13800000000")).contains("OK"));
		SellerMeituanOrderService orders = Gateway.bean(SellerMeituanOrderService.class);
		WpSellerWaimaiOrderEntity order = orders.getSellerMeituanOrderById(orderId);
		assertEquals(sellerId, order.getSellerId());
		// New orders start unpushed ("0"), and isFavorites false is stored as "0".
		assertEquals("0", order.getIsPush());
		assertEquals("0", order.getIsFavorites());
		assertEquals("010/1234", order.getPoiPhone());
		assertEquals(36.5, order.getOnlinePayment(), 0.001);
		assertEquals(30.0, order.getWmPoiReceiveCent(), 0.001);
		List details = orders.loadOrderDetail(orderId);
		assertEquals(1, details.size());
		WpSellerWaimaiOrderDetailEntity detail = (WpSellerWaimaiOrderDetailEntity) details.get(0);
		assertEquals("C1", detail.getCommodityId());
		assertEquals("S2", detail.getSkuId());
		assertEquals(1, orders.loadOrderExtra(orderId).size());

		// the finish push overwrites the order from its payload
		Map<String, String> form = new LinkedHashMap<String, String>();
		form.put("ePoiId", sellerId);
		// The finish push carries only status 8 and a wmPoiReceiveCent of 2500; these replace the
		// stored values, so the order reads back as status 8 and 25.0.
		form.put("order", "{\"orderId\":" + orderId + ",\"status\":8,\"poiReceiveDetail\":\"{\\\"wmPoiReceiveCent\\\":2500}\"}");
		assertTrue(meituan.push(Gateway.URL + "/meituanRec/ReceiveOrderFinish", form).contains("OK"));
		order = orders.getSellerMeituanOrderById(orderId);
		assertEquals("8", order.getStatus());
		assertEquals(25.0, order.getWmPoiReceiveCent(), 0.001);
	}

	@Test
	public void testAndSignedOrderPushParseWithoutSaving() throws Exception {
		Map<String, Object> push = new HashMap<String, Object>();
		push.put("developerId", "100001");
		push.put("ePoiId", "S0");
		push.put("order", JSONObject.parseObject("{\"orderId\":1,\"total\":3}"));
		push.put("detail", JSONObject.parseArray("[{\"food_name\":\"面\"}]"));
		push.put("extras", JSONObject.parseArray("[]"));
		// The stub signs the JSON push, so /mtPush accepts it and answers OK.
		assertEquals("OK", JSONObject.parseObject(meituan.pushJson(Gateway.URL + "/mtPush", push)).getString("data"));
		push.put("sign", "wrong");
		// With a wrong sign the answer has no data field.
		assertNull(Gateway.postJson("/mtPush", push).getString("data"));

		push.remove("order");
		push.put("orderId", 2);
		assertEquals("OK", Gateway.postJson("/meituanRec/ReceiveTest", push).getString("data"));
	}

	@Test
	public void shippingStatusCancelAndRefundCallbacks() throws Exception {
		String sellerId = newId("S");
		Gateway.seller(sellerId);
		String orderId = String.valueOf(System.nanoTime());
		meituan.pushOrder(Gateway.URL, sellerId, order(orderId, "13800000000"));
		SellerMeituanOrderService orders = Gateway.bean(SellerMeituanOrderService.class);

		Map<String, String> form = new LinkedHashMap<String, String>();
		form.put("ePoiId", sellerId);
		form.put("shippingStatus", "{\"orderId\":" + orderId + ",\"shippingStatus\":20,\"dispatcherName\":\"王\",\"dispatcherMobile\":\"139\"}");
		meituan.push(Gateway.URL + "/meituanRec/ReceiveShippingStatus", form);
		WpSellerWaimaiOrderEntity order = orders.getSellerMeituanOrderById(orderId);
		// Shipping status 20 sets the logistics status and stamps a send time.
		assertEquals("20", order.getLogisticsStatus());
		assertNotNull(order.getLogisticsSendTime());
		form.put("shippingStatus", "{\"orderId\":" + orderId + ",\"shippingStatus\":40,\"dispatcherName\":\"王\",\"dispatcherMobile\":\"139\"}");
		meituan.push(Gateway.URL + "/meituanRec/ReceiveShippingStatus", form);
		// Shipping status 40 completes the order, setting status 8.
		assertEquals("8", orders.getSellerMeituanOrderById(orderId).getStatus());
		form.put("shippingStatus", "{\"orderId\":1,\"shippingStatus\":40}");
		// Order id 1 was never stored, so the answer carries the message checked here.
		assertTrue(meituan.push(Gateway.URL + "/meituanRec/ReceiveShippingStatus", form).contains("没有该订单"));

		form.clear();
		// orderCancel is sent without ePoiId; the order is found by its id and set to 9 with the
		// given reason code.
		form.put("orderCancel", "{\"orderId\":" + orderId + ",\"reasonCode\":2007,\"reason\":\"用户取消\"}");
		meituan.push(Gateway.URL + "/meituanRec/receiveOrderCancel", form);
		order = orders.getSellerMeituanOrderById(orderId);
		assertEquals("9", order.getStatus());
		assertEquals("2007", order.getCancelReasonCode());

		form.clear();
		form.put("orderRefund", "{\"orderId\":" + orderId + ",\"reason\":\"退款\",\"notifyType\":\"agree\"}");
		// A refund notice stores its reason and notifyType on the order.
		meituan.push(Gateway.URL + "/meituanRec/orderRefund", form);
		order = orders.getSellerMeituanOrderById(orderId);
		assertEquals("退款", order.getRefundReason());
		assertEquals("agree", order.getNotifyType());
	}

	@Test
	public void privacyNumbersAreReplacedByRealNumbers() throws Exception {
		String sellerId = newId("S");
		Gateway.seller(sellerId);
		meituan.bindStore(Gateway.URL, sellerId);
		// The +1 keeps the second id distinct even if both nanoTime calls return the same value.
		String first = String.valueOf(System.nanoTime()), second = String.valueOf(System.nanoTime() + 1);
		// Phone numbers with an underscore suffix are privacy numbers; the stub answers with the
		// real ones put into realPhones below.
		meituan.pushOrder(Gateway.URL, sellerId, order(first, "13000000000_1234"));
		meituan.pushOrder(Gateway.URL, sellerId, order(second, "13000000000_5678"));
		meituan.realPhones.put(first, "13911112222");
		meituan.realPhones.put(second, "13933334444");
		Map<String, Object> q = new HashMap<String, Object>();
		q.put("sellerId", sellerId);
		JSONObject r = Gateway.get("/meituanRec/BatchPullPhoneNumber", q);
		// Code "1" means success here; the whole answer is shown if it fails.
		assertEquals(r.toJSONString(), "1", r.getString("code"));
		SellerMeituanOrderService orders = Gateway.bean(SellerMeituanOrderService.class);
		assertEquals("13911112222", orders.getSellerMeituanOrderById(first).getRecipientPhone());
		// The privacy number is kept in a field of its own.
		assertEquals("13000000000_1234", orders.getSellerMeituanOrderById(first).getRecipientPhonePrivnum());
		assertEquals("13933334444", orders.getSellerMeituanOrderById(second).getRecipientPhone());

		// the degrade notice makes a task row per seller with privacy-number orders, then pulls
		String third = String.valueOf(System.nanoTime());
		meituan.pushOrder(Gateway.URL, sellerId, order(third, "13000000000_9999"));
		meituan.realPhones.put(third, "13955556666");
		Map<String, String> form = new LinkedHashMap<String, String>();
		form.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		// PrivacynoNotify answers OK before the pull is done, so the loop polls up to 50 times,
		// 200 ms apart (about 10 s).
		assertTrue(meituan.push(Gateway.URL + "/meituanRec/PrivacynoNotify", form).contains("OK"));
		for (int i = 0; i < 50 && !"13955556666".equals(orders.getSellerMeituanOrderById(third).getRecipientPhone()); i++) {
			Thread.sleep(200);
		}
		assertEquals("13955556666", orders.getSellerMeituanOrderById(third).getRecipientPhone());
		// Exactly one task row exists for this seller, with status "1" once its pull has run.
		List tasks = Gateway.bean(WpWaimaiPullPhoneTaskDao.class).queryHql("from WpWaimaiPullPhoneTask where sellerId=?", sellerId);
		assertEquals(1, tasks.size());
		assertEquals("1", ((WpWaimaiPullPhoneTask) tasks.get(0)).getStatus());
	}
}
