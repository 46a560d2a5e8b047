/*
 * Drives the POS-facing /meituanPush actions through Gateway.get, for a bound seller and an order
 * pushed by the Meituan stub. Each test checks the action the stub recorded for the order and the
 * order row read back through SellerMeituanOrderService. Most calls carry sellerId, timeStamp and
 * an MD5 sign over sellerId, token, timestamp and a fixed key, using a token just created by
 * SellerTokenService. Besides the success paths it covers a missing reason code (9999), bad signs
 * (9998), platform error codes passed through, and the listing of unpushed orders with its push
 * flag.
 */
package com.xh.app.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSONObject;
import com.pelronex.stub.meituan.MeituanOpenPlatformStub;
import com.pelronex.subsystem.common.service.SellerMeituanOrderService;
import com.pelronex.subsystem.common.service.SellerTokenService;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderEntity;

/**
 * The POS client's order actions (/meituanPush/*), signed with the seller's token from SellerTokenService.
 */
public class MeituanPushTest {

	private static MeituanOpenPlatformStub meituan;
	private static SellerMeituanOrderService orders;

	@BeforeClass
	public static void start() throws Exception {
		// Boots Mule and the stub if another test class hasn't yet; both fields below refer to
		// that single instance.
		Gateway.start();
		meituan = Gateway.meituan();
		orders = Gateway.bean(SellerMeituanOrderService.class);
	}

	/** a seller bound to the platform, with a POS token */
	static String boundSeller() throws Exception {
		String sellerId = MeituanReceiveTest.newId("S");
		Gateway.seller(sellerId);
		// Binding through the stub gives the store an app auth token, which the gateway needs when
		// it calls the platform for this seller.
		meituan.bindStore(Gateway.URL, sellerId);
		// Gives the seller a POS token before any signed call; signed() creates a new one again
		// for each request.
		Gateway.bean(SellerTokenService.class).createUserToken(sellerId);
		return sellerId;
	}

	static String pushedOrder(String sellerId) throws Exception {
		String orderId = String.valueOf(System.nanoTime());
		// Uses MeituanReceiveTest.order, which sets status 2; the tests read "2" as the status of
		// an order no action has touched.
		Gateway.meituan().pushOrder(Gateway.URL, sellerId, MeituanReceiveTest.order(orderId, "13800000000"));
		return orderId;
	}

	static Map<String, Object> signed(String sellerId, long timeStamp, String token) {
		Map<String, Object> q = new HashMap<String, Object>();
		q.put("sellerId", sellerId);
		q.put("timeStamp", timeStamp);
		// Hash input is sellerId, token and timeStamp, then the fixed key; e.g. seller S1, token t
		// and time 5 hash "S1t5" followed by the key.
		q.put("sign", DigestUtils.md5Hex(sellerId + token + timeStamp + "<md5-sign-key>"));
		return q;
	}

	static Map<String, Object> signed(String sellerId) throws Exception {
		// Each call creates a new token, which replaces the previous one, so the sign always uses
		// the seller's current token.
		return signed(sellerId, System.currentTimeMillis(), Gateway.bean(SellerTokenService.class).createUserToken(sellerId).getToken());
	}

	static JSONObject call(String action, String sellerId, String orderId, String... more) throws Exception {
		Map<String, Object> q = signed(sellerId);
		q.put("orderId", orderId);
		// more holds name/value pairs in order; an odd count would throw on more[i + 1].
		for (int i = 0; i < more.length; i += 2) {
			q.put(more[i], more[i + 1]);
		}
		return Gateway.get("/meituanPush/" + action, q);
	}

	@Test
	public void confirmAcceptsTheOrder() throws Exception {
		String sellerId = boundSeller(), orderId = pushedOrder(sellerId);
		// "0000" means success; "4" is the status confirm leaves on the order.
		assertEquals("0000", call("confirm", sellerId, orderId).getString("retcode"));
		assertEquals("confirm", meituan.orders.get(orderId));
		assertEquals("4", orders.getSellerMeituanOrderById(orderId).getStatus());
	}

	@Test
	public void deliveringRecordsTheCourier() throws Exception {
		String sellerId = boundSeller(), orderId = pushedOrder(sellerId);
		assertEquals("0000", call("delivering", sellerId, orderId, "courierName", "张三", "courierPhone", "13700000000").getString("retcode"));
		WpSellerWaimaiOrderEntity order = orders.getSellerMeituanOrderById(orderId);
		assertEquals("6", order.getStatus());
		assertEquals("10", order.getLogisticsStatus());
		assertEquals("张三", order.getLogisticsDispatcherName());
		assertEquals("13700000000", order.getShipperPhone());
		assertEquals("delivering", meituan.orders.get(orderId));
	}

	@Test
	public void deliveredCompletesTheOrder() throws Exception {
		String sellerId = boundSeller(), orderId = pushedOrder(sellerId);
		assertEquals("0000", call("delivered", sellerId, orderId).getString("retcode"));
		assertEquals("8", orders.getSellerMeituanOrderById(orderId).getStatus());
		assertEquals("delivered", meituan.orders.get(orderId));
	}

	@Test
	public void cancelNeedsAReasonAndKeepsIt() throws Exception {
		String sellerId = boundSeller(), orderId = pushedOrder(sellerId);
		JSONObject r = call("cancel", sellerId, orderId, "reason", "售罄");
		// Without reasonCode the gateway answers 9999 and the platform is not called, so the stub
		// still shows the order as new.
		assertEquals("9999", r.getString("retcode"));
		assertEquals("原因码不能为空", r.getString("retmsg"));
		assertEquals("new", meituan.orders.get(orderId));

		// With both reason and reasonCode the cancel goes through, and both are kept on the order
		// along with status 9.
		assertEquals("0000", call("cancel", sellerId, orderId, "reason", "售罄", "reasonCode", "2007").getString("retcode"));
		WpSellerWaimaiOrderEntity order = orders.getSellerMeituanOrderById(orderId);
		assertEquals("9", order.getStatus());
		assertEquals("售罄", order.getCancelReason());
		assertEquals("2007", order.getCancelReasonCode());
		assertEquals("cancel", meituan.orders.get(orderId));
	}

	@Test
	public void dispatchShipHandsToMeituanDeliveryAndCancelDispatchCancels() throws Exception {
		String sellerId = boundSeller(), orderId = pushedOrder(sellerId);
		assertEquals("0000", call("dispatchShip", sellerId, orderId).getString("retcode"));
		// The stub records dispatchShip as "dispatch"; locally the order moves to status 6 with
		// logistics status 10, as with the delivering action.
		assertEquals("dispatch", meituan.orders.get(orderId));
		WpSellerWaimaiOrderEntity order = orders.getSellerMeituanOrderById(orderId);
		assertEquals("6", order.getStatus());
		assertEquals("10", order.getLogisticsStatus());

		assertEquals("0000", call("cancelDispatch", sellerId, orderId).getString("retcode"));
		assertEquals("cancelDispatch", meituan.orders.get(orderId));
		// cancelDispatch also cancels the order locally, to status 9.
		assertEquals("9", orders.getSellerMeituanOrderById(orderId).getStatus());
	}

	@Test
	public void platformRefusalsReachThePosAnd808CancelsLocally() throws Exception {
		String sellerId = boundSeller(), orderId = pushedOrder(sellerId);
		// an order the platform doesn't hold for this store
		JSONObject r = call("confirm", sellerId, "12345");
		assertEquals("1002", r.getString("retcode"));
		assertEquals("订单不存在", r.getString("retmsg"));
		// the buyer cancelled on Meituan and the callback never came: the next action learns it (808)
		meituan.orders.put(orderId, "cancel");
		r = call("confirm", sellerId, orderId);
		assertEquals("808", r.getString("retcode"));
		WpSellerWaimaiOrderEntity order = orders.getSellerMeituanOrderById(orderId);
		assertEquals("9", order.getStatus());
		// The local cancel made on 808 records reason code 1001.
		assertEquals("1001", order.getCancelReasonCode());
		// delivering has no 808 branch: the code is passed on, the order is left as it is
		String other = pushedOrder(sellerId);
		meituan.orders.put(other, "cancel");
		assertEquals("808", call("delivering", sellerId, other).getString("retcode"));
		// Still "2": delivering returned 808 and left the row unchanged.
		assertEquals("2", orders.getSellerMeituanOrderById(other).getStatus());
	}

	@Test
	public void tokenCheckRefusesWrongSignOldTimeAndReplacedToken() throws Exception {
		String sellerId = boundSeller(), orderId = pushedOrder(sellerId);
		String oldToken = Gateway.bean(SellerTokenService.class).createUserToken(sellerId).getToken();
		Map<String, Object> q = signed(sellerId, System.currentTimeMillis(), oldToken);
		q.put("orderId", orderId);
		// Replacing the first hex digit with x makes the sign wrong but keeps its length.
		q.put("sign", "x" + ((String) q.get("sign")).substring(1));
		assertEquals("9998", Gateway.get("/meituanPush/confirm", q).getString("retcode"));
		// signed right but more than an hour old
		q = signed(sellerId, System.currentTimeMillis() - 61 * 60 * 1000L, oldToken);
		q.put("orderId", orderId);
		assertEquals("9998", Gateway.get("/meituanPush/confirm", q).getString("retcode"));
		// a new token replaces the old one
		Gateway.bean(SellerTokenService.class).createUserToken(sellerId);
		// Signed correctly with the token that was current a moment ago, which must now be
		// refused.
		q = signed(sellerId, System.currentTimeMillis(), oldToken);
		q.put("orderId", orderId);
		assertEquals("9998", Gateway.get("/meituanPush/confirm", q).getString("retcode"));
		// None of the three refused calls reached the platform or changed the order.
		assertEquals("new", meituan.orders.get(orderId));
		assertEquals("2", orders.getSellerMeituanOrderById(orderId).getStatus());
	}

	@Test
	public void loadPushListsUnpushedOrdersOnlyForAVersionedClientAndUpdatePushMarksThem() throws Exception {
		String sellerId = boundSeller(), first = pushedOrder(sellerId), second = pushedOrder(sellerId);
		Map<String, Object> q = signed(sellerId);
		// Without a version parameter the answer has no orders field at all.
		assertNull(Gateway.get("/meituanPush/LoadPushMeiTuanOrder", q).get("orders"));

		q = signed(sellerId);
		q.put("version", "6.1");
		JSONObject r = Gateway.get("/meituanPush/LoadPushMeiTuanOrder", q);
		assertEquals(true, r.getBoolean("success"));
		assertEquals(2, r.getJSONArray("orders").size());
		assertEquals(2, r.getJSONArray("details").size());
		assertEquals(2, r.getJSONArray("extraDetails").size());
		// Listing does not mark orders as pushed; only updatePush does.
		assertEquals("0", orders.getSellerMeituanOrderById(first).getIsPush());

		q = signed(sellerId);
		// updatePush takes the order ids as one comma-separated value.
		q.put("id", first + "," + second);
		assertEquals("0000", Gateway.get("/meituanPush/updatePush", q).getString("retcode"));
		assertEquals("1", orders.getSellerMeituanOrderById(first).getIsPush());
		q = signed(sellerId);
		q.put("version", "6.1");
		// Both orders now have push flag 1, so the versioned listing returns an empty array.
		assertEquals(0, Gateway.get("/meituanPush/LoadPushMeiTuanOrder", q).getJSONArray("orders").size());
	}
}
