/*
 * Describes a POST request to the batchPullPhoneNumber order endpoint on the preUrl domain. It
 * carries a paging offset, a limit and a developer id as string parameters.
 */
package com.xh.app.process;

import com.sankuai.sjst.platform.developer.domain.RequestDomain;
import com.sankuai.sjst.platform.developer.domain.RequestMethod;
import com.sankuai.sjst.platform.developer.request.CipCaterStringPairRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 批量拉取手机号请求
 */
public class MeitunBatchPullPhoneNumberRequest extends CipCaterStringPairRequest {

    private Integer degradOffset;

    private Integer degradLimit;

    private String developerId;

    /**
     * The URL and method are fixed here, so every instance targets the same endpoint and only the
     * three setter values vary.
     */
    public MeitunBatchPullPhoneNumberRequest(){
        url = RequestDomain.preUrl.getValue()+"/waimai/order/batchPullPhoneNumber";
        requestMethod = RequestMethod.POST;
    }

    @Override
    public Map<String, String> getParams(){
        // Builds an anonymous HashMap subclass filled in its instance initializer; calling
        // toString on both Integers throws NullPointerException if the offset or the limit is
        // still null.
        return new HashMap<String, String>(){
            {
                put("degradOffset", degradOffset.toString());
                put("degradLimit", degradLimit.toString());
                put("developerId", developerId);
            }
        };
    }

    /**
     * True when any of the three parameters is null, which covers every case where getParams would
     * throw or send a null developerId.
     */
    public boolean paramsAbsent() {
        return !(degradOffset != null
                && degradLimit != null
                && developerId != null);
    }

    public Integer getDegradOffset() {
        return degradOffset;
    }

    public void setDegradOffset(Integer degradOffset) {
        this.degradOffset = degradOffset;
    }

    public Integer getDegradLimit() {
        return degradLimit;
    }

    public void setDegradLimit(Integer degradLimit) {
        this.degradLimit = degradLimit;
    }

    public String getDeveloperId() {
        return developerId;
    }

    public void setDeveloperId(String developerId) {
        this.developerId = developerId;
    }
}
