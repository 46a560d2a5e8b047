package com.pelronex.subsystem.mongodb.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mongodb.MongoClient;
import com.mongodb.MongoCredential;
import com.mongodb.MongoSecurityException;
import com.mongodb.ServerAddress;
import com.pelronex.stub.mongo.MongoStandIn;
import com.pelronex.subsystem.mongodb.model.WpSellerWaimaiOrderDetailEntity;
import com.pelronex.subsystem.mongodb.model.WpSellerWaimaiOrderEntity;
import com.pelronex.subsystem.mongodb.model.WpSellerWaimaiOrderExtraEntity;
import com.pelronex.util.MongoTest;
import com.pelronex.util.XHConstants;

/**
 * The Mongo order store (MongodbFlyAccess, logged in as the configured user) and MongoTest's main().
 */
public class WaimaiOrderServiceTest {

	static MongoStandIn mongo;

	@BeforeClass
	public static void startMongo() throws Exception {
		// Started before any test because WaimaiOrderService and MongoTest both connect to
		// XH_MONGODB_PORT; the instance keeps the login lists the tests read.
		mongo = new MongoStandIn().start(XHConstants.XH_MONGODB_PORT);
	}

	static WpSellerWaimaiOrderDetailEntity detail(String orderId, String food) {
		WpSellerWaimaiOrderDetailEntity d = new WpSellerWaimaiOrderDetailEntity();
		d.setOrderId(orderId);
		d.setFoodName(food);
		return d;
	}

	@Test
	public void anOrderIsStoredPushedAndPrintedByMongoTest() throws Exception {
		// The nanoTime suffix makes the seller id unique, so the seller query below counts only
		// this order.
		String sellerId = "mg" + System.nanoTime();
		WpSellerWaimaiOrderEntity order = new WpSellerWaimaiOrderEntity();
		order.setOrderId("49683646555");
		order.setSellerId(sellerId);
		// "0" marks the order as not yet pushed; the query with "0" finds it by this flag, and
		// batchUpdateWaimaiOrder later sets it to "1".
		order.setIsPush("0");
		order.setCtime(new Date());
		WpSellerWaimaiOrderExtraEntity extra = new WpSellerWaimaiOrderExtraEntity();
		extra.setOrderId("49683646555");
		extra.setRemark("满30减5");
		WaimaiOrderService service = new WaimaiOrderService();

		service.createMeituanOrder(order, Arrays.asList(detail("49683646555", "米饭"), detail("49683646555", "奶茶")), Arrays.asList(extra));

		assertEquals(1, service.getSellerWaimaiOrderBySellerId(sellerId, "0").size());
		assertEquals(2, service.getNoPushOrderDetail(Arrays.asList("49683646555")).size());
		assertEquals("满30减5", service.getNoPushOrderExtra(Arrays.asList("49683646555")).get(0).getRemark());
		service.batchUpdateWaimaiOrder(Arrays.asList("49683646555"));
		assertEquals(0, service.getSellerWaimaiOrderBySellerId(sellerId, "0").size());
		assertEquals("1", service.getSellerWaimaiOrderByOrderId("49683646555").getIsPush());

		// MongoTest.main writes to System.out, so the stream is swapped for a UTF-8 buffer and put
		// back in finally, even if main throws.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			MongoTest.main(new String[0]);
		} finally {
			System.setOut(console);
		}
		String printed = out.toString("UTF-8");
		// The printed text is passed as the assertion message, so a failure shows what MongoTest
		// wrote.
		assertTrue(printed, printed.startsWith("1===========wpSellerWaimaiOrder:"));
		assertTrue(printed, printed.contains(sellerId));
		assertTrue(mongo.logins.contains(XHConstants.XH_MONGODB_DEFAULT_DBNAME + "." + XHConstants.XH_MONGODB_USER));
	}

	@Test
	public void aWrongPasswordIsRefused() {
		// A separate client with a SCRAM-SHA-1 credential and a 3-second server selection timeout,
		// so the count below fails within that time instead of waiting for the driver's default.
		MongoClient client = new MongoClient(new ServerAddress(XHConstants.XH_MONGODB_IP, XHConstants.XH_MONGODB_PORT),
				Collections.singletonList(MongoCredential.createScramSha1Credential(XHConstants.XH_MONGODB_USER,
						XHConstants.XH_MONGODB_DEFAULT_DBNAME, "wrong".toCharArray())),
				com.mongodb.MongoClientOptions.builder().serverSelectionTimeout(3000).build());
		try {
			client.getDatabase(XHConstants.XH_MONGODB_DEFAULT_DBNAME).getCollection("wp_seller_waimai_order").countDocuments();
			fail("logged in with a wrong password");
		} catch (MongoSecurityException | com.mongodb.MongoTimeoutException e) {
			assertTrue(mongo.refusedLogins.contains(XHConstants.XH_MONGODB_DEFAULT_DBNAME + "." + XHConstants.XH_MONGODB_USER));
		} finally {
			client.close();
		}
	}
}
