/*
 * Manages QR code records: lookup by id, single and bulk delete, paged search by name, and save.
 * Each call is handed to QrcodeDao inside a Spring transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.QrcodeDao;
import com.pelronex.subsystem.systemmanage.model.SysQrcodeEntity;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class QrcodeService {

	@Autowired
	private QrcodeDao qrcodeDao;

	public SysQrcodeEntity getQrcodeById(String id) {
		return qrcodeDao.getQrcodeById(id);
	}

	public void deleteQrcodeById(String id) {
		qrcodeDao.deleteQrcodeById(id);
	}

	public void deleteQrcodeByIds(List<String> ids) {
		qrcodeDao.deleteQrcodeByIds(ids);
	}

	public PagedList loadQrcodes(PagedList pagedList, String name) throws Exception {
		return qrcodeDao.loadQrcodes(pagedList, name);
	}

	/**
	 * Sets the current time as the create date only when none is set, so re-saving an existing
	 * record keeps its original date. The entity is changed in place before it is saved, so the
	 * caller's object also carries the new date.
	 */
	@Transactional
	public void saveQrcode(SysQrcodeEntity qrcode) {

		if (qrcode.getCreateDate() == null) {
			qrcode.setCreateDate(new Date());
		}
		qrcodeDao.saveEntity(qrcode);
	}

}
