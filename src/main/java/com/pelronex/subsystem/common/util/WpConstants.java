/*
 * Holds fixed codes and identifiers for the points business: transaction codes, seller and region
 * IDs, seller and customer transaction types, and message-queue exchange and queue names. Only the
 * two points prices come from points.properties, which is loaded once at class initialization
 * through WpConfigBundle. Everything else is a compile-time constant that is inlined into the
 * classes using it, so changing a value means recompiling those classes.
 */
package com.pelronex.subsystem.common.util;

public class WpConstants {
	
	/**
	 * The file path is built the same way as in SysConstants: a throwaway instance supplies the
	 * web-inf path, and the file name is appended to it directly.
	 */
	private static final WpConfigBundle cb = new WpConfigBundle(new WpConfigBundle().getWebInfPath()+"WEB-INF/classes/points.properties");
	//交易代码
	public static final String TRANS_CODE_SALE = "1001";
	public static final String TRANS_CODE_EXCHANGE = "1002";
	public static final String TRANS_CODE_COUPON_EXCHANGE = "1003";
	/**
	 * Codes group by leading digit: 1xxx for sale and exchange, 2001 for the exchange reversal,
	 * 3xxx for seller recharge and withdrawal, and 4xxx for customer recharge.
	 */
	public static final String TRANS_CODE_EXCHANGE_OVERRULE = "2001";//积分兑换冲正码
	public static final String TRANS_CODE_SELLER_RECHARGE = "3001";
	public static final String TRANS_CODE_SELLER_RECHARGE_PRESENT = "3002";
	public static final String TRANS_CODE_SELLER_WITHDRAWCASH = "3003";
	public static final String TRANS_CODE_CUSTOMER_RECHARGE = "4001";//消费者充值
	public static final String TRANS_CODE_CUSTOMER_NEW_RECHARGE_PRESENT = "4002";//消费者首次充值赠送分数
	public static final String TRANS_CODE_CUSTOMER_SHARE_RECHARGE_PRESENT = "4003";//消费者分享专属推广人推送链接赠送分数
	
	//积分上传路径
	public static final String UPLOAD_PATH_POINTS = "points";
	
	
	//系统跨商圈运营商ID
	public static final String SYSTEM_KUASHANGQUAN_SELLER_ID = "kuashangquan";
	//系统智赢运营商ID
	public static final String SYSTEM_ZHIYING_SELLER_ID = "zhiying";
	public static final String QIFU_SELLER_ID = "44011301";
	//智赢商家份额分配字典
	//智赢-省id  10-广东省
	public static final String SYSTEM_ZHIYING_PROVINCE_ID = "10";
	//智赢-市id  100101-广州市
	public static final String SYSTEM_ZHIYING_CITY_ID = "100101";
	//系统运营商ID
	public static final String SYSTEM_YUNYING_SELLER_ID = "yunying";
	//系统商家默认城市
	public static final String SYSTEM_DEFAULT_CITY_ID = "440113";
	
	//系统积分价格
	public static final String WP_POINTS_BUY_PRICE = cb.getString("WP_POINTS_BUY_PRICE");
	/**
	 * Both prices stay strings exactly as read from config, so callers must parse them before
	 * doing arithmetic.
	 */
	public static final String WP_POINTS_SALE_PRICE = cb.getString("WP_POINTS_SALE_PRICE");
	
	//商家积分交易类型
	public static final String SELLER_TRANS_TYPE_SALE = "1";//销售
	public static final String SELLER_TRANS_TYPE_EXHANGE = "2";//转售
	public static final String SELLER_TRANS_TYPE_COMMISSION = "3";//商户提成
	public static final String SELLER_TRANS_TYPE_CUSTOMER_COMMISSION = "4";//消费者返点
	/**
	 * Seller types skip "5" and "6". The customer types below reuse "1", "2" and "7", so a value
	 * means nothing without knowing which of the two sets it belongs to.
	 */
	public static final String SELLER_TRANS_TYPE_OVERRULE = "7";//冲正
	public static final String SELLER_TRANS_TYPE_PRESENT = "8";//赠送
	public static final String SELLER_TRANS_TYPE_RECHARGE = "9";//充值
	public static final String SELLER_TRANS_TYPE_WITHDRAW_CASH = "10";//提现
	
	
	//消费者积分交易类型
	public static final String CUSTOMER_TRANS_TYPE_INCOME = "1";//消费返还
	public static final String CUSTOMER_TRANS_TYPE_EXHANGE = "2";//兑换
	public static final String CUSTOMER_TRANS_TYPE_OVERRULE = "7";//冲正
	
	
	/**MQ数据收集、转换、上报****/
	//队列交换者
	public static final String MQ_DATA_UPDATED_EXCHANGE = "meishiyun-queue";
	//订单数据上传队列，交换者是meishiyun-queue
	public static final String MQ_DATA_DATAUPLOAD_QUEUE = "meishiyun-queue.datatransform";
	//旧数据上传队列，交换者是meishiyun-queue
	public static final String MQ_DATA_DATAUPLOAD_QUEUE_OLD_1 = "meishiyun-queue.olddatatransform01";
	
	/**
	 * Each queue name is the exchange name followed by a dot and a suffix.
	 */
	public static final String MQ_DATA_DATAUPLOAD_QUEUE_OLD_2 = "meishiyun-queue.olddatatransform02";
	
	public static final String webhook = "https://oapi.dingtalk.com/robot/send?access_token=YOUR_ACCESS_TOKEN";

}
