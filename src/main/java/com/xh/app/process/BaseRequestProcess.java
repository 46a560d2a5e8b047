/*
 * Copies request details into outbound message properties and leaves the payload untouched. The
 * payload Map is flattened with createLinkString into "paramerMap" and the relative path goes into
 * "requestPath". For /system/ paths whose flattened parameters contain "capitalId", that value is
 * also exported.
 */
package com.xh.app.process;

import com.pelronex.util.XhUtil;

import java.util.Map;

import org.apache.log4j.Logger;
import org.mule.api.MuleEvent;
import org.mule.api.MuleException;
import org.mule.api.processor.MessageProcessor;
import org.springframework.stereotype.Service;

/**
 * HTTP请求值 转换，提取等功能
 * 
 * 
 */
@Service
public class BaseRequestProcess implements MessageProcessor {
    public Logger log = Logger.getLogger(BaseRequestProcess.class);
    public MuleEvent process(MuleEvent event) throws MuleException {
        
    	String path = (String)event.getMessage().getInboundProperty("http.relative.path");
    	Map paramerMap = (Map)event.getMessage().getPayload();
        String paramerMap_str = XhUtil.createLinkString(paramerMap);
        event.getMessage().setOutboundProperty("paramerMap", paramerMap_str);
        event.getMessage().setOutboundProperty("requestPath", path);
        log.info("" + path + "" + paramerMap_str);
        
        // The test runs on the flattened string, so "capitalId" showing up in any key or value is
        // enough to trigger it.
        if (path.contains("/system/") && paramerMap_str.contains("capitalId")) {
           event.getMessage().setOutboundProperty("capitalId", paramerMap.get("capitalId")); 
        }
        
        return event;
    }
}
