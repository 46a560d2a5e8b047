/*
 * Backs a WeChat-facing ordering front end. It creates orders (a one-item quick buy, and full cart
 * submissions with remark surcharges, special and spec prices, taste surcharges and a
 * discount/non-discount split) and loads order and sell lists with their detail rows and commodity
 * entities attached. Follow and re-follow events are mapped to customers through per-entry openId
 * nav rows and the cross-entry unionid, and a QR ticket binds the customer to a seller. Carts live
 * in the HTTP session under "<sellerId>-cart", a map keyed by commodity id, and every cart change
 * rewrites "<sellerId>-cartSize" through countTotal. Most other methods pass straight through to
 * the DAOs.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.CommodityDao;
import com.pelronex.subsystem.common.dao.CommonDao;
import com.pelronex.subsystem.common.dao.CustomerDao;
import com.pelronex.subsystem.common.dao.PointsOrderDao;
import com.pelronex.subsystem.common.dao.SellerCustomerDao;
import com.pelronex.subsystem.common.dao.WeixinDao;
import com.pelronex.subsystem.common.util.WeixinUtil;
import com.pelronex.subsystem.common.vo.CartVo;
import com.pelronex.subsystem.common.vo.OrderExecuteResult;
import com.pelronex.subsystem.common.vo.WeixinUserVO;
import com.pelronex.subsystem.common.vo.WpBuyCarVo;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpCustomerWxAttentionEntity;
import com.pelronex.subsystem.points.model.WpOpenIdNavEntity;
import com.pelronex.subsystem.points.model.WpOrderCallWaiterEntity;
import com.pelronex.subsystem.points.model.WpOrderDetailEntity;
import com.pelronex.subsystem.points.model.WpOrderEntity;
import com.pelronex.subsystem.points.model.WpSellDetailEntity;
import com.pelronex.subsystem.points.model.WpSellInfoEntity;
import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.points.model.WpSellerCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WxBaseConfEntity;
import com.pelronex.subsystem.points.model.WxUserEntity;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class WeixinService {

	/**
	 * Main persistence gateway; its generic saveEntity is used for orders, details, customers, nav
	 * rows and call-waiter records alike.
	 */
	@Autowired
	private WeixinDao weixinDao;

	@Autowired
	private PointsCommonService pointsCommonService;

	@Autowired
	private CommodityDao commodityDao;

	/**
	 * Used here only for the base configuration lookup by ecode.
	 */
	@Autowired
	private CommonDao commonDao;

	@Autowired
	private PointsInterfaceService pointsInterfaceService;

	/**
	 * Supplies the per-entry app information array whose first two elements are passed to
	 * WeixinUtil.getAccessToken together with aFrom.
	 */
	@Autowired
	private ConstantService constantService;

	@Autowired
	private PointsOrderDao orderDao;

	/**
	 * Used for the unionid lookup that lets one customer be reached from several follow entries.
	 */
	@Autowired
	private CustomerDao customerDao;

	@Autowired
	private SellerCustomerDao sellerCustomerDao;

	/**
	 * Owns the per-seller attention records written when a follow arrives with a seller ticket.
	 */
	@Autowired
	private CustomerWxAttentionService customerWxAttentionService;

	private static final Logger logger = Logger.getLogger(WeixinService.class);

	public WxBaseConfEntity getBaseConf(String ecode) {
		return commonDao.getBaseConf(ecode);
	}

	public void saveBaseConf(WxBaseConfEntity BaseConf) {
		weixinDao.saveEntity(BaseConf);
	}

	public void deleteOrderById(String id) {
		weixinDao.deleteOrderById(id);
	}

	public void deleteAttentionById(String id) {
		this.weixinDao.deleteAttentionById(id);
	}

	public void saveSellerCustomer(WpSellerCustomerInfoEntity sellerCustomer) {
		this.weixinDao.saveEntity(sellerCustomer);
	}

	/**
	 * Builds a one-line order for a single commodity. The seller, unit price and name all come
	 * from the commodity row, not from the arguments. With rollbackFor = Exception, checked
	 * exceptions also roll back the order, detail and customer writes together.
	 */
	@Transactional(rollbackFor = Exception.class)
	public WpOrderEntity submitFastBuy(String sellerId, String customerId,
			String customerName, String id, long num, String realName,
			String mobile, String address, String isSaveAddress,
			String sendDate, String remark) {
		WpOrderEntity order = new WpOrderEntity();
		order.setId(null);
		order.setCustomerId(customerId);
		order.setCreateTime(new Date());
		order.setName(realName);
		order.setMobile(mobile);
		order.setAddress(address);
		// Send date defaults to now and is replaced only when sendDate is non-null and parses as
		// yyyy-MM-dd; an input such as "05/12" fails to parse, the stack trace is printed, and the
		// default stays.
		order.setSendDate(new Date());
		if (sendDate != null) {
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
			try {
				Date date = sf.parse(sendDate);
				order.setSendDate(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		order.setSourceType("4");// 默认4
		order.setSubmitType("1");

		// The commodity is dereferenced right away for price and seller, so the id must match an
		// existing commodity.
		WpCommodityInfoEntity commodityInfo = commodityDao
				.getCommodityById(id);

		// Amount is unit price times quantity in double arithmetic, e.g. price 12.5 and num 3 give
		// 37.5.
		order.setSellAmount(new BigDecimal(commodityInfo.getPrice()
				.doubleValue()
				* num));
		order.setSellerId(commodityInfo.getSellerId());// 这里取商品表中的sellerId

		// The order is saved before the detail row because the detail takes order.getId(), which
		// is read after this save.
		weixinDao.saveEntity(order);
		WpOrderDetailEntity sellDetail = new WpOrderDetailEntity();
		sellDetail.setCommodityId(commodityInfo.getId());
		sellDetail.setCommodityName(commodityInfo.getName());
		sellDetail.setSellPrice(commodityInfo.getPrice());
		sellDetail.setSellNum(new BigDecimal(num));
		sellDetail.setTotalAmount(commodityInfo.getPrice() * num);
		sellDetail.setOrderId(order.getId());
		weixinDao.saveEntity(sellDetail);
		// Only the literal "1" copies the entered name, mobile and address onto the customer
		// record loaded by customerId.
		if ("1".equals(isSaveAddress)) {
			WpCustomerInfoEntity customer = weixinDao
					.getCustomerById(customerId);
			customer.setAddress(address);
			customer.setMobile(mobile);
			customer.setName(realName);
			weixinDao.saveEntity(customer);
		}
		return order;
	}

	/**
	 * For each order of the customer, loads its detail rows and attaches the commodity entity to
	 * every row, costing one query per order plus one per row. In this overload status "1" maps to
	 * the completed label and anything else to the unprocessed label.
	 */
	public List loadOrder(String customerId) {
		List<WpOrderEntity> list = weixinDao.loadOrder(customerId);
		for (WpOrderEntity order : list) {
			List<WpOrderDetailEntity> detailList = weixinDao
					.loadOrderDetail(order.getId());
			for (WpOrderDetailEntity detail : detailList) {
				detail.setCommodityInfo(commodityDao
						.getCommodityById(detail.getCommodityId()));
			}
			order.setDetailList(detailList);
			if ("1".equals(order.getStatus())) {
				order.setStatusName("已完成");
			} else {
				order.setStatusName("未处理");
			}
		}
		return list;
	}

	/**
	 * Same enrichment as the single-argument overload, but with three status labels: "2"
	 * completed, "1" handled, anything else unprocessed. A null list from the DAO is returned as
	 * null.
	 */
	public List loadOrder(String sellerId, String placeId, String openIdOne,
			String submit) {
		List<WpOrderEntity> list = weixinDao.loadOrder(sellerId, placeId,
				openIdOne, submit);
		if (list != null) {
			for (WpOrderEntity order : list) {
				List<WpOrderDetailEntity> detailList = weixinDao
						.loadOrderDetail(order.getId());
				for (WpOrderDetailEntity detail : detailList) {
					detail.setCommodityInfo(commodityDao
							.getCommodityById(detail.getCommodityId()));
				}
				order.setDetailList(detailList);
				if ("2".equals(order.getStatus())) {
					order.setStatusName("已完成");
				} else if ("1".equals(order.getStatus())) {
					order.setStatusName("已处理");
				} else {
					order.setStatusName("未处理");
				}
			}
			return list;
		} else {
			return null;
		}

	}

	/**
	 * Attaches details and commodities like loadOrder but sets no status name; a null list from
	 * the DAO is returned as null.
	 */
	public List loadOrderForXCX(String sellerId, String openId) {
		List<WpOrderEntity> list = weixinDao.loadOrderForXCX(sellerId, openId);
		if (list != null) {
			for (WpOrderEntity order : list) {
				List<WpOrderDetailEntity> detailList = weixinDao
						.loadOrderDetail(order.getId());
				for (WpOrderDetailEntity detail : detailList) {
					detail.setCommodityInfo(commodityDao
							.getCommodityById(detail.getCommodityId()));
				}
				order.setDetailList(detailList);
			}
			return list;
		} else {
			return null;
		}

	}

	/**
	 * Enriches return orders the same way; a null list is passed through unchanged by both
	 * branches.
	 */
	public List loadReturnOrder(String sellerId, String placeId,
			String openIdOne) {
		List<WpOrderEntity> list = weixinDao.loadReturnOrder(sellerId, placeId,
				openIdOne);
		if (list != null) {
			for (WpOrderEntity order : list) {
				List<WpOrderDetailEntity> detailList = weixinDao
						.loadOrderDetail(order.getId());
				for (WpOrderDetailEntity detail : detailList) {
					detail.setCommodityInfo(commodityDao
							.getCommodityById(detail.getCommodityId()));
				}
				order.setDetailList(detailList);
			}
			return list;
		} else {
			return list;
		}

	}

	/**
	 * Uses the status-filtered detail query and, unlike the other loaders, does not attach
	 * commodity entities to the rows. A missing order comes back as null.
	 */
	public WpOrderEntity loadOrderById(String id) {
		WpOrderEntity order = weixinDao.getOrderById(id);
		if (order != null) {
			List<WpOrderDetailEntity> detailList = weixinDao
					.loadOrderDetailByStatus(order.getId());
			for (WpOrderDetailEntity detail : detailList) {
				order.setDetailList(detailList);
			}
			order.setDetailList(detailList);
			return order;
		} else {
			return order;
		}
	}

	public List loadOrderDetailByStatus(String id) {
		return weixinDao.loadOrderDetailByStatus(id);
	}

	/**
	 * State "1" selects the finished sell query; any other value, including null, selects the open
	 * one.
	 */
	public List loadSellOrder(String sellerId, String placeId,
			String openIdOne, String state) {
		List<WpSellInfoEntity> list = null;
		if ("1".equals(state)) {
			list = weixinDao.loadSellOrderFinish(sellerId, placeId, openIdOne);
		} else {
			list = weixinDao.loadSellOrder(sellerId, placeId, openIdOne);
		}
		if (list != null) {
			for (WpSellInfoEntity order : list) {
				List<WpSellDetailEntity> detailList = weixinDao
						.loadSellOrderDetail(order.getId());
				for (WpSellDetailEntity detail : detailList) {
					// Detail rows with a blank commodity id keep no commodity entity instead of
					// triggering a lookup.
					if (StringUtils.isNotBlank(detail.getCommodityId())) {
						detail.setCommodityInfo(commodityDao
								.getCommodityById(detail.getCommodityId()));
					}
				}
				order.setDetailList(detailList);
			}
			return list;
		} else {
			return null;
		}

	}

	/**
	 * Returns true when the seller, place and openId have at least one order with submit flag "1"
	 * or at least one open sell order. Both queries always run, and each result has size() called
	 * on it directly.
	 */
	public boolean checkSellOrder(String sellerId, String placeId,
			String openIdOne) {
		boolean orderResult = weixinDao.loadOrder(sellerId, placeId, openIdOne,
				"1").size() > 0;
		boolean sellResult = weixinDao
				.loadSellOrder(sellerId, placeId, openIdOne).size() > 0;
		if (!sellResult && !orderResult) {
			return false;
		}
		return true;
	}

	public WpCustomerInfoEntity getCustomerById(String id) {
		return weixinDao.getCustomerById(id);
	}

	/**
	 * Resolves a customer through the openId nav mapping, whereas getCustomerByOpenId below uses a
	 * separate DAO query.
	 */
	public WpCustomerInfoEntity getCustomerByNavOpenId(String openId) {
		return weixinDao.getCustomerByNavOpenId(openId);
	}

	public WpOpenIdNavEntity getOpenIdNavByOpenId(String aFrom, String openId) {
		return weixinDao.getOpenIdNavByOpenId(aFrom, openId);
	}

	public WpCustomerInfoEntity getCustomerByOpenId(String openId) {
		return weixinDao.getCustomerByOpenId(openId);
	}

	/**
	 * 扫码或关注活动
	 * 
	 * @param aFrom
	 *            入口类型
	 * @param openId
	 * @param ticket
	 * @return
	 */
	@Transactional(rollbackFor = Exception.class)
	public WpSeller processAttention(String aFrom, String openId, String ticket) {
		WeixinUserVO weixinUser = null;
		String accessToken = null;
		WpOpenIdNavEntity openIdNavEntity = null;
		String wXUnionId = null;
		WpCustomerInfoEntity customer = null;
		// The profile fetch is best effort: any exception, including a failing app info or token
		// call, is logged and swallowed, so the method continues with weixinUser and wXUnionId
		// left null and works from openId alone.
		try {
			String[] appInfo = constantService.getAppInfo(aFrom);
			accessToken = WeixinUtil.getAccessToken(aFrom, appInfo[0],
					appInfo[1]);
			weixinUser = WeixinUtil.getUserInfoByOpenId(accessToken, openId);
			if (weixinUser == null) {
				logger.error("获取信息出错！aFrom:" + aFrom + ",openId:" + openId);
			} else {
				wXUnionId = weixinUser.getUnionid();
				logger.info("获取信息成功。nickName=" + weixinUser.getNickName()
						+ ",unionid=" + weixinUser.getUnionid());
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("获取信息出错！afrom:" + aFrom + ",openId:" + openId);
		}
		logger.info("ticket:" + ticket + "user:" + weixinUser);

		// 1、处理openid导航信息
		openIdNavEntity = weixinDao.getOpenIdNavByOpenId(aFrom, openId);
		if (openIdNavEntity == null) {
			logger.info("无该客户导航信息。");
			// 根据unionid查找该客户是否存在从其他入口关注的union导航信息
			if (weixinUser != null && StringUtils.isNotBlank(wXUnionId)) {
				logger.info("该客户存在从其他入口关注的union导航信息。");
				customer = customerDao.getCustomerByWXUnionId(wXUnionId);
				if (customer != null) {// 根据unionid存在客户时，增加该客户从另一关注入口的导航信息
					openIdNavEntity = new WpOpenIdNavEntity();
					openIdNavEntity.setCustomer(customer);
					openIdNavEntity.setOpenId(openId);
					openIdNavEntity.setAFrom(aFrom);
					openIdNavEntity.setUnionid(wXUnionId);
					openIdNavEntity.setAttentionStatus("1");
					weixinDao.saveEntity(openIdNavEntity);
				}
			}
		} else {
			// An existing nav row keeps its customer and is set back to attention status "1",
			// which undoes the "2" written by saveUnAttention.
			logger.info("该客户导航信息已存在，更改关注状态。");
			customer = openIdNavEntity.getCustomer();
			openIdNavEntity.setAttentionStatus("1");
			weixinDao.saveEntity(openIdNavEntity);
		}

		// 2、未找到任何导航信息，则创建一个新Customer信息
		if (customer == null) {
			customer = new WpCustomerInfoEntity();
			Date createDate = new Date();
			customer.setCreateDate(createDate);
			customer.setTypeId("1");
			if (weixinUser != null) {
				String nickName = weixinUser.getNickName();
				if (StringUtils.isBlank(customer.getName())) {
					customer.setName(nickName);
				}
				customer.setNickName(nickName);
				customer.setwXUnionId(weixinUser.getUnionid());
				customer.setProvince(weixinUser.getProvince());
				customer.setCity(weixinUser.getCity());
				customer.setSex(weixinUser.getSex() + "");
				customer.setHeadImgUrl(weixinUser.getHeadImgUrl());
			}
			// The customer is saved before the nav row so that the nav row points at a stored
			// customer.
			weixinDao.saveEntity(customer);

			// 创建导航关系
			openIdNavEntity = new WpOpenIdNavEntity();
			openIdNavEntity.setCustomer(customer);
			openIdNavEntity.setOpenId(openId);
			openIdNavEntity.setAFrom(aFrom);
			openIdNavEntity.setUnionid(wXUnionId);
			openIdNavEntity.setAttentionStatus("1");
			weixinDao.saveEntity(openIdNavEntity);
		}

		// 3、记录关注信息
		WpSeller seller = null;
		// seller is always null at this point, so only a non-null ticket triggers the seller
		// lookup; a plain follow without a ticket leaves seller null.
		if (seller == null && ticket != null) {// 通过带参数二维码关注
			seller = weixinDao.getSellerByTicket(ticket);
		}
		logger.info("归属seller:" + seller);

		if (seller != null) {
			// The customer takes the seller id and circle id. The per-seller attention row is
			// created if none exists for (seller, customer), otherwise it is reactivated, and it
			// is saved either way.
			customer.setSellerId(seller.getId());
			customer.setCircleId(seller.getCircleId());

			WpCustomerWxAttentionEntity wpCustomerWxAttentionEntity = customerWxAttentionService
					.getCustomerWxAttentionByCustomerId(seller.getId(),
							customer.getId());

			if (wpCustomerWxAttentionEntity == null) {
				wpCustomerWxAttentionEntity = new WpCustomerWxAttentionEntity();
				wpCustomerWxAttentionEntity.setAttentionStatus("1");
				wpCustomerWxAttentionEntity.setCreateDate(new Date());
				wpCustomerWxAttentionEntity.setCustomerId(customer.getId());
				wpCustomerWxAttentionEntity.setSellerId(seller.getId());
			} else {
				wpCustomerWxAttentionEntity.setAttentionStatus("1");
			}
			customerWxAttentionService
					.saveCustomerWxAttention(wpCustomerWxAttentionEntity);
		} else {
			// Without a resolved seller, the customer's seller id is set to the literal "yunying".
			customer.setSellerId("yunying");
		}

		return seller;
	}

	/**
	 * Same flow as processAttention, with one difference: an existing nav row is reused for its
	 * customer but its attention status is left as it is and the row is not saved again.
	 */
	@Transactional(rollbackFor = Exception.class)
	public WpSeller processReAttention(String aFrom, String openId,
			String ticket) {
		WeixinUserVO weixinUser = null;
		String accessToken = null;
		WpOpenIdNavEntity openIdNavEntity = null;
		String wXUnionId = null;
		WpCustomerInfoEntity customer = null;
		try {
			String[] appInfo = constantService.getAppInfo(aFrom);
			accessToken = WeixinUtil.getAccessToken(aFrom, appInfo[0],
					appInfo[1]);
			weixinUser = WeixinUtil.getUserInfoByOpenId(accessToken, openId);
			if (weixinUser == null) {
				logger.error("获取信息出错！aFrom:" + aFrom + ",openId:" + openId);
			} else {
				wXUnionId = weixinUser.getUnionid();
				logger.info("获取信息成功。nickName=" + weixinUser.getNickName()
						+ ",unionid=" + weixinUser.getUnionid());
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("获取信息出错！afrom:" + aFrom + ",openId:" + openId);
		}
		logger.info("ticket:" + ticket + "user:" + weixinUser);

		// 1、处理openid导航信息
		openIdNavEntity = weixinDao.getOpenIdNavByOpenId(aFrom, openId);
		if (openIdNavEntity == null) {
			// 根据unionid查找该客户是否存在从其他入口关注的union导航信息
			if (weixinUser != null && StringUtils.isNotBlank(wXUnionId)) {
				customer = customerDao.getCustomerByWXUnionId(wXUnionId);
				if (customer != null) {// 根据unionid存在客户时，增加该客户从另一关注入口的导航信息
					openIdNavEntity = new WpOpenIdNavEntity();
					openIdNavEntity.setCustomer(customer);
					openIdNavEntity.setOpenId(openId);
					openIdNavEntity.setAFrom(aFrom);
					openIdNavEntity.setUnionid(wXUnionId);
					openIdNavEntity.setAttentionStatus("1");
					weixinDao.saveEntity(openIdNavEntity);
				}
			}
		} else {
			customer = openIdNavEntity.getCustomer();
		}

		// 2、未找到任何导航信息，则创建一个新Customer信息
		if (customer == null) {
			customer = new WpCustomerInfoEntity();
			Date createDate = new Date();
			customer.setCreateDate(createDate);
			customer.setTypeId("1");
			customer.setCreateDate(createDate);
			if (weixinUser != null) {
				String nickName = weixinUser.getNickName();
				if (StringUtils.isBlank(customer.getName())) {
					customer.setName(nickName);
				}
				customer.setNickName(nickName);
				customer.setwXUnionId(weixinUser.getUnionid());
				customer.setProvince(weixinUser.getProvince());
				customer.setCity(weixinUser.getCity());
				customer.setSex(weixinUser.getSex() + "");
				customer.setHeadImgUrl(weixinUser.getHeadImgUrl());
			}
			weixinDao.saveEntity(customer);

			// 创建导航关系
			openIdNavEntity = new WpOpenIdNavEntity();
			openIdNavEntity.setCustomer(customer);
			openIdNavEntity.setOpenId(openId);
			openIdNavEntity.setAFrom(aFrom);
			openIdNavEntity.setUnionid(wXUnionId);
			openIdNavEntity.setAttentionStatus("1");
			weixinDao.saveEntity(openIdNavEntity);
		}

		// 3、记录关注信息
		WpSeller seller = null;
		if (seller == null && ticket != null) {// 通过带参数二维码关注
			seller = weixinDao.getSellerByTicket(ticket);
		}
		logger.info("归属seller:" + seller);

		if (seller != null) {
			customer.setSellerId(seller.getId());
			customer.setCircleId(seller.getCircleId());

			WpCustomerWxAttentionEntity wpCustomerWxAttentionEntity = customerWxAttentionService
					.getCustomerWxAttentionByCustomerId(seller.getId(),
							customer.getId());

			if (wpCustomerWxAttentionEntity == null) {
				wpCustomerWxAttentionEntity = new WpCustomerWxAttentionEntity();
				wpCustomerWxAttentionEntity.setAttentionStatus("1");
				wpCustomerWxAttentionEntity.setCreateDate(new Date());
				wpCustomerWxAttentionEntity.setCustomerId(customer.getId());
				wpCustomerWxAttentionEntity.setSellerId(seller.getId());
			} else {
				wpCustomerWxAttentionEntity.setAttentionStatus("1");
			}
			customerWxAttentionService
					.saveCustomerWxAttention(wpCustomerWxAttentionEntity);
		} else {
			customer.setSellerId("yunying");
		}

		return seller;
	}

	/**
	 * Marks the nav row for (aFrom, openId) with attention status "2"; an unknown pair changes
	 * nothing. The log line reads the customer's name through the nav row, so the row needs a
	 * linked customer. The sellerId argument is not read.
	 */
	public void saveUnAttention(String aFrom, String openId, String sellerId) {
		WpOpenIdNavEntity openIdNavEntity = weixinDao.getOpenIdNavByOpenId(
				aFrom, openId);
		if (openIdNavEntity != null) {
			openIdNavEntity.setAttentionStatus("2");
			weixinDao.saveEntity(openIdNavEntity);
			logger.info(openIdNavEntity.getCustomer().getName() + "取消关注");
		}
	}

	/**
	 * customerName is used as the openId for the lookup. An existing customer is updated with
	 * realName, mobile and address, and a missing one is created with type "1".
	 */
	@Transactional
	public WpCustomerInfoEntity saveRegister(String ecode, String customerName,
			String wxName, String realName, String mobile, String address) {
		WpCustomerInfoEntity customer = null;
		customer = weixinDao.getCustomerByOpenId(customerName);
		if (customer == null) {
			customer = new WpCustomerInfoEntity();
			Date createDate = new Date();
			customer.setCreateDate(createDate);
			customer.setId(null);
			customer.setTypeId("1");
			customer.setName(realName);

			customer.setMobile(mobile);
			customer.setAddress(address);
		} else {
			customer.setMobile(mobile);
			customer.setAddress(address);
			customer.setName(realName);
		}
		// Gives an existing record without a create date one now; new records already got it in
		// the creation branch.
		if (customer.getCreateDate() == null) {
			customer.setCreateDate(new Date());
		}
		weixinDao.saveEntity(customer);

		return customer;
	}

	public List loadCustomerAddress(String ecode, String customerId) {
		return weixinDao.loadCustomerAddress(ecode, customerId);

	}

	public double getCarTotalMeney(String ecode, String customerId) {
		return weixinDao.getCarTotalMeney(ecode, customerId);

	}

	public void deleteAddressById(String id) {
		weixinDao.deleteAddressById(id);
	}

	/**
	 * Loads an order with its detail rows and commodity entities and maps four statuses: "2"
	 * completed, "3" rejected, "1" accepted, anything else unprocessed. The status name is set
	 * inside the detail loop, so an order with no detail rows comes back without one.
	 */
	public WpOrderEntity getOrderById(String id) {
		WpOrderEntity order = weixinDao.getOrderById(id);
		List<WpOrderDetailEntity> detailList = weixinDao.loadOrderDetail(order
				.getId());
		for (WpOrderDetailEntity detail : detailList) {
			detail.setCommodityInfo(commodityDao.getCommodityById(detail
					.getCommodityId()));
			if ("2".equals(order.getStatus())) {
				order.setStatusName("已完成");
			} else if ("3".equals(order.getStatus())) {
				order.setStatusName("已驳回");
			} else if ("1".equals(order.getStatus())) {
				order.setStatusName("已受理");
			} else {
				order.setStatusName("未处理");
			}
			order.setDetailList(detailList);
		}
		order.setDetailList(detailList);
		return order;
	}

	public WpOrderEntity getOrderByIds(String sellerId, String placeId) {
		return weixinDao.getOrderByIds(sellerId, placeId);
	}

	public List loadSellerOpenId(String sellerId) {
		return weixinDao.loadSellerOpenId(sellerId);
	}

	/**
	 * @param request
	 * @param sellerId
	 * @param commodityInfoId
	 * @param num
	 *            <0，为减去，可能减成负数
	 */
	public void addBuyCarToSession(HttpServletRequest request, String sellerId,
			String commodityInfoId, long num) {
		// The cart map is created on first use and stored in the session, so later calls mutate
		// the same map in place.
		HttpSession session = request.getSession();
		Map<String, WpBuyCarVo> cart = (Map<String, WpBuyCarVo>) session
				.getAttribute(sellerId + "-cart");
		if (cart == null) {
			cart = new HashMap<String, WpBuyCarVo>();
			session.setAttribute(sellerId + "-cart", cart);
		}

		WpBuyCarVo items = cart.get(commodityInfoId);
		// A new line stores only a commodity stub holding the id; getBuyCarFromSession replaces it
		// with the full entity. The given num is stored as is, even when negative.
		if (items == null) {// null则增加购物项
			items = new WpBuyCarVo();
			WpCommodityInfoEntity commodityInfo = new WpCommodityInfoEntity();
			commodityInfo.setId(commodityInfoId);
			items.setNum(num);
			items.setCommodityInfo(commodityInfo);
			cart.put(commodityInfoId, items);
		} else {// 否则考虑其含义
			// num is added to the current quantity, and a result of zero or less removes the line:
			// with 2 in the cart, num -1 leaves 1 and num -2 removes it.
			long n = items.getNum() + num;
			if (n > 0) {// 累加结果>0，则更新
				items.setNum(items.getNum() + num);
			} else {// 结果<=0，答案是移除
				cart.remove(commodityInfoId);
			}
		}
		int total = countTotal(cart);
		session.setAttribute(sellerId + "-cartSize", total);
	}

	/**
	 * Sums quantities, not lines: a cart with A=2 and B=3 gives 5. Each long quantity is narrowed
	 * into the int total by the compound addition.
	 */
	private int countTotal(Map<String, WpBuyCarVo> cart) {
		int total = 0;
		Set<Map.Entry<String, WpBuyCarVo>> entryseSet = cart.entrySet();
		for (Map.Entry<String, WpBuyCarVo> entry : entryseSet) {
			total += entry.getValue().getNum();
		}
		return total;
	}

	/**
	 * Sets the quantity outright instead of adding to it, and unlike addBuyCarToSession keeps
	 * lines whose quantity is zero or negative.
	 */
	public void updateBuyCarNum(HttpServletRequest request, String sellerId,
			String commodityInfoId, long num) {
		HttpSession session = request.getSession();
		Map<String, WpBuyCarVo> cart = (Map<String, WpBuyCarVo>) session
				.getAttribute(sellerId + "-cart");
		if (cart == null) {
			cart = new HashMap<String, WpBuyCarVo>();
			session.setAttribute(sellerId + "-cart", cart);
		}

		WpBuyCarVo items = cart.get(commodityInfoId);
		if (items == null) {// null则增加购物项
			items = new WpBuyCarVo();
			WpCommodityInfoEntity commodityInfo = new WpCommodityInfoEntity();
			commodityInfo.setId(commodityInfoId);
			items.setNum(num);
			items.setCommodityInfo(commodityInfo);
			cart.put(commodityInfoId, items);
		} else {// 否则考虑其含义
			items.setNum(num);
		}
		int total = countTotal(cart);
		session.setAttribute(sellerId + "-cartSize", total);
	}

	/**
	 * 删除购物车中商品
	 * 
	 * @param request
	 * @param sellerId
	 */
	public void reuSessionCartSize(HttpServletRequest request, String sellerId,
			String commodityInfoId) {
		// Removes one commodity line. cartSize is first set to the number of lines and then
		// overwritten by countTotal, so the stored value ends up as the summed quantity.
		HttpSession session = request.getSession();
		Map<String, WpBuyCarVo> cart = (Map<String, WpBuyCarVo>) session
				.getAttribute(sellerId + "-cart");
		if (cart != null) {
			cart.remove(commodityInfoId);

			session.setAttribute(sellerId + "-cartSize", cart.size());

			int total = countTotal(cart);
			session.setAttribute(sellerId + "-cartSize", total);
		} else {
			// With no cart in the session, the size attribute is dropped as well.
			session.removeAttribute(sellerId + "-cartSize");
		}
	}

	/**
	 * 获取会话里指定商家购物车
	 * 
	 * @param request
	 * @param sellerId
	 * @return
	 */
	public List<WpBuyCarVo> getBuyCarFromSession(HttpServletRequest request,
			String sellerId) {
		// Returns an empty list when no cart exists, never null.
		HttpSession session = request.getSession();
		Map<String, WpBuyCarVo> cart = (Map<String, WpBuyCarVo>) session
				.getAttribute(sellerId + "-cart");
		List<WpBuyCarVo> list = new ArrayList<WpBuyCarVo>();
		if (cart != null) {
			Iterator it = cart.keySet().iterator();
			while (it.hasNext()) {
				// Each session line is refreshed in place with the stored commodity and a subtotal
				// of price times quantity, e.g. 8.0 × 3 = 24.0. List order follows HashMap
				// iteration and is not defined.
				WpBuyCarVo car = cart.get(it.next());
				car.setCommodityInfo(commodityDao.getCommodityById(car
						.getCommodityInfo().getId()));
				car.setSubtotal(car.getCommodityInfo().getPrice()
						* car.getNum());
				list.add(car);
			}
			return list;
		} else {
			return list;
		}

	}

	/**
	 * 清空会话里的购物车
	 * 
	 * @param request
	 * @param sellerId
	 */
	public void removeBuyCar(HttpServletRequest request, String sellerId) {
		// Drops both the cart map and its size counter for this seller only; carts of other
		// sellers in the same session stay.
		HttpSession session = request.getSession();
		session.removeAttribute(sellerId + "-cart");
		session.removeAttribute(sellerId + "-cartSize");
	}

	@Transactional
	public OrderExecuteResult submitBuyCar(String sellerId, String customerId,
			String openId, int num, String remark, String placeId,
			String placeName, CartVo cart, WxUserEntity wxUser) {
		return null;
	}

	/**
	 * 从购物车提交订单
	 */
	@Transactional
	public OrderExecuteResult submitBuyCarByBook(String sellerId,
			String customerId, String openId, int num, String remark,
			String placeId, String openIdOne, String placeName, CartVo cart,
			WxUserEntity wxUser, String orderType, double teaPrice,
			double teaAmount, String isCoupon, double couponMoney,
			String couponConfigId, String couponName, String remarkIds) {
		// Forwards everything to submitBuyCarAll, which takes openIdOne before num. Because the
		// call is made on this, it runs inside the transaction opened for this method.
		return submitBuyCarAll(sellerId, customerId, openId, openIdOne, num,
				remark, placeId, placeName, cart, wxUser, orderType, teaPrice,
				teaAmount, isCoupon, couponMoney, couponConfigId, couponName,
				remarkIds);
	}

	/**
	 * 从购物车提交订单全部处理
	 */
	@Transactional(rollbackFor = Exception.class)
	public OrderExecuteResult submitBuyCarAll(String sellerId,
			String customerId, String openId, String openIdOne, int num,
			String remark, String placeId, String placeName, CartVo cart,
			WxUserEntity wxUser, String orderType, double teaPrice,
			double teaAmount, String isCoupon, double couponMoney,
			String couponConfigId, String couponName, String remarkIds) {
		// Nothing is written to the database until the cart loop finishes, so an early sold-out
		// return leaves no order or detail rows behind.
		OrderExecuteResult result = new OrderExecuteResult();
		result.setCustomerId(customerId);
		result.setSellerId(sellerId);
		WpOrderEntity order = new WpOrderEntity();
		BigDecimal remarkAmount = BigDecimal.ZERO;
		order.setRemark_ids(remarkIds);
		// 累加备注项（格式 id-金额）的附加金额
		if (StringUtils.isNotBlank(remarkIds)) {
			String[] arr = remarkIds.split(",");
			for (int i = 0; i < arr.length; i++) {
				if (StringUtils.isNotBlank(arr[i])) {
					String[] arrT = arr[i].split("-");
					if (arrT.length > 1 && StringUtils.isNotBlank(arrT[1])) {
						remarkAmount = remarkAmount.add(new BigDecimal(
								arrT[1]));
					} else {
						remarkAmount = remarkAmount.add(BigDecimal.ZERO);
					}

				}

			}
		}
		order.setRemarkAmount(remarkAmount);
		order.setCustomerId(customerId);
		order.setCreateTime(new Date());
		order.setEndTime(new Date());
		order.setSendDate(new Date());
		order.setRemark(remark);
		order.setSourceType("4");// 默认4
		order.setSellerId(sellerId);
		order.setBookType("2");
		order.setPlaceId(placeId);
		// The user openId starts as openIdOne and is replaced by the WxUserEntity's openId when
		// wxUser is given.
		order.setUserOpenId(openIdOne);
		order.setPlaceName(placeName);
		order.setStatus("0");
		order.setNumberMeals(num);
		order.setSubmitType(orderType);
		order.setPayStatus("0");
		order.setCouponConfigId(couponConfigId);
		order.setTeaPrice(teaPrice);
		order.setTeaAmount(teaAmount);
		order.setIsCoupon(isCoupon);
		order.setCouponMoney(couponMoney);
		order.setCouponName(couponName);
		// Order type "2" sets pay type "1"; other order types leave the pay type unset.
		if ("2".equals(orderType)) {
			order.setPayType("1");
		}
		if (wxUser != null) {
			order.setUserOpenId(wxUser.getOpenId());
		}
		List<WpOrderDetailEntity> dList = new ArrayList<WpOrderDetailEntity>();
		WpOrderDetailEntity orderDetail = null;
		double item = 0;// record every sub order price
		double discountAmount = 0;// 参与折扣
		double discountNotAmount = 0;// 不参与折扣
		double discountAmountTotal = 0;// 参与折扣
		double discountNotAmountTotal = 0;// 不参与折扣
		double total = 0;// record the total order price
		int totalNum = 0;
		Map<String, WpBuyCarVo> cartMap = cart.getCartMap();
		Set<String> keys = cartMap.keySet();
		// One detail row is built per cart line. Keys come from a map, so the row order is not
		// defined.
		for (String key : keys) {
			WpBuyCarVo vo = cartMap.get(key);
			orderDetail = new WpOrderDetailEntity();
			orderDetail.setCommodityInfo(vo.getCommodityInfo());
			orderDetail.setCommodityId(vo.getCommodityInfo().getId());
			orderDetail.setRemark_ids(vo.getTaste());
			orderDetail.setRemark(vo.getRemarks());
			double tastePrice = vo.getTastePrice();
			// 判断沽清是否还有份数
			if (("1".equals(vo.getCommodityInfo().getSoldoutStatus()))
					&& (vo.getCommodityInfo().getSoldoutNum() != null)
					&& (vo.getCommodityInfo().getSoldoutNum().doubleValue() == 0.0)) {
				result.setSuccess(false);
				result.setMsg(vo.getCommodityInfo().getName() + "已经售完,请选择其他菜品!");
				cart.setStatus(0);
				return result;
			}
			// A tracked commodity whose remaining portions are fewer than requested also fails,
			// e.g. 2 left and 3 requested.
			if (("1".equals(vo.getCommodityInfo().getSoldoutStatus()))
					&& (vo.getCommodityInfo().getSoldoutNum() != null)
					&& (vo.getCommodityInfo().getSoldoutNum() < vo.getNum())) {
				result.setSuccess(false);
				result.setMsg(vo.getCommodityInfo().getName() + "份数不足,还剩"
						+ vo.getCommodityInfo().getSoldoutNum() + "份,请重新选择!");
				cart.setStatus(0);
				return result;
			}
			// 计算单项
			if (vo.getSpecialPrice() != null) {
				orderDetail.setIsSpecial("1");
				orderDetail.setSellPrice(vo.getSpecialPrice());
				if (vo.getNormName() != null && !"".equals(vo.getNormName())) {
					orderDetail.setCommodityPrice(vo.getNormPrice());
					orderDetail.setCommodityName(vo.getCommodityInfo()
							.getName() + "(" + vo.getNormName() + ")");
					item = vo.getSpecialPrice() * vo.getNum();
				} else {
					orderDetail.setCommodityPrice(vo.getCommodityInfo()
							.getPrice());
					orderDetail.setCommodityName(vo.getCommodityInfo().getName());
					item = vo.getSpecialPrice() * vo.getNum();
				}
				discountNotAmount = item;
				discountAmount = 0;
			} else {

				// Without a special price, the spec price is used when a spec name is set,
				// otherwise the list price. The commodity type's isDiscount of "1" puts the line
				// in the discountable bucket; any other value, or a blank one, puts it in the
				// non-discountable bucket.
				if (vo.getNormName() != null && !"".equals(vo.getNormName())) {
					orderDetail.setSellPrice(vo.getNormPrice());
					orderDetail.setCommodityName(vo.getCommodityInfo()
							.getName() + "(" + vo.getNormName() + ")");
					item = vo.getNormPrice() * vo.getNum();
				} else {
					orderDetail.setSellPrice(vo.getCommodityInfo().getPrice());
					orderDetail.setCommodityName(vo.getCommodityInfo().getName());
					item = vo.getCommodityInfo().getPrice() * vo.getNum();
				}
				if (StringUtils.isNotBlank(vo.getCommodityInfo()
						.getCommodityType().getIsDiscount())) {
					if (vo.getCommodityInfo().getCommodityType()
							.getIsDiscount().equals("1")) {
						discountAmount = item;
						discountNotAmount = 0;
					} else {
						discountAmount = 0;
						discountNotAmount = item;
					}
				} else {
					discountAmount = 0;
					discountNotAmount = item;
				}

			}

			orderDetail.setExpectedTime(vo.getCommodityInfo().getExpectedTime());
			orderDetail.setSellNum(new BigDecimal(vo.getNum()));
			orderDetail.setCommodityTypeId(vo.getCommodityInfo()
					.getCommodityType().getId());

			WxUserEntity user = vo.getWxUser();
			if (user != null) {
				orderDetail.setOpenId(user.getOpenId());
				orderDetail.setNickName(user.getNickName());
				orderDetail.setHeadImgURL(user.getHeadImgUrl());
				orderDetail.setUnionId(user.getUnionId());
			}
			// The taste surcharge is added after the discount buckets were set, so it reaches the
			// order total but neither bucket: price 10, num 2, taste 1 gives a line total of 22
			// while the bucket gets 20.
			item += tastePrice * vo.getNum();// 小计加上口味加价
			total += item;
			discountAmountTotal += discountAmount;
			discountNotAmountTotal += discountNotAmount;
			orderDetail.setTotalAmount(item);
			// The stored unit price also includes the taste surcharge, so 10 + 1 gives 11.
			orderDetail.setSellPrice(orderDetail.getSellPrice() + tastePrice);// 单价加上口味加价
			dList.add(orderDetail);
			// totalNum sums quantities across lines and becomes the order's sellNum.
			totalNum += vo.getNum();
		}
		order.setSellNum(new BigDecimal(totalNum));
		order.setSellAmount(new BigDecimal(total));
		order.setDiscountAmount(new BigDecimal(discountAmountTotal));
		order.setDiscountNotAmount(new BigDecimal(discountNotAmountTotal));
		// The order is saved before its detail rows because each detail needs order.getId(); every
		// detail starts with status "0".
		weixinDao.saveEntity(order);
		for (WpOrderDetailEntity detail : dList) {
			detail.setOrderId(order.getId());
			detail.setStatus("0");
			weixinDao.saveEntity(detail);
		}
		order.setDetailList(dList);
		result.setSuccess(true);
		result.setOrder(order);
		return result;
	}

	public void saveEntity(Object o) {
		// The cast throws ClassCastException for any argument that is not a WxUserEntity, before
		// anything is saved; saveSomeThink below saves any entity without it.
		WxUserEntity wx = (WxUserEntity) o;
		weixinDao.saveEntity(o);
	}

	public void saveSomeThink(Object o) {
		this.weixinDao.saveEntity(o);
	}

	public WxUserEntity getWxUserByOpenId(String openId) {
		return this.weixinDao.getWxUserByOpenId(openId);
	}
	
	/**
	 * Keeps one call record per seller, place and openId. A repeat call resets status and isPush
	 * to "0" and refreshes lastUpdateTime, but leaves placeName, nickName, callType and sellId as
	 * first recorded. A first call creates a record with all of the given fields.
	 */
	public void saveWpOrderCallWaiterEntity(String sellerId,String placeId,String placeName,String openIdOne,String nickName,String unionId,String callType,String sellId) {
		WpOrderCallWaiterEntity orderCallWaiter = null;
		orderCallWaiter = weixinDao.loadCallWaiter(sellerId, placeId, openIdOne);
		if(orderCallWaiter!=null){
			// Setting the id to its own value leaves the record unchanged, so the later save
			// writes to the existing record.
			orderCallWaiter.setId(orderCallWaiter.getId());
			orderCallWaiter.setStatus("0");
			orderCallWaiter.setIsPush("0");
			orderCallWaiter.setLastUpdateTime(new Date());
		}else{
			orderCallWaiter = new WpOrderCallWaiterEntity();
			orderCallWaiter.setId(null);
			orderCallWaiter.setSellerId(sellerId);
			orderCallWaiter.setCreateTime(new Date());
			orderCallWaiter.setEndTime(new Date());
			orderCallWaiter.setStatus("0");
			orderCallWaiter.setPlaceId(placeId);
			orderCallWaiter.setPlaceName(placeName);
			orderCallWaiter.setNickName(nickName);
			orderCallWaiter.setOpenId(openIdOne);
			orderCallWaiter.setUnionId(unionId);
			orderCallWaiter.setIsPush("0");
			orderCallWaiter.setLastUpdateTime(new Date());
			orderCallWaiter.setSellId(sellId);
			orderCallWaiter.setCallType(callType);
		}
		weixinDao.saveEntity(orderCallWaiter);
	}

	//获取商家服务员呼叫列表
	public List<WpOrderCallWaiterEntity> loadCallWaiterList(String sellerId) {
		return this.weixinDao.loadCallWaiterList(sellerId);
	}

	//批量更新呼叫推送状态
	public void batchUpdatePushCall(String ids) {
		 // The ids string is passed through unparsed, so its format is whatever
		 // weixinDao.batchUpdatePushCall expects.
		 this.weixinDao.batchUpdatePushCall(ids);
	}
	
	//服务员处理呼叫
	public void dealPushCall(String ids) {
		// Passes the same kind of unparsed ids string to weixinDao.dealPushCall.
		this.weixinDao.dealPushCall(ids);
	}

	
}
