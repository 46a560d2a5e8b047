/*
 * Gives the tests direct JDBC access to the database the services write, so their effects can be
 * checked and setup rows inserted without going through a service. Each call reads the config
 * bundle and opens its own connection. It binds the varargs as positional parameters starting at 1
 * and closes the connection in finally, so no connection outlives a single statement.
 */
package com.pelronex.subsystem.common.service;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ResourceBundle;

/**
 * Reads rows the services wrote, straight from MariaDB (settings jdbc.* of config.properties).
 */
class Rows {

	/** first column of the first row, or null when no row */
	static Object one(String sql, Object... args) throws Exception {
		ResourceBundle conf = ResourceBundle.getBundle("config");
		Connection c = DriverManager.getConnection(conf.getString("jdbc.url"), conf.getString("jdbc.username"), conf.getString("jdbc.password"));
		try {
			PreparedStatement ps = c.prepareStatement(sql);
			for (int i = 0; i < args.length; i++) {
				ps.setObject(i + 1, args[i]);
			}
			ResultSet rs = ps.executeQuery();
			// Only the first row is read; with no row the result is null, and count or num would
			// then fail with a NullPointerException.
			return rs.next() ? rs.getObject(1) : null;
		} finally {
			c.close();
		}
	}

	static int exec(String sql, Object... args) throws Exception {
		ResourceBundle conf = ResourceBundle.getBundle("config");
		Connection c = DriverManager.getConnection(conf.getString("jdbc.url"), conf.getString("jdbc.username"), conf.getString("jdbc.password"));
		try {
			PreparedStatement ps = c.prepareStatement(sql);
			for (int i = 0; i < args.length; i++) {
				ps.setObject(i + 1, args[i]);
			}
			return ps.executeUpdate();
		} finally {
			c.close();
		}
	}

	/**
	 * Expects a numeric first column such as count(*), for example 0 when no row matches; num
	 * reads the same kind of column as a double.
	 */
	static int count(String sql, Object... args) throws Exception {
		return ((Number) one(sql, args)).intValue();
	}

	static double num(String sql, Object... args) throws Exception {
		return ((Number) one(sql, args)).doubleValue();
	}
}
