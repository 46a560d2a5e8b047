/*
 * Service layer for a seller's payment records and payment configurations, passing reads straight
 * to SellerPayDao and filling in missing keys before saves. The class-level @Transactional runs
 * each public method in a transaction, so ID assignment and the save happen together. Entities
 * with a blank id get a generated one, while entities that already carry an id keep it.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.SellerPayDao;
import com.pelronex.subsystem.common.util.SysUtil;
import com.pelronex.subsystem.pay.model.WpSellerPayEntity;
import com.pelronex.subsystem.points.model.WpSellerPayConfigEntity;
import com.pelronex.util.XhUtil;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerPayService {

    @Autowired
    private SellerPayDao sellerPayDao;

    public WpSellerPayEntity loadSellerPayInfo(String sellerId, String channelId){
       return sellerPayDao.loadSellerPayInfo(sellerId,channelId);
    }

    public WpSellerPayEntity loadSellerPayById(String id){
        return sellerPayDao.loadSellerPayById(id);
    }

    /**
     * Returns whatever the DAO's saveEntity returns. A blank id (null, empty or whitespace) is
     * replaced in place on the passed entity by a generated id with prefix P.
     */
    public Object saveSellerPay(WpSellerPayEntity sellerPay) {
        if(StringUtils.isBlank(sellerPay.getId())){
            sellerPay.setId(SysUtil.createId("P"));
        }
        return sellerPayDao.saveEntity(sellerPay);
    }

    public void saveSellerPayConfig(WpSellerPayConfigEntity sellerPayConfig) {
        if(StringUtils.isBlank(sellerPayConfig.getId())){
            sellerPayConfig.setId(XhUtil.createId("PC"));
        }
        // Only a missing timestamp is stamped, so a config that already holds one keeps it on
        // re-save unless the caller changes it.
        if(sellerPayConfig.getLastUpdateTime()==null){
            sellerPayConfig.setLastUpdateTime(new Date());
        }
        sellerPayDao.saveEntity(sellerPayConfig);
    }

    public WpSellerPayConfigEntity getSellerPayConfigById(String id){
        return sellerPayDao.getSellerPayConfigById(id);
    }

    public List loadSellerPayConfigBySellerId(String sellerId) {
        return sellerPayDao.loadSellerPayConfigBySellerId(sellerId);
    }
}
