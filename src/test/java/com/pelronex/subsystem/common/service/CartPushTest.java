/*
 * Checks that CartUtil's pushes reach only the intended table pages through the DWR reverse-ajax
 * servlet of the running web application. page() opens a script session over HTTP in two posts and
 * tags it with the seller and place ids; poll() fetches what that page would receive; pushed()
 * extracts the JSON argument of one pushed call. The test pushes to tables T1 and T2 of one
 * seller. T1 gets its cart and pay status, T2 only the change notice, and another seller's page
 * with the same place id gets nothing.
 */
package com.pelronex.subsystem.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.directwebremoting.ScriptSession;
import org.directwebremoting.ServerContextFactory;
import org.directwebremoting.extend.RealScriptSession;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelronex.subsystem.common.util.CartUtil;
import com.pelronex.subsystem.common.web.controls.Web;
import com.pelronex.subsystem.common.web.controls.Web.Browser;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;

/**
 * CartUtil's reverse-ajax pushes through the DWR servlet (/dwr/*) of the running web application. Table pages open their
 * script sessions over HTTP as engine.js does (__System.generateId, then a call under DWRSESSIONID/pageId); the seller's
 * table pages that mark them with sellerId/placeId are not in this repository, so the test marks them itself.
 */
public class CartPushTest {

	/**
	 * Captures the id in the generateId reply, for example abc from handleCallback("0","0","abc").
	 */
	private static final Pattern ID = Pattern.compile("handleCallback\\(\"0\",\"0\",\"([^\"]+)\"\\)");

	/** a table page of sellerId's place placeId with its script session */
	static ScriptSession page(String sellerId, String placeId) throws Exception {
		Browser browser = new Browser();
		// First post: generateId is called with an empty scriptSessionId, and its reply carries a
		// new id.
		String body = browser.post("/dwr/call/plaincall/__System.generateId.dwr", "callCount", "1", "c0-scriptName", "__System",
				"c0-methodName", "generateId", "c0-id", "0", "batchId", "0", "instanceId", "0", "page", "/table", "scriptSessionId", "").body;
		Matcher id = ID.matcher(body);
		assertTrue(body, id.find());
		// The session id is that id, a slash, and a page id made from placeId plus nanoTime, so
		// each call opens a separate page.
		String scriptSessionId = id.group(1) + "/" + placeId + System.nanoTime();
		// pageLoaded under the composed id registers the page, after which its script session can
		// be looked up by id and given its attributes.
		browser.post("/dwr/call/plaincall/__System.pageLoaded.dwr", "callCount", "1", "c0-scriptName", "__System",
				"c0-methodName", "pageLoaded", "c0-id", "0", "batchId", "1", "instanceId", "0", "page", "/table", "scriptSessionId", scriptSessionId);
		ScriptSession session = ServerContextFactory.get().getScriptSessionById(scriptSessionId);
		session.setAttribute("sellerId", sellerId);
		session.setAttribute("placeId", placeId);
		return session;
	}

	/** what the page's reverse-ajax poll receives */
	static String poll(ScriptSession page) throws Exception {
		// Each poll uses a new Browser and reaches the page's queued scripts through the
		// scriptSessionId alone.
		return new Browser().post("/dwr/call/plainpoll/ReverseAjax.dwr", "callCount", "1", "nextReverseAjaxIndex", "0",
				"partialResponse", "0", "batchId", "2", "instanceId", "0", "page", "/table", "scriptSessionId", page.getId()).body;
	}

	/** the JSON argument of the pushed call fn("...") */
	static JSONObject pushed(String script, String fn) {
		// Captures the string literal inside fn("..."), escaped characters included, then parses
		// twice: first as a JSON string to undo the escapes, then as an object. For
		// pushBuyCar("{\"cartNum\":5}") the first parse gives {"cartNum":5}.
		Matcher m = Pattern.compile(fn + "\\(\"((?:[^\"\\\\]|\\\\.)*)\"\\)").matcher(script);
		assertTrue(script, m.find());
		return JSON.parseObject(JSON.parseObject("\"" + m.group(1) + "\"", String.class));
	}

	@Test
	public void pushesReachOnlyThePagesOfTheSellersTable() throws Exception {
		String sellerId = "push" + System.nanoTime();
		CommodityService commodities = Web.bean(CommodityService.class);
		WpCommodityInfoEntity rice = new WpCommodityInfoEntity(), tea = new WpCommodityInfoEntity();
		rice.setSellerId(sellerId);
		rice.setPrice(2.5);
		commodities.saveCommodity(rice);
		tea.setSellerId(sellerId);
		tea.setPrice(10.0);
		tea.setNormsName1("大杯");
		tea.setNormsPrice1(15.0);
		commodities.saveCommodity(tea);
		ScriptSession t1 = page(sellerId, "T1"), t2 = page(sellerId, "T2"), otherSeller = page("x" + sellerId, "T1");

		// Rice ×3 at 2.5 plus tea ×2 in its 大杯 norm at 15 give T1's cart 5 items of 2 commodities,
		// worth 7.5 + 30 = 37.5.
		CartUtil.updateBuyCarNum(sellerId, "T1", rice.getId(), commodities, 3, null, null, CartUtilTest.REQUEST, null, null, 0);
		CartUtil.updateBuyCarNum(sellerId, "T1", tea.getId(), commodities, 2, "大杯", null, CartUtilTest.REQUEST, null, null, 0);
		CartUtil.pushBuyCar(sellerId, "T1", tea.getId(), "大杯", commodities, CartUtilTest.REQUEST);
		CartUtil.pushPayStatus(sellerId, "T1", "PAID", CartUtilTest.REQUEST, null);
		// This overload for T2 leads to only the change notice reaching T2's page, as the T2 poll
		// checks.
		CartUtil.pushBuyCar(sellerId, "T2", CartUtilTest.REQUEST, null);

		String atT1 = poll(t1);
		JSONObject cart = pushed(atT1, "pushBuyCar");
		assertEquals(5, cart.getIntValue("cartNum"));
		assertEquals(37.5, cart.getDoubleValue("totalMoney"), 0.001); // 3 × 2.5 + 2 × 15 (大杯)
		assertEquals(2, cart.getIntValue("commodityNum"));
		assertEquals("PAID", pushed(atT1, "pushPayStatus").getString("status"));
		// T1 receives the full cart and the pay status but not the change notice.
		assertFalse(atT1.contains("pushBuyCarChange"));
		String atT2 = poll(t2);
		assertTrue(atT2.contains("pushBuyCarChange("));
		assertFalse(atT2.contains("pushBuyCar(\"") || atT2.contains("pushPayStatus("));
		// The other seller's page has no script at index 0, so nothing was queued for it even
		// though its place id is also T1.
		assertNull(((RealScriptSession) otherSeller).getScript(0));
	}
}
