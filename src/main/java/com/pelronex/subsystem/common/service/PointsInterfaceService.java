/*
 * Keeps seller and customer point accounts: a sale awards the customer points and charges the
 * seller, an exchange moves points from customer to seller, and presents, withdrawals and
 * reversals adjust the same counters. Balances are derived on demand by countSellerBalance and
 * countCusomerBalance from running counters on WpSellerPoints and WpCustomerInfoEntity, and the
 * add* helpers only bump those counters. Each operation saves a summary transaction and writes
 * ledger rows through createSellerPointsTrans and createCustomerPointsTrans, passing the balance
 * read before the counters change as prebalance. The operator account under seller id "yunying"
 * funds presents and receives cross-circle customer commission.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.CommonDao;
import com.pelronex.subsystem.common.dao.PointsCommonDao;
import com.pelronex.subsystem.common.dao.PointsInterfaceDao;
import com.pelronex.subsystem.common.dao.WeixinDao;
import com.pelronex.subsystem.common.util.AddPoinntsTransStatusThread;
import com.pelronex.subsystem.common.util.CommonUtil;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.common.util.NumberUtil;
import com.pelronex.subsystem.common.util.SendMessageByTemplateIdThread;
import com.pelronex.subsystem.common.util.SysConstants;
import com.pelronex.subsystem.common.util.ThreadPool;
import com.pelronex.subsystem.common.util.WeixinMessageUtil;
import com.pelronex.subsystem.common.vo.PointsExecuteResult;
import com.pelronex.subsystem.common.vo.ProxyRatioVo;
import com.pelronex.subsystem.points.model.WpCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpCustomerPointsTrans;
import com.pelronex.subsystem.points.model.WpCustomerRechargeTrans;
import com.pelronex.subsystem.points.model.WpExchangeConfirmTemp;
import com.pelronex.subsystem.points.model.WpPointsTrans;
import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.points.model.WpSellerExt;
import com.pelronex.subsystem.points.model.WpSellerPoints;
import com.pelronex.subsystem.points.model.WpSellerPointsTrans;
import com.pelronex.subsystem.points.model.WpSellerRechargeTrans;
import com.pelronex.subsystem.systemmanage.model.SysCircleEntity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.jfree.util.Log;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class PointsInterfaceService {
	/**
	 * Loads seller extensions, seller point counters and customers, and persists most entities
	 * changed here through saveEntity.
	 */
	@Autowired
	private PointsInterfaceDao pointsInterfaceDao;
	@Autowired
	private CommonDao commonDao;
	/**
	 * Supplies sellers, circles and exchange confirmation records, and persists the seller and
	 * customer ledger rows.
	 */
	@Autowired
	private PointsCommonDao pointsCommonDao;
	/**
	 * Provides the proxy-ratio map and the app credentials used for template messages.
	 */
	@Autowired
	private ConstantService constantService;
	/**
	 * Looks up the seller's open ids for the low-balance notice sent during a sale.
	 */
	@Autowired
	private WeixinDao weixinDao;
	
	public WpSellerExt getSellerExtBySeller(String sellerId) {
		return pointsInterfaceDao.getSellerExtBySeller(sellerId);
	}

	public WpSellerPoints getSellerPointsBySeller(String sellerId) {
		return pointsInterfaceDao.getSellerPointsBySeller(sellerId);
	}
	
	/**
	 * Despite the name, returns the same seller point counters as getSellerPointsBySeller, with
	 * partnerId used as the seller id.
	 */
	public WpSellerPoints getBusinessByCode(String partnerId) {
		return pointsInterfaceDao.getSellerPointsBySeller(partnerId);
	}

	
	/**
	 * 处理客户的消费情况，对消费积分、消费令牌进行设置
	 * @param sellerId
	 * @param customerId
	 * @param tempId
	 * @param amount
	 * @return
	 * @throws Exception 
	 */
	@Transactional
	public PointsExecuteResult dealSalePoints(String sellerId, String customerId, String tempId, Double amount) throws Exception {
		PointsExecuteResult result = new PointsExecuteResult();
		WpCustomerInfoEntity customer = null;
		// A missing seller extension ends the call before any write; its sale scale drives
		// salePoints below.
		WpSellerExt sellerExt = pointsInterfaceDao.getSellerExtBySeller(sellerId);
		if (sellerExt == null) {
			result.setMsg("该客户信息找不到！");
			result.setSuccess(false);
			return result;
		}
		WpSeller seller = pointsCommonDao.getSellerById(sellerId);
		SysCircleEntity circle = pointsCommonDao.getCircle(seller.getCircleId());
		if (circle == null) {
			result.setMsg("商家商圈未设置，请到“店铺设置”进行设置！");
			result.setSuccess(false);
			return result;
		}
		double salePoints = 0;
		if (sellerExt != null) {
			double scale = sellerExt.getSaleScale();
			// Example: amount 200 with saleScale 5 gives 200*5/100 = 10 before CommonUtil.convert
			// is applied.
			salePoints =  CommonUtil.convert(amount * scale / 100);
		}
		double commissionPoints = 0;
		double circleScale = (circle.getCommissionScale() != null ? circle.getCommissionScale() : 0);
		// A null, zero or negative circle commission scale falls back to 3, so amount 200 yields 6
		// commission points.
		circleScale = circleScale > 0 ? circleScale : 3;
		commissionPoints = CommonUtil.convert(amount * circleScale / 100);
		//客户关注商家的分润积分，商圈未设置比例时默认1%
		double customerCommissionPoints = 0; 
		double customerScale = (circle.getCustomerScale() != null ? circle.getCustomerScale() : 0);
		customerScale = customerScale > 0 ? customerScale : 1;
		// With amount 200 and no positive customer scale this yields 200*1/100 = 2.
		customerCommissionPoints = CommonUtil.convert(amount * customerScale / 100);
		WpSellerPoints sellerpoints = pointsInterfaceDao.getSellerPointsBySeller(sellerId);
		// Read before any counter changes; this value is later passed as the prebalance of the
		// seller's sale ledger row.
		double balance = countSellerBalance(sellerpoints);
		if (balance <= 0) {
			result.setMsg("您好，你的积分余额小于等于0，不能进行此操作！");
			result.setSuccess(false);
			return result;
		} else if (balance < salePoints + commissionPoints) {
			List<String> listSellerOpenId = weixinDao.loadSellerOpenId(sellerId);
			WeixinMessageUtil.sendSellerPointsChangeMsg(listSellerOpenId, "您好，你的余额已小于0，客戶不能再下单，请及时充值", "无", "无",  NumberUtil.formatDouble(balance));
		}
		// A non-blank tempId means part of the bill is paid with points from a confirmation
		// record; that exchange is settled first and supplies the customer, so customerId is not
		// looked up on this branch.
		if (!StringUtils.isBlank(tempId)) {
			result = dealExchageByTempId(sellerId, customerId, tempId, sellerpoints, result, customer, sellerExt,
					seller, circle, circleScale);
			if (!result.isSuccess()) {
				result.setMsg(result.getMsg());
				result.setSuccess(false);
				return result;
			}
			// The exchange raised the seller's exchange counter, so the balance is read again;
			// without this the sale's ledger prebalance would leave out the exchanged points.
			balance = countSellerBalance(sellerpoints);
			customer = result.getCustomer();
		} else {
			customer = commonDao.getCustomerById(customerId);
			if (customer == null) {
				result.setMsg("该客户信息找不到！");
				result.setSuccess(false);
				return result;
			}
		}
		//客户消费积分交易
		WpPointsTrans trans = new WpPointsTrans();
		// The summary trans is saved only after dealSellerCommission, so any change that method
		// makes to it is persisted with it.
		trans.setCustomerId(customer.getId());
		trans.setTransDate(new Date());
		trans.setTransCode("1001");
		trans.setCustomerName(customer.getName());
		trans.setCustomerMobile(customer.getMobile());
		trans.setSellerId(sellerId);
		trans.setSellerName(seller.getEname());
		trans.setSellerCircleId(seller.getCircleId());
		trans.setSellerCircleName(circle.getName());
		trans.setSellerTradeId(seller.getTradeId());
		trans.setCustomerSellerId(customer.getSellerId());
		trans.setCustomerCircleId(customer.getCircleId());
		trans.setCustomerPoints(salePoints);
		trans.setAmount(amount);
		trans.setSaleScale(sellerExt.getSaleScale());
		// Stores the circle's configured commission scale, which may be null, not the defaulted
		// circleScale used to compute commissionPoints.
		trans.setCommissionScale(circle.getCommissionScale());
		trans.setCommissionPoints(commissionPoints);
		trans.setCustomerCommissionScale(customerScale);
		trans.setCustomerCommissionPoints(customerCommissionPoints);
		
		//客户积分增加
		WpCustomerInfoEntity customerPoints = addCustomerIncome(customer, salePoints);
		
		//商家积分减少
		if (!sellerId.equals(customer.getSellerId())) {
			addSellerExpend(sellerpoints, salePoints, commissionPoints, customerCommissionPoints);
			createSellerPointsTrans(sellerId, "1", amount, -(salePoints + commissionPoints + customerCommissionPoints), balance, customer, seller.getId(), seller.getEname());
		} else {
			addSellerExpend(sellerpoints, salePoints, commissionPoints, 0);
			createSellerPointsTrans(sellerId, "1", amount, -(salePoints + commissionPoints), balance, customer, seller.getId(), seller.getEname());
		}
		//客户不在关注商家消费时，分配客户分润积分
		if (!sellerId.equals(customer.getSellerId())) {
			//商圈一致时分润给客户关注的商家，否则归运营方
			if (seller.getCircleId().equals(customer.getCircleId())) {
				// Same circle: the followed seller gets a type 4 ledger row and the commission
				// added to customerCommissionIncome; otherwise the points go to the "yunying"
				// account with no ledger row.
				WpSellerPoints customerSellerpoints = pointsInterfaceDao.getSellerPointsBySeller(customer.getSellerId());
				double customerSellerBalance = countSellerBalance(customerSellerpoints);
				createSellerPointsTrans(customer.getSellerId(), "4", amount, customerCommissionPoints, customerSellerBalance, customer, seller.getId(), seller.getEname());
				addSellerIncome(customer.getSellerId(), 0, 0, customerCommissionPoints);
			} else {
				addSellerIncome("yunying", 0, 0, customerCommissionPoints);
			}
		} 
		dealSellerCommission(circle.getProxyRatioType(), seller, customer, trans, commissionPoints);
		pointsInterfaceDao.saveEntity(trans);
		// This balance already includes salePoints, so subtracting them gives the prebalance and
		// the ledger row's balance equals the current balance.
		double cusomerBalance = countCusomerBalance(customerPoints);
		createCustomerPointsTrans("1", amount, salePoints, cusomerBalance - salePoints, customer, seller.getId(), seller.getEname());
		
		// The status thread is queued on the shared pool only after the summary trans is saved.
		ThreadPool.execute(new AddPoinntsTransStatusThread(trans,pointsInterfaceDao));
		
		result.setSeller(seller);
		result.setCustomer(customer);
		result.setSalePoints(salePoints);
		result.setCommissionPoints(commissionPoints);
		result.setCusomerBalance(cusomerBalance);
		result.setSuccess(true);
		return result;
	}

	/**
	 * Settles a points payment described by an exchange confirmation record: checks that the
	 * record's customer can cover exchangePoints, saves a 1002 trans, credits the seller's
	 * exchange counter, raises the customer's exchange counter and deletes the record. It fills in
	 * and returns the caller's result, and replaces the customer parameter with the record's
	 * customer, which the caller reads back through result.getCustomer().
	 */
	private PointsExecuteResult dealExchageByTempId(String sellerId, String customerId, String tempId,
			WpSellerPoints sellerpoints, PointsExecuteResult result, WpCustomerInfoEntity customer,
			WpSellerExt sellerExt, WpSeller seller, SysCircleEntity circle, double circleScale) {
		WpExchangeConfirmTemp temp = pointsCommonDao.getExchangeConfirmTempById(tempId);
		if (temp != null) {
			//获取客户信息（需要校验使用的兑换金额是否小于客户剩余积分余额）
			customer = commonDao.getCustomerById(temp.getCustomerId());
			if (customer == null) {
				result.setMsg("该客户信息找不到！");
				result.setSuccess(false);
				return result;
			}
			double cusomerBalance = countCusomerBalance(customer);
			// Example: a balance of 30 against exchangePoints 40 fails here before any write,
			// while 30 against 30 passes.
			if (cusomerBalance < temp.getExchangePoints()) {
				result.setMsg(new StringBuilder("客户本次使用的兑换金额不能大于剩余积分余额：").append(cusomerBalance).toString());
				result.setSuccess(false);
				return result;
			}
			
			//兑换交易记录
			WpPointsTrans trans = new WpPointsTrans();
			trans.setCustomerId(customerId);
			trans.setTransDate(new Date());
			trans.setTransCode("1002");
			trans.setCustomerName(customer.getName());
			trans.setCustomerMobile(customer.getMobile());
			trans.setSellerId(sellerId);
			trans.setSellerName(seller.getEname());
			trans.setSellerCircleId(seller.getCircleId());
			trans.setSellerCircleName(circle.getName());
			trans.setSellerTradeId(seller.getTradeId());
			trans.setCustomerSellerId(customer.getSellerId());
			trans.setCustomerCircleId(customer.getCircleId());
			trans.setCustomerPoints(temp.getExchangePoints());
			trans.setCommissionPoints(0d);
			trans.setAmount(temp.getExchangePoints());
			trans.setSaleScale(sellerExt.getSaleScale());
			trans.setCommissionScale(circleScale);
			pointsInterfaceDao.saveEntity(trans);
			
			//商家结算  没有扣款比例 （没有额外的积分）只有兑换积分
			double balance = countSellerBalance(sellerpoints);
			addSellerIncome(sellerpoints, temp.getExchangePoints(), 0, 0);
			createSellerPointsTrans(sellerId, "2", 0, temp.getExchangePoints(), balance, customer, seller.getId(), seller.getEname());
			
			//客户积分结算
			cusomerBalance = countCusomerBalance(customer);
			customer = addCustomerExpand(customer, temp.getExchangePoints());
			createCustomerPointsTrans("2", 0, -temp.getExchangePoints(), cusomerBalance, customer, seller.getId(), seller.getEname());
			
			result.setExchangePoints(temp.getExchangePoints());
			cusomerBalance = countCusomerBalance(customer);
			// The confirmation record is removed once settled, inside the same transaction as the
			// counter updates.
			commonDao.delete(temp);
			result.setCustomer(customer);
			result.setSuccess(true);
			return result;
		} else {
			result.setMsg("该二维码对应的数据找不到！");
			result.setSuccess(false);
			return result;
		}
	}
	
	/**
	 * Builds a template payload for a points-use notice, where each key maps to a value and colour
	 * pair, and queues it on the thread pool; a blank openId sends nothing.
	 */
	private void sendMessage(String openId,String bfrom, WpCustomerInfoEntity customer, WpSeller seller, double exchangePoints, double cusomerBalance) {
		if (StringUtils.isNotBlank(openId)) {
			Map<String, Object> data = new HashMap<String, Object>();
			Map<String, String> subData = null;
			subData = new HashMap<String, String>();
			subData.put("value","您好，您已成功使用积分。");
			subData.put("color", "#0A0A0A");
			data.put("first", subData);
			subData = new HashMap<String, String>();
			subData.put("value", customer.getName());
			subData.put("color", "#CCCCCC");
			data.put("account", subData);
			subData = new HashMap<String, String>();
			subData.put("value", "商家名称");
			subData.put("color", "#CCCCCC");
			data.put("productType", subData);
			subData = new HashMap<String, String>();
			subData.put("value", seller.getEname());
			subData.put("color", "#CCCCCC");
			data.put("name", subData);
			subData = new HashMap<String, String>();
			subData.put("value", NumberUtil.formatDouble(exchangePoints));
			subData.put("color", "#CCCCCC");
			data.put("points", subData);
			subData = new HashMap<String, String>();
			subData.put("value", DateUtil.fmtDateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
			subData.put("color", "#CCCCCC");
			data.put("date", subData);
			subData = new HashMap<String, String>();
			subData.put("value", new StringBuilder("您的当前积分余额是").append(NumberUtil.formatDouble(cusomerBalance)).append("。您可以点击下方菜单-我的-我的积分，随时查询账户余额").toString());
			subData.put("color", "#CCCCCC");
			data.put("remark", subData);
			String[] appInfo = null;
			if (StringUtils.isNotBlank(bfrom)) {
				appInfo = constantService.getAppInfo(bfrom);
			} else {
				// A blank bfrom falls back to ATTENTION_FROM_WEPOINTS, both for the credentials
				// and for the source handed to the thread.
				bfrom = SysConstants.ATTENTION_FROM_WEPOINTS;
				appInfo = constantService.getAppInfo(SysConstants.ATTENTION_FROM_WEPOINTS);
			}
			// appInfo[0] and appInfo[1] are passed on as the app credentials, so getAppInfo must
			// return at least two entries.
			ThreadPool.execute(new SendMessageByTemplateIdThread(SysConstants.TEMPLATE_ID_POINTS_EXCHANGE, openId,
					bfrom, appInfo[0], appInfo[1], SysConstants.POINTS_WEB_URL + "/points/myPoints", data));
		}
	}
	
	/**
	 * Appends one seller ledger row. points is signed and the stored balance is prebalance +
	 * points, so callers pass the balance read before they change the counters: prebalance 100
	 * with points -18 stores 82. transSellerId and transSellerName name the seller where the trade
	 * happened, which differs from sellerId when commission is credited to a followed seller.
	 */
	public void createSellerPointsTrans(String sellerId, String transType, double amount, double points, double prebalance, WpCustomerInfoEntity customerInfo, String transSellerId, String transSellerName) {
		WpSellerPointsTrans pointsTransStatus = new WpSellerPointsTrans();
		pointsTransStatus.setAmount(amount);
		pointsTransStatus.setPoints(points);
		pointsTransStatus.setPrebalance(prebalance);
		pointsTransStatus.setBalance(prebalance + points);
		//商家充值、提现等交易没有客户
		if (customerInfo != null) {
			pointsTransStatus.setCustomerId(customerInfo.getId());
			pointsTransStatus.setCustomerName(customerInfo.getName());
		}
		pointsTransStatus.setSellerId(sellerId);
		pointsTransStatus.setTransSellerId(transSellerId);
		pointsTransStatus.setTransSellerName(transSellerName);
		pointsTransStatus.setTransDate(new Date());
		pointsTransStatus.setTransType(transType);
		pointsCommonDao.saveEntity(pointsTransStatus);
	}
	
	/**
	 * Appends one customer ledger row under the same prebalance + points rule; customerInfo must
	 * not be null, and transSellerId is stored as the row's seller.
	 */
	public void createCustomerPointsTrans(String transType, double amount, double points, double prebalance, WpCustomerInfoEntity customerInfo, String transSellerId, String transSellerName) {
		WpCustomerPointsTrans pointsTransStatus = new WpCustomerPointsTrans();
		pointsTransStatus.setAmount(amount);
		pointsTransStatus.setPoints(points);
		pointsTransStatus.setPrebalance(prebalance);
		pointsTransStatus.setBalance(prebalance + points);
		pointsTransStatus.setCustomerId(customerInfo.getId());
		pointsTransStatus.setSellerId(transSellerId);
		pointsTransStatus.setSellerName(transSellerName);
		pointsTransStatus.setTransDate(new Date());
		pointsTransStatus.setTransType(transType);
		pointsCommonDao.saveEntity(pointsTransStatus);
	}
	
	/**
	 * 获取商圈对应的分润比例配置，未配置时使用T1
	 * @param proxyRatioType
	 * @param seller
	 * @param customer
	 * @param trans
	 * @param commissionPoints
	 * @throws Exception 
	 */
	private void dealSellerCommission(String proxyRatioType, WpSeller seller, WpCustomerInfoEntity customer, WpPointsTrans trans, double commissionPoints) throws Exception {
		Map<String, ProxyRatioVo> proxyRatioMap = (Map<String, ProxyRatioVo>) constantService.getProxyRatioMap().get(proxyRatioType);
		if (proxyRatioMap == null) {
			proxyRatioMap = (Map<String, ProxyRatioVo>) constantService.getProxyRatioMap().get("T1");
		}
	}
	
	/**
	 * 兑换请求
	 * @param sellerId
	 * @param customerId
	 * @param points
	 * @return
	 */
	@Transactional
	public String dealExchangePoints(String sellerId, String customerId, Double points) {
		// Returns null on success and an error message otherwise; all three checks run before the
		// first write.
		String msg = null;
		WpCustomerInfoEntity customer = commonDao.getCustomerById(customerId);
		if (customer == null) {
			msg = "该客户信息找不到！";
			return msg;
		}
		WpSellerExt sellerExt = pointsInterfaceDao.getSellerExtBySeller(sellerId);
		if (sellerExt == null) {
			msg = "商家积分比例未设置！";
			return msg;
		}

		WpSeller seller = pointsCommonDao.getSellerById(sellerId);
		SysCircleEntity circle = pointsCommonDao.getCircle(seller.getCircleId());
		if (circle == null) {
			msg = "商家商圈未设置，请到“店铺设置”进行设置！";
			return msg;
		}
		
		//兑换交易记录
		WpPointsTrans trans = new WpPointsTrans();
		trans.setCustomerId(customerId);
		trans.setTransDate(new Date());
		trans.setTransCode("1002");
		trans.setCustomerName(customer.getName());
		trans.setCustomerMobile(customer.getMobile());
		trans.setSellerId(sellerId);
		trans.setSellerName(seller.getEname());
		trans.setSellerCircleId(seller.getCircleId());
		trans.setSellerCircleName(circle.getName());
		trans.setSellerTradeId(seller.getTradeId());
		trans.setCustomerSellerId(customer.getSellerId());
		trans.setCustomerCircleId(customer.getCircleId());
		// amount and customerPoints both carry the exchanged points, and commissionPoints is zero
		// because an exchange earns no commission.
		trans.setCustomerPoints(points);
		trans.setCommissionPoints(0d);
		trans.setAmount(points);
		trans.setSaleScale(sellerExt.getSaleScale());
		trans.setCommissionScale(circle.getCommissionScale());
		pointsInterfaceDao.saveEntity(trans);
		
		//商家兑换积分增加
		WpSellerPoints sellerpoints = pointsInterfaceDao.getSellerPointsBySeller(sellerId);
		// Both balances are read before the ledger rows and counter updates, which makes them
		// valid prebalances.
		double balance = countSellerBalance(sellerpoints);
		double cusomerBalance = countCusomerBalance(customer);
		createSellerPointsTrans(sellerId, "2", 0d, points, balance, customer, seller.getId(), seller.getEname());
		createCustomerPointsTrans("2", 0d, -points, cusomerBalance, customer, seller.getId(), seller.getEname());
		addSellerIncome(sellerpoints, points, 0d, 0d);
		
		//客户积分扣减
		customer = addCustomerExpand(customer, points);
		cusomerBalance = countCusomerBalance(customer);
		return msg;
	}
	
	/**
	 * 驳回兑换，退还客户积分（商家积分扣减，客户消费积分增加）
	 * @param sellerId
	 * @param customerId
	 * @param points
	 * @return
	 */
	@Transactional
	public String dealOverruleExchangePoints(String sellerId, String customerId, Double points) {
		// Reverses an exchange with the same null-on-success contract as dealExchangePoints: a
		// 2001 summary trans and type 7 ledger rows moving points back from seller to customer.
		String msg = null;
		WpCustomerInfoEntity customer = commonDao.getCustomerById(customerId);
		if (customer == null) {
			msg = "该客户信息找不到！";
			return msg;
		}

		WpSeller seller = pointsCommonDao.getSellerById(sellerId);
		
		//驳回交易记录
		WpPointsTrans trans = new WpPointsTrans();
		trans.setCustomerId(customerId);
		trans.setTransDate(new Date());
		trans.setTransCode("2001");
		trans.setCustomerName(customer.getName());
		trans.setCustomerMobile(customer.getMobile());
		trans.setSellerId(sellerId);
		trans.setSellerName(seller.getEname());
		trans.setSellerCircleId(seller.getCircleId());
		trans.setSellerTradeId(seller.getTradeId());
		trans.setCustomerSellerId(customer.getSellerId());
		trans.setCustomerCircleId(customer.getCircleId());
		trans.setCustomerPoints(points);
		trans.setCommissionPoints(0d);
		trans.setAmount(points);
		pointsInterfaceDao.saveEntity(trans);
		
		//商家积分扣减
		WpSellerPoints sellerpoints = pointsInterfaceDao.getSellerPointsBySeller(sellerId);
		double balance = countSellerBalance(sellerpoints);
		double cusomerBalance = countCusomerBalance(customer);
		createSellerPointsTrans(sellerId, "7", 0d, -points, balance, customer, seller.getId(), seller.getEname());
		createCustomerPointsTrans("7", 0d, points, cusomerBalance, customer, seller.getId(), seller.getEname());
		// The refund is booked in the seller's salePoints counter, which lowers countSellerBalance
		// by points, rather than by reducing exchangePoints.
		addSellerExpend(sellerpoints, points, 0d, 0d);
		
		//客户积分增加
		customer = addCustomerIncome(customer, points);
		cusomerBalance = countCusomerBalance(customer);
		return msg;
	}
	
	public double countSellerBalance(String sellerId) {
		WpSellerPoints sellerPoints = pointsInterfaceDao.getSellerPointsBySeller(sellerId);
		return countSellerBalance(sellerPoints);
	}
	
	/**
	 * Income counters minus expense counters: recharge 100 + exchange 20 + commission income 5 +
	 * customer commission income 3 - sale 30 - commission expend 10 - customer commission expend 2
	 * - withdrawals 40 = 46.
	 */
	public double countSellerBalance(WpSellerPoints sellerPoints) {
		return  sellerPoints.getRechargePoints() + sellerPoints.getExchangePoints() + sellerPoints.getCommissionIncome() + sellerPoints.getCustomerCommissionIncome() -sellerPoints.getSalePoints() -sellerPoints.getCommissionExpend() - sellerPoints.getCustomerCommissionExpend() - sellerPoints.getWithdrawCash();
	}
	
	public double countCusomerBalance(WpCustomerInfoEntity customer) {
		// Null counters count as 0; recharge 50 + consume 30 - exchange 20 gives 60.
		double consumePoints = (customer.getConsumePoints() != null ? customer.getConsumePoints() : 0);
		double rechargePoints = (customer.getRechargePoints() != null ? customer.getRechargePoints() : 0);
		double exchangePoints = (customer.getExchangePoints() != null ? customer.getExchangePoints() : 0);
		return  rechargePoints + consumePoints - exchangePoints;
	}
	
	/**
	 * 商家提现的余额变更
	 * @param sellerId
	 * @param amount
	 */
	public boolean dealSellerWithdrawCash(String sellerId, double amount) {
		// Saves a 3003 recharge trans with status 0, writes a type 10 ledger row of -amount, then
		// raises withdrawCash; it returns true once these steps run.
		WpSeller seller = pointsCommonDao.getSellerById(sellerId);
		//提现记录，状态为未处理
		WpSellerRechargeTrans recharge = new WpSellerRechargeTrans();
		recharge.setAmount(amount);
		recharge.setRechargePoints(amount);
		recharge.setSellerId(sellerId);
		recharge.setSellerName(seller.getEname());
		recharge.setSellerCircleId(seller.getCircleId());
		recharge.setSellerTradeId(seller.getTradeId());
		recharge.setTransCode("3003");
		recharge.setTransDate(new Date());
		recharge.setLoginName(seller.getMobile());
		recharge.setStatus("0");
		pointsInterfaceDao.saveEntity(recharge);
		
		WpSellerPoints sellerpoints = pointsInterfaceDao.getSellerPointsBySeller(sellerId);
		double balance = countSellerBalance(sellerpoints);
		// 商家提现
		createSellerPointsTrans(sellerId, "10", amount, -amount, balance, null, seller.getId(), seller.getEname());
		addSellerWithdrawCash(sellerpoints, amount);
		return true;
	}
	
	public WpCustomerInfoEntity addCustomerExpand(String customerId, Double points) {
		WpCustomerInfoEntity customerPoints = pointsInterfaceDao.getCustomerByCustomer(customerId);
		return addCustomerExpand(customerPoints, points);
	}
	
	public WpCustomerInfoEntity addCustomerExpand(WpCustomerInfoEntity customerPoints, Double points) {
		// A null exchangePoints counts as 0; since the balance subtracts exchangePoints, adding 20
		// lowers countCusomerBalance by 20.
		customerPoints.setExchangePoints((customerPoints.getExchangePoints() != null ? customerPoints.getExchangePoints() : 0) + points);
		pointsInterfaceDao.saveEntity(customerPoints);
		return customerPoints;
	}

	public WpSellerPoints addSellerIncome(String sellerId, double exchagePoints, double commissionPoints, double customerCommissionPoints) {
		WpSellerPoints sellerpoints = pointsInterfaceDao.getSellerPointsBySeller(sellerId);
		return addSellerIncome(sellerpoints, exchagePoints, commissionPoints, customerCommissionPoints);
	}
	
	/**
	 * All three counters are added in countSellerBalance, so each argument raises the seller's
	 * balance; callers pass 0 for counters that should stay put.
	 */
	public WpSellerPoints addSellerIncome(WpSellerPoints sellerpoints, double exchagePoints, double commissionPoints, double  customerCommissionPoints) {
		sellerpoints.setExchangePoints(sellerpoints.getExchangePoints() + exchagePoints);
		sellerpoints.setCommissionIncome(sellerpoints.getCommissionIncome() + commissionPoints);
		sellerpoints.setCustomerCommissionIncome(sellerpoints.getCustomerCommissionIncome() + customerCommissionPoints);
		pointsInterfaceDao.saveEntity(sellerpoints);
		return sellerpoints;
	}
	
	public WpSellerPoints addSellerRecharge(String sellerId, double rechargePoints) {
		WpSellerPoints sellerpoints = pointsInterfaceDao.getSellerPointsBySeller(sellerId);
		return addSellerRecharge(sellerpoints, rechargePoints);
	}
	
	public WpSellerPoints addSellerRecharge(WpSellerPoints sellerpoints, double rechargePoints) {
		// rechargePoints is added in countSellerBalance, so this raises the balance by
		// rechargePoints.
		sellerpoints.setRechargePoints(sellerpoints.getRechargePoints() + rechargePoints);
		pointsInterfaceDao.saveEntity(sellerpoints);
		return sellerpoints;
	}
	
	public WpSellerPoints addSellerWithdrawCash(String sellerId, double amount) {
		WpSellerPoints sellerpoints = pointsInterfaceDao.getSellerPointsBySeller(sellerId);
		return addSellerWithdrawCash(sellerpoints, amount);
	}
	
	public WpSellerPoints addSellerWithdrawCash(WpSellerPoints sellerpoints, double amount) {
		// withdrawCash is subtracted in countSellerBalance, so this lowers the balance by amount.
		sellerpoints.setWithdrawCash(sellerpoints.getWithdrawCash() + amount);
		pointsInterfaceDao.saveEntity(sellerpoints);
		return sellerpoints;
	}
	
	public WpSellerPoints addSellerExpend(String sellerId, double salePoints, double commissionExpendPoints, double customerCommissionExpendPoints) {
		WpSellerPoints sellerpoints = pointsInterfaceDao.getSellerPointsBySeller(sellerId);
		return addSellerExpend(sellerpoints, salePoints, commissionExpendPoints, customerCommissionExpendPoints);
	}
	
	public WpSellerPoints addSellerExpend(WpSellerPoints sellerpoints, double salePoints, double commissionExpendPoints, double customerCommissionExpendPoints) {
		// The three counters are subtracted in countSellerBalance; arguments 10, 6 and 2 lower it
		// by 18.
		sellerpoints.setSalePoints(sellerpoints.getSalePoints() + salePoints);
		sellerpoints.setCommissionExpend(sellerpoints.getCommissionExpend() + commissionExpendPoints);
		sellerpoints.setCustomerCommissionExpend(sellerpoints.getCustomerCommissionExpend() + customerCommissionExpendPoints);
		pointsInterfaceDao.saveEntity(sellerpoints);
		return sellerpoints;
	}

	public WpCustomerInfoEntity addCustomerIncome(WpCustomerInfoEntity customer, double points) {
		// A null consumePoints counts as 0; unlike the other add methods, the entity is not saved
		// here.
		customer.setConsumePoints((customer.getConsumePoints() != null ? customer.getConsumePoints() : 0) + points);
		return customer;
	}
	
	/**
	 * 商家赠送积分处理
	 * @param sellerId
	 * @param amount
	 * @return
	 */
	@Transactional
	public boolean dealSellerPresent(String sellerId, double amount) {
		WpSellerExt sellerExt = pointsInterfaceDao.getSellerExtBySeller(sellerId);
		// Without a seller extension nothing is written and true is returned.
		if (sellerExt == null) {
			return true;
		}
		WpSeller seller = pointsCommonDao.getSellerById(sellerId);
		pointsCommonDao.getCircle(seller.getCircleId());
		WpSellerRechargeTrans trans = new WpSellerRechargeTrans();
		trans.setTransDate(new Date());
		trans.setTransCode("3002");
		trans.setAmount(amount);
		trans.setRechargePoints(amount);
		trans.setSellerId(sellerId);
		trans.setSellerName(seller.getEname());
		trans.setSellerCircleId(seller.getCircleId());
		trans.setSellerTradeId(seller.getTradeId());
		trans.setStatus("1");
		pointsInterfaceDao.saveEntity(trans);
		
		WpSellerPoints sellerpoints = pointsInterfaceDao.getSellerPointsBySeller(sellerId);
		double balance = countSellerBalance(sellerpoints);
		// 商家充值
		createSellerPointsTrans(sellerId, "8", amount, amount, balance, null, seller.getId(), seller.getEname());
		addSellerRecharge(sellerpoints, amount);
		
		// The same amount is taken from the operator account, so presenting 50 raises the seller's
		// recharge counter by 50 and lowers the operator's by 50.
		yunyingExpend(amount);
		return true;
	}
	
	private void yunyingExpend(double amount) {
		// Lowers the operator's recharge counter directly with no ledger row and no lower bound,
		// so it can go below zero.
		WpSellerPoints yunyingSellerpoints = pointsInterfaceDao.getSellerPointsBySeller("yunying");
		yunyingSellerpoints.setRechargePoints(yunyingSellerpoints.getRechargePoints() - amount);
		pointsInterfaceDao.saveEntity(yunyingSellerpoints);
	}

	
	/**
	 * 处理用户分享领取优惠积分功能
	 * @param customerId
	 * @param points
	 * @param relaCustomerId
	 * @return
	 */
	@Transactional(rollbackFor = Exception.class)
	public boolean dealCustomerSharePresent(String customerId, double points, String relaCustomerId) {
		// Gives a customer free points funded by the operator; rollbackFor = Exception.class also
		// rolls back on checked exceptions.
		WpCustomerInfoEntity customer = commonDao.getCustomerById(customerId);
		WpCustomerRechargeTrans trans = new WpCustomerRechargeTrans();
		trans.setTransDate(new Date());
		trans.setTransCode("4003");
		// The present costs the customer nothing, so amount is 0 and only rechargePoints carries
		// the points.
		trans.setAmount(new Double(0));
		trans.setRechargePoints(points);
		trans.setSellerId("yunying");
		trans.setCustomerSellerId(customer.getSellerId());
		trans.setCustomerName(customer.getName());
		trans.setCustomerId(customerId);
		trans.setRelaCustomerId(relaCustomerId);
		trans.setStatus("1");
		pointsInterfaceDao.saveEntity(trans);
		
		customer.setRechargePoints((customer.getRechargePoints() != null ? customer.getRechargePoints() : 0) + points);
		pointsInterfaceDao.saveEntity(customer);
		// The balance already includes the new points, so subtracting them yields the prebalance:
		// 40 before plus a present of 10 records prebalance 40 and balance 50.
		double cusomerBalance = countCusomerBalance(customer) - points;
		createCustomerPointsTrans("1", 0, points, cusomerBalance, customer, "yunying", "星点运营中心");
		yunyingExpend(points);
		return true;
	}
	
	/**
	 * 处理新关注用户优惠积分功能  和分享领取其实可以合并为一个方法，为方便后期拓展，还是二个进行分隔
	 * @param customerId
	 * @param points
	 * @param relaCustomerId
	 * @return
	 */
	@Transactional(rollbackFor = Exception.class)
	public boolean dealCustomerNewPresent(String customerId, double points, String relaCustomerId) {
		// Same flow as dealCustomerSharePresent, under trans code 4002, with the customer id
		// logged first.
		Log.info(new StringBuilder("新关注客户ID:").append(customerId).toString());
		WpCustomerInfoEntity customer = commonDao.getCustomerById(customerId);
		WpCustomerRechargeTrans trans = new WpCustomerRechargeTrans();
		trans.setTransDate(new Date());
		trans.setTransCode("4002");
		trans.setAmount(new Double(0));
		trans.setRechargePoints(points);
		trans.setSellerId("yunying");
		trans.setCustomerSellerId(customer.getSellerId());
		trans.setCustomerName(customer.getName());
		trans.setCustomerId(customerId);
		trans.setRelaCustomerId(relaCustomerId);
		trans.setStatus("1");
		pointsInterfaceDao.saveEntity(trans);
		
		customer.setRechargePoints((customer.getRechargePoints() != null ? customer.getRechargePoints() : 0) + points);
		pointsInterfaceDao.saveEntity(customer);
		double cusomerBalance = countCusomerBalance(customer) - points;
		createCustomerPointsTrans("1", 0, points, cusomerBalance, customer, "yunying", "星点运营中心");
		yunyingExpend(points);
		return true;
	}
	
	
	@Transactional
	public boolean dealCouponExchangePoints(String sellerId, String customerId, Double points) {
		// Returns false only when the customer is missing; a missing seller extension returns true
		// without writing anything.
		WpCustomerInfoEntity customer = commonDao.getCustomerById(customerId);
		if (customer == null) {
			return false;
		}
		WpSellerExt sellerExt = pointsInterfaceDao.getSellerExtBySeller(sellerId);
		if (sellerExt == null) {
			return true;
		}
		WpSeller seller = pointsCommonDao.getSellerById(sellerId);
		SysCircleEntity circle = pointsCommonDao.getCircle(seller.getCircleId());
		WpPointsTrans trans = new WpPointsTrans();
		trans.setCustomerId(customerId);
		trans.setTransDate(new Date());
		trans.setTransCode("1003");
		trans.setCustomerName(customer.getName());
		trans.setCustomerMobile(customer.getMobile());
		trans.setSellerId(sellerId);
		trans.setSellerName(seller.getEname());
		trans.setSellerCircleId(seller.getCircleId());
		trans.setSellerCircleName(circle.getName());
		trans.setSellerTradeId(seller.getTradeId());
		trans.setCustomerSellerId(customer.getSellerId());
		trans.setCustomerCircleId(customer.getCircleId());
		// Coupon exchanges record the points as commissionPoints with customerPoints 0, unlike the
		// 1002 exchange trans.
		trans.setCustomerPoints(0d);
		trans.setCommissionPoints(points);
		trans.setAmount(points);
		trans.setSaleScale(sellerExt.getSaleScale());
		trans.setCommissionScale(circle.getCommissionScale());
		pointsInterfaceDao.saveEntity(trans);
		WpSellerPoints sellerpoints = pointsInterfaceDao.getSellerPointsBySeller(sellerId);
		double balance = countSellerBalance(sellerpoints);
		double cusomerBalance = countCusomerBalance(customer);
		// 商家积分结算
		createSellerPointsTrans(sellerId, "2", 0d, points, balance, customer, seller.getId(), seller.getEname());
		// 客户积分结算
		createCustomerPointsTrans("2", 0, -points, cusomerBalance, customer, seller.getId(), seller.getEname());
		// Counters change only after both ledger rows, so the balances read above are the
		// prebalances; the seller's and the customer's exchangePoints both rise by points.
		addSellerIncome(sellerpoints, points, 0d, 0d);
		addCustomerExpand(customer, points);
		return true;
	}

	public void saveSellerExt(WpSellerExt optSellerExt) {
		pointsInterfaceDao.saveEntity(optSellerExt);
	}
	
}
