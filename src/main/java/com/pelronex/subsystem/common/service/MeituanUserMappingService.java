/*
 * Looks up and stores the link between a local seller and its takeout platform account, keyed by
 * seller id and business id. getTokenBySellerId supplies the access token for
 * MeituanDishCategoryService, whose calls all pass business id "2".
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.MeituanUserMappingDao;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiUserMapping;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class MeituanUserMappingService{

    @Autowired
    private MeituanUserMappingDao mMeituanUserMappingDao;

    public String getTokenBySellerId(String sellerId,String bussinessId){

        return mMeituanUserMappingDao.getTokenBySellerId(sellerId,bussinessId);
    }
    public WpSellerWaimaiUserMapping getSellerMeituanUserMappingSellerId(String sellerId,String bussinessId) {
        return mMeituanUserMappingDao.getSellerMeituanUserMappingSellerId(sellerId,bussinessId);
    }
    public void saveSellerMeituanUserMapping(WpSellerWaimaiUserMapping sellerMeituanUserMapping) {
        mMeituanUserMappingDao.saveEntity(sellerMeituanUserMapping);
    }


}
