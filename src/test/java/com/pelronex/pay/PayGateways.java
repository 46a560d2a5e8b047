/*
 * Starts each payment gateway stub lazily on its first request, then hands the same instance to
 * every later caller in the JVM. Each start reads the gateway's URL from the shared settings and
 * listens on that URL's port. All accessors are synchronized on the class, so concurrent tests
 * cannot start a gateway twice.
 */
package com.pelronex.pay;

import java.net.URL;
import java.util.Properties;

import com.pelronex.stub.StandIns;
import com.pelronex.stub.alipay.AlipayGatewayStub;
import com.pelronex.stub.sxf.SxfGatewayStub;
import com.pelronex.stub.wxpay.WxPayGatewayStub;

/**
 * The payment gateway stand-ins for tests, each started once per test JVM on the port of its setting in config.properties.
 */
public class PayGateways {

	private static Properties settings;
	private static AlipayGatewayStub alipay;
	private static WxPayGatewayStub wxpay;
	private static SxfGatewayStub sxf;

	public static synchronized Properties settings() throws Exception {
		if (settings == null) {
			settings = StandIns.settings();
		}
		return settings;
	}

	public static synchronized AlipayGatewayStub alipay() throws Exception {
		if (alipay == null) {
			alipay = AlipayGatewayStub.fromSettings(settings()).start(port("alipay.gateway.url"));
		}
		return alipay;
	}

	public static synchronized WxPayGatewayStub wxpay() throws Exception {
		if (wxpay == null) {
			wxpay = WxPayGatewayStub.fromSettings(settings()).start(port("wxpay.api.url"));
		}
		return wxpay;
	}

	public static synchronized SxfGatewayStub sxf() throws Exception {
		if (sxf == null) {
			sxf = SxfGatewayStub.fromSettings(settings()).start(port("sxf.api.url"));
		}
		return sxf;
	}

	/**
	 * Takes the port from the configured URL. URL.getPort returns -1 when the URL names no port,
	 * and a missing key makes new URL throw.
	 */
	private static int port(String key) throws Exception {
		return new URL(settings().getProperty(key)).getPort();
	}
}
