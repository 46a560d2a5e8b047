/*
 * Base Mule processor for versioned app endpoints that keeps each request's event, parameters and
 * result map in instance fields. Handlers are declared methods marked with AppRequest; they take
 * no arguments and read paramsMap and event and write returnData. process fills the fields,
 * invokes every handler whose url equals the path minus VERSION_HTTP_BASEPATH, and then sets the
 * payload. For "/operate/download" the payload is the bytes under "down_file"; for every other
 * path it is the JSON of returnData.
 */
package com.xh.app.process;

import com.pelronex.subsystem.common.util.JsonUtil;
import com.pelronex.util.XHConstants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.glassfish.grizzly.utils.BufferInputStream;
import org.mule.api.MessagingException;
import org.mule.api.MuleEvent;
import org.mule.api.MuleException;
import org.mule.api.processor.MessageProcessor;
import org.mule.api.transformer.DataType;
import org.mule.transport.NullPayload;

/**
 * app 请求的基类
 * 
 * 
 */
public class BaseVersionProcess implements MessageProcessor {

	public Logger log = Logger.getLogger(BaseProcess.class);
	
	/**
	 * 接口返回参数
	 */
	public Map<String, Object> returnData;
	public Map paramsMap;
	public MuleEvent event;
	

	Integer currentPage = 1;

	Integer limit = 10;
	
	Integer startRow = 0;

	/**
	 * 返回JSON结果
	 * 
	 * @param object
	 *            返回参数封装集合
	 * @return 返回的json字符串
	 */
	public Object getResultJson(Object object) {
		return JsonUtil.toJson(object);
	}

	public Map getParamerMap() {
		return paramsMap;
	}
	
	public MuleEvent getEvent() {
		return event;
	}

	public void setEvent(MuleEvent event) {
		this.event = event;
	}

	/**
	 * synchronized keeps a second request from overwriting event, paramsMap and returnData while a
	 * handler on the same instance is still using them.
	 */
	public synchronized MuleEvent process(MuleEvent app_event) throws MuleException {
		this.event = app_event;
		returnData = new HashMap<String, Object>();
		boolean isMapping = false;
		String relativePath = (String) event.getMessage().getInboundProperty("http.request.path");
		String requestMethod = relativePath.replaceAll(XHConstants.VERSION_HTTP_BASEPATH, "");
		if (event.getMessage().getPayload() instanceof NullPayload) {
			paramsMap = new HashMap();
			if(requestMethod.contains("/operate/download")){
				String qs = (String) event.getMessage().getInboundProperty("http.query.string");
				// Only one key=value pair is read, e.g. "file=a.apk" gives {file=a.apk}, while
				// "a=1&b=2" gives {a="1&b"}.
				String[] param = qs.split("=");
				paramsMap.put(param[0], param[1]);
			}
		}else if (event.getMessage().getPayload() instanceof BufferInputStream) {
			BufferInputStream bufferstream = (BufferInputStream) event.getMessage().getPayload();
			if(bufferstream != null ){
				paramsMap = new HashMap();
				String data = convertStreamToString(bufferstream);
				log.info(data);
				// The body is stored unparsed under "json"; handlers parse it themselves.
				paramsMap.put("json", data);
			}
			
			if(requestMethod.contains("/operate/update/check/")){
				// e.g. "/operate/update/check/2" stores version "2", and the path is then cut back
				// to "/operate/update/check" so it matches the handler's url.
				paramsMap.put("version", requestMethod.replaceAll("/operate/update/check/", ""));
				requestMethod="/operate/update/check";
			}
		} else {
			paramsMap = new HashMap();
			if(requestMethod.contains("/operate/download")){
				String qs = (String) event.getMessage().getInboundProperty("http.query.string");
				String[] param = qs.split("=");
				paramsMap.put(param[0], param[1]);
			}
		}
		try {
			Method[] methods = this.getClass().getDeclaredMethods();
			for (Method method : methods) {
				AppRequest appRequest = method.getAnnotation(AppRequest.class);
				if (appRequest != null && appRequest.url().equals(requestMethod)) {
					isMapping = true;
					// Handlers are called with no arguments, so an annotated method that takes
					// parameters makes invoke throw.
					method.invoke(this);
					log.info("" + requestMethod + "】 Mapping Mule Server Method【" + method.getName() + "");
				}
			}
			
			if (!isMapping) {
				log.info("" + requestMethod + "】 没发现符合该地址所映射的方法");
				// 请求方法不合法
				returnData.put("retcode", "5002");
				returnData.put("retmsg", "" + requestMethod + "" + "请求路径不合法");
			}
			
			if (requestMethod.equals("/operate/download")) {
				// The download handler must leave the file bytes in returnData under "down_file".
				event.getMessage().setPayload(returnData.get("down_file"),DataType.BYTE_ARRAY_DATA_TYPE);
			}else{
				event.getMessage().setPayload(getResultJson(returnData));
			}
		
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, a handler exception included, is rethrown as MessagingException, so no
			// JSON error payload is written here.
			throw new MessagingException(event,e);
		}
	
		return event;
	}

	
	public Integer getCurrentPage() {
		if(currentPage<=0){
			currentPage = 1;
		}
		return currentPage;
	}

	public Integer getLimit() {
		return limit;
	}

	public Integer getStartRow() {
		return (getCurrentPage() -1) * getLimit();
	}


	public void setCurrentPage(Integer currentPage) {
		this.currentPage = currentPage;
	}

	public void setLimit(Integer limit) {
		this.limit = limit;
	}
	public void setStartRow(Integer startRow) {
		this.startRow = startRow;
	}
	

	public static String convertStreamToString(InputStream is) {
		// Same as BaseProcess.convertStreamToString: default charset, a newline after every line,
		// and the stream closed even on error.
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				 sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
	
}
