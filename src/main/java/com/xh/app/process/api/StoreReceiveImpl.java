/*
 * Receives push callbacks from an external takeaway-order platform and mirrors them into local
 * seller, binding and order records. Each handler is bound to a URL by @AppRequest, reads strings
 * and JSON text from paramsMap, changes entities through the injected services, and reports its
 * outcome under "data" in returnData. Bind and unbind switch the seller's registration flag and
 * the seller-to-business mapping status; the order, finish, shipping, cancel and refund handlers
 * create or update an order entity and reset its isPush to "0". Inside their try blocks the
 * handlers log exceptions instead of rethrowing, so a failure there shows only as an empty "data";
 * JSON parsing done before a try, and the direct phone-pull endpoint, let exceptions propagate.
 * The privacy-number notice starts a background thread that saves one phone-pull task per seller
 * and then triggers a pull for each.
 */
package com.xh.app.process.api;

import com.pelronex.subsystem.common.service.MeituanUserMappingService;
import com.pelronex.subsystem.common.service.SellerMeituanOrderService;
import com.pelronex.subsystem.common.service.SellerService;
import com.pelronex.subsystem.common.service.WpWaimaiPullPhoneTaskService;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.common.util.JsonUtil;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderDetailDESCEntity;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderEntity;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderExtraDESCEntity;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiUserMapping;
import com.pelronex.subsystem.meituan.model.WpWaimaiPullPhoneTask;
import com.pelronex.subsystem.pay.vo.WxPayConfig;
import com.pelronex.subsystem.points.model.WpSeller;
import com.xh.app.exception.BaseException;
import com.xh.app.internalcall.MeituanApiService;
import com.xh.app.internalcall.MeituanEntityUtil;
import com.xh.app.process.AppRequest;
import com.xh.app.process.BaseProcess;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service whose public methods act as URL handlers; the log used throughout is inherited,
 * since this class does not declare it.
 */
@Service
public class StoreReceiveImpl extends BaseProcess{
	
	/**
	 * Reads and saves the seller-to-business binding records that register and unRegister switch
	 * between status "1" and "9".
	 */
	@Autowired
	private MeituanUserMappingService meituanUserMappingService;
	
	@Autowired
	WxPayConfig wxPayConfig;
	
	/**
	 * Loads the local seller by ePoiId and saves its isRegisterMeituan flag.
	 */
	@Autowired
	SellerService sellerService ;
	
	/**
	 * Used to create orders together with their detail and extra rows, load orders by id, save
	 * updated orders and count privacy-number orders per seller.
	 */
	@Autowired
	private SellerMeituanOrderService sellerMeituanOrderService;
	
    /**
     * Persists in one batch the pull tasks that PrivacynoNotify builds.
     */
    @Autowired
    WpWaimaiPullPhoneTaskService wpWaimaiPullPhoneTaskService ;
    
    /**
     * Runs the per-seller phone-number pull, called from both the background thread and the direct
     * endpoint.
     */
    @Autowired
    MeituanApiService meituanApiService;
	
	/**
	 * 绑定接口
	 * @param paramsMap
	 * @param returnData
	 * @throws BaseException
	 */
	@AppRequest(url = "/meituanRec/register")
	public void register(Map paramsMap, Map returnData) throws BaseException {
		// 日志中不输出授权令牌
		Map logParams = new HashMap(paramsMap);
		// The copy lets the token be dropped from the log line while paramsMap keeps it for the
		// read below.
		logParams.remove("appAuthToken");
		log.info("===========商家绑定paramsMap:" + JsonUtil.toJson(logParams));
		String developerId = (String)paramsMap.get("developerId");
		String ePoiId = (String)paramsMap.get("ePoiId");	
		String appAuthToken = (String)paramsMap.get("appAuthToken");
		String businessId = (String)paramsMap.get("businessId");
		// Stays empty unless the seller exists and both saves finish; finally writes it to "data"
		// whatever happened.
		String success="";
		try {
            boolean signVerified =false;
            log.info("进入绑定接口！ePoiId=" + ePoiId);
            // ePoiId is used directly as the local seller id; an unknown seller changes nothing
            // and leaves "data" empty.
            WpSeller seller= sellerService.getSellerById(ePoiId);
            if(seller!=null) {
            	 // The lookup uses both ePoiId and businessId; an existing mapping is rebound in
            	 // place with a new token and time, otherwise a new one is built with the same
            	 // fields.
            	 WpSellerWaimaiUserMapping sellerMeituanUserMapping =  meituanUserMappingService.getSellerMeituanUserMappingSellerId(ePoiId,businessId);
            	 if(sellerMeituanUserMapping!=null) {
            		 sellerMeituanUserMapping.setAppAuthToken(appAuthToken);
            		 sellerMeituanUserMapping.setBundingTime(new Date());
            		 // register writes status "1" and unRegister writes "9", so rebinding a
            		 // mapping unbound earlier reuses its record.
            		 sellerMeituanUserMapping.setStatus("1");
            	 } else {
            		 sellerMeituanUserMapping = new  WpSellerWaimaiUserMapping() ;
            		 sellerMeituanUserMapping.setBusinessId(businessId);
            		 sellerMeituanUserMapping.setSellerId(ePoiId);
            		 sellerMeituanUserMapping.setAppAuthToken(appAuthToken);
            		 sellerMeituanUserMapping.setBundingTime(new Date());
            		 sellerMeituanUserMapping.setStatus("1");
            	 }
            	 // The seller is saved before the mapping, so if the mapping save throws, the
            	 // seller already carries the flag while "data" stays empty.
            	 seller.setIsRegisterMeituan("1");
            	 sellerService.saveSeller(seller);
            	 meituanUserMappingService.saveSellerMeituanUserMapping(sellerMeituanUserMapping);
            	 success="success";
            }else {
            	log.info("不存在该商家映射信息！ePoiId=" + ePoiId);
            }     
        } catch (Exception ex) {
        	log.info("----出异常" + ex);
            ex.printStackTrace();
        }finally {
        	returnData.put("data", success);
        }
	}
	
	/**
	 * 解绑接口
	 * @param paramsMap
	 * @param returnData
	 * @throws BaseException
	 */
    @AppRequest(url = "/meituanRec/unRegister")
	public void unRegister(Map paramsMap, Map returnData) throws BaseException {
		log.info("===========商家解绑paramsMap:" + JsonUtil.toJson(paramsMap));
		String developerId = (String)paramsMap.get("developerId");
		String ePoiId = (String)paramsMap.get("ePoiId");	
		String businessId = (String)paramsMap.get("businessId");
		String success="";
		try {
            boolean signVerified =false;
            log.info("进入解绑处理！ePoiId=" + ePoiId);
            WpSeller seller= sellerService.getSellerById(ePoiId);
            if(seller!=null) {
            	 // With no mapping for this seller and businessId, nothing is changed, not even
            	 // the seller flag, and "data" stays empty.
            	 WpSellerWaimaiUserMapping sellerMeituanUserMapping =  meituanUserMappingService.getSellerMeituanUserMappingSellerId(ePoiId,businessId);
            	 if(sellerMeituanUserMapping!=null) {
            		 sellerMeituanUserMapping.setUnbundingTime(new Date());
            		 // The record is kept with status "9" and an unbinding time, which lets a
            		 // later register find and reuse it.
            		 sellerMeituanUserMapping.setStatus("9");
            		 seller.setIsRegisterMeituan("0");
            		 sellerService.saveSeller(seller);
            		 meituanUserMappingService.saveSellerMeituanUserMapping(sellerMeituanUserMapping);
            		 success="success";
            	 }              
            }else {
            	log.info("不存在该商家映射信息！ePoiId=" + ePoiId);
            }     
        } catch (Exception ex) {
        	log.info("----出异常" + ex);
            ex.printStackTrace();
        }finally {
        	returnData.put("data", success);
        }
	}
	
	/**
	 * 接收美团订单
	 * @param paramsMap
	 * @param returnData
	 * @throws BaseException
	 */
	@AppRequest(url = "/meituanRec/ReceiveOrder")
	public void ReceiveOrder(Map paramsMap, Map returnData) throws BaseException {
		String developerId = (String)paramsMap.get("developerId");
		String ePoiId = (String)paramsMap.get("ePoiId");		
		// The order arrives as JSON text and is parsed before the try, so a parse error here
		// escapes this handler before "data" is written.
		Map order = (Map)JSONObject.fromObject(paramsMap.get("order"));
		String data= "";
		try {
            log.info("===========paramsMap:" + JsonUtil.toJson(paramsMap));
            log.info("进入接收订单！ePoiId=" + ePoiId);
            WpSellerWaimaiOrderEntity sellerMeituanOrder = new WpSellerWaimaiOrderEntity();
            // The entity is filled from the order map first; the flag, phone and amount steps
            // below then overwrite the fields they touch.
            MeituanEntityUtil.populate(sellerMeituanOrder, order);
            // Flags arrive as "true"/"false" text and are stored as "0"/"1"; anything other than
            // exactly "false", null included, becomes "1".
            if("false".equals(sellerMeituanOrder.getIsFavorites())) {
            	sellerMeituanOrder.setIsFavorites("0");
            }else {
            	sellerMeituanOrder.setIsFavorites("1");
            }
            if("false".equals(sellerMeituanOrder.getIsPoiFirstOrder())) {
            	sellerMeituanOrder.setIsPoiFirstOrder("0");
            }else {
            	sellerMeituanOrder.setIsPoiFirstOrder("1");
            }
            if(sellerMeituanOrder.getPoiPhone()!=null) {
            	// Only the encoded slash is decoded, e.g. "123%2F456" becomes "123/456"; other
            	// escapes stay as sent.
            	String phone=sellerMeituanOrder.getPoiPhone().replaceAll("%2F","/");
            	sellerMeituanOrder.setPoiPhone(phone);
            }
 
            sellerMeituanOrder.setSellerId(ePoiId);
            
            List<WpSellerWaimaiOrderDetailDESCEntity> detailList  = new ArrayList<WpSellerWaimaiOrderDetailDESCEntity>();
            List<WpSellerWaimaiOrderExtraDESCEntity> orderExtrasList = new ArrayList<WpSellerWaimaiOrderExtraDESCEntity>();
            
            // detail and extras arrive as JSON array text, poiReceiveDetail as JSON object text.
            List list = (List) JSONArray.fromObject(order.get("detail"));
            List extrasList = (List) JSONArray.fromObject(order.get("extras"));
            Map poiReceiveDetailList = (Map) JSONObject.fromObject(order.get("poiReceiveDetail"));
            // These amounts arrive in cents and are stored divided by 100, e.g. onlinePayment 2350
            // becomes 23.5; an absent field keeps whatever the earlier fill set.
            if(poiReceiveDetailList!=null) {
            	if(poiReceiveDetailList.get("onlinePayment")!=null) {
            		log.info("进入接收订单！onlinePayment=" + poiReceiveDetailList.get("onlinePayment"));
            		sellerMeituanOrder.setOnlinePayment(Double.valueOf(poiReceiveDetailList.get("onlinePayment").toString())/100.0);
            	}
            	if(poiReceiveDetailList.get("wmPoiReceiveCent")!=null) {
            		log.info("进入接收订单！wmPoiReceiveCent=" + poiReceiveDetailList.get("wmPoiReceiveCent"));
            		sellerMeituanOrder.setWmPoiReceiveCent(Double.valueOf(poiReceiveDetailList.get("wmPoiReceiveCent").toString())/100.0);
            	}
            	if(poiReceiveDetailList.get("foodShareFeeChargeByPoi")!=null) {
            		log.info("进入接收订单！foodShareFeeChargeByPoi=" + poiReceiveDetailList.get("foodShareFeeChargeByPoi"));
            		sellerMeituanOrder.setFoodShareFeeChargeByPoi(Double.valueOf(poiReceiveDetailList.get("foodShareFeeChargeByPoi").toString())/100.0);
            	}          	                	
            }
            WpSellerWaimaiOrderDetailDESCEntity sellerMeituanOrderDetailEntity = null;
            for(int i = 0; i < list.size(); i++) {
            	sellerMeituanOrderDetailEntity = new WpSellerWaimaiOrderDetailDESCEntity();
            	MeituanEntityUtil.populate(sellerMeituanOrderDetailEntity, (Map)list.get(i));
            	// sku_id 形如 "商品id-skuId"
            	String comid=sellerMeituanOrderDetailEntity.getSku_id();
            	String [] comidList=comid.split("-");
            	if(comidList.length>1) {
            		sellerMeituanOrderDetailEntity.setCommodity_id(comidList[0]);
            		sellerMeituanOrderDetailEntity.setSku_id(comidList[1]);
            	}else {
            		sellerMeituanOrderDetailEntity.setCommodity_id(comid);
            		sellerMeituanOrderDetailEntity.setSku_id("");
            	}
            	detailList.add(sellerMeituanOrderDetailEntity);
            	
            }
            // The raw extras text is compared with the literal "[{}]", so a list holding only one
            // empty object adds no extra rows.
            if(!"[{}]".equals(order.get("extras"))) {
            	 WpSellerWaimaiOrderExtraDESCEntity sellerMeituanOrderExtraEntity = null;
                 for(int i = 0; i < extrasList.size(); i++) {
                 	sellerMeituanOrderExtraEntity = new WpSellerWaimaiOrderExtraDESCEntity();
                 	MeituanEntityUtil.populate(sellerMeituanOrderExtraEntity, (Map)extrasList.get(i));
                 	orderExtrasList.add(sellerMeituanOrderExtraEntity);
                 }
            }
           
            // Every order-writing handler in this class resets isPush to "0".
            sellerMeituanOrder.setIsPush("0");
                       
            // Order, details and extras go to the service in one call; "OK" is set only after it
            // returns.
            sellerMeituanOrderService.createOrder( sellerMeituanOrder, detailList,orderExtrasList);
            data="OK";
           
        } catch (Exception ex) {
        	log.info("----出异常" + ex);
            ex.printStackTrace();
        }finally {
        	returnData.put("data", data);
        }
	}
	
    /**
     * 接收美团即时配送状态推送
     * @param paramsMap
     * @param returnData
     * @throws BaseException
     */
	@AppRequest(url = "/meituanRec/ReceiveShippingStatus")
	public void ReceiveShippingStatus(Map paramsMap, Map returnData) throws BaseException {
		String developerId = (String)paramsMap.get("developerId");
		String ePoiId = (String)paramsMap.get("ePoiId");
		String shippingStatus = (String)paramsMap.get("shippingStatus");
		String data="";
	
		try {
            meituanUserMappingService.getSellerMeituanUserMappingSellerId(ePoiId, "2");
            System.out.println(shippingStatus);
            // shippingStatus is JSON text carrying orderId, the status code and dispatcher fields;
            // a missing orderId throws on toString and nothing is saved.
            Map shippingStatusMap= (Map)JSONObject.fromObject(shippingStatus);
            
            WpSellerWaimaiOrderEntity wpSellerMeituanOrderEntity =  sellerMeituanOrderService.getSellerMeituanOrderById(shippingStatusMap.get("orderId").toString());
            if(wpSellerMeituanOrderEntity!=null) {
         	   // Status "9" is the same value the cancel and refund handlers write, and "8" marks
         	   // completion; codes "40", "20" and the fallback also read dispatcherName and
         	   // dispatcherMobile, so a push without them throws and the order is not saved.
         	   if("100".equals(shippingStatusMap.get("shippingStatus").toString())) { //配送取消，订单取消
         		   wpSellerMeituanOrderEntity.setStatus("9");
         		   wpSellerMeituanOrderEntity.setOrderCancelTime(new Date());
         		   wpSellerMeituanOrderEntity.setLogisticsStatus(shippingStatusMap.get("shippingStatus").toString());
         	   }else if("40".equals(shippingStatusMap.get("shippingStatus").toString())) {//已送达，订单完成
         		   wpSellerMeituanOrderEntity.setStatus("8");
         		   wpSellerMeituanOrderEntity.setOrderCompletedTime(new Date());
         		   wpSellerMeituanOrderEntity.setLogisticsDispatcherName(shippingStatusMap.get("dispatcherName").toString());
         		   wpSellerMeituanOrderEntity.setShipperPhone(shippingStatusMap.get("dispatcherMobile").toString());
         		   wpSellerMeituanOrderEntity.setLogisticsStatus(shippingStatusMap.get("shippingStatus").toString());
         	   }else if("20".equals(shippingStatusMap.get("shippingStatus").toString())) {//配送发出
         		   wpSellerMeituanOrderEntity.setLogisticsSendTime(new Date());
         		   wpSellerMeituanOrderEntity.setLogisticsDispatcherName(shippingStatusMap.get("dispatcherName").toString());
         		   wpSellerMeituanOrderEntity.setShipperPhone(shippingStatusMap.get("dispatcherMobile").toString());
         		   wpSellerMeituanOrderEntity.setLogisticsStatus(shippingStatusMap.get("shippingStatus").toString());
         	   }else {
         		   // Any code other than "100", "40" or "20" lands here and stamps a confirmation
         		   // time, replacing it on every such push.
         		   wpSellerMeituanOrderEntity.setLogisticsConfirmTime(new Date());      		   
         		   wpSellerMeituanOrderEntity.setLogisticsDispatcherName(shippingStatusMap.get("dispatcherName").toString());
         		   wpSellerMeituanOrderEntity.setShipperPhone(shippingStatusMap.get("dispatcherMobile").toString());
         		   wpSellerMeituanOrderEntity.setLogisticsStatus(shippingStatusMap.get("shippingStatus").toString());
         	   }
         	   wpSellerMeituanOrderEntity.setIsPush("0");
         	   sellerMeituanOrderService.saveEntity(wpSellerMeituanOrderEntity);
         	   data="OK";
            }else {
         	   // For an unknown order an error code and message are added, and finally still
         	   // writes an empty "data".
         	   returnData.put("retcode","9999");
         	   returnData.put("retmsg","没有该订单");
            }
        } catch (Exception ex) {
        	log.info("----出异常" + ex);
            ex.printStackTrace();
        }finally {
        	returnData.put("data",data);
        }

	}
	
	/**
	 * 测试订单数据解析
	 * @param paramsMap
	 * @param returnData
	 * @throws BaseException
	 */
    @AppRequest(url = "/meituanRec/ReceiveTest")
	public void ReceiveTest(Map paramsMap, Map returnData) throws BaseException {
    	String developerId = (String)paramsMap.get("developerId");
		String ePoiId = (String)paramsMap.get("ePoiId");
		// The JSON text is built from the map's string form with backslashes and every space
		// removed, including spaces inside values, e.g. a name "A B" becomes "AB".
		String orderJson=paramsMap.toString().replace("\\","").replaceAll(" ","").replace("\\", "");
		log.info("===========paramsMap:" + JsonUtil.toJson(paramsMap));
		log.info("===========order:" + paramsMap.get("order"));
		// Parsed before the try, so a parse error escapes this handler before "data" is written.
		JSONObject order= JSONObject.fromObject(orderJson);
		log.info("===========order:" + order.get("order"));
		String data ="";
		try {
            boolean signVerified =false;
            log.info("进入支付处理！ePoiId=" + ePoiId);
            WpSellerWaimaiOrderEntity sellerMeituanOrder = new WpSellerWaimaiOrderEntity();
            MeituanEntityUtil.populate(sellerMeituanOrder, order);
            if("false".equals(sellerMeituanOrder.getIsFavorites())) {
            	sellerMeituanOrder.setIsFavorites("0");
            }else {
            	sellerMeituanOrder.setIsFavorites("1");
            }
            if("false".equals(sellerMeituanOrder.getIsPoiFirstOrder())) {
            	sellerMeituanOrder.setIsPoiFirstOrder("0");
            }else {
            	sellerMeituanOrder.setIsPoiFirstOrder("1");
            }
            sellerMeituanOrder.setSellerId(ePoiId);
            
            List<WpSellerWaimaiOrderDetailDESCEntity> detailList  = new ArrayList<WpSellerWaimaiOrderDetailDESCEntity>();
            List<WpSellerWaimaiOrderExtraDESCEntity> orderExtrasList = new ArrayList<WpSellerWaimaiOrderExtraDESCEntity>();
            
            // Unlike ReceiveOrder, detail and extras are taken directly as parsed lists, sku_id is
            // not split and extras are not filtered.
            List list = (List) order.get("detail");
            List extrasList = (List) order.get("extras");
            List poiReceiveDetailList = (List) order.get("poiReceiveDetail");
                 	                	
            WpSellerWaimaiOrderDetailDESCEntity sellerMeituanOrderDetailEntity = null;
            for(int i = 0; i < list.size(); i++) {
            	sellerMeituanOrderDetailEntity = new WpSellerWaimaiOrderDetailDESCEntity();
            	MeituanEntityUtil.populate(sellerMeituanOrderDetailEntity, (Map)list.get(i));
            	detailList.add(sellerMeituanOrderDetailEntity);
            	
            }
            
            WpSellerWaimaiOrderExtraDESCEntity sellerWaimaiOrderExtraEntity = null;
            for(int i = 0; i < extrasList.size(); i++) {
            	sellerWaimaiOrderExtraEntity = new WpSellerWaimaiOrderExtraDESCEntity();
            	MeituanEntityUtil.populate(sellerWaimaiOrderExtraEntity, (Map)extrasList.get(i));
            	orderExtrasList.add(sellerWaimaiOrderExtraEntity);
            }
           

            // Nothing is handed to a service, so "OK" only means the parsing and entity filling
            // did not throw.
            data="OK";
           
        } catch (Exception ex) {
        	log.info("-----"+ex);
            ex.printStackTrace();
      
        }finally {
        	returnData.put("data", data);
        }
	}
	
	/**
	 * 接收订单取消推送
	 * @param paramsMap
	 * @param returnData
	 * @throws BaseException
	 */
    @AppRequest(url = "/meituanRec/receiveOrderCancel")
	public void receiveOrderCancel(Map paramsMap, Map returnData) throws BaseException {
    	String developerId = (String)paramsMap.get("developerId");
		String ePoiId = (String)paramsMap.get("ePoiId");
		// Parsed before the try, like the other handlers; a parse error escapes before "data" is
		// written.
		Map orderCancel = (Map)JSONObject.fromObject(paramsMap.get("orderCancel"));
		String data="";
				
		try {
            // String.valueOf turns a missing orderId into the text "null" for the lookup; if no
            // order is found, the next setter throws, the catch logs it and "data" stays empty.
            WpSellerWaimaiOrderEntity wpSellerMeituanOrderEntity =  sellerMeituanOrderService.getSellerMeituanOrderById(String.valueOf(orderCancel.get("orderId")));
            // Absent reasonCode or reason are likewise stored as the text "null".
            wpSellerMeituanOrderEntity.setCancelReasonCode(String.valueOf(orderCancel.get("reasonCode")));
            wpSellerMeituanOrderEntity.setCancelReason(String.valueOf(orderCancel.get("reason")));
            wpSellerMeituanOrderEntity.setIsPush("0");
            // Status "9" matches the value written for shipping code "100" and for refunds; utime
            // is refreshed too.
            wpSellerMeituanOrderEntity.setStatus("9");
            wpSellerMeituanOrderEntity.setOrderCancelTime(new Date());
            wpSellerMeituanOrderEntity.setUtime(new Date());
            
            sellerMeituanOrderService.saveEntity(wpSellerMeituanOrderEntity);     
            
            data="OK";
           
        } catch (Exception ex) {
        	log.info("----出异常" + ex);
            ex.printStackTrace();
        }finally {
        	returnData.put("data", data);
        }
	}	
    
    /**
	 * 退单信息推送
	 * @param paramsMap
	 * @param returnData
	 * @throws BaseException
	 */
	@AppRequest(url = "/meituanRec/orderRefund")
	public void orderRefund(Map paramsMap, Map returnData) throws BaseException {
		String developerId = (String)paramsMap.get("developerId");
		String ePoiId = (String)paramsMap.get("ePoiId");		
		Map orderRefund = (Map)JSONObject.fromObject(paramsMap.get("orderRefund"));
		String data="";
		try {
            // Whatever notifyType the refund carries, the order is marked "9" with a cancel time;
            // notifyType is only stored as text.
            WpSellerWaimaiOrderEntity wpSellerMeituanOrderEntity =  sellerMeituanOrderService.getSellerMeituanOrderById(String.valueOf(orderRefund.get("orderId")));
            wpSellerMeituanOrderEntity.setIsPush("0");
            wpSellerMeituanOrderEntity.setStatus("9");
            wpSellerMeituanOrderEntity.setOrderCancelTime(new Date());
            wpSellerMeituanOrderEntity.setRefundReason(String.valueOf(orderRefund.get("reason")));
            wpSellerMeituanOrderEntity.setNotifyType(String.valueOf(orderRefund.get("notifyType")));
            wpSellerMeituanOrderEntity.setUtime(new Date());
            
            sellerMeituanOrderService.saveEntity(wpSellerMeituanOrderEntity);
            data="OK";
           
        } catch (Exception ex) {
        	log.info("----出异常" + ex);
            ex.printStackTrace();
        }finally {
        	returnData.put("data", data);
        }
	}
	 
	 
	/**
	 * Rebuilds the whole order entity from the finished-order payload and saves it with saveEntity
	 * rather than createOrder, so detail and extra rows are not read from this payload. Flags,
	 * seller id, utime and isPush are set as in ReceiveOrder, and cents amounts from
	 * poiReceiveDetail are again divided by 100.
	 */
	@AppRequest(url = "/meituanRec/ReceiveOrderFinish")
	public void receiveOrderFinish(Map paramsMap, Map returnData) throws BaseException{
		String developerId = (String)paramsMap.get("developerId");
		String ePoiId = (String)paramsMap.get("ePoiId");		
		Map order = (Map)JSONObject.fromObject(paramsMap.get("order"));
		String data= "";
		try {
            log.info("===========paramsMap:" + JsonUtil.toJson(paramsMap));
            log.info("进入接收完成订单！ePoiId=" + ePoiId);
            WpSellerWaimaiOrderEntity sellerMeituanOrder = new WpSellerWaimaiOrderEntity();
            MeituanEntityUtil.populate(sellerMeituanOrder, order);
            // The top-level onlinePayment is stored as sent, without dividing by 100; if
            // poiReceiveDetail also carries onlinePayment, its cents value divided by 100 replaces
            // it, e.g. 2350 becomes 23.5.
            if (order.get("onlinePayment") != null) {
            	log.info("进入接收完成订单！onlinePayment=" + order.get("onlinePayment"));
            	sellerMeituanOrder.setOnlinePayment(Double.valueOf( order.get("onlinePayment").toString()));
            }
            if("false".equals(sellerMeituanOrder.getIsFavorites())) {
            	sellerMeituanOrder.setIsFavorites("0");
            }else {
            	sellerMeituanOrder.setIsFavorites("1");
            }
            if("false".equals(sellerMeituanOrder.getIsPoiFirstOrder())) {
            	sellerMeituanOrder.setIsPoiFirstOrder("0");
            }else {
            	sellerMeituanOrder.setIsPoiFirstOrder("1");
            }
            sellerMeituanOrder.setSellerId(ePoiId);
            sellerMeituanOrder.setUtime(new Date());
            
            sellerMeituanOrder.setIsPush("0");
            
            Map poiReceiveDetailList = (Map) JSONObject.fromObject(order.get("poiReceiveDetail"));
            if(poiReceiveDetailList!=null) {
            	if(poiReceiveDetailList.get("onlinePayment")!=null) {
            		log.info("进入接收订单！onlinePayment=" + poiReceiveDetailList.get("onlinePayment"));
            		sellerMeituanOrder.setOnlinePayment(Double.valueOf(poiReceiveDetailList.get("onlinePayment").toString())/100.0);
            	}
            	if(poiReceiveDetailList.get("wmPoiReceiveCent")!=null) {
            		log.info("进入接收订单！wmPoiReceiveCent=" + poiReceiveDetailList.get("wmPoiReceiveCent"));
            		sellerMeituanOrder.setWmPoiReceiveCent(Double.valueOf(poiReceiveDetailList.get("wmPoiReceiveCent").toString())/100.0);
            	}
            	if(poiReceiveDetailList.get("foodShareFeeChargeByPoi")!=null) {
            		log.info("进入接收订单！foodShareFeeChargeByPoi=" + poiReceiveDetailList.get("foodShareFeeChargeByPoi"));
            		sellerMeituanOrder.setFoodShareFeeChargeByPoi(Double.valueOf(poiReceiveDetailList.get("foodShareFeeChargeByPoi").toString())/100.0);
            	}          	                	
            }
                       
            sellerMeituanOrderService.saveEntity(sellerMeituanOrder);
            data= "OK";
           
        } catch (Exception ex) {
        	log.info("----出异常" + ex);
            ex.printStackTrace();
        }finally {
        	returnData.put("data", data);
        }
	}
	
    /**
     * Answers "OK" at once and does the work on a new thread, so the reply never waits for
     * counting, saving or pulling, and errors inside the thread are never reported back to the
     * caller.
     */
    @AppRequest(url = "/meituanRec/PrivacynoNotify")
    public void PrivacynoNotify(Map paramsMap, Map returnData) throws BaseException {
    	String data="OK";
    	
    	try {
			String developerId = (String)paramsMap.get("developerId");
			// timestamp is captured by the thread and converted by DateUtil.stampToDate into each
			// task's push time.
			String timestamp = (String)paramsMap.get("timestamp");
			String sign = (String)paramsMap.get("sign");
			log.info("===========paramsMap:" + JsonUtil.toJson(paramsMap));
			Thread thread = new Thread() {
                @Override
                public void run() {
                	 // The window starts exactly one day before now, e.g. a run at 10:00 counts
                	 // orders from 10:00 the day before, formatted as "yyyy-MM-dd HH:mm:ss".
                	 Calendar cal = Calendar.getInstance();
                 	cal.add(Calendar.DATE, -1);
                 	Date date = cal.getTime();
                 	String yesterday= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                 	
                 	List<Object[]> list = sellerMeituanOrderService.countMeituanPrivNumGroupbySellerId(yesterday);// 按商家统计自昨日此刻起的隐私号订单数
                 	
                 	// No counted rows means no tasks are saved and no pull is started.
                 	if ( list.isEmpty()) return;
                 	
                 	List<WpWaimaiPullPhoneTask>  wpWaimaiPullPhoneTaskList =new ArrayList<WpWaimaiPullPhoneTask>();
                 	
                 	for (Object[] objArr : list) {
						// Each row holds the seller id then the count; both are turned into text,
						// and a count that is not an integer makes parseInt throw, ending the
						// thread for all later sellers.
						String sellerId = objArr[0] + "";
						String cnt = objArr[1] + "";
						WpWaimaiPullPhoneTask wpWaimaiPullPhoneTask= new WpWaimaiPullPhoneTask();
						wpWaimaiPullPhoneTask.setCreatedTime(DateUtil.fmtDateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
						wpWaimaiPullPhoneTask.setMeipushtime(DateUtil.stampToDate(timestamp));
						wpWaimaiPullPhoneTask.setPulltotalnum(0);
						// New tasks start with status "0"; the zero total set above is replaced by
						// the parsed count below.
						wpWaimaiPullPhoneTask.setStatus("0");
						wpWaimaiPullPhoneTask.setSellerId(sellerId);
						wpWaimaiPullPhoneTask.setPulltotalnum(Integer.parseInt(cnt));
						wpWaimaiPullPhoneTaskList.add(wpWaimaiPullPhoneTask);
					}
                 	if (wpWaimaiPullPhoneTaskList.isEmpty()) return;
                 	
                 	// All tasks are saved in one batch before any pull starts; pulls then run one
                 	// seller at a time in list order, and an exception in one ends the loop for
                 	// the rest.
                 	wpWaimaiPullPhoneTaskService.batchSaveEntity(wpWaimaiPullPhoneTaskList);
                 	for ( WpWaimaiPullPhoneTask wpWaimaiPullPhoneTask : wpWaimaiPullPhoneTaskList) {
						meituanApiService.batchPullPhoneNumber(wpWaimaiPullPhoneTask.getSellerId());
					}
                	
                }
			};
			
			thread.start();
        	
        } catch (Exception ex) {
        	// Only errors raised while creating or starting the thread reach this catch.
        	log.error("----PrivacynoNotify出异常", ex);
        }finally {
        	returnData.put("data", data); 
        }
  
	}
    
    /**
     * Runs one pull synchronously for the given sellerId and copies every entry of the returned
     * map into returnData. With no try block here, an exception from the pull goes straight to the
     * caller, and no "data" entry is written.
     */
    @AppRequest(url = "/meituanRec/BatchPullPhoneNumber")
    public void batchPullPhoneNumber(Map paramsMap, Map returnData) throws BaseException {
    	String data="OK";
    	String sellerId = (String)paramsMap.get("sellerId");
    	
    	Map<String, String> retMap = meituanApiService.batchPullPhoneNumber(sellerId);
    	
    	log.info("===========retMap:" + JsonUtil.toJson(retMap));
    	returnData.putAll(retMap); 
  
	}
    
}
