/*
 * Calls the WeChat public platform API to get access tokens, send customer-service and template
 * messages, and read user profiles. Tokens are cached per appId in a shared concurrent map, and a
 * class-wide lock ensures only one thread at a time fetches a new token. Each call builds its URL
 * with apiUrl from the weixin.api.url setting and runs the request through the private execute,
 * which reuses RequestUtil.execute and parses the body with fastjson. isOk reads errcode and
 * evicts a cached token when WeChat rejects it, so the next getAccessToken fetches a fresh one.
 */
package com.pelronex.subsystem.common.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelronex.subsystem.common.vo.WeixinUserVO;

/**
 * 微信公众平台接口：access_token、客服消息、模板消息、用户信息。
 * 接口地址取自配置 weixin.api.url（如 https://api.weixin.qq.com）。
 */
public class WeixinUtil {

	private static final Logger log = Logger.getLogger(WeixinUtil.class);

	/**
	 * Config is resolved from the web root at class load; apiUrl reads the base address from it on
	 * every call.
	 */
	private static final ConfigBundle cb = new ConfigBundle(new ConfigBundle().getWebInfPath() + "WEB-INF/classes/config.properties");

	private static final String API_URL_KEY = "weixin.api.url";

	/** 商家公众号 token 缓存名 */
	private static final String SELLER_TOKEN_KEY = "EDGEMAN_SELLER";

	/** 提前失效的秒数 */
	private static final long EXPIRE_MARGIN_SECONDS = 300;

	/** access_token 缓存，按 appId 缓存（同一公众号只保留一个有效 token） */
	private static final Map<String, TokenHolder> TOKEN_CACHE = new ConcurrentHashMap<String, TokenHolder>();

	/**
	 * Pairs a token with its local expiry time in epoch milliseconds; both are final, so a holder
	 * read from the map never changes.
	 */
	private static class TokenHolder {
		private final String token;
		private final long expireTime;

		TokenHolder(String token, long expireTime) {
			this.token = token;
			this.expireTime = expireTime;
		}
	}

	/**
	 * 获取公众号 access_token（有缓存，过期前自动刷新）
	 * @param key 公众号入口标识（仅用于日志）
	 * @param appId
	 * @param appSecret
	 * @return access_token，失败返回 null
	 */
	public static String getAccessToken(String key, String appId, String appSecret) {
		if (StringUtils.isBlank(appId) || StringUtils.isBlank(appSecret)) {
			log.error("获取access_token失败，appId或appSecret为空:key=" + key);
			return null;
		}
		// The fast path reads the map without locking and returns the token while it has not
		// passed expireTime.
		TokenHolder holder = TOKEN_CACHE.get(appId);
		if (holder != null && holder.expireTime > System.currentTimeMillis()) {
			return holder.token;
		}
		// Double-checked: a thread that waited on the lock rereads the cache, so a token just
		// stored by another thread is used and not fetched again.
		synchronized (WeixinUtil.class) {
			holder = TOKEN_CACHE.get(appId);
			if (holder != null && holder.expireTime > System.currentTimeMillis()) {
				return holder.token;
			}
			String url = apiUrl("/cgi-bin/token");
			if (url == null) {
				return null;
			}
			GetMethod get = new GetMethod(url);
			get.setQueryString(new NameValuePair[] { new NameValuePair("grant_type", "client_credential"),
					new NameValuePair("appid", appId), new NameValuePair("secret", appSecret) });
			JSONObject res = execute(get);
			// A missing response, a non-2xx status or an error payload without access_token is
			// logged and returns null, and nothing is cached.
			if (res == null || StringUtils.isBlank(res.getString("access_token"))) {
				log.error("获取access_token失败:key=" + key + ",appId=" + appId + "," + errorOf(res));
				return null;
			}
			String token = res.getString("access_token");
			// Defaults to 7200 seconds when the field is absent.
			long expiresIn = res.containsKey("expires_in") ? res.getLongValue("expires_in") : 7200L;
			// For example, 7200 gives 7200 - 300 = 6900 seconds; a short lifetime such as 200
			// gives -100, which is raised to the 60-second floor.
			long validSeconds = Math.max(60L, expiresIn - EXPIRE_MARGIN_SECONDS);
			TOKEN_CACHE.put(appId, new TokenHolder(token, System.currentTimeMillis() + validSeconds * 1000L));
			log.info("获取access_token成功:key=" + key + ",appId=" + appId);
			return token;
		}
	}

	/**
	 * 获取商家公众号 access_token
	 */
	public static String getSellerAccessToken(String appId, String appSecret) {
		return getAccessToken(SELLER_TOKEN_KEY, appId, appSecret);
	}

	/**
	 * 发送客服文本消息
	 * @return 是否成功
	 */
	public static boolean sendMessageByOpenId(String accessToken, String openId, String msg) {
		if (StringUtils.isBlank(accessToken) || StringUtils.isBlank(openId)) {
			log.error("发送客服消息失败，accessToken或openId为空:openId=" + openId);
			return false;
		}
		Map<String, Object> text = new HashMap<String, Object>();
		text.put("content", msg);
		// Builds {"touser":openId,"msgtype":"text","text":{"content":msg}}; msg is not checked and
		// may be null.
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("touser", openId);
		body.put("msgtype", "text");
		body.put("text", text);
		JSONObject res = postJson("/cgi-bin/message/custom/send", accessToken, body);
		boolean ok = isOk(accessToken, res);
		if (!ok) {
			log.error("发送客服消息失败:openId=" + openId + "," + errorOf(res));
		}
		return ok;
	}

	/**
	 * 发送模板消息
	 * @param data 模板数据 {keyword1:{value:..,color:..},...}
	 * @return 是否成功
	 */
	@SuppressWarnings("rawtypes")
	public static boolean sendMessageByTemplateId(String accessToken, String openId, String templateId, String url,
			Map data) {
		if (StringUtils.isBlank(accessToken) || StringUtils.isBlank(openId) || StringUtils.isBlank(templateId)) {
			log.error("发送模板消息失败，accessToken/openId/templateId为空:openId=" + openId + ",templateId=" + templateId);
			return false;
		}
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("touser", openId);
		body.put("template_id", templateId);
		// A blank url leaves the key out of the body.
		if (StringUtils.isNotBlank(url)) {
			body.put("url", url);
		}
		// A null data map is sent as an empty object.
		body.put("data", data == null ? new HashMap() : data);
		JSONObject res = postJson("/cgi-bin/message/template/send", accessToken, body);
		boolean ok = isOk(accessToken, res);
		if (!ok) {
			log.error("发送模板消息失败:openId=" + openId + ",templateId=" + templateId + "," + errorOf(res));
		}
		return ok;
	}

	/**
	 * 根据 openId 获取用户基本信息
	 * @return 用户信息，失败返回 null
	 */
	public static WeixinUserVO getUserInfoByOpenId(String accessToken, String openId) {
		if (StringUtils.isBlank(accessToken) || StringUtils.isBlank(openId)) {
			return null;
		}
		String url = apiUrl("/cgi-bin/user/info");
		if (url == null) {
			return null;
		}
		GetMethod get = new GetMethod(url);
		get.setQueryString(new NameValuePair[] { new NameValuePair("access_token", accessToken),
				new NameValuePair("openid", openId), new NameValuePair("lang", "zh_CN") });
		JSONObject res = execute(get);
		// Success is a response with no errcode or errcode 0; on failure isOk is called only so
		// that a rejected token gets evicted, and its result is ignored.
		if (res == null || (res.containsKey("errcode") && res.getIntValue("errcode") != 0)) {
			isOk(accessToken, res);
			log.error("获取用户信息失败:openId=" + openId + "," + errorOf(res));
			return null;
		}
		WeixinUserVO user = new WeixinUserVO();
		user.setNickName(res.getString("nickname"));
		// getIntValue returns 0 when sex is absent.
		user.setSex(res.getIntValue("sex"));
		user.setProvince(res.getString("province"));
		user.setCity(res.getString("city"));
		user.setHeadImgUrl(res.getString("headimgurl"));
		user.setUnionid(res.getString("unionid"));
		return user;
	}

	/**
	 * 接口地址 = weixin.api.url + path
	 */
	public static String apiUrl(String path) {
		// Returns null with an error log when the setting is blank; every caller checks for null
		// and gives up.
		String base = cb.getString(API_URL_KEY);
		if (StringUtils.isBlank(base)) {
			log.error("未配置微信接口地址:" + API_URL_KEY);
			return null;
		}
		base = base.trim();
		while (base.endsWith("/")) {
			base = base.substring(0, base.length() - 1);
		}
		return base + path;
	}

	/**
	 * POSTs body as UTF-8 JSON, with the token as the access_token query parameter; returns null
	 * if the URL or the request entity can't be built.
	 */
	private static JSONObject postJson(String path, String accessToken, Map<String, Object> body) {
		String url = apiUrl(path);
		if (url == null) {
			return null;
		}
		PostMethod post = new PostMethod(url);
		try {
			post.setQueryString(new NameValuePair[] { new NameValuePair("access_token", accessToken) });
			post.setRequestEntity(new StringRequestEntity(JSON.toJSONString(body), "application/json", "UTF-8"));
		} catch (Exception e) {
			log.error("构造请求失败:" + path + "," + e.getMessage());
			return null;
		}
		return execute(post);
	}

	/**
	 * 执行请求，返回 JSON（UTF-8）；失败返回 null
	 */
	private static JSONObject execute(HttpMethod method) {
		try {
			// Uses RequestUtil's package-private execute, which returns null for a non-2xx status;
			// isBlank turns that, and an empty body, into null.
			String body = RequestUtil.execute(method);
			if (StringUtils.isBlank(body)) {
				return null;
			}
			return JSON.parseObject(body);
		} catch (Exception e) {
			log.error("微信接口请求失败:" + e.getMessage());
			return null;
		} finally {
			// Always releases the method here, so callers must not reuse it.
			method.releaseConnection();
		}
	}

	/**
	 * errcode 为 0 表示成功；token 无效/过期时清除缓存，下次重新获取
	 */
	private static boolean isOk(String accessToken, JSONObject res) {
		if (res == null) {
			return false;
		}
		// A response without errcode counts as success, since some endpoints return no errcode
		// when they succeed.
		int errcode = res.containsKey("errcode") ? res.getIntValue("errcode") : 0;
		// For these three codes, every cache entry holding this exact token is removed;
		// ConcurrentHashMap allows removal while its entry set is being iterated.
		if (errcode == 40001 || errcode == 40014 || errcode == 42001) {
			for (Map.Entry<String, TokenHolder> e : TOKEN_CACHE.entrySet()) {
				if (e.getValue().token.equals(accessToken)) {
					TOKEN_CACHE.remove(e.getKey());
				}
			}
		}
		return errcode == 0;
	}

	/**
	 * Formats errcode and errmsg for log lines; a null response is shown as the fixed "无返回" text.
	 */
	private static String errorOf(JSONObject res) {
		if (res == null) {
			return "无返回";
		}
		return "errcode=" + res.get("errcode") + ",errmsg=" + res.get("errmsg");
	}
}
