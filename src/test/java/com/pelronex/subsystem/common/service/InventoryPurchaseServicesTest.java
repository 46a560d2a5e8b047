/*
 * Integration tests that call the inventory, loss, purchase, arrival, assembly and supplier
 * services taken from Gateway.bean and check each effect by reading stored stock, stock-change
 * records and listings back. Before each test a fresh seller id built from System.nanoTime is
 * registered with Gateway.seller and opened in a StoreSession, which is ended after the test, so
 * every per-seller listing sees only that test's data. The commodity helper saves a type with
 * isInventory "1" and a commodity with the given stock and cost price. stock re-reads the
 * persisted value. BigDecimal amounts are compared with compareTo, so 7 and 7.00 count as equal.
 */
package com.pelronex.subsystem.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.points.model.WpArrivalDetailEntity;
import com.pelronex.subsystem.points.model.WpArrivalInfoEntity;
import com.pelronex.subsystem.points.model.WpAssembleInfoEntity;
import com.pelronex.subsystem.points.model.WpAssembleRuleEntity;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpCommodityStockEntity;
import com.pelronex.subsystem.points.model.WpCommodityTypeEntity;
import com.pelronex.subsystem.points.model.WpInventoryDetailEntity;
import com.pelronex.subsystem.points.model.WpInventoryInfoEntity;
import com.pelronex.subsystem.points.model.WpLossCauseEntity;
import com.pelronex.subsystem.points.model.WpLossDetailEntity;
import com.pelronex.subsystem.points.model.WpLossInfoEntity;
import com.pelronex.subsystem.points.model.WpPurchaseDetailEntity;
import com.pelronex.subsystem.points.model.WpPurchaseInfoEntity;
import com.pelronex.subsystem.points.model.WpSupplierInfoEntity;
import com.xh.app.process.Gateway;

/** Inventory, purchasing, losses, suppliers and assembly through the running gateway's Spring beans. */
public class InventoryPurchaseServicesTest {

	private String sellerId;
	private CommodityService commodities;

	@Before
	public void signIn() throws Exception {
		// nanoTime gives each test its own seller, and the session value passed to
		// StoreSession.begin is derived from the same id.
		sellerId = "inv" + System.nanoTime();
		Gateway.seller(sellerId);
		commodities = Gateway.bean(CommodityService.class);
		StoreSession.begin(sellerId, "p" + sellerId);
	}

	@After
	public void signOut() throws Exception {
		// Pairs with the begin in signIn and runs even when a test fails.
		StoreSession.end();
	}

	/** a stocked commodity of an inventory-kept type, saved through CommodityService */
	private WpCommodityInfoEntity commodity(String name, int stock, double costPrice) {
		WpCommodityTypeEntity type = new WpCommodityTypeEntity();
		type.setName("类" + name);
		type.setSellerId(sellerId);
		// Every commodity made here gets a type with isInventory "1", and the tests expect stock
		// to move for these commodities.
		type.setIsInventory("1");
		commodities.saveCommodityType(type);
		WpCommodityInfoEntity c = new WpCommodityInfoEntity();
		c.setName(name);
		c.setSellerId(sellerId);
		// The appended nanoTime keeps bar codes distinct even when a test makes two commodities
		// with the same name.
		c.setBarCode("bc" + name + System.nanoTime());
		// The sale price is twice the cost price, so cost-based and price-based amounts differ in
		// the assertions.
		c.setPrice(costPrice * 2);
		c.setCostPrice(costPrice);
		c.setStock(new BigDecimal(stock));
		c.setCommodityType(type);
		commodities.saveCommodity(c);
		return c;
	}

	private BigDecimal stock(WpCommodityInfoEntity c) {
		// Reads the stored commodity again instead of trusting the in-memory entity, whose stock
		// the services do not update.
		return commodities.getCommodityById(c.getId()).getStock();
	}

	private List<WpCommodityStockEntity> stockChanges(String changeType) throws Exception {
		// Called with null in the refusal test, where no records of any type are expected.
		return Gateway.bean(CommodityStockService.class).loadStockChange(new PagedList(), sellerId, changeType, null, null, null).getList();
	}

	@Test
	public void confirmInventorySetsCountedStockAndLogsTheDifference() throws Exception {
		// The count finds 7 where 10 is recorded: stock is expected to become 7, with one change
		// of 7 − 10 = −3 logged under change type "6".
		WpCommodityInfoEntity rice = commodity("米", 10, 3);
		WpInventoryInfoEntity count = new WpInventoryInfoEntity();
		// get(0) is used without adding a line, so a new WpInventoryInfoEntity must already carry
		// detail lines; the next test also uses get(1).
		WpInventoryDetailEntity line = count.getDetailList().get(0);
		line.setCommodityId(rice.getId());
		line.setCommodityName(rice.getName());
		line.setCommodityNum(new BigDecimal(10));
		line.setInventoryNum(new BigDecimal(7));

		Gateway.bean(InventoryService.class).confirmInventory(count);

		assertEquals(0, new BigDecimal(7).compareTo(stock(rice)));
		List<WpCommodityStockEntity> changes = stockChanges("6");
		assertEquals(1, changes.size());
		assertEquals(0, new BigDecimal(-3).compareTo(changes.get(0).getChangeNum()));
		List<WpInventoryInfoEntity> infos = Gateway.bean(InventoryService.class).loadInventoryInfo(new PagedList(), sellerId, null, null).getList();
		assertEquals(sellerId, infos.get(0).getSellerId());
		assertEquals("0", infos.get(0).getWorkId());
		// Only the one filled line is expected as a stored detail, even though the entity carries
		// further empty lines.
		assertEquals(1, Gateway.bean(InventoryDetailService.class).loadAllInventoryDetail(new PagedList(), infos.get(0).getId()).getRowCount());
	}

	@Test
	public void inventoryOfAMissingCommodityIsRefusedAndLeavesNothing() throws Exception {
		WpCommodityInfoEntity rice = commodity("米", 10, 3);
		WpInventoryInfoEntity count = new WpInventoryInfoEntity();
		count.getDetailList().get(0).setCommodityId(rice.getId());
		count.getDetailList().get(0).setCommodityNum(new BigDecimal(10));
		count.getDetailList().get(0).setInventoryNum(new BigDecimal(4));
		// The second line names a commodity that does not exist, and confirmation is expected to
		// fail with NullPointerException.
		count.getDetailList().get(1).setCommodityId("no-such-commodity");
		try {
			Gateway.bean(InventoryService.class).confirmInventory(count);
			fail("inventory of an unknown commodity accepted");
		} catch (NullPointerException expected) {
		}
		// The first line's count of 4 must not stick either: stock stays 10, and no inventory
		// header and no stock change of any type is expected.
		assertEquals(0, new BigDecimal(10).compareTo(stock(rice)));
		assertEquals(0, Gateway.bean(InventoryService.class).loadInventoryInfo(new PagedList(), sellerId, null, null).getRowCount());
		assertTrue(stockChanges(null).isEmpty());
	}

	@Test
	public void confirmLossTakesStockAtCostPrice() throws Exception {
		WpLossCauseEntity cause = new WpLossCauseEntity();
		cause.setSellerId(sellerId);
		LossCauseService causes = Gateway.bean(LossCauseService.class);
		// The cause is saved first because its generated id is put on the loss line.
		causes.saveLossCause(cause);
		WpCommodityInfoEntity milk = commodity("奶", 8, 2.5);
		WpLossInfoEntity loss = new WpLossInfoEntity();
		WpLossDetailEntity line = loss.getDetailList().get(0);
		line.setCommodityId(milk.getId());
		line.setCommodityName(milk.getName());
		line.setBarCode(milk.getBarCode());
		line.setCommodityNum(new BigDecimal(8));
		line.setLossNum(new BigDecimal(3));
		line.setLossCause(cause.getId());

		Gateway.bean(LossInfoService.class).confirmLoss(loss);

		// 8 in stock minus 3 lost leaves 5, logged as −3 under change type "5".
		assertEquals(0, new BigDecimal(5).compareTo(stock(milk)));
		assertEquals(0, new BigDecimal(-3).compareTo(stockChanges("5").get(0).getChangeNum()));
		List<WpLossDetailEntity> details = Gateway.bean(LossDetailService.class).loadAllLossDetail(new PagedList(), sellerId, loss.getId()).getList();
		// The line sets no price, so the stored 2.5 must come from the commodity's cost price.
		assertEquals(2.5, details.get(0).getCommodityPrice(), 0.001);
		assertEquals(1, Gateway.bean(LossInfoService.class).loadLossInfo(new PagedList(), sellerId, null, null).getRowCount());
		Object[] total = (Object[]) Gateway.bean(LossCountService.class).loadAllLossCount(new PagedList(), sellerId, cause.getId(), null, null, null).getList().get(0);
		// Column 3 of the first aggregated row is expected to be 3 × 2.5 = 7.5, the lost quantity
		// at cost price.
		assertEquals(7.5, ((Number) total[3]).doubleValue(), 0.001);
		// Deleting the only cause is expected to leave none listed for the seller.
		causes.deleteLossCauseById(cause.getId());
		assertEquals(0, causes.loadAllLossCause(new PagedList(), sellerId).getRowCount());
	}

	private WpSupplierInfoEntity supplier() throws Exception {
		WpSupplierInfoEntity supplier = new WpSupplierInfoEntity();
		// The name embeds the seller id because supplier names are checked for uniqueness per
		// seller.
		supplier.setName("供" + sellerId);
		supplier.setSellerId(sellerId);
		Gateway.bean(SupplierInfoService.class).saveSupplierInfo(supplier);
		return supplier;
	}

	@Test
	public void purchaseArrivesInPartsThenIsSettled() throws Exception {
		WpSupplierInfoEntity supplier = supplier();
		WpCommodityInfoEntity oil = commodity("油", 1, 5);
		// The purchase order travels as a WpCommodityInfoEntity whose detail lines carry the
		// commodity id, supplier, quantity and prices.
		WpCommodityInfoEntity order = new WpCommodityInfoEntity();
		WpCommodityInfoEntity line = order.getDetailList().get(0);
		line.setId(oil.getId());
		line.setName(oil.getName());
		line.setSupplierId(supplier.getId());
		line.setGoodsNumber(4d);
		line.setCostPrice(6d);
		line.setPrice(12d);
		PurchaseService purchases = Gateway.bean(PurchaseService.class);

		purchases.savePurchaseGoods(order);

		WpPurchaseInfoEntity purchase = (WpPurchaseInfoEntity) purchases.loadAllPurchaseInfo(new PagedList(), sellerId).getList().get(0);
		// The order total is quantity times cost price: 4 × 6 = 24.
		assertEquals(24d, purchase.getTotalAmount(), 0.001);
		assertEquals(supplier.getName(), purchase.getSupplierName());
		WpPurchaseDetailEntity detail = (WpPurchaseDetailEntity) Gateway.bean(PurchaseDetailService.class)
				.loadAllPurchaseDetailInfo(new PagedList(), purchase.getId()).getList().get(0);

		// The first arrival takes 3 of the 4 ordered: status "2", stock 1 + 3 = 4, and the
		// commodity's cost price replaced by the purchase price 6.
		purchases.suplierPurchaseCfm(sellerId, purchase.getId(), detail.getId(), "3", "w1", "收货员");
		assertEquals("2", purchases.getPurchaseInfoById(purchase.getId()).getStatus());
		assertEquals(0, new BigDecimal(4).compareTo(stock(oil)));
		assertEquals(6d, commodities.getCommodityById(oil.getId()).getCostPrice(), 0.001);
		// loadPurchaseInfo is expected to be true here and false once the arrival is fully settled
		// at the end of the test.
		assertTrue(purchases.loadPurchaseInfo(sellerId, supplier.getId()));
		// The remaining 1 arrives: status "3" and a second stock change under type "3".
		purchases.suplierPurchaseCfm(sellerId, purchase.getId(), detail.getId(), "1", "w1", "收货员");
		assertEquals("3", purchases.getPurchaseInfoById(purchase.getId()).getStatus());
		assertEquals(2, stockChanges("3").size());

		ArrivalInfoService arrivals = Gateway.bean(ArrivalInfoService.class);
		// There are now two arrivals; the 3-piece one is picked by its total of 3 × 6 = 18.
		WpArrivalInfoEntity arrival = (WpArrivalInfoEntity) arrivals.loadAllWpArrivalInfo(new PagedList(), sellerId, supplier.getId(), null, null, null)
				.getList().stream().filter(a -> ((WpArrivalInfoEntity) a).getTotalAmount() == 18d).findFirst().get();
		WpArrivalDetailEntity arrived = (WpArrivalDetailEntity) Gateway.bean(ArrivalDetailService.class)
				.loadAllWpArrivalDetailInfo(new PagedList(), arrival.getId()).getList().get(0);
		assertEquals(0, new BigDecimal(3).compareTo(arrived.getArrivalNum()));
		WpArrivalInfoEntity pay = new WpArrivalInfoEntity();
		pay.setId(arrival.getId());
		// Paying 10 of 18 is expected to give pay status "1", and the further 8 reaching 18 gives
		// "2".
		pay.setNowPayAmount(10);
		arrivals.suplierSettle(pay);
		assertEquals("1", arrivals.getArrivalInfoById(arrival.getId()).getPayStatus());
		pay.setNowPayAmount(8);
		arrivals.suplierSettle(pay);
		assertEquals("2", arrivals.getArrivalInfoById(arrival.getId()).getPayStatus());
		assertFalse(purchases.loadPurchaseInfo(sellerId, supplier.getId()));
	}

	@Test
	public void returnedGoodsLeaveStockAsANegativeArrival() throws Exception {
		// Returning 2 salt at 1.5 takes stock from 10 to 8 and records an arrival of −2 × 1.5 =
		// −3, listed with the last filter set to "1".
		WpCommodityInfoEntity salt = commodity("盐", 10, 1);
		WpCommodityInfoEntity goods = new WpCommodityInfoEntity();
		WpCommodityInfoEntity line = goods.getDetailList().get(0);
		line.setId(salt.getId());
		line.setSupplierId(supplier().getId());
		line.setGoodsNumber(2d);
		line.setPrice(1.5);

		Gateway.bean(PurchaseService.class).saveReturnGoods(goods);

		assertEquals(0, new BigDecimal(8).compareTo(stock(salt)));
		WpArrivalInfoEntity arrival = (WpArrivalInfoEntity) Gateway.bean(ArrivalInfoService.class)
				.loadAllWpArrivalInfo(new PagedList(), sellerId, null, null, null, "1").getList().get(0);
		assertEquals(-3d, arrival.getTotalAmount(), 0.001);
		WpArrivalInfoEntity pay = new WpArrivalInfoEntity();
		pay.setId(arrival.getId());
		// Settling the −3 in full is expected to mark the return as paid, pay status "2".
		pay.setNowPayAmount(-3);
		Gateway.bean(ArrivalInfoService.class).suplierSettle(pay);
		assertEquals("2", Gateway.bean(ArrivalInfoService.class).getArrivalInfoById(arrival.getId()).getPayStatus());
	}

	@Test
	public void assembleAddsTheKitAndSplitTakesItApart() throws Exception {
		WpCommodityInfoEntity kit = commodity("套", 0, 10);
		WpCommodityInfoEntity part = commodity("件", 10, 2);
		AssembleInfoService assembles = Gateway.bean(AssembleInfoService.class);
		WpAssembleInfoEntity assemble = new WpAssembleInfoEntity();
		assemble.setSellerId(sellerId);
		// Type "1" builds 2 kits from 6 parts: kit stock 0 → 2 and part stock 10 → 4, with the
		// change record under type "7" pointing at this assemble record.
		assemble.setAssembleType("1");
		assemble.setaCommodityId(kit.getId());
		assemble.setaCommodityNum(2);
		assemble.setbCommodityId(part.getId());
		assemble.setbCommodityNum(6);

		assembles.saveAssembleCommodity(assemble);

		assertEquals(0, new BigDecimal(2).compareTo(stock(kit)));
		assertEquals(0, new BigDecimal(4).compareTo(stock(part)));
		assertEquals(assemble.getId(), stockChanges("7").get(0).getChangeInfoId());

		WpAssembleInfoEntity split = new WpAssembleInfoEntity();
		split.setSellerId(sellerId);
		// Type "2" splits 1 kit back into 3 parts: kit 2 → 1 and part 4 → 7; both records stay
		// listed.
		split.setAssembleType("2");
		split.setaCommodityId(kit.getId());
		split.setaCommodityNum(1);
		split.setbCommodityId(part.getId());
		split.setbCommodityNum(3);
		assembles.saveAssembleCommodity(split);
		assertEquals(0, new BigDecimal(1).compareTo(stock(kit)));
		assertEquals(0, new BigDecimal(7).compareTo(stock(part)));
		assertEquals(2, assembles.loadAssembleInfo(new PagedList(), sellerId, null).getRowCount());

		AssembleRuleService rules = Gateway.bean(AssembleRuleService.class);
		WpAssembleRuleEntity rule = new WpAssembleRuleEntity();
		rule.setSellerId(sellerId);
		rule.setaCommodityId(kit.getId());
		rule.setbCommodityId(part.getId());
		rule.setbCommodityNum(3);
		// A rule is saved, listed once, deleted and then expected to be gone.
		rules.saveAssembleRule(rule);
		assertEquals(1, rules.loadAssembleRule(new PagedList(), sellerId, null).getRowCount());
		rules.deleteById(rule.getId());
		assertNull(rules.getAssembleRuleById(rule.getId()));
	}

	@Test
	public void supplierNamesAreUniqueAndBranchesImportTheHeadOfficeSuppliers() throws Exception {
		SupplierInfoService suppliers = Gateway.bean(SupplierInfoService.class);
		WpSupplierInfoEntity head = new WpSupplierInfoEntity();
		head.setName("总" + sellerId);
		head.setSellerId(sellerId);
		suppliers.saveSupplierInfo(head);
		// The check is expected to fail for the name alone, since the supplier already exists, and
		// to pass when the id given is that supplier's own.
		assertFalse(suppliers.checkSupplierInfoUnique(sellerId, head.getName(), null));
		assertTrue(suppliers.checkSupplierInfoUnique(sellerId, head.getName(), head.getId()));
		// The name filter "总" matches the saved supplier, while "分" matches nothing.
		assertEquals(1, suppliers.loadSupplierInfos(new PagedList(), sellerId, "总", null).getRowCount());
		assertEquals(0, suppliers.loadSupplierInfos(new PagedList(), sellerId, "分", null).getRowCount());

		String branch = "b" + sellerId;
		// Importing copies the given suppliers to the branch seller, and each copy is expected to
		// keep the name and point back through parentSupplierId.
		suppliers.saveImportmain(new String[] { head.getId() }, branch, sellerId);
		List<WpSupplierInfoEntity> imported = suppliers.getSupplierInfoBySellerId(branch);
		assertEquals(head.getId(), imported.get(0).getParentSupplierId());
		assertEquals(head.getName(), imported.get(0).getName());
	}
}
