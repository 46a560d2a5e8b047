/*
 * Tests head office accounts and what hangs off them: passwords, employees, brands, types, areas,
 * branch shops and employee navigation, each through a service bean from the running Gateway. A
 * static ParentSellerService, set once in the @BeforeClass method, is shared by all the tests and
 * by the parent() helper, which needs it set before it runs. Ids and user names carry
 * System.nanoTime so each test's rows stay apart from the others'. Head office passwords are
 * passed around as lowercase MD5 digests, and logins compare against those digests.
 */
package com.pelronex.subsystem.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.headoffice.model.WpParentSellerEmployeeEntity;
import com.pelronex.subsystem.headoffice.model.WpParentSellerEntity;
import com.pelronex.subsystem.points.model.WpParentSellerBrandEntity;
import com.pelronex.subsystem.points.model.WpParentSellerEreaEntity;
import com.pelronex.subsystem.points.model.WpParentSellerTypeEntity;
import com.pelronex.subsystem.points.model.WpSeller;
import com.soltetia.MD5Util;
import com.xh.app.process.Gateway;

/**
 * Head office (parent seller): its account, employees, brands, types, areas and branch shops.
 */
public class HeadOfficeServicesTest {

	/**
	 * Set by start before any test runs; parent() and the tests read it.
	 */
	private static ParentSellerService parents;

	@BeforeClass
	public static void start() throws Exception {
		parents = Gateway.bean(ParentSellerService.class);
	}

	static String newId(String prefix) {
		return prefix + System.nanoTime();
	}

	/**
	 * Saves a head office with a unique user name and the MD5 of "pw" as its password; callers use
	 * the returned entity's id after saving.
	 */
	static WpParentSellerEntity parent() {
		WpParentSellerEntity parent = new WpParentSellerEntity();
		parent.setUserName(newId("hq"));
		parent.setEname("总部" + parent.getUserName());
		parent.setPassword(MD5Util.md5LowerCase("pw"));
		parents.saveParentSeller(parent);
		return parent;
	}

	@Test
	public void headOfficeAccountPasswordsAndEmployees() throws Exception {
		WpParentSellerEntity parent = parent();
		assertEquals(1, parents.loadParentSellerList(new PagedList(), null, parent.getUserName(), null, null, null).getRowCount());
		UserCenterService users = Gateway.bean(UserCenterService.class);
		// Login passes the digest, not the plain text, and must resolve to the same head office
		// id.
		assertEquals(parent.getId(), users.getParentUser(parent.getUserName(), MD5Util.md5LowerCase("pw")).getId());

		// editPassword takes plain text, and the next assertion expects the stored value to be its
		// MD5 digest.
		parents.editPassword(parent.getId(), "new");
		assertEquals(MD5Util.md5LowerCase("new"), parents.getWpParentSellerEntityById(parent.getId()).getPassword());
		parents.resetPassword(Arrays.asList(parent.getId()));
		// After a reset, the test expects the account to log in with the digest of "123456".
		assertNotNull(users.getParentUser(parent.getUserName(), MD5Util.md5LowerCase("123456")));

		WpParentSellerEmployeeEntity employee = new WpParentSellerEmployeeEntity();
		employee.setParentSellerUserName(parent.getUserName());
		employee.setWorkId("01");
		// The employee password is set as plain text, and the lookup below uses the same plain
		// text; a wrong password yields null.
		employee.setPassword("pw");
		parents.saveParentSellerEmployee(employee);
		ParentSellerEmployeeService employees = Gateway.bean(ParentSellerEmployeeService.class);
		assertEquals(employee.getId(), employees.getParentSellerEmployee(parent.getUserName(), "01", "pw").getId());
		assertNull(employees.getParentSellerEmployee(parent.getUserName(), "01", "x"));
	}

	@Test
	public void brandsTypesAreasAndBranches() throws Exception {
		String parentId = parent().getId();
		ParentSellerBrandService brands = Gateway.bean(ParentSellerBrandService.class);
		WpParentSellerBrandEntity brand = new WpParentSellerBrandEntity();
		brand.setParentSellerId(parentId);
		brand.setBrandName("面馆");
		brand.setSequence(1);
		brands.saveBrand(brand);
		// The search text "面" is only part of the brand name, so a partial match is expected to
		// find it.
		assertEquals(1, brands.loadParentSellerBrandList(new PagedList(), parentId, null, "面").getRowCount());
		assertTrue(brands.deleteBrand(brand.getId()));
		assertEquals(0, brands.loadAllParentSellerBrandList(parentId).size());

		ParentSellerTypeService types = Gateway.bean(ParentSellerTypeService.class);
		WpParentSellerTypeEntity type = new WpParentSellerTypeEntity();
		type.setParentSellerId(parentId);
		type.setTypeName("直营");
		type.setSequence(1);
		types.saveType(type);
		assertEquals(1, types.loadParentSellerTypeList(new PagedList(), parentId, "直").getRowCount());

		ParentSellerEreaService areas = Gateway.bean(ParentSellerEreaService.class);
		WpParentSellerEreaEntity province = new WpParentSellerEreaEntity();
		province.setCityId(newId("c"));
		province.setCityName("广东");
		province.setParentSellerId(parentId);
		areas.saveErea(province);
		WpParentSellerEreaEntity city = new WpParentSellerEreaEntity();
		city.setCityId(newId("c"));
		city.setCityName("广州");
		// The city points at the province through the province's cityId, not through its entity
		// id.
		city.setParentId(province.getCityId());
		city.setParentSellerId(parentId);
		areas.saveErea(city);
		// Both areas belong to this head office, yet one row is expected for a null parent; only
		// the province was saved without a parent id.
		assertEquals(1, areas.loadCityByParentId(parentId, null).size());
		assertEquals(1, areas.countSubErea(parentId, province.getCityId()));
		// A result of false here means the name "广州" is already taken under this head office.
		assertFalse(areas.checkCouponNameUnique(parentId, "广州", null));
		areas.deleteErea(parentId, city.getCityId());
		assertEquals(0, areas.countSubErea(parentId, province.getCityId()));

		ParentSellerBranchOfficeService branches = Gateway.bean(ParentSellerBranchOfficeService.class);
		// Gateway.seller returns a seller for the new id, which is linked to this head office and
		// to the type saved above before it is saved.
		WpSeller shop = Gateway.seller(newId("s"));
		shop.setParentSellerId(parentId);
		shop.setParentSellerTypeId(type.getId());
		Gateway.bean(SellerService.class).saveSeller(shop);
		// Filtering by the type id must find the shop; after deleteSeller, the unfiltered list for
		// this head office is empty.
		assertEquals(1, branches.loadSellerList(new PagedList(), parentId, null, null, null, null, null, type.getId(), null).getRowCount());
		assertTrue(branches.deleteSeller(shop.getId()));
		assertEquals(0, branches.loadSellerList(new PagedList(), parentId, null, null, null, null, null, null, null).getRowCount());
	}

	@Test
	public void employeeNavigationOfAWorkTypeIsReadBack() throws Exception {
		String parentId = newId("b1hq");
		ParentSellerEmployeeNavService navs = Gateway.bean(ParentSellerEmployeeNavService.class);
		// The navigation list is a comma-separated string, and "n1,n2" should read back as two
		// entries.
		navs.updateSellerEmployeeNavigation("b1cashier", "n1,n2", parentId);
		assertEquals(2, navs.loadParentEmployeeByNavigation("b1cashier", parentId).size());
	}
}
