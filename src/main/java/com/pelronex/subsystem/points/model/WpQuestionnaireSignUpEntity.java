/*
 * Maps WP_QUESTIONNAIRE_SIGNUP rows, each linking one WpQuestionnaireEntity to one
 * WpCustomerInfoEntity, with a creation timestamp. Unlike the question classes, both links are
 * real many-to-one joins. Loading a sign-up therefore also loads its questionnaire and customer,
 * and loading many sign-ups loads each distinct questionnaire and customer they reference.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * 问卷报名客户
 */
@Entity
@Table(name = "WP_QUESTIONNAIRE_SIGNUP")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpQuestionnaireSignUpEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * Owns the QUESTIONNAIRE_ID column, so setting a different questionnaire and saving rewrites
	 * that foreign key. No cascade is declared, so the questionnaire must already be persisted
	 * before the sign-up is flushed.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "QUESTIONNAIRE_ID")
	private WpQuestionnaireEntity questionnaire;

	/**
	 * Owns CUSTOMER_ID on the same terms: it is eagerly loaded, written on save, and the customer
	 * must already exist because no cascade is declared.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CUSTOMER_ID")
	private WpCustomerInfoEntity customer;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_TIME")
	private Date createTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public WpQuestionnaireEntity getQuestionnaire() {
		return questionnaire;
	}

	public void setQuestionnaire(WpQuestionnaireEntity questionnaire) {
		this.questionnaire = questionnaire;
	}

	public WpCustomerInfoEntity getCustomer() {
		return customer;
	}

	public void setCustomer(WpCustomerInfoEntity customer) {
		this.customer = customer;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

}
