/*
 * Maps one WP_ANSWER row that links an ecode, a questionnaire, a question, an item and a customer
 * by string id. Because @Id sits on a field, Hibernate reads and writes every column directly
 * through the fields, not through getters or setters.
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
 * 问卷答题记录（QuestionDao、QuestionnaireDao 的原生 SQL 统计 WP_ANSWER）
 */
@Entity
@Table(name = "WP_ANSWER")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpAnswerEntity implements IEntity {

	/**
	 * The uuid.hex generator sets this on first save; the 32-character value matches the column
	 * length.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "ECODE")
	private String ecode;

	@Column(name = "QUESTIONNAIRE_ID")
	private String questionnaireId;

	@Column(name = "QUESTION_ID")
	private String questionId;

	@Column(name = "ITEM_ID")
	private String itemId;

	@Column(name = "CUSTOMER_ID")
	private String customerId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
