/*
 * Delegates box-price reads and saves to MeituanBoxPriceDao without extra logic. It offers two
 * lookups by seller, one returning a BigDecimal and one a String, plus a lookup of the full entity
 * by id and a plain save.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.MeituanBoxPriceDao;
import com.pelronex.subsystem.meituan.model.WpWaimaiBoxPrice;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class MeituanBoxPriceService{

    @Autowired
    private MeituanBoxPriceDao meituanBoxPriceDao;

    public BigDecimal getPriceBysellerId(String sellerid) {
        return meituanBoxPriceDao.getPriceBysellerId(sellerid);
    }

    public void saveBoxPrice(WpWaimaiBoxPrice wpMeituanBoxPrice) {
        meituanBoxPriceDao.saveEntity(wpMeituanBoxPrice);
    }

    public String getMeituanBoxPriceBysellerId(String sellerId) {
        return meituanBoxPriceDao.getMeituanBoxPriceBysellerId(sellerId);
    }

    public WpWaimaiBoxPrice getMeituanBoxPriceById(String id) {
        return meituanBoxPriceDao.getMeituanBoxPriceById(id);
    }

}
