/*
 * Builds a ModelAndView whose view serializes the model with fastjson and writes it as a JSON
 * response. The view reads this object's own ModelMap, not the map passed to render, and skips
 * BindingResult entries. As a result, only values the controller put here are written.
 * PagedListGrid and TreeDataModel supply their own JSON through JSONAware.
 */
package com.pelronex.component.core.web;

import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindingResult;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * 以 JSON 输出模型的 ModelAndView（application/json;charset=UTF-8）。
 * 只输出控制器放入本对象的模型值（不含 Spring 合并进来的 @ModelAttribute、绑定参数和 BindingResult）；
 * PagedListGrid / TreeDataModel 自带 dhtmlx JSON 格式。
 */
public class ModelAndViewJson extends ModelAndView {

	public static final String CONTENT_TYPE = "application/json;charset=UTF-8";

	public ModelAndViewJson() {
		super();
		setView(new JsonView());
	}

	/** 把模型写成 JSON 的视图 */
	private class JsonView implements View {

		public String getContentType() {
			return CONTENT_TYPE;
		}

		public void render(Map<String, ?> model, HttpServletRequest request, HttpServletResponse response)
				throws Exception {
			Map<String, Object> out = new LinkedHashMap<String, Object>();
			for (Map.Entry<String, Object> e : getModelMap().entrySet()) {
				// Drops entries whose value is a BindingResult and entries whose key has Spring's
				// BindingResult prefix.
				if (!(e.getValue() instanceof BindingResult)
						&& !e.getKey().startsWith(BindingResult.MODEL_KEY_PREFIX)) {
					out.put(e.getKey(), e.getValue());
				}
			}
			response.setContentType(CONTENT_TYPE);
			response.setCharacterEncoding("UTF-8");
			// The no-cache header keeps clients from reusing a stale JSON result.
			response.setHeader("Cache-Control", "no-cache");
			PrintWriter writer = response.getWriter();
			// Dates are written with fastjson's date format. Repeated references are written out
			// in full instead of as $ref markers.
			writer.write(JSON.toJSONString(out, SerializerFeature.WriteDateUseDateFormat,
					SerializerFeature.DisableCircularReferenceDetect));
			writer.flush();
		}
	}
}
