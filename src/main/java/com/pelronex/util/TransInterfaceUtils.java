package com.pelronex.util;

import com.pelronex.subsystem.common.util.ConfigBundle;

/**
 * 交易系统的接口放此类， 每实现一个接口添加一个接口地址
 *
 */
public interface TransInterfaceUtils {
	/**
	 * Interface fields are implicitly public static final and initialized in textual order, so cb
	 * must stay declared before the keys read through it.
	 */
	ConfigBundle cb = new ConfigBundle(new ConfigBundle().getWebInfPath() + "WEB-INF/classes/config.properties");

    final static String HTTP = "http://";
    /**
     * Every endpoint below is prefixed with this scheme.
     */
    final static String HTTPS = "https://";

    //交易系统HTTPS 地址
    public final static String TRANS_HTTPS_IP = cb.getString("trans.https.ip");
    /**
     * Port and base path are joined with no separator, so the base path needs its own leading
     * slash: for example, port "8443" and "/api" give ...:8443/api/resource/customer/income.
     */
    public final static String TRANS_HTTPS_PORT = cb.getString("trans.https.port");
    public final static String TRANS_HTTPS_BASEPATH = cb.getString("trans.https.basePath");

    //开户资信上传接口
    public static final String INCOME_PATH = HTTPS+TRANS_HTTPS_IP+":"+TRANS_HTTPS_PORT+TRANS_HTTPS_BASEPATH+"/resource/customer/income";

    //开户学历信息上传接口
    public static final String QUERY_EDU = HTTPS+TRANS_HTTPS_IP+":"+TRANS_HTTPS_PORT+TRANS_HTTPS_BASEPATH+"/account/purchase/get";

    //开户贷款信息上传接口
    public static final String LOAN_INFO_PATH = HTTPS+TRANS_HTTPS_IP+":"+TRANS_HTTPS_PORT+TRANS_HTTPS_BASEPATH+"/resource/loan/info";

    //开户判断用户有无贷款接口
    public static final String IS_LOAN_PATH = HTTPS+TRANS_HTTPS_IP+":"+TRANS_HTTPS_PORT+TRANS_HTTPS_BASEPATH+"/resource/loan/hasloan";

    //开户商城上传的信息接口
    public static final String ACCOUNT_IDENTIFY_PATH  = HTTPS+TRANS_HTTPS_IP+":"+TRANS_HTTPS_PORT+TRANS_HTTPS_BASEPATH+"/account/identify";

    //还款计划单上传信息接口
    public static final String LOANDETAIL_INFO_PATH = HTTPS+TRANS_HTTPS_IP+":"+TRANS_HTTPS_PORT+TRANS_HTTPS_BASEPATH+"/resource/loanDetail/info";

    //放款单上传信息接口
    public static final String CASH_BILL_INFO_PATH = HTTPS+TRANS_HTTPS_IP+":"+TRANS_HTTPS_PORT+TRANS_HTTPS_BASEPATH+"/account/cashbill";

    //合同信息上传接口
    public static final String CONTRACT_DETAIL_PATH = HTTPS+TRANS_HTTPS_IP+":"+TRANS_HTTPS_PORT+TRANS_HTTPS_BASEPATH+"/account/contract/detail";

    //工单信息上传接口
    public static final String WORK_TIME_INFO_PATH = HTTPS+TRANS_HTTPS_IP+":"+TRANS_HTTPS_PORT+TRANS_HTTPS_BASEPATH+"/account/worktime";

    //用户存在验证接口
    public static final String IS_USER_EXIST_PATH = HTTPS+TRANS_HTTPS_IP+":"+TRANS_HTTPS_PORT+TRANS_HTTPS_BASEPATH+"/resource/verifyCustomerInfo/info";

    //预约还款接口
    public static final String ADVANCE_REPAYMENT = HTTPS+TRANS_HTTPS_IP+":"+TRANS_HTTPS_PORT+TRANS_HTTPS_BASEPATH+"/account/xh/advanceRepayment";

    //更改手机号接口
    public static final String AMEND_MOBILE_PATH = HTTPS+TRANS_HTTPS_IP+":"+TRANS_HTTPS_PORT+TRANS_HTTPS_BASEPATH+"/resource/updateCustomerMobile/info";

    //查询支付宝执行情况接口
    public static final String QUERY_ZFB_STATUS_PATH = HTTPS+TRANS_HTTPS_IP+":"+TRANS_HTTPS_PORT+TRANS_HTTPS_BASEPATH+"/account/queryRechargeStatus";

    //银行列表信息上传接口
    public static final String CAPITAL_LIST_PATH = HTTPS+TRANS_HTTPS_IP+":"+TRANS_HTTPS_PORT+TRANS_HTTPS_BASEPATH+"/resource/capitalList/info";

    //供应商信息上传接口
    public static final String SUPPLIER_LIST_PATH = HTTPS+TRANS_HTTPS_IP+":"+TRANS_HTTPS_PORT+TRANS_HTTPS_BASEPATH+"/resource/supplierList/info";

    //城市信息列表上传接口
    public static final String CITY_LIST_PATH = HTTPS+TRANS_HTTPS_IP+":"+TRANS_HTTPS_PORT+TRANS_HTTPS_BASEPATH+"/resource/cityList/info";

    //回款信息上传接口
    public static final String BACK_CONTRACT = HTTPS+TRANS_HTTPS_IP+":"+TRANS_HTTPS_PORT+TRANS_HTTPS_BASEPATH+"/resource/loan/return";

}
