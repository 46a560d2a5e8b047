// Stand-in for the Alipay open-platform gateway (gateway.do, an outside billing server that can't be had here): checks each
// call's RSA2 sign with the app's public key, keeps the trades and refunds it was told about, answers in Alipay's signed JSON
// (signed with the stand-in's own key pair), and leaves every trade unpaid until a test calls pay() or confirmAuthCode().
package com.pelronex.stub.alipay;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.api.AlipayApiException;
import com.alipay.api.internal.util.AlipaySignature;
import com.pelronex.stub.StandIns;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class AlipayGatewayStub {

	/** a trade as the gateway keeps it */
	public static class Trade {
		public String outTradeNo, tradeNo, appAuthToken, subject, totalAmount, status, buyerLogonId;
		public BigDecimal refunded = BigDecimal.ZERO;
		/** out_request_no -> refund amount */
		public final Map<String, String> refunds = new LinkedHashMap<String, String>();
	}

	private final String appId;
	private final String appPublicKey;
	private final String privateKey;
	private HttpServer server;
	private String baseUrl;
	private final AtomicLong seq = new AtomicLong(System.currentTimeMillis() % 1000000);
	/** out_trade_no -> trade */
	public final Map<String, Trade> trades = new ConcurrentHashMap<String, Trade>();
	/** app_auth_token -> merchant user id, issued by alipay.open.auth.token.app */
	public final Map<String, String> appAuthTokens = new ConcurrentHashMap<String, String>();
	/** authorization code -> merchant user id, given out by authorize() */
	private final Map<String, String> authCodes = new ConcurrentHashMap<String, String>();
	/** buyers' payment codes confirmed by confirmAuthCode() */
	private final Set<String> confirmedPayCodes = ConcurrentHashMap.newKeySet();

	public AlipayGatewayStub(String appId, String appPublicKey, String privateKey) {
		this.appId = appId;
		this.appPublicKey = appPublicKey;
		this.privateKey = privateKey;
	}

	/** the stand-in as config.properties describes it: alipay.appid, alipay.app.public.key, alipay.gateway.private.key */
	public static AlipayGatewayStub fromSettings(Properties p) {
		return new AlipayGatewayStub(p.getProperty("alipay.appid"), p.getProperty("alipay.app.public.key"), p.getProperty("alipay.gateway.private.key"));
	}

	public static void main(String[] args) throws IOException {
		Properties p = StandIns.settings();
		int port = args.length > 0 ? Integer.parseInt(args[0]) : new URL(p.getProperty("alipay.gateway.url")).getPort();
		fromSettings(p).start(port);
		System.out.println("Alipay gateway stand-in on 127.0.0.1:" + port);
	}

	public AlipayGatewayStub start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
		baseUrl = "http://127.0.0.1:" + port;
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	/** the merchant grants the app access: returns the authorization code the app exchanges for an app_auth_token */
	public String authorize(String merchantUserId) {
		String code = "code" + seq.incrementAndGet();
		authCodes.put(code, merchantUserId);
		return code;
	}

	/** the buyer pays a precreated (QR) trade */
	public boolean pay(String outTradeNo) {
		Trade t = trades.get(outTradeNo);
		if (t == null || !"WAIT_BUYER_PAY".equals(t.status)) {
			return false;
		}
		// The trade turns paid here without any asynchronous notice to the call's notify_url,
		// which the Alipay gateway posts when a buyer pays, so callers see the change only through
		// alipay.trade.query.
		t.status = "TRADE_SUCCESS";
		// Every paid trade gets this same masked buyer_logon_id, whereas the Alipay gateway
		// reports the paying buyer's own masked account.
		t.buyerLogonId = "buy***@example.com";
		return true;
	}

	/** the buyer's payment code is good for a barcode payment without a password */
	public void confirmAuthCode(String authCode) {
		confirmedPayCodes.add(authCode);
	}

	private void handle(HttpExchange ex) throws IOException {
		String query = ex.getRequestURI().getRawQuery();
		String body = new String(StandIns.readAll(ex.getRequestBody()), "ISO-8859-1");
		String charset = charsetOf(query + "&" + body);
		Map<String, String> params = StandIns.parseForm(query, charset);
		params.putAll(StandIns.parseForm(body, charset));
		String method = params.get("method") == null ? "error" : params.get("method");
		JSONObject answer;
		try {
			if (!appId.equals(params.get("app_id"))) {
				answer = error("40002", "Invalid Arguments", "isv.invalid-app-id", "无效的AppID参数");
			} else if (params.get("sign") == null
					|| !AlipaySignature.rsaCheckV2(params, appPublicKey, charset, params.get("sign_type"))) {
				answer = error("40002", "Invalid Arguments", "isv.invalid-signature", "验签出错");
			} else if (params.get("app_auth_token") != null && !appAuthTokens.containsKey(params.get("app_auth_token"))) {
				answer = error("20001", "Insufficient Token Permissions", "aop.invalid-app-auth-token", "无效的应用授权令牌");
			} else {
				JSONObject biz = params.get("biz_content") == null ? new JSONObject() : JSON.parseObject(params.get("biz_content"));
				answer = answer(method, biz, params);
			}
		} catch (AlipayApiException | RuntimeException e) {
			answer = error("40002", "Invalid Arguments", "isv.invalid-parameter", String.valueOf(e.getMessage()));
		}
		String content = answer.toJSONString();
		String sign;
		try {
			sign = AlipaySignature.rsaSign(content, privateKey, charset, "RSA2");
		} catch (AlipayApiException e) {
			throw new IOException(e);
		}
		String node = method.replace('.', '_') + "_response";
		byte[] out = ("{\"" + node + "\":" + content + ",\"sign\":\"" + sign + "\"}").getBytes(charset);
		ex.getResponseHeaders().set("Content-Type", "text/html;charset=" + charset);
		ex.sendResponseHeaders(200, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	private JSONObject answer(String method, JSONObject biz, Map<String, String> params) {
		String token = params.get("app_auth_token");
		if ("alipay.open.auth.token.app".equals(method)) {
			String user = authCodes.remove(String.valueOf(biz.getString("code")));
			if (!"authorization_code".equals(biz.getString("grant_type")) || user == null) {
				return error("40004", "Business Failed", "isv.code-invalid", "授权码code无效");
			}
			String appAuthToken = "apt" + seq.incrementAndGet();
			appAuthTokens.put(appAuthToken, user);
			JSONObject r = ok();
			r.put("user_id", user);
			r.put("auth_app_id", appId);
			r.put("app_auth_token", appAuthToken);
			r.put("app_refresh_token", "apr" + seq.incrementAndGet());
			r.put("expires_in", "31536000");
			r.put("re_expires_in", "32140800");
			return r;
		}
		String outTradeNo = biz.getString("out_trade_no");
		if (outTradeNo == null || outTradeNo.isEmpty()) {
			return error("40002", "Invalid Arguments", "isv.missing-out-trade-no", "缺少商户订单号");
		}
		Trade t = trades.get(outTradeNo);
		if ("alipay.trade.precreate".equals(method) || "alipay.trade.pay".equals(method)) {
			if (t != null && !"WAIT_BUYER_PAY".equals(t.status)) {
				return error("40004", "Business Failed", "ACQ.TRADE_HAS_SUCCESS", "交易已被支付");
			}
			BigDecimal amount = amount(biz.getString("total_amount"));
			if (amount == null || amount.signum() <= 0 || biz.getString("subject") == null) {
				return error("40002", "Invalid Arguments", "isv.invalid-parameter", "total_amount或subject无效");
			}
			if (t == null) {
				t = new Trade();
				t.outTradeNo = outTradeNo;
				t.tradeNo = new SimpleDateFormat("yyyyMMdd").format(new Date()) + "2200" + seq.incrementAndGet();
				t.status = "WAIT_BUYER_PAY";
				trades.put(outTradeNo, t);
			}
			t.appAuthToken = token;
			t.subject = biz.getString("subject");
			t.totalAmount = amount.setScale(2).toPlainString();
			JSONObject r = ok();
			r.put("out_trade_no", outTradeNo);
			if ("alipay.trade.precreate".equals(method)) {
				r.put("qr_code", baseUrl + "/qr/" + t.tradeNo);
				return r;
			}
			if (!confirmedPayCodes.remove(String.valueOf(biz.getString("auth_code")))) {
				JSONObject waiting = result("10003", "order success pay inprocess");
				waiting.put("out_trade_no", outTradeNo);
				waiting.put("trade_no", t.tradeNo);
				return waiting;
			}
			pay(outTradeNo);
			r.put("trade_no", t.tradeNo);
			r.put("total_amount", t.totalAmount);
			r.put("receipt_amount", t.totalAmount);
			r.put("buyer_logon_id", t.buyerLogonId);
			r.put("gmt_payment", now());
			return r;
		}
		if (t == null) {
			return error("40004", "Business Failed", "ACQ.TRADE_NOT_EXIST", "交易不存在");
		}
		if ("alipay.trade.query".equals(method)) {
			JSONObject r = ok();
			r.put("out_trade_no", outTradeNo);
			r.put("trade_no", t.tradeNo);
			r.put("trade_status", t.status);
			r.put("total_amount", t.totalAmount);
			r.put("buyer_logon_id", t.buyerLogonId);
			return r;
		} else if ("alipay.trade.refund".equals(method)) {
			String requestNo = biz.getString("out_request_no") == null ? outTradeNo : biz.getString("out_request_no");
			BigDecimal amount = amount(biz.getString("refund_amount"));
			if (!t.refunds.containsKey(requestNo)) {
				if (!"TRADE_SUCCESS".equals(t.status)) {
					return error("40004", "Business Failed", "ACQ.TRADE_STATUS_ERROR", "交易状态不合法");
				}
				if (amount == null || amount.signum() <= 0 || t.refunded.add(amount).compareTo(new BigDecimal(t.totalAmount)) > 0) {
					return error("40004", "Business Failed", "ACQ.REFUND_AMT_NOT_EQUAL_TOTAL", "退款金额超限");
				}
				t.refunds.put(requestNo, amount.setScale(2).toPlainString());
				t.refunded = t.refunded.add(amount);
				if (t.refunded.compareTo(new BigDecimal(t.totalAmount)) == 0) {
					t.status = "TRADE_CLOSED";
				}
			}
			JSONObject r = ok();
			r.put("out_trade_no", outTradeNo);
			r.put("trade_no", t.tradeNo);
			r.put("refund_fee", t.refunded.setScale(2).toPlainString());
			r.put("fund_change", "Y");
			r.put("gmt_refund_pay", now());
			return r;
		} else if ("alipay.trade.fastpay.refund.query".equals(method)) {
			String requestNo = biz.getString("out_request_no") == null ? outTradeNo : biz.getString("out_request_no");
			JSONObject r = ok();
			r.put("out_trade_no", outTradeNo);
			r.put("trade_no", t.tradeNo);
			if (t.refunds.containsKey(requestNo)) {
				r.put("out_request_no", requestNo);
				r.put("total_amount", t.totalAmount);
				r.put("refund_amount", t.refunds.get(requestNo));
			}
			return r;
		} else if ("alipay.trade.cancel".equals(method)) {
			JSONObject r = ok();
			r.put("out_trade_no", outTradeNo);
			r.put("trade_no", t.tradeNo);
			r.put("retry_flag", "N");
			// Cancelling a paid trade answers action refund but adds nothing to refunded or
			// refunds, so a later refund query here shows no money returned, whereas the Alipay
			// gateway returns the buyer's payment on such a cancel.
			r.put("action", "TRADE_SUCCESS".equals(t.status) ? "refund" : "close");
			t.status = "TRADE_CLOSED";
			return r;
		} else if ("alipay.trade.close".equals(method)) {
			if (!"WAIT_BUYER_PAY".equals(t.status)) {
				return error("40004", "Business Failed", "ACQ.TRADE_STATUS_ERROR", "交易状态不合法");
			}
			t.status = "TRADE_CLOSED";
			JSONObject r = ok();
			r.put("out_trade_no", outTradeNo);
			r.put("trade_no", t.tradeNo);
			return r;
		}
		return error("40004", "Business Failed", "isv.invalid-method", "不存在的方法名 " + method);
	}

	private static BigDecimal amount(String s) {
		try {
			return s == null ? null : new BigDecimal(s);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static JSONObject ok() {
		return result("10000", "Success");
	}

	private static JSONObject result(String code, String msg) {
		JSONObject r = new JSONObject(true);
		r.put("code", code);
		r.put("msg", msg);
		return r;
	}

	private static JSONObject error(String code, String msg, String subCode, String subMsg) {
		JSONObject r = result(code, msg);
		r.put("sub_code", subCode);
		r.put("sub_msg", subMsg);
		return r;
	}

	/** the charset parameter of the call (the SDK encodes the URL and the form with it) */
	private static String charsetOf(String raw) {
		for (String pair : raw.split("&")) {
			if (pair.startsWith("charset=")) {
				return pair.substring(8);
			}
		}
		return "UTF-8";
	}
}
