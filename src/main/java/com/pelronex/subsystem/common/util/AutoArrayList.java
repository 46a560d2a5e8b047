/*
 * ArrayList whose get pads the list with new itemClass instances up to the requested index, so
 * form binders can write to any position.
 */
package com.pelronex.subsystem.common.util;

import java.util.ArrayList;

/**
 * 自动增长的 List：按下标取值时不足的元素自动用 itemClass 的无参构造创建（用于表单明细绑定）
 */
public class AutoArrayList<T> extends ArrayList<T> {

	private static final long serialVersionUID = 1L;

	private Class<T> itemClass;

	public AutoArrayList(Class<T> itemClass) {
		this.itemClass = itemClass;
	}

	@Override
	public T get(int index) {
		try {
			// For example, with size 2, get(4) adds three items. itemClass needs an accessible
			// no-argument constructor.
			while (index >= size()) {
				add(itemClass.newInstance());
			}
		} catch (Exception e) {
			throw new IllegalStateException("无法创建 " + itemClass.getName() + " 实例", e);
		}
		return super.get(index);
	}
}
