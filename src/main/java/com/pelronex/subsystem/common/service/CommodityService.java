/*
 * Serves a seller's commodity (product) data to the rest of the application, mostly by passing
 * arguments straight to CommodityDao and returning its result unchanged. A few methods carry their
 * own logic. Saving a commodity assigns missing ids and a default status, then writes its combo
 * detail rows. Stock saving logs a change record only when the quantity differs. Navigation saving
 * rebuilds a seller's whole list. The import routine copies a parent seller's commodities into a
 * child seller, after checking that their types and suppliers already exist there.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.dao.hibernate.genericdao.util.StringUtil;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.CommodityDao;
import com.pelronex.subsystem.common.dao.CommodityTypeDao;
import com.pelronex.subsystem.common.dao.SupplierInfoDao;
import com.pelronex.subsystem.common.util.SysUtil;
import com.pelronex.subsystem.points.model.WpComboMealsEntity;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpCommodityNavigationEntity;
import com.pelronex.subsystem.points.model.WpCommodityStockEntity;
import com.pelronex.subsystem.points.model.WpCommodityTypeEntity;
import com.pelronex.subsystem.points.model.WpSellerUnitEntity;
import com.pelronex.subsystem.points.model.WpSupplierInfoEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CommodityService {

    /**
     * Does nearly all persistence here: the queries, generic saveEntity writes for commodity,
     * combo, stock, type and navigation entities, and the bulk updates and deletes.
     */
    @Autowired
    private CommodityDao commodityDao;

    @Autowired
    private FileService fileService;

    /**
     * Used only by saveImportmain, to list every commodity type of the child seller and of the
     * parent seller.
     */
    @Autowired
    private CommodityTypeDao commodityTypeDao;

    /**
     * Used only by saveImportmain, to list the suppliers of the child seller and of the parent
     * seller.
     */
    @Autowired
    private SupplierInfoDao supplierInfoDao;

    /**
     * 加载一个卖家的所有商品
     *
     * @param pagedList
     * @param sellerId
     * @param name
     * @param commodityId
     * @param commodityTypeId
     * @return
     * @throws Exception
     */
    public PagedList loadCommoditys(PagedList pagedList, String sellerId, String name,
                                    String commodityId, String commodityTypeId) throws Exception {
        // All filters are forwarded untouched; how a null or blank filter narrows the page is
        // decided inside CommodityDao.loadCommoditys.
        return commodityDao.loadCommoditys(pagedList, sellerId, name, commodityId, commodityTypeId);
    }
    
    /**
     * 根据商品名称查询该卖家下对应商品信息
     * 
     * @param sellerId
     * @param name
     * @return
     */
	public List<WpCommodityInfoEntity> getCommodityByName(String sellerId,
			String name) {
		// Unlike getCommodityById, there is no blank check here, so a blank name still reaches the
		// DAO query.
		return commodityDao.getCommodityByName(sellerId, name);
	}

    /**
     * 检验商品编号是否唯一
     *
     * @param sellerId
     * @param id
     * @return
     */
    public boolean checkCommodityUnique(String sellerId, String name, String barCode, String id) throws Exception {
        // name, barCode and id are all forwarded; which of them decide uniqueness is up to
        // CommodityDao.checkCommodityUnique, and its boolean is returned as is.
        return commodityDao.checkCommodityUnique(sellerId, name, barCode, id);
    }

    /**
     * 检验商品编号是否唯一,根据菜品名称
     *
     * @param sellerId
     * @param name
     * @return
     * @throws Exception
     */
    public boolean checkCommodityUniqueByName(String sellerId, String name) throws Exception {
        // Name-only variant of the uniqueness check; no id is passed, so the DAO cannot exclude a
        // record being edited by id.
        return commodityDao.checkCommodityUniqueByName(sellerId, name);
    }

    /**
     * 根据商品id获得商品信息
     *
     * @param id
     * @return
     */
    public WpCommodityInfoEntity getCommodityById(String id) {

        // A null, empty or whitespace-only id returns null without a query, so callers see null
        // for blank input.
        if (StringUtils.isBlank(id)) {
            return null;
        }

        return commodityDao.getCommodityById(id);
    }

    /**
     * 根据商品id获得商品信息
     *
     * @param id
     * @return
     */
    public WpCommodityInfoEntity getValidCommodityById(String id) {

        // Same blank guard as getCommodityById; the two differ only in which DAO query runs
        // afterwards.
        if (StringUtils.isBlank(id)) {
            return null;
        }

        return commodityDao.getValidCommodityById(id);
    }

    /**
     * 通过商品编码取出商品信息
     *
     * @param code 此参数为商品所属卖家ID与商品代码的组合,详细请参加标准商品接口文档.
     * @return
     */
    public WpCommodityInfoEntity getCommodityByCode(String code) {
        // The code is passed through without a blank check or any parsing; splitting it into
        // seller and commodity parts is left to the DAO.
        return commodityDao.getCommodityByCode(code);
    }

    /**
     * 通过商品编码取出商品信息.
     *
     * @param sellerId
     * @param barCode
     * @return
     */
    public WpCommodityInfoEntity getCommodityByBarCode(String sellerId, String barCode) {
        // The seller id goes along with the bar code, so the lookup is made per seller rather than
        // across all sellers.
        return commodityDao.getCommodityByBarCode(sellerId, barCode);
    }

    /**
     * 根据卖家自定义分类id获得商品列表
     *
     * @param sellerId
     * @return
     */
    public PagedList getCommodityByCommodityTypeId(PagedList pagedList, String sellerId, String commodityTypeId, String cond) {
        // cond is an extra search condition forwarded untouched; page settings travel in
        // pagedList, and the DAO's PagedList is returned as is.
        return commodityDao.getCommodityByCommodityTypeId(pagedList, sellerId, commodityTypeId, cond);
    }

    /**
     * 根据卖家自定义分类id获得商品列表,排除掉套餐的信息
     *
     * @param pagedList
     * @param sellerId
     * @param commodityTypeId
     * @param cond
     * @return
     */
    public PagedList getNonMeituanCommodityByCommodityTypeId(PagedList pagedList, String sellerId, String commodityTypeId,
                                                             String cond) {
        // Same arguments as getCommodityByCommodityTypeId, routed to a different DAO query; which
        // rows it leaves out is defined there.
        return commodityDao.getNonMeituanCommodityByCommodityTypeId(pagedList, sellerId, commodityTypeId, cond);
    }

    /**
     * Third type-based page query next to the two above, with the same arguments; the DAO method
     * decides which rows each one includes.
     */
    public PagedList getAllCommodityByCommodityTypeId(PagedList pagedList, String sellerId, String commodityTypeId,
                                                      String cond) {
        return commodityDao.getAllCommodityByCommodityTypeId(pagedList, sellerId, commodityTypeId, cond);
    }

    /**
     * 根据多个条形码查询查询商品。
     *
     * @param sellerId
     * @param barCodeList 多个条形码,形式：(1','2')
     * @return
     */
    public List<WpCommodityInfoEntity> getCommodityByBarCodeList(String sellerId, String barCodeList) {
        // The caller must pass the string already in the quoted form shown above; this method
        // neither builds nor checks that quoting.
        return commodityDao.getCommodityByBarCodeList(sellerId, barCodeList);
    }

    /**
     * 根据多个主键查询查询商品。
     *
     * @param sellerId
     * @param ids      多个主键,形式：(1','2')
     * @return
     */
    public List<WpCommodityInfoEntity> getCommodityByIds(String sellerId, String ids) {
        // Same contract as getCommodityByBarCodeList: ids arrive as one pre-quoted string, not as
        // a list.
        return commodityDao.getCommodityByIds(sellerId, ids);
    }

    /**
     * 根据商品id删除商品
     *
     * @param id
     */
    @Transactional
    public void deleteCommodityById(String id) {
        // A blank id returns without touching the database, so deleting with an empty id is a
        // silent no-op rather than an error.
        if (StringUtils.isBlank(id)) {
            return;
        }
        commodityDao.deleteCommodityById(id);//删除
    }

    /**
     * 保存商品信息
     *
     * @param optCommodity
     */
    @Transactional(rollbackFor=Exception.class)
    public void saveCommodity(WpCommodityInfoEntity optCommodity) {

        // A new commodity (blank id) gets a generated "Com"-prefixed id first, because the combo
        // detail rows below copy this id into their comboId.
        if (StringUtils.isBlank(optCommodity.getId())) {
            optCommodity.setId(SysUtil.createId("Com"));
        }

        // A blank status defaults to "1"; a status that is already set is kept.
        if (StringUtils.isBlank(optCommodity.getStatus())) {
            optCommodity.setStatus("1");
        }

        /*保存套餐信息*/
        List idList = new ArrayList();
        // Details are processed only when the list is non-empty. A null or empty list therefore
        // leaves existing detail rows untouched, because the delete of stale rows sits inside this
        // branch too.
        List<WpComboMealsEntity> list = optCommodity.getComboMealsList();
        if (list != null && list.size() > 0) {
            for (WpComboMealsEntity sellDetail : list) {
                // Each detail gets its own "Combo"-prefixed id if it has none. It is then linked
                // to this commodity through comboId and to the commodity's seller, and stamped
                // with the current time and status "1", whatever it held before.
                if (StringUtils.isBlank(sellDetail.getId())) {
                    sellDetail.setId(SysUtil.createId("Combo"));
                }
                sellDetail.setComboId(optCommodity.getId());
                sellDetail.setSellerId(optCommodity.getSellerId());

                sellDetail.setLastUpdateTime(new Date());
                sellDetail.setStatus("1");
                commodityDao.saveEntity(sellDetail);
                // Ids are collected after each save so the delete below keeps exactly the rows
                // written in this call. Example: stored details A, B and C, and a list holding A
                // plus a new one, leads to A being updated, the new one getting a fresh id, and B
                // and C being removed.
                idList.add(sellDetail.getId());
            }

            //删除不在本次保存列表中的套餐明细
            commodityDao.deleteComboMealsNotByIds(optCommodity.getId(), idList);
        }

        // The commodity row itself is saved last. Because rollback covers any exception, a failure
        // in any step also undoes the detail saves and deletes made above.
        commodityDao.saveEntity(optCommodity);

    }

    /**
     * @param optCommodity
     * @param stock        如果库存不一致，就增加一条进销存流水
     */
    public void saveCommodityStock(WpCommodityInfoEntity optCommodity, BigDecimal stock) {
        // A null stock means no quantity was submitted, so no record is written.
        if (stock != null) {
            WpCommodityStockEntity wpCommodityStockEntity = null;
            // compareTo is used instead of equals, so 5 and 5.00 count as the same quantity and
            // produce no record. optCommodity.getStock() is read here and below, so it must hold
            // the stored quantity.
            if (stock.compareTo(optCommodity.getStock()) != 0) {
                wpCommodityStockEntity = new WpCommodityStockEntity();
                wpCommodityStockEntity.setId(null);
                wpCommodityStockEntity.setCommodityId(optCommodity.getId());
                wpCommodityStockEntity.setSellerId(optCommodity.getSellerId());
                // commodityNum records the new quantity passed in, not the old one held on
                // optCommodity.
                wpCommodityStockEntity.setCommodityNum(stock);
                wpCommodityStockEntity.setChangeType("0");
                // changeNum is old minus new. A stored stock of 10 and a submitted 7 give 3; a
                // submitted 12 gives -2.
                wpCommodityStockEntity.setChangeNum(optCommodity.getStock().subtract(stock));
                wpCommodityStockEntity.setCommodityName(optCommodity.getName());
                wpCommodityStockEntity.setBarCode(optCommodity.getBarCode());
                // optCommodity must have its commodity type set, since the type's id is read here.
                wpCommodityStockEntity.setCommodityTypeId(optCommodity.getCommodityType().getId());
                wpCommodityStockEntity.setChangeDate(new Date());
                wpCommodityStockEntity.setChangeInfoId(optCommodity.getId());
                // The parent seller, commodity and type ids are copied from the commodity. For
                // imported commodities these are the values saveImportmain set.
                wpCommodityStockEntity.setParentSellerId(optCommodity.getParentSellerId());
                wpCommodityStockEntity.setParentCommodityId(optCommodity.getParentCommodityId());
                wpCommodityStockEntity.setParentCommodityTypeId(optCommodity.getParentCommodityTypeId());

                // Only the record is saved; optCommodity's own stock field is not changed here, so
                // the caller must update and save the commodity separately.
                commodityDao.saveEntity(wpCommodityStockEntity);
            }
        }
    }

    /**
     * 保存套餐明细
     *
     * @param optCommodity
     */
    @Transactional
    public void saveComboMeal(WpComboMealsEntity optCommodity) {

        // Unlike the detail loop in saveCommodity, only the id is filled in here. comboId, seller,
        // status and time must already be set by the caller.
        if (StringUtils.isBlank(optCommodity.getId())) {
            optCommodity.setId(SysUtil.createId("Combo"));
        }
        commodityDao.saveEntity(optCommodity);
    }

    /**
     * 保存商品类型信息
     *
     * @param optCommodityType
     */
    @Transactional
    public void saveCommodityType(WpCommodityTypeEntity optCommodityType) {

        // A missing id gets the "Ct" prefix; the entity is otherwise saved exactly as given.
        if (StringUtils.isBlank(optCommodityType.getId())) {
            optCommodityType.setId(SysUtil.createId("Ct"));
        }

        commodityDao.saveEntity(optCommodityType);
    }

    /**
     * 计算商品数量
     *
     * @param sellerId
     * @param commodityTypeId
     * @return
     */
    public int countCommodity(String sellerId, String commodityTypeId) {
        // A null or blank commodityTypeId is forwarded as is; its meaning as a filter is decided
        // in the DAO.
        return commodityDao.countCommodity(sellerId, commodityTypeId);
    }

    /**
     * 通过sellerId查询商品导航的数量
     * @param sellerId
     * @return
     */
    public int countCommodityNavigation(String sellerId) {
        // Counts the navigation entries stored for the seller, such as the ones
        // saveCommodityNavigation writes.
        return commodityDao.countCommodityNavigation(sellerId);
    }

    /**
     * 加载该卖家的一个分类树下所有商品.
     *
     * @param commodityTypeId
     * @param sellerId
     * @return
     */
    public List<WpCommodityInfoEntity> loadAllCommodityListByType(String sellerId, String commodityTypeId) {
        // List overload with no paging; the paged overload further down adds supplier, category
        // and time-card filters.
        return commodityDao.loadAllCommodityListByType(sellerId, commodityTypeId);
    }

    /**
     *  加载该卖家的一个分类树下所有在售商品（只有超市店铺使用）.
     * @param sellerId
     * @param commodityTypeId
     * @return
     */
    public List<WpCommodityInfoEntity> loadAllCommodityListOnSaleByType(String sellerId, String commodityTypeId) {
        // List form of the on-sale query; the overload below returns a page and takes an extra
        // cond.
        return commodityDao.loadAllCommodityListOnSaleByType(sellerId, commodityTypeId);
    }

    /**
     * 加载该卖家的一个分类树下所有商品(只有超市店铺使用).
     *
     * @param commodityTypeId
     * @param sellerId
     * @return
     */
    public PagedList loadAllCommodityListOnSaleByType(PagedList pagedList, String sellerId, String commodityTypeId, String cond) {
        // Paged counterpart of the list method above, with cond forwarded untouched.
        return commodityDao.loadAllCommodityListOnSaleByType(pagedList, sellerId, commodityTypeId, cond);
    }

    /**
     * 分页查询
     *
     * @param pagedList
     * @param sellerId
     * @return
     */
    public PagedList loadAllCommodityListByType(PagedList pagedList, String sellerId, String commodityTypeId, String cond
            , String supplierId,String category,String isTimecardFlag) {
        // supplierId, category and isTimecardFlag are extra filters forwarded as plain strings, in
        // the same order as the DAO signature.
        return commodityDao.loadAllCommodityListByType(pagedList, sellerId, commodityTypeId, cond, supplierId,category,isTimecardFlag);
    }

    /**
     * 分页查询（只查询库存）
     *
     * @param pagedList
     * @param sellerId
     * @param commodityTypeId
     * @param cond
     * @return
     */
    public PagedList loadAllInventoryCommodityListByType(PagedList pagedList, String sellerId, String commodityTypeId, String cond
            , String supplierId,String category,String isTimecardFlag) {
        // Same filter set as the paged loadAllCommodityListByType, routed to the inventory query
        // instead.
        return commodityDao.loadAllInventoryCommodityListByType(pagedList, sellerId, commodityTypeId, cond, supplierId,category,isTimecardFlag);
    }

    /**
     * 查询套餐明细分页列表
     *
     * @param pagedList
     * @param commodityId
     * @param sellerId
     * @return
     */
    public PagedList loadComboCommodityInfoList(PagedList pagedList, String commodityId, String sellerId) {
        // Argument order here is commodityId before sellerId, unlike most methods in this class;
        // swapping the two strings still compiles.
        return commodityDao.loadComboCommodityInfoList(pagedList, commodityId, sellerId);
    }


    /**
     * 加载该卖家所有所属套餐商品.
     *
     * @param sellerId
     * @return
     */
    public List<WpCommodityInfoEntity> loadAllSonCommodityList(String sellerId) {
        // Returns the DAO list unchanged for the seller.
        return commodityDao.loadAllSonCommodityList(sellerId);
    }

    /**
     * 加载线上该卖家一个分类树下所有线上商品.
     *
     * @param commodityTypeId
     * @param sellerId
     * @return
     */
    public List<WpCommodityInfoEntity> loadOnLineCommodityListByType(String sellerId, String commodityTypeId) {
        // Type-scoped list query; sellerId comes first in the signature even though the Javadoc
        // lists commodityTypeId first.
        return commodityDao.loadOnLineCommodityListByType(sellerId, commodityTypeId);
    }

    /**
     * 加载该卖家一个分类树下所有商品(包含下级分类).
     *
     * @param commodityTypeId
     * @param sellerId
     * @return
     */
    public List<WpCommodityInfoEntity> loadCommodityListByType(String sellerId, String commodityTypeId) {
        // Per the Javadoc, sub-types are included; that scoping is done entirely by the DAO query.
        return commodityDao.loadCommodityListByType(sellerId, commodityTypeId);
    }

    /**
     * Same shape as loadCommodityListByType, filtering by category instead of type id.
     */
    public List<WpCommodityInfoEntity> loadCommodityListByCategory(String sellerId, String category) {
        return commodityDao.loadCommodityListByCategory(sellerId, category);
    }

    /**
     * 加载该卖家下所有标准商品.
     *
     * @param sellerId
     * @return
     */
    public List<WpCommodityInfoEntity> loadAllCommodity(String sellerId) {
        // List overload; the PagedList overload of the same name below returns one page instead.
        return commodityDao.loadAllCommodity(sellerId);
    }

    /**
     * 查询所有的套餐信息
     * @param sellerId
     * @return
     */
    public List<WpComboMealsEntity> loadAllComboMeals(String sellerId) {
        // Returns combo detail rows rather than commodities, for the whole seller.
        return commodityDao.loadAllComboMeals(sellerId);
    }

    /**
     * 按状态加载该卖家的商品.
     *
     * @param sellerId
     * @param status
     * @return
     */
    public List<WpCommodityInfoEntity> loadCommodity(String sellerId, String status) {
        // status is forwarded as given; the "1" that saveCommodity sets by default is one value it
        // can match.
        return commodityDao.loadCommodity(sellerId, status);
    }

    /**
     * Adds a type filter to loadCommodity; all three strings go to the DAO in this order.
     */
    public List<WpCommodityInfoEntity> loadCommodityByType(String sellerId, String typeId, String status) {
        return commodityDao.loadCommodityByType(sellerId, typeId, status);
    }

    /**
     * 加载该卖家所有标准商品.
     *
     * @param sellerId
     * @return
     */
    public PagedList loadAllCommodity(PagedList pagedList, String sellerId) {
        // Paged overload of loadAllCommodity(String).
        return commodityDao.loadAllCommodity(pagedList, sellerId);
    }
    /**
     * 查询安全库存的商品
     * @param pagedList
     * @param sellerId
     * @param supplierId
     * @param typeId
     * @param stockSql
     * @return
     */
    public PagedList loadAllCommodityByWarnStock(PagedList pagedList, String sellerId, String supplierId,String typeId,String stockSql) {
        // stockSql is forwarded as given, like the other filters; this method neither builds nor
        // checks it.
        return commodityDao.loadAllCommodityByWarnStock(pagedList, sellerId, supplierId,typeId,stockSql);
    }

    /**
     * 加载该卖家所有线上商品.
     *
     * @param sellerId
     * @return
     */
    public List<WpCommodityInfoEntity> loadOnLineCommodity(String sellerId) {
        // Returns the DAO list unchanged.
        return commodityDao.loadOnLineCommodity(sellerId);
    }


    /**
     * 加载热销的商品信息
     * @param sellerId
     * @return
     */
    public List<WpCommodityInfoEntity> loadSellHotCommodity(String sellerId) {
        // Which commodities count as hot sellers, and how many are returned, is decided by the DAO
        // query.
        return commodityDao.loadSellHotCommodity(sellerId);
    }

    /**
     * 根据sellerId加载所有参加了套餐的商品信息
     * @param sellerId
     * @return
     */
    public List<WpCommodityInfoEntity> loadSellComboMealsCommodity(String sellerId) {
        // Returns commodities rather than the combo detail rows given by loadAllComboMeals.
        return commodityDao.loadSellComboMealsCommodity(sellerId);
    }

    /**
     * 通过套餐获取套餐的明细信息（微信端）
     * @param commodityId
     * @param sellerId
     * @return
     */
    public List loadComboCommodityInfoListToWX(String commodityId, String sellerId) {
        // Returns a raw List, so the element type is set by the DAO query; commodityId again comes
        // before sellerId.
        return commodityDao.loadComboCommodityInfoListToWX(commodityId, sellerId);
    }

    /**
     * 根据卖家id查询商品导航
     *
     * @param sellerId
     * @return
     */
    public List<WpCommodityNavigationEntity> loadCommodityNavigation(String sellerId) {
        // Single-argument overload; the two-argument one further down also filters by type.
        return commodityDao.loadCommodityNavigation(sellerId);
    }

    /**
     * 保存导航信息
     *
     * @param sellerId
     * @param commodityId
     * @param type
     */
    @Transactional
    public void saveCommodityNavigation(String sellerId, String[] commodityId, String[] type) {
        //先清空该商店的原有导航配置
        commodityDao.deleteAllCommodityNavigation(sellerId);
        // The delete above always runs first. A null, empty or length-mismatched pair of arrays
        // therefore leaves the seller with no navigation at all. New entries are written only when
        // both arrays exist and have equal length.
        if (commodityId != null && commodityId.length > 0 && type != null && commodityId.length == type.length) {
            //插入新的导航信息
            WpCommodityInfoEntity commodityInfo = null;
            for (int i = 0; i < commodityId.length; i++) {
                // Pairs with a blank id or type are skipped, but sequence still uses the array
                // index, so gaps appear: ids [a, "", c] give sequences 0 and 2.
                if (StringUtils.isNotBlank(commodityId[i]) && StringUtils.isNotBlank(type[i])) {
                    WpCommodityNavigationEntity navigation = new WpCommodityNavigationEntity();
                    navigation.setSellerId(sellerId);
                    // Only a stub commodity carrying the id is attached; the commodity is not
                    // loaded here.
                    commodityInfo = new WpCommodityInfoEntity();
                    commodityInfo.setId(commodityId[i]);
                    navigation.setCommodityInfo(commodityInfo);
                    navigation.setType(type[i]);
                    navigation.setSequence(i);
                    commodityDao.saveEntity(navigation);
                }
            }
            return;
        }
    }

    /**
     * Copies the commodities listed in idList from the parent seller into the child seller
     * sellerId. It returns null on success. Otherwise it returns a message naming the parent types
     * and suppliers that have no counterpart in the child, and nothing is saved.
     */
    @Transactional
    public String saveImportmain(String[] idList, String sellerId, String parentSellerId) {
        //查询出子店铺的类别
        List<WpCommodityTypeEntity> commodityTypeList = commodityTypeDao.loadAllCommodityType(sellerId); //查出自己店铺的全部类别
        // Child types are keyed by their parentCommodityTypeId, so the map turns a parent type id
        // into the child's own type id. If two child types share a parent id, the later one in the
        // list wins.
        HashMap<String, String> commodityTypeMap = new HashMap<String, String>();
        for (WpCommodityTypeEntity oneType : commodityTypeList) {
            commodityTypeMap.put(oneType.getParentCommodityTypeId(), oneType.getId());
        }
        //查询出总店铺的类别
        List<WpCommodityTypeEntity> parentCommodityTypeList = commodityTypeDao.loadAllCommodityType(parentSellerId); //查出总店铺的全部类别
        // Parent type id to name, used only to name missing types in the message.
        HashMap<String, String> parentCommodityTypeMap = new HashMap<String, String>();
        for (WpCommodityTypeEntity oneType : parentCommodityTypeList) {
            parentCommodityTypeMap.put(oneType.getId(), oneType.getName());
        }
        //查询出子店铺的供应商
        List<WpSupplierInfoEntity> supplierList = supplierInfoDao.getSupplierInfoBySellerId(sellerId);
        // Same mapping for suppliers: parent supplier id to the child's supplier id.
        HashMap<String, String> supplierMap = new HashMap<String, String>();
        for (WpSupplierInfoEntity oneSupplier : supplierList) {
            supplierMap.put(oneSupplier.getParentSupplierId(), oneSupplier.getId());
        }
        //查询出总店铺的供应商
        List<WpSupplierInfoEntity> paerntSupplierList = supplierInfoDao.getSupplierInfoBySellerId(parentSellerId);
        // Parent supplier id to name, used only for the message.
        HashMap<String, String> parentSupplierMap = new HashMap<String, String>();
        for (WpSupplierInfoEntity oneSupplier : paerntSupplierList) {
            parentSupplierMap.put(oneSupplier.getId(), oneSupplier.getName());
        }

        //判断总店的分类和供应商是否都已导入子店铺
        String msgType = "";
        String msgSupplier = "";
        // This first pass only validates; each id is loaded again in the save loop below.
        for (String parentId : idList) {
            WpCommodityInfoEntity parentCommodity = commodityDao.getCommodityById(parentId);
            // A type counts as missing when no child type has a parentCommodityTypeId equal to
            // this commodity's type id. A name is appended once per commodity, so it can repeat
            // when several commodities share a type.
            if (StringUtil.isEmpty(commodityTypeMap.get(parentCommodity.getCommodityType().getId()))) {
                msgType = msgType + ",[" + parentCommodityTypeMap.get(parentCommodity.getCommodityType().getId()) + "]";
            }

            if (StringUtil.isEmpty(supplierMap.get(parentCommodity.getSupplierId()))) {
                msgSupplier = msgSupplier + ",[" + parentSupplierMap.get(parentCommodity.getSupplierId()) + "]";
            }
        }
        // Each entry starts with a comma, so substring(1) drops only the leading one: ",[A],[B]"
        // becomes "[A],[B]".
        if (!msgType.isEmpty()) {
            msgType = "总店的：" + msgType.substring(1) + "分类没有导入";
        }
        if (!msgSupplier.isEmpty()) {
            msgSupplier = "   总店的：" + msgSupplier.substring(1) + "供应商没有导入";
        }
        // Either message alone, or both joined, is returned before the save loop, so an import
        // with any unmapped type or supplier writes nothing.
        if (!StringUtil.isEmpty(msgType + msgSupplier)) {
            return msgType + msgSupplier;
        }
        //存储
        for (String parentId : idList) {
            WpCommodityInfoEntity parentCommodity = commodityDao.getCommodityById(parentId);
            // A fresh entity with a null id is filled field by field, so the child gets its own
            // row and the parent row is left unchanged.
            WpCommodityInfoEntity sonCommodity=new WpCommodityInfoEntity();
            sonCommodity.setId(null);
            sonCommodity.setName(parentCommodity.getName());
            WpCommodityTypeEntity wpCommodityTypeEntity=new WpCommodityTypeEntity();
            // The type is a stub holding only the child's type id, looked up through
            // commodityTypeMap, which the check above ensured has an entry.
            wpCommodityTypeEntity.setId(commodityTypeMap.get(parentCommodity.getCommodityType().getId()));
            sonCommodity.setCommodityType(wpCommodityTypeEntity);
            sonCommodity.setCircleId(parentCommodity.getCircleId());
            sonCommodity.setSelected(parentCommodity.getSelected());
            sonCommodity.setSellerId(sellerId);
            sonCommodity.setSequence(parentCommodity.getSequence());
            sonCommodity.setContent(parentCommodity.getContent());
            sonCommodity.setSendTime(parentCommodity.getSendTime());
            sonCommodity.setLastOrderTime(parentCommodity.getLastOrderTime());
            sonCommodity.setStatus(parentCommodity.getStatus());
            sonCommodity.setCategory(parentCommodity.getCategory());
            sonCommodity.setUnit(parentCommodity.getUnit());
            sonCommodity.setSellNum(parentCommodity.getSellNum());
            sonCommodity.setStyle1(parentCommodity.getStyle1());
            sonCommodity.setStyle2(parentCommodity.getStyle2());
            sonCommodity.setDefine1(parentCommodity.getDefine1());
            sonCommodity.setDefine2(parentCommodity.getDefine2());
            sonCommodity.setDefine3(parentCommodity.getDefine3());
            sonCommodity.setDefine4(parentCommodity.getDefine4());
            sonCommodity.setBarCode(parentCommodity.getBarCode());
            sonCommodity.setStock(parentCommodity.getStock());
            sonCommodity.setMinStock(parentCommodity.getMinStock());
            sonCommodity.setMaxStock(parentCommodity.getMaxStock());
            sonCommodity.setIsPoints(parentCommodity.getIsPoints());
            sonCommodity.setIsDiscount(parentCommodity.getIsDiscount());
            sonCommodity.setPinyinCode(parentCommodity.getPinyinCode());
            // A null parent supplier stays null; otherwise the child's mapped supplier id is used.
            sonCommodity.setSupplierId(parentCommodity.getSupplierId() == null ? null : supplierMap.get(parentCommodity.getSupplierId()));
            sonCommodity.setLogo(parentCommodity.getLogo());
            sonCommodity.setGuaranteePeriod(parentCommodity.getGuaranteePeriod());
            sonCommodity.setNegativeStock(parentCommodity.getNegativeStock());
            sonCommodity.setOriPrice(parentCommodity.getOriPrice());
            sonCommodity.setPresentAmount(parentCommodity.getPresentAmount());
            sonCommodity.setVipPrice(parentCommodity.getVipPrice());
            sonCommodity.setTradePrice(parentCommodity.getTradePrice());
            sonCommodity.setPrice(parentCommodity.getPrice());
            sonCommodity.setCostPrice(parentCommodity.getCostPrice());
            sonCommodity.setImage1(parentCommodity.getImage1());
            sonCommodity.setImage2(parentCommodity.getImage2());
            sonCommodity.setImage3(parentCommodity.getImage3());
            sonCommodity.setImage4(parentCommodity.getImage4());
            sonCommodity.setImage5(parentCommodity.getImage5());
            // These parent ids link the copy back to the parent seller's records;
            // saveCommodityStock later copies the commodity, type and seller ones onto stock
            // records.
            sonCommodity.setParentCommodityId(parentCommodity.getId());
            sonCommodity.setParentCommodityTypeId(parentCommodity.getCommodityType().getId());
            sonCommodity.setParentSellerId(parentSellerId);
            sonCommodity.setParentSupplierId(parentCommodity.getSupplierId());
            sonCommodity.setLastUpdateTime(new Date());   //设置更新时间
            // saveCommodity is not used, so its id, default-status and combo-detail handling does
            // not apply. The status is copied from the parent instead, and no combo details are
            // copied.
            commodityDao.saveEntity(sonCommodity);
        }
        // null tells the caller the import succeeded; any message means it was refused.
        return null;
    }

    /**
     * 批量修改商品上下架状态.
     *
     * @param ids
     * @param status
     */
    public void publicCommodity(List<String> ids, String status) {
        // ids and status go straight to the DAO; an empty list is not checked here.
        commodityDao.publicCommodity(ids, status);
    }

    /**
     * Overload of loadCommodityNavigation that also passes a type filter, matching the type values
     * saveCommodityNavigation stores.
     */
    public List<WpCommodityNavigationEntity> loadCommodityNavigation(String sellerId, String type) {
        return commodityDao.loadCommodityNavigation(sellerId, type);
    }

    /**
     * 批量修改分类ID
     *
     * @param commodityIdList
     * @param commodityTypeId
     * @param parentCommodityTypeId
     */
    public void batchSetCommodityType(String commodityIdList, String commodityTypeId, String parentCommodityTypeId) {
        // commodityIdList is a single string here, unlike publicCommodity and
        // deleteCommodityByIds, which take a List.
        commodityDao.batchSetCommodityType(commodityIdList, commodityTypeId, parentCommodityTypeId);
    }

    /**
     * 批量修改供应商ID
     *
     * @param commodityIdList
     * @param supplierId
     * @param parentSupplierId
     */
    public void batchSetSupplier(String commodityIdList, String supplierId, String parentSupplierId) {
        // Mirrors batchSetCommodityType: the parent supplier id is stored alongside the child's,
        // the pairing saveImportmain also keeps.
        commodityDao.batchSetSupplier(commodityIdList, supplierId, parentSupplierId);
    }

    /**
     * 批量修改商品属性,商品打印机
     *
     * @param commodityIdList
     * @param labelPrint
     */
    public void batchSetCommodity(String commodityIdList, String labelPrint, String status, String kitchenPrint, String selected, String setType, String kitchenPrint1, String kitchenPrint2, String kitchenPrint3, String kitchenPrint4) {
        // Ten strings are passed in the same order to the DAO; swapping two of them still
        // compiles, so keep this order in step with CommodityDao.batchSetCommodity.
        commodityDao.batchSetCommodity(commodityIdList, labelPrint, status, kitchenPrint, selected, setType, kitchenPrint1, kitchenPrint2, kitchenPrint3, kitchenPrint4);
    }

    /**
     * 查询该卖家的单品商品
     *
     * @param sellerId
     * @return
     */
    public List<WpCommodityInfoEntity> loadAllSingleClass(String sellerId) {
        // Returns the DAO list unchanged for the seller.
        return commodityDao.loadAllSingleClass(sellerId);
    }

    /**
     * 批量删除商品
     *
     * @param ids
     */
    public void deleteCommodityByIds(List<String> ids) {
        // Takes a List, unlike the single-id deleteCommodityById, and has no blank or empty check.
        commodityDao.deleteCommodityByIds(ids);
    }

    /**
     * 通过套餐ID查找该套餐的明细信息
     * @param comboMealsId
     * @return
     */
    public List<WpComboMealsEntity> loadComboMeals(String comboMealsId) {
        // The id is the combo commodity's id, the one saveCommodity writes into each detail's
        // comboId.
        return commodityDao.loadComboMeals(comboMealsId );
    }

    /**
     *通过供应商ID，看是否绑定单元分类
     * @param sellerId
     * @param supplierId
     * @return
     */
    public boolean loadCommodityBySupplierId(String sellerId, String supplierId) {
        // Returns the DAO's boolean unchanged.
        return commodityDao.loadCommodityBySupplierId(sellerId,supplierId);
    }

    /**
     *油站修改套餐名的方法，去掉网厅方法名字
     *
     */
    public void updateWpComboMealsName() {
        // Takes no arguments, so the rows it changes are chosen entirely inside the DAO.
        commodityDao.updateWpComboMealsName();
    }

    public List getSellerUnitById() {
        // Takes no arguments and returns a raw List from the DAO.
        return commodityDao.getSellerUnitById();
    }

    public List<WpSellerUnitEntity> loadAllUnit() {
        // Returns every unit entity the DAO loads; no seller filter is passed.
        return commodityDao.loadAllUnit();
    }

    /**
     * 查询网厅的基本信息
     * @param sellerId
     */
    public Map<String,String> getSellerNumber(String sellerId) {
        // The keys and values of the returned map are set by the DAO query.
        return commodityDao.getSellerNumber(sellerId);
    }

    /**
     * 分页查询单位信息
     *
     * @param pagedList
     * @param unitName
     * @return
     */
    public PagedList loadinfo(PagedList pagedList, String unitName) {
        // Calls the DAO's loadPageUnit; the service name loadinfo differs from the DAO method it
        // uses.
        return commodityDao.loadPageUnit(pagedList,unitName);
    }
}
