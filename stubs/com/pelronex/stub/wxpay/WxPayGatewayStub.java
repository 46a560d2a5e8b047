// Stand-in for the WeChat Pay merchant API (api.mch.weixin.qq.com, an outside billing server that can't be had here): checks
// each call's MD5 sign with the merchant's API key, keeps the orders and refunds it was told about, answers in WeChat Pay's
// signed XML, and leaves every order unpaid until a test calls pay() or confirmAuthCode().
package com.pelronex.stub.wxpay;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.codec.digest.DigestUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.pelronex.stub.StandIns;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Unlike WeChat Pay, which posts each payment result to the order's notify_url, this stub never
 * calls back, so a paid state shows only through orderquery or a micropay answer. It also serves
 * plain HTTP with no client certificate, whereas WeChat Pay requires the merchant's API
 * certificate for refund and reverse.
 */
public class WxPayGatewayStub {

	/** an order as the gateway keeps it */
	public static class Order {
		public String mchId, subMchId, outTradeNo, transactionId, tradeType, codeUrl, prepayId, state;
		public long totalFee, refunded;
		/** out_refund_no -> refund fee */
		public final Map<String, Long> refunds = new LinkedHashMap<String, Long>();
	}

	/** mch_id -> API key */
	private final Map<String, String> keys = new HashMap<String, String>();
	private HttpServer server;
	private final AtomicLong seq = new AtomicLong(System.currentTimeMillis() % 1000000);
	/** mch_id/sub_mch_id/out_trade_no -> order */
	public final Map<String, Order> orders = new ConcurrentHashMap<String, Order>();
	/** buyers' payment codes confirmed by confirmAuthCode() */
	private final Set<String> confirmedPayCodes = ConcurrentHashMap.newKeySet();

	public WxPayGatewayStub(String mchId, String key) {
		keys.put(mchId, key);
	}

	/** the stand-in as config.properties describes it: wxpay.mchid, wxpay.key */
	public static WxPayGatewayStub fromSettings(Properties p) {
		return new WxPayGatewayStub(p.getProperty("wxpay.mchid"), p.getProperty("wxpay.key"));
	}

	public static void main(String[] args) throws IOException {
		Properties p = StandIns.settings();
		int port = args.length > 0 ? Integer.parseInt(args[0]) : new URL(p.getProperty("wxpay.api.url")).getPort();
		fromSettings(p).start(port);
		System.out.println("WeChat Pay stand-in on 127.0.0.1:" + port);
	}

	public WxPayGatewayStub start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	/** the buyer pays an unpaid order of any merchant */
	public boolean pay(String outTradeNo) {
		for (Order o : orders.values()) {
			if (o.outTradeNo.equals(outTradeNo) && "NOTPAY".equals(o.state)) {
				o.state = "SUCCESS";
				o.transactionId = "42000" + seq.incrementAndGet();
				return true;
			}
		}
		return false;
	}

	/** the buyer's payment code is good for a micropay without a password */
	public void confirmAuthCode(String authCode) {
		confirmedPayCodes.add(authCode);
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> p;
		Map<String, String> r = new TreeMap<String, String>();
		try {
			p = parseXml(new String(StandIns.readAll(ex.getRequestBody()), "UTF-8"));
		} catch (Exception e) {
			p = null;
		}
		String key = p == null ? null : keys.get(p.get("mch_id"));
		if (p == null) {
			fail(r, "XML格式错误");
		} else if (key == null) {
			fail(r, "商户号mch_id不存在");
		} else if (!sign(p, key).equals(p.get("sign"))) {
			fail(r, "签名错误");
		} else {
			r.put("return_code", "SUCCESS");
			r.put("return_msg", "OK");
			r.put("appid", p.get("appid"));
			r.put("mch_id", p.get("mch_id"));
			r.put("sub_mch_id", p.get("sub_mch_id"));
			r.put("nonce_str", UUID.randomUUID().toString().replace("-", ""));
			answer(path.substring(path.lastIndexOf('/') + 1), p, r);
			r.put("sign", sign(r, key));
		}
		StringBuilder xml = new StringBuilder("<xml>");
		for (Map.Entry<String, String> e : r.entrySet()) {
			if (e.getValue() != null) {
				xml.append('<').append(e.getKey()).append("><![CDATA[").append(e.getValue()).append("]]></").append(e.getKey()).append('>');
			}
		}
		byte[] out = xml.append("</xml>").toString().getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "text/xml;charset=UTF-8");
		ex.sendResponseHeaders(200, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	private void answer(String op, Map<String, String> p, Map<String, String> r) {
		String id = p.get("mch_id") + "/" + p.get("sub_mch_id") + "/" + p.get("out_trade_no");
		Order o = orders.get(id);
		if ("unifiedorder".equals(op) || "micropay".equals(op)) {
			long fee = fee(p.get("total_fee"));
			// Only out_trade_no, body and total_fee are checked here; WeChat Pay also rejects a
			// unifiedorder that lacks notify_url or spbill_create_ip.
			if (empty(p.get("out_trade_no")) || empty(p.get("body")) || fee <= 0) {
				err(r, "PARAM_ERROR", "out_trade_no、body或total_fee无效");
				return;
			}
			if (o != null && !"NOTPAY".equals(o.state)) {
				err(r, "ORDERPAID", "该订单已支付");
				return;
			}
			if (o == null) {
				o = new Order();
				o.mchId = p.get("mch_id");
				o.subMchId = p.get("sub_mch_id");
				o.outTradeNo = p.get("out_trade_no");
				o.state = "NOTPAY";
				o.prepayId = "wx" + seq.incrementAndGet();
				orders.put(id, o);
			}
			o.totalFee = fee;
			if ("unifiedorder".equals(op)) {
				o.tradeType = p.get("trade_type");
				if (!"NATIVE".equals(o.tradeType) && !"JSAPI".equals(o.tradeType)) {
					err(r, "PARAM_ERROR", "trade_type无效");
					return;
				}
				if ("JSAPI".equals(o.tradeType) && empty(p.get("openid")) && empty(p.get("sub_openid"))) {
					err(r, "PARAM_ERROR", "JSAPI支付必须传openid");
					return;
				}
				ok(r);
				r.put("trade_type", o.tradeType);
				r.put("prepay_id", o.prepayId);
				if ("NATIVE".equals(o.tradeType)) {
					o.codeUrl = "weixin://wxpay/bizpayurl?pr=" + o.prepayId;
					r.put("code_url", o.codeUrl);
				}
				return;
			}
			o.tradeType = "MICROPAY";
			if (!confirmedPayCodes.remove(String.valueOf(p.get("auth_code")))) {
				err(r, "USERPAYING", "需要用户输入支付密码");
				return;
			}
			pay(o.outTradeNo);
			ok(r);
			paid(o, r);
			return;
		}
		if (o == null) {
			err(r, "ORDERNOTEXIST", "此交易订单号不存在");
			return;
		}
		if ("orderquery".equals(op)) {
			ok(r);
			r.put("out_trade_no", o.outTradeNo);
			r.put("trade_state", o.state);
			r.put("total_fee", String.valueOf(o.totalFee));
			if (o.transactionId != null) {
				paid(o, r);
			}
		} else if ("closeorder".equals(op)) {
			if ("SUCCESS".equals(o.state) || "REFUND".equals(o.state)) {
				err(r, "ORDERPAID", "订单已支付，不能发起关单");
			} else if ("CLOSED".equals(o.state) || "REVOKED".equals(o.state)) {
				err(r, "ORDERCLOSED", "订单已关闭");
			} else {
				// An order closes here at any time, while WeChat Pay refuses to close an order in
				// the first five minutes after it was placed.
				o.state = "CLOSED";
				ok(r);
			}
		} else if ("reverse".equals(op)) {
			// Any order, paid or not, becomes REVOKED here and nothing is added to refunded;
			// WeChat Pay returns the money of a paid order it reverses.
			o.state = "REVOKED";
			ok(r);
			r.put("recall", "N");
		} else if ("refund".equals(op)) {
			long refundFee = fee(p.get("refund_fee"));
			String refundNo = p.get("out_refund_no");
			if (!empty(p.get("transaction_id")) && !p.get("transaction_id").equals(o.transactionId)) {
				err(r, "ORDERNOTEXIST", "transaction_id与订单不符");
			} else if (o.refunds.containsKey(refundNo)) {
				ok(r);
				refunded(o, refundNo, r);
			} else if (!"SUCCESS".equals(o.state) && !"REFUND".equals(o.state)) {
				err(r, "TRADE_STATE_ERROR", "订单状态错误");
			} else if (fee(p.get("total_fee")) != o.totalFee || refundFee <= 0 || o.refunded + refundFee > o.totalFee || empty(refundNo)) {
				err(r, "INVALID_REQ_TOO_MUCH", "退款金额无效");
			} else {
				o.refunds.put(refundNo, refundFee);
				o.refunded += refundFee;
				o.state = "REFUND";
				ok(r);
				refunded(o, refundNo, r);
			}
		} else if ("refundquery".equals(op)) {
			if (o.refunds.isEmpty()) {
				err(r, "REFUNDNOTEXIST", "退款订单查询失败");
				return;
			}
			ok(r);
			r.put("out_trade_no", o.outTradeNo);
			r.put("transaction_id", o.transactionId);
			r.put("total_fee", String.valueOf(o.totalFee));
			r.put("refund_fee", String.valueOf(o.refunded));
			r.put("refund_count", String.valueOf(o.refunds.size()));
			int i = 0;
			for (Map.Entry<String, Long> e : o.refunds.entrySet()) {
				r.put("out_refund_no_" + i, e.getKey());
				r.put("refund_id_" + i, "50000" + e.getKey());
				r.put("refund_fee_" + i, String.valueOf(e.getValue()));
				// Every refund reads SUCCESS at once in this stub, while WeChat Pay settles
				// refunds later and may report PROCESSING first.
				r.put("refund_status_" + i, "SUCCESS");
				i++;
			}
		} else {
			err(r, "PARAM_ERROR", "未知接口 " + op);
		}
	}

	private static void paid(Order o, Map<String, String> r) {
		r.put("out_trade_no", o.outTradeNo);
		r.put("transaction_id", o.transactionId);
		r.put("total_fee", String.valueOf(o.totalFee));
		r.put("trade_type", o.tradeType);
		r.put("bank_type", "CFT");
	}

	private static void refunded(Order o, String refundNo, Map<String, String> r) {
		r.put("out_trade_no", o.outTradeNo);
		r.put("transaction_id", o.transactionId);
		r.put("out_refund_no", refundNo);
		r.put("refund_id", "50000" + refundNo);
		r.put("refund_fee", String.valueOf(o.refunds.get(refundNo)));
		r.put("total_fee", String.valueOf(o.totalFee));
	}

	private static void ok(Map<String, String> r) {
		r.put("result_code", "SUCCESS");
	}

	private static void err(Map<String, String> r, String code, String des) {
		r.put("result_code", "FAIL");
		r.put("err_code", code);
		r.put("err_code_des", des);
	}

	private static void fail(Map<String, String> r, String msg) {
		r.put("return_code", "FAIL");
		r.put("return_msg", msg);
	}

	private static long fee(String s) {
		try {
			return Long.parseLong(s);
		} catch (RuntimeException e) {
			return -1;
		}
	}

	private static boolean empty(String s) {
		return s == null || s.isEmpty();
	}

	/** WeChat Pay MD5 sign: non-empty parameters but sign, sorted by name, k=v joined by &, then &key=KEY, upper-case MD5 */
	private static String sign(Map<String, String> p, String key) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<String, String>(p).entrySet()) {
			if (!"sign".equals(e.getKey()) && !empty(e.getValue())) {
				sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
			}
		}
		return DigestUtils.md5Hex((sb + "key=" + key).getBytes(java.nio.charset.StandardCharsets.UTF_8)).toUpperCase();
	}

	private static Map<String, String> parseXml(String xml) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		NodeList nodes = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement().getChildNodes();
		Map<String, String> m = new HashMap<String, String>();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node n = nodes.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				m.put(n.getNodeName(), n.getTextContent());
			}
		}
		return m;
	}
}
