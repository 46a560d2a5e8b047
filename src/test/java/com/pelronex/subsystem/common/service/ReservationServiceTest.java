/*
 * Runs the booking services against the database. An employee and a service item are saved for a
 * fresh seller id, and a reservation naming only those two is added. The columns the service
 * filled in are then read back through Rows. The same reservation is confirmed and then cancelled,
 * so each status change is checked in order. A second test saves a class day dated now and lists
 * it again by its year and month.
 */
package com.pelronex.subsystem.common.service;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import com.pelronex.subsystem.points.model.WpClassDayEntity;
import com.pelronex.subsystem.points.model.WpSellerEmployeeEntity;
import com.pelronex.subsystem.points.model.WpSellerItemEntity;
import com.pelronex.subsystem.points.model.WpSellerReservationEntity;
import com.xh.app.process.Gateway;

/**
 * A customer books an employee for a service item; the seller confirms, the customer cancels.
 */
public class ReservationServiceTest {

	@Test
	public void addSellerReservationTakesSellerAndNamesFromEmployeeAndItemThenConfirmAndCancel() throws Exception {
		// The nanoTime suffix gives each run its own seller, so the final count of reservations
		// for it is 1 however many earlier runs the database holds.
		String sellerId = "rv" + System.nanoTime();
		WpSellerEmployeeEntity employee = new WpSellerEmployeeEntity();
		employee.setSellerId(sellerId);
		employee.setWorkId("007");
		employee.setWorkName("小王");
		Gateway.bean(SellerEmployeeService.class).saveSellerEmployee(employee);
		WpSellerItemEntity item = new WpSellerItemEntity();
		item.setSellerId(sellerId);
		item.setName("剪发");
		Gateway.bean(SellerItemService.class).saveSellerItem(item);
		SellerReservationService reservations = Gateway.bean(SellerReservationService.class);
		WpSellerReservationEntity r = new WpSellerReservationEntity();
		// Only the employee and item ids are set here, so the seller id, work name and item name
		// asserted below must come from the two rows saved above.
		r.setEmployeeId(employee.getId());
		r.setItemId(item.getId());
		r.setName("李四");
		r.setMobile("13900000001");

		reservations.addSellerReservation(r);

		assertEquals(sellerId, Rows.one("select seller_id from wp_seller_reservation where id=?", r.getId()));
		assertEquals("小王", Rows.one("select work_name from wp_seller_reservation where id=?", r.getId()));
		assertEquals("剪发", Rows.one("select item_name from wp_seller_reservation where id=?", r.getId()));
		// A new reservation is expected with status "0"; the confirmation moves it to "1" and
		// stores the reason, and the cancellation moves it to "2".
		assertEquals("0", Rows.one("select status from wp_seller_reservation where id=?", r.getId()));
		reservations.changeStatus(r.getId(), "1", "已确认");
		assertEquals("已确认", Rows.one("select reason from wp_seller_reservation where id=? and status='1'", r.getId()));
		reservations.cancelReservation(r.getId());
		assertEquals("2", Rows.one("select status from wp_seller_reservation where id=?", r.getId()));
		// Cancelling keeps the row, so the seller still lists exactly one reservation.
		assertEquals(1, reservations.loadAllSellerReservation(sellerId).size());
	}

	@Test
	public void aClassDayIsListedInTheMonthOfItsDate() throws Exception {
		String sellerId = "rc" + System.nanoTime();
		ClassDayService days = Gateway.bean(ClassDayService.class);
		WpClassDayEntity day = new WpClassDayEntity();
		day.setSellerId(sellerId);
		day.setClassDate(new Date());
		days.saveClassDay(day);

		// The month key uses the pattern yyyy-MM on the stored date itself, so the query asks for
		// the same month as the saved day even at a month boundary.
		List<WpClassDayEntity> listed = days.loadClassDayAll(sellerId, new SimpleDateFormat("yyyy-MM").format(day.getClassDate()));
		assertEquals(1, listed.size());
		assertEquals(day.getId(), listed.get(0).getId());
	}
}
