/*
 * Tests that WeixinMessageUtil's order messages and the Send*Thread classes reach a WeixinApiStub
 * listening on the port of WeixinUtil.apiUrl. The stub records what it gets in lists such as
 * templateMessages, customMessages and refused, and messagesTo polls those lists because sends can
 * finish on other threads. Each test puts a System.nanoTime suffix on its openIds, so messages
 * left by other tests in the shared lists never match.
 */
package com.pelronex.subsystem.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSONObject;
import com.pelronex.subsystem.common.util.SysConstants;
import com.pelronex.subsystem.common.util.WeixinUtil;
import com.pelronex.subsystem.common.util.WeixinMessageUtil;
import com.pelronex.subsystem.common.util.SendMessageByOpenIdThread;
import com.pelronex.subsystem.common.util.SendSellerMessageByTemplateIdThread;
import com.pelronex.subsystem.common.util.SendMessageByTemplateIdThread;
import com.pelronex.stub.weixin.WeixinApiStub;
import com.pelronex.subsystem.points.model.WpOrderEntity;
import com.pelronex.subsystem.points.model.WpSeller;

/**
 * WeChat messages: WeixinMessageUtil's template messages and the Send*Thread classes, through WeixinUtil, to the
 * WeChat stand-in.
 */
public class WeixinMessagingTest {

	/**
	 * One stub for the whole JVM, shared by all tests here and handed out by weixin().
	 */
	static WeixinApiStub weixin;

	@BeforeClass
	public static void startWeixin() throws Exception {
		weixin = weixin();
	}

	/** the WeChat stand-in of this test JVM, on the port of weixin.api.url */
	public static synchronized WeixinApiStub weixin() throws Exception {
		// Started once, lazily; synchronized on the class so two callers can't start two servers
		// on the same port.
		if (weixin == null) {
			weixin = new WeixinApiStub().start(new URL(WeixinUtil.apiUrl("/")).getPort());
		}
		return weixin;
	}

	/** the messages to one openId, waited for (they are sent on ThreadPool) */
	static List<JSONObject> messagesTo(List<JSONObject> box, String openId, int count) throws InterruptedException {
		List<JSONObject> found = new ArrayList<JSONObject>();
		// At most 100 rounds with a 100 ms pause before each but the first, so about 9.9 s in all;
		// if fewer than count messages turn up, the partial list is returned, which lets a test
		// assert that nothing came.
		for (int i = 0; i < 100 && found.size() < count; i++) {
			Thread.sleep(i == 0 ? 0 : 100);
			// Rebuilt from scratch each round, so a message is never counted twice.
			found.clear();
			// The list is locked while it is read, so writers that lock the same list can't change
			// it mid-loop.
			synchronized (box) {
				for (JSONObject m : box) {
					if (openId.equals(m.getString("touser"))) {
						found.add(m);
					}
				}
			}
		}
		return found;
	}

	/**
	 * Reads data.<key>.value of a template message; a missing key ends in a NullPointerException.
	 */
	static String value(JSONObject message, String key) {
		return message.getJSONObject("data").getJSONObject(key).getString("value");
	}

	@Test
	public void orderSuccessReachesCustomerAndSellerWithTheOrderFilledIn() throws Exception {
		// Unique suffix so this test's openIds and order id match only its own messages.
		String n = String.valueOf(System.nanoTime());
		WpOrderEntity order = new WpOrderEntity();
		order.setId("ord" + n);
		order.setSellNum(new BigDecimal("3"));
		order.setSellAmount(new BigDecimal("12.5"));
		WpSeller seller = new WpSeller();
		seller.setEname("小店" + n);
		seller.setMobile("13800000000");

		WeixinMessageUtil.sendOrderSuccessMsg(order, "cu" + n, seller, Arrays.asList("se" + n), "WpPoints",
				SysConstants.WP_APPID, SysConstants.WP_APPSECRET);

		JSONObject toCustomer = messagesTo(weixin.templateMessages, "cu" + n, 1).get(0);
		assertEquals(SysConstants.TEMPLATE_ID_ORDER_CREATE_SUCCESS, toCustomer.getString("template_id"));
		assertEquals(SysConstants.WP_APPID, toCustomer.getString("appid"));
		assertEquals("ord" + n, value(toCustomer, "orderno"));
		// The template's refundno and refundproduct fields carry the sell number and amount; 12.5
		// comes out with two decimals as "12.50".
		assertEquals("3", value(toCustomer, "refundno"));
		assertEquals("12.50", value(toCustomer, "refundproduct"));
		assertTrue(value(toCustomer, "remark").contains("小店" + n + ",电话：13800000000"));
		JSONObject toSeller = messagesTo(weixin.templateMessages, "se" + n, 1).get(0);
		assertEquals(SysConstants.TEMPLATE_ID_ORDER_CREATE_SUCCESS_SELLER, toSeller.getString("template_id"));
		assertEquals(SysConstants.WP_APPID_SELLER, toSeller.getString("appid")); // the sellers' account
		assertEquals("ord" + n, value(toSeller, "orderno"));
	}

	@Test
	public void orderFailureIsSentWithTheFailureTemplate() throws Exception {
		String n = String.valueOf(System.nanoTime());
		WpOrderEntity order = new WpOrderEntity();
		order.setId("ord" + n);
		order.setSellAmount(new BigDecimal("12.5"));
		WeixinMessageUtil.sendOrderFailMsg(order, "cf" + n, new WpSeller(), "WpPoints", SysConstants.WP_APPID, SysConstants.WP_APPSECRET);

		JSONObject toCustomer = messagesTo(weixin.templateMessages, "cf" + n, 1).get(0);
		assertEquals(SysConstants.TEMPLATE_ID_ORDER_CREATE_FAIL, toCustomer.getString("template_id"));
		assertEquals("ord" + n, value(toCustomer, "keyword1"));
	}

	@Test
	public void aBusySendIsRetriedAndAnExpiredTokenIsRefreshedForTheNextMessage() throws Exception {
		String n = String.valueOf(System.nanoTime());
		// two "system busy" answers: the third try of the thread gets through
		weixin.busyFor(2);
		// run() is called directly, so all three tries happen on this thread: two are refused and
		// recorded in refused, the third is delivered.
		new SendMessageByOpenIdThread("WpPoints", SysConstants.WP_APPID, SysConstants.WP_APPSECRET, "a" + n, "你好" + n).run();
		assertEquals(2, messagesTo(weixin.refused, "a" + n, 2).size());
		assertEquals("你好" + n, messagesTo(weixin.customMessages, "a" + n, 1).get(0).getJSONObject("text").getString("content"));

		// WeChat lets the sellers' token run out: this message is lost, the next one is sent with a new token
		WeixinUtil.getSellerAccessToken(SysConstants.WP_APPID_SELLER, SysConstants.WP_APPSECRET_SELLER);
		// Every token the stub still accepts for the sellers' app is expired, including the one
		// fetched just before.
		List<String> old = weixin.validTokens(SysConstants.WP_APPID_SELLER);
		for (String token : old) {
			weixin.expire(token);
		}
		Map<String, Object> data = new HashMap<String, Object>();
		new SendSellerMessageByTemplateIdThread("tpl_x", "b" + n, null, data).run();
		// The send with the expired token delivers nothing, so this wait runs its full timeout.
		assertTrue(messagesTo(weixin.templateMessages, "b" + n, 1).isEmpty());
		new SendSellerMessageByTemplateIdThread("tpl_x", "b" + n, null, data).run();
		assertEquals(1, messagesTo(weixin.templateMessages, "b" + n, 1).size());
		assertEquals(1, weixin.validTokens(SysConstants.WP_APPID_SELLER).size());
		// Exactly one token is valid afterwards, and it is none of the expired ones, so a new
		// token was fetched.
		assertFalse(old.contains(weixin.validTokens(SysConstants.WP_APPID_SELLER).get(0)));
	}
}
