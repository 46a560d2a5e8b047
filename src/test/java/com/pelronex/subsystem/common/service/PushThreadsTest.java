/*
 * Starts a stub push server once for the class on the port of the push URL. The test then runs the
 * call-waiter and sell-info push threads on the calling thread and checks the requests the stub
 * recorded for a unique place id, in the order they arrived.
 */
package com.pelronex.subsystem.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.net.URL;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.pelronex.subsystem.common.util.SysConstants;
import com.pelronex.subsystem.common.util.PushPlaceIdCallWaiterThread;
import com.pelronex.subsystem.common.util.PushSellInfoThread;
import com.pelronex.subsystem.common.util.DwrPushUtil;
import com.pelronex.stub.push.PushWebStub;

/**
 * Call-waiter and order pushes, posted by DwrPushUtil to the seller web and the push server.
 */
public class PushThreadsTest {

	/**
	 * Shared by every test, started once, and queried by place id so other pushes don't mix in.
	 */
	static PushWebStub push;

	@BeforeClass
	public static void startPushServer() throws Exception {
		push = new PushWebStub().start(new URL(SysConstants.PUSH_WEB_URL).getPort());
	}

	@Test
	public void aCallWaiterReachesTheSellerWebAndThePushServerAndAnOrderTheGivenUrl() throws Exception {
		String place = "P" + System.nanoTime();
		// run() rather than start(), so every request has finished before the assertions.
		new PushPlaceIdCallWaiterThread(place, "u1", "pw1", "2", "s" + place).run();
		new PushSellInfoThread(SysConstants.PUSH_WEB_URL + "push/pushSellInfo", "s" + place, place, "u1", "pw1").run();

		List<Map<String, String>> got = push.forPlace(place);
		// Three requests in order: the call-waiter thread posts to the seller web and then the
		// push server, and the sell-info thread posts once.
		assertEquals(3, got.size());
		// Expected paths join the base URL's path with the endpoint, so a context path in the
		// configured URL is kept.
		assertEquals(new URL(SysConstants.SELLER_WEB_URL).getPath() + "syndata/callWaiter", got.get(0).get("path"));
		assertEquals(new URL(SysConstants.PUSH_WEB_URL).getPath() + "push/callWaiter", got.get(1).get("path"));
		assertEquals("2", got.get(1).get("callType"));
		assertEquals("s" + place, got.get(1).get("sellId"));
		assertEquals(new URL(SysConstants.PUSH_WEB_URL).getPath() + "push/pushSellInfo", got.get(2).get("path"));
		// a push the server refuses is reported as not sent
		assertFalse(DwrPushUtil.pushSellInfoById(SysConstants.PUSH_WEB_URL + "push/pushSellInfo", "s" + place, null, "u1", "pw1"));
	}
}
