/*
 * Loads payment settings from a properties file, turns a JSON payment notification into a string
 * map, and checks its signature against the configured platform public key and sign type, printing
 * whether it matched. The static initializer has to finish before the check, because the key and
 * sign type are read from the loaded settings.
 */
import com.alipay.api.AlipayApiException;
import com.alipay.api.internal.util.AlipaySignature;
import com.alipay.demo.trade.config.Configs;
import com.pelronex.subsystem.common.util.JsonUtil;

import java.util.HashMap;

public class Test {
    static{
        Configs.init("zfbinfo.properties");
    }
    public static void main(String[] args){
        // The sign field in this payload is the value checked against the remaining fields.
        String str="{\"gmt_create\":\"2017-01-14 15:49:45\",\"charset\":\"utf-8\",\"notify_time\":\"2017-01-14 16:03:05\",\"seller_email\":\"seller@shop.example\",\"open_id\":\"00000000000000000000000000000000\",\"subject\":\"ewe\",\"sign\":\"LultJCB3YKK6gtPs11AQZMgy7T2sZHIV6Kk5N+Aq7MZEFT3pJ1rbB2X7dWwrxgYytD0IIzv1FfeI/XCqEE4C6YZnsPkGrbSpix6K85mQ6C1oju0YiFhAS9qfbmtSR6m2TOZt0+tQwWTQecBxQN8qn8g1urOeIdQ4dSRdW44tZZwfXd/EBHTg9L6Qwzfm5YKAGoRt2ufiJZNsRGm7otnYqomRi7j44VGYb3N8/eUA+4nH+uuHC/Ln6YjIf26HLelHDvyXT8ip2r1XMuJzqP/xLuruTqRuyAcUfFhoe1VL1iKmQHAuCaLrHOhxSa3fGbe3ZAkwroVoDw0qWw2OfKR69A==\",\"buyer_id\":\"BUYER_ID\",\"body\":\"ewe\",\"version\":\"1.0\",\"notify_id\":\"2103b892cff82291f4f91e56ff9d098kv2\",\"notify_type\":\"trade_status_sync\",\"out_trade_no\":\"pts170114154942592760014\",\"total_amount\":\"0.01\",\"trade_status\":\"WAIT_BUYER_PAY\",\"auth_app_id\":\"YOUR_APP_ID\",\"trade_no\":\"2017011421001004630221423753\",\"buyer_logon_id\":\"100****0000\",\"sign_type\":\"RSA2\",\"app_id\":\"YOUR_APP_ID\",\"seller_id\":\"SELLER_ID\"}";
        HashMap<String, String> paramsMap = JsonUtil.toBean(str, HashMap.class);
        // Stays false if the check throws.
        boolean signVerified = false;
        try {
            // "UTF-8" is the charset used to rebuild the signed content before the public key
            // checks it.
            signVerified = AlipaySignature.rsaCheckV1(paramsMap, Configs.getAlipayPublicKey(), "UTF-8", Configs.getSignType());
            System.out.println(signVerified);
        } catch (AlipayApiException e) {
            // On failure only the stack trace is printed, not a verification result.
            e.printStackTrace();
        }
    }
}
