/*
 * Binds each request to its handling thread in preHandle and clears it in afterCompletion. This
 * lets the static getSession reach the current session without a request being passed in.
 * getSession works only on a thread inside that window.
 */
package com.pelronex.component.core.web;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * 会话拦截器：在线程变量中保存当前请求，供 WebContext 等静态方法取 HttpSession。
 */
public class SessionInterceptor extends HandlerInterceptorAdapter {

	private static final ThreadLocal<HttpServletRequest> CURRENT_REQUEST = new ThreadLocal<HttpServletRequest>();

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler)
			throws Exception {
		CURRENT_REQUEST.set(request);
		return true;
	}

	@Override
	public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler,
			Exception ex) throws Exception {
		// Removing the value keeps a pooled thread from handing the previous request to later
		// work.
		CURRENT_REQUEST.remove();
	}

	/**
	 * 当前请求的会话（没有则创建）；不在请求线程中时返回 null
	 */
	public static HttpSession getSession() {
		HttpServletRequest request = CURRENT_REQUEST.get();
		if (request == null) {
			return null;
		}
		// Passing true creates a session when none exists yet.
		return request.getSession(true);
	}
}
