/*
 * Spring MVC controller under /customer/common/ for the shared picker dialogs: some handlers
 * return FreeMarker windows for choosing users, customers or circles, and matching handlers feed
 * those windows paged JSON grids loaded through CommonService. The grid handlers follow one
 * pattern: read the paging state from the PagedListGrid, narrow the query to the logged-in user's
 * ecode (and sometimes login name) from WebContext, let the service fill the page, then import it
 * back into the grid. The trade-category tree is served in two steps: loadTradeTree returns the
 * JSON skeleton with the top-level trades, and childTrade returns the children of one node as XML.
 * getCustomerInfo writes JSON straight to the response with a partly masked name.
 */
package com.pelronex.subsystem.common.web.controls;

import com.pelronex.component.core.controls.dhtmlList.PagedListGrid;
import com.pelronex.component.core.controls.dhtmlTree.TreeDataModel;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.web.ModelAndViewJson;
import com.pelronex.component.core.web.ModelAndViewXML;
import com.pelronex.subsystem.common.service.CommonService;
import com.pelronex.subsystem.common.util.JsonUtil;
import com.pelronex.subsystem.points.model.WpCustomerInfoEntity;
import com.pelronex.subsystem.systemmanage.model.SysTradeEntity;
import com.pelronex.subsystem.systemmanage.web.model.WebContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

/**
 * 公共方法控制器
 */

@Controller
@RequestMapping("/customer/common/*")
public class CommonControl
{
    /**
     * All data access for this controller goes through this service; the controller itself only
     * scopes the query arguments and shapes the output.
     */
    @Autowired
    private CommonService commonService;

    /**
     * 获取用户列表
     * 
     * @param gridDataModel
     * @param ecode
     * @param name
     * @param loginName
     * @return
     * @throws Exception
     */
    @RequestMapping("userList")
    public ModelAndView userList(PagedListGrid gridDataModel, String ecode, String name, String loginName, String opt)
            throws Exception
    {
        ModelAndViewJson model = new ModelAndViewJson();
        PagedList paged = gridDataModel.loadPagedList();
        // Non-admins always have the ecode request parameter replaced with their own, so only a
        // system admin can query another ecode or pass none at all.
        if (!WebContext.getUserLogInfo().IsSysAdmin())
        {
            ecode = WebContext.getUserLogInfo().getEcode();
        }
        paged = commonService.loadUsers(paged, ecode, name, loginName);

        gridDataModel.importData(paged);
        model.addObject("grid", gridDataModel);

        return model;
    }
    
    @RequestMapping("finishUserList")
    public ModelAndView finishUserList(PagedListGrid gridDataModel, String ecode, String name, String loginName, String opt)
            throws Exception
    {
        ModelAndViewJson model = new ModelAndViewJson();
        PagedList paged = gridDataModel.loadPagedList();
        // Unlike userList, the ecode is replaced even for system admins, so this list is always
        // limited to the caller's own ecode.
        ecode = WebContext.getUserLogInfo().getEcode();
        paged = commonService.loadFinishUsers(paged, ecode, name, loginName);

        gridDataModel.importData(paged);
        model.addObject("grid", gridDataModel);

        return model;
    }

    @RequestMapping("openSelectUserPage")
    public ModelAndView openSelectResCodePage()
    {
        ModelAndView modelAndView = new ModelAndView("com/pelronex/subsystem/common/web/view/common/openSelectUserWin.ftl");
        // The boolean is turned into the string "true" or "false" for the template; opt is left
        // empty here, whereas openSelectAllUserPage reuses the same template with opt "all".
        modelAndView.addObject("isSysAdmin", WebContext.getUserLogInfo().IsSysAdmin() + "");
        modelAndView.addObject("opt", "");
        return modelAndView;
    }
    
    @RequestMapping("openSelectFinishUserPage")
    public ModelAndView openSelectFinishUserPage()
    {
        ModelAndView modelAndView = new ModelAndView("com/pelronex/subsystem/common/web/view/common/openSelectFinishUserWin.ftl");
        modelAndView.addObject("isSysAdmin", WebContext.getUserLogInfo().IsSysAdmin() + "");
        modelAndView.addObject("opt", "");
        return modelAndView;
    }

    @RequestMapping("openSelectAllUserPage")
    public ModelAndView openSelectAllUserPage()
    {
        ModelAndView modelAndView = new ModelAndView("com/pelronex/subsystem/common/web/view/common/openSelectUserWin.ftl");
        modelAndView.addObject("isSysAdmin", WebContext.getUserLogInfo().IsSysAdmin() + "");
        modelAndView.addObject("opt", "all");
        return modelAndView;
    }

    /**
     * 
     * @param gridDataModel
     * @param name
     * @param opt
     *            :是否取全部会员的标签
     * @return
     * @throws Exception
     */
    @RequestMapping("customerList")
    public ModelAndView customerList(PagedListGrid gridDataModel, String name, String mobile, String identity,
            String driveId, String opt) throws Exception
    {
        ModelAndViewJson model = new ModelAndViewJson();
        PagedList paged = gridDataModel.loadPagedList();
        String ecode = null;
        String loginName = null;
        // Unless opt is "all", results are limited to the caller's ecode, and users whose eType is
        // "3" or "4" are further limited to their own login name.
        if (!"all".equals(opt))
        {
            ecode = WebContext.getUserLogInfo().getEcode();
            if ("3".equals(WebContext.getUserLogInfo().geteType())
                    || "4".equals(WebContext.getUserLogInfo().geteType()))
            {
                loginName = WebContext.getUserLogInfo().getUserName();
            }

        }
        
        String chnType = WebContext.getUserLogInfo().getChnType();
        // This second check runs regardless of opt, so "all" only widens the scope for admins or
        // for users whose chnType is set and not "1". For example, a non-admin with chnType "1"
        // who sends opt "all" still gets only their own ecode's customers.
        if (!WebContext.getUserLogInfo().IsSysAdmin() && (StringUtils.isBlank(chnType) || "1".equals(chnType)))
        {
            ecode = WebContext.getUserLogInfo().getEcode();
            if ("3".equals(WebContext.getUserLogInfo().geteType())
                    || "4".equals(WebContext.getUserLogInfo().geteType()))
            {
                loginName = WebContext.getUserLogInfo().getUserName();
            }
        }

        
        

        // ecode and loginName are still null here when neither scoping block applied, and they are
        // passed on unchanged.
        paged = commonService.loadCustomers(paged, ecode, loginName, name, mobile, identity, driveId);

        gridDataModel.importData(paged);
        model.addObject("grid", gridDataModel);

        return model;
    }

    @RequestMapping("openSelectCustomerPage")
    public ModelAndView openSelectCustomerPage(String isCheck)
    {
        ModelAndView modelAndView = new ModelAndView("com/pelronex/subsystem/common/web/view/common/openSelectCustomerWin.ftl");
        // Only the exact value "1" switches to the multi-select window; any other value, including
        // a missing parameter, keeps the single-select one.
        if ("1".equals(isCheck))
        {
            modelAndView = new ModelAndView(
                    "com/pelronex/subsystem/common/web/view/common/openSelectCustomerCheckWin.ftl");
        }

        return modelAndView;
    }

    @RequestMapping("openSelectAllCustomerPage")
    public ModelAndView openSelectAllCustomerPage()
    {
        ModelAndView modelAndView = new ModelAndView("com/pelronex/subsystem/common/web/view/common/openSelectCustomerWin.ftl");
        // Sets opt to "all", the value that customerList checks before applying the first scoping
        // block.
        modelAndView.addObject("opt", "all");
        return modelAndView;
    }

    @RequestMapping("getCustomerInfo")
    public void getCustomerInfo(String id, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        WpCustomerInfoEntity customer = commonService.getCustomerById(id);
        Map map = new HashMap();
        if (customer == null)
        {
            map.put("state", false);
        }
        else
        {
            map.put("state", true);
            String name = customer.getName();
            // Replaces the second character with "*" and keeps the rest, e.g. "Alice" becomes
            // "A*ice", and a two-character name "Li" becomes "L*" because substring(2, 2) is
            // empty; one-character names are left as they are.
            if (name != null && name.length() > 1)
            {
                name = name.substring(0, 1) + "*" + name.substring(2, name.length());
            }
            map.put("name", name);

        }

        // The JSON is written directly rather than through a view, so the reply is always either
        // {"state":false} or state true with the masked name.
        response.getWriter().write(JsonUtil.toJson(map));
    }

    /**
     * 打开圈子列表
     * 
     * @param isCheck
     * @return
     */
    @RequestMapping("openSelectCirclePage")
    public ModelAndView openSelectCirclePage(String isCheck)
    {
        // isCheck is not read; this always opens the multi-select circle window.
        ModelAndView modelAndView = new ModelAndView(
                "com/pelronex/subsystem/common/web/view/common/openSelectCircleCheckWin.ftl");
        return modelAndView;
    }

    @RequestMapping("loadTradeTree/{treeId}")
    public ModelAndView loadTradeTree(@PathVariable String treeId)
    {
        ModelAndViewJson model = new ModelAndViewJson();
        WebContext.getUserLogInfo().getEcode();
        TreeDataModel data = new TreeDataModel();
        // Node "0" holds the top-level trades, loaded by passing a null parent id; each row is an
        // array of trade id, parent id "0" and trade name, and the indices 0, 1, 2 tell importData
        // which element is which.
        data.setId("0");
        data.setText("经营分类");

        List<SysTradeEntity> list = this.commonService.loadTradeByParentId(null);
        List listData = new ArrayList();
        for (SysTradeEntity trade : list)
        {
            listData.add(new Object[]
            { trade.getId(), "0", trade.getTradeName() });
        }
        data.importData(listData, 0, 1, 2, true);

        // A fixed root "-1" wraps node "0", and the tree is added to the model under the treeId
        // path variable, so a request to loadTradeTree/tradeTree puts it under the key
        // "tradeTree".
        TreeDataModel root = new TreeDataModel();
        root.setId("-1");
        root.setText("所有类别");
        root.setChild("0");
        root.addChild(data);
        model.addObject(treeId, root);

        return model;
    }

    @RequestMapping("childTrade")
    public ModelAndView childType(String id) throws Exception
    {
        WebContext.getUserLogInfo().getEcode();
        // The children of the requested node are returned as XML rather than JSON, using the same
        // row layout, with the requested id as the parent of every row.
        TreeDataModel rootNode = new TreeDataModel();
        rootNode.setId(id);
        List<SysTradeEntity> list = commonService.loadTradeByParentId(id);

        List listData = new ArrayList();
        for (SysTradeEntity trade : list)
        {
            listData.add(new Object[]
            { trade.getId(), id, trade.getTradeName() });
        }
        ModelAndViewXML model = new ModelAndViewXML();
        model.addObject("xml", rootNode.getTreeXmlData(listData, 0, 1, 2, true));
        return model;
    }
}
