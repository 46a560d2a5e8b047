/*
 * Drives CommonControl over HTTP against the embedded web application from Web, checking user,
 * customer and trade lists, pickers and trees for several kinds of session. rows() stores fixture
 * users, a finance role, customers and a two-level trade before any test. All of them are named
 * with one TAG, so filters on TAG see only this run's rows. Browser signs in with session values
 * such as ecode, eType and admin passed to /stub/login. column() reduces a grid JSON answer to one
 * sorted column, so row order does not matter.
 */
package com.pelronex.subsystem.common.web.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelronex.subsystem.common.dao.CommonDao;
import com.pelronex.subsystem.common.model.RightEntity;
import com.pelronex.subsystem.common.model.RoleRightEntity;
import com.pelronex.subsystem.common.model.UserEntity;
import com.pelronex.subsystem.common.model.UserRoleEntity;
import com.pelronex.subsystem.common.service.CustomerService;
import com.pelronex.subsystem.common.util.SysConstants;
import com.pelronex.subsystem.common.web.controls.Web.Browser;
import com.pelronex.subsystem.common.web.controls.Web.Page;
import com.pelronex.subsystem.points.model.WpCustomerInfoEntity;
import com.pelronex.subsystem.systemmanage.model.SysTradeEntity;

/**
 * CommonControl (/customer/common/*) through the DispatcherServlet of the running web application.
 * System users and trades are written by the wider admin (not in this repository): saved here through CommonDao.
 */
public class CommonControlTest {

	/**
	 * nanoTime in base 36 keeps names short while differing between runs; E1 and E2 are two
	 * enterprise codes built on it.
	 */
	private static final String TAG = Long.toString(System.nanoTime(), 36);
	private static final String E1 = "e1" + TAG, E2 = "e2" + TAG;
	private static String customerId;

	@BeforeClass
	public static void rows() throws Exception {
		Web.start();
		CommonDao dao = Web.bean(CommonDao.class);
		// u1, u2 and u4 belong to E1 and u3 to E2; the last two arguments set etype and type. u2
		// and u4 are the users the finance list is expected to return.
		dao.saveEntity(user(E1, "u1" + TAG, "2", "0"));
		dao.saveEntity(user(E1, "u2" + TAG, "3", "1"));
		dao.saveEntity(user(E2, "u3" + TAG, "2", "1"));
		// u4 is a finance user through a role holding the right FINISH_RIGHT
		UserEntity u4 = user(E1, "u4" + TAG, "1", "0");
		dao.saveEntity(u4);
		// The finance right reaches u4 only through the code FINISH_RIGHT, via right, then
		// roleRight, then userRole. The right is saved before roleRight reads its id.
		RightEntity right = new RightEntity();
		right.setCode(SysConstants.FINISH_RIGHT);
		dao.saveEntity(right);
		RoleRightEntity roleRight = new RoleRightEntity();
		roleRight.setRoleId("role" + TAG);
		roleRight.setRightId(right.getId());
		dao.saveEntity(roleRight);
		UserRoleEntity userRole = new UserRoleEntity();
		userRole.setUserId(u4.getId());
		userRole.setRoleId("role" + TAG);
		dao.saveEntity(userRole);
		CustomerService customers = Web.bean(CustomerService.class);
		// Only the first customer's id is kept, for the masked-name test. All three customers
		// share one circle: two are in E1 and one in E2.
		customerId = customer(customers, E1, "L1" + TAG, "张三" + TAG);
		customer(customers, E1, "L2" + TAG, "李四" + TAG);
		customer(customers, E2, "L3" + TAG, "王五" + TAG);
		// Trade r is a root (parent "0") and c is its child; the tree and child-XML tests look for
		// both.
		dao.saveEntity(trade("r" + TAG, "0", "餐饮" + TAG));
		dao.saveEntity(trade("c" + TAG, "r" + TAG, "火锅" + TAG));
	}

	private static UserEntity user(String ecode, String name, String etype, String type) {
		UserEntity u = new UserEntity();
		u.setCode(ecode);
		u.setName(name);
		u.setContact("联系人" + name);
		u.setEtype(etype);
		u.setType(type);
		return u;
	}

	private static String customer(CustomerService service, String ecode, String loginName, String name) {
		WpCustomerInfoEntity c = new WpCustomerInfoEntity();
		c.setEcode(ecode);
		c.setLoginName(loginName);
		c.setName(name);
		c.setCircleId("circle" + TAG);
		service.saveCustomerInfo(c);
		return c.getId();
	}

	private static SysTradeEntity trade(String id, String parentId, String name) {
		SysTradeEntity t = new SysTradeEntity();
		t.setId(id);
		t.setParentId(parentId);
		t.setTradeName(name);
		return t;
	}

	/** the given column of each grid row of a JSON answer, sorted */
	static List<String> column(Page page, int index) {
		// The body is passed as the failure message, so an error page shows up in the report.
		assertEquals(page.body, 200, page.status);
		JSONArray rows = JSON.parseObject(page.body).getJSONObject("grid").getJSONArray("rows");
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < rows.size(); i++) {
			// Each row's data array follows the order of the columns field sent with the request,
			// so index 0 is the first requested column.
			out.add(rows.getJSONObject(i).getJSONArray("data").getString(index));
		}
		// Sorting makes the assertion independent of the grid's row order.
		Collections.sort(out);
		return out;
	}

	/**
	 * A user signed in to E1 gets only u1 and u2, even when asking for ecode E2. The admin root
	 * gets the E2 user, whose code column (index 1) is E2.
	 */
	@Test
	public void userListShowsOwnEnterpriseOnlyUnlessAdmin() throws Exception {
		Browser user = new Browser().signIn("u1" + TAG, "ecode", E1, "eType", "1");
		assertEquals("[u1" + TAG + ", u2" + TAG + "]",
				column(user.post("/customer/common/userList", "columns", "name,code", "ecode", E2, "loginName", TAG), 0).toString());
		Browser root = new Browser().signIn("root", "admin", "1");
		assertEquals("[" + E2 + "]",
				column(root.post("/customer/common/userList", "columns", "name,code", "ecode", E2, "loginName", TAG), 1).toString());
	}

	/**
	 * The finance list is expected to hold u2 and u4 of E1; u3 of E2 and u1 are left out.
	 */
	@Test
	public void finishUserListShowsFinanceUsersOfOwnEnterprise() throws Exception {
		Browser user = new Browser().signIn("u1" + TAG, "ecode", E1);
		assertEquals("[u2" + TAG + ", u4" + TAG + "]",
				column(user.post("/customer/common/finishUserList", "columns", "name", "loginName", TAG), 0).toString());
	}

	@Test
	public void userPickersRender() throws Exception {
		Page page = new Browser().signIn("u1" + TAG, "ecode", E1).post("/customer/common/openSelectUserPage");
		assertEquals(200, page.status);
		// The ordinary picker posts an empty opt and has no ecode field; the admin's all-user
		// picker posts opt "all" and has an ecode field.
		assertTrue(page.body.contains("name=\"opt\" value=\"\"") && !page.body.contains("name=\"ecode\""));
		page = new Browser().signIn("root", "admin", "1").post("/customer/common/openSelectAllUserPage");
		assertTrue(page.body.contains("name=\"opt\" value=\"all\"") && page.body.contains("name=\"ecode\""));
	}

	@Test
	public void finishUserPickerRenders() throws Exception {
		Page page = new Browser().signIn("u1" + TAG, "ecode", E1).post("/customer/common/openSelectFinishUserPage");
		assertEquals(200, page.status);
		assertTrue(page.body.contains("/customer/common/finishUserList"));
	}

	/**
	 * Staff of E1 (eType "1") see both E1 customers. An operator (eType "3") signed in as L2 sees
	 * only the customer with login name L2. A session with chnType "2" and opt "all" sees all
	 * three, including E2's.
	 */
	@Test
	public void customerListIsScopedByEnterpriseAndOperator() throws Exception {
		String[] query = { "columns", "name", "name", TAG };
		Browser staff = new Browser().signIn("s" + TAG, "ecode", E1, "eType", "1");
		assertEquals("[张三" + TAG + ", 李四" + TAG + "]", column(staff.post("/customer/common/customerList", query), 0).toString());
		Browser operator = new Browser().signIn("L2" + TAG, "ecode", E1, "eType", "3");
		assertEquals("[李四" + TAG + "]", column(operator.post("/customer/common/customerList", query), 0).toString());
		Browser channel = new Browser().signIn("s" + TAG, "ecode", E1, "eType", "1", "chnType", "2");
		assertEquals(3, column(channel.post("/customer/common/customerList", "columns", "name", "name", TAG, "opt", "all"), 0).size());
	}

	@Test
	public void customerPickersRenderWithoutSignIn() throws Exception {
		Browser anonymous = new Browser();
		// isCheck "1" switches the page's MULTI flag from false to true.
		assertTrue(anonymous.post("/customer/common/openSelectCustomerPage").body.contains("var MULTI = false;"));
		assertTrue(anonymous.post("/customer/common/openSelectCustomerPage", "isCheck", "1").body.contains("var MULTI = true;"));
		assertTrue(anonymous.post("/customer/common/openSelectAllCustomerPage").body.contains("name=\"opt\" value=\"all\""));
	}

	/**
	 * The second character of the name is replaced by *, so 张三 plus TAG comes back as 张* plus TAG;
	 * an unknown id answers state false.
	 */
	@Test
	public void getCustomerInfoMasksTheSecondCharacter() throws Exception {
		JSONObject found = JSON.parseObject(new Browser().post("/customer/common/getCustomerInfo", "id", customerId).body);
		assertEquals("张*" + TAG, found.getString("name"));
		assertFalse(JSON.parseObject(new Browser().post("/customer/common/getCustomerInfo", "id", "none" + TAG).body).getBooleanValue("state"));
	}

	@Test
	public void circlePickerRendersWithoutSignIn() throws Exception {
		Page page = new Browser().post("/customer/common/openSelectCirclePage");
		assertEquals(200, page.status);
		assertTrue(page.body.contains("circleIds"));
	}

	@Test
	public void tradeTreeListsRootTrades() throws Exception {
		// The path segment after loadTradeTree names the JSON key of the tree. The root has id -1,
		// and its first item's children include trade r.
		Page page = new Browser().signIn("u1" + TAG, "ecode", E1).post("/customer/common/loadTradeTree/tradeTree");
		assertEquals(200, page.status);
		JSONObject tree = JSON.parseObject(page.body).getJSONObject("tradeTree");
		assertEquals("-1", tree.getString("id"));
		assertTrue(tree.getJSONArray("item").getJSONObject(0).getJSONArray("item").toString().contains("\"id\":\"r" + TAG + "\""));
	}

	@Test
	public void childTradeAnswersXml() throws Exception {
		// The answer lists r's child c, marked child="1", as an XML tree.
		Page page = new Browser().signIn("u1" + TAG, "ecode", E1).post("/customer/common/childTrade", "id", "r" + TAG);
		assertTrue(page.contentType.startsWith("text/xml"));
		assertTrue(page.body.contains("<tree id=\"r" + TAG + "\"><item id=\"c" + TAG + "\" text=\"火锅" + TAG + "\" child=\"1\"/></tree>"));
	}

	/**
	 * Every URL that reads the signed-in user is expected to answer 500 to a browser that never
	 * signed in.
	 */
	@Test
	public void userReadingUrlsFailWithoutSignIn() throws Exception {
		Browser anonymous = new Browser();
		for (String url : new String[] { "userList", "finishUserList", "openSelectUserPage", "openSelectAllUserPage",
				"openSelectFinishUserPage", "customerList", "loadTradeTree/t", "childTrade" }) {
			assertEquals(url, 500, anonymous.post("/customer/common/" + url).status);
		}
	}
}
