/*
 * Gives controllers one transactional entry point for seller records and their circles, cities,
 * trades, discounts and QR codes. Most methods pass their arguments straight to the injected DAOs.
 * A few add their own logic: the QR code methods reuse or allocate a scene id, then call the
 * WeChat qrcode/create endpoint; saveSellerInfo imports sellers in bulk; loadChurnSellers turns
 * raw DAO rows into view objects; getCarrier looks up a phone number over HTTP. Because of the
 * class-level @Transactional, each public call runs in a Spring transaction, so DAO writes made in
 * one call commit or roll back together.
 */
package com.pelronex.subsystem.common.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.pay.wx.util.MD5;
import com.pelronex.subsystem.common.dao.CircleDao;
import com.pelronex.subsystem.common.dao.CommonDao;
import com.pelronex.subsystem.common.dao.PointsCommonDao;
import com.pelronex.subsystem.common.dao.PointsInterfaceDao;
import com.pelronex.subsystem.common.dao.SellerDao;
import com.pelronex.subsystem.common.dao.SellerReturnVisitDao;
import com.pelronex.subsystem.common.util.JsonUtil;
import com.pelronex.subsystem.common.util.MySecureProtocolSocketFactory;
import com.pelronex.subsystem.common.util.SysConstants;
import com.pelronex.subsystem.common.util.SysUtil;
import com.pelronex.subsystem.common.util.WeixinUtil;
import com.pelronex.subsystem.common.vo.ChurnSellerVo;
import com.pelronex.subsystem.points.model.WpDiscountEntity;
import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.points.model.WpSellerQrcode;
import com.pelronex.subsystem.points.model.WpSellerReturnVisitEntity;
import com.pelronex.subsystem.systemmanage.model.SysCircleEntity;
import com.pelronex.subsystem.systemmanage.model.SysCityEntity;
import com.pelronex.subsystem.systemmanage.model.SysTradeEntity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerService {
	/**
	 * Static because the static request helper logs through it as well as the instance methods.
	 */
	private static final Logger log = LoggerFactory.getLogger(SellerService.class);
	
	@Autowired
	private SellerDao sellerDao;
	
	@Autowired
	private CommonDao commonDao;
	
	@Autowired
	private PointsCommonDao pointsCommonDao;

	@Autowired
	private ConstantService constantService;
	
	@Autowired
	private PointsInterfaceDao pointsInterfaceDao;
	
	@Autowired
	private CircleDao circleDao;
	
	@Autowired
	private SellerReturnVisitDao sellerReturnVisitDao;
	
	public List loadCircles() {
		return sellerDao.loadCircles();
	}
	
	/**
	 * Unlike the no-argument overload, which reads through sellerDao, this one reads through
	 * circleDao and filters by city id and bfrom.
	 */
	public List loadCircles(String cityId, String bfrom) {
		return circleDao.loadCircles(cityId, bfrom);
	}
	
	/**
	 * Hashes the id concatenated with the current epoch milliseconds, so seller "S1" at
	 * millisecond 12345 hashes the string "S112345". Two calls for the same id in the same
	 * millisecond give the same token.
	 */
	public String getPayToken(String id) {
		return MD5.MD5Encode(id + System.currentTimeMillis());
	}
	
	public WpSeller getSellerById(String id) {
		return sellerDao.getSellerById(id);
	}
	
	public List<WpSeller> getAllSeller() {
		return sellerDao.getAllSeller();
	}
	
	public void saveSeller(WpSeller optSeller) {
		sellerDao.saveEntity(optSeller);
	}
	
	public SysCityEntity getCityById(Long id) {
		return sellerDao.getCityById(id);
	}
	
	public void updateTrade(String sellerId, String tradeId) {
		// The seller is loaded and changed in place, then saved. If the lookup returns null, the
		// setter call throws NullPointerException.
		WpSeller seller = sellerDao.getSellerById(sellerId);
		seller.setTradeId(tradeId);
		sellerDao.saveEntity(seller);
	}
	
	public void updateCircle(String sellerId, String circleId) {
		// The city is copied from the circle so a seller's city always matches its circle. An
		// unknown circle id leaves the seller unchanged and reports nothing.
		SysCircleEntity sysCircle = pointsCommonDao.getCircle(circleId);
		if(sysCircle != null) {
			WpSeller seller = sellerDao.getSellerById(sellerId);
			seller.setCircleId(circleId);
			seller.setCityId(sysCircle.getCityId());
			sellerDao.saveEntity(seller);
		}
	}
	
	public void updateCityCircle(String sellerId, String circleId) {
		// Behaves the same as updateCircle: the circle is looked up, and if found the seller takes
		// both its id and its city.
		SysCircleEntity sysCircle = pointsCommonDao.getCircle(circleId);
		if(sysCircle != null) {
			WpSeller seller = sellerDao.getSellerById(sellerId);
			seller.setCircleId(circleId);
			seller.setCityId(sysCircle.getCityId());
			sellerDao.saveEntity(seller);
		}
	}
	
	public void updateCity(String sellerId, String cityId) {
		WpSeller seller = sellerDao.getSellerById(sellerId);
		seller.setCityId(cityId);
		sellerDao.saveEntity(seller);
	}
	
	@Transactional
	public String createQrcode(String sellerId, String bfrom) throws Exception {
		WpSellerQrcode qrcode = pointsCommonDao.getSellerQrcode(sellerId, "1");
		if(qrcode == null) {
			long sceneId = pointsCommonDao.getMaxSceneId("1");
			qrcode = new WpSellerQrcode();
			qrcode.setSellerId(sellerId);
			qrcode.setSceneId(sceneId+"");
			qrcode.setType("1");
		}
		else {
			// A blank scene id and "0" are both treated as unassigned, and either gets a fresh id
			// from getMaxSceneId("1").
			if(StringUtils.isBlank(qrcode.getSceneId()) || "0".equals(qrcode.getSceneId())) {
				long sceneId = pointsCommonDao.getMaxSceneId("1");
				qrcode.setSceneId(sceneId+"");
			}
		}
		String[] appInfo = null;
		// An empty bfrom falls back to the WEPOINTS source, so getAppInfo always gets a value. The
		// first two elements of the array it returns go to getAccessToken together with bfrom.
		if(StringUtils.isBlank(bfrom)) {
			bfrom = SysConstants.ATTENTION_FROM_WEPOINTS;
		}
		appInfo = constantService.getAppInfo(bfrom);
		String accessToken = WeixinUtil.getAccessToken(bfrom, appInfo[0], appInfo[1]);
		Map scene = new HashMap();
		scene.put("scene_id", qrcode.getSceneId());
		Map subMap = new HashMap();
		subMap.put("scene", scene);
		Map map = new HashMap();
		map.put("expire_seconds", 1800);
		map.put("action_name", "QR_SCENE");
		map.put("action_info", subMap);

		String url = WeixinUtil.apiUrl("/cgi-bin/qrcode/create") + "?access_token=" + accessToken;
		// Protocol.registerProtocol is a JVM-wide registry in commons-httpclient, so this replaces
		// the https handler for every HttpClient in the process, not only this request.
		Protocol myhttps = new Protocol("https", new MySecureProtocolSocketFactory(), 443);  
		Protocol.registerProtocol("https", myhttps);
		HttpClient client = new HttpClient();
		PostMethod post = new PostMethod(url);
		post.setRequestBody(JsonUtil.toJson(map));
		post.getParams().setContentCharset("utf-8");
		log.info("发送参数：" + JsonUtil.toJson(map));
		String respStr = "";
		try {
			client.executeMethod(post);
			respStr = post.getResponseBodyAsString();
			// The response is parsed as a generic map. A missing "ticket" key is treated as a
			// WeChat error, and the errcode and errmsg fields are logged.
			Map res = JsonUtil.toBean(respStr, Map.class);
			String ticket = (String)res.get("ticket");
			if(ticket != null) {
				qrcode.setTicket(ticket);
				qrcode.setCreateTime(new Date());
				pointsCommonDao.saveEntity(qrcode);
				return ticket;
			} else {
				log.error("生成二维码错误:(" + res.get("errcode") + "," + res.get("errmsg") + ")");
				return null;
			}
		} catch (Exception e) {
			// Exceptions reach the caller unchanged. Under Spring's default rules, runtime
			// exceptions roll back the transaction but checked exceptions do not.
			throw e;
		} 
	}
	
	@Transactional
	public String createSellerQrcode(String sellerId) throws Exception {
		WpSellerQrcode qrcode = pointsCommonDao.getSellerQrcode(sellerId, "0");
		if(qrcode == null) {
			String sceneId = pointsCommonDao.getMaxSellerSceneId();
			qrcode = new WpSellerQrcode();
			qrcode.setSellerId(sellerId);
			qrcode.setType("0");
			qrcode.setSellerSceneId(sceneId);
			qrcode.setCreateTime(new Date());
			pointsCommonDao.saveEntity(qrcode);
		}
		else {
			if(StringUtils.isBlank(qrcode.getSellerSceneId())) {
				String sceneId = pointsCommonDao.getMaxSellerSceneId();
				qrcode.setSellerSceneId(sceneId);
				pointsCommonDao.saveEntity(qrcode);
			}
		}
		return qrcode.getSellerSceneId();
	}
	
	public boolean checkSellerUnique(String ename, String id) throws Exception {
		return sellerDao.checkSellerUnique(ename, id);
	}
	
	public boolean checklLoadDiscountUnique(String sellerId, String discount, String id) {
		return sellerDao.checklLoadDiscountUnique(sellerId, discount, id);
	}
	
	public void deleteSellerByIds(List<String> ids) {
		sellerDao.deleteSellerByIds(ids);
	}
	
	public void stopSellerByIds(List<String> ids, String status) {
		sellerDao.stopSellerByIds(ids, status);
	}
	
	public void resetPassword(List<String> ids) {
		sellerDao.resetPassword(ids);
	}
	
	public void sellerActivationByIds(List<String> ids) {
		sellerDao.sellerActivationByIds(ids);
	}
	
	public void setJoinPointsByIds(List<String> ids, String isJoinPoints) {
		sellerDao.setJoinPointsByIds(ids, isJoinPoints);
	}
	
	@Transactional
	public String createQrcode(String sellerId) throws Exception {
		WpSellerQrcode qrcode = pointsCommonDao.getSellerQrcode(sellerId, "0");
		if(qrcode == null) {
			long sceneId = pointsCommonDao.getMaxSceneId("0");
			qrcode = new WpSellerQrcode();
			qrcode.setSceneId(sceneId+"");
			qrcode.setSellerId(sellerId);
			qrcode.setType("0");
		}
		else {
			// As in the other overload, a blank or "0" scene id is replaced, here from the type
			// "0" sequence.
			if(StringUtils.isBlank(qrcode.getSceneId()) || "0".equals(qrcode.getSceneId())) {
				long sceneId = pointsCommonDao.getMaxSceneId("0");
				qrcode.setSceneId(sceneId+"");
			}
		}
		String accessToken = WeixinUtil.getAccessToken("WpPoints", SysConstants.WP_APPID, SysConstants.WP_APPSECRET);
		Map scene = new HashMap();
		scene.put("scene_id", qrcode.getSceneId());
		Map subMap = new HashMap();
		subMap.put("scene", scene);
		Map map = new HashMap();
		map.put("action_name", "QR_LIMIT_SCENE");
		map.put("action_info", subMap);
		

		String url = WeixinUtil.apiUrl("/cgi-bin/qrcode/create") + "?access_token=" + accessToken;
		Protocol myhttps = new Protocol("https", new MySecureProtocolSocketFactory(), 443);  
		Protocol.registerProtocol("https", myhttps);
		HttpClient client = new HttpClient();
		PostMethod post = new PostMethod(url);
		post.setRequestBody(JsonUtil.toJson(map));
		post.getParams().setContentCharset("utf-8");
		String respStr = "";
		try {
			client.executeMethod(post);
			respStr = post.getResponseBodyAsString();
			Map res = JsonUtil.toBean(respStr, Map.class);
			String ticket = (String)res.get("ticket");
			if(ticket != null) {
				qrcode.setTicket(ticket);
				qrcode.setCreateTime(new Date());
				pointsCommonDao.saveEntity(qrcode);
				return ticket;
			} else {
				log.error("生成二维码错误:(" + res.get("errcode") + "," + res.get("errmsg") + ")");
				return null;
			}
		} catch (Exception e) {
			throw e;
		} 
	}
	
	@Transactional
	public String saveSellerInfo(String circleId, List<WpSeller> levelCostList) throws Exception {
		int successnum = 0;
        StringBuffer sb = new StringBuffer();
		for(WpSeller seller : levelCostList) {
			if(!this.checkInputValidate(seller)) {
				continue;
			}
			// Entries without a status get "0". Every entry gets the import time, and every entry
			// gets the circle's city when the circle exists.
			if(StringUtils.isBlank(seller.getStatus())) {
				seller.setStatus("0");
			}
			seller.setCreateDate(new Date());
			seller.setCircleId(circleId);
			SysCircleEntity circle = pointsCommonDao.getCircle(circleId);
			if(circle!=null){
				seller.setCityId(circle.getCityId());
			}
			sellerDao.saveEntity(seller);
			//优惠等级表
			pointsInterfaceDao.createNewSellerExt(seller.getId(), 0L);
			successnum ++;
		} 
		String res = "导入完成！导入成功数目:【" + successnum + "】个；导入失败数目：【" + (levelCostList.size() - successnum) + "】" ;
		if(sb.length() > 0) {
			sb.delete(sb.length()-1,sb.length());
			res = res + ",存在重复商家【" + sb.toString() + "】";
		}
		return res;
	}
	
	
	/**
	 * Only the name is checked; any other field may be empty.
	 */
	private boolean checkInputValidate(WpSeller couponInfo) {
		if (StringUtils.isBlank(couponInfo.getEname())) {//商家名称
			return false;
		}
		return true;
	}
	
	public void backPassword(String sellerId, String password) {
		sellerDao.backPassword(sellerId, password);
	}

	public SysTradeEntity getSysTrade(String tradeName) {
		return sellerDao.getSysTrade(tradeName);
	}

	public List loadCityByParentId(String parentId) {
		return sellerDao.loadCityByParentId(parentId);
	}
	
	public PagedList loadSellers(PagedList pagedList, String ename, String userName, String mobile, String tradeId, String ecode, String startTime, String endTime, String isRegisterPay, String isWxpay, WpSeller seller, String storeId) throws Exception {
		return sellerDao.loadSellers(pagedList, ename, userName, mobile, tradeId, ecode, startTime, endTime, isRegisterPay, isWxpay, seller, storeId);
	}
	
	public PagedList loadSellerActivationManage(PagedList pagedList, String ename, String userName, String mobile, String tradeId, String ecode, String startTime, String endTime, String isRegisterPay, String isWxpay, String serviceCompanyName, String servicePersonTel, WpSeller seller) throws Exception {
		return sellerDao.loadSellerActivationManage(pagedList, ename, userName, mobile, tradeId, ecode, startTime, endTime, isRegisterPay, isWxpay, serviceCompanyName, servicePersonTel, seller);
	}
	
	public PagedList loadSellerActivationStat(PagedList pagedList, String ename, String userName, String mobile, String tradeId, String ecode, String startTime, String endTime, String isRegisterPay, String isWxpay, String serviceCompanyName, String servicePersonTel, WpSeller seller) throws Exception {
		return sellerDao.loadSellerActivationStat(pagedList, ename, userName, mobile, tradeId, ecode, startTime, endTime, isRegisterPay, isWxpay, serviceCompanyName, servicePersonTel, seller);
	}
	
	public PagedList loadSellerActivationList(PagedList pagedList, String ename, String userName, String mobile, String tradeId, String ecode, String startTime, String endTime, String isRegisterPay, String isWxpay, String serviceCompanyName, String servicePersonTel, String serviceProxyId, WpSeller seller, String proxyId, String startDate, String endDate) throws Exception {
		return sellerDao.loadSellerActivationList(pagedList, ename, userName, mobile, tradeId, ecode, startTime, endTime, isRegisterPay, isWxpay, serviceCompanyName, servicePersonTel, serviceProxyId, seller, proxyId, startDate, endDate);
	}
	
	/**
	 * 加载商家
	 * @param startTime
	 * @return
	 * @throws Exception
	 */
	public int loadStatisticNewSellers(String startTime) throws Exception {
		return sellerDao.loadStatisticNewSellers(startTime);
	}
	
	public WpSeller getSellerByUserName(String ecode) {
		return sellerDao.getSellerByUserName(ecode);
	}

	public PagedList loadSellerDiscountList(PagedList pagedList, String sellerId) {
		return sellerDao.loadSellerDiscountList(pagedList, sellerId);
	}

	public void saveDiscount(WpDiscountEntity discount) {
		// A generated id with the "Dis" prefix is set only when the id is blank, so a discount
		// that already has an id keeps it.
		if(StringUtils.isBlank(discount.getId())) {
			discount.setId(SysUtil.createId("Dis"));
		}
		sellerDao.saveEntity(discount);
	}
	
	public WpDiscountEntity getDiscountById(String id) {
		return sellerDao.getDiscountById(id);
	}

	
	public void deleteDiscount(String id) {
		sellerDao.deleteDiscount(id);
	}
	
	public List loadDiscounts(String sellerId) {
		return sellerDao.loadDiscounts(sellerId);
	}
	
	public boolean checkDiscountUnique(String discount, String sellerId, String id) {
		return sellerDao.checkDiscountUnique(discount, sellerId, id);
	}
	
	/**
     * 服务请求
     * @param httpUrl 请求地址
     * @param httpArg 请求参数
     * @return 返回结果
     */
    public static String request(String httpUrl, String httpArg) {
        BufferedReader reader = null;
        String result = null;
        StringBuffer sbf = new StringBuffer();
        // The query string is added by plain concatenation. httpArg is not URL-encoded, so the
        // caller must pass it already encoded.
        httpUrl=httpUrl+"?"+httpArg;
       
        try {
            URL url = new URL(httpUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Sent as a POST with no body; the only parameters are those in the query string.
            connection.setRequestMethod("POST");
            connection.connect();
            InputStream is =connection.getInputStream();
            // The response is decoded as GBK, whatever charset the server declares.
            reader = new BufferedReader(new InputStreamReader(is, "GBK"));
            
            String strRead = null;
            // Every line, including the last, gets "\r\n" appended, so a one-line response "abc"
            // comes back as "abc\r\n".
            while ((strRead = reader.readLine()) != null) {
                sbf.append(strRead);
                sbf.append("\r\n");
            }
            reader.close();
            result = sbf.toString();
        } catch (Exception e) {
			// On any failure the error is logged and null is returned, not thrown.
			log.error(e.toString());
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * Queries url with tel=mobile and removes the "__GetZoneResult_ =" prefix from the response so
     * the rest can be parsed as JSON. For example, __GetZoneResult_ ={"carrier":"X"} returns "X".
     * An empty string is returned when there is no response, the JSON does not parse, or there is
     * no carrier key.
     */
    public String getCarrier(String url, String mobile){
    	SellerService test = new SellerService();
        String httpUrl = url;
        String httpArg = "tel=" + mobile;
        String result = request(httpUrl, httpArg);
        if(result != null){
        	result= result.replace("__GetZoneResult_ =", "");
        	try {
				Map map = JSON.parseObject(result, Map.class);
				if(map == null || map.get("carrier")==null){
					return "";
				}
				return (String)map.get("carrier");
        	}
        	catch(JSONException exception) {
        		return "";
        	}
			
        }
        return "";
    }

	/**
	 * The DAO returns a page of Object[] rows with positional columns: [0] seller id, [1] days
	 * used, [2] last use date, [3] days unused. Each row becomes a ChurnSellerVo with the seller's
	 * visit date added. The page's paging data is kept and only its list is replaced. This makes
	 * one extra visit-info query per row.
	 */
	public PagedList loadChurnSellers(PagedList paged, String noUseDays, String useDays) {
		PagedList rst = sellerDao.loadChurnSellers(paged, noUseDays, useDays);
		List seller = rst.getList();
		List newRst = new ArrayList();
		for(int i = 0;i < seller.size();i++) {
			Object[] churn = (Object[])seller.get(i);
			ChurnSellerVo vo = new ChurnSellerVo();
			Date latestUseDate = churn[2]!=null?(Date)churn[2]:null;
			String  sellerId = churn[0]!=null?(String)churn[0]:null;
			// The day counts are cast to BigInteger. A row whose column holds another numeric type
			// would throw ClassCastException here.
			BigInteger suseDays = churn[1]!=null?(BigInteger)churn[1]:null;
			BigInteger snoUseDays = churn[3]!=null?(BigInteger)churn[3]:null;
			vo.setLatestUseDate(latestUseDate  );
			vo.setSellerId( sellerId);
			vo.setUnusedDays( snoUseDays); 
			vo.setUseDays( suseDays);
			WpSellerReturnVisitEntity visitInfo = sellerReturnVisitDao.getVisitInfoBySeller(sellerId);
			// Sellers with no visit record keep a null visit date.
			if(visitInfo != null) {
				vo.setVisitDate(visitInfo.getVisitDate());
			}
			newRst.add(vo);
		}
		rst.setList(newRst);
		return rst;
	}
	
	public void allowPay(String ids, String status) {
		// Unlike the other bulk operations, which take a List, this one takes the ids as a single
		// string and passes it to the DAO as is.
		sellerDao.allowPay(ids, status);
	}
	
	public void updatePhoneLocation() {
		sellerDao.updatePhoneLocation();
	}
	
	public void updateIsRegisterAlipay(String sellerId, String isRegisterAlipay) {
		sellerDao.updateIsRegisterAlipay(sellerId, isRegisterAlipay);
	}
	
	public void updateIsRegisterWxpay(String sellerId, String isRegisterWxpay) {
		sellerDao.updateIsRegisterWxpay(sellerId, isRegisterWxpay);
	}
	
	public boolean isExist(String sellerId) {
		return sellerDao.isExist(sellerId);
	}
	
	public int countSellersByMobile(String mobile) throws Exception {
		return sellerDao.countSellersByMobile(mobile);
	}
}
