/*
 * Gives access to per-day class schedules for a seller through ClassDayDao. It lists days by month
 * or by day, filters them by place, and looks up remaining times. Cross lookups link time slots,
 * places and employees for one day. It also saves and deletes day entries. Every method forwards
 * to the DAO inside the class-level transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.ClassDayDao;
import com.pelronex.subsystem.points.model.WpClassDayEntity;
import com.pelronex.subsystem.points.model.WpClassTimeEntity;
import com.pelronex.subsystem.points.model.WpSellerEmployeeEntity;
import com.pelronex.subsystem.points.model.WpServicePlaceEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ClassDayService {

    @Autowired
    private ClassDayDao classDayDao;

    /**
     * Filters by a month string, while the other queries take a single day.
     */
    public List<WpClassDayEntity> loadClassDayAll(String sellerId, String monthDate) {
        return classDayDao.loadClassDayAll(sellerId, monthDate);
    }

    /**
     * Lists the seller's schedule entries for one day; exceptions from the DAO propagate.
     */
    public List<WpClassDayEntity> loadClassDayList(String sellerId, String theDay) throws Exception {
        return classDayDao.loadClassDayList(sellerId, theDay);
    }

    public List<WpClassDayEntity> loadClassDayByPlaceId(String sellerId, String theDay, String placeId) throws Exception {
        return classDayDao.loadClassDayByPlaceId(sellerId, theDay, placeId);
    }

    /**
     * Returns time entities, not day entries, for one place on one day.
     */
    public List<WpClassTimeEntity> loadLeftClassTimeByPlaceId(String sellerId, String theDay, String placeId) throws Exception {
        return classDayDao.loadLeftClassTimeByPlaceId(sellerId, theDay, placeId);
    }

    public WpClassDayEntity getClassDayById(String id) {
        return classDayDao.getClassDayById(id);
    }

    /**
     * The cross lookups below each pair two of time, place and employee for one seller and day,
     * and return the third kind of entity.
     */
    public List<WpServicePlaceEntity> getClassPlaceByTime(String sellerId, String theDay, String classTime) throws Exception {
        return classDayDao.getClassPlaceByTime(sellerId, theDay, classTime);
    }

    public List<WpClassTimeEntity> getClassTimeByPlace(String sellerId, String theDay, String placeId) throws Exception {
        return classDayDao.getClassTimeByPlace(sellerId, theDay, placeId);
    }

    /**
     * Saves through the DAO's generic saveEntity.
     */
    public void saveClassDay(WpClassDayEntity wpClassDayEntity) {
        classDayDao.saveEntity(wpClassDayEntity);
    }

    /**
     * Deletes the passed entity through the DAO rather than deleting by id.
     */
    public void deleteClassDay(WpClassDayEntity wpClassDayEntity) {
        classDayDao.delete(wpClassDayEntity);
    }

    /**
     * Returns employee entities found for the given day and class time.
     */
    public List<WpSellerEmployeeEntity> getWorkByTime(String sellerId, String theDay, String classTime) throws Exception {
        return classDayDao.getWorkByTime(sellerId, theDay, classTime);
    }

    public List<WpSellerEmployeeEntity> getWorkByPlace(String sellerId, String theDay, String placeId) throws Exception {
        return classDayDao.getWorkByPlace(sellerId, theDay, placeId);
    }

    public List<WpServicePlaceEntity> getClassPlaceByWork(String sellerId, String theDay, String workId) throws Exception {
        return classDayDao.getClassPlaceByWork(sellerId, theDay, workId);
    }

    /**
     * Returns time entities found for the given employee on that day.
     */
    public List<WpClassTimeEntity> getClassTimeByWork(String sellerId, String theDay, String workId) throws Exception {
        return classDayDao.getClassTimeByWork(sellerId, theDay, workId);
    }
}
