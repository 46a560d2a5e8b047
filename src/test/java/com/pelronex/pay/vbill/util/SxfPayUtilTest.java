/*
 * Exercises SxfPayUtil and VBillUtil end to end against the gateway returned by PayGateways.sxf().
 * A merchant is registered, edited and queried; a QR payment is opened, paid through the gateway's
 * pay hook and queried; and refusals for an unregistered merchant, a wrong key and an unknown
 * trade are checked. The class-level setup must run first, because every helper and test reads the
 * shared static sxf and config fields. merchant() registers a new merchant on each call, so tests
 * share no merchant, and nanoTime suffixes keep ids apart across runs.
 */
package com.pelronex.pay.vbill.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.pelronex.pay.PayGateways;
import com.pelronex.stub.sxf.SxfGatewayStub;
import com.pelronex.subsystem.pay.model.WpSellerPayEntity;
import com.pelronex.subsystem.pay.vo.SxfPayConfig;
import com.pelronex.util.XHConstants;

/**
 * Suixingfu merchant on-boarding and QR pay against the Suixingfu stand-in.
 */
public class SxfPayUtilTest {

	/**
	 * Gateway handle: its trades map records each trade opened through it, keyed by order number,
	 * and its pay method marks a trade as paid.
	 */
	private static SxfGatewayStub sxf;
	private static SxfPayConfig config;

	@BeforeClass
	public static void start() throws Exception {
		sxf = PayGateways.sxf();
		config = config(PayGateways.settings().getProperty("sxf.key"));
	}

	/**
	 * Takes the signing key as a parameter so the refusal test can build a config that differs
	 * only in its key, while the org id and URLs stay the same.
	 */
	static SxfPayConfig config(String key) throws Exception {
		SxfPayConfig c = new SxfPayConfig();
		c.setOrgId(PayGateways.settings().getProperty("sxf.org.id"));
		c.setKey(key);
		c.setUrl(XHConstants.SXF_API_URL);
		c.setTradeUrl(XHConstants.SXF_TRADE_URL);
		return c;
	}

	/** a merchant as filled in by the shop, registered at Suixingfu */
	static WpSellerPayEntity merchant() {
		WpSellerPayEntity m = new WpSellerPayEntity();
		// The nanoTime suffix gives each merchant its own seller id, so repeated registrations do
		// not reuse one.
		m.setSellerId("S" + System.nanoTime());
		m.setSesType("1"); m.setFeeRate("0.38"); m.setCardSn("C1"); m.setTelNo("13900000000");
		m.setMercName("小面馆"); m.setLegalName("张三"); m.setLegalId("110101199001011234"); m.setMainBusi("餐饮");
		m.setProvName("广东"); m.setCityName("广州"); m.setCountryName("番禺"); m.setDetailAddr("一路1号");
		m.setAccountName("张三"); m.setAccountNo("6222000000000001"); m.setAccountType("01"); m.setDepositBnkName("工商银行");
		m.setDepositProvName("广东"); m.setDepositCityName("广州"); m.setDepositLBnkId("102581000013"); m.setDepositLBnkName("工行番禺支行");
		// Registration must succeed before the merchant is usable, because the inMno it returns is
		// the merchant number that the later modify, query and pay calls carry.
		Map<String, Object> r = SxfPayUtil.regist(m, config);
		assertEquals("SUCCESS", r.get("retCode"));
		m.setInMno((String) r.get("inMno"));
		// The refusal test relies on this flag: setting it back to "0" makes getPayUrl return
		// null.
		m.setIsRegister("1");
		m.setmCode("T01");
		return m;
	}

	@Test
	public void registerModifyAndQueryMerchant() throws Exception {
		WpSellerPayEntity m = merchant();
		m.setMercName("大面馆");
		assertEquals("SUCCESS", SxfPayUtil.modifyBaseInfo(m, config).get("retCode"));
		m.setAccountNo("6222000000000002");
		assertEquals("SUCCESS", SxfPayUtil.modifyAccount(m, config).get("retCode"));
		Map<String, Object> q = SxfPayUtil.query(m, config);
		assertEquals("大面馆", q.get("mercName"));
		assertEquals("6222000000000002", q.get("accountNo"));
		assertEquals("102581000013", q.get("depositLBnk"));
		// The name contains &, which separates fields in form-encoded bodies, so this checks that
		// the value comes back from query unchanged.
		m.setMercName("面馆&小吃");
		assertEquals("SUCCESS", SxfPayUtil.modifyBaseInfo(m, config).get("retCode"));
		assertEquals("面馆&小吃", SxfPayUtil.query(m, config).get("mercName"));
	}

	@Test
	public void qrPayThenQueryAndVBillPayUrl() throws Exception {
		WpSellerPayEntity m = merchant();
		String transId = "sxf" + System.nanoTime();
		Map<String, Object> attach = new HashMap<String, Object>();
		attach.put("table", "A1");
		// The amount goes in as "8.8" and the paid query returns "8.80", so amounts are reported
		// with two decimals.
		Map<String, Object> url = SxfPayUtil.getPayUrl(transId, "8.8", "午餐", attach, m, config);
		assertEquals("SUCCESS", url.get("retCode"));
		// The URL returned to the caller must be the one the gateway stored for this trade, and
		// the notify address must be XHConstants.NOTIFY_URL followed by /sxf/notify.
		assertEquals(sxf.trades.get(transId).payUrl, url.get("payUrl"));
		assertEquals(XHConstants.NOTIFY_URL + "/sxf/notify", sxf.trades.get(transId).notifyUrl);
		assertEquals("WAIT_PAY", SxfPayUtil.queryPayTrans(m, config, transId).get("tranSts"));
		// Marks the trade paid at the gateway, as the customer would, so the next query moves from
		// WAIT_PAY to SUCCESS.
		sxf.pay(transId);
		Map<String, Object> paid = SxfPayUtil.queryPayTrans(m, config, transId);
		assertEquals("SUCCESS", paid.get("tranSts"));
		assertEquals("8.80", paid.get("tranAmt"));

		// On the VBill path the caller builds the signed map itself: the order number, merchant
		// number, amount, org id and a 16-character nonce are signed with the config key.
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("ordNo", "vb" + System.nanoTime());
		p.put("mno", m.getInMno());
		p.put("tranAmt", "2.00");
		p.put("orgId", config.getOrgId());
		p.put("nonceStr", SignUtil.getRadonmStr(16));
		p.put("sign", SignUtil.getSign(p, config.getKey()));
		String payUrl = VBillUtil.tradeGetPayUrl(p);
		assertEquals(sxf.trades.get(p.get("ordNo")).payUrl, payUrl);
		// A new ordNo and a descr containing & change the map, so it is signed again before the
		// second call, and the gateway must store the descr exactly as given.
		p.put("ordNo", "vb" + System.nanoTime());
		p.put("descr", "面馆&小吃");
		p.put("sign", SignUtil.getSign(p, config.getKey()));
		assertNotNull(VBillUtil.tradeGetPayUrl(p));
		assertEquals("面馆&小吃", sxf.trades.get(p.get("ordNo")).descr);
	}

	@Test
	public void unregisteredWrongKeyAndUnknownTradeAreRefused() throws Exception {
		WpSellerPayEntity m = merchant();
		m.setIsRegister("0");
		// With isRegister at "0", getPayUrl returns null instead of a response map, before any
		// trade is opened.
		assertNull(SxfPayUtil.getPayUrl("sxf" + System.nanoTime(), "1", "x", null, m, config));
		// config("wrong-key") differs only in its key, so the FAIL with the signature-error
		// message shows that the gateway checks the signature.
		Map<String, Object> refused = SxfPayUtil.query(m, config("wrong-key"));
		assertEquals("FAIL", refused.get("retCode"));
		assertEquals("签名错误", refused.get("retMsg"));
		assertEquals("订单不存在", SxfPayUtil.queryPayTrans(m, config, "nosuch" + System.nanoTime()).get("retMsg"));
	}
}
