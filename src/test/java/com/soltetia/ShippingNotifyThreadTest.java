/*
 * Saves a WeChat config row for a fresh ecode and runs ShippingNotifyThread synchronously on a
 * delivery notice. It then reads the last notice the WeChat API stub received, checking the trade
 * number and which appid's token was used.
 */
package com.soltetia;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Test;

import com.alibaba.fastjson.JSONObject;
import com.pelronex.stub.weixin.WeixinApiStub;
import com.pelronex.subsystem.common.dao.CommonDao;
import com.pelronex.subsystem.common.service.CommonService;
import com.pelronex.subsystem.common.util.SysConstants;
import com.pelronex.subsystem.common.service.WeixinMessagingTest;
import com.pelronex.subsystem.points.model.WxBaseConfEntity;
import com.xh.app.process.Gateway;

/**
 * The delivery notice to WeChat with the access token of the account configured for an ecode.
 */
public class ShippingNotifyThreadTest {

	@Test
	public void theNoticeIsSentWithTheTokenOfTheEcodesAccount() throws Exception {
		WeixinApiStub weixin = WeixinMessagingTest.weixin();
		String ecode = "ec" + System.nanoTime();
		WxBaseConfEntity conf = new WxBaseConfEntity();
		conf.setEcode(ecode);
		conf.setAppid(SysConstants.WP_APPID_SELLER);
		conf.setSecret(SysConstants.WP_APPSECRET_SELLER);
		Gateway.bean(CommonDao.class).saveEntity(conf);
		HashMap<String, String> notice = new HashMap<String, String>();
		notice.put("openid", "o" + ecode);
		notice.put("out_trade_no", "t" + ecode);
		notice.put("deliver_status", "1");

		// run() is called directly rather than start(), so the notice has already been sent when
		// the assertions run; the third constructor argument is passed as null.
		new ShippingNotifyThread(ecode, notice, null, Gateway.bean(CommonService.class)).run();

		// Only the newest recorded notice is checked, since the list may hold notices sent by
		// other tests.
		JSONObject sent = weixin.deliverNotices.get(weixin.deliverNotices.size() - 1);
		assertEquals("t" + ecode, sent.getString("out_trade_no"));
		assertEquals(SysConstants.WP_APPID_SELLER, sent.getString("appid_of_token"));
	}
}
