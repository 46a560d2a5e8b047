/*
 * Handles a signed push that binds a store, identified by ePoiId, to a businessId and app auth
 * token. executeProcess reads the push fields from the Mule event and verifies the signature over
 * the whole parameter map. Only for a seller that exists, it creates or updates the seller's
 * waimai mapping with the new token, binding time and status "1", flags the seller as registered,
 * and saves both. It replies data=success unless an exception escapes.
 */
package com.xh.app.process.api;

import com.pelronex.subsystem.common.service.MeituanUserMappingService;
import com.pelronex.subsystem.common.service.SellerService;
import com.pelronex.subsystem.common.util.JsonUtil;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiUserMapping;
import com.pelronex.subsystem.pay.vo.WxPayConfig;
import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.util.XHConstants;
import com.sankuai.sjst.platform.developer.utils.SignUtils;
import com.xh.app.process.RootProcess;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.mule.api.MuleEvent;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StoreMapPushProcessImpl extends RootProcess {

    @Autowired
    private MeituanUserMappingService meituanUserMappingService;

    @Autowired
    WxPayConfig wxPayConfig;

    @Autowired
    SellerService sellerService;

    @Override
    public Map executeProcess(MuleEvent event) throws Exception {
        Map returnData = new HashMap();
        Map paramsMap = this.getParams(event);
        String developerId=(String)paramsMap.get("developerId");
        String ePoiId=(String)paramsMap.get("ePoiId");
        String appAuthToken=(String)paramsMap.get("appAuthToken");
        String businessId=(String)paramsMap.get("businessId");
        Map order=(Map)paramsMap.get("order");
        String data="";
        try {
            try {
                log.info("===========paramsMap:"+ JsonUtil.toJson(paramsMap));
                boolean isSign=false;
                //判断签名是否正确
                isSign = SignUtils.checkSign(XHConstants.SIGNKEY,paramsMap);
                if(!isSign){
                    log.info("签名出错!");
                }else{
                    log.info("进入支付处理！ePoiId="+ePoiId);
                    WpSeller seller=sellerService.getSellerById(ePoiId);
                    if(seller!=null){
                        // The mapping is looked up by the pair of seller id and businessId, so a
                        // repeat push for the same pair refreshes the object already stored
                        // instead of building another.
                        WpSellerWaimaiUserMapping sellerMeituanUserMapping=meituanUserMappingService.getSellerMeituanUserMappingSellerId(ePoiId,businessId);
                        if(sellerMeituanUserMapping!=null){
                            sellerMeituanUserMapping.setAppAuthToken(appAuthToken);
                            sellerMeituanUserMapping.setBundingTime(new Date());
                            sellerMeituanUserMapping.setStatus("1");
                        }else{
                            // No mapping exists for this pair yet, so a new one gets both keys
                            // plus the same token, time and status that the update branch sets.
                            sellerMeituanUserMapping=new WpSellerWaimaiUserMapping();
                            sellerMeituanUserMapping.setBusinessId(businessId);
                            sellerMeituanUserMapping.setSellerId(ePoiId);
                            sellerMeituanUserMapping.setAppAuthToken(appAuthToken);
                            sellerMeituanUserMapping.setBundingTime(new Date());
                            sellerMeituanUserMapping.setStatus("1");
                        }
                        // The seller is saved first, then the mapping, as two separate service
                        // calls.
                        seller.setIsRegisterMeituan("1");
                        sellerService.saveSeller(seller);
                        meituanUserMappingService.saveSellerMeituanUserMapping(sellerMeituanUserMapping);
                    }else{
                        log.info("不存在该商家映射信息！ePoiId="+ePoiId);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                // The stack trace goes to stderr and the exception is rethrown, so the caller gets
                // the failure instead of the success reply.
                throw e;
            }
        } catch (Exception e1) {
            throw e1;
        } catch (Throwable e1) {}
        // Also reached after a bad signature or an unknown seller, so the reply by itself does not
        // tell the sender whether anything was stored.
        returnData.put("data","success");
        return returnData;
    }



}
