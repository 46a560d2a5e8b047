/*
 * Maps WP_QUESTION rows, each holding only its generated id and the questionnaireId it belongs to.
 * questionnaireId is a plain string, not a mapped relation. The question's options are carried in
 * itemList, which is not persisted, so a caller must load the matching WpQuestionItemEntity rows
 * and set the list itself.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;

/**
 * 问卷问题
 */
@Entity
@Table(name = "WP_QUESTION")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpQuestionEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "QUESTIONNAIRE_ID")
	private String questionnaireId;

	/**
	 * Transient, so it is null after Hibernate loads the question, and saving the question never
	 * writes its items.
	 */
	@Transient
	private List<WpQuestionItemEntity> itemList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getQuestionnaireId() {
		return questionnaireId;
	}

	public void setQuestionnaireId(String questionnaireId) {
		this.questionnaireId = questionnaireId;
	}

	public List<WpQuestionItemEntity> getItemList() {
		return itemList;
	}

	public void setItemList(List<WpQuestionItemEntity> itemList) {
		this.itemList = itemList;
	}

}
