/*
 * Builds a request and a session with java.lang.reflect.Proxy so the real SessionInterceptor can
 * run outside a servlet container. The session starts with the seller's log info in a plain map.
 * Both helpers create a new interceptor for each call, so whatever it keeps for the seller must
 * outlive the instance used by begin.
 */
package com.pelronex.subsystem.common.service;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import com.pelronex.component.core.web.SessionInterceptor;
import com.pelronex.subsystem.navigation.model.SellerLogInfo;
import com.pelronex.subsystem.navigation.model.SellerWebContext;

/**
 * A signed-in seller for the calling thread, given the way a web request would: SessionInterceptor.preHandle with a
 * request whose session holds the SellerLogInfo under SellerWebContext.USER_LOG_ON_INFO; end() is afterCompletion.
 */
public class StoreSession {

	public static void begin(String sellerId, String parentSellerId) throws Exception {
		SellerLogInfo info = new SellerLogInfo();
		info.setSellerId(sellerId);
		info.setParentSellerId(parentSellerId);
		final Map<String, Object> attributes = new HashMap<String, Object>();
		attributes.put(SellerWebContext.USER_LOG_ON_INFO, info);
		// The session keeps its attributes in the map above, and every other HttpSession method
		// answers null; a method returning a primitive would then fail with a
		// NullPointerException.
		final HttpSession session = (HttpSession) Proxy.newProxyInstance(StoreSession.class.getClassLoader(),
				new Class<?>[] { HttpSession.class }, (p, m, a) -> {
					switch (m.getName()) {
					case "getAttribute": return attributes.get(a[0]);
					case "setAttribute": attributes.put((String) a[0], a[1]); return null;
					case "removeAttribute": attributes.remove(a[0]); return null;
					default: return null;
					}
				});
		// The request answers only getSession, with or without its argument, returning the one
		// session; every other method returns null, so preHandle can reach the seller only through
		// that session.
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(StoreSession.class.getClassLoader(),
				new Class<?>[] { HttpServletRequest.class },
				(p, m, a) -> "getSession".equals(m.getName()) ? session : null);
		new SessionInterceptor().preHandle(request, null, null);
	}

	public static void end() throws Exception {
		new SessionInterceptor().afterCompletion(null, null, null, null);
	}
}
