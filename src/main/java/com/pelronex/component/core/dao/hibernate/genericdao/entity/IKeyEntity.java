/*
 * Extends IEntity with a typed primary-key getter and setter, where K is the key type.
 */
package com.pelronex.component.core.dao.hibernate.genericdao.entity;

/**
 * 带主键访问方法的实体接口
 */
public interface IKeyEntity<K> extends IEntity {

	K getId();

	void setId(K id);
}
