/*
 * Checks the points platform through its services and through direct SQL reads of the points
 * tables. A purchase at a seller pays the customer sale points and the circle a commission, both
 * out of the seller's prepaid balance. Exchanges and overrules move points back between customer
 * and seller. Each test builds its own circle, seller and customer through sellerInCircle and
 * customer, so the balances it checks start from known values. The later tests cover listings by
 * ecode, parent customer, invite code, nearest circle and income of a followed seller.
 */
package com.pelronex.subsystem.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.vo.PointsExecuteResult;
import com.pelronex.subsystem.points.model.WpCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpCustomerPointsTrans;
import com.pelronex.subsystem.points.model.WpCustomerQrcode;
import com.pelronex.subsystem.points.model.WpPointsTrans;
import com.pelronex.subsystem.points.model.WpSellerExt;
import com.pelronex.subsystem.points.model.WpSellerPoints;
import com.pelronex.subsystem.systemmanage.model.SysCircleEntity;
import com.xh.app.process.Gateway;

/**
 * The points platform: a customer's purchase earns points paid from the seller's prepaid balance.
 */
public class PointsServicesTest {

	/** a seller in a new circle (commission 3%, customer share 1%), with the given prepaid points */
	static String sellerInCircle(String id, double rechargePoints) throws Exception {
		// A new circle per call with a nanoTime id, so its commission settings are exactly the 3
		// and 1 set here.
		SysCircleEntity circle = new SysCircleEntity();
		circle.setId("ci" + System.nanoTime());
		circle.setName("商圈" + id);
		circle.setCommissionScale(3d);
		circle.setCustomerScale(1d);
		Gateway.bean(CircleService.class).saveCircle(circle);
		Gateway.seller(id);
		Gateway.bean(SellerService.class).updateCircle(id, circle.getId());
		// A recharge of 0 is skipped, leaving the seller with no balance, which makes
		// dealSalePoints refuse.
		if (rechargePoints > 0) {
			Gateway.bean(PointsInterfaceService.class).addSellerRecharge(id, rechargePoints);
		}
		return circle.getId();
	}

	static WpCustomerInfoEntity customer(String sellerId, String circleId) throws Exception {
		WpCustomerInfoEntity c = new WpCustomerInfoEntity();
		c.setName("客" + System.nanoTime());
		// A mobile of "139" plus up to eight digits from nanoTime, so repeated runs rarely clash.
		c.setMobile("139" + (System.nanoTime() % 100000000));
		c.setSellerId(sellerId);
		c.setCircleId(circleId);
		// All three point totals start at zero so that later balance checks compare against known
		// values.
		c.setConsumePoints(0d);
		c.setRechargePoints(0d);
		c.setExchangePoints(0d);
		Gateway.bean(CustomerService.class).saveCustomerInfo(c);
		return c;
	}

	@Test
	public void dealSalePointsGivesTheCustomerPointsFromTheSellersBalance() throws Exception {
		String sellerId = "pts" + System.nanoTime();
		String circleId = sellerInCircle(sellerId, 100);
		WpCustomerInfoEntity customer = customer(sellerId, circleId);

		// A purchase of 50 earns the customer 5 sale points; the circle takes 1.5 commission.
		PointsExecuteResult r = Gateway.bean(PointsInterfaceService.class).dealSalePoints(sellerId, customer.getId(), null, 50d);

		assertTrue(r.getMsg(), r.isSuccess());
		assertEquals(5d, r.getSalePoints(), 0.001); // default sale scale 10%
		assertEquals(1.5d, r.getCommissionPoints(), 0.001); // circle commission 3%
		assertEquals(5d, Rows.num("select consume_points from wp_customer_info where id=?", customer.getId()), 0.001);
		// The seller pays both amounts: 100 − 5 − 1.5 = 93.5, written as a single seller
		// transaction of −6.5.
		assertEquals(93.5d, Gateway.bean(PointsInterfaceService.class).countSellerBalance(sellerId), 0.001);
		assertEquals("1001", Rows.one("select trans_code from wp_points_trans where customer_id=?", customer.getId()));
		assertEquals(-6.5d, Rows.num("select points from wp_seller_points_trans where seller_id=? and trans_type='1'", sellerId), 0.001);
		// The customer's points transaction records a balance of 0 before the sale and 5 after it.
		assertEquals(0d, Rows.num("select prebalance from wp_customer_points_trans where customer_id=?", customer.getId()), 0.001);
		assertEquals(5d, Rows.num("select balance from wp_customer_points_trans where customer_id=?", customer.getId()), 0.001);
		// A sale is not an exchange, so the exchange listing for this customer is empty.
		assertEquals(0, Gateway.bean(PointsTransService.class).loadExchangeTranss(new PagedList(), sellerId, null, null, customer.getName(), null, null, null).getRowCount());
	}

	@Test
	public void dealSalePointsRefusesWithoutCircleOrBalanceAndCheckedExchanges() throws Exception {
		PointsInterfaceService points = Gateway.bean(PointsInterfaceService.class);
		String noCircle = "ptn" + System.nanoTime();
		Gateway.seller(noCircle);
		// A seller without a circle is refused before the customer is even looked up, so a
		// nonexistent customer id is enough.
		PointsExecuteResult r = points.dealSalePoints(noCircle, "nobody", null, 50d);
		assertFalse(r.isSuccess());
		assertTrue(r.getMsg().startsWith("商家商圈未设置"));

		String empty = "pte" + System.nanoTime();
		WpCustomerInfoEntity customer = customer(empty, sellerInCircle(empty, 0));
		// With no recharge the balance is 0 and the sale is refused. No points transaction is
		// written and the customer's points stay 0.
		r = points.dealSalePoints(empty, customer.getId(), null, 50d);
		assertFalse(r.isSuccess());
		assertEquals("您好，你的积分余额小于等于0，不能进行此操作！", r.getMsg());
		assertEquals(0, Rows.count("select count(*) from wp_points_trans where seller_id=?", empty));
		assertEquals(0d, Rows.num("select consume_points from wp_customer_info where id=?", customer.getId()), 0.001);
	}

	@Test
	public void exchangeAndOverruleMovePointsBetweenCustomerAndSeller() throws Exception {
		PointsInterfaceService points = Gateway.bean(PointsInterfaceService.class);
		String sellerId = "ptx" + System.nanoTime();
		WpCustomerInfoEntity customer = customer(sellerId, sellerInCircle(sellerId, 100));
		assertTrue(points.dealSalePoints(sellerId, customer.getId(), null, 100d).isSuccess()); // customer earns 10

		// Null means success; on failure a message string is returned, as the unknown-customer
		// call at the end shows.
		assertEquals(null, points.dealExchangePoints(sellerId, customer.getId(), 4d));
		assertEquals(4d, Rows.num("select exchange_points from wp_customer_info where id=?", customer.getId()), 0.001);
		// The sale of 100 cost the seller 10 + 3 = 13, and the exchange returns 4 to the seller:
		// 100 − 13 + 4 = 91.
		assertEquals(100 - 13 + 4, points.countSellerBalance(sellerId), 0.001); // own follower: no customer share

		assertEquals(null, points.dealOverruleExchangePoints(sellerId, customer.getId(), 4d));
		// The overrule credits the 4 points back to the customer's consume points: the 10 earned
		// plus 4 gives 14.
		assertEquals(14d, Rows.num("select consume_points from wp_customer_info where id=?", customer.getId()), 0.001);
		assertEquals("该客户信息找不到！", points.dealExchangePoints(sellerId, "nobody", 1d));
	}

	@Test
	public void newFollowerPresentIsPaidByTheOperatorAndRecordedUnderTheCustomersSeller() throws Exception {
		String sellerId = "ptp" + System.nanoTime();
		WpCustomerInfoEntity customer = customer(sellerId, sellerInCircle(sellerId, 0));
		// The present is paid from the "yunying" account, so its balance is read before and after.
		double operator = Gateway.bean(PointsInterfaceService.class).countSellerBalance("yunying");

		assertTrue(Gateway.bean(PointsInterfaceService.class).dealCustomerNewPresent(customer.getId(), 3d, "rela"));

		assertEquals(3d, Rows.num("select recharge_points from wp_customer_info where id=?", customer.getId()), 0.001);
		// The recharge transaction with code 4002 records the customer's own seller.
		assertEquals(sellerId, Rows.one("select customer_seller_id from wp_customer_recharge_trans where customer_id=? and trans_code='4002'", customer.getId()));
		assertEquals(operator - 3, Gateway.bean(PointsInterfaceService.class).countSellerBalance("yunying"), 0.001);
	}

	@Test
	public void sellerPointsAndExtsAreListedByEcodeAndChecked() throws Exception {
		String ecode = "b1e" + System.nanoTime();
		SellerPointsService points = Gateway.bean(SellerPointsService.class);
		WpSellerPoints sellerPoints = new WpSellerPoints();
		sellerPoints.setSellerId(ecode);
		sellerPoints.setEcode(ecode);
		sellerPoints.setIsDelete("0");
		points.saveSellerPoints(sellerPoints);
		assertEquals(sellerPoints.getId(), ((WpSellerPoints) points.loadSellerPoints(ecode).get(0)).getId());
		assertEquals(sellerPoints.getId(), ((WpSellerPoints) points.loadBusiness(ecode).get(0)).getId());
		assertEquals(1, points.loadBusinesss(new PagedList(), ecode, null).getRowCount());
		assertFalse(points.checkBusinessUnique(ecode, null));
		// The seller-points check passes the record's own id, so that record is excluded and the
		// ecode counts as unique. The business check passes null, so the same ecode counts as
		// taken.
		assertTrue(points.checkSellerPointsUnique(ecode, sellerPoints.getId()));

		SellerExtService exts = Gateway.bean(SellerExtService.class);
		WpSellerExt ext = new WpSellerExt();
		ext.setSellerId(ecode);
		ext.setEcode(ecode);
		ext.setIsDelete("0");
		exts.saveSellerExt(ext);
		assertEquals(ext.getId(), ((WpSellerExt) exts.loadSellerExt(ecode).get(0)).getId());
		assertEquals(1, exts.loadSellerExts(new PagedList(), ecode, null).getRowCount());
		assertFalse(exts.checkSellerExtUnique(ecode, null));
		exts.deleteSellerExtByIds(Arrays.asList(ext.getId()));
		// Once the ext is deleted, its ecode counts as free again.
		assertTrue(exts.checkSellerExtUnique(ecode, null));
	}

	@Test
	public void customersOfAParentByNameAndTheNextInviteCode() throws Exception {
		String sellerId = "c2p" + System.nanoTime();
		String circleId = sellerInCircle(sellerId, 0);
		WpCustomerInfoEntity parent = customer(sellerId, circleId);
		CustomerService customers = Gateway.bean(CustomerService.class);
		for (String name : new String[] { "张三", "李四" }) {
			WpCustomerInfoEntity child = customer(sellerId, circleId);
			child.setName(name);
			child.setParentCustomerId(parent.getId());
			customers.saveCustomerInfo(child);
		}
		assertEquals(2, customers.loadCustomerByParentCustomer(new PagedList(), parent.getId(), null).getRowCount());
		// Name filtering matches part of a name: "张" finds only "张三".
		PagedList named = customers.loadCustomerByParentCustomer(new PagedList(), parent.getId(), "张");
		assertEquals(1, named.getRowCount());
		assertEquals("张三", ((WpCustomerInfoEntity) named.getList().get(0)).getName());

		// The current time in seconds is larger than any code saved by earlier runs, so it becomes
		// the maximum and the next code is one more.
		long code = System.currentTimeMillis() / 1000; // above every code of earlier runs
		WpCustomerQrcode qrcode = new WpCustomerQrcode();
		qrcode.setCustomerId(parent.getId());
		qrcode.setInviteCode(String.valueOf(code));
		customers.saveCustomerQrcode(qrcode);
		assertEquals(code + 1, customers.getMaxCustomerInviteCode());
	}

	@Test
	public void nearestCircleAndCityById() throws Exception {
		SysCircleEntity circle = new SysCircleEntity();
		circle.setId("c2ci" + System.nanoTime());
		circle.setName("最近");
		// locationX falls between −10 and about −80, and locationY is 170. Searching at the
		// circle's exact coordinates returns this circle as the nearest.
		circle.setLocationX(-10 - (System.nanoTime() % 70000) / 1000d);
		circle.setLocationY(170d);
		Gateway.bean(CircleService.class).saveCircle(circle);
		assertEquals(circle.getId(), Gateway.bean(PointsCommonService.class).getLatestCircle(circle.getLocationX(), circle.getLocationY()));

		long cityId = System.nanoTime();
		// The city row is inserted by SQL with a nanoTime id, because this suite has no service
		// for creating cities.
		Rows.exec("insert into sys_city (id,name,parent_id) values (?,?,?)", String.valueOf(cityId), "c2城", "c2"); // cities come from the wider admin
		assertEquals("c2城", Gateway.bean(CircleService.class).getCityById(cityId).getName());
	}

	@Test
	public void aPurchaseIsListedInTheCustomersPointsAndInTheIncomeOfTheSellerTheCustomerFollows() throws Exception {
		String shop = "c1pt" + System.nanoTime();
		String followed = "c1pf" + System.nanoTime();
		// The shop has 100 points to pay from. The followed seller, given a recharge of 1, is
		// moved into the shop's circle, and the customer belongs to the followed seller.
		String circleId = sellerInCircle(shop, 100);
		sellerInCircle(followed, 1);
		Gateway.bean(SellerService.class).updateCircle(followed, circleId);
		WpCustomerInfoEntity customer = customer(followed, circleId);
		assertTrue(Gateway.bean(PointsInterfaceService.class).dealSalePoints(shop, customer.getId(), null, 100d).isSuccess());
		PointsTransService trans = Gateway.bean(PointsTransService.class);

		// The filter text "店c1" matches the shop's name, which is "店" followed by the shop id.
		PagedList own = trans.loadCustomerPointsTranss(new PagedList(), customer.getId(), shop, "店c1", null, null);
		assertEquals(1, own.getRowCount());
		assertEquals("店" + shop, ((WpCustomerPointsTrans) own.getList().get(0)).getSellerName());
		// The followed seller's income lists the purchase made at the other shop, with the shop's
		// id as the transaction's seller.
		PagedList income = trans.loadCustomerCommissionIncomeTranss(new PagedList(), followed, 0, null, null, customer.getName(), null, null, null);
		assertEquals(1, income.getRowCount());
		assertEquals(shop, ((WpPointsTrans) income.getList().get(0)).getSellerId());
	}
}
