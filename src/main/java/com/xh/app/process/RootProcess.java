/*
 * Serves as the shared Mule message processor. process logs the request path and caller address,
 * delegates to the subclass's executeProcess, and always replaces the message payload with the
 * JSON form of the resulting map. getParams turns the incoming payload, whatever its type, into a
 * fresh map for subclasses to read.
 */
package com.xh.app.process;

import com.pelronex.pay.wx.util.PayCommonUtil;
import com.pelronex.subsystem.common.service.SellerTokenService;
import com.pelronex.subsystem.common.util.JsonUtil;
import com.pelronex.subsystem.common.util.ParamUtil;
import com.pelronex.util.XHConstants;
import com.pelronex.util.exception.XHBaseException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.glassfish.grizzly.utils.BufferInputStream;
import org.mule.api.MuleEvent;
import org.mule.api.MuleException;
import org.mule.api.processor.MessageProcessor;
import org.mule.transport.NullPayload;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class RootProcess implements MessageProcessor {
    public Logger log = Logger.getLogger(RootProcess.class);
    /**
     * Overwritten by every call to process with the caller's http.remote.address.
     */
    public String address = null;

    @Autowired
    public SellerTokenService sellerTokenService;

    static {
        System.setProperty("mule.disable.threadsafemessages", "true");
        System.setProperty("mule.message.assertAccess", "false");
    }

    @Override
    public MuleEvent process(MuleEvent event) throws MuleException {
        Map returnData = new HashMap();
        boolean success = true;
        String relativePath = (String) event.getMessage().getInboundProperty("http.request.path");
        // replaceAll treats XH_HTTP_BASEPATH as a regular expression and strips every match; the
        // remaining route is used only for logging.
        String requestMethod = relativePath.replaceAll(XHConstants.XH_HTTP_BASEPATH, "");
        this.address = (String) event.getMessage().getInboundProperty("http.remote.address");
        log.info("请求地址:" + requestMethod);
        log.info("请求地Ip:" + this.address);

        try {
            returnData = executeProcess(event);
        } catch (Exception e) {
            // Only an exception whose cause is an XHBaseException adds retcode 9999 and that
            // cause's message. Any other failure, including an XHBaseException thrown directly,
            // leaves the reply as the empty map created above.
            Throwable t2 = e.getCause();
            if (t2 instanceof XHBaseException) {
                returnData.put("retcode", "9999");
                returnData.put("retmsg", t2.getMessage());
            }
            log.info(e);
            e.printStackTrace();
        }finally {
            // Runs on success and failure alike, so the caller always gets a JSON body in place of
            // the original payload.
            event.getMessage().setPayload(getResultJson(returnData));
        }
        return event;
    }

    public abstract Map executeProcess(MuleEvent event) throws Exception;

    /**
     * Never returns null: every failure is logged and swallowed, leaving paramsMap null. The
     * result is always a new HashMap copy, so callers may modify it freely.
     */
    public Map getParams(MuleEvent event) {
        Map paramsMap = null;

        try {
            try {
                if (event.getMessage().getPayload() instanceof NullPayload) {
                    paramsMap = new HashMap();
                } else if (event.getMessage().getPayload() instanceof BufferInputStream) {
                    BufferInputStream bis = (BufferInputStream) event.getMessage().getPayload();
                    BufferedReader bufferedReader = null;

                    try {
                        InputStreamReader inputStreamReader = new InputStreamReader(bis, "utf-8");
                        bufferedReader = new BufferedReader(inputStreamReader);
                        String result = "";
                        String line = "";

                        // readLine drops line breaks, so a multi-line body is joined into one
                        // string before parsing.
                        while ((line = bufferedReader.readLine()) != null) {
                            result = result + line;
                        }

                        log.info("result:" + result);

                        // A body starting with <xml> is parsed as XML; anything else, including an
                        // empty body, goes to URL query-string parsing.
                        if (result.startsWith("<xml>")) {
                            paramsMap = PayCommonUtil.doXMLParse(result);
                        } else {
                            paramsMap = ParamUtil.getUrlParams(result);
                        }
                    } catch (Exception e) {
                        log.info(e);
                        e.printStackTrace();
                    }
                } else if (event.getMessage().getPayload() instanceof String) {
                    String payload = (String) event.getMessage().getPayload();
                    log.info("payload:" + payload);

                    paramsMap = JsonUtil.toBean(payload, Map.class);
                } else {
                    // Any other payload type is taken to be a Map already; a non-Map payload
                    // throws ClassCastException, which the catch below turns into an empty result.
                    paramsMap = (Map) event.getMessage().getPayload();
                }
            } catch (Exception e) {
                log.info(e);
                e.printStackTrace();
            }
        } catch (Throwable e) {}

        Map map = new HashMap();
        if (paramsMap != null) {
            map.putAll(paramsMap);
        }
        return map;
    }

    public Object getResultJson(Object object) {
        String data = JsonUtil.toJson(object);
        return data;
    }

}
