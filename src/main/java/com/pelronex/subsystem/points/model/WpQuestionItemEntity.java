/*
 * Maps WP_QUESTION_ITEM rows, each an option tied to a question through the plain questionId
 * string. count and percentage are not persisted; they stay null after a load until a caller fills
 * them.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;

/**
 * 问卷问题选项
 */
@Entity
@Table(name = "WP_QUESTION_ITEM")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpQuestionItemEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "QUESTION_ID")
	private String questionId;

	/**
	 * Not persisted, so the value is lost when the entity is reloaded and is never written by a
	 * save.
	 */
	@Transient
	private Integer count;

	/**
	 * Kept as a String and not persisted, so any number formatting happens in the code that sets
	 * it.
	 */
	@Transient
	private String percentage;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public String getPercentage() {
		return percentage;
	}

	public void setPercentage(String percentage) {
		this.percentage = percentage;
	}

}
