/*
 * Checks CartUtil's per-table carts, which are kept apart by seller and place id. Items are added
 * by count, set with a norm, taken off one at a time and priced from the seller's commodities
 * through CommodityService; a separate list of item-code lines keeps no-norm and norm entries
 * apart. Carts sit under the key sellerId-placeId-cart, and items under the commodity id, with
 * -norm appended when a norm is chosen. REQUEST is also used by CartPushTest.
 */
package com.pelronex.subsystem.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.Test;

import com.pelronex.subsystem.common.util.CartUtil;
import com.pelronex.subsystem.common.vo.CartVo;
import com.pelronex.subsystem.common.vo.ItemCodeVo;
import com.pelronex.subsystem.common.vo.WpBuyCarVo;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.xh.app.process.Gateway;

/**
 * A table's cart: items added, set, taken off and priced from the seller's commodities (CommodityService).
 */
public class CartUtilTest {

	/** a request whose session holds no WeChat user, as on a waiter's pad */
	static final HttpServletRequest REQUEST = (HttpServletRequest) Proxy.newProxyInstance(CartUtilTest.class.getClassLoader(),
			new Class<?>[] { HttpServletRequest.class }, (p, m, a) -> "getSession".equals(m.getName())
					? Proxy.newProxyInstance(CartUtilTest.class.getClassLoader(), new Class<?>[] { HttpSession.class }, (p2, m2, a2) -> null)
					: null);

	/**
	 * Saves a commodity under a new name. norm may be null; normPrice is the price charged when
	 * that norm is ordered.
	 */
	static WpCommodityInfoEntity commodity(String sellerId, double price, String norm, double normPrice) throws Exception {
		WpCommodityInfoEntity c = new WpCommodityInfoEntity();
		c.setSellerId(sellerId);
		c.setName("菜" + System.nanoTime());
		c.setPrice(price);
		c.setNormsName1(norm);
		c.setNormsPrice1(normPrice);
		Gateway.bean(CommodityService.class).saveCommodity(c);
		return c;
	}

	@Test
	public void aTablesCartAfterAddUpdateAndDelete() throws Exception {
		String sellerId = "cart" + System.nanoTime();
		CommodityService commodities = Gateway.bean(CommodityService.class);
		WpCommodityInfoEntity rice = commodity(sellerId, 2.5, null, 0);
		WpCommodityInfoEntity tea = commodity(sellerId, 10, "大杯", 15);

		// Tea set to 2 in 大杯 and then one taken off by deleteOneBuyCar leaves 1, priced at the
		// norm's 15 instead of the base 10. Rice ×3 at 2.5 gives 7.5.
		CartUtil.addBuyCar(sellerId, "T1", rice.getId(), 3);
		CartUtil.updateBuyCarNum(sellerId, "T1", tea.getId(), commodities, 2, "大杯", null, REQUEST, null, null, 0);
		CartUtil.deleteOneBuyCar(sellerId, "T1", tea.getId(), "大杯");
		CartUtil.addBuyCar(sellerId, "T2", rice.getId(), 1); // another table

		Map<?, ?> carts = CartUtil.getBuyCarFromSession(sellerId, "T1", commodities, REQUEST);
		// T1's cart is read from the map under sellerId-T1-cart, and T2's rice is not in it.
		Map<String, WpBuyCarVo> items = ((CartVo) carts.get(sellerId + "-T1-cart")).getCartMap();
		assertEquals(2, items.size());
		assertEquals(7.5, items.get(rice.getId()).getSubtotal(), 0.001);
		assertEquals(1, items.get(tea.getId() + "-大杯").getNum());
		assertEquals(15, items.get(tea.getId() + "-大杯").getSubtotal(), 0.001); // the norm's price
		// Adding -3 removes the rice and a second deleteOneBuyCar removes the last tea, leaving an
		// empty but present cart. deleteBuyCar, in contrast, drops the whole cart, so getBuyCar
		// returns null.
		CartUtil.addBuyCar(sellerId, "T1", rice.getId(), -3);
		CartUtil.deleteOneBuyCar(sellerId, "T1", tea.getId(), "大杯");
		assertEquals(0, CartUtil.getBuyCar(sellerId, "T1").getCartMap().size());
		assertEquals(1, CartUtil.getBuyCar(sellerId, "T2").getCartMap().size());

		CartUtil.deleteBuyCar(sellerId, "T2");
		assertNull(CartUtil.getBuyCar(sellerId, "T2"));

		// a dish taken without its norm, then twice with it: two item-code lines
		CartUtil.addItemCodeTemp(sellerId, "T3", tea.getId(), 1, null);
		CartUtil.addItemCodeTemp(sellerId, "T3", tea.getId(), 2, "大杯");
		CartUtil.addItemCodeTemp(sellerId, "T3", tea.getId(), 1, "大杯");
		// Adds with the same norm are merged in the order first added: the no-norm line holds 1,
		// and the two 大杯 adds sum to 2 + 1 = 3.
		List<ItemCodeVo> codes = (List<ItemCodeVo>) CartUtil.itemCodePlaceTempMap.get(sellerId + "-T3-cart");
		assertEquals(2, codes.size());
		assertEquals(1, codes.get(0).getNum());
		assertEquals(3, codes.get(1).getNum());
	}
}
