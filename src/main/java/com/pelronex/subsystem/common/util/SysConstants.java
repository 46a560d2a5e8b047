/*
 * Loads config.properties once, when the class is first initialized, and exposes its entries as
 * public static fields. These cover service URLs, message-queue credentials, app IDs and secrets,
 * message template IDs and file paths. Initializers and the two static blocks run in source order,
 * so each block replaces a hard-coded default only after that default is assigned, and only when
 * the configured value is not blank. Most fields are not final, so any caller can reassign them at
 * runtime and every reader sees the change. A fixed map turns four-digit result codes into Chinese
 * messages.
 */
package com.pelronex.subsystem.common.util;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang.StringUtils;

public class SysConstants {
	
	/**
	 * Must stay the first field: every later initializer reads through it, and static initializers
	 * run top to bottom, so a field placed above it would see null. A throwaway instance only
	 * supplies the web-inf path, and the relative file name is appended to it directly with no
	 * separator added.
	 */
	private static final ConfigBundle cb = new ConfigBundle(new ConfigBundle().getWebInfPath()+"WEB-INF/classes/config.properties");

	//是否测试
	public static String IS_TEST = cb.getString("IS_TEST");
	public static String TEST_OPENID = cb.getString("TEST_OPENID");
	/**
	 * Read from config under a lowercase key, while the same-named constant in WpConstants is a
	 * fixed literal, so the two can differ.
	 */
	public static String webhook = cb.getString("webhook");
	public static String quename = cb.getString("rabbit.quename");
	/**
	 * Unlike TEST_OPENID above, this is set in code rather than read from config.
	 */
	public static String MYTEST_OPENID="";
	
	public static String logdownUrl = cb.getString("logfiledownUrl");
	//mq
	public static String APOS_MQ_IP = cb.getString("APOS_MQ_IP");
	/**
	 * These credentials come from the APOS_MQ_* keys, which are separate from the MQ_* keys read
	 * near the end of the class.
	 */
	public static String APOS_MQ_USERNAME = cb.getString("APOS_MQ_USERNAME");
	public static String APOS_MQ_PASSWORD = cb.getString("APOS_MQ_PASSWORD");
	
	//系统文件保存目录
	public static String webroot = cb.getString("web.webroot");
	//BIS网址
	public static String BIS_URL = cb.getString("BIS_URL");
	//EDGE_HTTP网址
	public static String HTTP_URL = cb.getString("HTTP_URL");
	//购物单手机前台网址
	public static String EWEI_WEB_URL = cb.getString("EWEI_WEB_URL");
	//ESQ_WEb_认购积分及兑换积分订单 手机前台网址
	public static String CRMWEI_WEB_URL = cb.getString("CRMWEI_WEB_URL");
	//上传图片路径
	public static String UPLOAD_PATH = cb.getString("upload.path");
	//EWEI_CAR网址
	public static String CAR_URL = cb.getString("CAR_URL");
	//BIS_CAR网址
	public static String BIS_CAR_URL = cb.getString("BIS_CAR_URL");
	//电子病历网址
	public static String ILLSERVICEURL = cb.getString("illServiceUrl");

	//积分平台前台网址
	public static String WEB_URL = cb.getString("WEB_URL");
	//积分平台后台网址
	public static String SYSTEM_WEB_URL = cb.getString("SYSTEM_WEB_URL");
	//积分平台后台_商家微信网址
	public static String SELLER_WEB_URL = cb.getString("SELLER_WEB_URL");
	//积分平台后台_商家端消息推送
	public static String PUSH_WEB_URL = cb.getString("PUSH_WEB_URL");
	//积分平台后台_消费者积分
	public static String POINTS_WEB_URL = cb.getString("POINTS_WEB_URL");
	//图片中心网址
	public static String IMAGES_UPLOAD_WEB_URL = cb.getString("IMAGES_UPLOAD_WEB_URL");
	
	//fastdfs申请下载链接服务接口
	public static String IMAGES_DOWNLOAD_WEB_URL = cb.getString("IMAGES_DOWNLOAD_WEB_URL");
	//fastdfs删除链接服务接口
	public static String IMAGES_DELETE_WEB_URL = cb.getString("IMAGES_DELETE_WEB_URL");
	//文件上传查看路径
	public static String FILE_UPLOAD_VIEW_PATH = cb.getString("file_upload_view_path");
	//文件下载路径
	public static String FILE_DOWNLOAD_PATH = cb.getString("file_download_path");
	
	

	//文件上传路径
	public static String DEPLOY_DIR = cb.getString("deploy_dir");
	
	//公众号开发信息
	public static String WP_APPID = cb.getString("WP_APPID");
	public static String WP_APPSECRET = cb.getString("WP_APPSECRET");
	public static String WP_APPID_SELLER = cb.getString("WP_APPID_SELLER");
	public static String WP_APPSECRET_SELLER = cb.getString("WP_APPSECRET_SELLER");
	
	//公众号模板id
	public static String TEMPLATE_ID_POINTS = cb.getString("TEMPLATE_ID_POINTS");//申购
	/**
	 * Each template ID is read from the config key that matches its field name.
	 */
	public static String TEMPLATE_ID_POINTS_EXCHANGE = cb.getString("TEMPLATE_ID_POINTS_EXCHANGE");//转售
	public static String TEMPLATE_ID_POINTS_CHANGE = cb.getString("TEMPLATE_ID_POINTS_CHANGE");//交易变动
	public static String TEMPLATE_ID_COUPON = cb.getString("TEMPLATE_ID_COUPON");//购券成功
	public static String TEMPLATE_ID_ORDER_CREATE_SUCCESS = cb.getString("TEMPLATE_ID_ORDER_CREATE_SUCCESS");//客服-购买成功通知
	public static String TEMPLATE_ID_ORDER_CREATE_SUCCESS_SELLER = cb.getString("TEMPLATE_ID_ORDER_CREATE_SUCCESS_SELLER");//客服-商家-购买成功通知
	public static String TEMPLATE_ID_ORDER_CREATE_FAIL = cb.getString("TEMPLATE_ID_ORDER_CREATE_FAIL");//客服-购买失败提醒
	public static String TEMPLATE_ID_ORDER_END = cb.getString("TEMPLATE_ID_ORDER_END");//客服-结单通知
	public static String TEMPLATE_ID_COUPON_CREATE_SUCCESS = cb.getString("TEMPLATE_ID_COUPON_CREATE_SUCCESS");//客服-购券成功通知
	public static String TEMPLATE_ID_COUPON_CREATE_SUCCESS_SELLER = cb.getString("TEMPLATE_ID_COUPON_CREATE_SUCCESS_SELLER");//客服-商家-购券成功通知
	public static String TEMPLATE_ID_COUPON_END = cb.getString("TEMPLATE_ID_COUPON_END");//客服-券核销提醒
	public static String TEMPLATE_ID_RESERVATION_SUCCESS = cb.getString("TEMPLATE_ID_RESERVATION_SUCCESS");//客服-预约成功通知
	

	/***做电子病历平台的客户存储的客户商品多对多关系表的虚拟客户商品id****/ 
	public static String CUSTOMER_COMMODITY_ID = "123456789";
	
	/***零号代理商的邀请码****/
	public static final String PROXY_0_INVITATIONCODE = cb.getString("PROXY_0_INVITATIONCODE");
	/***功能:取唯一id用SimpleDateFormat****/
	public static final SimpleDateFormat GETID_SDF = new SimpleDateFormat("yyyyMMddHHmmssSSS");//"yyyyMMddHHmmssSSS"
	/***功能:取唯一id用随机数生成器****/
	public static final Random GETID_RANDOM = new Random();
	/***功能:取唯一id用随机数范围****/
	public static final int GETID_SCOPE = 99999999;
	
	/***功能:上传包路径****/
	public static final String UPLOAD_PATH_PACKGE = cb.getString("upload.package");
	
	/***功能:证券景异动路径****/
	public static final String VORDER_UPDATE_PACKAGE = cb.getString("vorder.path");
	
	public static String SMS_SUCCESS = cb.getString("SMS_SUCCESS");//短信验证方式短信验证成功
	public static String FINISH_RIGHT = cb.getString("FINISH_RIGHT");//短信验证方式下完成验证商品权限
	
	public static String EXPORT_DIAGRAM_PATH = cb.getString("export.diagram.path");
	

	/***功能:通过dateformate具体内容***/
	public static final SimpleDateFormat SELECT_SDF = new SimpleDateFormat("yyyy-MM-dd");
	
	/*** 待审试用情况配置 ***/
	public static String LOGIN_MODE = "0";//0-待审；1-试使用；
	
	/** 关注来源 **/
	public static String ATTENTION_FROM_WEPOINTS = "0";//微积分
	public static String ATTENTION_FROM_SELLER = "1";//商家
	public static String ATTENTION_FROM_ESQ = "2";//离线说券
	
	
	/**
	 * This default is kept when the WEIXIN_SALER entry is null, empty or whitespace. The static
	 * block below replaces it otherwise, and the block must come after this line so the default
	 * does not overwrite the configured value.
	 */
	public static String WEIXIN_SALER = "weixin";
	//公众号id，多个用","隔开
	static{
		String v = cb.getString("WEIXIN_SALER");
		if(!StringUtils.isBlank(v)){
			WEIXIN_SALER = v;
		}
		
		// LOGIN_MODE follows the same rule: a blank entry leaves the default "0" declared above,
		// and any other text is taken as is, even a value other than 0 or 1.
		v = cb.getString("LOGIN_MODE");
		if(!StringUtils.isBlank(v)){
			LOGIN_MODE = v;
		}
		
	}
	
	/**
	 * Defaults to "net". The following block swaps in the configured value only when it is not
	 * blank.
	 */
	public static String SYSTEM_ILLEGAL_USER = "net";
	static{
		String u = cb.getString("SYSTEM_ILLEGAL_USER");
		if(!StringUtils.isBlank(u)){
			SYSTEM_ILLEGAL_USER = u;
		}
	}
	
	/**
	 * Filled by the instance initializer of an anonymous HashMap subclass when the class loads.
	 * Being final only fixes the reference, so callers can still add or remove entries. Code
	 * "0026" has no entry, so get returns null for it, and "0016" and "0022" map to the same text.
	 */
	public static final Map<String,String> RESULT_MAP = new HashMap<String,String>(){
		{
			put("0000","成功");
			put("0001","一次发送的手机号码超过100");
			put("0002","内容包含不合法文字");
			put("0003","登录帐号或密码错误");
			put("0004","用户不存在");
			put("0005","用户为暂停状态");
			put("0006","用户已经注销");
			put("0007","无效用户");
			put("0008","没有进行参数初始化操作");
			put("0009","手机号码不合法");
			put("0010","内容太长");
			put("0011","余额不足");
			put("0012","扩展号不正确");
			put("0013","非允许发送时间段");
			put("0014","定时时间格式错误");
			put("0015","系统内部错误");
			put("0016","用户已经存在");
			put("0017","没有权限进行操作");
			put("0018","代理商充值条数不足");
			put("0019","用户扣除条数不足");
			put("0020","已经被审核不能取消");
			put("0021","没有该充值单");
			put("0022","用户已经存在");
			put("0023","新密码不能为空");
			put("0024","定时时间必须为未来时间");
			put("0025","接口重启中，请稍等");
			put("0027","当前用户不允许删除自己");
		}
	};
	public static String MQ_CONNETION_URL = cb.getString("MQ_CONNETION_URL");
	public static String MQ_USER_NAME = cb.getString("MQ_USER_NAME");
	public static String MQ_PASSWORD = cb.getString("MQ_PASSWORD");
	//淘宝获取手机号码归属地
	public static String TAOBAO_GETMOBILE_URL = "http://tcc.taobao.com/cc/json/mobile_tel_segment.htm";
}
