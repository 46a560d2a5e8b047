/*
 * Stores a single text column, MESSAGE_CONTENT, under a 32-character hex UUID that Hibernate
 * generates on save. The class has no seller link of its own and does no checks on the text.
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
 * 商家消息模板
 */
@Entity
@Table(name = "WP_SELLER_MESSAGE")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerMessageEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * The mapping sets no length, so the database column decides how long the text may be.
	 */
	@Column(name = "MESSAGE_CONTENT")
	private String messageContent;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}
}
