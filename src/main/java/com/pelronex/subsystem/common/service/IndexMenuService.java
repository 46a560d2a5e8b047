/*
 * Manages index menu records for a circle and area and resolves the content named by their six
 * content slots. getIndexMenu is the main read path and its result is cached in indexCache. It
 * loads the menu and, through convertData, turns each slot id into a WpContentInfoEntity. When the
 * menu type is "1" it builds that entity from a seller, commodity, seller activity, coupon or
 * SellerKanjia record; for any other menu type it loads stored content info. The other methods
 * hand paging, uniqueness checks, saving and deletion to the DAOs, or follow a menu's
 * WpMenuContentEntity to its activity, questionnaire or reservation.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.IndexMenuDao;
import com.pelronex.subsystem.common.dao.PointsCommonDao;
import com.pelronex.subsystem.common.dao.QuestionnaireDao;
import com.pelronex.subsystem.common.dao.ReservationDao;
import com.pelronex.subsystem.common.dao.SellerActivityDao;
import com.pelronex.subsystem.common.dao.SellerKanJiaDao;
import com.pelronex.subsystem.common.dao.WpContentInfoDao;
import com.pelronex.subsystem.common.dao.WpMenuInfoDao;
import com.pelronex.subsystem.common.vo.IndexMenuVo;
import com.pelronex.subsystem.points.model.WpActivityEntity;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpContentInfoEntity;
import com.pelronex.subsystem.points.model.WpIndexMenuEntity;
import com.pelronex.subsystem.points.model.WpMenuContentEntity;
import com.pelronex.subsystem.points.model.WpMenuInfoEntity;
import com.pelronex.subsystem.points.model.WpQuestionnaireEntity;
import com.pelronex.subsystem.points.model.WpReservationEntity;
import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.points.model.WpSellerActivityEntity;
import com.pelronex.subsystem.points.model.WpSellerCouponEntity;
import com.pelronex.subsystem.points.model.WpSellerKanjiaEntity;
import com.pelronex.subsystem.systemmanage.model.SysCityEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class IndexMenuService {

	@Autowired
	private IndexMenuDao indexMenuDao;
	
	@Autowired
	private WpMenuInfoDao munuInfoDao;
	
	@Autowired
	private WpContentInfoDao contentInfoDao;
	
	@Autowired
	private PointsCommonDao commonDao;
	
	@Autowired
	private SellerKanJiaDao sellerKanJiaDao;
	
	@Autowired
	private SellerActivityDao activityDao;
	
	@Autowired
	private ReservationDao reservationDao;

	@Autowired
	private QuestionnaireDao questionnaireDao;
	
	public PagedList loadIndexMenus(PagedList pagedList, String ecode, String area) throws Exception {
		return indexMenuDao.loadIndexMenus(pagedList,ecode,area);
	}

	
	
	/**
	 * Changes the given list in place. Each non-null content id among the six slots gets the
	 * content info loaded for it, and a null slot keeps whatever contentInfo it already had.
	 * Unlike getIndexMenu, it ignores menu type and uses the content-info lookup for every
	 * non-null slot.
	 */
	@Transactional
	public void fillContent(List<WpIndexMenuEntity> indexMenuList) {
		
		for (WpIndexMenuEntity content : indexMenuList) {
			
			if(content.getContent1() != null) {
				content.setContentInfo1(contentInfoDao.getContentInfoByMenuId(content.getContent1()));
			}
			
			if(content.getContent2() != null) {
				content.setContentInfo2(contentInfoDao.getContentInfoByMenuId(content.getContent2()));
			}
			
			if(content.getContent3() != null) {
				content.setContentInfo3(contentInfoDao.getContentInfoByMenuId(content.getContent3()));
			}
			
			if(content.getContent4() != null) {
				content.setContentInfo4(contentInfoDao.getContentInfoByMenuId(content.getContent4()));
			}
			
			if(content.getContent5() != null) {
				content.setContentInfo5(contentInfoDao.getContentInfoByMenuId(content.getContent5()));
			}
			
			if(content.getContent6() != null) {
				content.setContentInfo6(contentInfoDao.getContentInfoByMenuId(content.getContent6()));
			}
		}
		
	}
	
	public boolean checkIndexMenuUnique(String circleId, String area,String id) throws Exception{
		return indexMenuDao.checkIndexMenuUnique(circleId,area,id);
	}
	
	public void deleteIndexMenuByIds(List<String> ids) {
		
		indexMenuDao.deleteIndexMenuByIds(ids);
	}
	
	public void saveIndexMenu(WpIndexMenuEntity optIndexMenu) {
		indexMenuDao.saveEntity(optIndexMenu);
	}
	
	public SysCityEntity getCityById(Long id) {
		
		return indexMenuDao.getCityById(id);
	}
	
	@Transactional
	public void addMenu(String ecode,List<String> ids) {
		WpMenuInfoEntity menuInfo = null;
		WpIndexMenuEntity indexMenu = null;
		if (ids != null && ids.size() > 0) {
			for (String id: ids) {
				
				menuInfo = munuInfoDao.getMenuInfoById(id);
				indexMenu = new WpIndexMenuEntity();
				indexMenu.setEcode(ecode);
				indexMenuDao.saveEntity(indexMenu);
			}
		}
	}

	/**
	 * Each entry's id is used to reload the stored entity, which is then saved again. A null or
	 * empty detail list does nothing.
	 */
	public void updateSequence(IndexMenuVo indexMenuVo) {
		List<WpIndexMenuEntity> list = indexMenuVo.getDetailList();
		
		if(list != null && list.size() >0){
			for(WpIndexMenuEntity purchaseDetail:list){
				WpIndexMenuEntity detail = indexMenuDao.getIndexMenuById(purchaseDetail.getId());
				indexMenuDao.saveEntity(detail);
			}
		}
	}
	
	public List loadIndexTemplate(String ecode) {
		return indexMenuDao.loadIndexTemplate(ecode);
	}
	
	/**
	 * The cache key joins circleId, area and a method tag with hyphens: circleId "c1" and area
	 * "sz" give "c1-sz-IndexMenuService.getIndexMenu". Nothing in this class evicts the entry, so
	 * saves through saveIndexMenu do not refresh it here.
	 */
	@Cacheable(value = "indexCache", key = "#circleId+'-'+ #area+ '-IndexMenuService.getIndexMenu'")
	public WpIndexMenuEntity getIndexMenu(String circleId,String area) {
		WpIndexMenuEntity indexMenu = indexMenuDao.getIndexMenu(circleId,area);
		
		if (indexMenu == null) {
			return null;
		}
		// Each slot is resolved on its own, and a blank slot id gives null content.
		indexMenu.setContentInfo1(convertData(indexMenu, indexMenu.getContent1()));
		indexMenu.setContentInfo2(convertData(indexMenu, indexMenu.getContent2()));
		indexMenu.setContentInfo3(convertData(indexMenu, indexMenu.getContent3()));
		indexMenu.setContentInfo4(convertData(indexMenu, indexMenu.getContent4()));
		indexMenu.setContentInfo5(convertData(indexMenu, indexMenu.getContent5()));
		indexMenu.setContentInfo6(convertData(indexMenu, indexMenu.getContent6()));
		
		return indexMenu;
	}
	
	/**
	 * Builds display content for one slot. For menu type "1" the content type picks the source:
	 * "0" seller (ename, logo), "1" commodity (name, logo), "2" seller activity (name, image), "3"
	 * coupon (name, image), "4" SellerKanjia (its commodity's name and logo). Each result carries
	 * a WpMenuInfoEntity holding the source id. Any other menu type loads stored content info by
	 * the id. A blank id or an unmatched content type returns null.
	 */
	private WpContentInfoEntity convertData(WpIndexMenuEntity indexMenu, String contentId){
		WpContentInfoEntity content = null;
		WpMenuInfoEntity menuInfo = null;
		if (StringUtils.isNotBlank(contentId)) {
			if ("1".equals(indexMenu.getMenuType())) {
				if ("0".equals(indexMenu.getContentType())) {
					WpSeller seller = commonDao.getSellerById(contentId);
					// An unknown seller id leaves content null. Branches "1" to "4" expect their
					// lookup to find a record.
					if (seller != null) {
						menuInfo = new WpMenuInfoEntity();
						menuInfo.setId(seller.getId());
						content = new WpContentInfoEntity();
						content.setTitle(seller.getEname());
						content.setCoverImage(seller.getLogo());
						content.setMenuInfo(menuInfo);
					}
					
				}else if ("1".equals(indexMenu.getContentType())) {
					WpCommodityInfoEntity seller = commonDao.getCommodityById(contentId);
					menuInfo = new WpMenuInfoEntity();
					menuInfo.setId(seller.getId());
					content = new WpContentInfoEntity();
					content.setTitle(seller.getName());
					content.setCoverImage(seller.getLogo());
					content.setMenuInfo(menuInfo);
					
				}else if ("2".equals(indexMenu.getContentType())) {
					WpSellerActivityEntity seller = commonDao.getSellerActivityById(contentId);
					menuInfo = new WpMenuInfoEntity();
					menuInfo.setId(seller.getId());
					content = new WpContentInfoEntity();
					// From this branch on, the content's own id is also set to the source id. The
					// seller and commodity branches leave it unset.
					content.setId(seller.getId());
					content.setTitle(seller.getName());
					content.setCoverImage(seller.getImage());
					content.setMenuInfo(menuInfo);
				}else if ("3".equals(indexMenu.getContentType())) {
					WpSellerCouponEntity seller = commonDao.getCouponById(contentId);
					content = new WpContentInfoEntity();
					menuInfo = new WpMenuInfoEntity();
					menuInfo.setId(seller.getId());
					content.setId(seller.getId());
					content.setTitle(seller.getName());
					content.setCoverImage(seller.getImage());
					content.setMenuInfo(menuInfo);
				}else if ("4".equals(indexMenu.getContentType())) {
					// 获取砍价
					WpSellerKanjiaEntity sellerKanjia = sellerKanJiaDao.getSellerKanjiaById(contentId);
					content = new WpContentInfoEntity();
					menuInfo = new WpMenuInfoEntity();
					menuInfo.setId(sellerKanjia.getId());
					content.setId(sellerKanjia.getId());
					content.setTitle(sellerKanjia.getCommodityInfo().getName());
					content.setCoverImage(sellerKanjia.getCommodityInfo().getLogo());
					content.setMenuInfo(menuInfo);
				}
			} else {
				// Ids for these menu types are resolved the same way fillContent resolves them.
				content = contentInfoDao.getContentInfoByMenuId(contentId);
			}
		}
		
		return content;
	}

	public WpIndexMenuEntity getIndexMenuById(String id) {
		return indexMenuDao.getIndexMenuById(id);
	}
	
	/**
	 * 根据菜单id获取活动内容
	 * @param ecode
	 * @param menuId
	 * @return
	 */
	public WpActivityEntity getActivityByMenuId(String ecode ,String menuId){
		// Menu content maps a menu id to a business id. A menu without that mapping returns null;
		// otherwise the business id is used as the activity id.
		WpMenuContentEntity menuContent = contentInfoDao.getMenuContent(menuId);
		if(menuContent == null){
			return null;
		}
		
		return activityDao.getActivityById(menuContent.getBusId());
	}
	
	/**
	 * 根据菜单id获取问卷内容
	 * @param ecode
	 * @param menuId
	 * @return
	 */
	public WpQuestionnaireEntity getQuestionnaireByMenuId(String ecode ,String menuId){
		// Same mapping as getActivityByMenuId, with the business id used as the questionnaire id.
		WpMenuContentEntity menuContent = contentInfoDao.getMenuContent(menuId);
		if(menuContent == null){
			return null;
		}
		return questionnaireDao.getQuestionnaireById(menuContent.getBusId());
	}
	
	/**
	 * 根据菜单id获取预约内容
	 * @param ecode
	 * @param menuId
	 * @return
	 */
	public WpReservationEntity getReservationByMenuId(String ecode ,String menuId){
		// Same mapping again, with the business id used as the reservation id.
		WpMenuContentEntity menuContent = contentInfoDao.getMenuContent(menuId);
		if(menuContent == null){
			return null;
		}
		return reservationDao.getReservationById(menuContent.getBusId());
	}
}
