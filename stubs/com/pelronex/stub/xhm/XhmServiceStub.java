// Stand-in for the company's SMS service (https, xh.https.message.*) and pay service (http, xh.http.pay.*), outside
// servers that can't be had here. Both share one port, as config.properties gives them: a connection opening with a TLS
// handshake goes to the SMS side (self-signed certificate for 127.0.0.1, made with the JDK's keytool), any other to the
// pay side. Keeps the SMS and pay-service notices it was sent and answers {retcode, retmsg} as XhmUtil parses. Start: see README.
package com.pelronex.stub.xhm;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import com.alibaba.fastjson.JSONObject;
import com.pelronex.stub.StandIns;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public class XhmServiceStub {

	/** keystore of the SMS side's certificate; also a trust store for the callers (-Djavax.net.ssl.trustStore) */
	public static final File KEYSTORE = new File(System.getProperty("java.io.tmpdir"), "xh-sms-stand-in.jks");
	public static final String STORE_PASSWORD = "stand-in";

	private final String messageBase;
	private final String payBase;
	/** SMS received: mobile, content */
	public final List<Map<String, String>> sms = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	/** pay-service notices received: path (regist, modifyBaseInfo, modifyAccount) and its parameters */
	public final List<Map<String, String>> payNotices = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	/** sellerIds registered with Suixingfu through regist */
	public final List<String> registered = Collections.synchronizedList(new ArrayList<String>());
	private ServerSocket front;
	private HttpsServer https;
	private HttpServer http;

	public XhmServiceStub() throws IOException {
		Properties p = StandIns.settings();
		messageBase = p.getProperty("xh.https.message.basePath");
		payBase = p.getProperty("xh.http.pay.basePath");
	}

	public static void main(String[] args) throws Exception {
		Properties p = StandIns.settings();
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.parseInt(p.getProperty("xh.https.message.port"));
		new XhmServiceStub().start(port);
		System.out.println("SMS/pay-service stand-in on 127.0.0.1:" + port + " (SMS over TLS; callers trust " + KEYSTORE
				+ ", password " + STORE_PASSWORD + ")");
	}

	public XhmServiceStub start(int port) throws Exception {
		https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(serverContext()));
		https.createContext("/", this::handle);
		https.start();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", this::handle);
		http.start();
		front = new ServerSocket();
		front.setReuseAddress(true);
		front.bind(new InetSocketAddress("127.0.0.1", port));
		Thread accept = new Thread(this::accept, "xhm-stand-in");
		accept.setDaemon(true);
		accept.start();
		return this;
	}

	public void stop() throws IOException {
		front.close();
		https.stop(0);
		http.stop(0);
	}

	/** an SSL context that trusts this stand-in's certificate (for a caller that has not been started with the trust store) */
	public static SSLContext clientContext() throws Exception {
		KeyStore ks = keyStore();
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(ks);
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(null, tmf.getTrustManagers(), null);
		return ctx;
	}

	private static SSLContext serverContext() throws Exception {
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore(), STORE_PASSWORD.toCharArray());
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), null, null);
		return ctx;
	}

	private static synchronized KeyStore keyStore() throws Exception {
		if (!KEYSTORE.exists()) {
			String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
			Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "sms", "-keyalg", "RSA", "-keysize", "2048",
					"-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "JKS",
					"-keystore", KEYSTORE.getPath(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
					.redirectErrorStream(true).start();
			StandIns.readAll(p.getInputStream());
			if (p.waitFor() != 0) {
				throw new IOException("keytool failed");
			}
		}
		KeyStore ks = KeyStore.getInstance("JKS");
		InputStream in = new FileInputStream(KEYSTORE);
		ks.load(in, STORE_PASSWORD.toCharArray());
		in.close();
		return ks;
	}

	/** hands each connection to the TLS (SMS) or plain (pay) side after a look at its first byte */
	private void accept() {
		while (!front.isClosed()) {
			try {
				final Socket client = front.accept();
				new Thread(() -> relay(client)).start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void relay(Socket client) {
		try {
			PushbackInputStream in = new PushbackInputStream(client.getInputStream(), 1);
			int first = in.read();
			if (first < 0) {
				client.close();
				return;
			}
			in.unread(first);
			int port = first == 0x16 ? https.getAddress().getPort() : http.getAddress().getPort();
			Socket side = new Socket(InetAddress.getByName("127.0.0.1"), port);
			Thread up = new Thread(() -> pipe(in, side, side));
			up.start();
			pipe(side.getInputStream(), client, side);
			up.join();
			client.close();
		} catch (Exception e) {
			try {
				client.close();
			} catch (IOException ignored) {
			}
		}
	}

	private static void pipe(InputStream in, Socket to, Socket side) {
		try {
			OutputStream out = to.getOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) != -1;) {
				out.write(buf, 0, n);
				out.flush();
			}
			to.shutdownOutput();
		} catch (IOException e) {
			try {
				side.close();
			} catch (IOException ignored) {
			}
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		Map<String, String> params = StandIns.parseForm(new String(StandIns.readAll(ex.getRequestBody()), "UTF-8"), "UTF-8");
		String path = ex.getRequestURI().getPath();
		boolean tls = ex instanceof com.sun.net.httpserver.HttpsExchange;
		JSONObject answer;
		if (tls && (messageBase + "/sendSMS").equals(path)) {
			String mobile = params.get("mobile");
			String content = params.get("content");
			if (mobile == null || !mobile.matches("1\\d{10}")) {
				answer = answer("9999", "手机号码不正确");
			} else if (content == null || content.trim().isEmpty()) {
				answer = answer("9999", "短信内容为空");
			} else {
				sms.add(params);
				answer = answer("0000", "发送成功");
			}
		} else if (!tls && path.startsWith(payBase + "/config/")) {
			String op = path.substring((payBase + "/config/").length());
			String id = "regist".equals(op) ? params.get("sellerId") : params.get("sellerPayId");
			if (!"regist".equals(op) && !"modifyBaseInfo".equals(op) && !"modifyAccount".equals(op)) {
				ex.sendResponseHeaders(404, -1);
				ex.close();
				return;
			}
			if (id == null || id.isEmpty()) {
				answer = answer("9999", ("regist".equals(op) ? "sellerId" : "sellerPayId") + "为空");
			} else {
				params.put("path", op);
				payNotices.add(params);
				if ("regist".equals(op)) {
					registered.add(id);
				}
				answer = answer("0000", op + ":" + id);
			}
		} else {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		byte[] out = answer.toJSONString().getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		ex.sendResponseHeaders(200, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	private static JSONObject answer(String code, String msg) {
		JSONObject res = new JSONObject();
		res.put("retcode", code);
		res.put("retmsg", msg);
		return res;
	}
}
