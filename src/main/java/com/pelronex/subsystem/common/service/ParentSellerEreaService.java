/*
 * Maintains area records for a parent seller through ParentSellerEreaDao. It covers paged search,
 * city listing by parent and level, save, lookup, sub-area counting, deletion and a name
 * uniqueness check. Each method forwards its arguments unchanged within the class-level
 * transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.ParentSellerEreaDao;
import com.pelronex.subsystem.points.model.WpParentSellerEreaEntity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ParentSellerEreaService {

    private static final Logger log = LoggerFactory
            .getLogger(ParentSellerEreaService.class);

    @Autowired
    private ParentSellerEreaDao parentSellerEreaDao;

    public PagedList loadParentSellerEreaList(PagedList pagedList, String parentId, String levelName, String id, String cityName) {
        return this.parentSellerEreaDao.loadParentSellerEreaList(pagedList, parentId, levelName, id, cityName);
    }

    /**
     * Returns a raw List whose element type is set by the DAO, so callers must cast the entries
     * themselves.
     */
    public List loadCityByParentId(String parentId, String ereaLevel) {
        return this.parentSellerEreaDao.loadCityByParentId(parentId, ereaLevel);
    }

    public void saveErea(WpParentSellerEreaEntity wpParentSellerEreaEntity) {
        this.parentSellerEreaDao.saveEntity(wpParentSellerEreaEntity);
    }

    public WpParentSellerEreaEntity getParentSellerEreaById(String cityId) {
        return this.parentSellerEreaDao.getParentSellerEreaById(cityId);
    }

    /**
     * Counts the sub-areas under the given parent and id. deleteErea performs no such count
     * itself, so callers that must not remove areas with children need this check first.
     */
    public int countSubErea(String parentId, String id) {
        return this.parentSellerEreaDao.countSubErea(parentId, id);
    }

    public void deleteErea(String parentId, String id){
        this.parentSellerEreaDao.deleteErea(parentId, id);
    }

    /**
     * Forwards to the DAO's checkCityNameUnique, so uniqueness is tested on the city name within
     * one parent and area level.
     */
    public boolean checkCouponNameUnique(String parentId, String cityName, String ereaLevel) {
        return this.parentSellerEreaDao.checkCityNameUnique(parentId, cityName, ereaLevel);
    }
}
