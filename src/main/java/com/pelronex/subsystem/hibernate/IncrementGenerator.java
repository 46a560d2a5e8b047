/*
 * Hibernate identifier generator that builds string ids. `configure` reads an optional prefix from
 * the mapping parameters, and each `generate` call joins that prefix, a millisecond timestamp and
 * a random number, so `configure` must run first.
 */
package com.pelronex.subsystem.hibernate;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.Random;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.HibernateException;
import org.hibernate.MappingException;
import org.hibernate.dialect.Dialect;
import org.hibernate.engine.SessionImplementor;
import org.hibernate.id.Configurable;
import org.hibernate.id.IdentifierGenerator;
import org.hibernate.type.Type;

/**
 * <p>
 * <b>IncrementGenerator.java</b>
 * </p>
 * <p>
 * DESCRIPTION：builds ids from the configured prefix, the current time and a random number
 * </p>
 */
public class IncrementGenerator implements IdentifierGenerator, Configurable {
	private static final Log log = LogFactory.getLog(IncrementGenerator.class);
	/**
	 * `SimpleDateFormat` keeps mutable state, so this shared instance is used only inside the lock
	 * in `generate`.
	 */
	public static final SimpleDateFormat GETID_SDF = new SimpleDateFormat("yyMMddHHmmssSSS");
	public static final Random GETID_RANDOM = new Random();
	/**
	 * `nextInt` excludes its bound, so the random suffix ranges from 0 to 999998.
	 */
	public static final int GETID_SCOPE = 999999;

	private String prefix;

	public Serializable generate(SessionImplementor session, Object object) throws HibernateException {
		String time;
		synchronized (GETID_SDF) {
			time = GETID_SDF.format(new Date());
		}
		// The suffix is not zero-padded: 15 time digits plus 1 to 6 random digits give 16 to 21
		// characters after the prefix.
		return new StringBuilder(String.valueOf(prefix)).append(time).append(GETID_RANDOM.nextInt(GETID_SCOPE))
				.toString();
	}

	public void configure(Type type, Properties params, Dialect d) throws MappingException {
		prefix = params.getProperty("prefix");
		// A missing prefix parameter becomes empty, so ids then begin directly with the timestamp.
		if (prefix == null) {
			prefix = "";
		}
	}
}
