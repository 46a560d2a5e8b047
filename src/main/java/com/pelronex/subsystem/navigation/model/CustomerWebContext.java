/*
 * Static helpers that read, and on demand create, the customer login record kept in the current
 * HTTP session under the USER_LOG_ON_INFO attribute. Each lookup takes its session from
 * SessionInterceptor at call time. The no-argument lookup only reads. The openId lookup falls back
 * to the request's own session and stores a new record there when none is found, so later calls in
 * that session return the same record.
 */
package com.pelronex.subsystem.navigation.model;

import com.pelronex.component.core.web.SessionInterceptor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * @title:会话信息
 * @className: CustomerWebContext.java
 *
 */
public class CustomerWebContext {
	private static final Logger log = LoggerFactory.getLogger(CustomerWebContext.class);

	public static final String USER_LOG_ON_INFO = "USER_LOG_ON_INFO";
	private static HttpSession session = null;

	/** 获取会话信息
	* @title: getCustomerLogInfo
	* @return:CustomerLogInfo
	*/
	public static CustomerLogInfo getCustomerLogInfo() {
		CustomerLogInfo customerLogInfo = null;
		// Null when the interceptor supplies no session, in which case the method returns null
		// without touching any request.
		HttpSession session = getSession();
		if (session != null) {
			customerLogInfo = (CustomerLogInfo) session.getAttribute(USER_LOG_ON_INFO);
		}
		return customerLogInfo;
	}

	/** 获取session
	* @title: getSession
	* @return:HttpSession
	*/
	public static HttpSession getSession() {
		HttpSession session = SessionInterceptor.getSession();
		return session;

	}

	/** 设置session
	* @title: setSession
	* @param session
	*/
	public static void setSession(HttpSession session) {
		CustomerWebContext.session = session;
	}

	/** 获取会话信息
	* @title: getCustomerLogInfo
	* @param openId
	* @return:CustomerLogInfo
	*/
	public static CustomerLogInfo getCustomerLogInfo(String openId, HttpServletRequest request) {
		CustomerLogInfo customerLogInfo = null;
		HttpSession session = getSession();
		if (session != null) {
			Object o = session.getAttribute(USER_LOG_ON_INFO);
			if (o != null) {
				customerLogInfo = (CustomerLogInfo) o;
			}
			log.info("获取用户信息:" + openId);
		}
		// Reached when the interceptor gives no session or the session holds no record;
		// request.getSession() then returns the existing session or creates one, per the servlet
		// API.
		if (customerLogInfo == null) {
			customerLogInfo = new CustomerLogInfo();
			session = request.getSession();
			customerLogInfo.setOpenId(openId);
			setSession(session);
			// Storing the record makes the next lookup in the same session find it instead of
			// building a second one.
			session.setAttribute(USER_LOG_ON_INFO, customerLogInfo);
		}

		return customerLogInfo;
	}

}
