// Stand-in for the wider admin's login pages, which are not in this repository: /stub/login?loginName=X puts a UserSession for X into the HTTP session (the only thing the two controllers need); it checks no password.
package com.pelronex.stub.login;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

import com.alibaba.fastjson.JSON;
import com.pelronex.subsystem.systemmanage.web.model.UserSession;
import com.pelronex.subsystem.systemmanage.web.model.WebContext;

/**
 * 登录替身：/stub/login?loginName=X[&ecode=..&eType=..&chnType=..&admin=1]
 * userName=X，userId=X；ecode/eType/chnType 取请求参数（可空）。
 * 系统管理员（UserSession.IsSysAdmin：userName、userId 均为 root）只在 loginName=root 且 admin=1 时给出。
 */
@Controller
public class StubLoginControl {

	@RequestMapping("/stub/login")
	public void login(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String loginName = request.getParameter("loginName");
		boolean admin = "1".equals(request.getParameter("admin"));
		response.setContentType("application/json;charset=UTF-8");
		if (StringUtils.isBlank(loginName)) {
			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
			response.getWriter().write("{\"state\":false,\"msg\":\"loginName required\"}");
			return;
		}
		if ("root".equals(loginName) != admin) {
			// 管理员只能由 admin=1 明确要求，且只有 root 能是管理员
			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
			response.getWriter().write("{\"state\":false,\"msg\":\"the system admin is root: use loginName=root together with admin=1 (and admin=1 only for root)\"}");
			return;
		}
		UserSession user = new UserSession();
		user.setUserName(loginName);
		user.setUserId(loginName);
		user.setEcode(StringUtils.trimToNull(request.getParameter("ecode")));
		user.seteType(StringUtils.trimToNull(request.getParameter("eType")));
		user.setChnType(StringUtils.trimToNull(request.getParameter("chnType")));
		user.setRemoteHost(request.getRemoteAddr());
		request.getSession(true).setAttribute(WebContext.USER_LOG_ON_INFO, user);

		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("state", true);
		out.put("userName", user.getUserName());
		out.put("ecode", user.getEcode());
		out.put("eType", user.geteType());
		out.put("chnType", user.getChnType());
		out.put("isSysAdmin", user.IsSysAdmin());
		response.getWriter().write(JSON.toJSONString(out));
	}
}
