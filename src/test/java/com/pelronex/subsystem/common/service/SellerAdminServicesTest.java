package com.pelronex.subsystem.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.points.model.WpDiscountEntity;
import com.pelronex.subsystem.points.model.WpInformationEntity;
import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.points.model.WpSellerEmployeeEntity;
import com.pelronex.subsystem.points.model.WpSellerExt;
import com.pelronex.subsystem.points.model.WpSellerHelpEntity;
import com.pelronex.subsystem.points.model.WpSellerMessageEntity;
import com.pelronex.subsystem.points.model.WpSellerMessageObjectEntity;
import com.pelronex.subsystem.points.model.WpSellerReturnVisitEntity;
import com.pelronex.subsystem.points.model.WpSellerSchedulingEntity;
import com.pelronex.subsystem.points.model.WpSellerServicerEntity;
import com.xh.app.process.Gateway;

/**
 * Seller administration: sellers, employees, their menus and shifts, visits, help, messages, service companies,
 * information, system tables and constants.
 */
public class SellerAdminServicesTest {

	@BeforeClass
	public static void start() throws Exception {
		Gateway.start();
	}

	static String newId(String prefix) {
		return prefix + System.nanoTime();
	}

	@Test
	public void sellerAdminListsStopsAndDiscounts() throws Exception {
		SellerService sellers = Gateway.bean(SellerService.class);
		WpSeller seller = Gateway.seller(newId("s"));
		seller.setUserName("u" + seller.getId());
		sellers.saveSeller(seller);
		PagedList page = sellers.loadSellers(new PagedList(), seller.getEname(), null, null, null, null, null, null, null, null, new WpSeller(), null);
		assertEquals(1, page.getRowCount());
		assertEquals(seller.getId(), ((WpSeller) page.getList().get(0)).getId());
		assertFalse(sellers.checkSellerUnique(seller.getUserName(), null));
		assertTrue(sellers.checkSellerUnique(seller.getUserName(), seller.getId()));
		sellers.stopSellerByIds(Arrays.asList(seller.getId()), "2");
		assertEquals("0", sellers.getSellerById(seller.getId()).getStatus());

		WpDiscountEntity discount = new WpDiscountEntity();
		discount.setSellerId(seller.getId());
		discount.setDiscount(8.5);
		sellers.saveDiscount(discount);
		assertEquals(1, sellers.loadDiscounts(seller.getId()).size());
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
		assertFalse(employees.checkSellerEmployeeUnique(sellerId, "小王", null));
		assertTrue(employees.checkSellerEmployeeUnique(sellerId, "小王", employee.getId()));
		assertEquals(employee.getId(), employees.getSellerEmployee("u" + sellerId, "007", "pw").getId());
		assertNull(employees.getSellerEmployee("u" + sellerId, "007", "bad"));
		assertEquals(1, employees.loadSellerEmployees(new PagedList(), sellerId, null).getRowCount());

		employees.changeStatus(employee.getId(), "4");
		WpSellerEmployeeEntity changed = employees.getSellerEmployeeById(employee.getId());
		assertEquals("4", changed.getStatus());
		employees.fillSellerEmployee(Arrays.asList(changed));
		assertEquals("事假", changed.getStatusName());

		SellerEmployeeNavService navs = Gateway.bean(SellerEmployeeNavService.class);
		navs.updateSellerEmployeeNav(employee.getId(), sellerId, "n1,n2");
		navs.updateSellerEmployeeNav(employee.getId(), sellerId, "n3");
		assertEquals(1, navs.loadEmployeeAllNavigation(employee.getId()).size());
		navs.updateSellerEmployeeNavigation("1", "n1,n2", sellerId);
		navs.updateSellerEmployeeNavigation("1", "n3", sellerId);
		assertEquals(1, navs.loadEmployeeByTypeNavigation("1", sellerId).size());

		SellerSchedulingService shifts = Gateway.bean(SellerSchedulingService.class);
		shifts.addSellerScheduling(sellerId, employee.getId());
		shifts.addSellerScheduling(sellerId, employee.getId());
		List<WpSellerSchedulingEntity> all = shifts.loadAllSellerScheduling(sellerId);
		assertEquals(1, all.size());
		assertEquals("请选择项目", shifts.changeStatus(all.get(0).getId(), "1", null, null));
		assertNull(shifts.changeStatus(all.get(0).getId(), "4", null, null));
		assertEquals("4", shifts.getSellerSchedulingById(all.get(0).getId()).getStatus());
		assertEquals(1, shifts.loadSellerSchedulings(new PagedList(), sellerId, "").getRowCount());
	}

	@Test
	public void visitsReturnVisitsAndAttentionNeverBelowZero() throws Exception {
		String sellerId = newId("s");
		WpSellerExt ext = new WpSellerExt();
		ext.setSellerId(sellerId);
		Gateway.bean(SellerExtService.class).saveSellerExt(ext);
		SellerVisitService visits = Gateway.bean(SellerVisitService.class);
		assertEquals(2L, visits.updateSellerAttention(sellerId, 2));
		assertEquals(0L, visits.updateSellerAttention(sellerId, -5));
		visits.updateSellerCall(sellerId);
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
		String tag = newId("");
		SellerHelpService help = Gateway.bean(SellerHelpService.class);
		WpSellerHelpEntity question = new WpSellerHelpEntity();
		question.setQuestionName("如何退款" + tag);
		question.setQuestionType("1");
		question.setIsUse("1");
		help.save(question);
		WpSellerHelpEntity query = new WpSellerHelpEntity();
		query.setQuestionName(tag);
		assertEquals(1, help.loadSellerHelp(new PagedList(), query).getRowCount());

		SellerMessageService messages = Gateway.bean(SellerMessageService.class);
		WpSellerMessageEntity message = new WpSellerMessageEntity();
		message.setMessageContent("停机维护" + tag);
		messages.saveSellerMessage(message);
		assertFalse(messages.checkSellerMessageUnique(null, "停机维护" + tag));
		assertTrue(messages.checkSellerMessageUnique(message.getId(), "停机维护" + tag));
		WpSellerMessageObjectEntity to = new WpSellerMessageObjectEntity();
		to.setSellerId("s" + tag);
		to.setSellerMessage(message.getId());
		Gateway.bean(SellerMessageObjectService.class).saveSellerMessageObject(to);
		assertEquals(1, Gateway.bean(SellerMessageObjectService.class).loadPushOrder("s" + tag).size());

		WpSellerServiceService servicers = Gateway.bean(WpSellerServiceService.class);
		WpSellerServicerEntity servicer = new WpSellerServicerEntity();
		servicer.setId("sv" + tag);
		servicer.setServiceType("1");
		servicer.setServiceCompanyName("服务商" + tag);
		servicer.setStatus("1");
		servicers.save(servicer);
		assertFalse(servicers.checkUniqueId("sv" + tag));
		assertNotNull(servicers.getMenuInfoById("sv" + tag, "1"));
		assertEquals(1, servicers.updateStatus("sv" + tag, "0"));
		assertNull(servicers.getMenuInfoById("sv" + tag, "1"));
		WpSellerServicerEntity byCompany = new WpSellerServicerEntity();
		byCompany.setServiceCompanyName(tag);
		assertEquals(1, servicers.loadSellerServicer(new PagedList(), byCompany).getRowCount());

		WpInformationService information = Gateway.bean(WpInformationService.class);
		WpInformationEntity info = new WpInformationEntity();
		info.setEcode("ec" + tag);
		info.setType("1");
		info.setTitle("通知");
		info.setLoginName("l" + tag);
		info.setCreateTime(new java.util.Date());
		information.saveInformation(info);
		assertEquals(1, information.loadInformation("ec" + tag, "1", null, null).size());
		information.deleteInformationByIds(Arrays.asList(info.getId()));
		assertNull(information.getInformationById(info.getId()));
	}

	@Test
	public void systemTablesAndConstants() throws Exception {
		SysConfigService config = Gateway.bean(SysConfigService.class);
		if (config.getSysConfig() == null) {
			config.saveConfig(new com.pelronex.subsystem.common.model.SysConfigEntity());
		}
		assertNotNull(config.getSysConfig());
		assertNull(Gateway.bean(SysParamService.class).getSysParamByNumbers(newId("p")));
		assertFalse(Gateway.bean(CommonService.class).isECodeExist(newId("e")));
		assertEquals(0, Gateway.bean(CommonService.class).loadCustomerBySellerId(new PagedList(), newId("s"), null).getRowCount());
		String[] app = Gateway.bean(ConstantService.class).getAppInfo("2");
		assertNotNull(app[0]);
	}

	@Test
	public void onDutyEmployeesAreThoseAtWorkOrOnCall() throws Exception {
		SellerEmployeeService employees = Gateway.bean(SellerEmployeeService.class);
		String sellerId = newId("c1s");
		String onDuty = null;
		for (String status : new String[] { "1", "4" }) {
			WpSellerEmployeeEntity employee = new WpSellerEmployeeEntity();
			employee.setSellerId(sellerId);
			employee.setName("c1员工" + status);
			employee.setStatus(status);
			employees.saveSellerEmployee(employee);
			onDuty = onDuty == null ? employee.getId() : onDuty;
		}
		PagedList page = employees.loadOnDutySellerEmployees(new PagedList(), sellerId, "c1员工");
		assertEquals(1, page.getRowCount());
		assertEquals(onDuty, ((WpSellerEmployeeEntity) page.getList().get(0)).getId());
	}
}
