// Shared plumbing of the stand-ins in this folder (settings, request bodies, form fields); not a stand-in itself.
package com.pelronex.stub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class StandIns {

	/** config.properties of the classpath, the settings the stand-ins share with the program */
	public static Properties settings() throws IOException {
		Properties p = new Properties();
		InputStream in = StandIns.class.getClassLoader().getResourceAsStream("config.properties");
		try {
			p.load(new InputStreamReader(in, "UTF-8"));
		} finally {
			in.close();
		}
		return p;
	}

	public static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) != -1;) {
			bos.write(buf, 0, n);
		}
		return bos.toByteArray();
	}

	/** fields of a query string or form body (k=v&...), decoded in the given charset */
	public static Map<String, String> parseForm(String raw, String charset) throws IOException {
		Map<String, String> m = new HashMap<String, String>();
		if (raw == null || raw.length() == 0) {
			return m;
		}
		for (String pair : raw.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				m.put(URLDecoder.decode(pair.substring(0, i), charset), URLDecoder.decode(pair.substring(i + 1), charset));
			}
		}
		return m;
	}
}
