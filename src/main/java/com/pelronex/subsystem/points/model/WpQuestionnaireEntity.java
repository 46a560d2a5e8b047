/*
 * Maps WP_QUESTIONNAIRE rows: a name, an ename, a userName and a creation timestamp under a
 * uuid.hex id. It has no mapped link to its questions. WpQuestionEntity rows refer back to it by a
 * questionnaireId string, and WpQuestionnaireSignUpEntity rows join to it through
 * QUESTIONNAIRE_ID.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * 问卷
 */
@Entity
@Table(name = "WP_QUESTIONNAIRE")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpQuestionnaireEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "NAME")
	private String name;

	@Column(name = "ENAME")
	private String ename;

	@Column(name = "USERNAME")
	private String userName;

	/**
	 * TIMESTAMP keeps both the date and the time of day. The class never sets this value, so it is
	 * null until a caller assigns it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_TIME")
	private Date createTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEname() {
		return ename;
	}

	public void setEname(String ename) {
		this.ename = ename;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

}
