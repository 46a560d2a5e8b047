/*
 * Lists, fetches and deletes WpSeller records by forwarding each call straight to
 * ParentSellerBranchOfficeDao, each within the class-level transaction. The paged search takes a
 * parent id plus eight further filters and returns the PagedList the DAO fills.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.ParentSellerBranchOfficeDao;
import com.pelronex.subsystem.points.model.WpSeller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ParentSellerBranchOfficeService {


    private static final Logger log = LoggerFactory

            .getLogger(ParentSellerBranchOfficeService.class);

    @Autowired
    private ParentSellerBranchOfficeDao parentSellerBranchOfficeDao;


    /**
     * Every filter string is forwarded unchanged and in the same order, so the DAO alone decides
     * how null or blank filters narrow the result.
     */
    public PagedList loadSellerList(PagedList pagedList, String parentId, String id, String  ename, String userName, String visitTel,
                                    String parentCityId, String parentSellerTypeId, String parentSellerBrandId) {

        return this.parentSellerBranchOfficeDao.loadSellerList( pagedList,parentId, id,  ename,  userName, visitTel, parentCityId,parentSellerTypeId,
                parentSellerBrandId);
    }

    public WpSeller getSellerById(String id){
        return this.parentSellerBranchOfficeDao.getSellerById(id);
    }

    /**
     * The DAO's boolean is returned as is; no existence or dependency check runs here before the
     * delete.
     */
    public boolean deleteSeller(String id){
        return this.parentSellerBranchOfficeDao.deleteSeller(id);
    }
}
