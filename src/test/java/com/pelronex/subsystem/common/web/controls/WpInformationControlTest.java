/*
 * Drives WpInformationControl over HTTP through Web, checking the information list, forms, saving,
 * claims, deletion and type tree. rows() creates two sellers before any test: seller, with no
 * mobile, which a claim is expected to accept, and usedSeller, with a mobile, which a claim is
 * expected to refuse. It also creates a customer in a known circle. Several URLs are called
 * without signing in and are expected to work, while those that read the signed-in user are
 * expected to fail with 500.
 */
package com.pelronex.subsystem.common.web.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelronex.subsystem.common.service.CustomerService;
import com.pelronex.subsystem.common.service.SellerService;
import com.pelronex.subsystem.common.service.WpInformationService;
import com.pelronex.subsystem.common.web.controls.Web.Browser;
import com.pelronex.subsystem.common.web.controls.Web.Page;
import com.pelronex.subsystem.points.model.WpCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpInformationEntity;
import com.pelronex.subsystem.points.model.WpSeller;

/**
 * WpInformationControl (/common/wpinformation/*) through the DispatcherServlet of the running web application.
 */
public class WpInformationControlTest {

	/**
	 * Base-36 nanoTime keeps the titles and ids of one run apart from others, so filters on TAG
	 * see only this run's rows.
	 */
	private static final String TAG = Long.toString(System.nanoTime(), 36);
	private static final String BASE = "/common/wpinformation/";
	/**
	 * Set once in rows() and read by several tests.
	 */
	private static WpSeller seller;
	private static WpSeller usedSeller;
	private static String customerId;

	@BeforeClass
	public static void rows() throws Exception {
		Web.start();
		seller = seller("s" + TAG, null);
		usedSeller = seller("m" + TAG, "13900000000");
		WpCustomerInfoEntity c = new WpCustomerInfoEntity();
		c.setName("会员" + TAG);
		c.setCircleId("circle" + TAG);
		Web.bean(CustomerService.class).saveCustomerInfo(c);
		customerId = c.getId();
	}

	/**
	 * The id is set before saving, so the name "店"+id is known to the assertions.
	 */
	private static WpSeller seller(String id, String mobile) throws Exception {
		WpSeller s = new WpSeller();
		s.setId(id);
		s.setEname("店" + id);
		s.setMobile(mobile);
		// The logo file name is expected in the complaint form's image link.
		s.setLogo("logo" + id + ".png");
		Web.bean(SellerService.class).saveSeller(s);
		return s;
	}

	/**
	 * Type codes used here: "1" lists as 商家投诉 and "4" as 认领申请, while "2" is the type the circle
	 * application form posts.
	 */
	private static WpInformationEntity information(String type, String title) {
		WpInformationEntity info = new WpInformationEntity();
		info.setType(type);
		info.setTitle(title);
		info.setContent("内容" + title);
		return info;
	}

	private static WpInformationEntity saved(String id) throws Exception {
		return Web.bean(WpInformationService.class).getInformationById(id);
	}

	@Test
	public void indexRendersForSignedInUser() throws Exception {
		// The page is expected to show the posted customerId after 会员ID：.
		Page page = new Browser().signIn("u" + TAG, "ecode", "e" + TAG).post(BASE + "index", "customerId", customerId);
		assertEquals(200, page.status);
		assertTrue(page.body.contains("会员ID：" + customerId));
	}

	@Test
	public void informationListNamesTheTypes() throws Exception {
		WpInformationService service = Web.bean(WpInformationService.class);
		service.saveInformation(information("1", "投诉" + TAG));
		service.saveInformation(information("4", "认领" + TAG));
		Page page = new Browser().signIn("u" + TAG, "ecode", "e" + TAG)
				.post(BASE + "informationList", "columns", "type,title", "title", TAG);
		// Column 0 is type, answered as its name rather than its code: "1" becomes 商家投诉 and "4"
		// becomes 认领申请.
		assertEquals("[商家投诉, 认领申请]", CommonControlTest.column(page, 0).toString());
	}

	@Test
	public void saveInformationFillsSellerNameAndCustomerCircle() throws Exception {
		// Posted without signing in. The saved row is expected to gain the seller's name and the
		// customer's circle, looked up from the posted ids.
		JSONObject res = JSON.parseObject(new Browser().post(BASE + "saveInformation", "type", "1", "title", "存" + TAG,
				"content", "菜凉了", "sellerId", seller.getId(), "customerId", customerId).body);
		assertTrue(res.getBooleanValue("state"));
		WpInformationEntity info = saved(res.getJSONObject("optInformation").getString("id"));
		assertEquals("店" + seller.getId(), info.getSellerName());
		assertEquals("circle" + TAG, info.getCustomerCircleId());
	}

	@Test
	public void complaintFormShowsSellerAndLogo() throws Exception {
		Page page = new Browser().post(BASE + "toAddComplaint", "sellerId", seller.getId());
		assertEquals(200, page.status);
		assertTrue(page.body.contains("商家：店" + seller.getId()));
		// The logo is expected as a /file/dPoints link carrying the stored file name.
		assertTrue(page.body.contains("/file/dPoints?fileName=logo" + seller.getId() + ".png"));
	}

	@Test
	public void circleApplicationFormShowsSeller() throws Exception {
		Page page = new Browser().post(BASE + "toAddApplyCircle", "sellerId", seller.getId());
		assertTrue(page.body.contains("商家：店" + seller.getId()) && page.body.contains("name=\"type\" value=\"2\""));
	}

	@Test
	public void claimFormRenders() throws Exception {
		Page page = new Browser().post(BASE + "toAddApplyClaim");
		assertTrue(page.body.contains("/common/wpinformation/addApplyClaim") && page.body.contains("name=\"type\" value=\"4\""));
	}

	@Test
	public void addApplyClaimSavesClaimOfUnusedSeller() throws Exception {
		// The title is matched against seller names and the content carries the contact number;
		// seller, whose mobile is null, is accepted.
		JSONObject res = JSON.parseObject(new Browser().post(BASE + "addApplyClaim", "type", "4",
				"title", seller.getEname(), "content", "13800000000").body);
		assertTrue(res.getBooleanValue("state"));
		assertEquals(seller.getEname(), saved(res.getJSONObject("optInformation").getString("id")).getTitle());
	}

	@Test
	public void addApplyClaimRefusals() throws Exception {
		Browser b = new Browser();
		// Each request is refused for one reason: no title, no content, a name no seller has, and
		// usedSeller, whose mobile is set.
		assertEquals("请输入商家名称！", JSON.parseObject(b.post(BASE + "addApplyClaim", "content", "138").body).getString("msg"));
		assertEquals("请输入联系方式！", JSON.parseObject(b.post(BASE + "addApplyClaim", "title", seller.getEname()).body).getString("msg"));
		JSONObject unknown = JSON.parseObject(b.post(BASE + "addApplyClaim", "title", "无此店" + TAG, "content", "138").body);
		assertFalse(unknown.getBooleanValue("state"));
		assertEquals("你输入的商家名称不存在，请重新申请！", unknown.getString("msg"));
		assertEquals("该商家已经是使用状态，不能申请！",
				JSON.parseObject(b.post(BASE + "addApplyClaim", "title", usedSeller.getEname(), "content", "138").body).getString("msg"));
	}

	@Test
	public void editInformationShowsTheRow() throws Exception {
		WpInformationEntity info = information("2", "编辑" + TAG);
		Web.bean(WpInformationService.class).saveInformation(info);
		Browser b = new Browser().signIn("u" + TAG, "ecode", "e" + TAG);
		// With an id, the form is titled 编辑信息 and filled with the row; without one, it is titled
		// 新增信息.
		Page page = b.post(BASE + "editInformation", "id", info.getId());
		assertEquals(200, page.status);
		assertTrue(page.body.contains("编辑信息") && page.body.contains("value=\"编辑" + TAG + "\""));
		assertTrue(b.post(BASE + "editInformation").body.contains("新增信息"));
	}

	@Test
	public void deleteInformationRemovesRows() throws Exception {
		WpInformationService service = Web.bean(WpInformationService.class);
		WpInformationEntity a = information("1", "删" + TAG), b = information("1", "删2" + TAG);
		service.saveInformation(a);
		service.saveInformation(b);
		Browser anonymous = new Browser();
		// ids is a comma-separated list, sent without signing in. Both rows are gone afterwards,
		// and an empty list answers state false.
		assertTrue(JSON.parseObject(anonymous.post(BASE + "deleteInformation", "ids", a.getId() + "," + b.getId()).body).getBooleanValue("state"));
		assertNull(saved(a.getId()));
		assertNull(saved(b.getId()));
		assertFalse(JSON.parseObject(anonymous.post(BASE + "deleteInformation", "ids", "").body).getBooleanValue("state"));
	}

	@Test
	public void typeTreeListsTheFourTypes() throws Exception {
		// The tree's first item holds the four types as children, and the fourth is named 认领申请.
		Page page = new Browser().signIn("u" + TAG).post(BASE + "loadTypeTree/typeTree");
		JSONObject all = JSON.parseObject(page.body).getJSONObject("typeTree").getJSONArray("item").getJSONObject(0);
		assertEquals(4, all.getJSONArray("item").size());
		assertEquals("认领申请", all.getJSONArray("item").getJSONObject(3).getString("text"));
	}

	@Test
	public void childTypeAnswersEmptyXmlTree() throws Exception {
		// A child request on a type answers an empty tree element carrying the requested id.
		Page page = new Browser().signIn("u" + TAG).post(BASE + "childType", "id", "1");
		assertTrue(page.contentType.startsWith("text/xml"));
		assertTrue(page.body.endsWith("<tree id=\"1\"></tree>"));
	}

	/**
	 * URLs that need a signed-in user answer 500 to a browser without a session.
	 */
	@Test
	public void userReadingUrlsFailWithoutSignIn() throws Exception {
		Browser anonymous = new Browser();
		for (String url : new String[] { "index", "informationList", "editInformation", "loadTypeTree/t", "childType" }) {
			assertEquals(url, 500, anonymous.post(BASE + url).status);
		}
	}
}
