/*
 * Starts an XHM service stub on the pay port and sends a form POST through
 * InternalcallClient.transformer and callTrans. It checks that the JSON reply comes back and that
 * the stub recorded the seller id, and that a path the stub doesn't serve yields null.
 */
package com.xh.app.internalcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

import com.pelronex.stub.xhm.XhmServiceStub;
import com.pelronex.util.XHConstants;

/**
 * An internal call: a form POST to the pay service whose JSON answer is handed back.
 */
public class InternalcallClientTest {

	@Test
	public void theAnswerOfTheServiceIsReturnedAndAFailedCallGivesNull() throws Exception {
		XhmServiceStub pay = new XhmServiceStub().start(Integer.parseInt(XHConstants.XH_HTTP_PAT_PORT));
		try {
			String id = "ic" + System.nanoTime();
			Map<String, String> params = new HashMap<String, String>();
			params.put("sellerId", id);

			JSONObject answer = InternalcallClient.callTrans(InternalcallClient.transformer(XHConstants.PAY_PATH + "/config/regist", params));

			assertEquals("0000", answer.getString("retcode"));
			assertEquals(id, pay.registered.get(0));
			// An unserved path under PAY_PATH must make callTrans return null rather than throw.
			assertNull(InternalcallClient.callTrans(InternalcallClient.transformer(XHConstants.PAY_PATH + "/config/none", params)));
		} finally {
			// Stopped in finally so the pay port is released even when an assertion fails.
			pay.stop();
		}
	}
}
