/*
 * Mule message processor that sends each HTTP request to methods of the concrete subclass marked
 * with AppRequest. process reads the request path, strips the base path and parses parameters with
 * getParams. For paths containing "openMeiTuan" it first checks the signature with
 * ifActiveTokenForV6. It then calls every declared method whose url equals the path, passing
 * (paramsMap, returnData), and finally writes returnData as JSON into the payload. Handlers report
 * results by putting entries into returnData.
 */
package com.xh.app.process;

import com.pelronex.pay.wx.util.MD5;
import com.pelronex.subsystem.common.service.SellerService;
import com.pelronex.subsystem.common.service.SellerTokenService;
import com.pelronex.subsystem.common.util.JsonUtil;
import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.util.XHConstants;
import com.pelronex.util.XhUtil;
import com.pelronex.util.exception.XHNullParamerException;
import com.pelronex.util.exception.XHBaseException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.glassfish.grizzly.utils.BufferInputStream;
import org.mule.api.MuleEvent;
import org.mule.api.MuleException;
import org.mule.api.processor.MessageProcessor;
import org.mule.transport.NullPayload;
import org.springframework.beans.factory.annotation.Autowired;

public class BaseProcess implements MessageProcessor {

	public Logger log = Logger.getLogger(BaseProcess.class);
	@Autowired
	public SellerTokenService sellerTokenService;

	@Autowired
	private SellerService sellerService;//卖家
	/**
	 * getStartRow computes the offset from currentPage and limit and does not read startRow.
	 */
	Integer currentPage = 1;

	Integer limit = 10;

	Integer startRow = 0;

	private final String limitTokenMethod = "/System/register";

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

	public MuleEvent process(MuleEvent app_event) throws MuleException {
		MuleEvent event = app_event;

 		Map<String, Object> returnData = new HashMap<String, Object>();
		// Nothing shown assigns returnStr, so the finally block writes the JSON of returnData.
		String returnStr = "";// 返回错误信息
		
		boolean isMapping = false;

		String relativePath = (String) event.getMessage().getInboundProperty("http.request.path");
		// replaceAll treats XH_HTTP_BASEPATH as a regex and removes every match, not just a
		// leading one.
		String requestMethod = relativePath.replaceAll(XHConstants.XH_HTTP_BASEPATH, "");
		Map<String, Object> paramsMap = getParams(event);

		try {
			/**
			 * 美团相关接口使用独立的 V6 token 验证，其他接口直接放行
			 */
			boolean success = true;
			// This is a substring test, so the marker may appear anywhere in the path.
			if (requestMethod.indexOf("openMeiTuan") >= 0) {
				success = this.ifActiveTokenForV6(paramsMap, returnData);
			}

			if (success) {
				// getDeclaredMethods of the runtime class finds only methods declared on the
				// subclass itself. Every matching method is invoked, not just the first, and each
				// must take (Map, Map), or invoke throws IllegalArgumentException and the result
				// is 9999.
				Method[] methods = this.getClass().getDeclaredMethods();
				for (Method method : methods) {
					AppRequest appRequest = method.getAnnotation(AppRequest.class);
					if (appRequest != null && appRequest.url().equals(requestMethod)) {
						isMapping = true;
						method.invoke(this, new Object[] { paramsMap, returnData });
						log.info("" + requestMethod + "】 Mapping Mule Server Method【" + method.getName() + "");
					}
				}
				
			} else {
				// Setting isMapping here keeps the finally block from replacing 9998 with the
				// invalid-path error.
				isMapping = true;

				log.info("" + requestMethod);
				returnData.put("retcode", "9998");
				returnData.put("retmsg", "");
			}
		} catch (IllegalAccessException e) {
			returnData.put("retcode", "9999");
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			returnData.put("retcode", "9999");
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			// Handler exceptions arrive wrapped. Only an XHBaseException cause has its message
			// copied into retmsg; for any other cause only retcode 9999 is set.
			Throwable mm = e.getCause();
			returnData.put("retcode", "9999");
			if (mm instanceof XHBaseException) {
				returnData.put("retmsg", mm.getMessage());
			}
			e.printStackTrace();
		} catch (XHNullParamerException e) {
			e.printStackTrace();
		}

		finally {
			if (!isMapping) {
				log.info("" + requestMethod + "】 没发现符合该地址所映射的方法");
				// 请求方法不合法
				returnData.put("retcode", "9999");
				returnData.put("retmsg", "" + requestMethod + "" + "请求路径不合法");
			}
			// This runs even when an uncaught runtime exception, such as a NumberFormatException
			// from parsing timeStamp, is on its way out, so the payload is set before the
			// exception propagates.
			event.getMessage().setPayload(StringUtils.isNotBlank(returnStr) ? returnStr : getResultJson(returnData));
		}

		return event;
	}

	public Integer getCurrentPage() {
		// A zero or negative page is stored back as 1.
		if (currentPage <= 0) {
			currentPage = 1;
		}
		return currentPage;
	}

	public Integer getLimit() {
		return limit;
	}

	public Integer getStartRow() {
		// The offset is (page - 1) * limit, e.g. page 3 with limit 10 gives 20, and page 0 is
		// first clamped to 1, giving 0.
		return (getCurrentPage() - 1) * getLimit();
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
		// This uses the platform default charset. A newline is added after every line, the last
		// one too, so "a\nb" becomes "a\nb\n".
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

	/**
	 * V6 接口使用的独立验证方式
	 * 
	 * 验证 token
	 * 
	 * @param paramsMap
	 * @return
	 * @throws XHNullParamerException
	 */
	public boolean ifActiveTokenForV6(Map paramsMap, Map returnData) throws XHNullParamerException {
		boolean success = false;

		// serviceNo, timeStamp and sign are required; timeStamp must be epoch milliseconds, the
		// same unit as Date.getTime.
		String serviceNo = XhUtil.isNotBlankForReturn(paramsMap, returnData, "serviceNo", "");// 卖家 ID
		String timestamp = XhUtil.isNotBlankForReturn(paramsMap, returnData, "timeStamp", "");// 当前时间
		String sign = XhUtil.isNotBlankForReturn(paramsMap, returnData, "sign", "");// sign

		long resultData = new Date().getTime();

		long time = Long.parseLong(timestamp);
		
		// The seller supplies the payToken used in the signature; an unknown serviceNo leaves
		// success false.
		WpSeller wpSeller = sellerService.getSellerById(serviceNo);
		
		// 与 ifActiveToken 相同：服务器时间与客户端时间相差超过1小时的签名视为失效
		if(wpSeller != null && resultData - time <= 1 * 60 * 60 * 1000L){
			// The expected sign is the MD5 of serviceNo, payToken and the timestamp string, joined
			// in that order with no separator.
			String tokens = MD5.MD5Encode(serviceNo + wpSeller.getPayToken() + timestamp);
			if(sign.equals(tokens)){
				success = true;
			}
		}
		
		return success;
	}

	/**
	 * 验证 token
	 * 
	 * @param paramsMap
	 * @return
	 * @throws XHNullParamerException
	 */
	public boolean ifActiveToken(Map paramsMap) throws XHNullParamerException {
		// While test mode is configured as "1", every request counts as valid.
		if ("1".equals(XHConstants.IS_TEST)) {
			// 配置测试功能时 ,不需要验证token
			return true;
		}
		
		boolean success = false;

		String sellerId = XhUtil.isNotBlank(paramsMap, "sellerId", "");// 卖家 ID
		String timestamp = XhUtil.isNotBlank(paramsMap, "timeStamp", "");// 当前时间
		String sign = XhUtil.isNotBlank(paramsMap, "sign", "");// sign

		long resultData = new Date().getTime();

		// A non-numeric timeStamp makes parseLong throw NumberFormatException.
		long time = Long.parseLong(timestamp);
		
		// 如果服务器时间与客户端时间大于1小时,token已失效，也就是生成token时，超过1小时为失效token
		if (resultData - time > 1 * 60 * 60 * 1000L) {
			success = false;
		} else {
			// Within the one-hour window, the check is left to sellerTokenService with the parsed
			// time.
			success = sellerTokenService.ifActiveToken(sellerId, time, sign);
		}
		

		return success;
	}

	/**
	 * 获取请求参数
	 * 
	 * @param event
	 * @return
	 */
	public Map getParams(MuleEvent event) {
		// A NullPayload gives an empty map. A BufferInputStream or a String payload is parsed as
		// JSON, and any other payload is cast to Map. If parsing fails, the error is logged and
		// the method returns the empty map it started with.
		Map paramsMap = new HashMap();
		try {
			if (!(event.getMessage().getPayload() instanceof NullPayload)) {
				if (event.getMessage().getPayload() instanceof BufferInputStream) {
					BufferInputStream bis = (BufferInputStream) event.getMessage().getPayload();
					String result = "";
					BufferedReader bufferedReader = null;
					try {
						InputStreamReader inputStreamReader = new InputStreamReader(bis, "utf-8");
						bufferedReader = new BufferedReader(inputStreamReader);
						String line = "";
						// Lines are joined with no separator, so a body sent as "{\"a\":" and "1}"
						// is parsed as "{\"a\":1}".
						while ((line = bufferedReader.readLine()) != null)
							result += line;
						paramsMap = JsonUtil.toBean(result, Map.class);
					} catch (Exception e) {
						log.info(e);
						e.printStackTrace();
					}
				} else if (event.getMessage().getPayload() instanceof String) {
					String payload = (String) event.getMessage().getPayload();
					log.info("payload:" + payload);

					paramsMap = JsonUtil.toBean(payload, Map.class);

				} else {
					paramsMap = (Map) event.getMessage().getPayload();
				}
			}
		} catch (Exception e) {
			log.info(e);
			e.printStackTrace();
		}
		return paramsMap;
	}
}
