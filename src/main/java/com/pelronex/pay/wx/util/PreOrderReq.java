/*
 * Holds the unified-order request parameters as private fields whose names are the interface
 * parameter names. The names matter because MapUtil.beanToMap reads the fields by reflection, and
 * PayCommonUtil then signs the map and turns it into XML. The constructor sets the values, and
 * nonce_str and sign are set afterwards through their setters.
 */
package com.pelronex.pay.wx.util;

/**
 * 微信支付统一下单请求参数(字段名即接口参数名, MapUtil.beanToMap 按字段取值)
 */
public class PreOrderReq {

	private String appid;//公众账号ID
	private String mch_id;//商户号
	private String sub_appid;//子商户公众账号ID
	private String sub_mch_id;//子商户号
	private String device_info;//设备号
	private String nonce_str;//随机字符串
	/**
	 * getPaySign skips the sign key, so setting it before or after signing does not change the
	 * signature. Once set, it is included in the XML from getRequestXml.
	 */
	private String sign;//签名
	private String sign_type;//签名类型
	private String body;//商品描述
	private String detail;//商品详情
	private String attach;//附加数据
	private String out_trade_no;//商户订单号
	private String fee_type;//货币类型
	/**
	 * Kept as text, and this exact text is both signed and sent. So "100" and "100.0" give
	 * different signatures and requests.
	 */
	private String total_fee;//总金额(分)
	private String spbill_create_ip;//终端IP
	private String time_start;//交易起始时间
	private String time_expire;//交易结束时间
	private String goods_tag;//商品标记
	private String notify_url;//通知地址
	private String trade_type;//交易类型
	private String product_id;//商品ID
	private String limit_pay;//指定支付方式
	private String openid;//用户标识
	private String sub_openid;//用户子标识

	/**
	 * Takes every field except nonce_str and sign. Null arguments are left out of the map, the
	 * signature and the XML.
	 */
	public PreOrderReq(String appid, String mch_id, String sub_appid, String sub_mch_id, String device_info,
			String sign_type, String body, String detail, String attach, String out_trade_no, String fee_type,
			String total_fee, String spbill_create_ip, String time_start, String time_expire, String goods_tag,
			String notify_url, String trade_type, String product_id, String limit_pay, String openid,
			String sub_openid) {
		this.appid = appid;
		this.mch_id = mch_id;
		this.sub_appid = sub_appid;
		this.sub_mch_id = sub_mch_id;
		this.device_info = device_info;
		this.sign_type = sign_type;
		this.body = body;
		this.detail = detail;
		this.attach = attach;
		this.out_trade_no = out_trade_no;
		this.fee_type = fee_type;
		this.total_fee = total_fee;
		this.spbill_create_ip = spbill_create_ip;
		this.time_start = time_start;
		this.time_expire = time_expire;
		this.goods_tag = goods_tag;
		this.notify_url = notify_url;
		this.trade_type = trade_type;
		this.product_id = product_id;
		this.limit_pay = limit_pay;
		this.openid = openid;
		this.sub_openid = sub_openid;
	}

	public void setNonce_str(String nonce_str) {
		this.nonce_str = nonce_str;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
