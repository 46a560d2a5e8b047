/*
 * Delegates questionnaire paging, lookups, deletes and uniqueness checks to QuestionnaireDao, and
 * on first save links a new questionnaire to a menu. saveQuestionnaire picks between
 * insert-plus-link and a plain save by whether the entity already has an id. fillQuestionnaire
 * reads that link back by treating each menu content's busId as a questionnaire id.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.QuestionnaireDao;
import com.pelronex.subsystem.points.model.WpMenuContentEntity;
import com.pelronex.subsystem.points.model.WpMenuInfoEntity;
import com.pelronex.subsystem.points.model.WpQuestionnaireEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class QuestionnaireService {

	@Autowired
	private QuestionnaireDao questionnaireDao;

	public PagedList loadQuestionnaires(PagedList pagedList,String menuId, String name,
			String startTime,String endTime) throws Exception {
		return questionnaireDao.loadQuestionnaires(pagedList,menuId,name,startTime,endTime);
	}
	
	/**
	 * Loads the questionnaire for each menu content entry, with one DAO lookup per entry, and sets
	 * it on that entry in place.
	 */
	public void fillQuestionnaire(List<WpMenuContentEntity> menuContentList){
		for(WpMenuContentEntity content:menuContentList){
			content.setQuestionnaire(questionnaireDao.getQuestionnaireById(content.getBusId()));
		}
	}
	
	public PagedList loadQuestionnaireSignUps(PagedList pagedList,
			String QuestionnaireId, String name,
			String mobile,String startTime,String endTime) throws Exception {
		return questionnaireDao.loadQuestionnaireSignUps(pagedList,QuestionnaireId,name,mobile,startTime,endTime);
	}

	public boolean checkQuestionnaireUnique(String ename, String id)
			throws Exception {
		return questionnaireDao.checkQuestionnaireUnique(ename, id);
	}

	public boolean checkQuestionnaireUserNameUnique(String userName, String id)
			throws Exception {
		return questionnaireDao.checkQuestionnaireUserNameUnique(userName, id);
	}

	public WpQuestionnaireEntity getQuestionnaireById(String id) {
		return questionnaireDao.getQuestionnaireById(id);
	}

	@Transactional
	public void deleteQuestionnaireByIds(List<String> ids) {
		questionnaireDao.deleteQuestionnaireByIds(ids);
	}

	/**
	 * rollbackFor = Exception.class makes checked exceptions roll back too, so the questionnaire
	 * and its menu link are stored together or not at all.
	 */
	@Transactional(rollbackFor = Exception.class)
	public void saveQuestionnaire(String ecode,String menuId, WpQuestionnaireEntity optQuestionnaire) {

		// A blank id means a new questionnaire. It is saved first so that its id can then be read
		// and stored as the menu content's busId.
		if (StringUtils.isBlank(optQuestionnaire.getId())) {
			questionnaireDao.saveEntity(optQuestionnaire);
			
			WpMenuInfoEntity menuInfo=new WpMenuInfoEntity();
			menuInfo.setId(menuId);
			
			WpMenuContentEntity menuContent=new WpMenuContentEntity();
			menuContent.setMenuInfo(menuInfo);
			menuContent.setBusId(optQuestionnaire.getId());
			// A new link starts with selected set to "0" and carries the caller's ecode.
			menuContent.setSelected("0");
			menuContent.setEcode(ecode);
			questionnaireDao.saveEntity(menuContent);
			
		} else {
			// An existing id only re-saves the questionnaire, and no second menu content row is
			// created.
			questionnaireDao.saveEntity(optQuestionnaire);
		}

	}

	/**
	 * 根据id获取报名人数
	 * @param id
	 * @return
	 */
	public int getQuestionnaireSignUpNumById(String id) {
		return questionnaireDao.getQuestionnaireSignUpNumById(id);
	}

}
