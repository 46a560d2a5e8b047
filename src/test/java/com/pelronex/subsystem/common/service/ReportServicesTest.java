/*
 * Builds data for a fresh seller and reads it back through report services, checking totals,
 * counts and grouping. Sales go through synSellInfo, day and period rows are saved straight
 * through the MPOS service's saveEntity, and discount rows are inserted by SQL. The days today and
 * yesterday, formatted yyyy-MM-dd before each test, serve as the ends of the date ranges.
 */
package com.pelronex.subsystem.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.vo.ProportionVo;
import com.pelronex.subsystem.common.vo.TrendAnalysisVo;
import com.pelronex.subsystem.points.model.WpSellDetailEntity;
import com.pelronex.subsystem.points.model.WpSellInfoDayEntity;
import com.pelronex.subsystem.points.model.WpSellInfoEntity;
import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.points.model.WpTimeSellReportEntity;
import com.xh.app.process.Gateway;

/** Sales reports over rows the test made, through the running gateway's Spring beans. */
public class ReportServicesTest {

	private String sellerId;
	private String today;
	/**
	 * The day before today, from the calendar, so yesterday's rows fall inside a range ending
	 * today.
	 */
	private String yesterday;

	@Before
	public void seller() throws Exception {
		sellerId = "rep" + System.nanoTime();
		Gateway.seller(sellerId);
		today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, -1);
		yesterday = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
	}

	/**
	 * Same as the overload below, with the current time as sell and end time.
	 */
	private void sale(String status, String sellType, double cash, double wx) throws Exception {
		sale(status, sellType, cash, wx, new Date());
	}

	/**
	 * Records one sale of status and sell type as given, paid in cash and WeChat, with one line
	 * whose amount is the sum of both, as sell and total amount.
	 */
	private void sale(String status, String sellType, double cash, double wx, Date time) throws Exception {
		SellInfoService sales = Gateway.bean(SellInfoService.class);
		WpSellInfoEntity sale = new WpSellInfoEntity();
		sale.setId(sales.createSellNo());
		sale.setSellerId(sellerId);
		sale.setEmployeeId("cashier");
		sale.setStatus(status);
		sale.setSellType(sellType);
		sale.setPayType("1");
		sale.setSellAmount(cash + wx);
		sale.setTotalAmount(cash + wx);
		sale.setCashAmount(cash);
		sale.setWxpayAmount(wx);
		sale.setSellTime(time);
		sale.setEndTime(time);
		// Fills the first entry of the fresh entity's detail list rather than adding one.
		WpSellDetailEntity line = sale.getDetailList().get(0);
		line.setId(sales.createSellDetailId());
		line.setCommodityName("自定义");
		line.setSellNum(BigDecimal.ONE);
		line.setSellAmount(cash + wx);
		sales.synSellInfo(sale, "127.0.0.1");
	}

	@Test
	public void dailyReportSumsTheFinishedSalesOfTheDay() throws Exception {
		// Two finished sales of 20 + 5 and 10, plus an open one of 99 that the daily report must
		// leave out.
		sale("1", "0", 20, 5);
		sale("1", "0", 10, 0);
		sale("0", "0", 99, 0);

		Object[] day = Gateway.bean(SellInfoService.class).getWpSellInfoDailyReport(sellerId, today, today);

		// Position 0 is the total 25 + 10 = 35, position 2 the count of 2 finished sales, position
		// 3 the cash 20 + 10 = 30, and position 6 the WeChat 5.
		assertEquals(35d, ((Number) day[0]).doubleValue(), 0.001);
		assertEquals(2, ((Number) day[2]).intValue());
		assertEquals(30d, ((Number) day[3]).doubleValue(), 0.001);
		assertEquals(5d, ((Number) day[6]).doubleValue(), 0.001);
	}

	@Test
	public void salesListAndTotalsOfThisMonthAndOfAnOlderMonth() throws Exception {
		Calendar old = Calendar.getInstance();
		old.add(Calendar.MONTH, -5);
		String oldDay = new SimpleDateFormat("yyyy-MM-dd").format(old.getTime());
		sale("1", "0", 20, 0);
		sale("1", "0", 7, 0, old.getTime());
		sale("1", "0", 3, 0, old.getTime());
		SellInfoService sales = Gateway.bean(SellInfoService.class);
		// Each row holds a day, the sales expected on it and their total: one sale of 20 today,
		// and two of 7 + 3 = 10 five months back.
		for (Object[] day : new Object[][] { { today, 1, 20d }, { oldDay, 2, 10d } }) {
			String date = (String) day[0];
			PagedList list = sales.loadSellInfos(new PagedList(), sellerId, null, null, date, date, null, null, null, null);
			assertEquals(day[1], list.getList().size());
			Object[] total = sales.countTotalSell(sellerId, null, date, date, null, null, null, null);
			assertEquals((Double) day[2], ((Number) total[0]).doubleValue(), 0.001);
			// Lists by the cashier id set in the sale helper, which gives the same count as the
			// sales list.
			assertEquals(day[1], sales.loadSellDetailByCashier(new PagedList(), sellerId, "cashier", null, date, date).getList().size());
		}
	}

	@Test
	public void dayTablesFeedPayTypeProportionAndTrend() throws Exception {
		SynForMposService store = Gateway.bean(SynForMposService.class);
		// Two day rows of cash 12 and 8 with a sale count of 1 each, so the pay-type share shows
		// 20 and the trend shows a count of 2 and an amount of 20 for today.
		for (double cash : new double[] { 12, 8 }) {
			WpSellInfoDayEntity day = new WpSellInfoDayEntity();
			day.setSellerId(sellerId);
			day.setSellTime(new Date());
			day.setCashAmount(cash);
			day.setSellAmount(cash);
			day.setTotalAmount(cash);
			day.setSaleCount(1L);
			store.saveEntity(day);
		}
		ProportionVo byPay = (ProportionVo) Gateway.bean(ProportionService.class).loadSellInfoDayByPayType(sellerId, today, today).get(0);
		assertEquals(20d, byPay.getCashAmount(), 0.001);
		List<TrendAnalysisVo> trend = Gateway.bean(TrendAnalysisService.class).loadSellInfoDayByDay(sellerId, today, today);
		assertEquals(today, trend.get(0).getDateName());
		assertEquals(Long.valueOf(2), trend.get(0).getCountSell());
		assertEquals(20d, trend.get(0).getSellAmount(), 0.001);
	}

	@Test
	public void dayRowsTrendByHourAndCountOneActiveRowPerSellerAndDay() throws Exception {
		SynForMposService store = Gateway.bean(SynForMposService.class);
		// One row at 14:10 yesterday and two today, at 10:15 and 14:20. Grouped by hour across
		// both days, this gives "10-11" with one row and "14-15" with two.
		for (String at : new String[] { yesterday + " 14:10", today + " 10:15", today + " 14:20" }) {
			WpSellInfoDayEntity day = new WpSellInfoDayEntity();
			day.setSellerId(sellerId);
			day.setSellTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(at));
			day.setSellAmount(10d);
			day.setSaleCount(1L);
			store.saveEntity(day);
		}
		List<TrendAnalysisVo> hours = Gateway.bean(TrendAnalysisService.class).loadSellInfoDayByHour(sellerId, yesterday, today);
		assertEquals(2, hours.size());
		assertEquals("10-11", hours.get(0).getDateName());
		assertEquals("14-15", hours.get(1).getDateName());
		assertEquals(Long.valueOf(2), hours.get(1).getCountSell());
		WpSeller seller = Gateway.bean(SellerService.class).getSellerById(sellerId);
		// The seller gets a user name because loadActiveSellAmountByTime is filtered by it. It
		// returns one row per day with sales: yesterday and today make 2.
		seller.setUserName("u" + sellerId);
		Gateway.bean(SellerService.class).saveSeller(seller);
		assertEquals(2, Gateway.bean(SellInfoService.class).loadActiveSellAmountByTime(new PagedList(), yesterday, today, null, null, seller.getUserName(), null, null).getRowCount());
	}

	@Test
	public void discountReportsCountOneRowPerGroup() throws Exception {
		// Erase-report rows for the same employee on two different days, which count as 2 groups.
		for (String date : new String[] { yesterday, today }) {
			Rows.exec("insert into wp_seller_discount_erase_report (id, seller_id, employee_name, report_date, discount, discount_amount) values (?, ?, 'e1', ?, 90, 10)", sellerId + date, sellerId, date);
		}
		// Two commodity discount rows on the same day with different commodity names, also 2
		// groups.
		for (String name : new String[] { "面", "饭" }) {
			Rows.exec("insert into wp_seller_discount_comm_report (id, seller_id, employee_name, commodity_name, report_date, sell_num, sell_amount, total_amount) values (?, ?, 'e1', ?, ?, 1, 8, 10)", sellerId + name, sellerId, name, today);
		}
		assertEquals(2, Gateway.bean(WholeDiscountStatService.class).loadWholeDiscount(new PagedList(), sellerId, yesterday, today, null).getRowCount());
		assertEquals(2, Gateway.bean(CommodityDiscountStatService.class).loadDiscountCommStat(new PagedList(), sellerId, today, today, null, null).getRowCount());
	}

	@Test
	public void timeReportGroupsByPeriod() throws Exception {
		SynForMposService store = Gateway.bean(SynForMposService.class);
		// Two rows in the 11:00 period and one in the 18:00 period make 2 groups. The first
		// group's amount is 10 + 10 = 20.
		for (String period : new String[] { today + " 11:00:00", today + " 11:00:00", today + " 18:00:00" }) {
			store.saveEntity(new WpTimeSellReportEntity(period, sellerId, "t1", 1L, 2L, 10d));
		}
		List<Object[]> rows = Gateway.bean(TimeSellReportService.class).loadTimeStat(sellerId, today, today);
		assertEquals(2, rows.size());
		assertEquals(20d, ((Number) rows.get(0)[2]).doubleValue(), 0.001);
	}

	/**
	 * A fresh seller has no rows, so every report returns zero rows or an empty list.
	 */
	@Test
	public void otherReportsAnswerEmptyForAShopWithoutRows() throws Exception {
		assertEquals(0, Gateway.bean(CommodityDiscountStatService.class).loadDiscountCommStat(new PagedList(), sellerId, today, today, null, null).getRowCount());
		assertEquals(0, Gateway.bean(WholeDiscountStatService.class).loadWholeDiscount(new PagedList(), sellerId, today, today, null).getRowCount());
		assertEquals(0, Gateway.bean(EraseZeroStatService.class).loadEraseStat(new PagedList(), sellerId, today, today, null).getRowCount());
		assertEquals(0, Gateway.bean(SellerRemarkReportService.class).loadSellerRemarkStat(new PagedList(), sellerId, today, today).getRowCount());
		assertEquals(0, Gateway.bean(PayDailyService.class).loadPayTransByUserName(new PagedList(), sellerId, today, today, null, null, null, null).getRowCount());
		assertEquals(0, Gateway.bean(CustomPayReportService.class).loadCustomPayReport(new PagedList(), sellerId, today).getRowCount());
		assertTrue(Gateway.bean(WpSellerCustomerPayReportService.class).getCustomerPayBySellerId(sellerId, today, today).isEmpty());
		assertEquals(0, Gateway.bean(ProportionService.class).loadSellInfoDayByCashier(new PagedList(), sellerId, today, today).getRowCount());
	}

	@Test
	public void payTypeProportionIsPaged() throws Exception {
		SynForMposService store = Gateway.bean(SynForMposService.class);
		// Two rows on the same day with cash 12 and 8 make a single page row with cash 20.
		for (double cash : new double[] { 12, 8 }) {
			WpSellInfoDayEntity day = new WpSellInfoDayEntity();
			day.setSellerId(sellerId);
			day.setSellTime(new Date());
			day.setCashAmount(cash);
			day.setTotalAmount(cash);
			store.saveEntity(day);
		}
		PagedList page = Gateway.bean(ProportionService.class).loadSellInfoDayByPayType(new PagedList(), sellerId, today, today);
		assertEquals(1, page.getRowCount());
		assertEquals(20d, ((ProportionVo) page.getList().get(0)).getCashAmount(), 0.001);
	}
}
