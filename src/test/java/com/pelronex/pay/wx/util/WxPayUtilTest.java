/*
 * Drives WxPayUtil against the gateway returned by PayGateways.wxpay(), using the running
 * gateway's WxPayConfig bean as the service-provider configuration. Each test opens an order under
 * a new sub-merchant id from shop() and a new transaction id, then follows it: a native QR order
 * is paid, queried and partly refunded twice; a mini-program order is closed; a barcode payment
 * succeeds only after confirmation and is then revoked; and a wrong key and an unknown order are
 * refused. Amounts go in as yuan strings and come back in fen, for example "12.5" as "1250".
 */
package com.pelronex.pay.wx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.pelronex.pay.PayGateways;
import com.pelronex.stub.wxpay.WxPayGatewayStub;
import com.pelronex.subsystem.pay.vo.WxPayConfig;
import com.pelronex.subsystem.pay.vo.WxxcxPayConfig;
import com.xh.app.process.Gateway;

/**
 * WeChat Pay (service-provider mode, the gateway's wxPayConfig bean) against the WeChat Pay stand-in.
 */
public class WxPayUtilTest {

	/**
	 * Gateway handle whose pay and confirmAuthCode methods change an order's state from outside,
	 * as a paying customer would.
	 */
	private static WxPayGatewayStub wxpay;
	private static WxPayConfig config;
	/**
	 * Notify address passed to every order call.
	 */
	private static final String NOTIFY = "http://127.0.0.1:18081/xh/wxpay/notify";

	@BeforeClass
	public static void start() throws Exception {
		wxpay = PayGateways.wxpay();
		config = Gateway.bean(WxPayConfig.class);
	}

	/**
	 * Each call gives a new sub-merchant id, so orders from different tests and runs are kept
	 * apart.
	 */
	static String shop() {
		return "sub" + System.nanoTime();
	}

	@Test
	public void nativePayThenQueryRefundAndQueryRefund() throws Exception {
		String shop = shop(), transId = "wx" + System.nanoTime();
		Map<?, ?> order = WxPayUtil.getWxPayUrl(NOTIFY, "NATIVE", "o1", "午餐", transId, "12.5", shop, config);
		assertEquals("SUCCESS", order.get("result_code"));
		// The code_url is the bizpayurl prefix followed by the prepay_id, so the QR content can be
		// derived from the order response.
		assertEquals("weixin://wxpay/bizpayurl?pr=" + order.get("prepay_id"), order.get("code_url"));
		assertEquals("NOTPAY", WxPayUtil.queryWxOrder(shop, transId, config).get("trade_state"));

		wxpay.pay(transId);
		Map<?, ?> paid = WxPayUtil.queryWxOrder(shop, transId, config);
		assertEquals("SUCCESS", paid.get("trade_state"));
		// 12.5 yuan is returned as 1250, because total_fee is in fen.
		assertEquals("1250", paid.get("total_fee"));
		// Before any refund, the refund query answers with the REFUNDNOTEXIST error code rather
		// than an empty list.
		assertEquals("REFUNDNOTEXIST", WxPayUtil.queryReturnWxOrder(shop, transId, config).get("err_code"));

		// Refunds "5" of the "12.5" total under refund number "e1": refund_fee comes back as 500
		// fen, and the refund query then lists it as entry 0 under suffixed keys such as
		// refund_status_0.
		Map<?, ?> refund = WxPayUtil.returnWxOrder(shop, transId, (String) paid.get("transaction_id"), "12.5", "e1", config, "5");
		assertEquals("SUCCESS", refund.get("result_code"));
		assertEquals("500", refund.get("refund_fee"));
		Map<?, ?> refunds = WxPayUtil.queryReturnWxOrder(shop, transId, config);
		assertEquals("SUCCESS", refunds.get("refund_status_0"));
		assertEquals("500", refunds.get("refund_fee_0"));

		// A second refund of "3" under the same refund number "e1" is still accepted. The refund
		// query then counts two refunds and sums them: 500 + 300 = 800.
		Map<?, ?> second = WxPayUtil.returnWxOrder(shop, transId, (String) paid.get("transaction_id"), "12.5", "e1", config, "3");
		assertEquals("300", second.get("refund_fee"));
		refunds = WxPayUtil.queryReturnWxOrder(shop, transId, config);
		assertEquals("2", refunds.get("refund_count"));
		assertEquals("800", refunds.get("refund_fee"));
	}

	@Test
	public void miniProgramOrderThenClose() throws Exception {
		// The mini-program config has its own appId but reuses the provider's mchId and key, so
		// its requests are signed with the same key.
		WxxcxPayConfig xcx = new WxxcxPayConfig();
		xcx.setAppId("wxminiappid");
		xcx.setMchId(config.getMchId());
		xcx.setKey(config.getKey());
		String shop = shop(), transId = "wx" + System.nanoTime();
		// An empty openid is refused with PARAM_ERROR; the valid call that follows under the same
		// transId still succeeds, and "3" yuan reads back as 300.
		assertEquals("PARAM_ERROR", WxPayUtil.getWxXcxPayUrl(NOTIFY, "JSAPI", "", "午餐", transId, "3", shop, xcx).get("err_code"));
		Map<?, ?> order = WxPayUtil.getWxXcxPayUrl(NOTIFY, "JSAPI", "openid1", "午餐", transId, "3", shop, xcx);
		assertEquals("SUCCESS", order.get("result_code"));
		assertNotNull(order.get("prepay_id"));
		assertEquals("300", WxPayUtil.queryWxOrder(shop, transId, config).get("total_fee"));
		// Closing an unpaid order succeeds and turns it CLOSED; closing it a second time is
		// refused with ORDERCLOSED.
		assertEquals("SUCCESS", WxPayUtil.closeWxOrder(shop, transId, config).get("result_code"));
		assertEquals("CLOSED", WxPayUtil.queryWxOrder(shop, transId, config).get("trade_state"));
		assertEquals("ORDERCLOSED", WxPayUtil.closeWxOrder(shop, transId, config).get("err_code"));
	}

	@Test
	public void barcodePayWaitsForPasswordUnlessConfirmedThenCancel() throws Exception {
		String shop = shop(), transId = "wx" + System.nanoTime();
		// The first attempt with this auth code returns USERPAYING. After confirmAuthCode, the
		// same call completes the payment, with 800 fen for "8".
		assertEquals("USERPAYING", WxPayUtil.scanWxCodeToPay("134567890123456789", "午餐", "127.0.0.1", transId, "8", shop, config).get("err_code"));
		wxpay.confirmAuthCode("134567890123456789");
		Map<?, ?> pay = WxPayUtil.scanWxCodeToPay("134567890123456789", "午餐", "127.0.0.1", transId, "8", shop, config);
		assertEquals("SUCCESS", pay.get("result_code"));
		assertEquals("800", pay.get("total_fee"));
		// A paid order cannot be closed (ORDERPAID), but it can be cancelled, which leaves it
		// REVOKED.
		assertEquals("ORDERPAID", WxPayUtil.closeWxOrder(shop, transId, config).get("err_code"));
		assertEquals("SUCCESS", WxPayUtil.cancelWxOrder(shop, transId, config).get("result_code"));
		assertEquals("REVOKED", WxPayUtil.queryWxOrder(shop, transId, config).get("trade_state"));
	}

	@Test
	public void wrongKeyAndUnknownOrderAreRefused() throws Exception {
		// Copies the bean's appId, mchId and URL but uses another key, so the FAIL and
		// signature-error message come from the signature check alone.
		WxPayConfig wrong = new WxPayConfig();
		wrong.setAppId(config.getAppId());
		wrong.setMchId(config.getMchId());
		wrong.setKey("not-the-key");
		wrong.setUrl(config.getUrl());
		String transId = "wx" + System.nanoTime();
		Map<?, ?> refused = WxPayUtil.getWxPayUrl(NOTIFY, "NATIVE", null, "午餐", transId, "1", shop(), wrong);
		assertEquals("FAIL", refused.get("return_code"));
		assertEquals("签名错误", refused.get("return_msg"));
		// Queried under a new shop id, the transId of the refused order reports ORDERNOTEXIST.
		assertEquals("ORDERNOTEXIST", WxPayUtil.queryWxOrder(shop(), transId, config).get("err_code"));
	}
}
