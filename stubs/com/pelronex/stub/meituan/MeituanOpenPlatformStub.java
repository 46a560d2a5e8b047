// Stand-in for the Meituan takeaway open platform (an outside server that can't be had here): checks each call's
// sign and appAuthToken, keeps stores, orders, dishes and categories it was told about, answers as the callers parse,
// and pushes store bindings and orders to the gateway as Meituan does. Start: see README.
package com.pelronex.stub.meituan;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelronex.stub.StandIns;
import com.sankuai.sjst.platform.developer.utils.SignUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class MeituanOpenPlatformStub {

	private final String signKey;
	private final String developerId;
	private HttpServer server;
	/** every call received: path and its parameters */
	public final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	/** appAuthToken -> ePoiId */
	private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
	/** orderId -> status (the operation last applied) */
	public final Map<String, String> orders = new ConcurrentHashMap<String, String>();
	/** orderId -> ePoiId */
	private final Map<String, String> orderStores = new ConcurrentHashMap<String, String>();
	/** orderId -> real phone number behind the privacy number, handed over once */
	public final Map<String, String> realPhones = new ConcurrentHashMap<String, String>();
	/** ePoiId -> eDishCode -> dish as uploaded */
	private final Map<String, Map<String, JSONObject>> dishes = new ConcurrentHashMap<String, Map<String, JSONObject>>();
	/** ePoiId -> category name -> sequence */
	private final Map<String, Map<String, Integer>> categories = new ConcurrentHashMap<String, Map<String, Integer>>();
	/** ePoiId -> 1 open / 0 closed */
	public final Map<String, Integer> poiOpen = new ConcurrentHashMap<String, Integer>();

	public MeituanOpenPlatformStub(String signKey, String developerId) {
		this.signKey = signKey;
		this.developerId = developerId;
	}

	public static void main(String[] args) throws IOException {
		Properties p = StandIns.settings();
		int port = args.length > 0 ? Integer.parseInt(args[0]) : new URL(p.getProperty("meituan.api.url")).getPort();
		new MeituanOpenPlatformStub(p.getProperty("SignKey"), p.getProperty("developerId")).start(port);
		System.out.println("Meituan open-platform stand-in on 127.0.0.1:" + port);
	}

	public MeituanOpenPlatformStub start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		Map<String, String> params = StandIns.parseForm(ex.getRequestURI().getRawQuery(), "UTF-8");
		params.putAll(StandIns.parseForm(new String(StandIns.readAll(ex.getRequestBody()), "UTF-8"), "UTF-8"));
		String path = ex.getRequestURI().getPath();
		Map<String, String> call = new LinkedHashMap<String, String>(params);
		call.put("path", path);
		received.add(call);
		Object answer;
		if (!SignUtils.checkSign(signKey, params)) {
			answer = error(703, "签名错误");
		} else if (params.get("appAuthToken") == null || !tokens.containsKey(params.get("appAuthToken"))) {
			answer = error(1001, "appAuthToken无效");
		} else {
			answer = answer(path.substring(path.indexOf("/waimai/") + 8), params, tokens.get(params.get("appAuthToken")));
		}
		byte[] body = JSON.toJSONString(answer).getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		ex.sendResponseHeaders(200, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private Object answer(String op, Map<String, String> p, String ePoiId) {
		if (op.startsWith("order/") && !"order/batchPullPhoneNumber".equals(op)) {
			String orderId = p.get("orderId");
			if (!ePoiId.equals(orderStores.get(orderId))) {
				return error(1002, "订单不存在");
			}
			if ("cancel".equals(orders.get(orderId))) {
				return error(808, "订单已取消");
			}
			orders.put(orderId, op.substring(6));
			return data("");
		}
		Map<String, JSONObject> storeDishes = get(dishes, ePoiId);
		Map<String, Integer> storeCats = get(categories, ePoiId);
		if ("order/batchPullPhoneNumber".equals(op)) {
			JSONArray list = new JSONArray();
			for (Map.Entry<String, String> e : realPhones.entrySet()) {
				if (ePoiId.equals(orderStores.get(e.getKey()))) {
					JSONObject item = new JSONObject();
					item.put("orderId", Long.valueOf(e.getKey()));
					item.put("realPhoneNumber", e.getValue());
					list.add(item);
				}
			}
			int from = Math.min(Integer.parseInt(p.get("degradOffset")), list.size());
			int to = Math.min(from + Integer.parseInt(p.get("degradLimit")), list.size());
			JSONArray page = new JSONArray(list.subList(from, to));
			for (Object o : page) {
				realPhones.remove(((JSONObject) o).getString("orderId"));
			}
			return data(page.toJSONString());
		} else if ("dish/batchUpload".equals(op)) {
			for (Object o : JSON.parseArray(p.get("dishes"))) {
				JSONObject dish = (JSONObject) o;
				dish.put("dishId", storeDishes.containsKey(dish.getString("EDishCode"))
						? storeDishes.get(dish.getString("EDishCode")).get("dishId") : storeDishes.size() + 1);
				storeDishes.put(dish.getString("EDishCode"), dish);
			}
			return data("ok");
		} else if ("dish/queryBaseListByEPoiId".equals(op)) {
			JSONArray list = new JSONArray();
			for (JSONObject dish : storeDishes.values()) {
				JSONObject base = new JSONObject();
				base.put("categoryName", dish.get("categoryName"));
				base.put("dishId", dish.get("dishId"));
				base.put("dishName", dish.get("dishName"));
				base.put("eDishCode", dish.get("EDishCode"));
				JSONArray skus = new JSONArray();
				JSONArray uploaded = dish.getJSONArray("skus");
				for (int i = 0; uploaded != null && i < uploaded.size(); i++) {
					skus.add(sku(dish.getIntValue("dishId") * 100 + i, uploaded.getJSONObject(i).getString("skuId"),
							uploaded.getJSONObject(i).getString("spec"), uploaded.getJSONObject(i).get("price")));
				}
				if (skus.isEmpty()) {
					skus.add(sku(dish.getIntValue("dishId") * 100, dish.getString("EDishCode"), "", dish.get("price")));
				}
				base.put("waiMaiDishSkuBases", skus);
				list.add(base);
			}
			return data(list);
		} else if ("dish/delete".equals(op)) {
			return storeDishes.remove(p.get("eDishCode")) != null ? data("ok") : error(1003, "菜品不存在");
		} else if ("dish/deleteSku".equals(op)) {
			JSONObject dish = storeDishes.get(p.get("eDishCode"));
			JSONArray skus = dish == null ? null : dish.getJSONArray("skus");
			for (int i = 0; skus != null && i < skus.size(); i++) {
				if (skus.getJSONObject(i).getString("skuId").equals(p.get("eDishSkuCode"))) {
					skus.remove(i);
					return data("ok");
				}
			}
			return error(1003, "菜品不存在");
		} else if ("dish/updatePrice".equals(op)) {
			for (Object o : JSON.parseArray(p.get("dishSkuPrices"))) {
				JSONObject change = (JSONObject) o;
				JSONObject dish = storeDishes.get(change.getString("eDishCode"));
				if (dish == null) {
					return error(1003, "菜品不存在");
				}
				JSONArray skus = dish.getJSONArray("skus");
				for (Object c : change.getJSONArray("skus")) {
					JSONObject price = (JSONObject) c;
					if (skus == null || skus.isEmpty()) {
						dish.put("price", price.get("price"));
					}
					for (int i = 0; skus != null && i < skus.size(); i++) {
						if (skus.getJSONObject(i).getString("skuId").equals(price.getString("skuId"))) {
							skus.getJSONObject(i).put("price", price.get("price"));
						}
					}
				}
			}
			return data("ok");
		} else if ("dish/mapping".equals(op)) {
			for (Object o : JSON.parseArray(p.get("dishMappings"))) {
				boolean known = false;
				for (JSONObject dish : storeDishes.values()) {
					known |= dish.getString("dishId").equals(((JSONObject) o).getString("dishId"));
				}
				if (!known) {
					return error(1003, "菜品不存在");
				}
			}
			return data("ok");
		} else if ("dish/updateCat".equals(op)) {
			if (p.get("oldCatName") != null) {
				storeCats.remove(p.get("oldCatName"));
			}
			storeCats.put(p.get("catName"), p.get("sequence") == null ? 0 : Integer.valueOf(p.get("sequence")));
			return data("ok");
		} else if ("dish/queryCatList".equals(op)) {
			JSONArray list = new JSONArray();
			for (Map.Entry<String, Integer> e : storeCats.entrySet()) {
				JSONObject cat = new JSONObject();
				cat.put("name", e.getKey());
				cat.put("sequence", e.getValue());
				list.add(cat);
			}
			return data(list);
		} else if ("dish/deleteCat".equals(op)) {
			return storeCats.remove(p.get("catName")) != null ? data("ok") : error(1004, "分类不存在");
		} else if ("poi/open".equals(op) || "poi/close".equals(op)) {
			poiOpen.put(ePoiId, "poi/open".equals(op) ? 1 : 0);
			return data("ok");
		} else if ("poi/queryPoiInfo".equals(op)) {
			JSONObject poi = new JSONObject();
			poi.put("ePoiId", ePoiId);
			poi.put("isOpen", poiOpen.containsKey(ePoiId) ? poiOpen.get(ePoiId) : 1);
			JSONArray list = new JSONArray();
			list.add(poi);
			return data(list);
		}
		return error(404, "未知接口 " + op);
	}

	private static JSONObject sku(long dishSkuId, String eDishSkuCode, String spec, Object price) {
		JSONObject sku = new JSONObject();
		sku.put("dishSkuId", dishSkuId);
		sku.put("dishSkuName", spec);
		sku.put("eDishSkuCode", eDishSkuCode);
		sku.put("spec", spec);
		sku.put("price", price);
		sku.put("description", "");
		return sku;
	}

	private static <V> Map<String, V> get(Map<String, Map<String, V>> maps, String key) {
		Map<String, V> map = maps.get(key);
		if (map == null) {
			map = new ConcurrentHashMap<String, V>();
			maps.put(key, map);
		}
		return map;
	}

	private static Map<String, Object> data(Object data) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("data", data);
		return m;
	}

	private static Map<String, Object> error(int code, String message) {
		Map<String, Object> err = new HashMap<String, Object>();
		err.put("code", String.valueOf(code));
		err.put("message", message);
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("error", err);
		return m;
	}

	/**
	 * Store binding push to the gateway (/meituanRec/register): issues a new appAuthToken for the store.
	 */
	public String bindStore(String gatewayUrl, String ePoiId) throws IOException {
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, ePoiId);
		Map<String, String> form = new LinkedHashMap<String, String>();
		form.put("developerId", developerId);
		form.put("ePoiId", ePoiId);
		form.put("appAuthToken", token);
		form.put("businessId", "2");
		form.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		push(gatewayUrl + "/meituanRec/register", form);
		return token;
	}

	/**
	 * New order push to the gateway (/meituanRec/ReceiveOrder); the order JSON must hold orderId.
	 */
	public String pushOrder(String gatewayUrl, String ePoiId, String orderJson) throws IOException {
		String orderId = JSON.parseObject(orderJson).getString("orderId");
		orders.put(orderId, "new");
		orderStores.put(orderId, ePoiId);
		Map<String, String> form = new LinkedHashMap<String, String>();
		form.put("developerId", developerId);
		form.put("ePoiId", ePoiId);
		form.put("order", orderJson);
		form.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		return push(gatewayUrl + "/meituanRec/ReceiveOrder", form);
	}

	/**
	 * Posts a signed form to the gateway and returns its answer.
	 */
	public String push(String url, Map<String, String> form) throws IOException {
		form.put("sign", SignUtils.createSign(signKey, form));
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> e : form.entrySet()) {
			body.append(body.length() > 0 ? "&" : "").append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(e.getValue(), "UTF-8"));
		}
		return post(url, "application/x-www-form-urlencoded;charset=UTF-8", body.toString());
	}

	/**
	 * Posts a signed JSON body to the gateway (the sign covers the values as the receiver parses them).
	 */
	public String pushJson(String url, Map<String, Object> fields) throws IOException {
		fields.put("sign", SignUtils.createSign(signKey, JSON.parseObject(JSON.toJSONString(fields), Map.class)));
		return post(url, "application/json;charset=UTF-8", JSON.toJSONString(fields));
	}

	private static String post(String url, String contentType, String body) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", contentType);
		OutputStream out = conn.getOutputStream();
		out.write(body.getBytes("UTF-8"));
		out.close();
		InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
		return in == null ? "" : new String(StandIns.readAll(in), "UTF-8");
	}
}
