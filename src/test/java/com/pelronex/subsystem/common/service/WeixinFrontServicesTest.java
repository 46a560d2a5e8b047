/*
 * Integration tests of WeChat-front orders through beans from Gateway.bean, checking stored
 * amounts, statuses and counts with direct SQL through Rows. They cover fast-buy and cart
 * ordering, pushing new orders to the POS, the seller handling an order, card refunds, attention
 * and address deletion, cart totals and re-saving an order with fewer lines. Each test builds its
 * own seller id from System.nanoTime, and only tests that save commodities register it with
 * Gateway.seller.
 */
package com.pelronex.subsystem.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

import com.pelronex.subsystem.common.vo.CartVo;
import com.pelronex.subsystem.common.vo.WpBuyCarVo;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpCommodityTypeEntity;
import com.pelronex.subsystem.points.model.WpCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpOrderDetailEntity;
import com.pelronex.subsystem.points.model.WpOrderEntity;
import com.pelronex.subsystem.points.model.WpPackageTplEntity;
import com.pelronex.subsystem.points.model.WpSellerCustomerInfoEntity;
import com.xh.app.process.Gateway;

/**
 * Orders placed on the WeChat front, pushed to the POS and handled by the seller.
 */
public class WeixinFrontServicesTest {

	@Test
	public void handledOrderOfAPackageGivesTheCustomerOnePackagePerPiece() throws Exception {
		String sellerId = "wx" + System.nanoTime();
		Gateway.seller(sellerId);
		WpCommodityInfoEntity commodity = new WpCommodityInfoEntity();
		commodity.setSellerId(sellerId);
		commodity.setName("月卡");
		commodity.setPrice(30d);
		commodity.setCategory("4"); // package
		Gateway.bean(CommodityService.class).saveCommodity(commodity);
		WpPackageTplEntity tpl = new WpPackageTplEntity();
		tpl.setName("月卡");
		tpl.setSeller(Gateway.bean(PointsCommonService.class).getSellerById(sellerId));
		tpl.setCommodityInfo(commodity);
		tpl.setItemName1("洗车");
		// The template item count is 4, but the assertion below expects one package record per
		// piece ordered, not per item.
		tpl.setItemNum1(4L);
		Gateway.bean(PackageTplService.class).savePackageTpl(tpl);
		WpSellerCustomerInfoEntity card = new WpSellerCustomerInfoEntity();
		card.setSellerId(sellerId);
		Gateway.bean(SellerCustomerService.class).saveEntity(card);

		// Fast buy of 2 at 30 is expected to store 60 on both the order and its detail.
		WpOrderEntity order = Gateway.bean(WeixinService.class).submitFastBuy(sellerId, card.getId(), "", commodity.getId(), 2,
				"王五", "13900000002", "地址", "0", null, "");
		assertEquals(60d, Rows.num("select sell_amount from wp_order where id=?", order.getId()), 0.001);
		assertEquals(60d, Rows.num("select total_amount from wp_order_detail where order_id=?", order.getId()), 0.001);

		// Handling with "2" is expected to set the order status to "2" and create the packages.
		Gateway.bean(PointsOrderService.class).dealOrder(order.getId(), "2", null);

		assertEquals("2", Rows.one("select status from wp_order where id=?", order.getId()));
		assertEquals(2, Rows.count("select count(*) from wp_package_info where seller_customer_id=? and tpl_id=?", card.getId(), tpl.getId()));
	}

	@Test
	public void newOrdersArePushedOnceAndUnknownOrdersAreRefused() throws Exception {
		String sellerId = "wy" + System.nanoTime();
		WpOrderEntity order = new WpOrderEntity();
		order.setSellerId(sellerId);
		PointsOrderService orders = Gateway.bean(PointsOrderService.class);
		orders.saveOrder(order);
		// A newly saved order is listed for pushing once; after dealOrderPush with "1" the list is
		// expected to be empty.
		assertEquals(1, orders.loadPushOrder(sellerId).size());

		orders.dealOrderPush(Arrays.asList(order.getId()), "1");

		assertTrue(orders.loadPushOrder(sellerId).isEmpty());
		try {
			orders.dealOrder("none" + sellerId, "2", null);
			fail();
		} catch (Exception e) {
			// An unknown order id is refused with a message that ends with that id.
			assertEquals("该订单不存在,ID:none" + sellerId, e.getMessage());
		}
	}

	@Test
	public void refundingACardPaidOrderTwiceGivesTheCardAmountBackOnce() throws Exception {
		String sellerId = "wr" + System.nanoTime();
		WpCustomerInfoEntity customer = PointsServicesTest.customer(sellerId, PointsServicesTest.sellerInCircle(sellerId, 100));
		WpOrderEntity order = new WpOrderEntity();
		order.setSellerId(sellerId);
		order.setCustomerId(customer.getId());
		order.setPayType("3"); // paid by the shopping card
		order.setSendAmount(8d);
		PointsOrderService orders = Gateway.bean(PointsOrderService.class);
		orders.saveOrder(order);

		// The refund is applied twice on purpose: the expected 8 and 92 are those of a single
		// refund of the 8 sendAmount.
		orders.dealOrder(order.getId(), "3", null);
		orders.dealOrder(order.getId(), "3", null);

		assertEquals(8d, Rows.num("select consume_points from wp_customer_info where id=?", customer.getId()), 0.001);
		assertEquals(92d, Gateway.bean(PointsInterfaceService.class).countSellerBalance(sellerId), 0.001);
	}

	@Test
	public void attentionAndAddressAreDeletedAndTheCartIsTotalled() throws Exception {
		String sellerId = "b2s" + System.nanoTime();
		String customerId = "b2c" + System.nanoTime();
		WeixinService weixin = Gateway.bean(WeixinService.class);
		CustomerWxAttentionService attentions = Gateway.bean(CustomerWxAttentionService.class);
		// The attention is created and then deleted by id through WeixinService, after which the
		// lookup is expected to return null.
		weixin.deleteAttentionById(attentions.addAttention(sellerId, customerId).getId());
		assertNull(attentions.getCustomerWxAttentionByCustomerId(sellerId, customerId));

		// The row's id and customer id are the same string, so deleteAddressById(customerId)
		// targets exactly this row.
		Rows.exec("insert into wx_customer_address (id, customer_id) values (?, ?)", customerId, customerId);
		assertEquals(1, weixin.loadCustomerAddress("b2", customerId).size());
		weixin.deleteAddressById(customerId);
		assertTrue(weixin.loadCustomerAddress("b2", customerId).isEmpty());

		Gateway.seller(sellerId);
		WpCommodityInfoEntity tea = new WpCommodityInfoEntity();
		tea.setSellerId(sellerId);
		tea.setName("奶茶");
		tea.setPrice(12.5d);
		Gateway.bean(CommodityService.class).saveCommodity(tea);
		// 2 pieces at 12.5 give a cart total of 25 for ecode "b2".
		Rows.exec("insert into wx_buy_car (id, ecode, customer_id, commodity_id, num) values (?, 'b2', ?, ?, 2)", customerId, customerId, tea.getId());
		assertEquals(25d, weixin.getCarTotalMeney("b2", customerId), 0.001);
	}

	@Test
	public void aCartOrderChargesTheTasteSurchargeOfEachPiece() throws Exception {
		String sellerId = "b2t" + System.nanoTime();
		Gateway.seller(sellerId);
		CommodityService commodities = Gateway.bean(CommodityService.class);
		WpCommodityTypeEntity type = new WpCommodityTypeEntity();
		type.setSellerId(sellerId);
		commodities.saveCommodityType(type);
		WpCommodityInfoEntity tea = new WpCommodityInfoEntity();
		tea.setSellerId(sellerId);
		tea.setName("奶茶");
		tea.setPrice(12.5d);
		tea.setCommodityType(type);
		commodities.saveCommodity(tea);
		WpBuyCarVo item = new WpBuyCarVo();
		item.setCommodityInfo(tea);
		item.setNum(2);
		item.setTastePrice(1d);
		CartVo cart = new CartVo();
		// Cart entries are keyed by commodity id plus "-".
		cart.getCartMap().put(tea.getId() + "-", item);

		WpOrderEntity order = Gateway.bean(WeixinService.class).submitBuyCarByBook(sellerId, null, null, 1, "", "T1", null, "一号桌",
				cart, null, "1", 0, 0, "0", 0, null, null, null).getOrder();
		// The taste surcharge counts per piece: (12.5 + 1) × 2 = 27 on the order and on its
		// detail.
		assertEquals(27d, Rows.num("select sell_amount from wp_order where id=?", order.getId()), 0.001);
		assertEquals(27d, Rows.num("select total_amount from wp_order_detail where order_id=?", order.getId()), 0.001);
	}

	@Test
	public void savingAnOrderAgainDropsTheDetailsNoLongerInIt() throws Exception {
		PointsOrderService orders = Gateway.bean(PointsOrderService.class);
		WpOrderEntity order = new WpOrderEntity();
		order.setSellerId("b2o" + System.nanoTime());
		WpOrderDetailEntity kept = new WpOrderDetailEntity();
		order.setDetailList(Arrays.asList(kept, new WpOrderDetailEntity()));
		orders.saveOrder(order);
		assertEquals(2, Rows.count("select count(*) from wp_order_detail where order_id=?", order.getId()));

		// kept already holds the id assigned by the first save, so the second save is expected to
		// keep that row and drop the other.
		order.setDetailList(Arrays.asList(kept));
		orders.saveOrder(order);
		assertEquals(kept.getId(), Rows.one("select id from wp_order_detail where order_id=?", order.getId()));
		assertEquals(1, Rows.count("select count(*) from wp_order_detail where order_id=?", order.getId()));
	}
}
