/*
 * Exercises spending time cards and packages from the pad, checking both the answer and the
 * counters stored in the database. Time card use reports a refusal as a returned message, while
 * package use reports one by throwing. In both cases a request with several lines that fails on
 * any line is expected to keep no change from any line. The use and usePackage helpers build
 * one-line requests, and the tests combine them by moving detail lines between requests.
 */
package com.pelronex.subsystem.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.pelronex.subsystem.common.vo.UsePackageInfoVo;
import com.pelronex.subsystem.common.vo.UseTimecardVo;
import com.pelronex.subsystem.points.model.WpPackageInfoEntity;
import com.pelronex.subsystem.points.model.WpPackageTplEntity;
import com.pelronex.subsystem.points.model.WpPackageTransEntity;
import com.pelronex.subsystem.points.model.WpSellerCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpTimecardInfoEntity;
import com.pelronex.subsystem.points.model.WpTimecardTransEntity;
import com.xh.app.process.Gateway;

/**
 * Time cards and packages used at the till (the POS pad).
 */
public class TimecardServicesTest {

	/**
	 * Builds one line for the given card; its commodity name is the one quoted in the refusal
	 * messages.
	 */
	static UseTimecardVo use(String sellerId, String cardId, int num) {
		UseTimecardVo vo = new UseTimecardVo();
		vo.setSellerId(sellerId);
		WpTimecardTransEntity t = new WpTimecardTransEntity();
		t.setTimecardId(cardId);
		t.setUseNum(num);
		t.setCommodityName("洗车");
		vo.getDetailList().add(t);
		return vo;
	}

	@Test
	public void useUseTimecardByPadCountsTheUseAndRefusesMoreThanIsLeft() throws Exception {
		String sellerId = "tc" + System.nanoTime();
		WpTimecardInfoEntity card = new WpTimecardInfoEntity();
		card.setSellerId(sellerId);
		card.setCommodityId("c1");
		card.setCommodityName("洗车");
		// Five uses in all and none taken yet, so 5 remain.
		card.setTotalTimeNum(5);
		card.setUseTimeNum(0);
		TimecardInfoService cards = Gateway.bean(TimecardInfoService.class);
		cards.saveEntity(card);

		// a batch whose second line has no card keeps none of the first line's use
		UseTimecardVo batch = use(sellerId, card.getId(), 2);
		batch.getDetailList().add(use(sellerId, "none", 1).getDetailList().get(0));
		// The unknown card on the second line refuses the whole batch, returning the message
		// rather than throwing.
		assertEquals("商品【洗车】没有对应的次卡！", cards.useUseTimecardByPad(batch));
		assertEquals(0, Rows.count("select use_time_num from wp_timecard_info where id=?", card.getId()));
		assertEquals(0, Rows.count("select count(*) from wp_timecard_trans where timecard_id=?", card.getId()));

		// Null means the use was accepted: 2 of the 5 are used, leaving 3.
		assertNull(cards.useUseTimecardByPad(use(sellerId, card.getId(), 2)));
		assertEquals(2, Rows.count("select use_time_num from wp_timecard_info where id=?", card.getId()));
		assertEquals(2, Rows.count("select use_num from wp_timecard_trans where timecard_id=?", card.getId()));

		// 4 exceeds the 3 left.
		assertEquals("商品【洗车】的次卡数量不够支付本次消费次数！", cards.useUseTimecardByPad(use(sellerId, card.getId(), 4)));
		assertEquals("商品【洗车】没有对应的次卡！", cards.useUseTimecardByPad(use(sellerId, "none", 1)));
		assertEquals(2, Rows.count("select use_time_num from wp_timecard_info where id=?", card.getId()));
		// Only the accepted use wrote a transaction row; neither refusal added one.
		assertEquals(1, Rows.count("select count(*) from wp_timecard_trans where timecard_id=?", card.getId()));
	}

	@Test
	public void packageBoughtFromATemplateIsUsedItemByItem() throws Exception {
		String sellerId = "pk" + System.nanoTime();
		Gateway.seller(sellerId);
		WpPackageTplEntity tpl = new WpPackageTplEntity();
		tpl.setName("洗护套餐");
		tpl.setSeller(Gateway.bean(PointsCommonService.class).getSellerById(sellerId));
		tpl.setItemName1("洗车");
		// The template has one item, 3 uses of 洗车, and the package bought from it is expected to
		// start with the same 3.
		tpl.setItemNum1(3L);
		Gateway.bean(PackageTplService.class).savePackageTpl(tpl);
		WpSellerCustomerInfoEntity card = new WpSellerCustomerInfoEntity();
		card.setSellerId(sellerId);
		Gateway.bean(SellerCustomerService.class).saveEntity(card);
		String cardId = card.getId();
		PackageInfoService packages = Gateway.bean(PackageInfoService.class);
		packages.addPackageInfo(tpl.getId(), cardId);
		WpPackageInfoEntity info = (WpPackageInfoEntity) packages.loadPackageInfo(sellerId, cardId).get(0);
		assertEquals(3L, info.getItemNum1().longValue());

		// Using 2 of the 3 leaves 1.
		assertNull(packages.usePackageInfoByPad(usePackage(sellerId, info.getId(), 2)));
		assertEquals(1, Rows.count("select item_num1 from wp_package_info where id=?", info.getId()));
		try {
			// 2 exceeds the 1 left, so this call throws with the message checked below.
			packages.usePackageInfoByPad(usePackage(sellerId, info.getId(), 2));
			fail();
		} catch (Exception e) {
			assertEquals("洗车的数量不够支付本次使用！", e.getMessage());
		}
		// two lines of 1 with 1 left: the second is refused and the first is not kept
		UsePackageInfoVo twoLines = usePackage(sellerId, info.getId(), 1);
		twoLines.getDetailList().add(usePackage(sellerId, info.getId(), 1).getDetailList().get(0));
		try {
			packages.usePackageInfoByPad(twoLines);
			fail();
		} catch (Exception e) {
			assertEquals("洗车的数量不够支付本次使用！", e.getMessage());
		}
		assertEquals(1, Rows.count("select item_num1 from wp_package_info where id=?", info.getId()));
		try {
			// A seller other than the package's issuer is refused.
			packages.usePackageInfoByPad(usePackage("otherSeller", info.getId(), 1));
			fail();
		} catch (Exception e) {
			assertEquals("该套餐发行商与使用商家不一致，\n请确认！", e.getMessage());
		}
		assertEquals(1, Rows.count("select item_num1 from wp_package_info where id=?", info.getId()));
		// Only the first, accepted use wrote a package transaction.
		assertEquals(1, Rows.count("select count(*) from wp_package_trans where package_id=?", info.getId()));
	}

	/**
	 * Builds a one-line use that takes num from the package's first item.
	 */
	static UsePackageInfoVo usePackage(String sellerId, String packageId, long num) {
		UsePackageInfoVo vo = new UsePackageInfoVo();
		vo.setSellerId(sellerId);
		WpPackageTransEntity t = new WpPackageTransEntity();
		t.setPackageId(packageId);
		t.setItemNum1(num);
		vo.getDetailList().add(t);
		return vo;
	}
}
