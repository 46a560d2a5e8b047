/*
 * Checks points recharges and customer stored-value cards through the services, reading the
 * results back with Rows. Each test uses its own nanoTime seller id. The recharge tests first
 * reset the bonus rules table, so their bonus amounts don't depend on rules left by earlier runs.
 */
package com.pelronex.subsystem.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.junit.Test;

import com.pelronex.subsystem.points.model.WpSellerCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpSellerRechargeTrans;
import com.xh.app.process.Gateway;

/**
 * Stored value: a seller buys points (with first-recharge and tier bonuses); a seller's customer tops up and spends a card.
 */
public class StoredValueServicesTest {

	/** the operator's bonus rules (no service of this tree writes them): first recharge >= 150 gets 10%, any recharge >= 100 gets 5% */
	static void rechargeRules() throws Exception {
		// Removes every other rule, so only the two written below can match.
		Rows.exec("delete from wp_recharge_config where id not in ('i5-first','i5-tier')");
		// Replace keeps reruns from failing on the fixed ids and restores the quotas and scales
		// each time.
		Rows.exec("replace into wp_recharge_config (id,type,quota,scale,status) values ('i5-first','1',150,10,'0'),('i5-tier','2',100,5,'0')");
	}

	@Test
	public void paySellerSuccessAddsThePointsAndTheFirstRechargeBonus() throws Exception {
		rechargeRules();
		String sellerId = "sv" + System.nanoTime();
		Gateway.seller(sellerId);
		RechargeService recharge = Gateway.bean(RechargeService.class);
		// Buys 300 points for an amount of 200; before payment the transaction already carries the
		// 300 points.
		WpSellerRechargeTrans trans = recharge.saveRecharge(sellerId, 300, 200, "3001");
		assertEquals(300d, trans.getRechargePoints(), 0.001);

		recharge.paySellerSuccess(trans);

		assertEquals("1", Rows.one("select status from wp_seller_recharge_trans where id=?", trans.getId()));
		// The bonus is a separate transaction with code 3002: 200 reaches the first-recharge quota
		// of 150, so 10% of 200 gives 20.
		assertEquals(20d, Rows.num("select recharge_points from wp_seller_recharge_trans where seller_id=? and trans_code='3002'", sellerId), 0.001);
		// 300 points bought plus the 20 bonus gives 320.
		assertEquals(320d, Gateway.bean(PointsInterfaceService.class).countSellerBalance(sellerId), 0.001);
	}

	@Test
	public void laterRechargeGetsTheTierBonusAsAShareOfTheAmount() throws Exception {
		rechargeRules();
		String sellerId = "sw" + System.nanoTime();
		Gateway.seller(sellerId);
		RechargeService recharge = Gateway.bean(RechargeService.class);
		// This first payment of 200 takes the first-recharge bonus of 20.
		recharge.paySellerSuccess(recharge.saveRecharge(sellerId, 200, 200, "3001"));

		recharge.paySellerSuccess(recharge.saveRecharge(sellerId, 120, 120, "3001"));

		// Subtracting that 20 leaves the second bonus: 120 is below 150 but reaches the tier of
		// 100, so 5% of 120 gives 6.
		assertEquals(6d, Rows.num("select sum(recharge_points) from wp_seller_recharge_trans where seller_id=? and trans_code='3002'", sellerId) - 20, 0.001);
		assertEquals(200 + 20 + 120 + 6, Gateway.bean(PointsInterfaceService.class).countSellerBalance(sellerId), 0.001);

		// 200 paid for 80 points: the type-2 tier by amount (5% of 200), not the first-recharge tier, not a tier by points
		recharge.paySellerSuccess(recharge.saveRecharge(sellerId, 80, 200, "3001"));
		// After the bonuses of 20 and 6, the third bonus of 10 is 5% of the 200 paid; 5% of the 80
		// points would have given 4.
		assertEquals(10d, Rows.num("select sum(recharge_points) from wp_seller_recharge_trans where seller_id=? and trans_code='3002'", sellerId) - 26, 0.001);
	}

	@Test
	public void customerCardTopUpSpendAndReturn() throws Exception {
		String sellerId = "sc" + System.nanoTime();
		Gateway.seller(sellerId);
		SellerCustomerService cards = Gateway.bean(SellerCustomerService.class);
		WpSellerCustomerInfoEntity customer = new WpSellerCustomerInfoEntity();
		customer.setSellerId(sellerId);
		customer.setName("卡客");
		customer.setRechargeAmount(0d);
		customer.setPresentAmount(0d);
		customer.setUseAmount(0d);
		cards.saveEntity(customer);

		// Tops up 100 with 10 added on top, for a card balance of 110; the returned map carries
		// the id of the type "1" transaction, which is checked at the end.
		Map r = cards.addSellerCustomerAmount(sellerId, "emp", customer.getId(), "1", 100, 10);
		// The top-up writes two transaction rows for this customer.
		assertEquals(2, Rows.count("select count(*) from wp_seller_preamount_trans where seller_customer_id=?", customer.getId()));
		assertNull(cards.consumeCustomerAmount(sellerId, customer.getId(), 30, "sell1"));
		// 110 less the spend of 30 leaves 80 on the spend row.
		assertEquals(80d, Rows.num("select balance from wp_seller_preamount_trans where type='3' and seller_customer_id=?", customer.getId()), 0.001);
		// 81 exceeds the 80 left, so the spend is refused with a message instead of null.
		assertEquals("该客户储值卡余额不足！", cards.consumeCustomerAmount(sellerId, customer.getId(), 81, "sell2"));
		// The card must belong to the seller that spends it.
		assertEquals("该客户不属于该商家！", cards.consumeCustomerAmount("other", customer.getId(), 1, "sell3"));
		assertNull(cards.returnCustomerAmount(sellerId, customer.getId(), 30, "sell1"));
		// Returning the 30 of sell1 brings the balance back to 110.
		assertEquals(110d, cards.countSellerCustomerBalance(cards.getSellerCustomerById(customer.getId())), 0.001);
		assertEquals(r.get("transId"), Rows.one("select id from wp_seller_preamount_trans where type='1' and seller_customer_id=?", customer.getId()));
	}
}
