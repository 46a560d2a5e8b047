/*
 * Builds and checks upper-cased MD5 signatures over a query-style string. The secret is appended
 * as "&key=" plus the key, the whole string is hashed with MD5Util.MD5, and the digest is
 * upper-cased. VerifySignature repeats the same construction and compares the result with a
 * supplied signature, ignoring case. main signs a sample parameter string and prints the result.
 */
package com.soltetia;

public class MD5SignUtil {

	/**
	 * 得到MD5签名
	 * @param content
	 * @param key
	 * @return
	 * @throws SDKRuntimeException
	 */
    public static String Sign(String content, String key) throws SDKRuntimeException {
        String signStr = "";
        if(""  == key){
            throw new SDKRuntimeException("");
        }
        if(""  == content){
            throw new SDKRuntimeException("");
        }
        // The key always goes last, so content "a=1&b=2" with key k is hashed as "a=1&b=2&key=k";
        // the verifier must build exactly the same string to match.
        signStr = content + "&key=" + key;
		return MD5Util.MD5(signStr).toUpperCase();
	}

    /**
   	 * 根据md5公钥认证签名是否正确
   	 * @param content 签名明文
   	 * @param sign 签名
   	 * @param md5Key
   	 * @return
   	 */
    public static boolean VerifySignature(String content, String sign, String md5Key){
          // Rebuilds the string the same way Sign does, but skips Sign's checks and does not throw
          // SDKRuntimeException.
          String signStr = content + "&key=" + md5Key;
          String calculateSign = MD5Util.MD5(signStr).toUpperCase();
          // Upper-casing both sides makes the comparison case-insensitive; a null sign throws
          // NullPointerException here.
          String tenpaySign = sign.toUpperCase();
          if (calculateSign.equals(tenpaySign)) {
              return true;
          }
          return false;
   	}

    /**
     * Demo entry that appends sample payment parameters in alphabetical key order, signs the
     * joined string and prints the signature, or prints the trace if Sign throws.
     */
    public static void main(String[] args){
		String NOTIFY_URL	= "http%3A%2F%2Fwww.qq.com";
		String BODY 		= "%E6%B1%9F%E8%AF%97%E4%B8%B9%E9%A1%BF";

		String spid 		= "YOUR_PARTNER_ID";
		String charset 		= "GBK";		// 字符集
		String feetype 		= "1"; 			// 币种
		String money 		= "1";			// 金额
		String ip 			= "127.0.0.1";	// IP地址
		String bank_type 	= "WX";			// 银行类型，财付通支付填WX
		String ordercode 	= "994737566303192600";
        //财付通参数
		StringBuffer sb = new StringBuffer();
		// 公共参数
		sb.append("bank_type=" + bank_type);				// 银行类型，财付通支付填WX
		sb.append("&body=" + BODY); 						// 商品描述
		sb.append("&fee_type=" + feetype);					// 币种代码
		sb.append("&input_charset=" + charset);				// 字符集 GBK UTF-8
		sb.append("&notify_url=" + NOTIFY_URL);				// 后台通知地址
		sb.append("&out_trade_no=" + ordercode);			// 支付订单号
		sb.append("&partner=" + spid);						// 开户的商户号
		sb.append("&spbill_create_ip=" + ip);				// 用户端ip
		sb.append("&total_fee=" + money); 					// 总费用

		try {
			System.out.println(MD5SignUtil.Sign(sb.toString(), ""));
		} catch (SDKRuntimeException e) {
			e.printStackTrace();
		}

    }
}
