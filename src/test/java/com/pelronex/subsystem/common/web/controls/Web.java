package com.pelronex.subsystem.common.web.controls;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * The web application for tests: an embedded Jetty serving src/main/webapp (web.xml: service context + DispatcherServlet)
 * on a free loopback port, the test classpath as its parent class loader; started once per test JVM.
 * A Browser keeps its own HTTP session (JSESSIONID) and signs in through the stand-in /stub/login.
 */
public class Web {

	private static Server server;
	private static WebAppContext webapp;
	private static String url;

	public static synchronized String start() throws Exception {
		// Started once per JVM. The method is synchronized, so concurrent callers never start two
		// servers.
		if (server == null) {
			Server s = new Server();
			ServerConnector http = new ServerConnector(s);
			http.setHost("127.0.0.1");
			// Port 0 lets the OS pick a free port, which is read back after start with
			// getLocalPort().
			http.setPort(0);
			s.addConnector(http);
			WebAppContext app = new WebAppContext("src/main/webapp", "/");
			// Classes come from the test classpath first, so the web application and the tests
			// share the same classes and their static state.
			app.setParentLoaderPriority(true);
			// A failure while starting the web application makes s.start() throw instead of
			// leaving a context that answers 503.
			app.setThrowUnavailableOnStartupException(true);
			s.setHandler(app);
			s.start();
			// The fields are set only after a successful start, so after a failure server stays
			// null and the next call tries again.
			server = s;
			webapp = app;
			url = "http://127.0.0.1:" + http.getLocalPort();
		}
		return url;
	}

	/** a bean of the web application's service context (applicationContext.xml) */
	public static <T> T bean(Class<T> type) throws Exception {
		start();
		// This throws if web.xml created no root application context.
		return WebApplicationContextUtils.getRequiredWebApplicationContext(webapp.getServletContext()).getBean(type);
	}

	/** a response: status and body */
	public static class Page {
		public final int status;
		public final String contentType;
		public final String body;

		Page(int status, String contentType, String body) {
			this.status = status;
			this.contentType = contentType;
			this.body = body;
		}
	}

	/** one browser: keeps the session cookie between calls */
	public static class Browser {
		private String cookie;

		/** signs in through the stand-in: /stub/login?loginName=X plus the given key=value pairs */
		public Browser signIn(String loginName, String... more) throws Exception {
			// loginName is put first, followed by the caller's pairs.
			String[] kv = new String[more.length + 2];
			kv[0] = "loginName";
			kv[1] = loginName;
			System.arraycopy(more, 0, kv, 2, more.length);
			Page p = post("/stub/login", kv);
			if (p.status != 200) {
				throw new IllegalStateException(p.body);
			}
			return this;
		}

		/** POSTs form fields key1, value1, key2, value2 … to path */
		public Page post(String path, String... kv) throws Exception {
			StringBuilder form = new StringBuilder();
			// A trailing key without a value is dropped. Keys go in unencoded, and values are
			// URL-encoded as UTF-8.
			for (int i = 0; i + 1 < kv.length; i += 2) {
				form.append(form.length() == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(start() + path).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			if (cookie != null) {
				conn.setRequestProperty("Cookie", cookie);
			}
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			int status = conn.getResponseCode();
			String setCookie = conn.getHeaderField("Set-Cookie");
			// Only a session cookie is kept, cut at its first ';': "JSESSIONID=ab;Path=/" becomes
			// "JSESSIONID=ab".
			if (setCookie != null && setCookie.startsWith("JSESSIONID=")) {
				cookie = setCookie.substring(0, setCookie.indexOf(';') < 0 ? setCookie.length() : setCookie.indexOf(';'));
			}
			// For 4xx and 5xx the error stream carries the body, and it can be null, which gives
			// an empty body.
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) != -1;) {
					bos.write(buf, 0, n);
				}
			}
			// The body is always decoded as UTF-8, whatever charset the content type names.
			return new Page(status, conn.getContentType(), new String(bos.toByteArray(), "UTF-8"));
		}
	}
}
