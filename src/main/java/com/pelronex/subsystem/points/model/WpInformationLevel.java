/*
 * Embeddable holding a single TYPE_ID string, read by Hibernate through its field because it has
 * no accessors.
 */
package com.pelronex.subsystem.points.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * 信息的流程类型（WpInformationEntity.recLevel）
 */
@Embeddable
public class WpInformationLevel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "TYPE_ID")
	private String id;
}
