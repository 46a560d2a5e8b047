/*
 * Manages assembly rules: paged listing by seller and condition, save, lookup by id and delete by
 * id. Each call goes straight to AssembleRuleDao inside the class-level transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.AssembleRuleDao;
import com.pelronex.subsystem.points.model.WpAssembleRuleEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
@SuppressWarnings({"unchecked","rawtypes","unused"})
public class AssembleRuleService {

    @Autowired
	private AssembleRuleDao assembleRuleDao;
    
    // Exceptions from the DAO's paged query propagate to the caller.
    public PagedList loadAssembleRule(PagedList pagedList,String sellerId,String cond) throws Exception {
		return assembleRuleDao.loadAssembleRule(pagedList,sellerId,cond);
	}
    
    public void saveAssembleRule(WpAssembleRuleEntity wpAssembleRuleEntity) {
        assembleRuleDao.saveEntity(wpAssembleRuleEntity);
    }
    
    public WpAssembleRuleEntity getAssembleRuleById(String id) {
		return assembleRuleDao.getAssembleRuleById(id);
	}
    
    // Deletes by id through the DAO, with no lookup first.
    public void deleteById(String id) {
		assembleRuleDao.deleteById(id);
	}
}
