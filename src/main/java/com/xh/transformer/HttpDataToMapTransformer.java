/*
 * Mule message transformer that takes the HTTP query-parameter map from the message's inbound
 * properties and makes it the message payload.
 */
package com.xh.transformer;

import java.util.Map;

import org.mule.api.MuleMessage;
import org.mule.api.transformer.TransformerException;
import org.mule.transformer.AbstractMessageTransformer;

/**
 * 接受httprequest里的参数，转成Map对象
 *
 */
public class HttpDataToMapTransformer extends AbstractMessageTransformer{

	@Override
	public Object transformMessage(MuleMessage message, String outputEncoding)
			throws TransformerException {
		
		Map msgMap=(Map) message.getInboundProperty("http.query.params");
		// The same map both replaces the payload and is returned as the result.
		message.setPayload(msgMap);
		return msgMap;
	}

}
