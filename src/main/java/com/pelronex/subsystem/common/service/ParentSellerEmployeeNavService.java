/*
 * Reads and rewrites navigation menu assignments. Parent navigation is assembled into a two-level
 * tree by attaching sub entries to their root entries in memory. The two update methods replace
 * assignments wholesale. Each first deletes every row for the given key pair with HQL, then
 * inserts one row per comma-separated navigation id. Both run inside the class-level transaction,
 * so the delete and the inserts commit together.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.ParentSellerEmployeeNavDao;
import com.pelronex.subsystem.common.dao.SellerEmployeeNavDao;
import com.pelronex.subsystem.headoffice.model.WpParentSellerNavigationEntity;
import com.pelronex.subsystem.points.model.WpSellerEmployeeNavEntity;
import com.pelronex.subsystem.points.model.WpSellerEmployeeNavigationEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ParentSellerEmployeeNavService {

    @Autowired
    private SellerEmployeeNavDao sellerEmployeeNavDao;

    @Autowired
    private ParentSellerEmployeeNavDao parentSellerEmployeeNavDao;


    public List loadRootParentNavigation() { return this.parentSellerEmployeeNavDao.loadRootParentNavigation(); }

    public List loadSubParentNavigation() { return this.parentSellerEmployeeNavDao.loadSubParentNavigation(); }

    /**
     * Builds the tree by comparing each sub entry's parentNavId with every root id, so the cost
     * grows with roots times subs. A sub whose parent is not among the roots is left out of the
     * result. Children are added to the lists on the root entities the DAO returned, and only the
     * roots are returned.
     */
    public List loadParentAdminNavigation() {
        List<WpParentSellerNavigationEntity> rootList = loadRootParentNavigation();
        List<WpParentSellerNavigationEntity> subList = loadSubParentNavigation();
        for (WpParentSellerNavigationEntity root: rootList) {
            for (WpParentSellerNavigationEntity sub: subList) {
                if (sub.getParentNavId().equals(root.getId())) root.getChildrens().add(sub);
            }
        }
        return rootList;
    }

    public List loadEmployeeAllNavigation(String employeeId) {
        return this.sellerEmployeeNavDao.loadEmployeeAllNavigation(employeeId);
    }

    public List loadParentEmployeeByNavigation(String sellerId, String employeeId){
        return this.parentSellerEmployeeNavDao.loadParentEmployeeByNavigation(sellerId, employeeId);
    }

    /**
     * Deleting first makes this a replacement: after the call, the employee has exactly the ids in
     * menuId for that seller, so "3,7" leaves two rows. Repeated ids in menuId give repeated rows
     * because nothing removes duplicates.
     */
    public void updateSellerEmployeeNav(String employeeId, String sellerId, String menuId) {
        String hql = "delete from WpSellerEmployeeNavEntity where employeeId = ? and sellerId = ?";
        this.sellerEmployeeNavDao.executeHql(hql, new Object[]{employeeId, sellerId});

        String[] ssArray = menuId.split(",");
        for (String ss : ssArray) {
            WpSellerEmployeeNavEntity wpSellerEmployeeNavEntity = new WpSellerEmployeeNavEntity();
            wpSellerEmployeeNavEntity.setId(null);
            wpSellerEmployeeNavEntity.setEmployeeId(employeeId);
            wpSellerEmployeeNavEntity.setNavId(ss);
            wpSellerEmployeeNavEntity.setSellerId(sellerId);
            this.sellerEmployeeNavDao.saveEntity(wpSellerEmployeeNavEntity);
        }
    }
    /**
     * This uses the same delete-then-insert replacement, but keyed on workType and seller in the
     * navigation entity table. The parameter order differs from updateSellerEmployeeNav, with
     * menuId second, and the employeeId argument is the value stored as workType.
     */
    public void updateSellerEmployeeNavigation(String employeeId, String menuId, String sellerId) {
        String hql = "delete from WpSellerEmployeeNavigationEntity where workType = ? and sellerId = ?";
        this.sellerEmployeeNavDao.executeHql(hql, new Object[]{employeeId, sellerId});

        String[] ssArray = menuId.split(",");
        for (String ss : ssArray) {
            WpSellerEmployeeNavigationEntity wpSellerEmployeeNavEntity = new WpSellerEmployeeNavigationEntity();
            wpSellerEmployeeNavEntity.setId(null);
            wpSellerEmployeeNavEntity.setNavId(ss);
            wpSellerEmployeeNavEntity.setWorkType(employeeId);
            wpSellerEmployeeNavEntity.setSellerId(sellerId);
            this.sellerEmployeeNavDao.saveEntity(wpSellerEmployeeNavEntity);
        }
    }
}
