/*
 * Records assembly and split documents for a seller and moves commodity stock to match them.
 * saveAssembleCommodity first saves the document through AssembleInfoDao. For assembly type "1" it
 * adds the A quantity to A's stock and subtracts the B, C and D quantities; type "2" does the
 * reverse. Only the A side also writes a stock-change record through CommodityStockDao. The other
 * methods pass straight through to AssembleInfoDao.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.dao.hibernate.genericdao.util.StringUtil;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.AssembleInfoDao;
import com.pelronex.subsystem.common.dao.CommodityStockDao;
import com.pelronex.subsystem.points.model.WpAssembleInfoEntity;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpCommodityStockEntity;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
@SuppressWarnings({"unchecked","rawtypes","unused"})
public class AssembleInfoService {

    // Persists and reads the assembly documents themselves.
    @Autowired
	private AssembleInfoDao assembleInfoDao;
    
    // Loads and saves the commodities whose stock field is adjusted.
    @Autowired
    private CommodityService commodityService;
    
    // Saves the per-change stock history rows written for the A commodity.
    @Autowired
    private CommodityStockDao commodityStockDao;
    
    // Returns whatever page the DAO fills for this seller and condition string; exceptions from
    // the DAO propagate unchanged.
    public PagedList loadAssembleInfo(PagedList pagedList,String sellerId,String cond) throws Exception {
		return assembleInfoDao.loadAssembleInfo(pagedList,sellerId,cond);
	}
    
    // Saves the document only and leaves stock untouched; use saveAssembleCommodity when stock
    // must follow the document.
    public void saveAssembleInfo(WpAssembleInfoEntity wpAssembleInfoEntity) {
        assembleInfoDao.saveEntity(wpAssembleInfoEntity);
    }

    // rollbackFor = Exception.class also rolls back on checked exceptions, so a failure at any
    // slot undoes the saved document and every stock change already made. Each of the A, B, C and
    // D slots is applied only when its id is non-empty and its quantity non-null; other slots are
    // skipped. An assemble type other than "1" or "2" saves the document and changes no stock.
    // Quantities are taken through intValue(). Example: type "1" with A=3 and B=2 turns A stock 10
    // into 13 and B stock 5 into 3.
    @Transactional(rollbackFor = Exception.class)
    public void saveAssembleCommodity(WpAssembleInfoEntity wpAssembleInfoEntity) {
        // 先保存组装拆分单据
        assembleInfoDao.saveEntity(wpAssembleInfoEntity);
        // Reused for each slot in turn, so after a block it holds the last commodity loaded, not
        // the A commodity.
        WpCommodityInfoEntity wpCommodityInfoEntity = null;
        // 保存组装单需要扣减或增加商品库存
        if ("1".equals(wpAssembleInfoEntity.getAssembleType())) {
            // 组装类型1 B、C、D商品组装成A商品
            if (!StringUtil.isEmpty(wpAssembleInfoEntity.getaCommodityId()) && wpAssembleInfoEntity.getaCommodityNum() != null) {
                // 增加A商品库存
                wpCommodityInfoEntity = commodityService.getCommodityById(wpAssembleInfoEntity.getaCommodityId());
                // getCommodityById must return a commodity, because a null would throw here and
                // roll back the whole save. A null stock counts as zero, so the A quantity itself
                // becomes the stock.
                if (wpCommodityInfoEntity.getStock() != null) {
                    wpCommodityInfoEntity.setStock(wpCommodityInfoEntity.getStock().add(
                            new BigDecimal(wpAssembleInfoEntity.getaCommodityNum().intValue())));
                } else {
                    wpCommodityInfoEntity.setStock(new BigDecimal(wpAssembleInfoEntity.getaCommodityNum().intValue()));
                }
                // Saves the new A stock before the history row is built from the same commodity.
                commodityService.saveCommodity(wpCommodityInfoEntity);

                // 写入变更记录
                WpCommodityStockEntity wpCommodityStockEntity = new WpCommodityStockEntity();
                wpCommodityStockEntity.setId(null);
                wpCommodityStockEntity.setCommodityId(wpCommodityInfoEntity.getId());
                wpCommodityStockEntity.setSellerId(wpAssembleInfoEntity.getSellerId());
                // Both quantity fields hold the A quantity as a positive number.
                wpCommodityStockEntity.setCommodityNum(new BigDecimal(wpAssembleInfoEntity.getaCommodityNum().intValue()));
                // The same change type is written for assemblies and for splits.
                wpCommodityStockEntity.setChangeType("7");
                wpCommodityStockEntity.setChangeNum(new BigDecimal(wpAssembleInfoEntity.getaCommodityNum().intValue()));
                wpCommodityStockEntity.setCommodityName(wpCommodityInfoEntity.getName());
                wpCommodityStockEntity.setBarCode(wpCommodityInfoEntity.getBarCode());
                // Needs a non-null commodity type on the commodity; otherwise this throws and the
                // transaction rolls back.
                wpCommodityStockEntity.setCommodityTypeId(wpCommodityInfoEntity.getCommodityType().getId());
                wpCommodityStockEntity.setChangeDate(new Date());
                // Both link fields point at the assembly document's id, read after the document
                // was saved at the top of the method.
                wpCommodityStockEntity.setChangeInfoId(wpAssembleInfoEntity.getId());
                // Here the parent seller comes from the assembly document, while the split branch
                // takes it from the commodity.
                wpCommodityStockEntity.setParentSellerId(wpAssembleInfoEntity.getParentSellerId());
                wpCommodityStockEntity.setChangeDetailId(wpAssembleInfoEntity.getId());
                wpCommodityStockEntity.setParentCommodityId(wpCommodityInfoEntity.getParentCommodityId());
                wpCommodityStockEntity.setParentCommodityTypeId(wpCommodityInfoEntity.getParentCommodityTypeId());
                commodityStockDao.saveEntity(wpCommodityStockEntity);
            }

            // B商品减少库存
            if (!StringUtil.isEmpty(wpAssembleInfoEntity.getbCommodityId()) && wpAssembleInfoEntity.getbCommodityNum() != null) {
                // B, C and D update stock only and write no history row.
                wpCommodityInfoEntity = commodityService.getCommodityById(wpAssembleInfoEntity.getbCommodityId());
                if (wpCommodityInfoEntity.getStock() != null) {
                    // Nothing stops the result going below zero: stock 1 minus quantity 3 gives
                    // -2.
                    wpCommodityInfoEntity.setStock(wpCommodityInfoEntity.getStock().subtract(
                            new BigDecimal(wpAssembleInfoEntity.getbCommodityNum().intValue())));
                } else {
                    // A null stock counts as zero, so quantity 2 leaves the stock at -2.
                    wpCommodityInfoEntity.setStock(new BigDecimal(wpAssembleInfoEntity.getbCommodityNum().intValue()).negate());
                }
                commodityService.saveCommodity(wpCommodityInfoEntity);
            }

            // C商品减少库存
            if (!StringUtil.isEmpty(wpAssembleInfoEntity.getcCommodityId()) && wpAssembleInfoEntity.getcCommodityNum() != null) {
                // Same handling as B, applied to the C slot.
                wpCommodityInfoEntity = commodityService.getCommodityById(wpAssembleInfoEntity.getcCommodityId());
                if (wpCommodityInfoEntity.getStock() != null) {
                    wpCommodityInfoEntity.setStock(wpCommodityInfoEntity.getStock().subtract(
                            new BigDecimal(wpAssembleInfoEntity.getcCommodityNum().intValue())));
                } else {
                    wpCommodityInfoEntity.setStock(new BigDecimal(wpAssembleInfoEntity.getcCommodityNum().intValue()).negate());
                }
                commodityService.saveCommodity(wpCommodityInfoEntity);
            }

            // D商品减少库存
            if (!StringUtil.isEmpty(wpAssembleInfoEntity.getdCommodityId()) && wpAssembleInfoEntity.getdCommodityNum() != null) {
                // Same handling as B, applied to the D slot.
                wpCommodityInfoEntity = commodityService.getCommodityById(wpAssembleInfoEntity.getdCommodityId());
                if (wpCommodityInfoEntity.getStock() != null) {
                    wpCommodityInfoEntity.setStock(wpCommodityInfoEntity.getStock().subtract(
                            new BigDecimal(wpAssembleInfoEntity.getdCommodityNum().intValue())));
                } else {
                    wpCommodityInfoEntity.setStock(new BigDecimal(wpAssembleInfoEntity.getdCommodityNum().intValue()).negate());
                }
                commodityService.saveCommodity(wpCommodityInfoEntity);
            }
        }
        // 组装类型2 A商品拆分成B、C、D商品
        if ("2".equals(wpAssembleInfoEntity.getAssembleType())) {
            // A商品减少库存
            if (!StringUtil.isEmpty(wpAssembleInfoEntity.getaCommodityId()) && wpAssembleInfoEntity.getaCommodityNum() != null) {
                // In a split, A is the consumed commodity, so its stock falls by the A quantity.
                wpCommodityInfoEntity = commodityService.getCommodityById(wpAssembleInfoEntity.getaCommodityId());
                if (wpCommodityInfoEntity.getStock() != null) {
                    wpCommodityInfoEntity.setStock(wpCommodityInfoEntity.getStock().subtract(
                            new BigDecimal(wpAssembleInfoEntity.getaCommodityNum().intValue())));
                } else {
                    // A null stock counts as zero, so the stock becomes the negated A quantity,
                    // for example -4 for quantity 4.
                    wpCommodityInfoEntity.setStock(new BigDecimal(wpAssembleInfoEntity.getaCommodityNum().intValue()).negate());
                }
                commodityService.saveCommodity(wpCommodityInfoEntity);

                // 写入变更记录
                WpCommodityStockEntity wpCommodityStockEntity = new WpCommodityStockEntity();
                wpCommodityStockEntity.setId(null);
                wpCommodityStockEntity.setCommodityId(wpCommodityInfoEntity.getId());
                wpCommodityStockEntity.setSellerId(wpAssembleInfoEntity.getSellerId());
                // The quantity is recorded as positive even though A's stock went down in this
                // branch.
                wpCommodityStockEntity.setCommodityNum(new BigDecimal(wpAssembleInfoEntity.getaCommodityNum().intValue()));
                wpCommodityStockEntity.setChangeType("7");
                wpCommodityStockEntity.setChangeNum(new BigDecimal(wpAssembleInfoEntity.getaCommodityNum().intValue()));
                wpCommodityStockEntity.setCommodityName(wpCommodityInfoEntity.getName());
                wpCommodityStockEntity.setBarCode(wpCommodityInfoEntity.getBarCode());
                wpCommodityStockEntity.setCommodityTypeId(wpCommodityInfoEntity.getCommodityType().getId());
                wpCommodityStockEntity.setChangeDate(new Date());
                wpCommodityStockEntity.setChangeInfoId(wpAssembleInfoEntity.getId());
                // Unlike the assembly branch, the parent seller id is taken from the commodity
                // rather than from the document.
                wpCommodityStockEntity.setParentSellerId(wpCommodityInfoEntity.getParentSellerId());
                wpCommodityStockEntity.setChangeDetailId(wpAssembleInfoEntity.getId());
                wpCommodityStockEntity.setParentCommodityId(wpCommodityInfoEntity.getParentCommodityId());
                wpCommodityStockEntity.setParentCommodityTypeId(wpCommodityInfoEntity.getParentCommodityTypeId());
                commodityStockDao.saveEntity(wpCommodityStockEntity);
            }

            // B商品增加库存
            if (!StringUtil.isEmpty(wpAssembleInfoEntity.getbCommodityId()) && wpAssembleInfoEntity.getbCommodityNum() != null) {
                // In a split, B, C and D receive stock and, as in assembly, write no history row.
                wpCommodityInfoEntity = commodityService.getCommodityById(wpAssembleInfoEntity.getbCommodityId());
                if (wpCommodityInfoEntity.getStock() != null) {
                    wpCommodityInfoEntity.setStock(wpCommodityInfoEntity.getStock().add(
                            new BigDecimal(wpAssembleInfoEntity.getbCommodityNum().intValue())));
                } else {
                    // A null stock counts as zero, so the B quantity becomes the stock.
                    wpCommodityInfoEntity.setStock(new BigDecimal(wpAssembleInfoEntity.getbCommodityNum().intValue()));
                }
                commodityService.saveCommodity(wpCommodityInfoEntity);
            }

            // C商品增加库存
            if (!StringUtil.isEmpty(wpAssembleInfoEntity.getcCommodityId()) && wpAssembleInfoEntity.getcCommodityNum() != null) {
                // Same increase as B, applied to the C slot.
                wpCommodityInfoEntity = commodityService.getCommodityById(wpAssembleInfoEntity.getcCommodityId());
                if (wpCommodityInfoEntity.getStock() != null) {
                    wpCommodityInfoEntity.setStock(wpCommodityInfoEntity.getStock().add(
                            new BigDecimal(wpAssembleInfoEntity.getcCommodityNum().intValue())));
                } else {
                    wpCommodityInfoEntity.setStock(new BigDecimal(wpAssembleInfoEntity.getcCommodityNum().intValue()));
                }
                commodityService.saveCommodity(wpCommodityInfoEntity);
            }

            // D商品增加库存
            if (!StringUtil.isEmpty(wpAssembleInfoEntity.getdCommodityId()) && wpAssembleInfoEntity.getdCommodityNum() != null) {
                // Same increase as B, applied to the D slot.
                wpCommodityInfoEntity = commodityService.getCommodityById(wpAssembleInfoEntity.getdCommodityId());
                if (wpCommodityInfoEntity.getStock() != null) {
                    wpCommodityInfoEntity.setStock(wpCommodityInfoEntity.getStock().add(
                            new BigDecimal(wpAssembleInfoEntity.getdCommodityNum().intValue())));
                } else {
                    wpCommodityInfoEntity.setStock(new BigDecimal(wpAssembleInfoEntity.getdCommodityNum().intValue()));
                }
                commodityService.saveCommodity(wpCommodityInfoEntity);
            }

        }
    }
    
    // Returns the DAO's lookup result for the id unchanged.
    public WpAssembleInfoEntity getAssembleInfoById(String id) {
		return assembleInfoDao.getAssembleInfoById(id);
	}
}
