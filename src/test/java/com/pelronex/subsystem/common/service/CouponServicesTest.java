/*
 * Exercises the coupon and special-price services through beans fetched from the running Gateway.
 * Each test writes its own rows under a seller id made unique with System.nanoTime, so lookups by
 * that seller or by the new ids see only that test's data. The coupon tests build a seller and
 * customer through PointsServicesTest helpers, save and publish a coupon, then check database
 * columns directly through Rows after each service call. The special-price tests save several
 * configs for one seller and check which ones come back and in what order.
 */
package com.pelronex.subsystem.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import com.pelronex.component.core.model.PagedList;

import com.pelronex.subsystem.points.model.WpCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.points.model.WpSellerCouponEntity;
import com.pelronex.subsystem.points.model.WpSellerCouponStatusEntity;
import com.pelronex.subsystem.points.model.WpSellerCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpSellerSpecialConfigEntity;
import com.xh.app.process.Gateway;

/**
 * Coupons bought with points, used at the till; a seller's special prices.
 */
public class CouponServicesTest {

	@Test
	public void exchangeCouponSpendsPointsAndIssuesACouponThatCanBeUsed() throws Exception {
		String sellerId = "cp" + System.nanoTime();
		WpCustomerInfoEntity customer = PointsServicesTest.customer(sellerId, PointsServicesTest.sellerInCircle(sellerId, 100));
		// The customer needs points before the exchange, more than the 2 points the coupon below
		// costs.
		Gateway.bean(PointsInterfaceService.class).dealSalePoints(sellerId, customer.getId(), null, 50d); // earns 5
		// exchangeCoupon takes this card's id as its last argument, so the card is saved first to
		// give it one.
		WpSellerCustomerInfoEntity card = new WpSellerCustomerInfoEntity();
		card.setSellerId(sellerId);
		card.setWpCustomerId(customer.getId());
		Gateway.bean(SellerCustomerService.class).saveEntity(card);
		CouponService coupons = Gateway.bean(CouponService.class);
		WpSellerCouponEntity coupon = new WpSellerCouponEntity();
		coupon.setSeller(Gateway.bean(PointsCommonService.class).getSellerById(sellerId));
		coupon.setName("五元券");
		coupon.setType("2");
		coupon.setPrice(0d);
		coupon.setExchangePoints(2);
		coupon.setExchangeNum(0);
		coupon.setStartTime(new Date());
		coupon.setEndTime(new Date(System.currentTimeMillis() + 86400000L));
		coupons.saveCoupon(coupon);
		// Publishing with "1" is what the later assertion on the coupon's status column checks.
		coupons.publicCoupon(Arrays.asList(coupon.getId()), "1");

		// The coupon is read back through getCouponById rather than passing the local entity, so
		// the exchange works on the stored, published state.
		WpSellerCouponStatusEntity status = coupons.exchangeCoupon(customer.getId(), "1", coupons.getCouponById(coupon.getId()), card.getId());

		assertNotNull(status);
		assertEquals("1", Rows.one("select pay_status from wp_seller_coupon_status where id=?", status.getId()));
		assertEquals(1, coupons.countCouponStatus(coupon.getId()));
		// The new status row matches the "2" filter and not the "1" filter; after
		// consumeCouponById below, its status column reads "1".
		assertEquals(1, coupons.loadCouponStatus(new PagedList(), coupon.getId(), null, "2", null, null).getRowCount());
		assertEquals(0, coupons.loadCouponStatus(new PagedList(), coupon.getId(), null, "1", null, null).getRowCount());
		assertEquals(1, Rows.count("select exchange_num from wp_seller_coupon where id=?", coupon.getId()));
		assertEquals("1", Rows.one("select status from wp_seller_coupon where id=?", coupon.getId()));
		// The test expects the customer's exchange_points column to equal the coupon's 2 exchange
		// points after one exchange.
		assertEquals(2d, Rows.num("select exchange_points from wp_customer_info where id=?", customer.getId()), 0.001);
		coupons.consumeCouponById(status.getId());
		assertEquals("1", Rows.one("select status from wp_seller_coupon_status where id=?", status.getId()));
		assertNotNull(Rows.one("select use_time from wp_seller_coupon_status where id=?", status.getId()));
	}

	@Test
	public void exchangeCouponRefusesAnUnknownCustomer() throws Exception {
		String sellerId = "cq" + System.nanoTime();
		PointsServicesTest.sellerInCircle(sellerId, 100);
		WpSellerCouponEntity coupon = new WpSellerCouponEntity();
		coupon.setSeller(Gateway.bean(PointsCommonService.class).getSellerById(sellerId));
		coupon.setName("券");
		coupon.setType("2");
		coupon.setExchangePoints(2);
		coupon.setExchangeNum(0);
		Gateway.bean(CouponService.class).saveCoupon(coupon);

		// An unknown customer and card make exchangeCoupon return null, and the count below checks
		// that no status row was written for the coupon.
		assertNull(Gateway.bean(CouponService.class).exchangeCoupon("nobody", "1", coupon, "nocard"));
		assertEquals(0, Gateway.bean(CouponService.class).countCouponStatus(coupon.getId()));
	}

	@Test
	public void validSpecialPricesAreTheEnabledUndeletedOnes() throws Exception {
		String sellerId = "cs" + System.nanoTime();
		SellerSpecialConfigService specials = Gateway.bean(SellerSpecialConfigService.class);
		// Each pair is a status and an isDeleted value; only the first, with status "1" and no
		// delete flag, should load as valid.
		for (String[] s : new String[][] { { "1", null }, { "0", null }, { "1", "1" } }) {
			WpSellerSpecialConfigEntity c = new WpSellerSpecialConfigEntity();
			c.setId("sp" + System.nanoTime());
			c.setSellerId(sellerId);
			c.setCommodityId("c1");
			// String concatenation turns the null second element into the text "null", so the
			// valid config's name is "特价1null", which the final assertion checks.
			c.setSpecialName("特价" + s[0] + s[1]);
			c.setStatus(s[0]);
			c.setIsDeleted(s[1]);
			specials.saveSellerSpecialConfig(c);
		}
		List<WpSellerSpecialConfigEntity> valid = specials.loadValidSellerSpecialConfigs(sellerId, "c1");
		assertEquals(1, valid.size());
		assertEquals("特价1null", valid.get(0).getSpecialName());
	}

	@Test
	public void aSellersSpecialPricesAreListedByNameLatestStartFirst() throws Exception {
		String sellerId = "c1cs" + System.nanoTime();
		SellerSpecialConfigService specials = Gateway.bean(SellerSpecialConfigService.class);
		// The two configs differ only in start date, and the list should put the later one first.
		for (String start : new String[] { "2026-01-01", "2026-03-01" }) {
			WpSellerSpecialConfigEntity c = new WpSellerSpecialConfigEntity();
			c.setId("c1sp" + System.nanoTime());
			c.setSellerId(sellerId);
			c.setSpecialName("c1特价" + start);
			c.setSpecialPriceStartDate(start);
			c.setStatus("1");
			specials.saveSellerSpecialConfig(c);
		}
		// Both names begin with the search text "c1特价", so both rows match.
		PagedList page = specials.loadSellerSpecialConfigs(new PagedList(), sellerId, "1", "c1特价");
		assertEquals(2, page.getRowCount());
		assertEquals("2026-03-01", ((WpSellerSpecialConfigEntity) page.getList().get(0)).getSpecialPriceStartDate());
	}
}
