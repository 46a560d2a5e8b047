/*
 * Service for a seller's restaurant layout record, read by its own id or by seller id and saved
 * through SellerRestaurantLayoutDao, with each call inside the class-level transaction. The
 * seller-id lookup returns one entity rather than a list. The save passes the entity on without
 * setting an id or defaults.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.SellerRestaurantLayoutDao;
import com.pelronex.subsystem.points.model.WpSellerRestaurantLayoutEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerRestaurantLayoutService {
    private final static Logger log= LoggerFactory.getLogger(SellerRestaurantLayoutService.class);

    @Autowired
    private SellerRestaurantLayoutDao sellerRestaurantLayoutDao;

    public WpSellerRestaurantLayoutEntity getSellerRestaurantLayoutById(String id) {
        return sellerRestaurantLayoutDao.getSellerRestaurantLayoutById(id);
    }
    public void saveSellerRestaurantLayout(WpSellerRestaurantLayoutEntity sellerRestaurantLayout){
        sellerRestaurantLayoutDao.saveEntity(sellerRestaurantLayout);
    }

    /**
     * 根据商家Id查询店铺整体情况
     * @param sellerId
     * @return
     */
    public WpSellerRestaurantLayoutEntity getSellerRestaurantLayoutBySellerId(String sellerId) {
        return sellerRestaurantLayoutDao.getSellerRestaurantLayoutBySellerId(sellerId);
    }
}
