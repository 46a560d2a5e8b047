/*
 * Maps rows of WP_ORDER_CALL_WAITER. Each row records one call at a place for a seller, made by a
 * user identified by openId, unionId and nickname. The call type, status and isPush values are
 * kept as strings, alongside creation, end and last-update timestamps. The key is generated on
 * persist. Nothing in this class changes status or the timestamps, so the code that handles a call
 * must write them itself.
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
 * 呼叫服务员
 */
@Entity
@Table(name = "WP_ORDER_CALL_WAITER")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpOrderCallWaiterEntity implements IEntity {

	/**
	 * The key is null on a new instance. Hibernate's uuid.hex generator writes a 32-character hex
	 * value when the row is persisted.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * SELLER_ID and the SELL_ID column below are two separate columns with separate fields, so
	 * values written to one are never visible through the other.
	 */
	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "SELL_ID")
	private String sellId;

	@Column(name = "PLACE_ID")
	private String placeId;

	/**
	 * The place name is stored next to the place id as a copy. Renaming the place elsewhere leaves
	 * existing rows with the old name unless a caller updates them.
	 */
	@Column(name = "PLACE_NAME")
	private String placeName;

	@Column(name = "OPEN_ID")
	private String openId;

	@Column(name = "UNION_ID")
	private String unionId;

	@Column(name = "NICK_NAME")
	private String nickName;

	/**
	 * The call type, status and isPush are free strings. This class enforces no set of allowed
	 * values, so the valid codes are whatever the reading and writing code agree on.
	 */
	@Column(name = "CALL_TYPE")
	private String callType;

	@Column(name = "STATUS")
	private String status;

	@Column(name = "IS_PUSH")
	private String isPush;

	/**
	 * All three timestamps keep both date and time. On a new instance each stays null until a
	 * caller sets it; END_TIME in particular has no default here.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_TIME")
	private Date createTime;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "END_TIME")
	private Date endTime;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LAST_UPDATE_TIME")
	private Date lastUpdateTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getSellId() {
		return sellId;
	}

	public void setSellId(String sellId) {
		this.sellId = sellId;
	}

	public String getPlaceId() {
		return placeId;
	}

	public void setPlaceId(String placeId) {
		this.placeId = placeId;
	}

	public String getPlaceName() {
		return placeName;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getUnionId() {
		return unionId;
	}

	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getCallType() {
		return callType;
	}

	public void setCallType(String callType) {
		this.callType = callType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getIsPush() {
		return isPush;
	}

	public void setIsPush(String isPush) {
		this.isPush = isPush;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

}
