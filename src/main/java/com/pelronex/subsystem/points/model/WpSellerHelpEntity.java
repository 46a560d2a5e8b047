/*
 * Holds one entry of WP_SELLER_HELP: a question type, a question name and a use flag, under a key
 * that Hibernate generates on save. The fields carry no validation, so any string, including null,
 * is accepted and written as given.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 商家帮助
 */
@Entity
@Table(name = "WP_SELLER_HELP")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerHelpEntity implements IEntity {

	/**
	 * Left null when creating; Hibernate fills in a 32-character hex UUID on save.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "QUESTION_TYPE")
	private String questionType;

	@Column(name = "QUESTION_NAME")
	private String questionName;

	/**
	 * Kept as a String, not a boolean, so writers must agree on the values; the class compares
	 * against none.
	 */
	@Column(name = "IS_USE")
	private String isUse;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getQuestionType() {
		return questionType;
	}

	public void setQuestionType(String questionType) {
		this.questionType = questionType;
	}

	public String getQuestionName() {
		return questionName;
	}

	public void setQuestionName(String questionName) {
		this.questionName = questionName;
	}

	public String getIsUse() {
		return isUse;
	}

	public void setIsUse(String isUse) {
		this.isUse = isUse;
	}
}
