/*
 * Sends form-encoded POST calls to internal HTTP endpoints using Commons HttpClient. transformer
 * turns a parameter map into an InternalcallRequest. callTrans posts that request and parses the
 * UTF-8 response body into an org.json JSONObject. It returns null for any non-200 status or
 * transport error.
 */
package com.xh.app.internalcall;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.log4j.Logger;
import org.json.JSONObject;

/**
 * 内部调用
 *
 */
public class InternalcallClient
{
	public static Logger log = Logger.getLogger(InternalcallClient.class);

	/**
	 * @discription 转换接口参数
	 * @param url
	 * @param paramerMap
	 * @return
	 */
	public static InternalcallRequest transformer(String url,Map<String,String> paramerMap)
	{
		List<NameValuePair> paramerList = new ArrayList<NameValuePair>();
		// One pair per map entry, in the map's iteration order; an empty map yields an empty
		// array, so the POST carries no fields.
		for(String key:paramerMap.keySet())
		{
			NameValuePair p = new NameValuePair(key,paramerMap.get(key));
			paramerList.add(p);
		}
		NameValuePair[] paramerArray = paramerList.toArray(new NameValuePair[paramerList.size()]);
		return new InternalcallRequest(url,paramerArray);
	}
	
	/**
	 * @discription 内部调用
	 * @param request
	 * @return
	 */
	public static JSONObject callTrans(InternalcallRequest request)
	{
		PostMethod method = null;
		// A new client is built on every call, so this static method keeps no state between
		// callers.
		HttpClient client = new HttpClient();
		method = new PostMethod(request.getUrl());
		// Declares UTF-8 form encoding so the server reads the NameValuePair body set on the next
		// line as UTF-8.
		method.setRequestHeader("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");  
		method.setRequestBody(request.getParamers());
		try 
		{
			int code = client.executeMethod(method);
			// Any other status, such as 302 or 500, returns null without reading the body; the
			// finally block still releases the connection.
			if(code!=200)
			{
				return null;
			}
			byte[] respStrs = method.getResponseBody();
			String respStr = new String(respStrs, "utf-8");
			log.info("内部调用返回结果:"+respStr);
			// The method declares no checked exceptions, so a body that is not a JSON object
			// propagates JSONException unchecked to the caller.
			return new JSONObject(respStr);
		} 
		catch (HttpException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Runs on every path, including the early null return and thrown exceptions, so the
			// connection is always released.
			method.releaseConnection();
		}
		// Reached only after an HttpException or IOException was printed; callers must treat null
		// as failure.
		return null;
	}
	
	
}
