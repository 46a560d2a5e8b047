package com.xh.app.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSONObject;
import com.pelronex.pay.wx.util.MD5;
import com.pelronex.stub.meituan.MeituanOpenPlatformStub;
import com.pelronex.subsystem.common.service.CommodityService;
import com.pelronex.subsystem.common.service.CommodityTypeService;
import com.pelronex.subsystem.common.service.SellerMeituanOrderService;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderEntity;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.util.XHConstants;

/**
 * The V6 open API (/openMeiTuan/*), signed with serviceNo + the seller's payToken + timeStamp.
 */
public class OpenMeiTuanTest {

	/**
	 * Shared by all tests; set in start() and only read afterwards.
	 */
	private static MeituanOpenPlatformStub meituan;
	private static SellerMeituanOrderService orders;

	@BeforeClass
	public static void start() throws Exception {
		// The gateway must be started before its stub and beans are asked for.
		Gateway.start();
		meituan = Gateway.meituan();
		orders = Gateway.bean(SellerMeituanOrderService.class);
	}

	/**
	 * New seller id, created in the gateway and bound to a store on the stub that calls back to
	 * Gateway.URL.
	 */
	static String boundSeller() throws Exception {
		String sellerId = MeituanReceiveTest.newId("S");
		Gateway.seller(sellerId);
		meituan.bindStore(Gateway.URL, sellerId);
		return sellerId;
	}

	static JSONObject call(String action, String sellerId, String... params) throws Exception {
		String timeStamp = String.valueOf(System.currentTimeMillis());
		Map<String, Object> q = new HashMap<String, Object>();
		q.put("serviceNo", sellerId);
		q.put("timeStamp", timeStamp);
		// The signed string is serviceNo + token + timeStamp, with "pt" + sellerId as the token,
		// so these calls pass only for sellers whose payToken Gateway.seller set that way.
		q.put("sign", MD5.MD5Encode(sellerId + "pt" + sellerId + timeStamp));
		// Extra params come as name, value pairs; an odd count runs past the array end.
		for (int i = 0; i < params.length; i += 2) {
			q.put(params[i], params[i + 1]);
		}
		return Gateway.get("/openMeiTuan/" + action, q);
	}

	@Test
	public void confirmAcceptsTheOrder() throws Exception {
		String sellerId = boundSeller(), orderId = MeituanPushTest.pushedOrder(sellerId);
		assertEquals("0000", call("confirm", sellerId, "orderId", orderId).getString("retcode"));
		// The stub saw the confirm call for this order.
		assertEquals("confirm", meituan.orders.get(orderId));
		assertEquals("4", orders.getSellerMeituanOrderById(orderId).getStatus());
	}

	@Test
	public void deliveringRecordsTheCourier() throws Exception {
		String sellerId = boundSeller(), orderId = MeituanPushTest.pushedOrder(sellerId);
		assertEquals("0000", call("delivering", sellerId, "orderId", orderId, "courierName", "李四", "courierPhone", "13600000000").getString("retcode"));
		WpSellerWaimaiOrderEntity order = orders.getSellerMeituanOrderById(orderId);
		assertEquals("6", order.getStatus());
		// Delivering also sets logistics status "10" and stores the courier's name.
		assertEquals("10", order.getLogisticsStatus());
		assertEquals("李四", order.getLogisticsDispatcherName());
		assertEquals("delivering", meituan.orders.get(orderId));
	}

	@Test
	public void deliveredCompletesTheOrder() throws Exception {
		String sellerId = boundSeller(), orderId = MeituanPushTest.pushedOrder(sellerId);
		assertEquals("0000", call("delivered", sellerId, "orderId", orderId).getString("retcode"));
		assertEquals("8", orders.getSellerMeituanOrderById(orderId).getStatus());
	}

	@Test
	public void cancelNeedsAReasonAndKeepsIt() throws Exception {
		String sellerId = boundSeller(), orderId = MeituanPushTest.pushedOrder(sellerId);
		JSONObject r = call("cancel", sellerId, "orderId", orderId, "reasonCode", "2007");
		// Without reason the cancel is refused with this message, and the second call below, with
		// a reason, goes through.
		assertEquals("9999", r.getString("retcode"));
		assertEquals("原因不能为空", r.getString("retmsg"));
		assertEquals("0000", call("cancel", sellerId, "orderId", orderId, "reason", "售罄", "reasonCode", "2007").getString("retcode"));
		WpSellerWaimaiOrderEntity order = orders.getSellerMeituanOrderById(orderId);
		assertEquals("9", order.getStatus());
		assertEquals("2007", order.getCancelReasonCode());
		assertEquals("cancel", meituan.orders.get(orderId));
	}

	@Test
	public void cancelDispatchCancelsTheOrderAnd808IsKeptLocally() throws Exception {
		String sellerId = boundSeller(), orderId = MeituanPushTest.pushedOrder(sellerId);
		assertEquals("0000", call("cancelDispatch", sellerId, "orderId", orderId).getString("retcode"));
		assertEquals("cancelDispatch", meituan.orders.get(orderId));
		assertEquals("9", orders.getSellerMeituanOrderById(orderId).getStatus());

		String other = MeituanPushTest.pushedOrder(sellerId);
		// The stub is made to hold this order as already cancelled, which makes cancelDispatch
		// answer "808".
		meituan.orders.put(other, "cancel");
		assertEquals("808", call("cancelDispatch", sellerId, "orderId", other).getString("retcode"));
		WpSellerWaimaiOrderEntity order = orders.getSellerMeituanOrderById(other);
		// Even on "808" the local order is cancelled, with reason code "1001".
		assertEquals("9", order.getStatus());
		assertEquals("1001", order.getCancelReasonCode());
		// An order id the gateway doesn't know is answered with "1002".
		assertEquals("1002", call("confirm", sellerId, "orderId", "12345").getString("retcode"));
	}

	@Test
	public void signCheckRefusesWrongSignUnknownSellerAndMissingFields() throws Exception {
		String sellerId = boundSeller(), orderId = MeituanPushTest.pushedOrder(sellerId);
		String timeStamp = String.valueOf(System.currentTimeMillis());
		Map<String, Object> q = new HashMap<String, Object>();
		q.put("serviceNo", sellerId);
		q.put("timeStamp", timeStamp);
		q.put("orderId", orderId);
		// The right seller but a wrong token part in the sign is refused with "9998".
		q.put("sign", MD5.MD5Encode(sellerId + "wrong" + timeStamp));
		assertEquals("9998", Gateway.get("/openMeiTuan/confirm", q).getString("retcode"));
		q.put("serviceNo", "nobody");
		// An unknown seller is refused too, even with "null" signed in place of a token.
		q.put("sign", MD5.MD5Encode("nobody" + "null" + timeStamp));
		assertEquals("9998", Gateway.get("/openMeiTuan/confirm", q).getString("retcode"));
		// Without timeStamp the request fails as bad input, "9999", rather than as a bad sign.
		q.remove("timeStamp");
		assertEquals("9999", Gateway.get("/openMeiTuan/confirm", q).getString("retcode"));
		// a right sign two hours old is refused
		String old = String.valueOf(System.currentTimeMillis() - 2 * 60 * 60 * 1000L);
		q.put("serviceNo", sellerId);
		q.put("timeStamp", old);
		q.put("sign", MD5.MD5Encode(sellerId + "pt" + sellerId + old));
		assertEquals("9998", Gateway.get("/openMeiTuan/confirm", q).getString("retcode"));
		// None of the refused calls reached the platform: the order is still "new" there.
		assertEquals("new", meituan.orders.get(orderId));

		JSONObject r = call("confirm", sellerId);
		// A valid sign without orderId still fails, with its own message.
		assertEquals("9999", r.getString("retcode"));
		assertEquals("订单ID不能为空", r.getString("retmsg"));
	}

	@Test
	public void loadPushReturnsOrdersWithTheirDetailsAndMarksThemPushed() throws Exception {
		String sellerId = boundSeller(), first = MeituanPushTest.pushedOrder(sellerId), second = MeituanPushTest.pushedOrder(sellerId);
		JSONObject r = call("LoadPushMeiTuanOrder", sellerId);
		assertEquals("0000", r.getString("retcode"));
		// Each of the two orders comes with one entry in orders, details and extraDetails.
		assertEquals(2, r.getJSONArray("orders").size());
		assertEquals(2, r.getJSONArray("details").size());
		assertEquals(2, r.getJSONArray("extraDetails").size());
		assertEquals("1", orders.getSellerMeituanOrderById(first).getIsPush());
		assertEquals("1", orders.getSellerMeituanOrderById(second).getIsPush());
		// Both orders were marked pushed by the first load, so a second load returns none.
		assertEquals(0, call("LoadPushMeiTuanOrder", sellerId).getJSONArray("orders").size());
	}

	@Test
	public void commodityUploadUpsertsAndSoftDeletes() throws Exception {
		String sellerId = boundSeller(), id = MeituanReceiveTest.newId("Com");
		JSONObject r = call("commodityUpload", sellerId, "id", id, "name", "牛肉 面", "price", "18.5");
		assertEquals("0000", r.getString("retcode"));
		assertEquals(id, r.getString("id"));
		CommodityService commodities = Gateway.bean(CommodityService.class);
		WpCommodityInfoEntity c = commodities.getCommodityById(id);
		// The space in "牛肉 面" is removed before saving; a new commodity gets status "1".
		assertEquals("牛肉面", c.getName());
		assertEquals(sellerId, c.getSellerId());
		assertEquals("1", c.getStatus());
		// another seller's upload with this id is refused and leaves the commodity as it was
		assertEquals("9999", call("commodityUpload", boundSeller(), "id", id, "name", "鸡肉面").getString("retcode"));
		assertEquals(sellerId, commodities.getCommodityById(id).getSellerId());
		assertEquals("牛肉面", commodities.getCommodityById(id).getName());

		call("commodityUpload", sellerId, "id", id, "isDelete", "1");
		// isDelete=1 only sets status "9"; the record and its name stay.
		assertEquals("9", commodities.getCommodityById(id).getStatus());
		assertEquals("牛肉面", commodities.getCommodityById(id).getName());
		// id 0 is answered but not saved
		assertEquals("0000", call("commodityUpload", sellerId, "id", "0", "name", "x").getString("retcode"));
		assertNull(commodities.getCommodityById("0"));
	}

	@Test
	public void commodityTypeUploadRefusesToDeleteAUsedTypeAndDeletesAnEmptyOne() throws Exception {
		String sellerId = boundSeller(), typeId = MeituanReceiveTest.newId("Ct"), comId = MeituanReceiveTest.newId("Com");
		assertEquals(typeId, call("commodityTypeUpload", sellerId, "id", typeId, "name", "面食").getString("id"));
		// Uploading the same type id again succeeds, so the upload updates rather than duplicates.
		assertEquals("0000", call("commodityTypeUpload", sellerId, "id", typeId, "name", "面食").getString("retcode"));
		assertEquals("9999", call("commodityTypeUpload", boundSeller(), "id", typeId, "name", "米饭").getString("retcode"));
		CommodityTypeService types = Gateway.bean(CommodityTypeService.class);
		assertEquals("面食", types.getCommodityTypeById(typeId).getName());
		// A new commodity type gets status "0", unlike a commodity's "1".
		assertEquals("0", types.getCommodityTypeById(typeId).getStatus());

		// A live commodity under the type blocks deleting it.
		call("commodityUpload", sellerId, "id", comId, "name", "面", "typeId", typeId);
		JSONObject r = call("commodityTypeUpload", sellerId, "id", typeId, "isDelete", "1");
		assertEquals("还存在该分类的商品，不能删除", r.getString("retmsg"));
		assertEquals("0", types.getCommodityTypeById(typeId).getStatus());

		call("commodityUpload", sellerId, "id", comId, "isDelete", "1");
		// Once the commodity is soft-deleted (status "9") it no longer counts, and the type can be
		// deleted.
		r = call("commodityTypeUpload", sellerId, "id", typeId, "isDelete", "1");
		assertEquals("0000", r.getString("retcode"));
		assertEquals("9", types.getCommodityTypeById(typeId).getStatus());
	}

	@Test
	public void adminLinksPointAtTheSellerWebPages() throws Exception {
		String sellerId = boundSeller();
		String base = XHConstants.SELLER_WEB_URL;
		assertEquals(base + "foreignusermapping/index?sellerId=" + sellerId + "&ename=店" + sellerId, call("bind", sellerId).getString("openUrl"));
		assertEquals(base + "foreignusermapping/index?sellerId=" + sellerId + "&ename=新店", call("bind", sellerId, "ename", "新店").getString("openUrl"));
		assertEquals(base + "foreignusermapping/unbind?sellerId=" + sellerId, call("unbind", sellerId).getString("openUrl"));
		assertEquals(base + "foreigncommiditymapping/index?sellerId=" + sellerId, call("commidityMapping", sellerId).getString("openUrl"));
		assertEquals(base + "foreigndishcategory/index?sellerId=" + sellerId, call("foreignDishcategory", sellerId).getString("openUrl"));
		assertEquals(base + "foreignboxprice/index?sellerId=" + sellerId, call("foreignBoxprice", sellerId).getString("openUrl"));
		assertEquals(base + "foreignpoi/index?sellerId=" + sellerId, call("foreignPoi", sellerId).getString("openUrl"));
	}
}
