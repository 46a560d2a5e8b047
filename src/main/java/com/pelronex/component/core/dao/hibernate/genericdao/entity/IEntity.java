package com.pelronex.component.core.dao.hibernate.genericdao.entity;

import java.io.Serializable;

/**
 * 实体标记接口：所有 Hibernate 实体实现此接口
 */
public interface IEntity extends Serializable {
}
