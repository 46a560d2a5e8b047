/*
 * Checks the QR code requests that SellerService and CustomerService send to WeChat, reading the
 * last request recorded by the shared WeixinApiStub and the rows the services keep. A seller gets
 * a permanent QR_LIMIT_SCENE code, whose scene id and ticket are stored in wp_seller_qrcode with
 * type '0'. A customer gets a QR_SCENE code valid for 1800 seconds (30 minutes), read back through
 * getCustomerQrcode.
 */
package com.pelronex.subsystem.common.service;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.alibaba.fastjson.JSONObject;
import com.pelronex.stub.weixin.WeixinApiStub;
import com.pelronex.subsystem.common.util.SysConstants;
import com.xh.app.process.Gateway;

/**
 * QR codes of sellers and customers, made at WeChat (weixin.api.url) by SellerService and CustomerService.
 */
public class WeixinQrcodeTest {

	@Test
	public void sellerAndCustomerQrcodesAreMadeForTheirSceneAndKept() throws Exception {
		WeixinApiStub weixin = WeixinMessagingTest.weixin();
		String sellerId = "qr" + System.nanoTime();
		Gateway.seller(sellerId);

		String ticket = Gateway.bean(SellerService.class).createQrcode(sellerId);

		// The last recorded request is taken to be this call's, which holds only while no other
		// test adds QR codes at the same time.
		JSONObject made = weixin.qrcodes.get(weixin.qrcodes.size() - 1);
		assertEquals(ticket, made.getString("ticket"));
		assertEquals("QR_LIMIT_SCENE", made.getString("action_name")); // a seller's code does not expire
		assertEquals(SysConstants.WP_APPID, made.getString("appid"));
		String sceneId = made.getJSONObject("action_info").getJSONObject("scene").getString("scene_id");
		assertEquals(sceneId, String.valueOf(Rows.one("select scene_id from wp_seller_qrcode where seller_id=? and type='0'", sellerId)));
		assertEquals(ticket, String.valueOf(Rows.one("select ticket from wp_seller_qrcode where seller_id=? and type='0'", sellerId)));

		String customerId = "cq" + System.nanoTime();
		String customerTicket = Gateway.bean(CustomerService.class).createQrcode(customerId);

		made = weixin.qrcodes.get(weixin.qrcodes.size() - 1);
		assertEquals(customerTicket, made.getString("ticket"));
		assertEquals("QR_SCENE", made.getString("action_name"));
		assertEquals(1800, made.getIntValue("expire_seconds"));
		assertEquals(customerTicket, Gateway.bean(CustomerService.class).getCustomerQrcode(customerId).getTicket());
	}
}
