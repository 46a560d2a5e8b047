/*
 * Checks seller activation through the running gateway's ActivationInfoService and
 * UserCenterService beans. Registering a user gives an activated trial record that expires 30 days
 * out; codes are created unused, then bound to a seller and activated once; admin activation sets
 * a far expiry and the pay flag; and seller tokens are verified against an MD5 signature.
 * checkActivation and checkDiffActivation return null when nothing is wrong and a user-facing
 * message otherwise, so each asserted message pins one refusal case.
 */
package com.pelronex.subsystem.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.points.model.WpActivationInfoEntity;
import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.common.model.WpSellerTokenEntity;
import com.xh.app.process.Gateway;

/**
 * Registration with its 30-day trial, activation codes and expiry checks, seller tokens.
 */
public class ActivationServicesTest {

	/**
	 * Set once before all tests and used by the static helpers, so register and newCode work only
	 * after start has run.
	 */
	private static ActivationInfoService activations;
	private static UserCenterService users;

	@BeforeClass
	public static void start() throws Exception {
		activations = Gateway.bean(ActivationInfoService.class);
		users = Gateway.bean(UserCenterService.class);
	}

	static String newId(String prefix) {
		return prefix + System.nanoTime();
	}

	/**
	 * regitstUser sets the generated id on the entity passed in, and the tests read it back from
	 * there.
	 */
	static WpSeller register(String userName) {
		WpSeller user = new WpSeller();
		user.setUserName(userName);
		user.setPassword("pw");
		user.setEname("店" + userName);
		user.setMobile("13800000000");
		user.setEcode("ec" + userName);
		users.regitstUser(user, "web");
		return user;
	}

	/** an unused activation code as the admin creates it */
	static String newCode(int useDay) {
		// Status "0" marks the code unused. useDay is the number of days activation grants: 365 in
		// the test gives an expiry 365 days from the activation day.
		WpActivationInfoEntity code = new WpActivationInfoEntity();
		code.setActivationCode(newId("ac"));
		code.setActivationStatus("0");
		code.setEcode(newId("e"));
		code.setUseDay(useDay);
		code.setCreateDate(new Date());
		activations.saveActivationInfoByCode(code);
		return code.getActivationCode();
	}

	@Test
	public void registrationGivesA30DayTrialThatExpires() throws Exception {
		WpSeller user = register(newId("u"));
		WpSeller saved = users.getUserById(user.getId());
		// Only the date part is compared, so the time between registration and this check does not
		// matter.
		assertEquals(DateUtil.fmtDateToString(DateUtil.getSpecifiedDayAfter(new Date(), 30), "yyyy-MM-dd"),
				DateUtil.fmtDateToString(saved.getExpirationDate(), "yyyy-MM-dd"));
		assertEquals("0", saved.getIsWxpay());
		assertNotNull(saved.getPayToken());
		WpActivationInfoEntity trial = activations.getActivationInfoBySeller(user.getId());
		assertEquals("1", trial.getActivationStatus());
		assertEquals(user.getEcode(), trial.getEcode());
		// A new trial passes both checks: no refusal, and no expiry warning while 30 days remain.
		assertNull(activations.checkActivation(user.getId()));
		assertNull(activations.checkDiffActivation(trial));

		// Moving the expiry to 10 days ahead makes checkDiffActivation warn with that day count.
		// Moving it to yesterday makes checkActivation report the code expired.
		trial.setExpirationDate(DateUtil.getSpecifiedDayAfter(new Date(), 10));
		activations.saveActivationInfoByCode(trial);
		assertEquals("您好，你的商家账号还有10天将过期!", activations.checkDiffActivation(activations.getActivationInfoBySeller(user.getId())));
		trial.setExpirationDate(DateUtil.getSpecifiedDayAfter(new Date(), -1));
		activations.saveActivationInfoByCode(trial);
		assertEquals("您好，你的激活码已过期！", activations.checkActivation(user.getId()));
		// The expired record is still found by seller id through geWpActivationInfoBySellerId.
		assertEquals(trial.getId(), activations.geWpActivationInfoBySellerId(user.getId()).getId());
	}

	@Test
	public void aSellerIsRefusedUntilItsBoundCodeIsActivatedOnce() throws Exception {
		// Gateway.seller creates a seller without any activation record, which gets the
		// account-not-activated message.
		WpSeller seller = Gateway.seller(newId("s"));
		assertEquals("您好，你的商家账号还未激活！", activations.checkActivation(seller.getId()));
		String code = newCode(365);
		// bindActivation links the code to the seller and gives the seller the code's ecode. The
		// code stays inactive, so the check still refuses, now with a different message.
		WpActivationInfoEntity bound = activations.bindActivation(seller.getId(), code);
		assertEquals(seller.getId(), activations.getActivationInfoByCode(code).getSellerId());
		assertEquals(bound.getEcode(), users.getUserById(seller.getId()).getEcode());
		assertEquals("您好，你的账号未激活！", activations.checkActivation(seller.getId()));

		// activation returns null on success and a message otherwise: an unknown code is invalid,
		// and a code used once is refused and no longer counts as unique.
		assertEquals("该激活码无效!", activations.activation(newId("none")));
		assertNull(activations.activation(code));
		WpActivationInfoEntity active = activations.getActivationInfoByCode(code);
		assertEquals(DateUtil.fmtDateToString(DateUtil.getSpecifiedDayAfter(new Date(), 365), "yyyy-MM-dd"),
				DateUtil.fmtDateToString(active.getExpirationDate(), "yyyy-MM-dd"));
		assertNull(activations.checkActivation(seller.getId()));
		assertEquals("该激活码已被使用过!", activations.activation(code));
		assertFalse(activations.checkActivationUnique(code));
	}

	@Test
	public void adminActivationMakesTheSellerPermanentAndPayable() throws Exception {
		// sellerActivationByIds sets a fixed far expiry, and allowPay stores the given flag as
		// isAllowPay.
		SellerService sellers = Gateway.bean(SellerService.class);
		WpSeller user = register(newId("u"));
		sellers.sellerActivationByIds(Arrays.asList(user.getId()));
		assertEquals("2100-12-31", DateUtil.fmtDateToString(sellers.getSellerById(user.getId()).getExpirationDate(), "yyyy-MM-dd"));
		sellers.allowPay(user.getId(), "1");
		assertEquals("1", sellers.getSellerById(user.getId()).getIsAllowPay());
	}

	@Test
	public void tokenSignatureIsCheckedAgainstTheLatestToken() throws Exception {
		SellerTokenService tokens = Gateway.bean(SellerTokenService.class);
		String sellerId = newId("t");
		// With no token created yet for this seller, any signature is refused.
		assertFalse(tokens.ifActiveToken(sellerId, System.currentTimeMillis(), "x"));
		WpSellerTokenEntity token = tokens.createUserToken(sellerId);
		long time = token.getLastTime() + 1000;
		// The expected sign is the MD5 hex of the seller id, token, time and sign key joined in
		// that order; appending one character makes it fail.
		String sign = DigestUtils.md5Hex(sellerId + token.getToken() + time + "<md5-sign-key>");
		assertFalse(tokens.ifActiveToken(sellerId, time, sign + "0"));
		assertTrue(tokens.ifActiveToken(sellerId, time, sign));
		// Passing a later time with the sign made for the earlier time is refused.
		assertFalse(tokens.ifActiveToken(sellerId, time + 21L * 60 * 60 * 1000, sign));
		assertEquals(2, tokens.getSellerTokenById(token.getId()).getAccessTimes());
	}

	@Test
	public void aSellersActivationCodesAreListedByShopName() throws Exception {
		String sellerId = newId("c1s");
		for (String shop : new String[] { "c1甲店", "c1乙店" }) {
			WpActivationInfoEntity code = new WpActivationInfoEntity();
			code.setActivationCode(newId("c1ac"));
			code.setSellerId(sellerId);
			code.setSellerEname(shop);
			code.setCreateDate(new Date());
			activations.saveActivationInfoByCode(code);
		}
		// The search text "甲" matches part of one shop name, so only one of the seller's two codes
		// is listed.
		PagedList page = activations.loadActivationInfos(new PagedList(), sellerId, "甲");
		assertEquals(1, page.getRowCount());
		assertEquals("c1甲店", ((WpActivationInfoEntity) page.getList().get(0)).getSellerEname());
	}
}
