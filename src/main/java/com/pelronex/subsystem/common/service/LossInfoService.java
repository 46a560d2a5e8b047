/*
 * Records stock losses. confirmLoss saves a loss header stamped with the logged-in seller and
 * operator. For each line it lowers the commodity's stock by the lost amount and prices the line
 * at cost, or at sale price when cost is missing. It then saves the line linked to the header and
 * writes a negative stock-change record linked to both. As in the inventory flow, ids read back
 * after each save provide those links, so header, then line, then stock record is the order to
 * keep. loadLossInfo forwards paging and filters to the DAO.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.CommodityDao;
import com.pelronex.subsystem.common.dao.CommodityStockDao;
import com.pelronex.subsystem.common.dao.LossDetailDao;
import com.pelronex.subsystem.common.dao.LossInfoDao;
import com.pelronex.subsystem.navigation.model.SellerWebContext;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpCommodityStockEntity;
import com.pelronex.subsystem.points.model.WpLossDetailEntity;
import com.pelronex.subsystem.points.model.WpLossInfoEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class LossInfoService {

    private static final Logger log = LoggerFactory.getLogger(RechargeService.class);

    @Autowired
    private LossInfoDao lossInfoDao;

    @Autowired
    private LossDetailDao lossDetailDao;

    @Autowired
    private CommodityDao commodityDao;

    @Autowired
    private CommodityStockDao commodityStockDao;

    /**
     * The header and all lines share one transaction, so a runtime failure on any line rolls back
     * the whole loss, including stock already reduced for earlier lines.
     */
    @Transactional
    public void confirmLoss(WpLossInfoEntity wpInventoryInfoEntity) {
        List<WpLossDetailEntity> inventoryDetailList = wpInventoryInfoEntity.getDetailList();
        String sellerId = SellerWebContext.getSellerLogInfo().getSellerId();
        String parentSellerId = SellerWebContext.getSellerLogInfo().getParentSellerId();
        // A missing operator id falls back to "0" and a missing operator name to a fixed default
        // name.
        String workId = SellerWebContext.getSellerLogInfo().getWorkId() != null ? SellerWebContext.getSellerLogInfo().getWorkId() : "0";
        String workName = SellerWebContext.getSellerLogInfo().getWorkName() != null ? SellerWebContext.getSellerLogInfo().getWorkName() : "\u7ba1\u7406\u5458";
        // The caller's id is cleared; the id read back after lossInfoDao.saveEntity becomes lossId
        // and changeInfoId for every line below.
        wpInventoryInfoEntity.setId(null);
        wpInventoryInfoEntity.setSellerId(sellerId);
        wpInventoryInfoEntity.setParentSellerId(parentSellerId);
        wpInventoryInfoEntity.setWorkId(workId);
        wpInventoryInfoEntity.setWorkName(workName);
        wpInventoryInfoEntity.setLossDate(new Date());
        lossInfoDao.saveEntity(wpInventoryInfoEntity);
        for (WpLossDetailEntity wpLossDetailEntityList : inventoryDetailList) {
            WpCommodityInfoEntity commodityInfoEntity = commodityDao.getCommodityById(wpLossDetailEntityList.getCommodityId());
            BigDecimal nowStock = commodityInfoEntity.getStock();
            BigDecimal changeNum = wpLossDetailEntityList.getLossNum();
            // Stock is decremented, not replaced: stock 10 with lossNum 3 leaves 7. Both
            // getStock() and getLossNum() must be non-null, or subtract throws.
            BigDecimal residueNum = nowStock.subtract(changeNum);
            commodityInfoEntity.setStock(residueNum);


            // Cost price wins when present, e.g. cost 4.5 and price 6.0 give 4.5, while a null
            // cost gives 6.0; the line stores this unit price.
            Double commodityPrice = commodityInfoEntity.getCostPrice() != null ? commodityInfoEntity.getCostPrice() : commodityInfoEntity.getPrice();
            wpLossDetailEntityList.setCommodityPrice(commodityPrice);
            // The commodity is saved only after its price is read, and it carries the reduced
            // stock.
            commodityDao.saveEntity(commodityInfoEntity);

            // The line's id is cleared so that the id read back after its save becomes
            // changeDetailId on the stock record.
            wpLossDetailEntityList.setId(null);
            wpLossDetailEntityList.setLossId(wpInventoryInfoEntity.getId());
            wpLossDetailEntityList.setSellerId(sellerId);
            wpLossDetailEntityList.setParentSellerId(parentSellerId);
            wpLossDetailEntityList.setParentCommodityId(commodityInfoEntity.getParentCommodityId());
            wpLossDetailEntityList.setParentCommodityTypeId(commodityInfoEntity.getParentCommodityTypeId());
            lossDetailDao.saveEntity(wpLossDetailEntityList);
            WpCommodityStockEntity wpCommodityStockEntity = new WpCommodityStockEntity();
            wpCommodityStockEntity.setId(null);
            wpCommodityStockEntity.setCommodityId(commodityInfoEntity.getId());
            wpCommodityStockEntity.setSellerId(sellerId);
            wpCommodityStockEntity.setCommodityNum(wpLossDetailEntityList.getCommodityNum());
            // Change type "5" distinguishes records written here from confirmInventory's "6".
            wpCommodityStockEntity.setChangeType("5");
            // changeNum is the negated loss, e.g. 0 - 3 = -3 for lossNum 3, so stock records read
            // as signed movements.
            wpCommodityStockEntity.setChangeNum(new BigDecimal(0).subtract(wpLossDetailEntityList.getLossNum()));
            // Name and bar code come from the stored commodity here, whereas confirmInventory
            // copies them from the incoming line.
            wpCommodityStockEntity.setCommodityName(commodityInfoEntity.getName());
            wpCommodityStockEntity.setBarCode(commodityInfoEntity.getBarCode());
            wpCommodityStockEntity.setCommodityTypeId(commodityInfoEntity.getCommodityType().getId());
            wpCommodityStockEntity.setChangeDate(new Date());
            wpCommodityStockEntity.setChangeInfoId(wpInventoryInfoEntity.getId());
            wpCommodityStockEntity.setParentSellerId(commodityInfoEntity.getParentSellerId());
            // Uses the line id assigned by lossDetailDao.saveEntity above, which is why that save
            // must come before this record is built.
            wpCommodityStockEntity.setChangeDetailId(wpLossDetailEntityList.getId());
            wpCommodityStockEntity.setParentCommodityId(commodityInfoEntity.getParentCommodityId());
            wpCommodityStockEntity.setParentCommodityTypeId(commodityInfoEntity.getParentCommodityTypeId());
            commodityStockDao.saveEntity(wpCommodityStockEntity);
        }
    }

    public PagedList loadLossInfo(PagedList pagedList, String sellerId, String startTime, String endtime) throws Exception {
        return lossInfoDao.loadLossInfo(pagedList, sellerId, startTime, endtime);
    }

}
