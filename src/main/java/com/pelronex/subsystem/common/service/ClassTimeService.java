/*
 * Manages class time slots for a seller through ClassTimeDao: paged and full listing, save, lookup
 * and delete by id, and slots not yet used on a date. Every method forwards to the DAO inside the
 * class-level transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.ClassTimeDao;
import com.pelronex.subsystem.points.model.WpClassTimeEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ClassTimeService {

    @Autowired
    private ClassTimeDao classTimeDao;

    /**
     * Paged overload; the overload below returns every slot for the seller as a plain list.
     */
    public PagedList loadClassTimeList(PagedList pagedList, String sellerId) throws Exception {
        return classTimeDao.loadClassTimeList(pagedList, sellerId);
    }

    public List<WpClassTimeEntity> loadClassTimeList(String sellerId) throws Exception {
        return classTimeDao.loadClassTimeList(sellerId);
    }

    public void saveClassTime(WpClassTimeEntity wpClassTimeEntity) {
        classTimeDao.saveEntity(wpClassTimeEntity);
    }

    public WpClassTimeEntity getClassTimeById(String id) {
        return classTimeDao.getClassTimeById(id);
    }

    /**
     * Deletes by id directly through the DAO.
     */
    public void deleteClassTimeById(String id) {
        classTimeDao.deleteClassTimeById(id);
    }

    /**
     * Takes the date as a String and passes it to the DAO unchanged.
     */
    public List<WpClassTimeEntity> getNotUsedClassTimeByDate(String sellerId, String classDate) {
        return classTimeDao.getNotUsedClassTimeByDate(sellerId, classDate);
    }
}
