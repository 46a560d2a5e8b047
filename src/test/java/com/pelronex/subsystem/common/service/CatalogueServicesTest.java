/*
 * Exercises the catalogue services of the running gateway: commodities with combos, type trees,
 * navigation, import from a head shop into a branch, units, remarks, seller items, menus with
 * contents, index menus, status changes, and sales lines with several remarks. Before each test a
 * new seller is created and the CommodityService and CommodityTypeService beans are fetched, so
 * every test works on its own data. The type and commodity helpers save through those beans and
 * return the saved entity with its id set, and assertions read back through the same services.
 */
package com.pelronex.subsystem.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.points.model.WpComboMealsEntity;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpCommodityNavigationEntity;
import com.pelronex.subsystem.points.model.WpCommodityTypeEntity;
import com.pelronex.subsystem.points.model.WpContentInfoEntity;
import com.pelronex.subsystem.points.model.WpIndexMenuEntity;
import com.pelronex.subsystem.points.model.WpMenuInfoEntity;
import com.pelronex.subsystem.points.model.WpSellDetailEntity;
import com.pelronex.subsystem.points.model.WpSellerItemEntity;
import com.pelronex.subsystem.points.model.WpSellerRemarkEntity;
import com.pelronex.subsystem.points.model.WpSellerUnitEntity;
import com.pelronex.subsystem.points.model.WpSupplierInfoEntity;
import com.xh.app.process.Gateway;

/** Catalogue, menu and content services through the running gateway's Spring beans. */
public class CatalogueServicesTest {

	/**
	 * Set anew before each test by seller(); the helpers also take a seller argument so they can
	 * save for a branch.
	 */
	private String sellerId;
	private CommodityService commodities;
	private CommodityTypeService types;

	@Before
	public void seller() throws Exception {
		sellerId = "cat" + System.nanoTime();
		Gateway.seller(sellerId);
		commodities = Gateway.bean(CommodityService.class);
		types = Gateway.bean(CommodityTypeService.class);
	}

	/**
	 * The id comes from createTypeId before saving. Root types get sequence 1 and child types 2.
	 */
	private WpCommodityTypeEntity type(String seller, String name, String parentId) {
		WpCommodityTypeEntity type = new WpCommodityTypeEntity();
		type.setId(types.createTypeId());
		type.setName(name);
		type.setSellerId(seller);
		type.setParentId(parentId);
		type.setSequence(parentId == null ? 1 : 2);
		types.saveCommodityType(type);
		return type;
	}

	/**
	 * Every helper commodity costs 9 and is saved under the given type.
	 */
	private WpCommodityInfoEntity commodity(String seller, String name, WpCommodityTypeEntity type) {
		WpCommodityInfoEntity c = new WpCommodityInfoEntity();
		c.setName(name);
		c.setSellerId(seller);
		c.setPrice(9d);
		c.setCommodityType(type);
		commodities.saveCommodity(c);
		return c;
	}

	@Test
	public void saveCommodityKeepsOnlyTheCombosOfTheLastSave() throws Exception {
		WpCommodityTypeEntity drinks = type(sellerId, "饮品", null);
		WpCommodityInfoEntity tea = commodity(sellerId, "茶", drinks);
		WpCommodityInfoEntity cake = commodity(sellerId, "糕", drinks);
		WpCommodityInfoEntity combo = new WpCommodityInfoEntity();
		combo.setName("套餐");
		combo.setSellerId(sellerId);
		combo.setCommodityType(drinks);
		combo.setComboMealsList(Arrays.asList(comboLine(tea), comboLine(cake)));

		// Saved with combo lines, the commodity becomes a combo: its id starts with Com, its
		// status is "1", and its lines are stored apart and loaded with loadComboMeals.
		commodities.saveCommodity(combo);

		assertTrue(combo.getId().startsWith("Com"));
		assertEquals("1", commodities.getCommodityById(combo.getId()).getStatus());
		assertEquals(2, commodities.loadComboMeals(combo.getId()).size());
		// countCommodity counts the combo along with tea and cake under the drinks type, giving 3.
		assertEquals(3, commodities.countCommodity(sellerId, drinks.getId()));

		// Saving again with only the tea line replaces the stored lines rather than adding to
		// them, leaving one line.
		combo.setComboMealsList(Arrays.asList(comboLine(tea)));
		commodities.saveCommodity(combo);
		List<WpComboMealsEntity> left = commodities.loadComboMeals(combo.getId());
		assertEquals(1, left.size());
		assertEquals(tea.getId(), left.get(0).getCommodityId());
	}

	/**
	 * One unit of the commodity, identified by its id and name.
	 */
	private WpComboMealsEntity comboLine(WpCommodityInfoEntity c) {
		WpComboMealsEntity line = new WpComboMealsEntity();
		line.setCommodityId(c.getId());
		line.setCommodityName(c.getName());
		line.setCommodityNum(1d);
		return line;
	}

	@Test
	public void typeTreeCountsAndUniqueness() throws Exception {
		WpCommodityTypeEntity food = type(sellerId, "主食", null);
		type(sellerId, "面", food.getId());
		type(sellerId, "饭", food.getId());

		// countSubType counts the two direct children. The tree has three rows, each an Object[]
		// whose first element is a type id and second its parent id, with the root first.
		assertEquals(2, types.countSubType(sellerId, food.getId()));
		List tree = types.getCommodityTypeTree(sellerId);
		assertEquals(3, tree.size());
		assertEquals(food.getId(), ((Object[]) tree.get(0))[0]);
		assertEquals(food.getId(), ((Object[]) tree.get(1))[1]);
		// The uniqueness check is false for a name this seller already uses, a child's name
		// included, and true for an unused one.
		assertFalse(types.checkCommodityTypeUnique(sellerId, "面", null));
		assertTrue(types.checkCommodityTypeUnique(sellerId, "粥", null));
	}

	@Test
	public void navigationIsReplacedOnEachSave() throws Exception {
		WpCommodityTypeEntity type = type(sellerId, "热销", null);
		WpCommodityInfoEntity a = commodity(sellerId, "甲", type);
		WpCommodityInfoEntity b = commodity(sellerId, "乙", type);
		// The second save, with only b, replaces the whole navigation, so a's entry is gone.
		commodities.saveCommodityNavigation(sellerId, new String[] { a.getId(), b.getId() }, new String[] { "1", "2" });
		commodities.saveCommodityNavigation(sellerId, new String[] { b.getId() }, new String[] { "1" });

		List<WpCommodityNavigationEntity> navigation = commodities.loadCommodityNavigation(sellerId);
		assertEquals(1, navigation.size());
		assertEquals(b.getId(), navigation.get(0).getCommodityInfo().getId());
		assertEquals(1, commodities.countCommodityNavigation(sellerId));
	}

	@Test
	public void branchImportIsRefusedUntilTypesAndSuppliersAreImported() throws Exception {
		// The branch is a separate seller. In each saveImportmain call the branch comes second and
		// the head seller last.
		String branch = "b" + sellerId;
		Gateway.seller(branch);
		WpCommodityTypeEntity headType = type(sellerId, "总类", null);
		WpSupplierInfoEntity headSupplier = new WpSupplierInfoEntity();
		headSupplier.setName("总供");
		headSupplier.setSellerId(sellerId);
		Gateway.bean(SupplierInfoService.class).saveSupplierInfo(headSupplier);
		WpCommodityInfoEntity head = new WpCommodityInfoEntity();
		head.setName("总品");
		head.setSellerId(sellerId);
		head.setCommodityType(headType);
		head.setSupplierId(headSupplier.getId());
		commodities.saveCommodity(head);

		// A commodity whose type and supplier have not been imported is refused with a message
		// naming both, and nothing is imported. On success the method returns null.
		String refused = commodities.saveImportmain(new String[] { head.getId() }, branch, sellerId);
		assertEquals("总店的：[总类]分类没有导入   总店的：[总供]供应商没有导入", refused);
		assertTrue(commodities.loadAllSonCommodityList(branch).isEmpty());

		types.saveImportmain(new String[] { headType.getId() }, branch, sellerId);
		Gateway.bean(SupplierInfoService.class).saveImportmain(new String[] { headSupplier.getId() }, branch, sellerId);
		// Once the type and supplier are imported the commodity imports too. Its copy records the
		// head commodity as parent and points at the branch's own type copy, whose id is the head
		// type id plus "1", and at the branch's supplier.
		assertNull(commodities.saveImportmain(new String[] { head.getId() }, branch, sellerId));
		List<WpCommodityInfoEntity> imported = commodities.loadAllSonCommodityList(branch);
		assertEquals(1, imported.size());
		assertEquals(head.getId(), imported.get(0).getParentCommodityId());
		assertEquals(headType.getId(), types.loadAllSonCommodityTypeList(branch).get(0).getParentCommodityTypeId());
		assertEquals(headType.getId() + "1", imported.get(0).getCommodityType().getId()); // the branch's own copy of the category
		assertEquals(Gateway.bean(SupplierInfoService.class).getSupplierInfoBySellerId(branch).get(0).getId(), imported.get(0).getSupplierId());

		WpCommodityTypeEntity branchType = types.getCommodityTypeById(headType.getId() + "1");
		branchType.setName("分店类");
		types.saveCommodityType(branchType);
		// Importing an already imported type again leaves the branch's edited copy unchanged.
		types.saveImportmain(new String[] { headType.getId() }, branch, sellerId); // imported already: left as the branch has it
		assertEquals("分店类", types.getCommodityTypeById(headType.getId() + "1").getName());
	}

	@Test
	public void wpCommodityUnitsRemarksAndItems() throws Exception {
		WpCommodityTypeEntity type = type(sellerId, "小吃", null);
		commodity(sellerId, "春卷", type);
		WpCommodityService wp = Gateway.bean(WpCommodityService.class);
		// The name search matches part of the name within the given type.
		assertEquals(1, wp.loadCommoditys(new PagedList(), sellerId, "春", type.getId()).getRowCount());
		assertFalse(wp.checkCommodityUnique(sellerId, "春卷", null));

		// The unit name carries the seller id, so the count by name sees only this unit.
		String unitName = "份" + sellerId;
		WpSellerUnitEntity unit = new WpSellerUnitEntity();
		unit.setUnitName(unitName);
		Gateway.bean(WpSellerUnitService.class).save(unit);
		assertEquals(1, Gateway.bean(WpSellerUnitService.class).count(unitName).size());

		SellerRemarkService remarks = Gateway.bean(SellerRemarkService.class);
		WpSellerRemarkEntity spicy = new WpSellerRemarkEntity();
		spicy.setSellerId(sellerId);
		spicy.setRemark("加辣");
		remarks.saveEntity(spicy);
		// A remark saved without a price reads back 0. Deleting it sets status "9" and hides it
		// from the seller's list, yet it can still be fetched by id.
		assertEquals(0d, remarks.getSellerRemarkById(spicy.getId()).getPrice(), 0);
		assertFalse(remarks.checkRemarkUnique(sellerId, null, "加辣"));
		remarks.deleteSellerRemarkById(spicy.getId());
		assertTrue(remarks.loadAllSellerRemark(sellerId).isEmpty());
		assertEquals("9", remarks.getSellerRemarkById(spicy.getId()).getStatus());

		SellerItemService items = Gateway.bean(SellerItemService.class);
		WpSellerItemEntity item = new WpSellerItemEntity();
		item.setSellerId(sellerId);
		item.setName("包间");
		items.saveSellerItem(item);
		assertFalse(items.checkSellerItemUnique(sellerId, "包间", null));
		// An item not yet in use can be deleted, after which it drops out of the seller's list.
		assertTrue(items.canDeleteSellerItem(item.getId()));
		items.deleteSellerItemByIds(Arrays.asList(item.getId()));
		assertTrue(items.loadAllSellerItem(sellerId).isEmpty());
	}

	@Test
	public void menusContentsAndIndexMenus() throws Exception {
		String circleId = "c" + sellerId;
		WpMenuInfoService menus = Gateway.bean(WpMenuInfoService.class);
		WpMenuInfoEntity top = new WpMenuInfoEntity();
		top.setCircleId(circleId);
		top.setMenuId("m1");
		menus.saveMenuInfo(top);
		WpMenuInfoEntity sub = new WpMenuInfoEntity();
		sub.setCircleId(circleId);
		sub.setMenuId("m2");
		sub.setMenuInfo(top);
		menus.saveMenuInfo(sub);
		// A menu saved with a parent gets level 2. Loading with parent null gives the roots, and
		// with the top's id its children; a menu that has children cannot be deleted.
		assertEquals(2, menus.getMenuInfoById(sub.getId()).getMenuLevel());
		assertEquals(1, menus.loadMenuInfoByParentId(circleId, null).size());
		assertEquals(sub.getId(), ((WpMenuInfoEntity) menus.loadMenuInfoByParentId(circleId, top.getId()).get(0)).getId());
		assertFalse(menus.canMenuInfoDel(top.getId()));
		assertFalse(menus.checkMenuInfoUnique(circleId, "m1", null));
		String ordered = "o" + sellerId;
		// Menus a with sequence 2 and z with sequence 1 show that roots are ordered by sequence,
		// not by id, so z comes first.
		for (String[] m : new String[][] { { "a", "2" }, { "z", "1" } }) {
			WpMenuInfoEntity menu = new WpMenuInfoEntity();
			menu.setId(m[0] + sellerId);
			menu.setCircleId(ordered);
			menu.setMenuId(m[0]);
			menu.setSequence(Integer.valueOf(m[1]));
			menus.saveMenuInfo(menu);
		}
		assertEquals("z" + sellerId, ((WpMenuInfoEntity) menus.loadMenuInfoByParentId(ordered, null).get(0)).getId());

		WpContentInfoService contents = Gateway.bean(WpContentInfoService.class);
		WpContentInfoEntity first = content(contents, sub, "一");
		WpContentInfoEntity second = content(contents, sub, "二");
		// Publishing the second content makes it the menu's public one. Deleting both contents and
		// then the menu leaves the menu not found.
		contents.publicContent(sub.getId(), second.getId(), "1");
		assertEquals(second.getId(), contents.getPublicContent(sub.getId()).getId());
		assertEquals(2, contents.loadContentInfo(new PagedList(), sub.getId(), null, null).getRowCount());
		contents.deleteContentInfoByIds(Arrays.asList(first.getId()));
		assertEquals(1, contents.loadContentInfoByMenuId(sub.getId()).size());
		contents.deleteContentInfoByIds(Arrays.asList(second.getId()));
		menus.deleteMenuInfoByIds(Arrays.asList(sub.getId()));
		assertNull(menus.getMenuInfoById(sub.getId()));

		IndexMenuService index = Gateway.bean(IndexMenuService.class);
		WpIndexMenuEntity home = new WpIndexMenuEntity();
		home.setEcode(circleId);
		home.setCircleId(circleId);
		home.setArea("top");
		index.saveIndexMenu(home);
		// Index menus are looked up by circle and area, and a second top menu in the same circle
		// would not be unique.
		assertEquals(1, index.loadIndexMenus(new PagedList(), circleId, "top").getRowCount());
		assertFalse(index.checkIndexMenuUnique(circleId, "top", null));
		index.deleteIndexMenuByIds(Arrays.asList(home.getId()));
		assertNull(index.getIndexMenuById(home.getId()));
	}

	/**
	 * Saves a content under the given menu with selected "0".
	 */
	private WpContentInfoEntity content(WpContentInfoService contents, WpMenuInfoEntity menu, String title) {
		WpContentInfoEntity content = new WpContentInfoEntity();
		content.setMenuInfo(menu);
		content.setTitle(title);
		content.setSelected("0");
		contents.saveContentInfo(content);
		return content;
	}

	@Test
	public void typesUnderTheSellersLiveRootsAreListedBySequence() throws Exception {
		WpCommodityTypeEntity food = type(sellerId, "主食", null);
		WpCommodityTypeEntity noodles = type(sellerId, "面", food.getId());
		// A root with status "9" is left out together with its child, so only food and noodles are
		// listed, root before child.
		WpCommodityTypeEntity stopped = type(sellerId, "停售", null);
		stopped.setStatus("9");
		types.saveCommodityType(stopped);
		type(sellerId, "停售面", stopped.getId());

		List<WpCommodityTypeEntity> listed = types.getCommodityTypeBySellerId(sellerId);
		assertEquals(2, listed.size());
		assertEquals(food.getId(), listed.get(0).getId());
		assertEquals(noodles.getId(), listed.get(1).getId());

		// Deleting a newly added child leaves the count at 2, so deleted types are not listed.
		types.deleteCommodityTypeByIds(Arrays.asList(type(sellerId, "粉", food.getId()).getId()));
		assertEquals(2, types.getCommodityTypeBySellerId(sellerId).size());
	}

	@Test
	public void deletedAndPublishedCommoditiesGetTheirStatus() throws Exception {
		WpCommodityTypeEntity type = type(sellerId, "汤", null);
		WpCommodityInfoEntity soup = commodity(sellerId, "汤", type);
		WpCommodityInfoEntity tea = commodity(sellerId, "茶", type);
		// Deleting sets status "9" instead of removing the row, and publicCommodity with "0" sets
		// status "0".
		commodities.deleteCommodityById(soup.getId());
		commodities.publicCommodity(Arrays.asList(tea.getId()), "0");
		assertEquals("9", commodities.getCommodityById(soup.getId()).getStatus());
		assertEquals("0", commodities.getCommodityById(tea.getId()).getStatus());
	}

	@Test
	public void sellerItemNamesAreJoinedWithCommas() throws Exception {
		SellerItemService items = Gateway.bean(SellerItemService.class);
		List<String> ids = new ArrayList<String>();
		for (String name : new String[] { "包间", "大厅" }) {
			WpSellerItemEntity item = new WpSellerItemEntity();
			item.setSellerId(sellerId);
			item.setName(name);
			items.saveSellerItem(item);
			ids.add(item.getId());
		}
		// Names come back comma-joined in no fixed order, so they are compared as sets.
		String names = items.querySellerItemNames(sellerId, ids);
		assertEquals(new HashSet<String>(Arrays.asList("包间", "大厅")), new HashSet<String>(Arrays.asList(names.split(","))));
	}

	@Test
	public void commoditiesAndTypesByNumberAndSalesLinesWithSeveralRemarks() throws Exception {
		WpCommodityTypeEntity type = type(sellerId, "汤", null);
		WpCommodityInfoEntity soup = commodity(sellerId, "汤面", type);
		commodity(sellerId, "汤饭", type);
		// Searching by name, code and type finds only the commodity whose id is given as code. The
		// id also works as the code in both commodity services and in the type service.
		PagedList page = commodities.loadCommoditys(new PagedList(), sellerId, "汤", soup.getId(), type.getId());
		assertEquals(1, page.getRowCount());
		assertEquals(soup.getId(), ((WpCommodityInfoEntity) page.getList().get(0)).getId());
		assertEquals(soup.getId(), commodities.getCommodityByCode(soup.getId()).getId());
		assertEquals(soup.getId(), Gateway.bean(WpCommodityService.class).getCommodityByCode(soup.getId()).getId());
		assertEquals(type.getId(), types.getCommodityTypeByCode(type.getId()).getId());

		SellerRemarkService remarks = Gateway.bean(SellerRemarkService.class);
		String[] remarkIds = new String[2];
		for (int i = 0; i < 2; i++) {
			WpSellerRemarkEntity remark = new WpSellerRemarkEntity();
			remark.setSellerId(sellerId);
			remark.setRemark("c1备注" + i);
			remarks.saveEntity(remark);
			remarkIds[i] = remark.getId();
		}
		SellInfoService sales = Gateway.bean(SellInfoService.class);
		String multi = null;
		// Two sales lines are saved, one with a single remark id and one with two comma-joined
		// ids; only the second is returned by loadMultiRemark for today.
		for (String ids : new String[] { remarkIds[0], remarkIds[0] + "," + remarkIds[1] }) {
			WpSellDetailEntity line = new WpSellDetailEntity();
			line.setId(sales.createSellDetailId());
			line.setSellerId(sellerId);
			line.setCommodityId(soup.getId());
			line.setRemarkIds(ids);
			line.setSellTime(new Date());
			sales.saveSellDetail(line);
			multi = line.getId();
		}
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		List<WpSellDetailEntity> lines = remarks.loadMultiRemark(sellerId, today, today);
		assertEquals(1, lines.size());
		assertEquals(multi, lines.get(0).getId());
	}
}
