/*
 * Records purchase orders, supplier returns and goods arrivals for the seller in the current
 * session. It also passes list, lookup, settle-cancel and delete requests straight to the purchase
 * DAO. savePurchaseGoods groups incoming items by supplier into one purchase header each, plus a
 * detail row per item with nothing yet arrived. suplierPurchaseCfm later books arrived quantities
 * against those details, writes an arrival header with details and stock-change records, raises
 * commodity stock and prices, and then marks the purchase as partly or fully arrived.
 * saveReturnGoods writes a purchase header and a matching arrival header per supplier in one pass,
 * with negative amounts, and lowers stock for inventory-tracked commodities; seller and worker
 * data come from SellerWebContext, so the write methods need a logged-in seller context.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.dao.hibernate.genericdao.util.StringUtil;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.ArrivalDetailDao;
import com.pelronex.subsystem.common.dao.ArrivalInfoDao;
import com.pelronex.subsystem.common.dao.CommodityDao;
import com.pelronex.subsystem.common.dao.CommodityStockDao;
import com.pelronex.subsystem.common.dao.PurchaseDao;
import com.pelronex.subsystem.common.dao.PurchaseDetailDao;
import com.pelronex.subsystem.common.dao.SupplierInfoDao;
import com.pelronex.subsystem.navigation.model.SellerWebContext;
import com.pelronex.subsystem.points.model.WpArrivalDetailEntity;
import com.pelronex.subsystem.points.model.WpArrivalInfoEntity;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpCommodityStockEntity;
import com.pelronex.subsystem.points.model.WpPurchaseDetailEntity;
import com.pelronex.subsystem.points.model.WpPurchaseInfoEntity;
import com.pelronex.subsystem.points.model.WpSupplierInfoEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class PurchaseService {

    @Autowired
    private PurchaseDao purchaseDao;

    @Autowired
    private CommodityDao commodityDao;

    /**
     * savePurchaseGoods and suplierPurchaseCfm load commodities through this service, while
     * saveReturnGoods reads them through commodityDao directly.
     */
    @Autowired
    private CommodityService commodityService;

    @Autowired
    private PurchaseDetailDao purchaseDetailDao;

    @Autowired
    private SupplierInfoDao supplierInfoDao;

    @Autowired
    private ArrivalInfoDao arrivalInfoDao;

    @Autowired
    private ArrivalDetailDao arrivalDetailDao;

    @Autowired
    private CommodityStockDao commodityStockDao;

    /**
     * 保存采购商品
     * @param commodityInfo
     */
    @Transactional(rollbackFor={Exception.class})
    public void savePurchaseGoods(WpCommodityInfoEntity commodityInfo) {
        // The argument only carries the items: its detail list holds one entry per line item, each
        // with supplier id, commodity id, quantity and prices. An empty list saves nothing.
        List<WpCommodityInfoEntity> commodityInfoList = commodityInfo.getDetailList();
        String sellerId = SellerWebContext.getSellerLogInfo().getSellerId();
        // A missing worker id or name falls back to "0" or a fixed default name, so the header
        // never stores null worker fields.
        String workId = SellerWebContext.getSellerLogInfo().getWorkId()!=null?SellerWebContext.getSellerLogInfo().getWorkId():"0";
        String workName = SellerWebContext.getSellerLogInfo().getWorkName()!=null?SellerWebContext.getSellerLogInfo().getWorkName():"管理员";
        String parentSellerId =  SellerWebContext.getSellerLogInfo().getParentSellerId();
        //按供应商合并采购单
        HashMap<String,WpPurchaseInfoEntity> supplierList = new HashMap<String,WpPurchaseInfoEntity>();
        // Headers are kept in a map keyed by supplier id, so items of the same supplier in one
        // call share one header. A header from an earlier call is never reused.
        for(WpCommodityInfoEntity oneCommodityInfo:commodityInfoList){
            WpPurchaseInfoEntity wpPurchaseInfoEntity  = supplierList.get(oneCommodityInfo.getSupplierId());
            if(wpPurchaseInfoEntity!=null){
                // Adds quantity times cost price to the running total. For example, items of 10 at
                // 2.5 and then 4 at 3.0 for the same supplier give a total of 25 and then 37, and
                // a count of 10 and then 14. The header is saved again after each item.
                wpPurchaseInfoEntity.setTotalAmount(wpPurchaseInfoEntity.getTotalAmount()!=null ?(wpPurchaseInfoEntity.getTotalAmount().doubleValue()+oneCommodityInfo.getGoodsNumber().doubleValue() * oneCommodityInfo.getCostPrice().doubleValue()) : oneCommodityInfo.getGoodsNumber().doubleValue() * oneCommodityInfo.getCostPrice().doubleValue());
                wpPurchaseInfoEntity.setCommodifyNum(wpPurchaseInfoEntity.getCommodifyNum()!=null ? (wpPurchaseInfoEntity.getCommodifyNum().doubleValue()+oneCommodityInfo.getGoodsNumber().doubleValue()) : oneCommodityInfo.getGoodsNumber().doubleValue());
                purchaseDao.saveEntity(wpPurchaseInfoEntity);
            } else {
                // The first item of a supplier opens a header with status "1", purchase type "0",
                // today's purchase and arrival dates, and totals taken from this one item alone.
                wpPurchaseInfoEntity = new WpPurchaseInfoEntity();
                wpPurchaseInfoEntity.setId(null);
                wpPurchaseInfoEntity.setSellerId(sellerId);
                wpPurchaseInfoEntity.setParentSellerId(parentSellerId);
                wpPurchaseInfoEntity.setWorkId(workId);
                wpPurchaseInfoEntity.setWorkName(workName);
                wpPurchaseInfoEntity.setStatus("1");
                wpPurchaseInfoEntity.setArrivalDate(new Date());
                wpPurchaseInfoEntity.setPurchaseDate(new Date());
                wpPurchaseInfoEntity.setPurchaseType("0");
                wpPurchaseInfoEntity.setSupplierId(oneCommodityInfo.getSupplierId());
                WpSupplierInfoEntity  wpSupplierInfoEntity = supplierInfoDao.getSupplierInfoById(oneCommodityInfo.getSupplierId());
                // A supplier id that finds no supplier leaves the name empty instead of failing.
                wpPurchaseInfoEntity.setSupplierName(wpSupplierInfoEntity!=null ? wpSupplierInfoEntity.getName() : "");
                wpPurchaseInfoEntity.setTotalAmount(oneCommodityInfo.getGoodsNumber() * oneCommodityInfo.getCostPrice());
                wpPurchaseInfoEntity.setCommodifyNum(oneCommodityInfo.getGoodsNumber());
                purchaseDao.saveEntity(wpPurchaseInfoEntity);
            }
            // This put runs in both branches; for a supplier already in the map it just stores the
            // same object again.
            supplierList.put(oneCommodityInfo.getSupplierId(),wpPurchaseInfoEntity);
            // The commodity is fetched only for its parent commodity id. If the id loads nothing,
            // the parent-commodity lookup below throws and the whole call rolls back.
            WpCommodityInfoEntity tempWpCommodityInfoEntity = commodityService.getCommodityById(oneCommodityInfo.getId());
            //添加采购明细记录
            WpPurchaseDetailEntity wpPurchaseDetailEntity = new WpPurchaseDetailEntity();
            wpPurchaseDetailEntity.setId(null);
            wpPurchaseDetailEntity.setCommodityId(oneCommodityInfo.getId());
            wpPurchaseDetailEntity.setCommodityName(oneCommodityInfo.getName());
            wpPurchaseDetailEntity.setPurchaseNum(oneCommodityInfo.getGoodsNumber());
            wpPurchaseDetailEntity.setPurchasePrice(oneCommodityInfo.getCostPrice());
            // This id is read after the header has gone through saveEntity, so the detail takes
            // whatever id the header carries at that point; keep this step after the save.
            wpPurchaseDetailEntity.setPurchaseId(wpPurchaseInfoEntity.getId());
            wpPurchaseDetailEntity.setSellerId(sellerId);
            wpPurchaseDetailEntity.setVipPrice(oneCommodityInfo.getVipPrice());
            wpPurchaseDetailEntity.setTradePrice(oneCommodityInfo.getTradePrice());
            wpPurchaseDetailEntity.setPrice(oneCommodityInfo.getPrice());
            // The arrival count starts at zero; suplierPurchaseCfm adds to it and compares it with
            // purchaseNum to decide the purchase status.
            wpPurchaseDetailEntity.setArrivalNum(new BigDecimal(0));
            wpPurchaseDetailEntity.setBarCode(oneCommodityInfo.getBarCode());
            wpPurchaseDetailEntity.setParentSellerId(parentSellerId);
            wpPurchaseDetailEntity.setParentCommodityId(tempWpCommodityInfoEntity.getParentCommodityId());
            purchaseDetailDao.saveEntity(wpPurchaseDetailEntity);
        }
    }

    /**
     * 退货商品
     * @param commodityInfo
     */
    @Transactional(rollbackFor={Exception.class})
    public void saveReturnGoods(WpCommodityInfoEntity commodityInfo) {
        // Takes the same input shape as savePurchaseGoods, but each entry is a quantity being sent
        // back to its supplier.
        List<WpCommodityInfoEntity> commodityInfoList = commodityInfo.getDetailList();
        String sellerId = SellerWebContext.getSellerLogInfo().getSellerId();
        String workId = SellerWebContext.getSellerLogInfo().getWorkId()!=null?SellerWebContext.getSellerLogInfo().getWorkId():"0";
        String workName = SellerWebContext.getSellerLogInfo().getWorkName()!=null?SellerWebContext.getSellerLogInfo().getWorkName():"管理员";
        String parentSellerId =  SellerWebContext.getSellerLogInfo().getParentSellerId();

        HashMap<String,WpPurchaseInfoEntity> supplierList = new HashMap<String,WpPurchaseInfoEntity>();
        // Two maps keyed by supplier id keep each purchase header and its arrival header together,
        // so both receive the same running totals.
        HashMap<String,WpArrivalInfoEntity> supplierArrivalList = new HashMap<String,WpArrivalInfoEntity>();
        for(WpCommodityInfoEntity oneCommodityInfo:commodityInfoList){
            WpPurchaseInfoEntity wpPurchaseInfoEntity  = supplierList.get(oneCommodityInfo.getSupplierId());
            WpArrivalInfoEntity wpArrivalInfoEntity  = supplierArrivalList.get(oneCommodityInfo.getSupplierId());
            if(wpPurchaseInfoEntity!=null){
                // Subtracts quantity times sale price (getPrice, not cost price) while the count
                // still grows. For example, returning 3 at 8 and then 2 at 8 gives -24 and then
                // -40, with a count of 3 and then 5.
                wpPurchaseInfoEntity.setTotalAmount(wpPurchaseInfoEntity.getTotalAmount()!=null ?(wpPurchaseInfoEntity.getTotalAmount().doubleValue()-oneCommodityInfo.getGoodsNumber().doubleValue() * oneCommodityInfo.getPrice().doubleValue()) : (0-oneCommodityInfo.getGoodsNumber().doubleValue() * oneCommodityInfo.getPrice().doubleValue()));
                wpPurchaseInfoEntity.setCommodifyNum(wpPurchaseInfoEntity.getCommodifyNum()!=null ? (wpPurchaseInfoEntity.getCommodifyNum().doubleValue()+oneCommodityInfo.getGoodsNumber().doubleValue()) : oneCommodityInfo.getGoodsNumber().doubleValue());
                purchaseDao.saveEntity(wpPurchaseInfoEntity);

                // The arrival header mirrors the purchase header's totals. It is present in its
                // map here because both maps are filled for the same supplier in the same pass.
                wpArrivalInfoEntity.setTotalAmount(wpPurchaseInfoEntity.getTotalAmount());
                wpArrivalInfoEntity.setCommodifyNum(wpPurchaseInfoEntity.getCommodifyNum());
                arrivalInfoDao.saveEntity(wpArrivalInfoEntity);
            } else {
                wpPurchaseInfoEntity = new WpPurchaseInfoEntity();
                wpPurchaseInfoEntity.setId(null);
                wpPurchaseInfoEntity.setSellerId(sellerId);
                wpPurchaseInfoEntity.setWorkId(workId);
                wpPurchaseInfoEntity.setWorkName(workName);
                // Returns are booked as already complete, with no separate confirmation step. They
                // get status "3", purchase type "1", and arrival date and worker set at once.
                wpPurchaseInfoEntity.setStatus("3");
                wpPurchaseInfoEntity.setPurchaseDate(new Date());
                wpPurchaseInfoEntity.setPurchaseType("1");
                wpPurchaseInfoEntity.setSupplierId(oneCommodityInfo.getSupplierId());
                WpSupplierInfoEntity  wpSupplierInfoEntity = supplierInfoDao.getSupplierInfoById(oneCommodityInfo.getSupplierId());
                wpPurchaseInfoEntity.setSupplierName(wpSupplierInfoEntity!=null ? wpSupplierInfoEntity.getName() : "");
                wpPurchaseInfoEntity.setTotalAmount(0-oneCommodityInfo.getPrice() * oneCommodityInfo.getGoodsNumber());
                wpPurchaseInfoEntity.setCommodifyNum(oneCommodityInfo.getGoodsNumber());
                wpPurchaseInfoEntity.setArrivalDate(new Date());
                wpPurchaseInfoEntity.setArrivalWorkId(workId);
                wpPurchaseInfoEntity.setArrivalWorkName(workName);
                wpPurchaseInfoEntity.setParentSellerId(parentSellerId);
                purchaseDao.saveEntity(wpPurchaseInfoEntity);

                // The arrival header is built after the purchase header is saved, so it can copy
                // that header's id, dates, supplier and type. Its pay amount starts at zero.
                wpArrivalInfoEntity = new WpArrivalInfoEntity();
                wpArrivalInfoEntity.setId(null);
                wpArrivalInfoEntity.setSellerId(sellerId);
                wpArrivalInfoEntity.setPayStatus("0");
                wpArrivalInfoEntity.setPurchaseId(wpPurchaseInfoEntity.getId());
                wpArrivalInfoEntity.setPurchaseDate(wpPurchaseInfoEntity.getPurchaseDate());
                wpArrivalInfoEntity.setArrivalDate(new Date());
                wpArrivalInfoEntity.setSupplierId(wpPurchaseInfoEntity.getSupplierId());
                wpArrivalInfoEntity.setSupplierName(wpPurchaseInfoEntity.getSupplierName());
                wpArrivalInfoEntity.setPurchaseType(wpPurchaseInfoEntity.getPurchaseType());
                wpArrivalInfoEntity.setPayAmount(0d);
                wpArrivalInfoEntity.setTotalAmount(0-oneCommodityInfo.getPrice() * oneCommodityInfo.getGoodsNumber());
                wpArrivalInfoEntity.setCommodifyNum(oneCommodityInfo.getGoodsNumber());
                wpArrivalInfoEntity.setArrivalWorkId(workId);
                wpArrivalInfoEntity.setArrivalWorkName(workName);
                wpArrivalInfoEntity.setWorkId(workId);
                wpArrivalInfoEntity.setWorkName(workName);

                wpArrivalInfoEntity.setParentSellerId(parentSellerId);
                arrivalInfoDao.saveEntity(wpArrivalInfoEntity);
            }
            supplierList.put(oneCommodityInfo.getSupplierId(),wpPurchaseInfoEntity);
            supplierArrivalList.put(oneCommodityInfo.getSupplierId(),wpArrivalInfoEntity);
            // The loaded commodity's name, stock and type feed the detail, the stock record and
            // the stock update below.
            WpCommodityInfoEntity tempWpCommodityInfoEntity = commodityDao.getCommodityById(oneCommodityInfo.getId());
            //添加采购明细记录
            WpPurchaseDetailEntity wpPurchaseDetailEntity = new WpPurchaseDetailEntity();
            wpPurchaseDetailEntity.setCommodityId(oneCommodityInfo.getId());
            wpPurchaseDetailEntity.setPurchaseNum(oneCommodityInfo.getGoodsNumber());
            wpPurchaseDetailEntity.setPurchasePrice(oneCommodityInfo.getPrice());
            wpPurchaseDetailEntity.setPurchaseId(wpPurchaseInfoEntity.getId());
            wpPurchaseDetailEntity.setSellerId(sellerId);
            wpPurchaseDetailEntity.setBarCode(oneCommodityInfo.getBarCode());
            wpPurchaseDetailEntity.setCommodityName(tempWpCommodityInfoEntity.getName());
            // The arrival count equals the returned quantity, so this detail never counts as
            // outstanding in the arrival check of suplierPurchaseCfm.
            wpPurchaseDetailEntity.setArrivalNum(new BigDecimal(oneCommodityInfo.getGoodsNumber()));
            wpPurchaseDetailEntity.setParentSellerId(parentSellerId);
            purchaseDetailDao.saveEntity(wpPurchaseDetailEntity);

            // Stock is changed only when the commodity has a type whose isInventory flag is "1".
            // Other commodities still get purchase and arrival rows, but no stock record.
            if(tempWpCommodityInfoEntity.getCommodityType() != null && tempWpCommodityInfoEntity.getCommodityType().getIsInventory() != null && "1".equals(tempWpCommodityInfoEntity.getCommodityType().getIsInventory())){
                //对库存进行变更
                WpCommodityStockEntity wpCommodityStockEntity = new WpCommodityStockEntity();
                wpCommodityStockEntity.setId(null);
                wpCommodityStockEntity.setCommodityId(tempWpCommodityInfoEntity.getId());
                wpCommodityStockEntity.setSellerId(sellerId);
                // commodityNum records the stock before the change, because the commodity's stock
                // is lowered only after this record is built.
                wpCommodityStockEntity.setCommodityNum(tempWpCommodityInfoEntity.getStock());
                wpCommodityStockEntity.setChangeType("4");//退货变更
                // changeNum is negative; returning 3 gives -3. The commodity stock below then goes
                // from 20 to 17, and a null stock becomes 0 minus 3.
                wpCommodityStockEntity.setChangeNum(new BigDecimal(-oneCommodityInfo.getGoodsNumber()));
                wpCommodityStockEntity.setCommodityName(tempWpCommodityInfoEntity.getName());
                wpCommodityStockEntity.setBarCode(tempWpCommodityInfoEntity.getBarCode());
                wpCommodityStockEntity.setCommodityTypeId(tempWpCommodityInfoEntity.getCommodityType().getId());
                wpCommodityStockEntity.setChangeDate(new java.util.Date());
                wpCommodityStockEntity.setChangeInfoId(wpPurchaseInfoEntity.getId());
                wpCommodityStockEntity.setParentSellerId(tempWpCommodityInfoEntity.getParentSellerId());
                wpCommodityStockEntity.setChangeDetailId(wpPurchaseDetailEntity.getId());
                wpCommodityStockEntity.setParentCommodityId(tempWpCommodityInfoEntity.getParentCommodityId());
                wpCommodityStockEntity.setParentCommodityTypeId(tempWpCommodityInfoEntity.getParentCommodityTypeId());
                // This overwrites the parent seller id set a few lines above, so the record keeps
                // the session's parent seller id.
                wpCommodityStockEntity.setParentSellerId(parentSellerId);
                commodityStockDao.saveEntity(wpCommodityStockEntity);
                tempWpCommodityInfoEntity.setStock(tempWpCommodityInfoEntity.getStock()!=null ? tempWpCommodityInfoEntity.getStock().subtract(new BigDecimal(oneCommodityInfo.getGoodsNumber())) : new BigDecimal(0).subtract(new BigDecimal(oneCommodityInfo.getGoodsNumber())));
                commodityDao.saveEntity(tempWpCommodityInfoEntity);
            }

            //添加到货明细记录
            WpArrivalDetailEntity wpArrivalDetailEntity = new WpArrivalDetailEntity();
            wpArrivalDetailEntity.setId(null);
            // The arrival detail links to the supplier's arrival header from the map and copies
            // its fields from the purchase detail just saved.
            wpArrivalDetailEntity.setArrivalId(wpArrivalInfoEntity.getId());
            wpArrivalDetailEntity.setCommodityId(wpPurchaseDetailEntity.getCommodityId());
            wpArrivalDetailEntity.setCommodityName(wpPurchaseDetailEntity.getCommodityName());
            wpArrivalDetailEntity.setPurchaseNum(wpPurchaseDetailEntity.getPurchaseNum());
            wpArrivalDetailEntity.setPurchasePrice(wpPurchaseDetailEntity.getPurchasePrice());
            wpArrivalDetailEntity.setSellerId(sellerId);
            wpArrivalDetailEntity.setVipPrice(wpPurchaseDetailEntity.getVipPrice());
            wpArrivalDetailEntity.setTradePrice(wpPurchaseDetailEntity.getTradePrice());
            wpArrivalDetailEntity.setArrivalNum(wpPurchaseDetailEntity.getArrivalNum());
            wpArrivalDetailEntity.setBarCode(wpPurchaseDetailEntity.getBarCode());
            wpArrivalDetailEntity.setParentSellerId(parentSellerId);
            wpArrivalDetailEntity.setParentCommodityId(tempWpCommodityInfoEntity.getParentCommodityId());
            arrivalDetailDao.saveEntity(wpArrivalDetailEntity);
        }
    }

    /**
     * This and the query methods below add nothing of their own. Paging, filtering and date
     * handling are whatever the matching PurchaseDao method applies.
     */
    public PagedList loadAllPurchaseInfo(PagedList pagedList, String sellerId) {
        return purchaseDao.loadAllPurchaseInfo(pagedList, sellerId);
    }

    public PagedList loadAllInfoSupplierId(PagedList pagedList, String sellerId, String supplierId, String purchaseId, String startTime, String endTime) {
        return purchaseDao.loadAllInfoSupplierId(pagedList, sellerId, supplierId,purchaseId,startTime,endTime );
    }

    public PagedList loadAllInfoSupplierIdSettle(PagedList pagedList, String sellerId, String supplierId, String purchaseId, String startTime, String endTime) {
        return purchaseDao.loadAllInfoSupplierIdSettle(pagedList, sellerId, supplierId,purchaseId,startTime,endTime );
    }

    public PagedList loadAllPurchaseNeedeConfirm(PagedList pagedList, String sellerId, String supplierId, String purchaseId, String startTime, String endTime) {
        return purchaseDao.loadAllPurchaseNeedeConfirm(pagedList, sellerId, supplierId,purchaseId,startTime,endTime );
    }

    public PagedList loadAllInfoSupplierId2(PagedList pagedList, String sellerId, String supplierId, String startTime, String endTime) {
        return purchaseDao.loadAllInfoSupplierId2(pagedList, sellerId, supplierId,startTime,endTime );
    }

    public PagedList loadAllInfoSupplierId3(PagedList pagedList, String sellerId, String supplierId, String startTime, String endTime) {
        return purchaseDao.loadAllInfoSupplierId3(pagedList, sellerId, supplierId,startTime,endTime );
    }

    public PagedList loadAllPurchaseInfoByDate(PagedList pagedList, String sellerId, String startTime, String endTime) {
        return purchaseDao.loadAllPurchaseInfoByDate(pagedList, sellerId,startTime,endTime );
    }

    public PagedList loadAllInfoByTypeInfoId(PagedList pagedList, String sellerId, String purchaseType, String purchaseInfoId, String startTime, String endTime) {
        return purchaseDao.loadAllInfoByTypeInfoId(pagedList, sellerId, purchaseType,purchaseInfoId,startTime,endTime );
    }

    @Transactional(rollbackFor=Exception.class)
    public void suplierPurchaseCfm(String sellerId,String purchaseId,String ids, String arrivalNums, String workId, String workName) {
        String parentSellerId = SellerWebContext.getSellerLogInfo().getParentSellerId();
        // The arrival header is saved once before the loop with only its key fields, so its id is
        // on hand for the detail and stock rows. It is completed and saved again at the end.
        WpArrivalInfoEntity wpArrivalInfoEntity = new WpArrivalInfoEntity();
        wpArrivalInfoEntity.setId(null);
        wpArrivalInfoEntity.setSellerId(sellerId);
        wpArrivalInfoEntity.setParentSellerId(parentSellerId);
        wpArrivalInfoEntity.setPayStatus("0");
        String []idArray = ids.split(",");
        // String.split drops trailing empty entries, so "5,," yields one element. If fewer counts
        // than ids remain, indexing throws and the transaction rolls back.
        String []arrivalNumsArray = arrivalNums.split(",");
        String []purchaseIdArray = purchaseId.split(",");
        wpArrivalInfoEntity.setPurchaseId(purchaseIdArray[0]);
        wpArrivalInfoEntity.setArrivalDate(new Date());
        wpArrivalInfoEntity.setPurchaseDate(new Date());
        arrivalInfoDao.saveEntity(wpArrivalInfoEntity);
        int arrivalIndex = 0;
        double totalAmount = 0;
        double commodifyNum = 0;
        for(String id:idArray){
            WpPurchaseDetailEntity wpPurchaseDetailEntity = purchaseDetailDao.getPurchaseDetailById(id);
            // A blank count is taken as zero and added to the detail's arrival total; for example,
            // 4 arriving on top of 6 earlier gives 10. A non-numeric count throws
            // NumberFormatException.
            BigDecimal arrivalNum = StringUtil.isEmpty(arrivalNumsArray[arrivalIndex])?new BigDecimal(0):new BigDecimal(arrivalNumsArray[arrivalIndex]);
            wpPurchaseDetailEntity.setArrivalNum(arrivalNum.add(wpPurchaseDetailEntity.getArrivalNum()));
            purchaseDetailDao.saveEntity(wpPurchaseDetailEntity);
            arrivalIndex++;

            // The arrival detail built below copies the purchase detail's prices but records only
            // this delivery's count.
            WpCommodityInfoEntity tempWpCommodityInfoEntity = commodityService.getCommodityById(wpPurchaseDetailEntity.getCommodityId());
            //添加到货明细记录
            WpArrivalDetailEntity wpArrivalDetailEntity = new WpArrivalDetailEntity();
            wpArrivalDetailEntity.setId(null);
            wpArrivalDetailEntity.setArrivalId(wpArrivalInfoEntity.getId());
            wpArrivalDetailEntity.setCommodityId(wpPurchaseDetailEntity.getCommodityId());
            wpArrivalDetailEntity.setCommodityName(wpPurchaseDetailEntity.getCommodityName());
            wpArrivalDetailEntity.setPurchaseNum(wpPurchaseDetailEntity.getPurchaseNum());
            wpArrivalDetailEntity.setPurchasePrice(wpPurchaseDetailEntity.getPurchasePrice());
            wpArrivalDetailEntity.setSellerId(sellerId);
            wpArrivalDetailEntity.setVipPrice(wpPurchaseDetailEntity.getVipPrice());
            wpArrivalDetailEntity.setTradePrice(wpPurchaseDetailEntity.getTradePrice());
            wpArrivalDetailEntity.setPrice(wpPurchaseDetailEntity.getPrice());
            wpArrivalDetailEntity.setArrivalNum(arrivalNum);
            wpArrivalDetailEntity.setBarCode(wpPurchaseDetailEntity.getBarCode());
            wpArrivalDetailEntity.setParentSellerId(parentSellerId);
            wpArrivalDetailEntity.setParentCommodityId(tempWpCommodityInfoEntity.getParentCommodityId());
            arrivalDetailDao.saveEntity(wpArrivalDetailEntity);

            //对库存进行变更
            WpCommodityStockEntity wpCommodityStockEntity = new WpCommodityStockEntity();
            wpCommodityStockEntity.setId(null);
            wpCommodityStockEntity.setCommodityId(tempWpCommodityInfoEntity.getId());
            wpCommodityStockEntity.setSellerId(sellerId);
            // The stock before the change is taken here, before the commodity stock is raised
            // below. The record uses change type "3", with changeNum equal to the arrived count.
            wpCommodityStockEntity.setCommodityNum(tempWpCommodityInfoEntity.getStock());
            wpCommodityStockEntity.setChangeType("3");//采购变更
            wpCommodityStockEntity.setChangeNum(arrivalNum);
            wpCommodityStockEntity.setCommodityName(tempWpCommodityInfoEntity.getName());
            wpCommodityStockEntity.setBarCode(tempWpCommodityInfoEntity.getBarCode());
            wpCommodityStockEntity.setCommodityTypeId(tempWpCommodityInfoEntity.getCommodityType().getId());
            wpCommodityStockEntity.setChangeDate(new java.util.Date());
            // The stock change points at the new arrival header and at the purchase detail.
            wpCommodityStockEntity.setChangeInfoId(wpArrivalInfoEntity.getId());
            wpCommodityStockEntity.setParentSellerId(tempWpCommodityInfoEntity.getParentSellerId());
            wpCommodityStockEntity.setChangeDetailId(wpPurchaseDetailEntity.getId());
            wpCommodityStockEntity.setParentCommodityId(tempWpCommodityInfoEntity.getParentCommodityId());
            wpCommodityStockEntity.setParentCommodityTypeId(tempWpCommodityInfoEntity.getParentCommodityTypeId());
            commodityStockDao.saveEntity(wpCommodityStockEntity);

            //商品数据变更
            tempWpCommodityInfoEntity.setCostPrice(wpPurchaseDetailEntity.getPurchasePrice());
            tempWpCommodityInfoEntity.setPrice(wpPurchaseDetailEntity.getPrice());
            tempWpCommodityInfoEntity.setVipPrice(wpPurchaseDetailEntity.getVipPrice());
            tempWpCommodityInfoEntity.setTradePrice(wpPurchaseDetailEntity.getTradePrice());
            tempWpCommodityInfoEntity.setStock(tempWpCommodityInfoEntity.getStock()!=null ? tempWpCommodityInfoEntity.getStock().add(arrivalNum) : arrivalNum);
            commodityDao.saveEntity(tempWpCommodityInfoEntity);

            commodifyNum+=arrivalNum.doubleValue();
            // The arrival header's totals count only this delivery. For example, 4 at purchase
            // price 2.5 plus 2 at 3.0 gives a count of 6 and an amount of 16.
            totalAmount+=arrivalNum.doubleValue() * wpPurchaseDetailEntity.getPurchasePrice();
        }
        // Reloads every detail of the first purchase, including ones not in this delivery, so that
        // the whole order is judged.
        List<WpPurchaseDetailEntity> WpPurchaseDetailEntityList = purchaseDetailDao.loadAllPurchaseDetailInfoList(sellerId,purchaseIdArray[0]);
        boolean notArrivalFlag = false;
        for(WpPurchaseDetailEntity oneDetail:WpPurchaseDetailEntityList){
            double purchaseNum = oneDetail.getPurchaseNum()!=null?oneDetail.getPurchaseNum().doubleValue() : 0;
            // Any detail whose arrival total is below its ordered quantity sets status "2", and a
            // null ordered quantity is read as 0; otherwise the status is "3". For example, 10
            // ordered with 6 arrived gives "2".
            if(oneDetail.getArrivalNum().doubleValue()  <  purchaseNum ){
                notArrivalFlag = true;
            }
        }
        WpPurchaseInfoEntity wpPurchaseInfoEntity = purchaseDao.getPurchaseInfoById(purchaseIdArray[0]);
        if(notArrivalFlag){
            wpPurchaseInfoEntity.setStatus("2");
        } else {
            wpPurchaseInfoEntity.setStatus("3");
        }

        // The purchase header records this arrival's date and the workId and workName passed in.
        wpPurchaseInfoEntity.setArrivalDate(new Date());
        wpPurchaseInfoEntity.setArrivalWorkId(workId);
        wpPurchaseInfoEntity.setArrivalWorkName(workName);

        purchaseDao.saveEntity(wpPurchaseInfoEntity);

        wpArrivalInfoEntity.setPurchaseDate(wpPurchaseInfoEntity.getPurchaseDate());
        wpArrivalInfoEntity.setArrivalDate(new Date());
        wpArrivalInfoEntity.setSupplierId(wpPurchaseInfoEntity.getSupplierId());
        wpArrivalInfoEntity.setSupplierName(wpPurchaseInfoEntity.getSupplierName());
        wpArrivalInfoEntity.setPurchaseType(wpPurchaseInfoEntity.getPurchaseType());
        wpArrivalInfoEntity.setPayAmount(0d);
        wpArrivalInfoEntity.setTotalAmount(totalAmount);
        wpArrivalInfoEntity.setCommodifyNum(commodifyNum);
        // The arrival header's worker fields come from the purchase header, not from the method
        // parameters.
        wpArrivalInfoEntity.setArrivalWorkId(wpPurchaseInfoEntity.getWorkId());
        wpArrivalInfoEntity.setArrivalWorkName(wpPurchaseInfoEntity.getWorkName());
        wpArrivalInfoEntity.setWorkId(wpPurchaseInfoEntity.getWorkId());
        wpArrivalInfoEntity.setWorkName(wpPurchaseInfoEntity.getWorkName());
        arrivalInfoDao.saveEntity(wpArrivalInfoEntity);
    }

    /**
     * Delegates directly; what cancelling a settlement changes is decided in
     * PurchaseDao.cancelSettle.
     */
    public void cancelSettle(String id) {
        purchaseDao.cancelSettle(id);
    }

    public WpPurchaseInfoEntity getPurchaseInfoById(String id) {
        return purchaseDao.getPurchaseInfoById(id);
    }

    /**
     * This method itself touches no detail, arrival or stock rows; any removal beyond the purchase
     * is up to the DAO.
     */
    @Transactional
    public void deletePurchaseInfoById(String id) {
        purchaseDao.deletePurchaseInfoById(id);
    }

    /**
     * Returns the DAO's boolean for this seller and supplier pair unchanged.
     */
    public boolean loadPurchaseInfo(String sellerId , String supplierId) {
        return purchaseDao.loadPurchaseInfo(sellerId,supplierId);
    }
}
