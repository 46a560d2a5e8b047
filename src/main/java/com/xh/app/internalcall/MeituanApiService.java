/*
 * Spring service that uses the platform SDK's Cip request classes to act on a seller's takeout
 * orders: confirm, cancel, mark delivering or delivered, and create or cancel a dispatch. Each
 * action fetches the seller's token from MeituanUserMappingService with type "2" and pairs it with
 * XHConstants.SIGNKEY in RequestSysParams. It then sends one request and reduces the reply to "1",
 * "" or the raw reply text. batchPullPhoneNumber pages through a bulk phone-number endpoint,
 * writes real numbers into stored orders and records the run with WpWaimaiPullPhoneTaskService.
 */
package com.xh.app.internalcall;

import com.alibaba.fastjson.JSONObject;
import com.pelronex.subsystem.common.service.MeituanUserMappingService;
import com.pelronex.subsystem.common.service.SellerMeituanOrderService;
import com.pelronex.subsystem.common.service.WpWaimaiPullPhoneTaskService;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderEntity;
import com.pelronex.util.XHConstants;
import com.sankuai.sjst.platform.developer.domain.RequestSysParams;
import com.sankuai.sjst.platform.developer.request.CipCaterTakeoutOrderCancelRequest;
import com.sankuai.sjst.platform.developer.request.CipCaterTakeoutOrderConfirmRequest;
import com.sankuai.sjst.platform.developer.request.CipCaterTakeoutOrderDeliveredRequest;
import com.sankuai.sjst.platform.developer.request.CipCaterTakeoutOrderDeliveringRequest;
import com.sankuai.sjst.platform.developer.request.CipCaterTakeoutOrderDispatchCancelRequest;
import com.sankuai.sjst.platform.developer.request.CipCaterTakeoutOrderDispatchRequest;
import com.xh.app.process.MeitunBatchPullPhoneNumberRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description:美团外卖接口服务，用于发货，接单，送单等
 */
@Service
public class MeituanApiService {
	@Autowired
	private MeituanUserMappingService meituanUserMappingService;
	@Autowired
	SellerMeituanOrderService sellerMeituanOrderService;
	@Autowired
	WpWaimaiPullPhoneTaskService wpWaimaiPullPhoneTaskService;
	private static final Logger Log = LoggerFactory.getLogger(MeituanApiService.class);
	
	
	/**
	 * @param sellerId
	 * @param orderId
	 * @return
	 */
	public String MeituanComfire(String sellerId, String orderId){
		Log.info("---------MeituanComfire");
		RequestSysParams requestSysParams = new RequestSysParams(XHConstants.SIGNKEY, meituanUserMappingService.getTokenBySellerId(sellerId, "2"));
		CipCaterTakeoutOrderConfirmRequest request = new CipCaterTakeoutOrderConfirmRequest();
		request.setRequestSysParams(requestSysParams);
		// orderId must be a decimal number string; otherwise Long.valueOf throws
		// NumberFormatException before any request is sent.
		request.setOrderId(Long.valueOf(orderId));
		String resultJson = "";
		try {
			resultJson = request.doRequest();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		JSONObject jsonObject = JSONObject.parseObject(resultJson);
		// A reply with no data field gives null from getString, so it fails this test and the
		// caller receives the raw reply.
		if("".equals(jsonObject.getString("data"))){
			return "1";
		}else{
			Log.error(resultJson);
			return resultJson;
		}
		
	}
	
	/**
	 * @param sellerId
	 * @param orderId
	 * @param reason
	 * @param reasonCode
	 * @return
	 */
	public String MeituanCancel(String sellerId, Long orderId, String reason, String reasonCode){
		RequestSysParams requestSysParams = new RequestSysParams(XHConstants.SIGNKEY, meituanUserMappingService.getTokenBySellerId(sellerId, "2"));
		CipCaterTakeoutOrderCancelRequest request = new CipCaterTakeoutOrderCancelRequest();
		request.setRequestSysParams(requestSysParams);
		request.setOrderId(orderId);
		request.setReason(reason);
		request.setReasonCode(reasonCode);
		String resultJson = "";
		try {
			resultJson = request.doRequest();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		JSONObject jsonObject = JSONObject.parseObject(resultJson);
		if("".equals(jsonObject.getString("data"))){
			return "1";
		}else{
			Log.error(resultJson);
			return resultJson;
		}
		
	}
	
	/**
	 * 
	 * @param sellerId
	 * @param orderId
	 * @param courierName
	 * @param courierPhone
	 * @return
	 */
	public String MeituanDelivering(String sellerId,Long orderId, String courierName, String courierPhone){
		RequestSysParams requestSysParams = new RequestSysParams(XHConstants.SIGNKEY, meituanUserMappingService.getTokenBySellerId(sellerId, "2"));
		CipCaterTakeoutOrderDeliveringRequest request = new CipCaterTakeoutOrderDeliveringRequest();
		request.setRequestSysParams(requestSysParams);
		request.setOrderId(orderId);
		request.setCourierName(courierName);
		request.setCourierPhone(courierPhone);
		String resultJson = "";
		try {
			resultJson = request.doRequest();
		} catch (Exception e) {
			e.printStackTrace();
			// resultJson is still "" when doRequest throws, so this returns the same empty result
			// as the other actions.
			return resultJson;
		}
		JSONObject jsonObject = JSONObject.parseObject(resultJson);
		if("".equals(jsonObject.getString("data"))){
			return "1";
		}else{
			Log.error(resultJson);
			return resultJson;
		}
		
	}
	
	/**
	 * 
	 * @param sellerId
	 * @param orderId
	 * @return
	 */
	public String MeituanDelivered(String sellerId,Long orderId){
		RequestSysParams requestSysParams = new RequestSysParams(XHConstants.SIGNKEY, meituanUserMappingService.getTokenBySellerId(sellerId, "2"));
		CipCaterTakeoutOrderDeliveredRequest request = new CipCaterTakeoutOrderDeliveredRequest();
		request.setRequestSysParams(requestSysParams);
		request.setOrderId(orderId);
		String resultJson = "";
		try {
			resultJson = request.doRequest();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		JSONObject jsonObject = JSONObject.parseObject(resultJson);
		if("".equals(jsonObject.getString("data"))){
			return "1";
		}else{
			Log.error(resultJson);
			return resultJson;
		}
		
	}
	
	/**
	 * 配送方配送单
	 * @param sellerId
	 * @param orderId
	 * @return
	 */
	public String MeituanDispatchShip(String sellerId,Long orderId){
		RequestSysParams requestSysParams = new RequestSysParams(XHConstants.SIGNKEY, meituanUserMappingService.getTokenBySellerId(sellerId, "2"));
		CipCaterTakeoutOrderDispatchRequest request = new CipCaterTakeoutOrderDispatchRequest();
		request.setRequestSysParams(requestSysParams);
		request.setOrderId(orderId);
		String resultJson = "";
		try {
			resultJson = request.doRequest();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		JSONObject jsonObject = JSONObject.parseObject(resultJson);
		if("".equals(jsonObject.getString("data"))){
			return "1";
		}else{
			Log.error(resultJson);
			return resultJson;
		}
		
	}
	
	/**
	 * 取消配送方配送单
	 * @param sellerId
	 * @param orderId
	 * @return
	 */
	public String MeituanCancelDispatch(String sellerId,Long orderId){
		RequestSysParams requestSysParams = new RequestSysParams(XHConstants.SIGNKEY, meituanUserMappingService.getTokenBySellerId(sellerId, "2"));
		CipCaterTakeoutOrderDispatchCancelRequest request = new CipCaterTakeoutOrderDispatchCancelRequest();
		request.setRequestSysParams(requestSysParams);
		request.setOrderId(orderId);
		String resultJson = "";
		try {
			resultJson = request.doRequest();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		JSONObject jsonObject = JSONObject.parseObject(resultJson);
		if("".equals(jsonObject.getString("data"))){
			return "1";
		}else{
			Log.error(resultJson);
			return resultJson;
		}
		
	}

	/**
	 * 美团外卖拉取无隐私号
	 * @param sellerId 码市商家id
	 * @return
	 */
	public Map<String,String> batchPullPhoneNumber(String sellerId){
		Log.info("----batchPullPhoneNumber-----");
		String code = "1";
		String msg = "";
		Map<String,String> retMap=new HashMap<>();
		RequestSysParams requestSysParams = new RequestSysParams(XHConstants.SIGNKEY, meituanUserMappingService.getTokenBySellerId(sellerId, "2"));
		//计算时间
		Calendar cal = Calendar.getInstance();
		// The window starts exactly 24 hours before now and is formatted to the second; a call at
		// 2 pm counts orders from 2 pm the previous day.
		cal.add(Calendar.DATE, -1);
		Date date = cal.getTime();
		String yesterday = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
		int totalNum = sellerMeituanOrderService.countMeituanOrderBySellerIdTime(sellerId,yesterday);
		int pullTotalNum = 0;
		if(totalNum>0){
			int pageNum = 1000;  //每页数量
			// Ceiling division: totalNum 2500 gives 2 full pages and a remainder of 500, so
			// loopNum becomes 3.
			int loopNum = totalNum / pageNum;  //总循环数量
			int mod = totalNum % pageNum;
			if(mod>0){
				loopNum++;
			}
			if(loopNum>0){
				int degradOffset = 0;  //查询偏移量
				int degradLimit = 1000;  //每页查询条数
				for(int i=0;i<loopNum;i++){
					// Offsets step by 1000, and the last page's limit shrinks to the remainder. So
					// 2500 orders request (0,1000), (1000,1000), (2000,500), while 2000 orders end
					// with (1000,1000).
					degradOffset=i*pageNum;
					if(i==(loopNum-1)){
						degradLimit=totalNum-(i*1000);
					}
					MeitunBatchPullPhoneNumberRequest request = new MeitunBatchPullPhoneNumberRequest();
					request.setRequestSysParams(requestSysParams);
					request.setDegradOffset(degradOffset);
					request.setDegradLimit(degradLimit);
					request.setDeveloperId(XHConstants.DEVELOPERID);
					String resultJson = "";
					try {
						resultJson = request.doRequest();
						Log.info(" batchPullPhoneNumber resultJson="+resultJson);
					} catch (Exception e) {
						Log.error("调用获取美团降级手机号接口报错",e);
						code="-1";
						msg=""+e.getMessage();
						break;
					}
					JSONObject jsonObject = JSONObject.parseObject(resultJson);
					String errorInfo = jsonObject.getString("error");
					// A non-blank error field in the reply also aborts the loop, with code "-1"
					// and the error text as msg.
					if(StringUtils.isNotBlank(errorInfo)){
						Log.error(errorInfo);
						code="-1";
						msg=""+errorInfo;
						break;
					}
					// Compares the raw data value with the exact strings "[{}]" and "[]"; only
					// those two values skip the page.
					if(!"[{}]".equals(jsonObject.get("data")) && !"[]".equals(jsonObject.get("data"))){
						List dataList = JSONArray.fromObject(jsonObject.get("data"));
						List<WpSellerWaimaiOrderEntity> wpSellerWaimaiOrderEntityList=new ArrayList<>();
						// pullTotalNum counts every returned entry, including entries whose real
						// number is blank and therefore are not written.
						pullTotalNum=pullTotalNum+dataList.size();
						for(int j=0;j<dataList.size();j++){
							Map dataMap=(Map) dataList.get(j);
							String orderId=""+dataMap.get("orderId");
							String realPhoneNumber=(String) dataMap.get("realPhoneNumber");
							if(StringUtils.isNotBlank(realPhoneNumber)){
								//真实号码不为空时，根据订单号查询对应订单
								WpSellerWaimaiOrderEntity wpSellerMeituanOrderEntity = sellerMeituanOrderService.getSellerMeituanOrderById(orderId);
								String recipientPhone = wpSellerMeituanOrderEntity.getRecipientPhone();
								String remark=""+recipientPhone;
								//用真实号码替换订单手机号，原隐私号另存
								wpSellerMeituanOrderEntity.setRecipientPhone(realPhoneNumber);
								wpSellerMeituanOrderEntity.setUtime(new Date());
								wpSellerMeituanOrderEntity.setRemark(remark);
								wpSellerMeituanOrderEntity.setRecipientPhonePrivnum(recipientPhone);
								wpSellerWaimaiOrderEntityList.add(wpSellerMeituanOrderEntity);
							}
						}
						// Updates are written once per page, and only when at least one entry had
						// a real number.
						if(!wpSellerWaimaiOrderEntityList.isEmpty()){
							sellerMeituanOrderService.batchUpdateMeituanOrderPhoneNum(wpSellerWaimaiOrderEntityList);
						}
					}else{
						// An empty page resets code to "1" and clears msg; the loop then continues
						// to the next page.
						code="1";
						msg="";
					}
				}
			}
		}else{
			// No orders in the window counts as a failure, so status "3" is recorded with zero
			// pulled.
			code="-1";
			msg="从昨天零晨至今无隐私号 拉取";
		}
		// Status "1" means success and "3" means any failure; the finish time and count are
		// recorded in both cases.
		String status=code.equals("1")?"1":"3";
		String finishTime =DateUtil.fmtDateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
		String errorMsg=msg;
		wpWaimaiPullPhoneTaskService.updateWaiMaiPullStatus(sellerId,status,finishTime,errorMsg,pullTotalNum);
		Log.info("===code="+code+"  msg="+msg);
		retMap.put("code",code);
		retMap.put("msg",msg);
		return retMap;
	}
}
