/*
 * Exercises the Spring-style services behind the seller's Meituan admin pages by fetching them as
 * beans from the running gateway and checking both their return values and what reached the
 * Meituan platform object. A shared class-level setup starts the gateway once and keeps its
 * Meituan platform object, which records each request it receives and can push orders back to the
 * gateway. Helper methods create a uniquely named seller, commodity or order, so tests never share
 * rows and can run in any order. Dish tests follow a fixed sequence of upload, read-back, edit and
 * delete, re-reading the mapped list after each change.
 */
package com.pelronex.subsystem.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.stub.meituan.MeituanOpenPlatformStub;
import com.pelronex.subsystem.common.dao.WaimaiActivityExtraDao;
import com.pelronex.subsystem.common.vo.CommodityVo;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderDetailEntity;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderEntity;
import com.pelronex.subsystem.meituan.model.WpWaimaiActivityExtraEntity;
import com.pelronex.subsystem.meituan.model.WpWaimaiBoxPrice;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpSeller;
import com.xh.app.process.Gateway;

/**
 * The services behind the seller's Meituan admin pages (dishes, categories, box price, store, order views), as beans
 * of the running gateway against the Meituan stand-in.
 */
public class MeituanSdkServicesTest {

	/**
	 * Set once in start() and shared by every test; holds the received requests and is used to
	 * bind stores and push orders.
	 */
	private static MeituanOpenPlatformStub meituan;

	@BeforeClass
	public static void start() throws Exception {
		// The gateway must run before any bean is looked up or any platform call is made.
		Gateway.start();
		meituan = Gateway.meituan();
	}

	/**
	 * Returns a fresh seller id, made unique by System.nanoTime(), whose store is bound on the
	 * Meituan side at the gateway's URL. Without the bind, platform calls are refused, as the
	 * unbound-store test shows.
	 */
	static String boundSeller() throws Exception {
		String sellerId = "S" + System.nanoTime();
		Gateway.seller(sellerId);
		meituan.bindStore(Gateway.URL, sellerId);
		return sellerId;
	}

	/**
	 * Saves a commodity through CommodityService and returns the id it was given on save. Tests
	 * use that id as a dish code and build sku codes from it.
	 */
	static String commodity(String sellerId, String name, double price) throws Exception {
		WpCommodityInfoEntity c = new WpCommodityInfoEntity();
		c.setSellerId(sellerId);
		c.setName(name);
		c.setPrice(price);
		Gateway.bean(CommodityService.class).saveCommodity(c);
		return c.getId();
	}

	/**
	 * Creates an order with no detail or extra rows. Its ctime is now, so date filters set to
	 * today find it. A null total is allowed and is used by the tests that only list orders.
	 */
	static String order(String sellerId, Double total) throws Exception {
		WpSellerWaimaiOrderEntity order = new WpSellerWaimaiOrderEntity();
		order.setOrderId(String.valueOf(System.nanoTime()));
		order.setSellerId(sellerId);
		order.setCtime(new Date());
		order.setTotal(total);
		// The two empty lists give the order no detail rows and no extra rows.
		Gateway.bean(SellerMeituanOrderService.class).createOrder(order, new ArrayList<>(), new ArrayList<>());
		return order.getOrderId();
	}

	/**
	 * Reads the seller's locally mapped Meituan dishes with a fresh, default PagedList and no
	 * further filters.
	 */
	static List<CommodityVo> mapped(String sellerId) throws Exception {
		PagedList page = Gateway.bean(CommodityMappingService.class).loadMeituanBySellerId(new PagedList(), sellerId, null, null);
		return page.getList();
	}

	/**
	 * Linear search by sku code. A missing sku fails the test with an AssertionError instead of
	 * returning a default price, so a dropped mapping shows up clearly.
	 */
	static float price(List<CommodityVo> vos, String skuCode) {
		for (CommodityVo vo : vos) {
			if (skuCode.equals(vo.geteDishSkuCode())) {
				return vo.getPrice();
			}
		}
		throw new AssertionError("no sku " + skuCode);
	}

	@Test
	public void dishesUploadReadBackPriceChangeAndDelete() throws Exception {
		String sellerId = boundSeller();
		String noodle = commodity(sellerId, "面", 12), rice = commodity(sellerId, "饭", 10);
		// The seller's box price of 1.5 is saved before the upload, so the upload can carry it to
		// the platform.
		WpWaimaiBoxPrice box = new WpWaimaiBoxPrice();
		box.setSellerId(sellerId);
		box.setBoxPrice(new BigDecimal("1.5"));
		Gateway.bean(MeituanBoxPriceService.class).saveBoxPrice(box);
		CommodityMappingService service = Gateway.bean(CommodityMappingService.class);

		// The five arrays are parallel by index. Noodle gets two skus, suffixed -大 and -小, priced
		// 15 and 12; rice has one sku priced 10. A code of 0 means success.
		assertEquals(0, service.batchUpload(sellerId, new String[] { noodle + "-大", noodle + "-小", rice }, new String[] { "1", "1", "2" },
				new String[] { "1", "1", "1" }, new String[] { "15", "12", "10" }).getCode());
		// The last recorded request is the upload's. Its dishes parameter is a JSON array whose
		// first dish must carry the saved box price.
		Map<String, String> sent = meituan.received.get(meituan.received.size() - 1);
		assertEquals(1.5, JSON.parseArray(sent.get("dishes")).getJSONObject(0).getDoubleValue("boxPrice"), 0.001);

		// Called before each read-back so that the mapped list reflects the latest uploads and
		// edits.
		service.queryBaseListByEPoiId(sellerId);
		List<CommodityVo> vos = mapped(sellerId);
		// Three mapped entries: two noodle skus plus one rice sku.
		assertEquals(3, vos.size());
		assertEquals(15f, price(vos, noodle + "-大"), 0.001);
		assertEquals(10f, price(vos, rice), 0.001);

		// The arrays give dish ids, sku codes and new prices by index: the large noodle goes to 16
		// and rice to 11. Deleting the small sku then leaves two mapped entries.
		assertEquals(0, service.savePrice(sellerId, new String[] { noodle, rice }, new String[] { noodle + "-大", rice }, new String[] { "16", "11" }));
		assertEquals(0, service.deleteDishesSku(sellerId, noodle, noodle + "-小"));
		service.queryBaseListByEPoiId(sellerId);
		vos = mapped(sellerId);
		assertEquals(2, vos.size());
		assertEquals(16f, price(vos, noodle + "-大"), 0.001);
		assertEquals(11f, price(vos, rice), 0.001);

		// A second delete of the same dish returns 1, and so does a price change on it, so
		// failures show as a non-zero code instead of an exception.
		assertEquals(0, service.deleteDishes(sellerId, rice));
		assertEquals(1, service.deleteDishes(sellerId, rice));
		assertEquals(1, service.savePrice(sellerId, new String[] { rice }, new String[] { rice }, new String[] { "9" }));
	}

	@Test
	public void dishMappingIsCheckedByThePlatform() throws Exception {
		String sellerId = boundSeller(), noodle = commodity(sellerId, "面", 12);
		CommodityMappingService service = Gateway.bean(CommodityMappingService.class);
		// The dish must exist on the platform before it can be mapped.
		service.batchUpload(sellerId, new String[] { noodle }, new String[] { "1" }, new String[] { "1" }, new String[] { "12" });
		// The platform accepts the mapping with values 1 and 100. With 99 and 9900 it rejects it,
		// and its error text is passed through as the result's message.
		assertEquals(0, service.saveMapping(sellerId, new String[] { noodle }, new String[] { noodle }, new String[] { "1" }, new String[] { "100" }).getCode());
		assertEquals("菜品不存在", service.saveMapping(sellerId, new String[] { noodle }, new String[] { noodle }, new String[] { "99" }, new String[] { "9900" }).getMsg());
	}

	@Test
	public void storeOpensAndClosesAndAnUnboundStoreIsRefused() throws Exception {
		String sellerId = boundSeller();
		CommodityMappingService service = Gateway.bean(CommodityMappingService.class);
		// queryPoiInfo reflects the open or closed state just set: "0" after close and "1" after
		// open.
		assertEquals(0, service.close(sellerId).getCode());
		assertEquals("0", service.queryPoiInfo(sellerId));
		assertEquals(0, service.open(sellerId).getCode());
		assertEquals("1", service.queryPoiInfo(sellerId));

		// This seller exists in the gateway but was never bound on the Meituan side. Its open call
		// is refused with the platform's token message, and queryPoiInfo yields an empty string
		// instead of failing.
		String unbound = "S" + System.nanoTime();
		Gateway.seller(unbound);
		assertEquals("appAuthToken无效", service.open(unbound).getMsg());
		assertEquals("", service.queryPoiInfo(unbound));
	}

	@Test
	public void categoriesAreAddedRenamedListedAndDeleted() throws Exception {
		String sellerId = boundSeller();
		MeituanDishCategoryService service = Gateway.bean(MeituanDishCategoryService.class);
		// The null last argument creates a new category. In the next call, the fourth argument
		// names the existing category "主食", which is renamed to "面食" with sequence 2, so the list
		// still holds one entry.
		assertTrue(service.saveCategory(sellerId, "主食", 1, null));
		assertEquals(true, service.saveCategoryForVbooki2(sellerId, "面食", 2, "主食").get("state"));
		List list = service.queryCatList(new PagedList(), sellerId).getList();
		assertEquals(1, list.size());
		assertEquals("面食", ((Map) list.get(0)).get("name"));
		assertEquals(2, ((Number) ((Map) list.get(0)).get("sequence")).intValue());

		// The old name no longer exists, so its delete returns false. Deleting the current name
		// returns true and empties the list.
		assertFalse(service.delectDishCat(sellerId, "主食"));
		assertTrue(service.delectDishCat(sellerId, "面食"));
		assertEquals(0, service.queryCatList(new PagedList(), sellerId).getList().size());
	}

	@Test
	public void waimaiOrderViewsReadTheOrdersMeituanPushed() throws Exception {
		String sellerId = boundSeller();
		String orderId = String.valueOf(System.nanoTime());
		// The pushed order body is JSON in which detail, extras and poiReceiveDetail are
		// themselves JSON strings, hence the double escaping. The ctime is in seconds.
		meituan.pushOrder(Gateway.URL, sellerId, "{\"orderId\":" + orderId + ",\"ctime\":" + (System.currentTimeMillis() / 1000)
				+ ",\"status\":2,\"total\":40,\"recipientPhone\":\"138\","
				+ "\"detail\":\"[{\\\"food_name\\\":\\\"面\\\",\\\"sku_id\\\":\\\"C1-S2\\\",\\\"quantity\\\":2,\\\"price\\\":15,\\\"box_num\\\":2,\\\"box_price\\\":1.5},"
				+ "{\\\"food_name\\\":\\\"饭\\\",\\\"sku_id\\\":\\\"C2\\\",\\\"quantity\\\":1,\\\"price\\\":10,\\\"box_num\\\":1,\\\"box_price\\\":1}]\","
				+ "\"extras\":\"[{\\\"act_detail_id\\\":7,\\\"reduce_fee\\\":3,\\\"remark\\\":\\\"满减\\\"}]\","
				+ "\"poiReceiveDetail\":\"{\\\"onlinePayment\\\":4000,\\\"wmPoiReceiveCent\\\":3500}\"}");
		SellerWaimaiOrderService orders = Gateway.bean(SellerWaimaiOrderService.class);
		assertEquals(sellerId, orders.getSellerMeituanOrderById(orderId).getSellerId());
		// Box price sums box_num times box_price over the detail rows: 2 × 1.5 + 1 × 1 = 4.0.
		assertEquals(4.0, ((Number) orders.getWaimaiBoxPrice(orderId).get(0)).doubleValue(), 0.001);
		// Searching with the order id minus its first three characters still finds the order, so
		// the id filter matches on part of the id. An unrelated text finds nothing.
		assertEquals(1, orders.loadAllSellerMeituanOrderByCond(new PagedList(), sellerId, orderId.substring(3), null, null).getRowCount());
		assertEquals(0, orders.loadAllSellerMeituanOrderByCond(new PagedList(), sellerId, "nothing", null, null).getRowCount());
		assertEquals(1, orders.loadAllSellerMeituanOrderListNoPush(sellerId).size());

		List details = Gateway.bean(SellerWaimaiOrderDetailService.class).loadAllSellerMeituanOrderDetail(new PagedList(), orderId).getList();
		// One detail row per dish in the pushed detail array, and one extra row from the single
		// extras entry.
		assertEquals(2, details.size());
		WpSellerWaimaiOrderDetailEntity first = (WpSellerWaimaiOrderDetailEntity) details.get(0);
		assertEquals(first.getFoodName(), Gateway.bean(SellerWaimaiOrderDetailService.class).getSellerWaimaiOrderDetailById(first.getId()).getFoodName());
		assertEquals(1, Gateway.bean(SellerWaimaiOrderExtraDetailService.class).loadAllSellerMeituanOrderExtraDetail(new PagedList(), orderId).getRowCount());
	}

	@Test
	public void activityExtrasArePagedPerOrder() throws Exception {
		String orderId = String.valueOf(System.nanoTime());
		// Two extras share orderId and one uses orderId + "9". The count of 2 shows that the
		// lookup matches the order id exactly, not as a prefix.
		for (String order : new String[] { orderId, orderId, orderId + "9" }) {
			WpWaimaiActivityExtraEntity extra = new WpWaimaiActivityExtraEntity();
			extra.setOrderId(order);
			extra.setReduceFee(2.0);
			Gateway.bean(WaimaiActivityExtraDao.class).saveEntity(extra);
		}
		PagedList page = new PagedList();
		// With a limit of 1, the row count still reports both matches while the page holds only
		// one.
		page.setLimit(1);
		page = Gateway.bean(WaimaiActivityExtraService.class).loadAllMeituanActivityExtra(page, orderId);
		assertEquals(2, page.getRowCount());
		assertEquals(1, page.getList().size());
	}

	@Test
	public void orderViewsFilterByTheDayOfCreation() throws Exception {
		// A seller id that is never bound on Meituan is enough here: orders are created locally,
		// not pushed.
		String sellerId = "c2w" + System.nanoTime();
		String orderId = order(sellerId, null);
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

		// Today's date as both start and end bounds must include an order created now, in both
		// services that list orders.
		assertEquals(1, Gateway.bean(SellerMeituanOrderService.class).loadAllSellerMeituanOrderByCond(new PagedList(), sellerId, null, today, today).getRowCount());
		SellerWaimaiOrderService orders = Gateway.bean(SellerWaimaiOrderService.class);
		assertEquals(1, orders.loadAllSellerMeituanOrderByCond(new PagedList(), sellerId, null, today, today).getRowCount());
		PagedList all = orders.loadAllSellerWaimaiOderByCond(new PagedList(), orderId, today, today, null, null);
		assertEquals(orderId, ((WpSellerWaimaiOrderEntity) all.getList().get(0)).getOrderId());
	}

	@Test
	public void takeawayTotalsCountTheOrdersOfTheEndDay() throws Exception {
		String sellerId = "c2t" + System.nanoTime();
		String orderId = order(sellerId, 30d);
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

		SellerWaimaiOrderService orders = Gateway.bean(SellerWaimaiOrderService.class);
		// Index 2 of the returned totals holds the summed order total: the single order of 30.
		assertEquals(30d, ((Number) orders.countMeituanTotal(sellerId, today, today)[2]).doubleValue(), 1e-9);
		assertEquals(30d, ((Number) orders.countWaimaiTotal(today, today, orderId, null, null)[2]).doubleValue(), 1e-9);
	}

	@Test
	public void headOfficeTakeawayViewsWithOnlyAUserNameOrOnlyAStartDate() throws Exception {
		// The seller needs a user name, saved before the order is created, so that head-office
		// totals can filter by it.
		WpSeller seller = Gateway.seller("c2u" + System.nanoTime());
		seller.setUserName("u" + seller.getId());
		Gateway.bean(SellerService.class).saveSeller(seller);
		String orderId = order(seller.getId(), 30d);
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

		SellerWaimaiOrderService orders = Gateway.bean(SellerWaimaiOrderService.class);
		// Each call passes only some of its filters (a user name, an order id with a start date,
		// or a seller id with a start date) and leaves the rest null. One order is still found.
		assertEquals(30d, ((Number) orders.countWaimaiTotal(today, today, null, seller.getUserName(), null)[2]).doubleValue(), 1e-9);
		assertEquals(1, orders.loadMeituanWaimaiByCond(orderId, today, null, null, null).size());
		assertEquals(1, orders.loadSellerMeituanWaimaiByCond(seller.getId(), null, today, null).size());
	}

	@Test
	public void headOfficeTakeawayListWithoutDatesListsTheMatchingOrders() throws Exception {
		String orderId = order("c2b" + System.nanoTime(), null);
		// Empty strings for both dates act as no date filter; the order is still matched by its
		// id.
		PagedList all = Gateway.bean(SellerWaimaiOrderService.class).loadAllSellerWaimaiOderByCond(new PagedList(), orderId, "", "", null, null);
		assertEquals(1, all.getRowCount());
	}
}
