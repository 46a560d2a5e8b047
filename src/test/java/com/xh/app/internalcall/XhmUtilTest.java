/*
 * Exercises XhmUtil's SMS and pay-service calls against one XhmServiceStub on the HTTPS message
 * port. Setup replaces the commons-httpclient global https Protocol with one whose sockets come
 * from the stub's SSL context, and teardown registers the saved Protocol again. Each test switches
 * xhm.message.sendflag through sendflag, which writes into MuleConfigBundle's static properties.
 * It resets the flag to false in finally, so later calls see it off again.
 */
package com.xh.app.internalcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.SSLSocketFactory;

import org.apache.commons.httpclient.params.HttpConnectionParams;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.httpclient.protocol.SecureProtocolSocketFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.pelronex.stub.xhm.XhmServiceStub;
import com.pelronex.util.MuleConfigBundle;
import com.pelronex.util.XHConstants;
import com.pelronex.util.XhmUtil;

/**
 * SMS and pay-service notices, sent only while xhm.message.sendflag is true.
 */
public class XhmUtilTest {

	static XhmServiceStub xhm;
	/**
	 * The https Protocol registered before setup, kept so stop() can register it again.
	 */
	static Protocol https;

	@BeforeClass
	public static void start() throws Exception {
		xhm = new XhmServiceStub().start(Integer.parseInt(XHConstants.XH_HTTPS_MESSAGE_PORT));
		// the SMS service is https with the stand-in's own certificate: trusted for this test only
		final SSLSocketFactory tls = XhmServiceStub.clientContext().getSocketFactory();
		https = Protocol.getProtocol("https");
		// The registration is global, so every https connection made through commons-httpclient in
		// this JVM uses the stub's socket factory until stop() runs; 443 is the default port.
		Protocol.registerProtocol("https", new Protocol("https", new SecureProtocolSocketFactory() {
			public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
				return tls.createSocket(host, port, localAddress, localPort);
			}
			public Socket createSocket(String host, int port, InetAddress localAddress, int localPort, HttpConnectionParams params) throws IOException {
				// The connection params are ignored; the socket is made exactly as by the overload
				// without them.
				return tls.createSocket(host, port, localAddress, localPort);
			}
			public Socket createSocket(String host, int port) throws IOException {
				return tls.createSocket(host, port);
			}
			public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
				return tls.createSocket(socket, host, port, autoClose);
			}
		}, 443));
	}

	@AfterClass
	public static void stop() throws Exception {
		// Guarded so stop() does not register null if start() failed before the field was
		// assigned.
		if (https != null) {
			Protocol.registerProtocol("https", https);
		}
		xhm.stop();
	}

	/** xhm.message.sendflag as XhmUtil reads it at each call, set for the given run only */
	static void sendflag(String value) throws Exception {
		// Constructing the bundle and reading one key loads config.properties into the static
		// properties first, so the reflective write below changes the loaded values.
		new MuleConfigBundle(new MuleConfigBundle().getWebInfPath() + "classes/config.properties").getString("xhm.message.sendflag");
		// setAccessible lifts the access check; get(null) then reads the field as a static one.
		Field f = MuleConfigBundle.class.getDeclaredField("properties");
		f.setAccessible(true);
		((Properties) f.get(null)).setProperty("xhm.message.sendflag", value);
	}

	@Test
	public void anSmsIsSentOnlyWhileTheFlagIsOnAndOnlyToAMobileNumber() throws Exception {
		// A 139 prefix plus the last 8 digits of nanoTime, zero-padded, gives an 11-digit number;
		// e.g. nanoTime 1234567 gives 13901234567.
		String mobile = "139" + String.format("%08d", System.nanoTime() % 100000000);
		assertFalse(XhmUtil.sendMessage(mobile, "验证码 1234")); // config: false
		assertEquals(0, xhm.sms.size());
		try {
			sendflag("true");
			assertTrue(XhmUtil.sendMessage(mobile, "验证码 1234"));
			// A five-digit number is refused even with the flag on, so the stub's SMS count stays
			// at one.
			assertFalse(XhmUtil.sendMessage("12345", "验证码 1234"));
		} finally {
			sendflag("false");
		}
		// Only the call made with the flag on and a valid number reached the stub.
		assertEquals(1, xhm.sms.size());
		assertEquals(mobile, xhm.sms.get(0).get("mobile"));
		assertEquals("验证码 1234", xhm.sms.get(0).get("content"));
	}

	@Test
	public void payServiceNoticesCarryTheSellerAndPayIds() throws Exception {
		String id = "sx" + System.nanoTime();
		Map<?, ?> regist, base, account;
		try {
			sendflag("true");
			regist = XhmUtil.registSXF(id);
			base = XhmUtil.modifyBaseInfo("p" + id);
			account = XhmUtil.modifyAccountInfo("p" + id);
		} finally {
			sendflag("false");
		}
		assertEquals("0000", regist.get("retcode"));
		assertEquals("0000", base.get("retcode"));
		assertEquals("0000", account.get("retcode"));
		assertTrue(xhm.registered.contains(id));
		// modifyAccountInfo was the last notice sent, so the newest entry carries its path and pay
		// id.
		assertEquals("modifyAccount", xhm.payNotices.get(xhm.payNotices.size() - 1).get("path"));
		assertEquals("p" + id, xhm.payNotices.get(xhm.payNotices.size() - 1).get("sellerPayId"));
	}
}
