import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.pelronex.pay.wx.util.MonitorUtils;
import com.pelronex.pay.wx.util.WxPayUtil;
import com.soltetia.MD5SignUtil;

/**
 * The small main() programs, run as written.
 */
public class MainsTest {

	/** runs the main, returns what it printed to stdout and stderr */
	private static String[] run(Class<?> main) throws Exception {
		// System.out and System.err are JVM-wide. They are restored in finally so that a main that
		// throws does not leave later tests writing into these buffers.
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream o = new ByteArrayOutputStream(), e = new ByteArrayOutputStream();
		System.setOut(new PrintStream(o, true, "UTF-8"));
		System.setErr(new PrintStream(e, true, "UTF-8"));
		try {
			// The cast passes the empty array as the single String[] argument. Without it, varargs
			// would spread it to zero arguments and invoke would throw IllegalArgumentException.
			main.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		// Only stdout is trimmed, and stderr is returned as printed.
		return new String[] { o.toString("UTF-8").trim(), e.toString("UTF-8") };
	}

	@org.junit.Test
	public void mainsRunAsWritten() throws Exception {
		// the sample notify was signed by Alipay's own key in 2017; zfbinfo.properties holds the stand-in's public key
		assertEquals("false", run(Test.class)[0]);
		assertTrue(run(MD5SignUtil.class)[1].contains("com.soltetia.SDKRuntimeException"));
		// Dropping \r makes the comparison pass under either platform line ending.
		assertEquals("今12\n今12\n=====" + "{}", run(WxPayUtil.class)[0].replace("\r", ""));
		// The counter is static, so the test checks the increase (4) rather than an absolute value
		// that earlier runs would shift.
		int before = MonitorUtils.getCurrentLink();
		assertEquals("", run(MonitorUtils.class)[0]);
		assertEquals(before + 4, MonitorUtils.getCurrentLink().intValue());
	}
}
