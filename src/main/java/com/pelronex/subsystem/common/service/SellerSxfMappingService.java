/*
 * Service that pages, imports and checks card mapping records for a channel, passing each call on
 * to SellerSxfMappingDao; the class-level annotation runs each public method in a Spring
 * transaction. importData walks spreadsheet rows, checks each card number with checkCard, and
 * saves a new mapping, but a duplicate marks the whole transaction rollback-only so rows already
 * saved in that import are discarded.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.SellerSxfMappingDao;
import com.pelronex.subsystem.points.model.WpSellerSxfMappingEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 商家读卡器权限业务类
 * 
 *
 */
@Service
@Transactional
public class SellerSxfMappingService {
	
	@Autowired
	private SellerSxfMappingDao sellerSxfMappingDao;

	public PagedList loadSellerCard(PagedList pagedList, String channelId,String  status) throws Exception
	{
		return sellerSxfMappingDao.loadSellerCard(pagedList,channelId,status);
	}
	
	/**
	 * Reports its outcome as a message string instead of throwing; an empty list saves nothing and
	 * still returns the success message.
	 */
	public String importData(List<Map<String, String>> list, String channelId) {
		if(list == null)
		{
			return "excel内容为空";
		}
		Map map=null;
		WpSellerSxfMappingEntity mapping =null;
		int rst=0;
		for (int i = 0; list != null && i < list.size(); i++) 
		{
			map = (HashMap) list.get(i);
			// Rows with no "var0" cell are skipped without any message.
			if (map.get("var0") != null)
			{
			   mapping=new WpSellerSxfMappingEntity();
			   String cardNo=String.valueOf(map.get("var0"));
			   rst=checkCard(cardNo,channelId);
			   if(rst>0)
				{
					// Marking rollback-only rather than throwing lets the method return the
					// duplicate message while still undoing this import's earlier saves.
					TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
					return "卡号"+cardNo+"已经存在";
				}
			   
			   mapping.setCardSn(String.valueOf(map.get("var0")));
			   mapping.setChannelId(channelId);
			   mapping.setStatus("0"); //商家卡 0 ，手机卡 1
			   sellerSxfMappingDao.saveEntity(mapping);
			   
			}
		}
		return "导入成功";
	}

	public WpSellerSxfMappingEntity getSXFCard() {
		return sellerSxfMappingDao.getSXFCard();
	}

	public void saveSellerMapping(WpSellerSxfMappingEntity sellerSxfMapping) {
		sellerSxfMappingDao.saveEntity(sellerSxfMapping);
	}

	/**
	 * Returns a count; importData treats any value above zero as an existing card.
	 */
	public int checkCard(String cardNo, String channelNo) {
		return sellerSxfMappingDao.checkCard(cardNo,channelNo);
	}

	public int checkUnuse() {
		return sellerSxfMappingDao.checkUnuse();
	}
	
}
