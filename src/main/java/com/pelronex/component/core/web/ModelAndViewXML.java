/*
 * Builds a ModelAndView whose view writes the model value stored under key "xml" as the text/xml
 * response body, using the value's toString.
 */
package com.pelronex.component.core.web;

import java.io.PrintWriter;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.View;

/**
 * 输出 XML 文本的 ModelAndView：写出模型值 "xml"（text/xml;charset=UTF-8）
 */
public class ModelAndViewXML extends ModelAndView {

	public static final String XML_KEY = "xml";
	public static final String CONTENT_TYPE = "text/xml;charset=UTF-8";

	public ModelAndViewXML() {
		super();
		setView(new XmlView());
	}

	/** 把模型值 xml 原样写出的视图 */
	private class XmlView implements View {

		public String getContentType() {
			return CONTENT_TYPE;
		}

		public void render(Map<String, ?> model, HttpServletRequest request, HttpServletResponse response)
				throws Exception {
			// Reads from this object's ModelMap, not the render argument. A missing value writes
			// an empty body, and the text is written without escaping.
			Object xml = getModelMap().get(XML_KEY);
			response.setContentType(CONTENT_TYPE);
			response.setCharacterEncoding("UTF-8");
			response.setHeader("Cache-Control", "no-cache");
			PrintWriter writer = response.getWriter();
			writer.write(xml == null ? "" : xml.toString());
			writer.flush();
		}
	}
}
