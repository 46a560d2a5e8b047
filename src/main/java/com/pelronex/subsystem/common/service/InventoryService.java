/*
 * Records a stock-take. confirmInventory saves one header built from the caller's entity and the
 * logged-in seller's context. For each counted line it then overwrites the commodity's stock with
 * the counted quantity, saves the line linked to the header, and writes a stock-change record
 * linked to both. The header id and each line id, read back after their saves, tie the three
 * record kinds together, so the save order inside the loop must stay as it is. loadInventoryInfo
 * only forwards paging and the seller and time filters to the DAO.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.CommodityDao;
import com.pelronex.subsystem.common.dao.CommodityStockDao;
import com.pelronex.subsystem.common.dao.InventoryDetailDao;
import com.pelronex.subsystem.common.dao.InventoryInfoDao;
import com.pelronex.subsystem.navigation.model.SellerWebContext;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpCommodityStockEntity;
import com.pelronex.subsystem.points.model.WpInventoryDetailEntity;
import com.pelronex.subsystem.points.model.WpInventoryInfoEntity;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class InventoryService {

    private static final Logger log = LoggerFactory.getLogger(RechargeService.class);

    @Autowired
    private InventoryInfoDao inventoryInfoDao;

    @Autowired
    private InventoryDetailDao inventoryDetailDao;

    @Autowired
    private CommodityDao commodityDao;

    @Autowired
    private CommodityStockDao commodityStockDao;

    /**
     * rollbackFor = Exception.class makes checked exceptions roll back as well, so a failure on
     * any line undoes the header, the earlier lines and their stock updates together.
     */
    @Transactional(rollbackFor = Exception.class)
    public void confirmInventory(WpInventoryInfoEntity wpInventoryInfoEntity) {
        List<WpInventoryDetailEntity> inventoryDetailList = wpInventoryInfoEntity.getDetailList();
        String sellerId = SellerWebContext.getSellerLogInfo().getSellerId();
        String parentSellerId = SellerWebContext.getSellerLogInfo().getParentSellerId();
        // A missing operator id falls back to "0" and a missing operator name to a fixed default
        // name, so the header never stores null for either.
        String workId = SellerWebContext.getSellerLogInfo().getWorkId() != null ? SellerWebContext.getSellerLogInfo().getWorkId() : "0";
        String workName = SellerWebContext.getSellerLogInfo().getWorkName() != null ? SellerWebContext.getSellerLogInfo().getWorkName() : "\u7ba1\u7406\u5458";
        // Clearing the caller's id before saving means the id read back after saveEntity, not a
        // client value, links every detail and stock record to this header.
        wpInventoryInfoEntity.setId(null);
        wpInventoryInfoEntity.setSellerId(sellerId);
        wpInventoryInfoEntity.setWorkId(workId);
        wpInventoryInfoEntity.setWorkName(workName);
        wpInventoryInfoEntity.setInventoryDate(new Date());
        wpInventoryInfoEntity.setParentSellerId(parentSellerId);
        inventoryInfoDao.saveEntity(wpInventoryInfoEntity);
        for (WpInventoryDetailEntity oneInventoryDetail : inventoryDetailList) {
            oneInventoryDetail.setId(null);
            oneInventoryDetail.setInventoryId(wpInventoryInfoEntity.getId());
            oneInventoryDetail.setSellerId(sellerId);
            oneInventoryDetail.setParentSellerId(parentSellerId);
            WpCommodityInfoEntity commodityInfoEntity = commodityDao.getCommodityById(oneInventoryDetail.getCommodityId());
            // The counted quantity replaces the stock outright rather than adjusting it; the
            // difference is recorded separately in the stock-change record below.
            commodityInfoEntity.setStock(oneInventoryDetail.getInventoryNum());
            commodityInfoEntity.setLastUpdateTime(new Date());
            commodityDao.saveEntity(commodityInfoEntity);
            // The parent commodity id is copied from the stored commodity before the detail is
            // saved, so the saved detail carries it.
            oneInventoryDetail.setParentCommodityId(commodityInfoEntity.getParentCommodityId());
            inventoryDetailDao.saveEntity(oneInventoryDetail);
            WpCommodityStockEntity wpCommodityStockEntity = new WpCommodityStockEntity();
            wpCommodityStockEntity.setId(null);
            wpCommodityStockEntity.setCommodityId(oneInventoryDetail.getCommodityId());
            wpCommodityStockEntity.setSellerId(sellerId);
            wpCommodityStockEntity.setCommodityNum(oneInventoryDetail.getCommodityNum());
            // Change type "6" sets these records apart from those written by confirmLoss, which
            // uses "5".
            wpCommodityStockEntity.setChangeType("6");
            // changeNum is the counted quantity minus the line's commodityNum, e.g. inventoryNum 8
            // against commodityNum 10 gives -2, and 12 against 10 gives +2.
            wpCommodityStockEntity.setChangeNum(oneInventoryDetail.getInventoryNum().subtract(oneInventoryDetail.getCommodityNum()));
            wpCommodityStockEntity.setCommodityName(oneInventoryDetail.getCommodityName());
            wpCommodityStockEntity.setBarCode(oneInventoryDetail.getBarCode());
            wpCommodityStockEntity.setCommodityTypeId(commodityInfoEntity.getCommodityType().getId());
            wpCommodityStockEntity.setChangeDate(new Date());
            wpCommodityStockEntity.setChangeInfoId(wpInventoryInfoEntity.getId());
            wpCommodityStockEntity.setParentSellerId(commodityInfoEntity.getParentSellerId());
            // Reads the detail's id after inventoryDetailDao.saveEntity above; moving that save
            // below this line would lose the link from the stock record to its detail.
            wpCommodityStockEntity.setChangeDetailId(oneInventoryDetail.getId());
            wpCommodityStockEntity.setParentCommodityId(commodityInfoEntity.getParentCommodityId());
            wpCommodityStockEntity.setParentCommodityTypeId(commodityInfoEntity.getParentCommodityTypeId());
            commodityStockDao.saveEntity(wpCommodityStockEntity);
        }
    }

    public PagedList loadInventoryInfo(PagedList pagedList, String sellerId, String startTime, String endtime) throws Exception {
        return inventoryInfoDao.loadInventoryInfo(pagedList, sellerId, startTime, endtime);
    }

}
