/*
 * Drives AliPayUtil through a shop's face-to-face payment flows against the Alipay gateway stub,
 * which is started once for the class. Each test builds a fresh shop by authorizing a unique user
 * id at the stub and exchanging the result for an app auth token. The tests then check QR-code
 * payment, query, refund, barcode payment, cancel, close and refusals. Trade ids come from
 * System.nanoTime, so tests do not share entries in the stub's trade map.
 */
package com.pelronex.pay.ali.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.pelronex.pay.PayGateways;
import com.pelronex.stub.alipay.AlipayGatewayStub;
import com.pelronex.subsystem.points.model.WpSellerAlipayConfigEntity;

/**
 * Alipay face-to-face payments of a shop (app_auth_token of the shop) against the Alipay gateway stand-in.
 */
public class AliPayUtilTest {

	private static AlipayGatewayStub alipay;

	/**
	 * Runs once before the tests, and PayGateways returns the same started stub to every test
	 * class in the JVM.
	 */
	@BeforeClass
	public static void start() throws Exception {
		alipay = PayGateways.alipay();
	}

	/** the shop's Alipay configuration after it granted the app access (getAuthToken) */
	private static WpSellerAlipayConfigEntity shop(String status) {
		// nanoTime gives each shop a distinct user id, so tokens granted in other tests are not
		// reused.
		String userId = "2088" + System.nanoTime();
		// The stub's authorize result is passed to getAuthToken, and the returned map must echo
		// the same userId.
		Map<?, ?> token = AliPayUtil.getAuthToken(alipay.authorize(userId));
		assertEquals(userId, token.get("userId"));
		WpSellerAlipayConfigEntity config = new WpSellerAlipayConfigEntity();
		config.setSellerId("S" + userId);
		config.setStoreId(userId);
		config.setAppAuthToken((String) token.get("appAuthToken"));
		// Status "1" is the configured case. The third test shows that "0" makes getPayUrl answer
		// 支付未配置 without creating a trade.
		config.setStatus(status);
		return config;
	}

	@Test
	public void qrCodePayThenQueryRefundAndQueryRefund() throws Exception {
		WpSellerAlipayConfigEntity shop = shop("1");
		String transId = "ali" + System.nanoTime();
		Map<String, Object> url = AliPayUtil.getPayUrl(transId, "12.5", "午餐", null, shop);
		assertEquals("SUCCESS", url.get("retCode"));
		// The pay URL is the stub's QR path followed by the trade number the stub recorded for
		// this transId.
		assertEquals("http://127.0.0.1:18092/qr/" + alipay.trades.get(transId).tradeNo, url.get("payUrl"));
		assertEquals("WAIT_BUYER_PAY", AliPayUtil.queryPayTrans(transId).get("tradeStatus"));

		alipay.pay(transId);
		Map<String, Object> paid = AliPayUtil.queryPayTrans(transId);
		assertEquals("TRADE_SUCCESS", paid.get("tradeStatus"));
		// The amount sent as "12.5" comes back as "12.50", with two decimals.
		assertEquals("12.50", paid.get("totalAmount"));
		String tradeNo = (String) paid.get("tradeNo");
		assertEquals("FALSE", AliPayUtil.queryReturnPayTrans(transId, tradeNo, shop.getStoreId(), shop.getAppAuthToken()).get("returnStatus"));

		Map<String, Object> refund = AliPayUtil.returnPayTrans(transId, "12.50", "退菜", shop.getStoreId(), shop.getAppAuthToken());
		assertEquals("01", refund.get("tranSts"));
		assertEquals("SUCCESS", AliPayUtil.queryReturnPayTrans(transId, tradeNo, shop.getStoreId(), shop.getAppAuthToken()).get("returnStatus"));
		// After the full 12.50 is refunded, the trade reads TRADE_CLOSED.
		assertEquals("TRADE_CLOSED", AliPayUtil.queryPayTrans(transId).get("tradeStatus"));
	}

	@Test
	public void barcodePayThenCancelAndCloseOfUnpaidTrade() throws Exception {
		WpSellerAlipayConfigEntity shop = shop("1");
		String transId = "ali" + System.nanoTime();
		// The auth code is confirmed at the stub first, so the barcode payment completes at once
		// with tranSts "01".
		alipay.confirmAuthCode("283456789012345678");
		Map<String, Object> pay = AliPayUtil.scanCodeToPay(transId, "午餐", "午餐", "7.3", "283456789012345678", shop.getStoreId(), shop.getAppAuthToken());
		assertEquals("01", pay.get("tranSts"));
		assertEquals(alipay.trades.get(transId).tradeNo, pay.get("tradeNo"));
		assertEquals("7.30", alipay.trades.get(transId).totalAmount);
		assertEquals("SUCCESS", AliPayUtil.cancelPayTrans(transId, null, shop.getStoreId(), shop.getAppAuthToken()).get("returnStatus"));
		assertEquals("TRADE_CLOSED", AliPayUtil.queryPayTrans(transId).get("tradeStatus"));

		String open = "ali" + System.nanoTime();
		AliPayUtil.getPayUrl(open, "3", "饮料", null, shop);
		assertEquals("SUCCESS", AliPayUtil.closePayTrans(open, null, shop.getStoreId(), shop.getAppAuthToken()).get("returnStatus"));
		// A second close of the already closed trade returns FALSE with the message 交易状态不合法.
		Map<String, Object> again = AliPayUtil.closePayTrans(open, null, shop.getStoreId(), shop.getAppAuthToken());
		assertEquals("FALSE", again.get("returnStatus"));
		assertEquals("交易状态不合法", again.get("subMsg"));
	}

	@Test
	public void unapprovedConfigUnknownTradeAndUnknownCodeAreRefused() throws Exception {
		String transId = "ali" + System.nanoTime();
		assertEquals("支付未配置", AliPayUtil.getPayUrl(transId, "1", "x", null, shop("0")).get("retMsg"));
		assertNull(alipay.trades.get(transId));
		assertEquals("ACQ.TRADE_NOT_EXIST", AliPayUtil.queryPayTrans(transId).get("subCode"));
		// A refund of an unknown trade with a null token yields tranSts "02", and an unknown auth
		// code gives an empty token map.
		assertEquals("02", AliPayUtil.returnPayTrans(transId, "1", "x", "s", null).get("tranSts"));
		assertTrue(AliPayUtil.getAuthToken("no-such-code").isEmpty());
	}
}
