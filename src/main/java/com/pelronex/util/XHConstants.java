/*
 * Holds the server's shared settings. Some are fixed reply codes and message texts sent back to
 * clients. The rest are addresses, keys and switches read from config.properties through one
 * MuleConfigBundle when the class is first initialized. Java runs these static initializers top to
 * bottom, so configBundle must stay the first field, and each composed URL must come after the
 * parts it joins. Literal constants are copied into calling classes at compile time, so changing
 * one means rebuilding those callers. Configured values are read at run time, and an exception
 * during loading makes the class fail to initialize.
 */
package com.pelronex.util;

import java.text.SimpleDateFormat;
import java.util.Random;

public class XHConstants {

    /**
     * Loads the properties from getWebInfPath plus classes/config.properties. Every configured
     * field below reads through this one instance, so it must be declared before all of them or
     * they would see it as null.
     */
    private static final MuleConfigBundle configBundle = new MuleConfigBundle(new MuleConfigBundle().getWebInfPath() + "classes/config.properties");

    /**
     * Number of rows per page for paged queries. As a compile-time constant it is copied into
     * callers, so changing it means recompiling them.
     */
    public static final int XH_SERVER_PAGE_LIMIT_NUM=5;//分页查询每一行数量
	/**
	 * These are the texts of reply messages. The numeric codes that go with them sit in the code
	 * block further down, for example 0000 for success and 9999 for failure.
	 */
	public static final String XH_SERVER_RETURN_MESSAGE_SUCCESS="SUCCESS";
	public static final String XH_SERVER_RETURN_MESSAGE_FAILURE="FAILURE";
	public static final String XH_SERVER_RETURN_MESSAGE_REQUEST_PARAMER_IS_NULL="参数为空";
	public static final String XH_SERVER_RETURN_MESSAGE_REQUEST_PATH_DOES_NOT_EXIST="请求路径不合法";
    public static final String XH_SERVER_RETURN_MESSAGE_PARAMETER_IS_NOT_CORRECT="参数不正确";
    public static final String XH_SERVER_RETURN_MESSAGE_UNKNOWN_ERROR="未知错误";
    public static final String XH_SERVCER_RETURN_MESSAGE_NUMBER_HAS_BEEN_REGISTERED="号码已注册";
    public static final String XH_SERVER_MESSAGE_SIGNATRUE_IS_NOT_CORRECT="签名不正确"; 
    public static final String XH_SERVER_RETURN_MESSAGE_CUSTOMER_NOT_EXIST="用户不存在";
    public static final String XH_SERVER_RETURN_MESSAGE_ACTIVITY_NOT_EXIST="活动不存在";
    public static final String XH_SERVER_RETURN_MESSAGE_CUSTOMERAWARD_NOT_EXIST = "学生奖奖励不存在";
    public static final String XH_SERVER_RETURN_MESSAGE_SUBMIT_ERROR = "操作失败";
    public static final String XH_SERVER_RETURN_MESSAGE_JOB_TEMPLATE_NOT_EXITS = "岗位信息不存在";
    /**
     * This one is a numeric code rather than a text. It fills the gap between 5006 and 5008 in the
     * code block below.
     */
    public static final String XH_SERVER_RETURN_CODE_JOB_TEMPLATE_NOT_EXITS = "5007";

    /**
     * Each configured value is fetched once, when the class initializes. Later edits to
     * config.properties are not seen until the class is loaded again.
     */
    public static final String DEVELOPERID =XHConstants.configBundle.getString("developerId");
    public static final String SIGNKEY =XHConstants.configBundle.getString("SignKey");
    /**
     * This field is not final, so any code may reassign it at run time, and every later reader
     * sees the new value. The same holds for the other non-final fields below, such as
     * SYSTEM_WEB_URL and IS_TEST.
     */
    public static  String UPLOAD_PATH =XHConstants.configBundle.getString("upload.path");
    public static final String WAIMAI_BUSSINESSID = "2";
    public static final String BINDURL =XHConstants.configBundle.getString("bindUrl");
    public static final String ZIRUZHU =XHConstants.configBundle.getString("ziruzhuUrl");
    public static final String UNBINDURL =XHConstants.configBundle.getString("unbindURL");
    
	//异常类型1:
	public static final String XH_EXCEPTION_INFO_MERCHANT_NOTEXSIT="关联商家不存在";

	//异常类型2:
	public static final String XH_EXCEPTION_INFO_MERCHANT_TYPE_NOTEXSIT="关联商家类型不存在";
	/**
	 * Like the two entries above, this is an exception text, not a code.
	 */
	public static final String XH_EXCEPTION_INFO_CUSTOMER_NOTEXSIT="职位关联学生信息不存在";
	
	/**
	 * These are the reply codes. XhmUtil.sendMessage treats an SMS reply as sent only when its
	 * retcode equals this value, ignoring case.
	 */
	public static final String XH_SERVER_RETURN_CODE_SUCCESS="0000";
	public static final String XH_SERVER_RETURN_CODE_FAILURE="9999";
	public static final String XH_SERVER_RETURN_CODE_CITY_INCORRECT="5009";
	/**
	 * This field holds message text, not a digit code, even though it sits among the codes.
	 */
	public static final String XH_SERVER_RETURN_CODE_REQUEST_PARAMER_IS_NULL="参数为空";
	/**
	 * The value 5001 is also XH_TRANS_CODE5001 below, so a bare 5001 does not show which of the
	 * two is meant.
	 */
	public static final String XH_SERVER_CODE_SIGNATRUE_IS_NOT_CORRECT="5001";
	public static final String XH_SERVER_RETURN_CODE_REQUEST_PATH_DOES_NOT_EXIST="5002";
	public static final String XH_SERVER_RETURN_CODE_PARAMETER_IS_NOT_CORRECT="5003";
    public static final String XH_SERVER_RETURN_CODE_UNKNOWN_ERROR="5004";
    public static final String XH_SERVCER_RETURN_CODE_NUMBER_HAS_BEEN_REGISTERED="5005";
    public static final String XH_SERVER_RETURN_CODE_CUSTOMER_NOT_EXIST="5006";
    /**
     * This field and the two after it hold message text rather than numeric codes, so they fit a
     * reply's message field.
     */
    public static final String XH_SERVER_RETURN_CODE_MERCHANT_NOT_NULL = "商家信息为空,保存失败"; 
    public static final String XH_SERVER_RETURN_CODE_JOB_NOT_NULL = "职位信息为空,发布失败"; 
    public static final String XH_SERVER_RETURN_CODE_MERCHANT_NOT_EXIST = "商家信息不存在,更新失败";
    public static final String XH_SERVER_RETURN_CODE_JOB_NOT_EXIST = "5008"; 
    public static final String XH_SERVER_RETURN_CODE_JOB_APPLY_NOT_EXIST = "5010"; 
    
    /**
     * Transaction codes are kept as strings, so callers must compare them with equals, not as
     * numbers.
     */
    public static final String XH_TRANS_CODE1001 = "1001";
    public static final String XH_TRANS_CODE1002 = "1002";
    public static final String XH_TRANS_CODE2001 = "2001";
    public static final String XH_TRANS_CODE3001 = "3001";
    public static final String XH_TRANS_CODE4001 = "4001";
    public static final String XH_TRANS_CODE5001 = "5001";
    public static final String XH_TRANS_CODE6001 = "6001";
    
    /**
     * These are the host, port and base path of the SMS service. MESSAGE_PATH joins them as https,
     * host, colon, port, base path and /sendSMS, so they must stay above it, as Java requires for
     * these simple-name references.
     */
    public static final String XH_HTTPS_MESSAGE_IP = XHConstants.configBundle.getString("xh.https.message.ip");
    public static final String XH_HTTPS_MESSAGE_PORT = XHConstants.configBundle.getString("xh.https.message.port");
    public static final String XH_HTTPS_MESSAGE_BASEPATH = XHConstants.configBundle.getString("xh.https.message.basePath");
    public static final int XH_HTTPS_MESSAGE_EXPIRE_TIME = 30;
    //短信
    public static final String MESSAGE_PATH ="https://"+XH_HTTPS_MESSAGE_IP+":"+XH_HTTPS_MESSAGE_PORT+XH_HTTPS_MESSAGE_BASEPATH+"/sendSMS";
    /**
     * These are the parts of the payment service address. PAY_PATH joins them over http with no
     * trailing endpoint, and XhmUtil appends endpoints such as /config/regist to it.
     */
    public static final String XH_HTTP_PAY_IP = XHConstants.configBundle.getString("xh.http.pay.ip");
    public static final String XH_HTTP_PAT_PORT = XHConstants.configBundle.getString("xh.http.pay.port");
    public static final String XH_HTTP_PAT_BASEPATH = XHConstants.configBundle.getString("xh.http.pay.basePath");
    //支付
    public static final String PAY_PATH ="http://"+XH_HTTP_PAY_IP+":"+XH_HTTP_PAT_PORT+XH_HTTP_PAT_BASEPATH;
    
    /**
     * Both prefixes are compile-time constants. Unlike the configured parts, they can be used
     * before or after this line without an ordering concern.
     */
    public static final String HTTPS = "https://";
    public static final String HTTP = "http://";
//    交易中心地址
    public static final String TRANS_HTTPS_IP = XHConstants.configBundle.getString("trans.https.ip");
    /**
     * The transaction centre's port and base path are read as raw strings; no URL is built from
     * them in this class.
     */
    public static final String TRANS_HTTPS_PORT = XHConstants.configBundle.getString("trans.https.port");
    public static final String TRANS_HTTPS_BASEPATH = XHConstants.configBundle.getString("trans.https.basePath");   

    
//    VersionAndAPK地址
    public static final String VERSION_HTTP_BASEPATH = XHConstants.configBundle.getString("xh.http.versionPath");
    public static final String XH_UPLOAD_PATH = XHConstants.configBundle.getString("xh.upload.path");
    public static final String IMAGES_DOWNLOAD_WEB_URL = XHConstants.configBundle.getString("IMAGES_DOWNLOAD_WEB_URL");
    public static final String IMAGES_UPLOAD_WEB_URL = XHConstants.configBundle.getString("IMAGES_UPLOAD_WEB_URL");
    
    public static final String XH_SIGN_KEY = XHConstants.configBundle.getString("xh.sign.key");
    public static final String XHIM_HTTPS_BASEPATH = XHConstants.configBundle.getString("xhim.https.basePath");
    public static final String XH_HTTPS_BASEPATH= XHConstants.configBundle.getString("xh.https.basePath");
    public static final String XHID_HTTPS_BASEPATH = XHConstants.configBundle.getString("xhid.https.basePath");    
//    XHITHTTPS
    public static final String XHIT_HTTPS_BASEPATH = XHConstants.configBundle.getString("xhit.https.basePath");
    public static final String XHIT_HTTPS_PORT = XHConstants.configBundle.getString("xhit.https.port");
    public static final String XHIT_HTTPS_IP = XHConstants.configBundle.getString("xhit.https.ip");
//    XHITHTTP
    public static final String XH_HTTP_BASEPATH = XHConstants.configBundle.getString("xh.http.basePath");
    public static final String XHIT_HTTP_PORT = XHConstants.configBundle.getString("xhit.http.port");
    public static final String XHIT_HTTP_IP = XHConstants.configBundle.getString("xhit.http.ip");
    //系统端WEB网站地址
    public static String SYSTEM_WEB_URL = XHConstants.configBundle.getString("SYSTEM_WEB_URL");
    //商家端WEB网站地址
    public static String SELLER_WEB_URL = XHConstants.configBundle.getString("SELLER_WEB_URL");
    
    //积分平台地址
    public static String POINTS_WEB_URL = XHConstants.configBundle.getString("POINTS_WEB_URL");
    
    //推送平台地址
    public static String PUSH_WEB_URL = XHConstants.configBundle.getString("PUSH_WEB_URL");
    //MULE请求地址
    public static String MULE_URL = XHConstants.configBundle.getString("MULE_URL");
    //支付地址
    public static String PAY_URL = XHConstants.configBundle.getString("PAY_URL");
    public static String NOTIFY_URL = XHConstants.configBundle.getString("NOTIFY_URL");
    public static String APOS_PAY_NOTIFYURL = XHConstants.configBundle.getString("APOS_PAY_NOTIFYURL");
    /**
     * The key read here is PAY_WEB_URL, not SXF_PAY_WEB_URL, so the config file must use the
     * shorter name.
     */
    public static String SXF_PAY_WEB_URL = XHConstants.configBundle.getString("PAY_WEB_URL");
    
    //是否是测试地址
    public static String IS_PAY_TEST = XHConstants.configBundle.getString("IS_PAY_TEST");
    //支付网关地址(微信支付、随行付商户入网、随行付交易)
    public static final String WXPAY_API_URL = XHConstants.configBundle.getString("wxpay.api.url");
    public static final String SXF_API_URL = XHConstants.configBundle.getString("sxf.api.url");
    public static final String SXF_TRADE_URL = XHConstants.configBundle.getString("sxf.trade.url");
	
	/**
	 * Favourite type codes are stored as text: 0 for a job, 1 for goods and 2 for a merchant.
	 */
	public static final String FAVORITE_TYPE_JOB = "0";
	public static final String FAVORITE_TYPE_GOODS = "1";
	public static final String FAVORITE_TYPE_MERCHANT = "2";
	
	/**
	 * This pattern yields 15 digits: a two-digit year, month, day, hour, minute and second, then
	 * three digits of milliseconds. The three GETID fields are single shared instances for all
	 * callers.
	 */
	public static final SimpleDateFormat GETID_SDF          = new SimpleDateFormat("yyMMddHHmmssSSS");//GETID 格式化规则                                       
	public static final Random GETID_RANDOM            = new Random();                                                                     
	public static final int GETID_SCOPE                  = 999999;//GETID 值域 范围                                                           	
	                                                                                                                                       	
	/**
	 * 60*60*1000 gives 3,600,000, which is one hour when read as milliseconds.
	 */
	public static final int XH_TOKEN_TIME_ACTIVE=60*60*1000;                                                                                 
	                                                                                                                                       	
	/**
	 * 20*60*60*1000 gives 72,000,000, which is twenty hours in milliseconds and well under the int
	 * maximum of about 2.1 billion. Raising the hour factor past 596 would overflow int and wrap
	 * to a negative number.
	 */
	public static final int XH_TOKEN_TIME_lIMIT=20*60*60*1000;                                                                               
	                                                                                                                                       	
	//超时返回码                                                                                                                           	
	public static final String XH_SERVER_RETURN_CODE_TOKEN_LIMIT="9998";                                                                     
	                                                                                                                                       	
	public static final String XH_TOKEN_GY ="123456";                                                                                        
	                                                                                                                                       	
	/**
	 * Customer status codes are held as the strings 0 and 1, not as numbers.
	 */
	public static final String XH_CUSTOMER_STATUS_0="0";                                                                                     
	                                                                                                                                       	
	public static final String XH_CUSTOMER_STATUS_1="1";                                                                                     
	                                                                                                                                       	
	//短信随机码的标识                                                                                                                     	
	public static final String SMS_CODE_TOKEN="TK2018Z_SENTMSG";                                                                            

	/**
	 * These URLs to apply for, or cancel applying for, a third-party job are built from the XHIT
	 * https host, port and base path declared higher up, which Java requires here. The apply URL
	 * ends in /data/applyThirdPartyJob and the cancel URL in /data/cancelApplyThirdPartyJob.
	 */
	public static final String XH_XHIT_HTTPS_APPLYJOB_PATH=HTTPS+XHIT_HTTPS_IP + ":" + XHIT_HTTPS_PORT+XHIT_HTTPS_BASEPATH+"/data/applyThirdPartyJob";
	public static final String XH_XHIT_HTTPS_CANCEL_APPLYJOB_PATH = HTTPS + XHIT_HTTPS_IP + ":" + XHIT_HTTPS_PORT + XHIT_HTTPS_BASEPATH + "/data/cancelApplyThirdPartyJob";
	
	//版本上传路径
	public static final String APP_VERSION_UPLOAD_URL = XHConstants.configBundle.getString("app.version.upload.url");
	/**
	 * The app version upload URL, port and path are kept as three separate strings; they are not
	 * joined in this class.
	 */
	public static final String APP_VERSION_UPLOAD_PORT = XHConstants.configBundle.getString("app.version.upload.port");
	public static final String APP_VERSION_UPLOAD_PATH = XHConstants.configBundle.getString("app.version.upload.path");
	
	public static final String FILE_UPLOAD_VIEW_PATH=configBundle.getString("file_upload_view_path");
	public static final String FILE_UPLOAD_VERSION_PATH=configBundle.getString("file_upload_version_path");
    public static final String MERCHANT_FILE_UPLOAD_VERSION_PATH=configBundle.getString("merchant_file_upload_version_path");
    /**
     * This reads the upload.package key, which is separate from upload.path behind UPLOAD_PATH.
     */
    public static final String UPLOAD_PATH_PACKGE =XHConstants.configBundle.getString("upload.package");

    public static String CUSTOMER_COMMODITY_ID = "123456789";
    
    /**
     * IS_TEST and IS_PAY_TEST are strings rather than booleans, so callers must compare the text.
     */
    public static String IS_TEST = configBundle.getString("IS_TEST");

    // mongodb
	public static final String XH_MONGODB_IP = configBundle.getString("xh.mongodb.ip");
	/**
	 * An empty port entry falls back to 27017, the MongoDB default. Any other text is parsed as a
	 * number. If getString returns null or non-numeric text, parseInt throws NumberFormatException
	 * and class initialization fails. The key is read twice, once for the empty check and once for
	 * parsing.
	 */
	public static final int XH_MONGODB_PORT = "".equals(configBundle.getString("xh.mongodb.port")) ? 27017 : Integer.parseInt(configBundle.getString("xh.mongodb.port"));
	public static final String XH_MONGODB_DEFAULT_DBNAME = configBundle.getString("xh.mongodb.dbname");
	public static final String XH_MONGODB_USER = configBundle.getString("xh.mongodb.user");
	public static final String XH_MONGODB_PASSWORD = configBundle.getString("xh.mongodb.password");
	
	public final static String IMAGE_DOMAIN =configBundle.getString("IMAGE_DOMAIN");
	//服务提供者 id
	public final static String SYS_SERVICE_PROVIDERID = configBundle.getString("sys.service.providerid");

    /**
     * The monitor link number is kept as text and is not parsed here.
     */
    public final static String MONITOR_LINK_NUM = configBundle.getString("monitor.link.num");
}
