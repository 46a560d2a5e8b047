/*
 * Replaces the payload with the UTF-8 URL-decoded form of its string value, e.g. "a%20b+c" becomes
 * "a b c". A malformed "%" sequence makes decode throw IllegalArgumentException, which is not
 * caught.
 */
package com.xh.app.process;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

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
public class EncodeUtil implements MessageProcessor {

    public MuleEvent process(MuleEvent event) throws MuleException {
        try {
            event.getMessage().setPayload(
                    URLDecoder.decode(event.getMessage().getPayload().toString(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return event;
    }
}
