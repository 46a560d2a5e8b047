/*
 * Static accessors for the seller login record and an open id string, both held as attributes of
 * the session that SessionInterceptor returns. getSellerLogInfo returns null when there is no
 * session. getOpenId and setOpenId dereference the session directly, so they need one to be
 * present. The login key has the same text as the customer context's key, so both read the same
 * session slot.
 */
package com.pelronex.subsystem.navigation.model;

import com.pelronex.component.core.web.SessionInterceptor;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SellerWebContext {
	private static final Logger log = LoggerFactory.getLogger(SellerWebContext.class);

	public static final String USER_LOG_ON_INFO = "USER_LOG_ON_INFO";
	public static final String USER_OPEN_ID = "USER_OPEN_ID";
	private static HttpSession session = null;

	public static SellerLogInfo getSellerLogInfo() {
		SellerLogInfo userInfo = null;
		HttpSession session = getSession();
		if (session != null) {
			userInfo = (SellerLogInfo) session.getAttribute(USER_LOG_ON_INFO);
		}
		return userInfo;
	}

	/**
	 * 获取OPENID
	 */
	public static String getOpenId() {
		// Returns whatever setOpenId stored under USER_OPEN_ID, or null if nothing was stored.
		return (String) SessionInterceptor.getSession().getAttribute(USER_OPEN_ID);
	}

	/**
	 * 设置OPENID
	 * @param circleId
	 */
	public static void setOpenId(String circleId) {
		// The value passed as circleId is stored under the open id key.
		SessionInterceptor.getSession().setAttribute(USER_OPEN_ID, circleId);
	}

	public static HttpSession getSession() {
		HttpSession session = SessionInterceptor.getSession();
		return session;

	}

	public static void setSession(HttpSession session) {
		SellerWebContext.session = session;
	}

}
