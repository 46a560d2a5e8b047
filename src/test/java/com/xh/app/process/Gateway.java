/*
 * Starts, once per JVM, a Meituan open-platform stub on the port of RequestDomain.preUrl and a
 * Mule context built from mule-config.xml. It gives tests the registry's beans and simple HTTP
 * helpers against the gateway's base URL. start is synchronized and does the setup only while mule
 * is null, and bean and seller call it on each use. get and postJson also read the body of error
 * responses and parse it as JSON.
 */
package com.xh.app.process;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.mule.api.MuleContext;
import org.mule.config.spring.SpringXmlConfigurationBuilder;
import org.mule.context.DefaultMuleContextFactory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelronex.stub.meituan.MeituanOpenPlatformStub;
import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.common.service.SellerService;
import com.pelronex.util.XHConstants;
import com.sankuai.sjst.platform.developer.domain.RequestDomain;

/**
 * The running gateway for tests: Mule with mule-config.xml and the Meituan stand-in, started once per test JVM.
 */
public class Gateway {

	/**
	 * Port from the xh.http.port system property, default 18081, followed by the configured base
	 * path.
	 */
	public static final String URL = "http://127.0.0.1:" + System.getProperty("xh.http.port", "18081") + XHConstants.XH_HTTP_BASEPATH;
	private static MuleContext mule;
	private static MeituanOpenPlatformStub meituan;

	public static synchronized MuleContext start() throws Exception {
		if (mule == null) {
			// The stub is started before Mule, so it is listening on the port preUrl points to
			// when the gateway calls the platform.
			meituan = new MeituanOpenPlatformStub(XHConstants.SIGNKEY, XHConstants.DEVELOPERID)
					.start(new java.net.URL(RequestDomain.preUrl.getValue()).getPort());
			mule = new DefaultMuleContextFactory().createMuleContext(new SpringXmlConfigurationBuilder("mule-config.xml"));
			mule.start();
		}
		return mule;
	}

	public static MeituanOpenPlatformStub meituan() {
		return meituan;
	}

	public static <T> T bean(Class<T> type) throws Exception {
		// Calls start() first, so a bean lookup also boots the gateway if no test has done so yet.
		return start().getRegistry().lookupObject(type);
	}

	/** a new seller of the given id, saved through SellerService */
	public static WpSeller seller(String id) throws Exception {
		WpSeller seller = new WpSeller();
		seller.setId(id);
		seller.setEname("店" + id);
		seller.setPayToken("pt" + id);
		bean(SellerService.class).saveSeller(seller);
		return seller;
	}

	public static JSONObject get(String path, Map<String, ?> query) throws Exception {
		StringBuilder q = new StringBuilder();
		for (Map.Entry<String, ?> e : query.entrySet()) {
			// The first parameter gets "?" and later ones "&"; values pass through String.valueOf
			// and UTF-8 URL encoding, while keys are not encoded. E.g. {sellerId=S1, timeStamp=5}
			// gives ?sellerId=S1&timeStamp=5, in the map's iteration order.
			q.append(q.length() == 0 ? "?" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
		}
		return JSON.parseObject(read((HttpURLConnection) new URL(URL + path + q).openConnection()));
	}

	public static JSONObject postJson(String path, Object body) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(URL + path).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
		OutputStream out = conn.getOutputStream();
		out.write(JSON.toJSONString(body).getBytes("UTF-8"));
		out.close();
		return JSON.parseObject(read(conn));
	}

	private static String read(HttpURLConnection conn) throws Exception {
		// For status 400 and above the body comes from the error stream, so tests can check
		// retcode on a refused call instead of catching an IOException.
		InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) != -1;) {
			bos.write(buf, 0, n);
		}
		// The body is decoded as UTF-8 whatever charset the server declares.
		return new String(bos.toByteArray(), "UTF-8");
	}
}
