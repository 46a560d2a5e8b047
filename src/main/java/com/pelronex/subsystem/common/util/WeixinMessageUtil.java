/*
 * Builds WeChat template messages for orders, coupons, consumption, seller points changes and
 * reservations, and queues each one on ThreadPool instead of sending it inline. Every public
 * method follows the same path: build a map from template field name to a small map holding
 * "value" and "color", then pass it with a template id and a link to a sender thread. Customer
 * messages go through SendMessageByTemplateIdThread together with the caller's bfrom, appId and
 * appsecret. Seller messages go through SendSellerMessageByTemplateIdThread, which receives only
 * the template id, open id, link and data. The class keeps no state between calls, so the methods
 * can be called in any order.
 */
package com.pelronex.subsystem.common.util;

import com.pelronex.subsystem.points.model.WpOrderEntity;
import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.points.model.WpSellerCouponStatusEntity;
import com.pelronex.subsystem.points.model.WpSellerReservationEntity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static helper holding one method per notification; each method returns as soon as its messages
 * are queued, so sending happens after it returns.
 */
public class WeixinMessageUtil {

	private static final Logger log = LoggerFactory
			.getLogger(WeixinMessageUtil.class);

	/**
	 * 下单成功
	 */
	public static void sendOrderSuccessMsg(WpOrderEntity order,
			String customerOpenId, WpSeller seller,
			List<String> sellerOpenIds, String bfrom, String appId,
			String appsecret) {

		// The customer message is built only for a non-blank open id, so null, "" or "   " skip it
		// without touching the seller loop below. seller is read only inside this branch, so a
		// call with a blank customerOpenId never dereferences seller.
		if (StringUtils.isNotBlank(customerOpenId)) {
			// Keys of this map are the template field names ("first", "orderno", and so on); each
			// value is a map with a "value" and a "color" entry.
			Map<String, Map<String, Object>> data = new HashMap<String, Map<String, Object>>();
			Map<String, Object> subData = null;

			// A new subData map is created before every field because data stores the reference;
			// reusing one map would leave every field showing the last value and color written.
			subData = new HashMap<String, Object>();
			subData.put("value", "尊敬的用户，您好，您已成功下单。");
			// The "first" line gets a darker color than the detail fields that follow, which all
			// use #CCCCCC.
			subData.put("color", "#0A0A0A");
			data.put("first", subData);

			subData = new HashMap<String, Object>();
			subData.put("value", order.getId());
			subData.put("color", "#CCCCCC");
			data.put("orderno", subData);

			subData = new HashMap<String, Object>();
			// A null sell number is shown as 0, so an order with no quantity still fills the
			// "refundno" field (null -> 0, 3 -> 3). The quantity goes under "refundno" and the
			// amount under "refundproduct", as the template keys stand.
			subData.put("value",
					order.getSellNum() == null ? 0 : order.getSellNum().intValue());
			subData.put("color", "#CCCCCC");
			data.put("refundno", subData);

			subData = new HashMap<String, Object>();
			subData.put("value",
					NumberUtil.formatDouble(order.getSellAmount().doubleValue()));
			subData.put("color", "#CCCCCC");
			data.put("refundproduct", subData);

			subData = new HashMap<String, Object>();
			// The remark joins the seller's ename and mobile into one contact sentence; a null
			// ename or mobile is appended by StringBuilder as the text "null".
			subData.put("value", new StringBuilder("如有疑问，请联系“")
					.append(seller.getEname()).append(",电话：")
					.append(seller.getMobile()).append("”")
					.append("，投诉电话：13000000000。").toString());
			subData.put("color", "#CCCCCC");
			data.put("remark", subData);
			// Queues the send instead of calling it inline. String.valueOf turns the base URL into
			// text before the path is appended, and the link opens the order page with
			// currTabIndex=5.
			ThreadPool.execute(new SendMessageByTemplateIdThread(
					SysConstants.TEMPLATE_ID_ORDER_CREATE_SUCCESS, bfrom,
					appId, appsecret, customerOpenId, new StringBuilder(
							String.valueOf(SysConstants.WEB_URL)).append("/weixin/order?currTabIndex=5")
							.toString(), data));
		}
		// A null list skips the seller notices and an empty list queues none; otherwise one
		// message is queued per open id, with the same content for each.
		if (sellerOpenIds != null) {
			for (String sellerOpenId : sellerOpenIds) {
				
				// A fresh data map is built on each pass so that no two queued tasks share a
				// mutable map.
				Map<String, Map<String, Object>> data = new HashMap<String, Map<String, Object>>();
				Map<String, Object> subData = null;

				subData = new HashMap<String, Object>();
				subData.put("value", "你有一个新的订单要处理。");
				subData.put("color", "#0A0A0A");
				data.put("first", subData);

				subData = new HashMap<String, Object>();
				subData.put("value", order.getId());
				subData.put("color", "#CCCCCC");
				data.put("orderno", subData);

				subData = new HashMap<String, Object>();
				subData.put("value",
						order.getSellNum() == null ? 0 : order.getSellNum().intValue());
				subData.put("color", "#CCCCCC");
				data.put("refundno", subData);

				subData = new HashMap<String, Object>();
				subData.put("value", NumberUtil.formatDouble(order.getSellAmount().doubleValue()));
				subData.put("color", "#CCCCCC");
				data.put("refundproduct", subData);

				subData = new HashMap<String, Object>();
				subData.put("value", "请尽快在“订单管理”里受理订单，未受理的订单，消费者可随时取消该订单！");
				subData.put("color", "#CCCCCC");
				data.put("remark", subData);
				
				// Seller messages carry no bfrom, appId or appsecret, and their link is built on
				// SELLER_WEB_URL rather than WEB_URL.
				ThreadPool.execute(new SendSellerMessageByTemplateIdThread(
						SysConstants.TEMPLATE_ID_ORDER_CREATE_SUCCESS_SELLER,
						sellerOpenId, new StringBuilder(String.valueOf(SysConstants.SELLER_WEB_URL)).append(
								"/order/orderList").toString(), data));
			}
		}
	}

	/**
	 * 购买个人优惠券成功
	 */
	public static void sendSellerCouponSuccessMsg(
			WpSellerCouponStatusEntity sellerCouponStatus,
			String customerOpenId, WpSeller seller,
			List<String> sellerOpenIds, String bfrom, String appId,
			String appsecret) {
		// The coupon type name is looked up once and shared by the customer and seller messages;
		// the lookup runs even when no message is sent.
		String typeName = StatusUtil.getCouponTypeName(sellerCouponStatus
				.getType());

		if (StringUtils.isNotBlank(customerOpenId)) {
			Map<String, Map<String, Object>> data = new HashMap<String, Map<String, Object>>();
			Map<String, Object> subData = null;

			subData = new HashMap<String, Object>();
			// The coupon name is appended after the fixed greeting, e.g. coupon name X gives the
			// greeting followed directly by X.
			subData.put("value", new StringBuilder("尊敬的用户，恭喜您成功领取")
					.append(sellerCouponStatus.getCouponName()).toString());
			subData.put("color", "#0A0A0A");
			data.put("first", subData);

			subData = new HashMap<String, Object>();
			subData.put("value", sellerCouponStatus.getId());
			subData.put("color", "#CCCCCC");
			data.put("keyword1", subData);

			subData = new HashMap<String, Object>();
			subData.put("value", typeName);
			subData.put("color", "#CCCCCC");
			data.put("keyword2", subData);

			subData = new HashMap<String, Object>();
			// Coupon start and end times are formatted as dates only (yyyy-MM-dd), unlike the
			// order messages, which also include time of day.
			subData.put("value",
					DateUtil.fmtDateToString(sellerCouponStatus.getStartTime(),
							"yyyy-MM-dd"));
			subData.put("color", "#CCCCCC");
			data.put("keyword3", subData);

			subData = new HashMap<String, Object>();
			subData.put("value",
					DateUtil.fmtDateToString(sellerCouponStatus.getEndTime(),
							"yyyy-MM-dd"));
			subData.put("color", "#CCCCCC");
			data.put("keyword4", subData);

			subData = new HashMap<String, Object>();
			subData.put("value",
					new StringBuilder("点击详情查看").append(typeName)
							.append("详细信息,如有疑问，请联系“")
							.append(seller.getEname()).append(",电话：")
							.append(seller.getMobile()).append("”")
							.append("，投诉电话：13000000000。").toString());
			subData.put("color", "#CCCCCC");
			data.put("remark", subData);

			// The customer link opens the coupon list page (/weixin/myCoupon) on WEB_URL.
			ThreadPool.execute(new SendMessageByTemplateIdThread(
					SysConstants.TEMPLATE_ID_COUPON_CREATE_SUCCESS, bfrom, appId, appsecret, customerOpenId,
					new StringBuilder(String.valueOf(SysConstants.WEB_URL)).append("/weixin/myCoupon?currTabIndex=5").toString(), data));
		}
		
		// Same rule as for orders: null skips, empty sends nothing, and each open id gets its own
		// message.
		if (sellerOpenIds != null) {
			for (String sellerOpenId : sellerOpenIds) {
				Map<String, Map<String, Object>> data = new HashMap<String, Map<String, Object>>();
				Map<String, Object> subData = null;

				subData = new HashMap<String, Object>();
				// The seller heading reports one coupon of the looked-up type, e.g. typeName T
				// gives the fixed prefix followed by T.
				subData.put("value", new StringBuilder("客户购买了1个")
						.append(typeName).toString());
				subData.put("color", "#0A0A0A");
				data.put("first", subData);

				subData = new HashMap<String, Object>();
				subData.put("value", sellerCouponStatus.getId());
				subData.put("color", "#CCCCCC");
				data.put("keyword1", subData);

				subData = new HashMap<String, Object>();
				subData.put("value", typeName);
				subData.put("color", "#CCCCCC");
				data.put("keyword2", subData);

				subData = new HashMap<String, Object>();
				subData.put("value", DateUtil.fmtDateToString(
						sellerCouponStatus.getStartTime(), "yyyy-MM-dd"));
				subData.put("color", "#CCCCCC");
				data.put("keyword3", subData);

				subData = new HashMap<String, Object>();
				subData.put("value", DateUtil.fmtDateToString(
						sellerCouponStatus.getEndTime(), "yyyy-MM-dd"));
				subData.put("color", "#CCCCCC");
				data.put("keyword4", subData);

				subData = new HashMap<String, Object>();
				// The seller remark keeps only the "view details" sentence, without the seller
				// contact text used in the customer remark.
				subData.put("value", new StringBuilder("点击详情查看").append(typeName)
						.append("详细信息").toString());
				subData.put("color", "#CCCCCC");
				data.put("remark", subData);

				// This seller link is built on WEB_URL with /coupon/index, while the seller order
				// notice in sendOrderSuccessMsg uses SELLER_WEB_URL.
				ThreadPool.execute(new SendSellerMessageByTemplateIdThread(
						SysConstants.TEMPLATE_ID_COUPON_CREATE_SUCCESS_SELLER,
						sellerOpenId, new StringBuilder(String.valueOf(SysConstants.WEB_URL)).append(
								"/coupon/index").toString(), data));
			}
		}

	}

	/**
	 * 购买个人优惠券失败
	 */
	public static void sendSellerCouponFailMsg(
			WpSellerCouponStatusEntity sellerCouponStatus,
			String customerOpenId, WpSeller seller, String bfrom, String appId,
			String appsecret) {
		// typeName feeds keyword1 of the failure message, which has no seller part, so the lookup
		// serves only the customer branch.
		String typeName = StatusUtil.getCouponTypeName(sellerCouponStatus
				.getType());

		// With a blank customer open id the method does nothing, because there is no seller list
		// here.
		if (StringUtils.isNotBlank(customerOpenId)) {
			Map<String, Map<String, Object>> data = new HashMap<String, Map<String, Object>>();
			Map<String, Object> subData = null;

			// The heading wraps the coupon name between the greeting and the payment-failed text.
			subData = new HashMap<String, Object>();
			subData.put("value", new StringBuilder("尊敬的用户，您的")
					.append(sellerCouponStatus.getCouponName())
					.append("支付不成功!").toString());
			subData.put("color", "#0A0A0A");
			data.put("first", subData);

			subData = new HashMap<String, Object>();
			// In this message keyword1 holds the type name and keyword2 the id, the reverse of the
			// order used by sendSellerCouponSuccessMsg.
			subData.put("value", typeName);
			subData.put("color", "#CCCCCC");
			data.put("keyword1", subData);

			subData = new HashMap<String, Object>();
			subData.put("value", sellerCouponStatus.getId());
			subData.put("color", "#CCCCCC");
			data.put("keyword2", subData);

			subData = new HashMap<String, Object>();
			subData.put("value",
					DateUtil.fmtDateToString(sellerCouponStatus.getStartTime(),
							"yyyy-MM-dd"));
			subData.put("color", "#CCCCCC");
			data.put("keyword3", subData);

			subData = new HashMap<String, Object>();
			subData.put("value",
					DateUtil.fmtDateToString(sellerCouponStatus.getEndTime(),
							"yyyy-MM-dd"));
			subData.put("color", "#CCCCCC");
			data.put("keyword4", subData);

			subData = new HashMap<String, Object>();
			// The remark tells the customer to retry payment from the coupon wallet and adds the
			// seller's ename and mobile.
			subData.put(
					"value",
					new StringBuilder("请在“我的劵包”里选择对应的优惠 劵，然后重新发起支付,如有疑问，请联系“")
							.append(seller.getEname()).append(",电话：")
							.append(seller.getMobile()).append("”")
							.append("，投诉电话：13000000000。").toString());
			subData.put("color", "#CCCCCC");
			data.put("remark", subData);

			// The failure notice is sent with TEMPLATE_ID_COUPON_CREATE_SUCCESS, the same template
			// id as the success message, and opens the same coupon page.
			ThreadPool.execute(new SendMessageByTemplateIdThread(
					SysConstants.TEMPLATE_ID_COUPON_CREATE_SUCCESS, bfrom, appId, appsecret, customerOpenId,
					new StringBuilder(String.valueOf(SysConstants.WEB_URL)).append("/weixin/myCoupon?currTabIndex=5").toString(), data));
		}
	}

	/**
	 * 下单不成功
	 */
	public static void sendOrderFailMsg(WpOrderEntity order,
			String customerOpenId, WpSeller seller,  String bfrom, String appId, String appsecret) {
		// Only the customer is told about a failed order. The seller parameter is not read here,
		// so it can be null.
		if (StringUtils.isNotBlank(customerOpenId)) {
			Map<String, Map<String, Object>> data = new HashMap<String, Map<String, Object>>();
			Map<String, Object> subData = null;

			subData = new HashMap<String, Object>();
			subData.put("value", "尊敬的用户，您好，您的订单支付不成功！。");
			subData.put("color", "#0A0A0A");
			data.put("first", subData);

			subData = new HashMap<String, Object>();
			subData.put("value", order.getId());
			subData.put("color", "#CCCCCC");
			data.put("keyword1", subData);

			subData = new HashMap<String, Object>();
			// The order creation time is shown with seconds (yyyy-MM-dd HH:mm:ss).
			subData.put("value", DateUtil.fmtDateToString(
					order.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
			subData.put("color", "#CCCCCC");
			data.put("keyword2", subData);

			subData = new HashMap<String, Object>();
			subData.put("value", NumberUtil.formatDouble(order.getSellAmount().doubleValue()));
			subData.put("color", "#CCCCCC");
			data.put("keyword3", subData);

			// The pay type label defaults to WeChat Pay and changes only for code "2". Comparing
			// with "1".equals rather than calling equals on the code keeps a null pay type from
			// throwing; a null or unknown code such as "3" keeps the default label.
			String payType = "微信支付";
			if ("1".equals(order.getPayType())) {
				payType = "微信支付";
			} else if ("2".equals(order.getPayType())) {
				payType = "支付宝";
			}

			subData = new HashMap<String, Object>();
			subData.put("value", payType);
			subData.put("color", "#CCCCCC");
			data.put("keyword4", subData);

			subData = new HashMap<String, Object>();
			subData.put("value",
					"请在“我的订单”里选择对应的订单，然后重新发起支付！");
			subData.put("color", "#CCCCCC");
			data.put("remark", subData);

			// Uses TEMPLATE_ID_ORDER_CREATE_FAIL and links back to the order page, where the
			// remark asks the customer to pay again.
			ThreadPool.execute(new SendMessageByTemplateIdThread(
					SysConstants.TEMPLATE_ID_ORDER_CREATE_FAIL, bfrom, appId, appsecret, customerOpenId,
					new StringBuilder(String.valueOf(SysConstants.WEB_URL)).append("/weixin/order?currTabIndex=5").toString(), data));
		}
	}

	/**
	 * 消费提醒
	 */
	public static void sendConsumeMsg(WpOrderEntity order,
			String customerOpenId, WpSeller seller, String type,
			double points, String bfrom, String appId, String appsecret) {
		// Consumption notice for an existing order. The shown time is the order's creation time,
		// not the time of sending.
		if (StringUtils.isNotBlank(customerOpenId)) {
			Map<String, Map<String, Object>> data = new HashMap<String, Map<String, Object>>();
			Map<String, Object> subData = null;

			subData = new HashMap<String, Object>();
			subData.put("value", "尊敬的用户，您好，交易完成提醒！。");
			subData.put("color", "#0A0A0A");
			data.put("first", subData);

			subData = new HashMap<String, Object>();
			subData.put("value", DateUtil.fmtDateToString(
					order.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
			subData.put("color", "#CCCCCC");
			data.put("time", subData);

			subData = new HashMap<String, Object>();
			// The "org" field is the seller's ename, so seller must be non-null whenever
			// customerOpenId is non-blank.
			subData.put("value", seller.getEname());
			subData.put("color", "#CCCCCC");
			data.put("org", subData);

			subData = new HashMap<String, Object>();
			// type is passed through as given by the caller, with no mapping or check.
			subData.put("value", type);
			subData.put("color", "#CCCCCC");
			data.put("type", subData);

			subData = new HashMap<String, Object>();
			subData.put("value", NumberUtil.formatDouble(order.getSellAmount().doubleValue()));
			subData.put("color", "#CCCCCC");
			data.put("money", subData);

			subData = new HashMap<String, Object>();
			// points is a primitive double, so it cannot be null. It is formatted the same way as
			// the amount, e.g. the amount and points of one sale both pass through
			// NumberUtil.formatDouble.
			subData.put("value", NumberUtil.formatDouble(points));
			subData.put("color", "#CCCCCC");
			data.put("point", subData);

			subData = new HashMap<String, Object>();
			subData.put("value",
					"请进入“我的”->“我的积分”里查询积分情况！");
			subData.put("color", "#CCCCCC");
			data.put("remark", subData);
			

			// Consumption notices link through POINTS_WEB_URL rather than WEB_URL, using the same
			// /weixin/order path.
			ThreadPool.execute(new SendMessageByTemplateIdThread(
					SysConstants.TEMPLATE_ID_ORDER_END, bfrom, appId, appsecret, customerOpenId,
					new StringBuilder(String.valueOf(SysConstants.POINTS_WEB_URL)).append("/weixin/order?currTabIndex=5").toString(), data));
		}
	}
	
	/**
	 * 自行消费提醒
	 */
	public static void sendSelfConsumeMsg(double sellAmount,
			String customerOpenId, WpSeller seller, String type,
			double points, String bfrom, String appId, String appsecret) {
		// Same message as sendConsumeMsg, but without an order: the amount comes from sellAmount
		// and the time is the current time when the method runs.
		if (StringUtils.isNotBlank(customerOpenId)) {
			Map<String, Map<String, Object>> data = new HashMap<String, Map<String, Object>>();
			Map<String, Object> subData = null;

			subData = new HashMap<String, Object>();
			subData.put("value", "尊敬的用户，您好，交易完成提醒！。");
			subData.put("color", "#0A0A0A");
			data.put("first", subData);

			subData = new HashMap<String, Object>();
			// new Date() is taken while the message is built, before queuing, so the shown time is
			// not the time the message actually goes out.
			subData.put("value", DateUtil.fmtDateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
			subData.put("color", "#CCCCCC");
			data.put("time", subData);

			subData = new HashMap<String, Object>();
			subData.put("value", seller.getEname());
			subData.put("color", "#CCCCCC");
			data.put("org", subData);

			subData = new HashMap<String, Object>();
			subData.put("value", type);
			subData.put("color", "#CCCCCC");
			data.put("type", subData);

			subData = new HashMap<String, Object>();
			subData.put("value", NumberUtil.formatDouble(sellAmount));
			subData.put("color", "#CCCCCC");
			data.put("money", subData);

			subData = new HashMap<String, Object>();
			subData.put("value", NumberUtil.formatDouble(points));
			subData.put("color", "#CCCCCC");
			data.put("point", subData);

			subData = new HashMap<String, Object>();
			subData.put("value", "请进入“我的”->“我的积分”里查询积分情况！");
			subData.put("color", "#CCCCCC");
			data.put("remark", subData);

			// Shares TEMPLATE_ID_ORDER_END and the POINTS_WEB_URL link with sendConsumeMsg, so
			// both kinds of consumption look the same to the customer.
			ThreadPool.execute(new SendMessageByTemplateIdThread(
					SysConstants.TEMPLATE_ID_ORDER_END, bfrom, appId, appsecret, customerOpenId,
					new StringBuilder(String.valueOf(SysConstants.POINTS_WEB_URL)).append("/weixin/order?currTabIndex=5").toString(), data));
		}
	}

	/**
	 * 优惠卷提醒
	 */
	public static void sendConsumeCouponMsg(
			WpSellerCouponStatusEntity sellerCouponStatus,
			String customerOpenId, WpSeller seller, String bfrom, String appId,
			String appsecret) {
		// Coupon-use notice for the customer only; without a non-blank open id nothing is built.
		if (StringUtils.isNotBlank(customerOpenId)) {
			Map<String, Map<String, Object>> data = new HashMap<String, Map<String, Object>>();
			Map<String, Object> subData = null;

			subData = new HashMap<String, Object>();
			subData.put("value", "尊敬的用户，您好，优惠劵使用提醒！。");
			subData.put("color", "#0A0A0A");
			data.put("first", subData);

			subData = new HashMap<String, Object>();
			subData.put("value", sellerCouponStatus.getId());
			subData.put("color", "#CCCCCC");
			data.put("keyword1", subData);

			subData = new HashMap<String, Object>();
			// The coupon price is unboxed with doubleValue() before formatting, the same way the
			// order amounts are handled.
			subData.put("value", NumberUtil.formatDouble(sellerCouponStatus
					.getPrice().doubleValue()));
			subData.put("color", "#CCCCCC");
			data.put("keyword2", subData);

			subData = new HashMap<String, Object>();
			subData.put("value", sellerCouponStatus.getCouponName());
			subData.put("color", "#CCCCCC");
			data.put("keyword3", subData);

			subData = new HashMap<String, Object>();
			// The type name is looked up inline here, since only this one message needs it.
			subData.put("value",
					StatusUtil.getCouponTypeName(sellerCouponStatus.getType()));
			subData.put("color", "#CCCCCC");
			data.put("keyword4", subData);

			subData = new HashMap<String, Object>();
			// keyword5 is the time of use, taken from the clock while the message is built.
			subData.put("value",
					DateUtil.fmtDateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
			subData.put("color", "#CCCCCC");
			data.put("keyword5", subData);

			subData = new HashMap<String, Object>();
			subData.put("value", "请进入“我的”->“我的劵包”里查询优惠劵情况！");
			subData.put("color", "#CCCCCC");
			data.put("remark", subData);

			// Uses TEMPLATE_ID_COUPON_END and links to the customer's coupon page on WEB_URL.
			ThreadPool.execute(new SendMessageByTemplateIdThread(
					SysConstants.TEMPLATE_ID_COUPON_END, bfrom, appId, appsecret,
					customerOpenId,
					new StringBuilder(String.valueOf(SysConstants.WEB_URL)).append("/weixin/myCoupon?currTabIndex=5").toString(), data));
		}
	}

	/**
	 * 商家积分变更通知
	 */

	public static void sendSellerPointsChangeMsg(List<String> sellerOpenIds,
			String msg, String rewardPoints, String salePoints, String balance) {
		// Seller-only notice with no customer part. A null list does nothing; otherwise each open
		// id receives an identical message.
		if (sellerOpenIds != null) {
			for (String sellerOpenId : sellerOpenIds) {
				Map<String, Map<String, Object>> data = new HashMap<String, Map<String, Object>>();
				Map<String, Object> subData = null;

				subData = new HashMap<String, Object>();
				// msg becomes the heading as given; the caller decides its wording.
				subData.put("value", msg);
				subData.put("color", "#0A0A0A");
				data.put("first", subData);

				subData = new HashMap<String, Object>();
				// The three point values arrive as preformatted strings and are placed in keyword1
				// to keyword3 unchanged, with no number formatting.
				subData.put("value", rewardPoints);
				subData.put("color", "#CCCCCC");
				data.put("keyword1", subData);

				subData = new HashMap<String, Object>();
				subData.put("value", salePoints);
				subData.put("color", "#CCCCCC");
				data.put("keyword2", subData);

				subData = new HashMap<String, Object>();
				subData.put("value", balance);
				subData.put("color", "#CCCCCC");
				data.put("keyword3", subData);

				subData = new HashMap<String, Object>();
				// keyword4 carries only the current date (yyyy-MM-dd), not the time of day.
				subData.put("value", DateUtil.fmtDateToString(new Date(),
						"yyyy-MM-dd"));
				subData.put("color", "#CCCCCC");
				data.put("keyword4", subData);

				subData = new HashMap<String, Object>();
				subData.put("value", "请在“积分管理”查询积分情况");
				subData.put("color", "#CCCCCC");
				data.put("remark", subData);

				// The link points to /points/query on WEB_URL.
				ThreadPool.execute(new SendSellerMessageByTemplateIdThread(
						SysConstants.TEMPLATE_ID_POINTS_CHANGE,
						sellerOpenId,
						new StringBuilder(String.valueOf(SysConstants.WEB_URL)).append("/points/query").toString(),
						data));
			}
		}

	}

	/**
	 * 预约受理通知
	 */
	public static void sendReservationSuccessMsg(
			WpSellerReservationEntity sellerReservation, String customerOpenId,
			WpSeller seller, String bfrom, String appId, String appsecret) {
		// Reservation notice for the customer only, skipped when the open id is blank.
		if (StringUtils.isNotBlank(customerOpenId)) {
			Map<String, Map<String, Object>> data = new HashMap<String, Map<String, Object>>();
			Map<String, Object> subData = null;

			subData = new HashMap<String, Object>();
			subData.put("value", "尊敬的用户，您的预约已受理！。");
			subData.put("color", "#0A0A0A");
			data.put("first", subData);

			subData = new HashMap<String, Object>();
			// The reservation's name, mobile and employee word code fill keyword1 to keyword3 in
			// that order; keyword4 is the seller ename and keyword5 the item name.
			subData.put("value", sellerReservation.getName());
			subData.put("color", "#CCCCCC");
			data.put("keyword1", subData);

			subData = new HashMap<String, Object>();
			subData.put("value", sellerReservation.getMobile());
			subData.put("color", "#CCCCCC");
			data.put("keyword2", subData);

			subData = new HashMap<String, Object>();
			subData.put("value", sellerReservation.getEmployeeWordCode());
			subData.put("color", "#CCCCCC");
			data.put("keyword3", subData);

			subData = new HashMap<String, Object>();
			subData.put("value", seller.getEname());
			subData.put("color", "#CCCCCC");
			data.put("keyword4", subData);

			subData = new HashMap<String, Object>();
			subData.put("value", sellerReservation.getItemName());
			subData.put("color", "#CCCCCC");
			data.put("keyword5", subData);

			subData = new HashMap<String, Object>();
			subData.put("value", "请进入“我的”->“我的预约”里查详细情况！");
			subData.put("color", "#CCCCCC");
			data.put("remark", subData);

			// Uses TEMPLATE_ID_RESERVATION_SUCCESS, and the link goes to /customer/myAmount on
			// POINTS_WEB_URL instead of a reservation path.
			ThreadPool.execute(new SendMessageByTemplateIdThread(
					SysConstants.TEMPLATE_ID_RESERVATION_SUCCESS, bfrom, appId, appsecret,
					customerOpenId,
					new StringBuilder(String.valueOf(SysConstants.POINTS_WEB_URL))
							.append("/customer/myAmount?currTabIndex=5").toString(), data));
		}
	}

	public static void main(String[] args) {
	}

}
