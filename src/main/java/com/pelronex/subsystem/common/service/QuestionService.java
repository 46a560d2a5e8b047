/*
 * Wraps QuestionDao for questions and their answer items, passing most calls straight through, and
 * builds answer tallies for a questionnaire. loadQuestionWithCount turns two count queries into
 * maps, then walks each question's items to set a count and a percentage of that question's total.
 * The class-level @Transactional puts every public method in a Spring transaction, so a method
 * with several steps commits or rolls back as a unit.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.QuestionDao;
import com.pelronex.subsystem.points.model.WpQuestionEntity;
import com.pelronex.subsystem.points.model.WpQuestionItemEntity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class QuestionService {

	@Autowired
	private QuestionDao questiondao;

    
	public List loadQuestion(String questionId) {
		return questiondao.loadQuestion(questionId);
	}

	public PagedList loadQuestionItemList(PagedList pagedList,String questionId){
		return questiondao.loadQuestionItemList(pagedList,questionId);
	}
	
	public WpQuestionEntity getQuestionById(String typeId) {
		return questiondao.getQuestionById(typeId);
	}
	
	public void saveQuestion(WpQuestionEntity Question) {
		questiondao.saveQuestion(Question);
	}

	public void updateQuestion(WpQuestionEntity Question) {
		questiondao.updateQuestion(Question);
	}
	
	public void deleteQuestion(WpQuestionEntity Question){
		questiondao.deleteQuestion(Question);
	}

	public void saveQuestionItem(WpQuestionItemEntity QuestionItem) {
		questiondao.saveQuestionItem(QuestionItem);
	}
	
	/**
	 * Saves every item inside one transaction, so a runtime exception on any item rolls back the
	 * items already saved in the same call.
	 */
	@Transactional
	public void saveQuestionItem(List<WpQuestionItemEntity> QuestionItemList) {
		for(WpQuestionItemEntity QuestionItem:QuestionItemList){
			questiondao.saveQuestionItem(QuestionItem);
		}
	}
	
	public WpQuestionItemEntity getQuestionItemById(String id){
		return questiondao.getQuestionItemById(id);
	}

	public void updateQuestionItem(WpQuestionItemEntity QuestionItem) {
		questiondao.updateQuestionItem(QuestionItem);
	}
	
	public void deleteQuestionItem(WpQuestionItemEntity QuestionItem){
		questiondao.deleteQuestionItem(QuestionItem);
	}
	
	@Transactional
	public void batchDeleteQuestionItem(String ids){
		questiondao.batchDeleteQuestionItem(ids);
	}
	
	public boolean checkQuestionItemExists(String itemId){
		return questiondao.checkQuestionItemExists(itemId);
	}
	
	public List<WpQuestionItemEntity> loadWpQuestionItemEntityByIds(String ids){
		return questiondao.loadWpQuestionItemEntityByIds(ids);
	}
	
	/**
	 * Turns each (item id, count) row into a map entry. The count is read as any Number and
	 * narrowed to int, and a repeated id keeps the last row's count.
	 */
	public Map<String,Integer> loadQuestionItemCount(String ecode,String questionnaireId){
		Map<String,Integer> map=new HashMap<String,Integer>();
		List<Object[]> list=questiondao.loadQuestionItemCount(ecode,questionnaireId);
		for(Object[] obj:list){
			map.put((String)obj[0], ((Number)obj[1]).intValue());
		}
		return map;
	}
	
	/**
	 * Uses the same row shape as loadQuestionItemCount, but the key is a question id and the value
	 * is that question's total, which is the base for the percentages.
	 */
	public Map<String,Integer> loadQuestionCount(String ecode,String questionnaireId){
		Map<String,Integer> map=new HashMap<String,Integer>();
		List<Object[]> list=questiondao.loadQuestionCount(ecode,questionnaireId);
		for(Object[] obj:list){
			map.put((String)obj[0], ((Number)obj[1]).intValue());
		}
		return map;
	}
	
	public List loadQuestionWithCount(String ecode,String questionnaireId){
		Map<String,Integer> itemMap=loadQuestionItemCount(ecode,questionnaireId);
		Map<String,Integer> questionMap=loadQuestionCount(ecode,questionnaireId);
		// loadQuestion is given the questionnaire id here, so it returns that questionnaire's
		// questions. Items are then fetched per question, with one DAO call each.
		List<WpQuestionEntity> list=questiondao.loadQuestion(questionnaireId);
		// The pattern ###.0 prints one decimal place, so an integer ratio of 33 becomes "33.0".
		DecimalFormat df = new DecimalFormat("###.0");
		for(WpQuestionEntity question:list){
			List<WpQuestionItemEntity> itemList=questiondao.loadQuestionItemList(question.getId());
			Integer total=0;
			if(questionMap.get(question.getId())!=null)
				total=questionMap.get(question.getId());
			for(WpQuestionItemEntity item:itemList){
				Integer count = itemMap.get(item.getId()); 
				if(count!=null){
					item.setCount(count);
					// A missing or zero total sends the item to "0" instead of dividing by zero.
					if(total==null || total==0){
						item.setPercentage("0");
					}else{
						// count*100/total is integer division, so the fraction is dropped before
						// formatting. A count of 1 out of a total of 3 gives 100/3 = 33, shown as
						// "33.0".
						item.setPercentage(df.format(count*100/total));
					}
				}else{
					// Items with no row in the count map had no answers counted, so they get a
					// count of 0 and a percentage of "0".
					item.setCount(0);
					item.setPercentage("0");
				}
			}
			question.setItemList(itemList);
		}
		
		return list;
	}
	
	
}
