// Stand-in for the seller web's and push server's endpoints (SELLER_WEB_URL syndata/*, PUSH_WEB_URL push/*), outside
// web applications that can't be had here: keeps the call-waiter and order pushes DwrPushUtil posts to them, per table,
// and answers {"success":true} when the push names a table. Start: see README.
package com.pelronex.stub.push;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.pelronex.stub.StandIns;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class PushWebStub {

	private final String sellerPath;
	private final String pushPath;
	/** every push received: "path" (e.g. /seller/syndata/callWaiter) and the posted form fields */
	public final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	private HttpServer server;

	public PushWebStub() throws IOException {
		Properties p = StandIns.settings();
		sellerPath = new URL(p.getProperty("SELLER_WEB_URL")).getPath().replaceAll("/+$", "");
		pushPath = new URL(p.getProperty("PUSH_WEB_URL")).getPath().replaceAll("/+$", "");
	}

	public static void main(String[] args) throws IOException {
		Properties p = StandIns.settings();
		int port = args.length > 0 ? Integer.parseInt(args[0]) : new URL(p.getProperty("PUSH_WEB_URL")).getPort();
		new PushWebStub().start(port);
		System.out.println("seller web / push server stand-in on 127.0.0.1:" + port);
	}

	public PushWebStub start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	/** the pushes received for one table, in order */
	public List<Map<String, String>> forPlace(String placeId) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		synchronized (received) {
			for (Map<String, String> m : received) {
				if (placeId.equals(m.get("placeId"))) {
					list.add(m);
				}
			}
		}
		return list;
	}

	private void handle(HttpExchange ex) throws IOException {
		// the callers join a base URL ending in "/" with a path starting with "/": a double slash is one
		String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
		boolean known = path.startsWith(sellerPath + "/syndata/") || path.startsWith(pushPath + "/push/");
		if (!known || !"POST".equals(ex.getRequestMethod())) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("path", path);
		String body = new String(StandIns.readAll(ex.getRequestBody()), "UTF-8");
		for (String pair : body.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				params.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
			}
		}
		boolean ok = params.get("placeId") != null && !params.get("placeId").isEmpty();
		if (ok) {
			received.add(params);
		}
		byte[] out = ("{\"success\":" + ok + (ok ? "" : ",\"msg\":\"placeId is empty\"") + "}").getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		ex.sendResponseHeaders(ok ? 200 : 400, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}
}
