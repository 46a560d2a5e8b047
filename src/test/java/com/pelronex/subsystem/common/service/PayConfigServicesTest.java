/*
 * Checks the seller payment-configuration services and the payment-transaction service against the
 * running gateway, which starts once per class. Each test makes its ids unique with newId, so rows
 * from other tests or earlier runs do not affect counts or uniqueness checks. The transaction test
 * follows one record through save, lookups, commission calculation, totals and delete. The
 * configuration tests save a record, change or look it up through a second service call, and then
 * check the stored state.
 */
package com.pelronex.subsystem.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.pay.model.WpSellerPayEntity;
import com.pelronex.subsystem.points.model.WpPayChannelInfoEntity;
import com.pelronex.subsystem.points.model.WpPayTransEntity;
import com.pelronex.subsystem.points.model.WpSellerAlipayConfigEntity;
import com.pelronex.subsystem.points.model.WpSellerAlipayPayEntity;
import com.pelronex.subsystem.points.model.WpSellerPayConfigEntity;
import com.pelronex.subsystem.points.model.WpSellerPayTypeEntity;
import com.pelronex.subsystem.points.model.WpSellerWxConfigEntity;
import com.pelronex.util.XhUtil;
import com.xh.app.process.Gateway;

/**
 * Payment configuration of sellers (Alipay, WeChat, Suixingfu, pay types, channels) and payment transactions.
 */
public class PayConfigServicesTest {

	@BeforeClass
	public static void start() throws Exception {
		Gateway.start();
	}

	/**
	 * Prefix plus System.nanoTime(); distinct within a run, so each test works on its own seller
	 * and channel rows.
	 */
	static String newId(String prefix) {
		return prefix + System.nanoTime();
	}

	@Test
	public void payTransactionsAreSavedFoundCommissionedSummedAndDeleted() throws Exception {
		PayTransService trans = Gateway.bean(PayTransService.class);
		String sellerId = newId("s");
		WpPayTransEntity pay = new WpPayTransEntity();
		pay.setId(XhUtil.createId("PT"));
		pay.setSellerId(sellerId);
		pay.setSellId(newId("sell"));
		pay.setOrderId(newId("o"));
		pay.setType("1");
		pay.setStatus("1");
		pay.setTransDate(new Date());
		pay.setSellAmount(200d);
		pay.setSellerCommPercent(0.6);
		pay.setAibaoCommPercent(0.25);
		// The sale amount is 200 with seller and aibao commission percentages of 0.6 and 0.25.
		trans.savePayTrans(pay);
		assertEquals(pay.getId(), trans.getPayTransBySellId(pay.getSellId()).getId());
		assertEquals(pay.getId(), trans.getPayTransByOrderId(pay.getOrderId()).getId());
		// Filters by seller and a type of "1"; the other filters are null and unused.
		assertEquals(1, trans.loadPayTranss(new PagedList(), sellerId, "1", null, null, null).getRowCount());

		// Commissions are percentages of the sale amount: 200 × 0.6% = 1.2 for the seller and 200
		// × 0.25% = 0.5 for aibao. The channel gets the remainder of the seller's share, 1.2 − 0.5
		// = 0.7.
		trans.countCommission(pay);
		WpPayTransEntity counted = trans.getPayTransById(pay.getId());
		assertEquals(1.2, counted.getSellerCommission(), 1e-9);
		assertEquals(0.5, counted.getAibaoCommission(), 1e-9);
		assertEquals(0.7, counted.getChannelCommission(), 1e-9);
		String today = DateUtil.fmtDateToString(new Date(), "yyyy-MM-dd");
		// Today's date for both bounds includes the transaction dated now. Index 0 holds the
		// summed sale amount and index 1 the summed seller commission.
		Object[] total = trans.countTotalPayTrans(sellerId, today, today, "1");
		assertEquals(200d, ((Number) total[0]).doubleValue(), 1e-9);
		assertEquals(1.2, ((Number) total[1]).doubleValue(), 1e-9);
		assertEquals(200d, ((Number) trans.countTotalPayTrans(sellerId, today, today, "1", null, null)[0]).doubleValue(), 1e-9);
		assertEquals(200d, ((Number) trans.countTotalPays(pay.getSellId(), today, today, "1", null, null)[0]).doubleValue(), 1e-9);

		trans.deletePayTransByIds(Arrays.asList(pay.getId()));
		// After delete by id list, the lookup returns null instead of throwing.
		assertNull(trans.getPayTransById(pay.getId()));
	}

	@Test
	public void alipayAndWechatConfigsAreReviewed() throws Exception {
		String sellerId = newId("s");
		AliPayConfigService alipay = Gateway.bean(AliPayConfigService.class);
		WpSellerAlipayConfigEntity ali = new WpSellerAlipayConfigEntity();
		ali.setSellerId(sellerId);
		ali.setAppAuthToken("tok");
		ali.setStatus("0");
		alipay.saveAliPayConfig(ali);
		// Approves the config (status "1") and records the store id "st" plus the seller id, which
		// the store-id lookup then finds.
		alipay.updateAlipayConfig(ali.getId(), "1", "st" + sellerId, "ok", "passed");
		WpSellerAlipayConfigEntity approved = alipay.getAlipayConfigBySellerId(sellerId);
		assertEquals("1", approved.getStatus());
		assertEquals(1, alipay.loadAliPayConfigByStoreId("st" + sellerId).size());

		WxPayConfigService wx = Gateway.bean(WxPayConfigService.class);
		WpSellerWxConfigEntity wxConfig = new WpSellerWxConfigEntity();
		wxConfig.setSellerId(sellerId);
		wxConfig.setStatus("0");
		wx.saveWxPayConfig(wxConfig);
		// The WeChat review works the same way: the store id passed to the review call is stored
		// on the seller's config.
		wx.updateWxConfig(wxConfig.getId(), "1", "wst", "ok", "passed");
		assertEquals("wst", wx.getWxpayConfigBySellerId(sellerId).getStoreId());
	}

	@Test
	public void sellerPayTypesChannelsAndCards() throws Exception {
		String sellerId = newId("s");
		SellerPayTypeService payTypes = Gateway.bean(SellerPayTypeService.class);
		WpSellerPayTypeEntity payType = new WpSellerPayTypeEntity();
		payType.setSellerId(sellerId);
		payType.setPayTypeName("美团券");
		payType.setStatus("1");
		payTypes.savePayType(payType);
		// False means the name is already taken for this seller. The null argument leaves no
		// record excluded from the check.
		assertFalse(payTypes.checkPayTypeUnique(sellerId, null, "美团券"));
		SellerPayService pays = Gateway.bean(SellerPayService.class);
		WpSellerPayConfigEntity config = new WpSellerPayConfigEntity();
		config.setSellerId(sellerId);
		config.setPayType(payType.getId());
		pays.saveSellerPayConfig(config);
		assertEquals(1, pays.loadSellerPayConfigBySellerId(sellerId).size());
		// Deleting the pay type also removes the seller pay configs that refer to it, so both
		// lists are empty afterwards.
		payTypes.delectPayType(payType.getId());
		assertEquals(0, payTypes.loadSellerPayType(sellerId).size());
		assertEquals(0, pays.loadSellerPayConfigBySellerId(sellerId).size());

		PayChannelInfoService channels = Gateway.bean(PayChannelInfoService.class);
		WpPayChannelInfoEntity channel = new WpPayChannelInfoEntity();
		channel.setChannelId(newId("ch"));
		channel.setChannelName("渠道" + channel.getChannelId());
		channels.savePayChannelInfoEntity(channel);
		// False because the channel name just saved already exists.
		assertFalse(channels.checkPayChannelInfoUnique(channel.getChannelName(), null));
		assertEquals(channel.getChannelName(), Gateway.bean(ChannelInfoService.class).getChannerInfoById(channel.getChannelId()).getChannelName());

		WpSellerPayEntity sxf = new WpSellerPayEntity();
		sxf.setSellerId(sellerId);
		sxf.setChannelId(channel.getChannelId());
		pays.saveSellerPay(sxf);
		assertEquals(sxf.getId(), pays.loadSellerPayInfo(sellerId, channel.getChannelId()).getId());

		SellerSxfMappingService cards = Gateway.bean(SellerSxfMappingService.class);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		Map<String, String> row = new HashMap<String, String>();
		// Import rows are maps keyed "var0", which holds the card number.
		row.put("var0", newId("card"));
		rows.add(row);
		assertEquals("导入成功", cards.importData(rows, channel.getChannelId()));
		assertEquals(1, cards.checkCard(row.get("var0"), channel.getChannelId()));
		// A second import of the same card is refused, and the message names the duplicate card
		// number.
		assertEquals("卡号" + row.get("var0") + "已经存在", cards.importData(rows, channel.getChannelId()));

		SellerAlipayService codes = Gateway.bean(SellerAlipayService.class);
		WpSellerAlipayPayEntity code = new WpSellerAlipayPayEntity();
		code.setSellerId(sellerId);
		code.setPayBarCode(newId("bar"));
		code.setStatus("1");
		codes.saveSellerPay(code);
		// True only for a bar code that is stored; an unknown code gives false.
		assertTrue(codes.checkPath(code.getPayBarCode()));
		assertFalse(codes.checkPath(newId("none")));
		assertEquals(code.getId(), codes.getSellerAliPayBySellerId(sellerId).getId());
	}
}
