/*
 * Tests bargaining through SellerKanjiaService and SellerKanjiaInfoService. A seller's commodity
 * gets a kanjia with a fixed cut and a floor price, friends of the owner each cut once through the
 * owner's invite code, and the order submitted afterwards is priced at the price reached. The
 * second test checks that the seller's listing finds a bargain by commodity name and that, once
 * published, it appears in the customer listing for today. Each test makes its own seller id with
 * nanoTime, and results are read both from the returned objects and from the tables through Rows.
 */
package com.pelronex.subsystem.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

import com.pelronex.component.core.model.PagedList;

import com.pelronex.subsystem.common.vo.KanjiaExecuteResult;
import com.pelronex.subsystem.common.vo.SellerKanjiaVo;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpCustomerQrcode;
import com.pelronex.subsystem.points.model.WpOrderEntity;
import com.pelronex.subsystem.points.model.WpSellerExt;
import com.pelronex.subsystem.points.model.WpSellerKanjiaEntity;
import com.xh.app.process.Gateway;

/**
 * Bargains (kanjia): friends of a customer cut the price step by step down to the floor, then the customer orders.
 */
public class BargainServicesTest {

	@Test
	public void friendsCutThePriceDownToTheFloorOnceEachAndTheOrderTakesIt() throws Exception {
		String sellerId = "kj" + System.nanoTime();
		Gateway.seller(sellerId);
		WpCommodityInfoEntity commodity = new WpCommodityInfoEntity();
		commodity.setSellerId(sellerId);
		commodity.setName("蛋糕");
		// Price 10 with step 3 and floor 5: the first cut gives 7, and the second would give 4 but
		// stops at 5, cutting only 2.
		commodity.setPrice(10d);
		Gateway.bean(CommodityService.class).saveCommodity(commodity);
		WpSellerKanjiaEntity kanjia = new WpSellerKanjiaEntity();
		kanjia.setSeller(Gateway.bean(PointsCommonService.class).getSellerById(sellerId));
		kanjia.setCommodityInfo(commodity);
		kanjia.setType("2"); // fixed step
		kanjia.setStepPrice(3);
		kanjia.setLowPrice(5);
		Gateway.bean(SellerKanjiaService.class).saveSellerKanjia(kanjia);
		// PointsServicesTest.customer creates a customer of this seller. The invite code in the
		// owner's qrcode is what friends bargain through.
		WpCustomerInfoEntity owner = PointsServicesTest.customer(sellerId, null);
		WpCustomerQrcode qrcode = new WpCustomerQrcode();
		qrcode.setCustomerId(owner.getId());
		qrcode.setInviteCode("u" + System.nanoTime());
		Gateway.bean(CustomerService.class).saveCustomerQrcode(qrcode);
		WpCustomerInfoEntity friendA = PointsServicesTest.customer(sellerId, null);
		WpCustomerInfoEntity friendB = PointsServicesTest.customer(sellerId, null);
		SellerKanjiaInfoService bargains = Gateway.bean(SellerKanjiaInfoService.class);

		// addKanjia resolves the invite code to its owner, returned as fromCustomer, together with
		// the owner's bargain record and the detail of this cut.
		KanjiaExecuteResult r = bargains.addKanjia(kanjia.getId(), qrcode.getInviteCode(), friendA);
		assertTrue(r.getMsg(), r.isSuccess());
		assertEquals(owner.getId(), r.getFromCustomer().getId());
		assertEquals(7d, r.getSellerKanjiaInfo().getCurrPrice(), 0.001);
		r = bargains.addKanjia(kanjia.getId(), qrcode.getInviteCode(), friendB);
		assertEquals(5d, r.getSellerKanjiaInfo().getCurrPrice(), 0.001); // floor, not 4
		assertEquals(2d, r.getSellerKanjiaDetail().getKanjiaPrice(), 0.001);
		// A friend who has already cut is refused, and no third detail row is written, as the
		// count below shows.
		r = bargains.addKanjia(kanjia.getId(), qrcode.getInviteCode(), friendB);
		assertFalse(r.isSuccess());
		assertEquals("你已帮忙砍价，不能再砍！", r.getMsg());
		String infoId = bargains.getSellerKanjiaInfoByUid(kanjia.getId(), qrcode.getInviteCode()).getId();
		assertEquals(2, Rows.count("select count(*) from wp_seller_kanjia_detail where kanjia_info_id=?", infoId));
		assertEquals(5d, Rows.num("select curr_price from wp_seller_kanjia_info where id=?", infoId), 0.001);

		// submitOrder takes the bargain's current price of 5 as both the order amount and the line
		// price, and stores source_type "8" on the order.
		WpOrderEntity order = bargains.submitOrder(qrcode.getInviteCode(), kanjia.getId(), owner, "张三", "13900000000", "地址", "1", "1", "", "", 0);
		assertEquals(5d, Rows.num("select sell_amount from wp_order where id=?", order.getId()), 0.001);
		assertEquals("8", Rows.one("select source_type from wp_order where id=?", order.getId()));
		assertEquals(5d, Rows.num("select sell_price from wp_order_detail where order_id=?", order.getId()), 0.001);
	}

	@Test
	public void aSellersBargainsAreListedForTheSellerAndOncePublishedForCustomers() throws Exception {
		String sellerId = "c1kj" + System.nanoTime();
		Gateway.seller(sellerId);
		WpSellerExt ext = new WpSellerExt();
		ext.setSellerId(sellerId);
		Gateway.bean(SellerExtService.class).saveSellerExt(ext);
		WpCommodityInfoEntity commodity = new WpCommodityInfoEntity();
		commodity.setSellerId(sellerId);
		commodity.setName("c1蛋糕");
		commodity.setPrice(10d);
		Gateway.bean(CommodityService.class).saveCommodity(commodity);
		WpSellerKanjiaEntity kanjia = new WpSellerKanjiaEntity();
		kanjia.setSeller(Gateway.bean(PointsCommonService.class).getSellerById(sellerId));
		kanjia.setCommodityInfo(commodity);
		kanjia.setType("2");
		SellerKanjiaService kanjias = Gateway.bean(SellerKanjiaService.class);
		kanjias.saveSellerKanjia(kanjia);
		// Publishing with "1" is what lets the customer listing below return the bargain.
		kanjias.publicSellerKanjia(Arrays.asList(kanjia.getId()), "1");
		SellerKanjiaInfoService bargains = Gateway.bean(SellerKanjiaInfoService.class);

		// The seller's listing matches the name fragment "c1蛋" and returns entities. The longer
		// overload with type "3" and today's date range returns SellerKanjiaVo wrappers.
		PagedList own = bargains.loadSellerKanjias(new PagedList(), null, sellerId, "c1蛋");
		assertEquals(1, own.getRowCount());
		assertEquals(kanjia.getId(), ((WpSellerKanjiaEntity) own.getList().get(0)).getId());
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		PagedList open = bargains.loadSellerKanjias(new PagedList(), null, sellerId, "c1蛋", null, "3", today, today, 0, 0);
		assertEquals(1, open.getRowCount());
		assertEquals(kanjia.getId(), ((SellerKanjiaVo) open.getList().get(0)).getSellerKanjia().getId());
	}
}
