/*
 * Runs the seller administration services through one started Gateway and checks what each one
 * stores and answers. It covers sellers and discounts, employees with their menus and shifts,
 * visit counters and return visits, and help questions, messages and service companies. It also
 * covers information, cities, banks and circles, comment sign-ups, pay channels, churn, quota
 * configs and on-duty lists. Each test works on ids or tags built from System.nanoTime, so rows
 * left by earlier runs don't change the counts it asserts. Rows the tests need but create through
 * no service, such as cities, banks, users and department links, are inserted directly with
 * Rows.exec.
 */
package com.pelronex.subsystem.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.vo.ChurnSellerVo;
import com.pelronex.subsystem.points.model.WpBankEntity;
import com.pelronex.subsystem.points.model.WpDiscountEntity;
import com.pelronex.subsystem.points.model.WpInformationEntity;
import com.pelronex.subsystem.points.model.WpPayChannelInfoEntity;
import com.pelronex.subsystem.points.model.WpSellInfoEntity;
import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.points.model.WpSellerEmployeeEntity;
import com.pelronex.subsystem.points.model.WpSellerCommentsEntity;
import com.pelronex.subsystem.points.model.WpSellerExt;
import com.pelronex.subsystem.points.model.WpSellerHelpEntity;
import com.pelronex.subsystem.points.model.WpSellerMessageEntity;
import com.pelronex.subsystem.points.model.WpSellerMessageObjectEntity;
import com.pelronex.subsystem.points.model.WpSellerReturnVisitEntity;
import com.pelronex.subsystem.points.model.WpSellerSchedulingEntity;
import com.pelronex.subsystem.points.model.WpSellerServicerEntity;
import com.pelronex.subsystem.systemmanage.model.SysCircleEntity;
import com.pelronex.subsystem.systemmanage.model.SysCityEntity;
import com.pelronex.subsystem.points.model.WpSpConfigEntity;
import com.xh.app.process.Gateway;

/**
 * Seller administration: sellers, employees, their menus and shifts, visits, help, messages, service companies,
 * information, system tables and constants.
 */
public class SellerAdminServicesTest {

	/**
	 * Starts the Gateway once for the whole class, before any bean is looked up.
	 */
	@BeforeClass
	public static void start() throws Exception {
		Gateway.start();
	}

	/**
	 * The nanoTime suffix makes each id distinct, so a filter by that id or tag matches only this
	 * test's rows.
	 */
	static String newId(String prefix) {
		return prefix + System.nanoTime();
	}

	@Test
	public void sellerAdminListsStopsAndDiscounts() throws Exception {
		SellerService sellers = Gateway.bean(SellerService.class);
		// The user name is derived from the fresh id, so no earlier seller shares it in the
		// uniqueness checks below.
		WpSeller seller = Gateway.seller(newId("s"));
		seller.setUserName("u" + seller.getId());
		sellers.saveSeller(seller);
		// Filtering by the seller's ename, with every other filter null, is expected to return
		// exactly this seller.
		PagedList page = sellers.loadSellers(new PagedList(), seller.getEname(), null, null, null, null, null, null, null, null, new WpSeller(), null);
		assertEquals(1, page.getRowCount());
		assertEquals(seller.getId(), ((WpSeller) page.getList().get(0)).getId());
		// A name counts as unique only when no other seller holds it: the result is false with no
		// id excluded and true when the excluded id is the holder's own.
		assertFalse(sellers.checkSellerUnique(seller.getUserName(), null));
		assertTrue(sellers.checkSellerUnique(seller.getUserName(), seller.getId()));
		// Stopping with the argument "2" is expected to leave the seller's status at "0".
		sellers.stopSellerByIds(Arrays.asList(seller.getId()), "2");
		assertEquals("0", sellers.getSellerById(seller.getId()).getStatus());

		WpDiscountEntity discount = new WpDiscountEntity();
		discount.setSellerId(seller.getId());
		discount.setDiscount(8.5);
		sellers.saveDiscount(discount);
		assertEquals(1, sellers.loadDiscounts(seller.getId()).size());
		// The discount is checked as the string "8.5"; it counts as taken until the discount row
		// is deleted.
		assertFalse(sellers.checklLoadDiscountUnique(seller.getId(), "8.5", null));
		sellers.deleteDiscount(discount.getId());
		assertTrue(sellers.checklLoadDiscountUnique(seller.getId(), "8.5", null));
	}

	@Test
	public void employeesStatusChangesAreRecordedAndTheyCanSignIn() throws Exception {
		SellerEmployeeService employees = Gateway.bean(SellerEmployeeService.class);
		String sellerId = newId("s");
		WpSellerEmployeeEntity employee = new WpSellerEmployeeEntity();
		employee.setSellerId(sellerId);
		employee.setSellerUserName("u" + sellerId);
		employee.setWorkId("007");
		employee.setWorkName("小王");
		employee.setWorkType("1");
		employee.setPassword("pw");
		employee.setStatus("1");
		employees.saveSellerEmployee(employee);
		// Same rule as for sellers: the work name counts as taken unless the id given is this
		// employee's own.
		assertFalse(employees.checkSellerEmployeeUnique(sellerId, "小王", null));
		assertTrue(employees.checkSellerEmployeeUnique(sellerId, "小王", employee.getId()));
		// Sign-in matches the seller user name, the work id and the password; a wrong password
		// gives null.
		assertEquals(employee.getId(), employees.getSellerEmployee("u" + sellerId, "007", "pw").getId());
		assertNull(employees.getSellerEmployee("u" + sellerId, "007", "bad"));
		assertEquals(1, employees.loadSellerEmployees(new PagedList(), sellerId, null).getRowCount());

		// Status "4" is stored as given, and fillSellerEmployee sets the display name 事假 on the
		// loaded entity.
		employees.changeStatus(employee.getId(), "4");
		WpSellerEmployeeEntity changed = employees.getSellerEmployeeById(employee.getId());
		assertEquals("4", changed.getStatus());
		employees.fillSellerEmployee(Arrays.asList(changed));
		assertEquals("事假", changed.getStatusName());

		SellerEmployeeNavService navs = Gateway.bean(SellerEmployeeNavService.class);
		// Each update replaces the employee's menu list, so "n1,n2" followed by "n3" leaves one
		// entry; the per-type update for type "1" below behaves the same way.
		navs.updateSellerEmployeeNav(employee.getId(), sellerId, "n1,n2");
		navs.updateSellerEmployeeNav(employee.getId(), sellerId, "n3");
		assertEquals(1, navs.loadEmployeeAllNavigation(employee.getId()).size());
		navs.updateSellerEmployeeNavigation("1", "n1,n2", sellerId);
		navs.updateSellerEmployeeNavigation("1", "n3", sellerId);
		assertEquals(1, navs.loadEmployeeByTypeNavigation("1", sellerId).size());

		SellerSchedulingService shifts = Gateway.bean(SellerSchedulingService.class);
		// Adding a shift twice for the same employee leaves a single row.
		shifts.addSellerScheduling(sellerId, employee.getId());
		shifts.addSellerScheduling(sellerId, employee.getId());
		List<WpSellerSchedulingEntity> all = shifts.loadAllSellerScheduling(sellerId);
		assertEquals(1, all.size());
		// Moving the shift to "1" with no items returns the message 请选择项目 instead of null, while
		// moving it to "4" returns null and is saved.
		assertEquals("请选择项目", shifts.changeStatus(all.get(0).getId(), "1", null, null));
		assertNull(shifts.changeStatus(all.get(0).getId(), "4", null, null));
		assertEquals("4", shifts.getSellerSchedulingById(all.get(0).getId()).getStatus());
		// An empty string as the last filter still lists the one shift.
		assertEquals(1, shifts.loadSellerSchedulings(new PagedList(), sellerId, "").getRowCount());
	}

	@Test
	public void visitsReturnVisitsAndAttentionNeverBelowZero() throws Exception {
		String sellerId = newId("s");
		WpSellerExt ext = new WpSellerExt();
		ext.setSellerId(sellerId);
		Gateway.bean(SellerExtService.class).saveSellerExt(ext);
		SellerVisitService visits = Gateway.bean(SellerVisitService.class);
		// Each change returns the new attention count, which stops at zero: 2 followed by -5 gives
		// 0, not -3.
		assertEquals(2L, visits.updateSellerAttention(sellerId, 2));
		assertEquals(0L, visits.updateSellerAttention(sellerId, -5));
		visits.updateSellerCall(sellerId);
		// The call count lives on the seller's ext row saved above, so one call gives 1.
		assertEquals(1L, Gateway.bean(SellerExtService.class).getSellerExtBySeller(sellerId).getCallNum());

		SellerReturnVisitService returnVisits = Gateway.bean(SellerReturnVisitService.class);
		WpSellerReturnVisitEntity visit = new WpSellerReturnVisitEntity();
		visit.setSellerId(sellerId);
		visit.setVisitDate(new java.util.Date());
		visit.setVisitor("客服");
		returnVisits.saveSeller(visit);
		assertEquals("客服", returnVisits.getVisitInfoBySeller(sellerId).getVisitor());
		assertEquals(1, returnVisits.loadActivationInfos(new PagedList(), sellerId).getRowCount());
	}

	@Test
	public void helpMessagesServicersAndInformation() throws Exception {
		// An empty prefix leaves only the nanoTime digits, so the tag can be appended to names and
		// searched for as part of them.
		String tag = newId("");
		SellerHelpService help = Gateway.bean(SellerHelpService.class);
		WpSellerHelpEntity question = new WpSellerHelpEntity();
		question.setQuestionName("如何退款" + tag);
		question.setQuestionType("1");
		question.setIsUse("1");
		help.save(question);
		WpSellerHelpEntity query = new WpSellerHelpEntity();
		query.setQuestionName(tag);
		// Searching by the tag alone finds the question named 如何退款 plus the tag, so the name
		// filter matches part of a name.
		assertEquals(1, help.loadSellerHelp(new PagedList(), query).getRowCount());

		SellerMessageService messages = Gateway.bean(SellerMessageService.class);
		WpSellerMessageEntity message = new WpSellerMessageEntity();
		message.setMessageContent("停机维护" + tag);
		messages.saveSellerMessage(message);
		// A message text counts as taken unless the id given is that message's own.
		assertFalse(messages.checkSellerMessageUnique(null, "停机维护" + tag));
		assertTrue(messages.checkSellerMessageUnique(message.getId(), "停机维护" + tag));
		WpSellerMessageObjectEntity to = new WpSellerMessageObjectEntity();
		to.setSellerId("s" + tag);
		to.setSellerMessage(message.getId());
		Gateway.bean(SellerMessageObjectService.class).saveSellerMessageObject(to);
		// Addressing the message to the seller id makes it one entry in that seller's push list.
		assertEquals(1, Gateway.bean(SellerMessageObjectService.class).loadPushOrder("s" + tag).size());

		WpSellerServiceService servicers = Gateway.bean(WpSellerServiceService.class);
		WpSellerServicerEntity servicer = new WpSellerServicerEntity();
		// The servicer's id is set here rather than generated, so checkUniqueId must report it as
		// taken once it is saved.
		servicer.setId("sv" + tag);
		servicer.setServiceType("1");
		servicer.setServiceCompanyName("服务商" + tag);
		servicer.setStatus("1");
		servicers.save(servicer);
		assertFalse(servicers.checkUniqueId("sv" + tag));
		// The lookup with status "1" finds the servicer only while it has that status;
		// updateStatus reports one row changed, and the same lookup then returns null.
		assertNotNull(servicers.getMenuInfoById("sv" + tag, "1"));
		assertEquals(1, servicers.updateStatus("sv" + tag, "0"));
		assertNull(servicers.getMenuInfoById("sv" + tag, "1"));
		WpSellerServicerEntity byCompany = new WpSellerServicerEntity();
		byCompany.setServiceCompanyName(tag);
		// Filtering by company name with the tag alone matches the one servicer.
		assertEquals(1, servicers.loadSellerServicer(new PagedList(), byCompany).getRowCount());

		WpInformationService information = Gateway.bean(WpInformationService.class);
		WpInformationEntity info = new WpInformationEntity();
		info.setEcode("ec" + tag);
		info.setType("1");
		info.setTitle("通知");
		info.setLoginName("l" + tag);
		info.setCreateTime(new java.util.Date());
		information.saveInformation(info);
		// Listing by ecode and type, with the other filters null, finds the one item; after it is
		// deleted by id it can no longer be fetched.
		assertEquals(1, information.loadInformation("ec" + tag, "1", null, null).size());
		information.deleteInformationByIds(Arrays.asList(info.getId()));
		assertNull(information.getInformationById(info.getId()));
	}

	@Test
	public void systemTablesAndConstants() throws Exception {
		SysConfigService config = Gateway.bean(SysConfigService.class);
		// The config row is created only when none exists, so the test passes both on an empty
		// database and on one already configured.
		if (config.getSysConfig() == null) {
			config.saveConfig(new com.pelronex.subsystem.common.model.SysConfigEntity());
		}
		assertNotNull(config.getSysConfig());
		// Fresh ids are absent, so there is no param, no ecode and no customer for an unknown
		// seller.
		assertNull(Gateway.bean(SysParamService.class).getSysParamByNumbers(newId("p")));
		assertFalse(Gateway.bean(CommonService.class).isECodeExist(newId("e")));
		assertEquals(0, Gateway.bean(CommonService.class).loadCustomerBySellerId(new PagedList(), newId("s"), null).getRowCount());
		// Only the first element of the app info for "2" is checked.
		String[] app = Gateway.bean(ConstantService.class).getAppInfo("2");
		assertNotNull(app[0]);
	}

	@Test
	public void citiesBanksAndCirclesOfADepartmentAreListed() throws Exception {
		// Ids fall between 1000000000 and 1999999990 in steps of 10, so a run's three ids,
		// province to province+2, stay inside its own block of 10 and within int range. For
		// example, a remainder of 12345678 gives 1123456780, 1123456781 and 1123456782.
		int province = 1000000000 + (int) (System.nanoTime() % 100000000) * 10; // city ids are numbers (CityService takes int)
		String tag = "b1" + province;
		// Builds a chain of three rows named tag-0, tag-1 and tag-2: row 0 has parent "0", and
		// each later row has the previous id as its parent.
		for (int i = 0; i < 3; i++) { // province, its city, the city's district: data of the wider admin
			Rows.exec("insert into sys_city (id,name,parent_id,sequence) values (?,?,?,?)", String.valueOf(province + i), tag + "-" + i,
					i == 0 ? "0" : String.valueOf(province + i - 1), i);
		}
		// Adds a head bank with parent 0 in tag-0 and tag-1, and a branch whose parent is the
		// head's id; the bank ids reuse the province numbers.
		Rows.exec("insert into wp_bank (id,name,province,city,parent_id) values (?,?,?,?,0)", province, tag + "银行", tag + "-0", tag + "-1");
		Rows.exec("insert into wp_bank (id,name,province,city,parent_id) values (?,?,?,?,?)", province + 1, tag + "支行", tag + "-0", tag + "-1", province);
		CityService cities = Gateway.bean(CityService.class);
		List<SysCityEntity> provinces = cities.loadProvinceInfo();
		assertTrue(provinces.stream().anyMatch(c -> c.getId().equals(String.valueOf(province))));
		// Each level is reached from its parent's id: the city from the province and the district
		// from the city; loadCityRegions and loadCityByParentId do the same with string ids.
		assertEquals(tag + "-1", ((SysCityEntity) cities.loadCityInfo(province).get(0)).getName());
		assertEquals(tag + "-2", ((SysCityEntity) cities.loadCountyInfo(province + 1).get(0)).getName());
		assertEquals(tag + "-2", ((SysCityEntity) cities.loadCityRegions(String.valueOf(province + 1)).get(0)).getName());
		assertEquals(tag + "-1", ((SysCityEntity) Gateway.bean(SellerService.class).loadCityByParentId(String.valueOf(province)).get(0)).getName());
		// Bank names are looked up by city and then province name, here tag-1 and tag-0; branches
		// are looked up by the head bank's id.
		assertEquals(tag + "银行", ((WpBankEntity) cities.loadBankName(tag + "-1", tag + "-0").get(0)).getName());
		assertEquals(tag + "支行", ((WpBankEntity) cities.loadSitLBankName(province).get(0)).getName());

		CircleService circles = Gateway.bean(CircleService.class);
		SysCircleEntity circle = new SysCircleEntity();
		circle.setId(tag);
		circle.setName("商圈" + tag);
		circle.setCityId(String.valueOf(province + 1));
		circles.saveCircle(circle);
		// Links the circle to a department that exists only as this id.
		Rows.exec("insert into sys_dept_circle (id,dept_id,circle_id) values (?,?,?)", tag, "d" + tag, tag); // the wider admin's departments
		assertEquals(tag, ((SysCircleEntity) circles.loadCirclesByDept("d" + tag).get(0)).getId());
		// The paged form also filters by the city id, and the null last filter leaves the result
		// at the one circle.
		assertEquals(1, circles.loadCirclesByDept(new PagedList(), "d" + tag, String.valueOf(province + 1), null).getRowCount());
		List listed = circles.loadCircles(String.valueOf(province + 1), "0"); // status not set: an open circle
		assertEquals(1, listed.size());
		assertEquals(tag, ((SysCircleEntity) listed.get(0)).getId());
	}

	@Test
	public void commentSignUpsAreCountedOncePerCustomerAndDeletedCommentsLeaveTheirMenu() throws Exception {
		SellerCommentsService comments = Gateway.bean(SellerCommentsService.class);
		String tag = newId("b1c");
		WpSellerCommentsEntity comment = new WpSellerCommentsEntity();
		comment.setSellerId(tag);
		comment.setCustomer(PointsServicesTest.customer(tag, null));
		comments.saveComments(comment);
		// c2 signs twice but is expected to be counted once, giving 2 sign-ups; after c1
		// withdraws, 1 remains.
		comments.CommentsSign("c1" + tag, comment.getId());
		comments.CommentsSign("c2" + tag, comment.getId());
		comments.CommentsSign("c2" + tag, comment.getId());
		assertEquals(2, comments.getCommentsSignUpNumById(comment.getId()));
		// False here means c1 has already signed.
		assertFalse(comments.checkCommentsSignUnique("c1" + tag, comment.getId()));
		comments.CommentsUnSign("c1" + tag, comment.getId());
		assertEquals(1, comments.getCommentsSignUpNumById(comment.getId()));

		// Adds a menu content row pointing at the comment, so the test can check that deleting the
		// comment removes this row too.
		Rows.exec("insert into wp_menu_content (id,bus_id) values (?,?)", tag, comment.getId()); // published under a WeChat menu
		comments.deleteCommentsByIds(Arrays.asList(comment.getId()));
		assertNull(comments.getCommentsById(comment.getId()));
		assertEquals(0, Rows.count("select count(*) from wp_menu_content where bus_id=?", comment.getId()));
	}

	@Test
	public void informationOfTheLevelsOfAUser() throws Exception {
		String tag = newId("b2");
		WpInformationService information = Gateway.bean(WpInformationService.class);
		WpInformationEntity info = new WpInformationEntity();
		info.setEcode("ec" + tag);
		info.setType("lv" + tag);
		info.setTitle("违章");
		info.setCity("广州");
		info.setIllCode("1344");
		info.setCarNumber("粤A" + tag);
		info.setCarType("02");
		information.saveInformation(info);
		// users and their levels are written by the wider admin
		Rows.exec("insert into sys_user (id, user_code, user_name) values (?, ?, ?)", "u" + tag, "ec" + tag, "l" + tag);
		// The information's type equals the level id lv plus the tag given to this user, and that
		// is how the lookups below find it for the user name l plus the tag.
		Rows.exec("insert into car_user_level_rel (id, ecode, user_id, type_id) values (?, ?, ?, ?)", "r" + tag, "ec" + tag, "u" + tag, "lv" + tag);

		assertEquals(info.getId(), information.getInformationList("ec" + tag, "l" + tag).get(0).getId());
		// The longer overload also filters by car number and car type; getInformation filters by
		// the city and the code 1344.
		assertEquals(1, information.getInformationList("ec" + tag, "l" + tag, "粤A" + tag, "02").size());
		assertEquals(info.getId(), information.getInformation("ec" + tag, "l" + tag, "广州", "1344").getId());
	}

	@Test
	public void channelNameOfAPayChannel() throws Exception {
		WpPayChannelInfoEntity channel = new WpPayChannelInfoEntity();
		channel.setChannelId(newId("b2ch"));
		channel.setChannelName("渠道" + channel.getChannelId());
		Gateway.bean(PayChannelInfoService.class).savePayChannelInfoEntity(channel);
		// getChannelName returns the name saved for the channel id.
		assertEquals(channel.getChannelName(), Gateway.bean(CommonService.class).getChannelName(channel.getChannelId()));
	}

	@Test
	public void sellerWithoutSalesForDaysIsChurned() throws Exception {
		String sellerId = newId("b2s");
		SellInfoService sales = Gateway.bean(SellInfoService.class);
		// Saves three sales with status "1" on consecutive days, 12, 11 and 10 days ago, each with
		// an id from createSellNo.
		for (int daysAgo = 12; daysAgo >= 10; daysAgo--) {
			WpSellInfoEntity sale = new WpSellInfoEntity();
			sale.setId(sales.createSellNo());
			sale.setSellerId(sellerId);
			sale.setStatus("1");
			sale.setSellTime(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
			sales.saveSellInfo(sale);
		}
		PagedList paged = new PagedList();
		// A large page limit puts every churned seller on one page, so this seller is found even
		// among those left by earlier runs.
		paged.setLimit(100000);
		// This seller is expected among the results for the arguments "8" and "2", with 3 use days
		// and 9 unused days; fail is reached only if the seller is absent.
		for (Object row : Gateway.bean(SellerService.class).loadChurnSellers(paged, "8", "2").getList()) {
			ChurnSellerVo churned = (ChurnSellerVo) row;
			if (sellerId.equals(churned.getSellerId())) {
				assertEquals(3, churned.getUseDays().intValue());
				assertEquals(9, churned.getUnusedDays().intValue());
				return;
			}
		}
		fail("not churned: " + sellerId);
	}

	@Test
	public void spConfigOfTheLargestQuotaNotAboveTheGivenOne() throws Exception {
		SpConfigService configs = Gateway.bean(SpConfigService.class);
		// Saves quotas q and q+10; for q+5 the largest quota not above it is q, so the lower
		// config is expected.
		long quota = System.currentTimeMillis(); // above the quotas of earlier runs
		WpSpConfigEntity lower = new WpSpConfigEntity();
		lower.setQuota(quota);
		configs.saveSpConfig(lower);
		WpSpConfigEntity higher = new WpSpConfigEntity();
		higher.setQuota(quota + 10);
		configs.saveSpConfig(higher);
		assertEquals(lower.getId(), configs.getSpConfigByQuota(quota + 5).getId());
	}

	@Test
	public void onDutyEmployeesAreThoseAtWorkOrOnCall() throws Exception {
		SellerEmployeeService employees = Gateway.bean(SellerEmployeeService.class);
		String sellerId = newId("c1s");
		String onDuty = null;
		// Creates two employees sharing the name prefix, one with status "1" and one with "4";
		// onDuty keeps the first id.
		for (String status : new String[] { "1", "4" }) {
			WpSellerEmployeeEntity employee = new WpSellerEmployeeEntity();
			employee.setSellerId(sellerId);
			employee.setName("c1员工" + status);
			employee.setStatus(status);
			employees.saveSellerEmployee(employee);
			onDuty = onDuty == null ? employee.getId() : onDuty;
		}
		// Only the employee with status "1" is expected; the one with status "4" is left out.
		PagedList page = employees.loadOnDutySellerEmployees(new PagedList(), sellerId, "c1员工");
		assertEquals(1, page.getRowCount());
		assertEquals(onDuty, ((WpSellerEmployeeEntity) page.getList().get(0)).getId());
	}
}
