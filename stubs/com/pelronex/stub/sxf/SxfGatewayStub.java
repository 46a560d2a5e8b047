// Stand-in for the Suixingfu (vbill) QR-pay API (merchant on-boarding qrcodepay/api/merc/*, trades qrcodepay/api/trade/*; an
// outside billing server that can't be had here): checks each call's MD5 sign with the organisation's key, keeps the merchants
// and trades it was told about, answers in JSON (retCode SUCCESS/FAIL), and leaves every trade unpaid until a test calls pay().
package com.pelronex.stub.sxf;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.codec.digest.DigestUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelronex.stub.StandIns;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class SxfGatewayStub {

	/** a trade as the gateway keeps it */
	public static class Trade {
		public String ordNo, mno, tranAmt, descr, payUrl, notifyUrl, tranSts;
	}

	private final String orgId;
	private final String key;
	private HttpServer server;
	private String baseUrl;
	private final AtomicLong seq = new AtomicLong(System.currentTimeMillis() % 1000000);
	/** inMno -> merchant fields as last registered or modified */
	public final Map<String, Map<String, String>> merchants = new ConcurrentHashMap<String, Map<String, String>>();
	/** ordNo -> trade */
	public final Map<String, Trade> trades = new ConcurrentHashMap<String, Trade>();

	public SxfGatewayStub(String orgId, String key) {
		this.orgId = orgId;
		this.key = key;
	}

	/** the stand-in as config.properties describes it: sxf.org.id, sxf.key */
	public static SxfGatewayStub fromSettings(Properties p) {
		return new SxfGatewayStub(p.getProperty("sxf.org.id"), p.getProperty("sxf.key"));
	}

	public static void main(String[] args) throws IOException {
		Properties p = StandIns.settings();
		int port = args.length > 0 ? Integer.parseInt(args[0]) : new URL(p.getProperty("sxf.api.url")).getPort();
		fromSettings(p).start(port);
		System.out.println("Suixingfu stand-in on 127.0.0.1:" + port);
	}

	public SxfGatewayStub start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
		baseUrl = "http://127.0.0.1:" + port;
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	/** the buyer pays a trade */
	public boolean pay(String ordNo) {
		Trade t = trades.get(ordNo);
		if (t == null || !"WAIT_PAY".equals(t.tranSts)) {
			return false;
		}
		// Only the kept status changes here, and nothing is posted to the trade's notifyUrl,
		// whereas the real gateway reports a payment to that URL.
		t.tranSts = "SUCCESS";
		return true;
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> p = StandIns.parseForm(new String(StandIns.readAll(ex.getRequestBody()), "UTF-8"), "UTF-8");
		JSONObject r;
		if (!orgId.equals(p.get("orgId"))) {
			r = fail("机构号不存在");
		} else if (!sign(p).equals(p.get("sign"))) {
			r = fail("签名错误");
		} else {
			r = answer(path.substring(path.indexOf("/api/") + 5), p);
		}
		byte[] out = r.toJSONString().getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		ex.sendResponseHeaders(200, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	private JSONObject answer(String op, Map<String, String> p) {
		if ("merc/register.htm".equals(op)) {
			for (String required : new String[] { "mercName", "legalName", "telNo", "accountName", "accountNo" }) {
				if (empty(p.get(required))) {
					return fail("缺少参数" + required);
				}
			}
			String inMno = "8" + orgId.substring(0, Math.min(4, orgId.length())) + seq.incrementAndGet();
			Map<String, String> merc = new HashMap<String, String>(p);
			merc.remove("sign");
			merc.remove("nonceStr");
			merc.put("inMno", inMno);
			merchants.put(inMno, merc);
			JSONObject r = ok();
			r.put("inMno", inMno);
			return r;
		}
		if (op.startsWith("merc/")) {
			Map<String, String> merc = merchants.get(String.valueOf(p.get("inMno")));
			if (merc == null) {
				return fail("商户不存在");
			}
			if ("merc/modifyBaseInfo.htm".equals(op)) {
				for (String[] f : new String[][] { { "mercName", "mercName" }, { "mainBusi", "mainBusi" }, { "busiTelNo", "telNo" },
						{ "provName", "provName" }, { "cityName", "cityName" }, { "countyName", "countyName" }, { "detailAddr", "detailAddr" } }) {
					if (!empty(p.get(f[0]))) {
						merc.put(f[1], p.get(f[0]));
					}
				}
			} else if ("merc/modifyAccount.htm".equals(op)) {
				if (empty(p.get("accountNo"))) {
					return fail("缺少参数accountNo");
				}
				merc.put("accountNo", p.get("accountNo"));
				merc.put("accountType", p.get("accountType"));
				merc.put("depositLBnk", p.get("depositLBnk"));
			} else if (!"merc/query.htm".equals(op)) {
				return fail("未知接口 " + op);
			}
			JSONObject r = ok();
			r.putAll(merc);
			return r;
		}
		if (!merchants.containsKey(String.valueOf(p.get("mno")))) {
			return fail("商户不存在");
		}
		Trade t = trades.get(String.valueOf(p.get("ordNo")));
		if ("trade/getPayUrl.htm".equals(op)) {
			BigDecimal amt;
			try {
				amt = new BigDecimal(p.get("tranAmt"));
			} catch (RuntimeException e) {
				amt = BigDecimal.ZERO;
			}
			if (empty(p.get("ordNo")) || amt.signum() <= 0) {
				return fail("ordNo或tranAmt无效");
			}
			if (t != null && !"WAIT_PAY".equals(t.tranSts)) {
				return fail("订单已支付");
			}
			if (t == null) {
				t = new Trade();
				t.ordNo = p.get("ordNo");
				t.tranSts = "WAIT_PAY";
				t.payUrl = baseUrl + "/qrcodepay/pay/" + seq.incrementAndGet();
				trades.put(t.ordNo, t);
			}
			t.mno = p.get("mno");
			t.tranAmt = amt.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
			t.descr = p.get("descr");
			t.notifyUrl = p.get("notifyUrl");
			JSONObject r = ok();
			r.put("ordNo", t.ordNo);
			r.put("payUrl", t.payUrl);
			return r;
		}
		if (t == null || !t.mno.equals(p.get("mno"))) {
			return fail("订单不存在");
		}
		if ("trade/query.htm".equals(op)) {
			JSONObject r = ok();
			r.put("ordNo", t.ordNo);
			r.put("tranAmt", t.tranAmt);
			r.put("tranSts", t.tranSts);
			return r;
		}
		return fail("未知接口 " + op);
	}

	private static JSONObject ok() {
		JSONObject r = new JSONObject(true);
		r.put("retCode", "SUCCESS");
		r.put("retMsg", "成功");
		return r;
	}

	private static JSONObject fail(String msg) {
		JSONObject r = new JSONObject(true);
		r.put("retCode", "FAIL");
		r.put("retMsg", msg);
		return r;
	}

	private static boolean empty(String s) {
		return s == null || s.isEmpty();
	}

	/** Suixingfu MD5 sign: non-empty parameters but sign, sorted by name, k=v joined by &, then &key=KEY, upper-case MD5 */
	private String sign(Map<String, String> p) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<String, String>(p).entrySet()) {
			if (!"sign".equals(e.getKey()) && !empty(e.getValue())) {
				sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
			}
		}
		return DigestUtils.md5Hex((sb + "key=" + key).getBytes(java.nio.charset.StandardCharsets.UTF_8)).toUpperCase();
	}
}
