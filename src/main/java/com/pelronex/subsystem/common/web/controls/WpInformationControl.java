/*
 * Serves the information records whose type codes "1" to "4" map to fixed labels: a paged JSON
 * list, a JSON type tree, FreeMarker form pages, save, claim-application and delete endpoints.
 * Because prepareCommodityType is a @ModelAttribute method, Spring runs it before every handler
 * here. For requests with a non-blank "id" it loads the stored record, so saveInformation and
 * addApplyClaim bind the posted fields onto that record rather than onto a fresh one. Both save
 * paths fill in derived fields before calling wpInformationService.saveInformation. Results go
 * back as JSON maps with a "state" flag, or as XML for childType.
 */
package com.pelronex.subsystem.common.web.controls;

import com.pelronex.component.core.controls.dhtmlList.IColumnDataProvide;
import com.pelronex.component.core.controls.dhtmlList.PagedListGrid;
import com.pelronex.component.core.controls.dhtmlTree.TreeDataModel;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.web.ModelAndViewJson;
import com.pelronex.component.core.web.ModelAndViewXML;
import com.pelronex.subsystem.common.service.CommonService;
import com.pelronex.subsystem.common.service.ConstantService;
import com.pelronex.subsystem.common.service.PointsCommonService;
import com.pelronex.subsystem.common.service.WpInformationService;
import com.pelronex.subsystem.common.util.SysConstants;
import com.pelronex.subsystem.points.model.WpCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpInformationEntity;
import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.systemmanage.web.model.WebContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/common/wpinformation/*")
public class WpInformationControl {
	private static final Logger log = LoggerFactory.getLogger(WpInformationControl.class);
	
	@Autowired
	private WpInformationService wpInformationService;
	
	@Autowired
	private PointsCommonService pointsCommonService;
	
	@Autowired
	private CommonService commonService;
	
	@Autowired
    private ConstantService constantService;
	
	@RequestMapping("index")
	public ModelAndView index(String customerId) {
		String url = "com/pelronex/subsystem/common/web/view/wpinformation/index.ftl";
		ModelAndView model = new ModelAndView(url);
		model.addObject("customerId", customerId);
		
		String ecode = WebContext.getUserLogInfo().getEcode();
		
		return model;
	}
	@ModelAttribute("optInformation")
	public WpInformationEntity prepareCommodityType(WebRequest request) {
		WpInformationEntity crmTax = new WpInformationEntity();
		if (StringUtils.isNotBlank(request.getParameter("id"))) {
			crmTax = wpInformationService.getInformationById(request.getParameter("id"));
		}
		return crmTax;
	}
	
	/**
	 * 信息列表
	 * 
	 * @param gridDataModel
	 * @param type
	 * @param title
	 * @param content
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("informationList")
	public ModelAndView InformationList(PagedListGrid gridDataModel, String type, String title, String content) throws Exception {
		ModelAndViewJson model = new ModelAndViewJson();
		// The page number and size come from the grid request. The service then fills the page,
		// filtered by the logged-in user's ecode plus the optional type, title and content
		// criteria.
		PagedList paged = gridDataModel.loadPagedList();
		String ecode = WebContext.getUserLogInfo().getEcode();
		paged = wpInformationService.loadInformation(paged, ecode, type, title, content);
		gridDataModel.importData(paged, new IColumnDataProvide() {
			@Override
			public String getColumnData(Object dataRow, String propName) {
				WpInformationEntity informationEntity = (WpInformationEntity) dataRow;
				if(propName.equals("type")){
					if("1".equals(informationEntity.getType())){
						return "商家投诉";
					}else if(("2").equals(informationEntity.getType())){
						return "申请商圈";
					}else if(("3").equals(informationEntity.getType())){
						return "商家提现";
					}else if(("4").equals(informationEntity.getType())){
						return "认领申请";
					}
				}
				return null;
			}
			
		});
		model.addObject("grid", gridDataModel);
		return model;
	}
	
	/**
	 * 保存信息
	 * 
	 * @param optInformation
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("saveInformation")
	public ModelAndView saveInformation(@ModelAttribute("optInformation") WpInformationEntity optInformation) throws Exception {
		ModelAndViewJson model = new ModelAndViewJson();
		// A blank id (null, empty or whitespace) is normalised to null and stamped with the
		// current time. A record loaded by prepareCommodityType keeps the createTime it was stored
		// with.
		if (StringUtils.isBlank(optInformation.getId())) {
			optInformation.setId(null);
			optInformation.setCreateTime(new Date());
		}
		//商家
		if(StringUtils.isNotBlank(optInformation.getSellerId())){
			WpSeller seller = pointsCommonService.getSellerById(optInformation.getSellerId());
			optInformation.setSellerName(seller.getEname());
		}
		//用户
		if(StringUtils.isNotBlank(optInformation.getCustomerId())){
			WpCustomerInfoEntity customer = commonService.getCustomerById(optInformation.getCustomerId());
			optInformation.setCustomerCircleId(customer.getCircleId());
		}
		wpInformationService.saveInformation(optInformation);
		model.addObject("optInformation", optInformation);
		model.addObject("state", true);
		return model;
	}
	
	/**
	 * 跳转申请商家投诉页面
	 * 
	 * @param sellerId
	 * @return
	 */
	@RequestMapping("toAddComplaint")
	public ModelAndView toAddComplaint( String sellerId){
		// Type 1 form. filePath is SysConstants.WEB_URL followed by "/file/dPoints?fileName=", so
		// the page only has to append a file name.
		ModelAndView model = new ModelAndView("com/pelronex/subsystem/common/web/view/wpinformation/addComplaint.ftl");
		WpInformationEntity optInformation = null;
		model.addObject("type", 1);
		model.addObject("sellerId", sellerId);
		model.addObject("seller", pointsCommonService.getSellerById(sellerId));
		model.addObject("filePath", new StringBuilder(String.valueOf(SysConstants.WEB_URL)).append("/file/dPoints?fileName=").toString());
		return model;
	}
	
	
	/**
	 * 跳转申请入圈页面
	 * 
	 * @param sellerId
	 * @return
	 */
	@RequestMapping("toAddApplyCircle")
	public ModelAndView toAddApplyCircle( String sellerId){
		// Type 2 form, prefilled with the seller looked up by sellerId.
		ModelAndView model = new ModelAndView("com/pelronex/subsystem/common/web/view/wpinformation/addApplyCircle.ftl");
		WpInformationEntity optInformation = null;
		model.addObject("type", 2);
		model.addObject("sellerId", sellerId);
		model.addObject("seller", pointsCommonService.getSellerById(sellerId));
		return model;
	}
	
	
	/**
	 * 跳转认领申请
	 * 
	 * @return
	 */
	@RequestMapping("toAddApplyClaim")
	public ModelAndView toAddApplyClaim(){
		// Type 4 form. It carries no seller, because the user types the seller's name into the
		// title.
		ModelAndView model = new ModelAndView("com/pelronex/subsystem/common/web/view/wpinformation/addApplyClaim.ftl");
		WpInformationEntity optInformation = null;
		model.addObject("type", 4);
		return model;
	}
	
	
	/**
	 * 添加认领申请
	 * 
	 * @param optInformation
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("addApplyClaim")
	public ModelAndView addApplyClaim(@ModelAttribute("optInformation") WpInformationEntity optInformation) throws Exception {
		ModelAndViewJson model = new ModelAndViewJson();
		// The checks run in order: title (the seller name), then content (the contact details),
		// then the seller lookup. The first failure returns state false with its message, and
		// nothing is saved.
		if(StringUtils.isBlank(optInformation.getTitle())){
			model.addObject("state", false);
			model.addObject("msg", "请输入商家名称！");
			return model;
		}
		if(StringUtils.isBlank(optInformation.getContent())){
			model.addObject("state", false);
			model.addObject("msg", "请输入联系方式！");
			return model;
		}
		if (StringUtils.isBlank(optInformation.getId())) {
			optInformation.setId(null);
			optInformation.setCreateTime(new Date());
		}
		//商家必须存在且尚未处于使用状态（未设置手机号），才能申请认领
		WpSeller seller = pointsCommonService.getSellerByName(optInformation.getTitle());
		if(seller == null){
			model.addObject("state", false);
			model.addObject("msg", "你输入的商家名称不存在，请重新申请！");
			return model;
		}else{
			// Uses isNotBlank, so a seller whose mobile is whitespace only still counts as unused
			// and can be claimed.
			if(StringUtils.isNotBlank(seller.getMobile())){
				model.addObject("state", false);
				model.addObject("msg", "该商家已经是使用状态，不能申请！");
				return model;
			}
		}
		wpInformationService.saveInformation(optInformation);
		model.addObject("optInformation", optInformation);
		model.addObject("state", true);
		return model;
	}
	
	
	/**
	 * @param id
	 * @param type
	 * @return
	 */
	@RequestMapping("editInformation")
	public ModelAndView editInformation(String id, String type) {
		// Only a null id creates a new entity. An empty string is not null, so it is passed to
		// getInformationById.
		ModelAndView model = new ModelAndView("com/pelronex/subsystem/common/web/view/information/edit.ftl");
		WpInformationEntity optInformation = null;
		String ecode = WebContext.getUserLogInfo().getEcode();
		if (id != null) {
			optInformation = wpInformationService.getInformationById(id);
		} else {
			optInformation = new WpInformationEntity();
		}
		model.addObject("optInformation", optInformation);
		return model;
	}
	
	@RequestMapping("deleteInformation")
	public ModelAndView deleteInformation(String ids) {
		ModelAndViewJson model = new ModelAndViewJson();
		// Splits ids on commas and drops empty pieces. For example, "a,,b" becomes [a, b], while
		// "," passes the check but yields an empty list, which is still sent to
		// deleteInformationByIds and reported as state true.
		if (ids != null && !"".equals(ids)) {
			String[] idArray = ids.split(",");
			List<String> idList = new ArrayList<String>();
			if (idArray != null && idArray.length > 0) {
				for (String id : idArray) {
					if (id != null && !"".equals(id)) {
						idList.add(id);
					}
				}
			}
			wpInformationService.deleteInformationByIds(idList);
			model.addObject("state", true);
		} else {
			model.addObject("state", false);
		}
		return model;

	}
	
	@RequestMapping("loadTypeTree/{treeId}")
	public ModelAndView loadRecLevelTree(@PathVariable String treeId) {
		ModelAndViewJson model = new ModelAndViewJson();
		String ecode = WebContext.getUserLogInfo().getEcode();
		TreeDataModel data = new TreeDataModel();
		data.setId("0");
		data.setText("所有类别");

		List listData = new ArrayList();
		listData.add(new String[]{"1", "0", "商家投诉"});
		listData.add(new String[]{"2", "0", "申请商圈"});
		listData.add(new String[]{"3", "0", "商家提现"});
		listData.add(new String[]{"4", "0", "认领申请"});
		data.importData(listData,0,1,2, true);
		TreeDataModel root = new TreeDataModel();
		root.setId("-1");
		root.setText("所有类别");
		root.setChild("0");
		root.addChild(data);
		model.addObject(treeId, root);
		return model;
	}
	
	@RequestMapping("childType")
	public ModelAndView childType(String id) throws Exception {
		String ecode = WebContext.getUserLogInfo().getEcode();
		TreeDataModel rootNode = new TreeDataModel();
		rootNode.setId(id);
		List listData = new ArrayList();
		ModelAndViewXML model = new ModelAndViewXML();
		model.addObject("xml", rootNode.getTreeXmlData(listData,0,1,2,true));
		
		return model;
	}

}
