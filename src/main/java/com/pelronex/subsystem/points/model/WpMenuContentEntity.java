/*
 * Maps WP_MENU_CONTENT rows, each tying a menu (loaded eagerly through MENU_ID) to a business id,
 * an ecode and a selected value, all stored as strings. Alongside the stored columns it carries
 * five transient fields: an operation string and one slot each for an activity, a reservation, a
 * content item and a questionnaire. Hibernate ignores these fields, so callers fill them in after
 * loading or before acting on the entity.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "WP_MENU_CONTENT")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpMenuContentEntity implements IEntity {

	/**
	 * The id comes from the com.pelronex.subsystem.hibernate.IncrementGenerator strategy,
	 * registered under the name paymentableGenerator and given the prefix parameter mc. The
	 * 32-character column length bounds whatever that generator returns.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "paymentableGenerator")
	@GenericGenerator(name = "paymentableGenerator", strategy = "com.pelronex.subsystem.hibernate.IncrementGenerator", parameters = {
			@Parameter(name = "prefix", value = "mc") })
	private String id;

	@Column(name = "selected")
	private String selected;
	
	@Column(name = "ECODE")
	private String ecode;
    
	@Column(name = "BUS_ID")
	private String busId;

	/**
	 * EAGER fetching means every load of a menu content row also loads its WpMenuInfoEntity, so
	 * reading getMenuInfo needs no open session afterwards.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "MENU_ID")
	private WpMenuInfoEntity menuInfo;
	
	
	/**
	 * Not persisted: operation and the four object slots below exist only on the in-memory
	 * instance and are empty again whenever the entity is reloaded.
	 */
	@Transient
	private String operation;
	
	@Transient
	private WpActivityEntity activity;
	
	@Transient
	private WpReservationEntity reservation;
	
	@Transient
	private WpContentInfoEntity contentInfo;
	
	@Transient
	private WpQuestionnaireEntity questionnaire;
	
	
	public String getOperation() {
		return operation;
	}

	public String getEcode() {
		return ecode;
	}

	public void setEcode(String ecode) {
		this.ecode = ecode;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSelected() {
		return selected;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}

	public WpMenuInfoEntity getMenuInfo() {
		return menuInfo;
	}

	public void setMenuInfo(WpMenuInfoEntity menuInfo) {
		this.menuInfo = menuInfo;
	}

	public String getBusId() {
		return busId;
	}

	public void setBusId(String busId) {
		this.busId = busId;
	}

	public WpActivityEntity getActivity() {
		return activity;
	}

	public void setActivity(WpActivityEntity activity) {
		this.activity = activity;
	}

	public WpReservationEntity getReservation() {
		return reservation;
	}

	public void setReservation(WpReservationEntity reservation) {
		this.reservation = reservation;
	}

	public WpContentInfoEntity getContentInfo() {
		return contentInfo;
	}

	public void setContentInfo(WpContentInfoEntity contentInfo) {
		this.contentInfo = contentInfo;
	}

	public WpQuestionnaireEntity getQuestionnaire() {
		return questionnaire;
	}

	public void setQuestionnaire(WpQuestionnaireEntity questionnaire) {
		this.questionnaire = questionnaire;
	}

	

}
