/*
 * Static helpers that read and write user-related attributes of the current HttpSession, which
 * each method fetches from SessionInterceptor.getSession() on every call. The constants are the
 * attribute keys. Car-user info is stored either under the plain key or under the key plus "_" and
 * a business type, and these are separate entries. Each getter casts the stored attribute to the
 * expected type and returns null when the attribute is absent.
 */
package com.pelronex.subsystem.systemmanage.web.model;

import javax.servlet.http.HttpSession;

import com.pelronex.component.core.web.SessionInterceptor;
import com.pelronex.subsystem.common.vo.CarUserInfoVo;

public class WebContext {
	public final static String USER_LOG_ON_INFO ="USER_LOG_ON_INFO";
	public final static String USER_CAR_ON_INFO ="USER_CAR_ON_INFO";
	public final static String USER_CIRCLE_ID="USER_CIRCLE_ID";
	
	public static UserSession getUserLogInfo(){
		HttpSession session = SessionInterceptor.getSession();
		// A missing attribute yields null. An attribute of another type makes this cast throw
		// ClassCastException.
		UserSession info =  (UserSession) session.getAttribute(USER_LOG_ON_INFO);
		return info;
	}
	public static CarUserInfoVo  getCarUserInfo(){
		HttpSession session = SessionInterceptor.getSession();
		CarUserInfoVo info =  (CarUserInfoVo) session.getAttribute(USER_CAR_ON_INFO);
		return info;
	}
	public static void setCarUserInfo(CarUserInfoVo carUserInfoVo){
		HttpSession session = SessionInterceptor.getSession();
		session.setAttribute(USER_CAR_ON_INFO,carUserInfoVo);
	}
	/**
	 * The key is USER_CAR_ON_INFO + "_" + bisType. For example, bisType "A" gives
	 * "USER_CAR_ON_INFO_A", and a null bisType gives "USER_CAR_ON_INFO_null". This entry is never
	 * the same as the one the no-argument getter reads.
	 */
	public static CarUserInfoVo  getCarUserInfo(String bisType){
		HttpSession session = SessionInterceptor.getSession();
		CarUserInfoVo info =  (CarUserInfoVo) session.getAttribute(USER_CAR_ON_INFO+"_"+bisType);
		return info;
	}
	public static void setCarUserInfo(CarUserInfoVo carUserInfoVo,String bisType){
		HttpSession session = SessionInterceptor.getSession();
		session.setAttribute(USER_CAR_ON_INFO+"_"+bisType,carUserInfoVo);
	}
	/**
	 * The circle id is read and written as a String under USER_CIRCLE_ID. A non-String value
	 * stored under that key fails the cast.
	 */
	public static String getCircleId(){
		HttpSession session = SessionInterceptor.getSession();
		String info =  (String) session.getAttribute(USER_CIRCLE_ID);
		return info;
	}
	public static void setCircleId(String circleId){
		HttpSession session = SessionInterceptor.getSession();
		session.setAttribute(USER_CIRCLE_ID,circleId);
	}
}
