/*
 * Handles an order push by reading the request parameters and rejecting them unless SignUtils
 * validates the signature with XHConstants.SIGNKEY. It then copies the order, detail and extras
 * maps onto entity objects and looks up the seller by ePoiId. The reply map carries data set to OK
 * when every step succeeds and data empty when a step throws. When the signature check fails, the
 * reply has no data key at all.
 */
package com.xh.app.process.api;

import com.pelronex.subsystem.common.service.PointsOrderService;
import com.pelronex.subsystem.common.service.SellInfoService;
import com.pelronex.subsystem.common.service.SellerCustomerService;
import com.pelronex.subsystem.common.service.SellerMeituanOrderService;
import com.pelronex.subsystem.common.service.SellerService;
import com.pelronex.subsystem.common.util.EntityUtil;
import com.pelronex.subsystem.common.util.JsonUtil;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderDetailEntity;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderEntity;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderExtraEntity;
import com.pelronex.subsystem.pay.vo.WxPayConfig;
import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.util.XHConstants;
import com.sankuai.sjst.platform.developer.utils.SignUtils;
import com.xh.app.process.RootProcess;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.mule.api.MuleEvent;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MtPushProcessImpl extends RootProcess {
    @Autowired
    SellInfoService sellInfoService;
    @Autowired
    SellerService sellIerService;
    @Autowired
    private SellerCustomerService sellerCustomerService;
    @Autowired
    private SellerMeituanOrderService sellerMeituanOrderService;
    @Autowired
    private PointsOrderService pointsOrderService;
    @Autowired
    WxPayConfig wxPayConfig;


    @Override
    public Map executeProcess(MuleEvent event) throws Exception {
        Map returnData = new HashMap();
        Map paramsMap = this.getParams(event);
        // These casts run outside the try blocks, so a non-String developerId or ePoiId, or a
        // non-Map order, throws ClassCastException up to RootProcess.process, which then replies
        // with an empty map.
        String developerId=(String)paramsMap.get("developerId");
        String ePoiId=(String)paramsMap.get("ePoiId");

        Map order=(Map)paramsMap.get("order");
        String data="";

        try {
            try {
                log.info("===========paramsMap:"+ JsonUtil.toJson(paramsMap));
                boolean isSign=false;
                //判断签名是否正确
                isSign = SignUtils.checkSign(XHConstants.SIGNKEY,paramsMap);
                // An invalid signature returns the still-empty map, which RootProcess serializes
                // as an empty JSON object.
                if(!isSign){
                    log.info("签名出错!");
                    return returnData;
                }
                log.info("进入支付处理！ePoiId="+ePoiId);
                WpSellerWaimaiOrderEntity sellerMeituanOrder=new WpSellerWaimaiOrderEntity();
                EntityUtil.populate(sellerMeituanOrder,order);

                List<WpSellerWaimaiOrderDetailEntity> detailList=new ArrayList<WpSellerWaimaiOrderDetailEntity>();
                List<WpSellerWaimaiOrderExtraEntity> orderExtrasList=new ArrayList<WpSellerWaimaiOrderExtraEntity>();

                List detail=(List)paramsMap.get("detail");
                List extrasList=(List)paramsMap.get("extras");
                List poiReceiveDetailList=(List)paramsMap.get("poiReceiveDetail");

                WpSellerWaimaiOrderDetailEntity sellerMeituanOrderDetailEntity=null;
                // detail and extras must both be present as lists of maps. If either key is
                // missing, size() throws NullPointerException, the catch below swallows it and
                // data stays empty.
                for(int i=0;i<detail.size();i++){
                    sellerMeituanOrderDetailEntity=new WpSellerWaimaiOrderDetailEntity();
                    EntityUtil.populate(sellerMeituanOrderDetailEntity,(Map)detail.get(i));
                    detailList.add(sellerMeituanOrderDetailEntity);
                }

                WpSellerWaimaiOrderExtraEntity sellerMeituanOrderExtraEntity=null;
                for(int i=0;i<extrasList.size();i++){
                    sellerMeituanOrderExtraEntity=new WpSellerWaimaiOrderExtraEntity();
                    EntityUtil.populate(sellerMeituanOrderExtraEntity,(Map)extrasList.get(i));
                    orderExtrasList.add(sellerMeituanOrderExtraEntity);
                }

                // The URL gets the current time in milliseconds as its t parameter, so each build
                // yields a different query string.
                StringBuilder url=new StringBuilder(XHConstants.PUSH_WEB_URL)
                        .append("/push/pushMeituanOrderById?t=")
                        .append((new Date()).getTime());
                WpSeller sellEntity=sellIerService.getSellerById(ePoiId);
                // Reached only after the signature check, every entity mapping and the seller
                // lookup finish without throwing.
                data="OK";
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e1) {}
        returnData.put("data",data);
        return returnData;
    }


}
