/*
 * Integration tests that drive POS sale sync, reversal, payment completion, hand-overs, sequences,
 * report status, places, printers, MPOS sync and upload logs through beans from Gateway.bean,
 * checking results by reading them back. Each test registers a new seller id from System.nanoTime
 * with Gateway.seller. No StoreSession is opened here except around the one call that needs it.
 * The commodity helper saves a commodity with fixed names and the given stock and cost price, and
 * sale builds a finished one-line sale of num pieces at 10. Calls that return a message are
 * expected to return null on success.
 */
package com.pelronex.subsystem.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.bus.model.WpDataUploadLog;
import com.pelronex.subsystem.common.vo.SellInfoVo;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpCommodityStockEntity;
import com.pelronex.subsystem.points.model.WpCommodityTypeEntity;
import com.pelronex.subsystem.points.model.WpHandoverEntity;
import com.pelronex.subsystem.points.model.WpOpenPlaceSetEntity;
import com.pelronex.subsystem.points.model.WpPackageTransEntity;
import com.pelronex.subsystem.points.model.WpReportStatusEntity;
import com.pelronex.subsystem.points.model.WpSellDetailEntity;
import com.pelronex.subsystem.points.model.WpSellInfoEntity;
import com.pelronex.subsystem.points.model.WpSellerKitchenPrinterEntity;
import com.pelronex.subsystem.points.model.WpSellerRestaurantLayoutEntity;
import com.pelronex.subsystem.points.model.WpServicePlaceEntity;
import com.pelronex.subsystem.points.model.WpServicePlaceTypeEntity;
import com.pelronex.util.XHConstants;
import com.xh.app.process.Gateway;

/** POS sales, hand-over, places and MPOS sync through the running gateway's Spring beans. */
public class PosSalesSyncServicesTest {

	private String sellerId;
	private SellInfoService sales;
	private CommodityService commodities;

	@Before
	public void seller() throws Exception {
		sellerId = "pos" + System.nanoTime();
		Gateway.seller(sellerId);
		sales = Gateway.bean(SellInfoService.class);
		commodities = Gateway.bean(CommodityService.class);
	}

	/**
	 * The fixed names "鱼" and "菜" are asserted as columns of the commodity report further down.
	 */
	private WpCommodityInfoEntity commodity(int stock, double costPrice) {
		WpCommodityTypeEntity type = new WpCommodityTypeEntity();
		type.setName("菜");
		type.setSellerId(sellerId);
		type.setIsInventory("1");
		commodities.saveCommodityType(type);
		WpCommodityInfoEntity c = new WpCommodityInfoEntity();
		c.setName("鱼");
		c.setSellerId(sellerId);
		c.setPrice(10d);
		c.setCostPrice(costPrice);
		c.setStock(new BigDecimal(stock));
		c.setCommodityType(type);
		commodities.saveCommodity(c);
		return c;
	}

	/** a finished POS sale of num pieces at 10 each, as the POS sends it */
	private WpSellInfoEntity sale(WpCommodityInfoEntity c, int num) {
		WpSellInfoEntity sale = new WpSellInfoEntity();
		// Sale and detail ids come from the service's own generators, so each call to sale gives a
		// new, distinct sale.
		sale.setId(sales.createSellNo());
		sale.setSellerId(sellerId);
		sale.setEmployeeId("cashier" + sellerId);
		sale.setStatus("1");
		sale.setSellType("0");
		sale.setPayType("1");
		sale.setSellAmount(10d * num);
		sale.setTotalAmount(10d * num);
		sale.setCashAmount(10d * num);
		sale.setTeaAmount(0d);
		sale.setSellTime(new Date());
		WpSellDetailEntity line = sale.getDetailList().get(0);
		line.setId(sales.createSellDetailId());
		line.setCommodityId(c.getId());
		line.setCommodityName(c.getName());
		line.setSellNum(new BigDecimal(num));
		line.setSellPrice(10);
		line.setSellAmount(10d * num);
		return sale;
	}

	private BigDecimal stock(WpCommodityInfoEntity c) {
		return commodities.getCommodityById(c.getId()).getStock();
	}

	@Test
	public void synSellInfoTakesStockOnceAndBooksTheGain() throws Exception {
		WpCommodityInfoEntity fish = commodity(10, 3);
		WpSellInfoEntity sale = sale(fish, 2);
		sale.setPlaceTypeName("大厅");

		// A null result means the sale was accepted; refusals come back as message strings or
		// exceptions, as the next test shows.
		assertNull(sales.synSellInfo(sale, "127.0.0.1"));

		assertEquals(0, new BigDecimal(8).compareTo(stock(fish)));
		WpSellInfoEntity saved = sales.getSellInfoById(sale.getId());
		assertEquals("大厅", saved.getPlaceTypeName());
		// Cost is 2 × 3 = 6, so the gain is 20 − 6 = 14, on the header and on the detail line.
		assertEquals(6d, saved.getCostAmount(), 0.001);
		assertEquals(14d, saved.getGainAmount(), 0.001);
		List<WpSellDetailEntity> details = sales.loadSellDetailById(sale.getId());
		assertEquals(14d, details.get(0).getGainAmount(), 0.001);
		List<WpCommodityStockEntity> changes = Gateway.bean(CommodityStockService.class)
				.loadStockChange(new PagedList(), sellerId, "1", null, null, null).getList();
		// The type "1" stock change is expected to reference the sale's id.
		assertEquals(sale.getId(), changes.get(0).getChangeInfoId());

		// the POS sends the same finished sale again: stock is not taken twice
		assertNull(sales.synSellInfo(sale(fish, 2), "127.0.0.1"));
		// This resend reuses the first sale's id and its stored detail id. The fresh-id sale just
		// above took 2 more (8 → 6), so stock still being 6 shows the resend took nothing.
		WpSellInfoEntity again = sale(fish, 2);
		again.setId(sale.getId());
		again.getDetailList().get(0).setId(details.get(0).getId());
		sales.synSellInfo(again, "127.0.0.1");
		assertEquals(0, new BigDecimal(6).compareTo(stock(fish)));
	}

	@Test
	public void memberPaymentOfAnUnknownCustomerAndReversalByAnUnknownEmployeeAreRefused() throws Exception {
		WpCommodityInfoEntity fish = commodity(10, 3);
		WpSellInfoEntity sale = sale(fish, 1);
		// A member payment for a customer that does not exist is expected to throw with this exact
		// message, and to save no sale and take no stock.
		sale.setPayType("2");
		sale.setSellerCustomerId("nobody" + sellerId);
		sale.setPrepayAmount(10d);
		try {
			sales.synSellInfo(sale, "127.0.0.1");
			fail("member payment of an unknown customer accepted");
		} catch (Exception refused) {
			assertEquals("找不到该客户！", refused.getMessage());
		}
		assertNull(sales.getSellInfoById(sale.getId()));
		assertEquals(0, new BigDecimal(10).compareTo(stock(fish)));

		WpSellInfoEntity reverse = sale(fish, 1);
		// A reversal by an unknown employee comes back as a message string instead of an
		// exception.
		reverse.setStatus("2");
		reverse.setReverseEmployeeId("nobody");
		assertEquals("找不到该员工信息!", sales.synSellInfo(reverse, "127.0.0.1"));
		assertEquals("单据不存在", sales.reverseSellInfo("no-such-sale", null));

		// a member sale whose customer is gone: its reverse cannot refund the balance and is refused
		WpSellInfoEntity memberSale = sale(fish, 1);
		memberSale.setPayType("2");
		memberSale.setSellerCustomerId("nobody" + sellerId);
		memberSale.setPrepayAmount(10d);
		// Stored through saveSellInfo, which accepts the unknown customer, so that reverseSellInfo
		// is what meets the missing customer.
		sales.saveSellInfo(memberSale);
		try {
			sales.reverseSellInfo(memberSale.getId(), null);
			fail("reverse reported success without refunding the member");
		} catch (Exception refused) {
			assertEquals("找不到该客户！", refused.getMessage());
		}
	}

	@Test
	public void aCounterSaleOfACustomItemIsBookedWithoutCost() throws Exception {
		WpCommodityInfoEntity fish = commodity(10, 3);
		WpSellInfoEntity sale = sale(fish, 1);
		// A line pointing at XHConstants.CUSTOMER_COMMODITY_ID is expected to count the full 10 as
		// gain and leave the fish stock at 10.
		sale.getDetailList().get(0).setCommodityId(XHConstants.CUSTOMER_COMMODITY_ID);
		// The two-argument saveSellInfo runs inside a StoreSession whose second value is null;
		// finally ends the session even when the assertion fails.
		StoreSession.begin(sellerId, null);
		try {
			assertNull(sales.saveSellInfo(sale, new WpPackageTransEntity()));
		} finally {
			StoreSession.end();
		}
		assertEquals(10d, sales.getSellInfoById(sale.getId()).getGainAmount(), 0.001);
		assertEquals(0, new BigDecimal(10).compareTo(stock(fish)));
	}

	@Test
	public void dealWxPayFinishesAnOpenOrder() throws Exception {
		WpCommodityInfoEntity fish = commodity(5, 3);
		WpSellInfoEntity order = sale(fish, 1);
		// An open order (status "0") with a teaAmount of 2; its detail is saved separately with
		// sellId and sellerId filled in.
		order.setStatus("0");
		order.setTeaAmount(2d);
		sales.saveSellInfo(order);
		WpSellDetailEntity line = order.getDetailList().get(0);
		line.setSellId(order.getId());
		line.setSellerId(sellerId);
		sales.saveSellDetail(line);

		assertTrue(sales.dealWxPay(sales.getSellInfoById(order.getId())));

		WpSellInfoEntity paid = sales.getSellInfoById(order.getId());
		assertEquals("1", paid.getStatus());
		assertEquals("4", paid.getPayType());
		// The WeChat amount is expected to be the sale's 10 plus the teaAmount of 2, and finishing
		// the order takes 1 from stock (5 → 4).
		assertEquals(12d, paid.getWxpayAmount(), 0.001);
		assertEquals(0, new BigDecimal(4).compareTo(stock(fish)));
	}

	@Test
	public void handoverSequenceAndReportStatus() throws Exception {
		HandoverService handovers = Gateway.bean(HandoverService.class);
		WpHandoverEntity handover = new WpHandoverEntity();
		handover.setId(handovers.createSellNo());
		handover.setSellerId(sellerId);
		handover.setEmployeeId("e1");
		handover.setStartTime(new Date());
		handover.setStatus("1");
		handover.setCashAmount(35d);
		handovers.synHandover(handover);
		// The same day is used as both the from and the to date so the query covers today.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		List<WpHandoverEntity> found = handovers.loadHandovers(new PagedList(), sellerId, "e1", today, today, "1").getList();
		assertEquals(35d, found.get(0).getCashAmount(), 0);

		SequenceService sequence = Gateway.bean(SequenceService.class);
		int first = sequence.getNextVal("sellerSeq");
		// Each getNextVal is expected to return a strictly larger value than the one before.
		assertTrue(sequence.getNextVal("sellerSeq") > first);

		ReportStatusService status = Gateway.bean(ReportStatusService.class);
		String name = "日报" + sellerId;
		status.saveReportStatusOnSchedule(today, name, "1", new Date(), new Date());
		List<WpReportStatusEntity> rows = status.getReportStatus(new PagedList(), today, today, name, "1").getList();
		assertEquals(name, rows.get(0).getReportName());
	}

	@Test
	public void placesLayoutPrintersAndMposSync() throws Exception {
		ServicePlaceTypeService placeTypes = Gateway.bean(ServicePlaceTypeService.class);
		WpServicePlaceTypeEntity hall = new WpServicePlaceTypeEntity();
		hall.setSellerId(sellerId);
		hall.setTypeName("大厅");
		placeTypes.saveServicePlaceType(hall);
		ServicePlaceService places = Gateway.bean(ServicePlaceService.class);
		WpServicePlaceEntity table = new WpServicePlaceEntity();
		table.setSellerId(sellerId);
		table.setPlaceName("A1");
		table.setTypeId(hall.getId());
		table.setStatus("0");
		places.saveServicePlace(table);
		assertEquals(1, placeTypes.counPlace(sellerId, hall.getId()));
		assertFalse(places.checkServicePlaceUnique(sellerId, "A1", null));
		// The call is expected to return true, and the table saved with status "0" then reads back
		// as "1".
		assertTrue(places.updatePlaceStatus(sellerId, "1", "0"));
		assertEquals("1", places.getServicePlaceById(table.getId()).getStatus());
		assertEquals(hall.getId(), placeTypes.getServicePlaceTypeByPlaceId(table.getId()).getId());

		OpenPlaceSetService openSets = Gateway.bean(OpenPlaceSetService.class);
		WpOpenPlaceSetEntity teaFee = new WpOpenPlaceSetEntity();
		teaFee.setSellerId(sellerId);
		teaFee.setCommodityName("茶位");
		openSets.saveOpenPlaceSetInfo(teaFee);
		// Saving is expected to assign an id that starts with "OPS".
		assertTrue(teaFee.getId().startsWith("OPS"));
		assertEquals(1, openSets.loadPlaceSetInfos(sellerId).size());

		SellerRestaurantLayoutService layouts = Gateway.bean(SellerRestaurantLayoutService.class);
		WpSellerRestaurantLayoutEntity layout = new WpSellerRestaurantLayoutEntity();
		layout.setSellerId(sellerId);
		layouts.saveSellerRestaurantLayout(layout);
		assertEquals(layout.getId(), layouts.getSellerRestaurantLayoutBySellerId(sellerId).getId());

		SellerKitchenPrinterService printers = Gateway.bean(SellerKitchenPrinterService.class);
		WpSellerKitchenPrinterEntity printer = new WpSellerKitchenPrinterEntity();
		printer.setSellerId(sellerId);
		printers.saveKitchenPrinter(printer);
		assertEquals(1, printers.loadAllSellerKitchenPrinter(sellerId).size());
		assertTrue(printers.deleteKitchenPrinter(printer.getId()));
		assertTrue(printers.loadAllSellerKitchenPrinter(sellerId).isEmpty());

		SynForMposService mpos = Gateway.bean(SynForMposService.class);
		// The generic MPOS sync looks the entity up by its simple class name and is expected to
		// return the table saved above.
		assertEquals(table.getId(), ((WpServicePlaceEntity) mpos.getCommonEntityForSynBySellerId("WpServicePlaceEntity", sellerId).get(0)).getId());
		assertTrue(mpos.getComboMealsListBySellerId(sellerId).isEmpty());

		WpDataUploadLogDaoService uploads = Gateway.bean(WpDataUploadLogDaoService.class);
		WpDataUploadLog upload = new WpDataUploadLog();
		upload.setIsSuccess(0);
		uploads.save(upload);
		// isSuccess is changed from 0 to 1 by id and read back straight through the DAO.
		uploads.update(upload.getId(), 1);
		assertEquals(Integer.valueOf(1), ((WpDataUploadLog) Gateway.bean(com.pelronex.subsystem.common.dao.WpDataUploadLogDao.class)
				.getEntity(WpDataUploadLog.class, upload.getId())).getIsSuccess());
	}

	@Test
	public void uploadedLogsAreListedWithTheShopName() throws Exception {
		com.pelronex.subsystem.bus.model.WpLogUpload log = new com.pelronex.subsystem.bus.model.WpLogUpload();
		log.setSellerId(sellerId);
		log.setParentFile("logs");
		log.setFilename("pos.log");
		// createdTime is stored as text in the same date-time pattern the grid uses.
		log.setCreatedTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		Gateway.bean(SynForMposService.class).saveEntity(log);
		List<com.pelronex.subsystem.bus.model.WpLogDataEntity> logs = Gateway.bean(WpLogUploadDaoService.class)
				.loadLogs(new PagedList(), sellerId, null, null).getList();
		// The listing is expected to carry the shop name "店" followed by the seller id next to
		// each log.
		assertEquals("店" + sellerId, logs.get(0).getSellerName());
		assertEquals("pos.log", logs.get(0).getFileName());
	}

	@Test
	public void commodityReportOfTheDayAndSalesOfTheShop() throws Exception {
		WpCommodityInfoEntity fish = commodity(10, 4);
		WpSellInfoEntity sale = sale(fish, 3);
		sales.synSellInfo(sale, "127.0.0.1");
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

		// Columns of the day's report row: 0 is the name, 1 the current stock (10 − 3 = 7), 2 the
		// type name, 3 the quantity sold and 5 the amount, 3 × 10 = 30.
		Object[] row = (Object[]) sales.loadSellDetailInfo(new PagedList(), sellerId, null, null, today, today).getList().get(0);
		assertEquals("鱼", row[0]);
		assertEquals(stock(fish).intValue(), ((Number) row[1]).intValue());
		assertEquals("菜", row[2]);
		assertEquals(3, ((Number) row[3]).intValue());
		assertEquals(30d, ((Number) row[5]).doubleValue(), 0.001);

		// An existing sale id is reported as not unique; after deletion the sale is gone.
		assertFalse(sales.checkSellInfoUnique(sellerId, sale.getId()));
		sales.deleteSellInfoByIds(Arrays.asList(sale.getId()));
		assertNull(sales.getSellInfoById(sale.getId()));
	}

	@Test
	public void getSellDetailIdSumsTheDiscountableAndUndiscountableAmountsOfASale() throws Exception {
		WpSellInfoEntity sale = sale(commodity(10, 3), 2);
		// The expected sums, 12 and 8, are twice the line's 6 and 4, which matches the line's
		// quantity of 2.
		sale.getDetailList().get(0).setDiscountAmount(6d);
		sale.getDetailList().get(0).setDiscountNotAmount(4d);
		assertNull(sales.synSellInfo(sale, "127.0.0.1"));

		SellInfoVo sums = sales.getSellDetailId(sale.getId()).get(0);
		assertEquals(12d, sums.getSumDiscountAmount(), 0.001);
		assertEquals(8d, sums.getSumDiscountNotAmount(), 0.001);
	}
}
