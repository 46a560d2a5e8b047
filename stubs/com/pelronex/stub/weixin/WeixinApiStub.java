// Stand-in for the WeChat public-platform API (api.weixin.qq.com, an outside server that can't be had here): issues
// access tokens to the configured accounts, checks them on every call, keeps the template/custom messages, QR codes and
// delivery notices it was sent, answers user info of the followers it was told about. Start: see README.
package com.pelronex.stub.weixin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelronex.stub.StandIns;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class WeixinApiStub {

	/** appId -> appSecret of the accounts that may get a token */
	private final Map<String, String> accounts = new ConcurrentHashMap<String, String>();
	/** access token -> appId */
	private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
	/** tokens that have run out (answer 42001) */
	private final Map<String, Boolean> expired = new ConcurrentHashMap<String, Boolean>();
	/** openId -> user info (nickname, sex, province, city, headimgurl, unionid) of the followers */
	public final Map<String, JSONObject> users = new ConcurrentHashMap<String, JSONObject>();
	/** template messages received: touser, template_id, url, data, appid */
	public final List<JSONObject> templateMessages = Collections.synchronizedList(new ArrayList<JSONObject>());
	/** custom (text) messages received: touser, msgtype, text, appid */
	public final List<JSONObject> customMessages = Collections.synchronizedList(new ArrayList<JSONObject>());
	/** QR codes made: the request plus ticket and appid */
	public final List<JSONObject> qrcodes = Collections.synchronizedList(new ArrayList<JSONObject>());
	/** delivery notices received (pay/delivernotify) */
	public final List<JSONObject> deliverNotices = Collections.synchronizedList(new ArrayList<JSONObject>());
	/** every message send answered with an error (system busy, -1) */
	public final List<JSONObject> refused = Collections.synchronizedList(new ArrayList<JSONObject>());
	private final AtomicInteger busy = new AtomicInteger();
	private HttpServer server;

	public static void main(String[] args) throws IOException {
		Properties p = StandIns.settings();
		int port = args.length > 0 ? Integer.parseInt(args[0]) : new URL(p.getProperty("weixin.api.url")).getPort();
		new WeixinApiStub().start(port);
		System.out.println("WeChat public-platform stand-in on 127.0.0.1:" + port);
	}

	/** the accounts of config.properties: WP_APPID/WP_APPSECRET and WP_APPID_SELLER/WP_APPSECRET_SELLER */
	public WeixinApiStub() throws IOException {
		Properties p = StandIns.settings();
		accounts.put(p.getProperty("WP_APPID"), p.getProperty("WP_APPSECRET"));
		accounts.put(p.getProperty("WP_APPID_SELLER"), p.getProperty("WP_APPSECRET_SELLER"));
	}

	public WeixinApiStub start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	/** the token runs out, as WeChat's do after 7200 s */
	public void expire(String token) {
		expired.put(token, Boolean.TRUE);
	}

	/** the tokens given to an account and still valid */
	public List<String> validTokens(String appId) {
		List<String> list = new ArrayList<String>();
		for (Map.Entry<String, String> e : tokens.entrySet()) {
			if (e.getValue().equals(appId) && !expired.containsKey(e.getKey())) {
				list.add(e.getKey());
			}
		}
		return list;
	}

	/** the next n message sends are answered "system busy" (-1), as WeChat does under load */
	public void busyFor(int n) {
		busy.set(n);
	}

	private void handle(HttpExchange ex) throws IOException {
		Map<String, String> q = StandIns.parseForm(ex.getRequestURI().getRawQuery(), "UTF-8");
		String body = new String(StandIns.readAll(ex.getRequestBody()), "UTF-8");
		String path = ex.getRequestURI().getPath();
		JSONObject answer;
		if ("/cgi-bin/token".equals(path)) {
			answer = token(q);
		} else if (!tokens.containsKey(String.valueOf(q.get("access_token")))) {
			answer = error(40001, "invalid credential, access_token is invalid or not latest");
		} else if (expired.containsKey(q.get("access_token"))) {
			answer = error(42001, "access_token expired");
		} else {
			String appId = tokens.get(q.get("access_token"));
			JSONObject req = body.isEmpty() ? new JSONObject() : JSON.parseObject(body);
			if ("/cgi-bin/message/template/send".equals(path)) {
				answer = send(req, appId, templateMessages, req.getString("template_id") == null ? "template_id" : null);
			} else if ("/cgi-bin/message/custom/send".equals(path)) {
				answer = send(req, appId, customMessages, req.getJSONObject("text") == null ? "text" : null);
			} else if ("/cgi-bin/user/info".equals(path)) {
				JSONObject user = users.get(String.valueOf(q.get("openid")));
				answer = user == null ? error(40003, "invalid openid") : user;
			} else if ("/cgi-bin/qrcode/create".equals(path)) {
				answer = qrcode(req, appId);
			} else if ("/pay/delivernotify".equals(path)) {
				req.put("appid_of_token", appId);
				deliverNotices.add(req);
				answer = req.getString("out_trade_no") == null ? error(49001, "out_trade_no missing") : error(0, "ok");
			} else {
				ex.sendResponseHeaders(404, -1);
				ex.close();
				return;
			}
		}
		byte[] out = answer.toJSONString().getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		ex.sendResponseHeaders(200, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	private JSONObject token(Map<String, String> q) {
		String appId = q.get("appid");
		if (!"client_credential".equals(q.get("grant_type"))) {
			return error(40002, "invalid grant_type");
		}
		if (appId == null || !accounts.containsKey(appId)) {
			return error(40013, "invalid appid");
		}
		if (!accounts.get(appId).equals(q.get("secret"))) {
			return error(40125, "invalid appsecret");
		}
		String token = "tk" + UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, appId);
		JSONObject res = new JSONObject();
		res.put("access_token", token);
		res.put("expires_in", 7200);
		return res;
	}

	private JSONObject send(JSONObject req, String appId, List<JSONObject> box, String missing) {
		req.put("appid", appId);
		if (req.getString("touser") == null || missing != null) {
			return error(44002, "empty post data: " + (missing == null ? "touser" : missing));
		}
		if (busy.getAndUpdate(n -> n > 0 ? n - 1 : 0) > 0) {
			refused.add(req);
			return error(-1, "system error");
		}
		box.add(req);
		JSONObject res = error(0, "ok");
		res.put("msgid", box.size());
		return res;
	}

	private JSONObject qrcode(JSONObject req, String appId) {
		String action = req.getString("action_name");
		JSONObject scene = req.getJSONObject("action_info") == null ? null : req.getJSONObject("action_info").getJSONObject("scene");
		if (!"QR_SCENE".equals(action) && !"QR_LIMIT_SCENE".equals(action) || scene == null || scene.get("scene_id") == null) {
			return error(40053, "invalid action info");
		}
		String ticket = "gQ" + appId + "_" + action + "_" + scene.get("scene_id") + "_" + (qrcodes.size() + 1);
		req.put("ticket", ticket);
		req.put("appid", appId);
		qrcodes.add(req);
		JSONObject res = new JSONObject();
		res.put("ticket", ticket);
		if ("QR_SCENE".equals(action)) {
			res.put("expire_seconds", req.getIntValue("expire_seconds") > 0 ? req.getIntValue("expire_seconds") : 60);
		}
		res.put("url", "http://weixin.qq.com/q/" + ticket);
		return res;
	}

	private static JSONObject error(int code, String msg) {
		JSONObject res = new JSONObject();
		res.put("errcode", code);
		res.put("errmsg", msg);
		return res;
	}
}
