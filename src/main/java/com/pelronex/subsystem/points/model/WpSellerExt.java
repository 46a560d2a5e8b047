/*
 * Maps one row of WP_SELLER_EXT to a plain Hibernate entity that holds per-seller counters, a
 * ratio, a reply text and flags next to a seller id string. The class has no logic, and Hibernate
 * fills the fields directly because @Id is placed on a field. The seller is referenced only
 * through the SELLER_ID string, not through an association, so loading this row loads no seller
 * entity.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "WP_SELLER_EXT")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerExt implements IEntity{

	/**
	 * Filled on save by the uuid.hex generator declared on the class, which produces a
	 * 32-character hex string that fits the column length of 32.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;
	
	@Column(name = "SELLER_ID")
	private String sellerId;
	
	/**
	 * The counters are primitive longs, so a new instance starts at 0, and a NULL in any of these
	 * columns cannot be loaded into them.
	 */
	@Column(name = "SALE_SCALE")
	private long saleScale;
	
	@Column(name = "COMMENTS_NUM")
	private long commentsNum;
	
	@Column(name = "CALL_NUM")
	private long callNum;
	
	@Column(name = "Attention_NUM")
	private long attentionNum;
	
	@Column(name = "ACCOUNT_QUOTA")
	private long accountQuota;
	
	/**
	 * The only fractional value here, held as a double, so it carries binary floating-point
	 * rounding.
	 */
	@Column(name = "COMMENTS_SCALE")
	private double commentsScale;
	
	@Column(name = "ATTENTION_REPLY")
	private String attentionReply;

	@Column(name = "ECODE")
	private String ecode;

	/**
	 * Held as a String, while WpSellerKanjiaEntity keeps its isDelete as an Integer, so
	 * comparisons here must use the string form.
	 */
	@Column(name = "IS_DELETE")
	private String isDelete;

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

	public long getSaleScale() {
		return saleScale;
	}

	public void setSaleScale(long saleScale) {
		this.saleScale = saleScale;
	}

	public long getAccountQuota() {
		return accountQuota;
	}

	public void setAccountQuota(long accountQuota) {
		this.accountQuota = accountQuota;
	}

	public long getCommentsNum() {
		return commentsNum;
	}

	public void setCommentsNum(long commentsNum) {
		this.commentsNum = commentsNum;
	}

	public long getCallNum() {
		return callNum;
	}

	public void setCallNum(long callNum) {
		this.callNum = callNum;
	}

	public long getAttentionNum() {
		return attentionNum;
	}

	public void setAttentionNum(long attentionNum) {
		this.attentionNum = attentionNum;
	}

	public double getCommentsScale() {
		return commentsScale;
	}

	public void setCommentsScale(double commentsScale) {
		this.commentsScale = commentsScale;
	}

	public String getAttentionReply() {
		return attentionReply;
	}

	public void setAttentionReply(String attentionReply) {
		this.attentionReply = attentionReply;
	}

	public String getEcode() {
		return ecode;
	}

	public void setEcode(String ecode) {
		this.ecode = ecode;
	}

	public String getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}
	
}
