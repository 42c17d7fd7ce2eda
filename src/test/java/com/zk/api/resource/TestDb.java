/*
 * Builds a separate in-memory H2 database on each call and reads API answers in tests.
 */
package com.zk.api.resource;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.util.UUID;

import javax.sql.DataSource;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;
import org.h2.jdbcx.JdbcDataSource;

/**
 * Test helper: in-memory H2 databases and reading the answers.
 */
public final class TestDb {

	public static final Short OK = 0;

	public static DataSource create(String... scripts) throws Exception {
		JdbcDataSource ds = new JdbcDataSource();
		// The random name keeps each database apart. DB_CLOSE_DELAY=-1 keeps it alive after the
		// setup connection below closes.
		ds.setURL("jdbc:h2:mem:" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1");
		try (Connection c = ds.getConnection()) {
			// schema.sql runs first, then the given scripts in order.
			c.createStatement().execute("RUNSCRIPT FROM 'classpath:/schema.sql'");
			for (String script : scripts) {
				c.createStatement().execute("RUNSCRIPT FROM 'classpath:/" + script + "'");
			}
		}
		return ds;
	}

	public static Short ret(JSONObject answer) throws Exception {
		return (short) answer.getInt("ret");
	}

	/** One column of the answer's rows, joined by commas */
	public static String col(JSONObject answer, String column) throws Exception {
		// Fails the test on any error answer before reading data; no rows give an empty string.
		assertEquals(OK, ret(answer));
		JSONArray rows = answer.getJSONArray("data");
		String values = "";
		for (int i = 0; i < rows.length(); i++) {
			values += (i > 0 ? "," : "") + rows.getJSONObject(i).get(column);
		}
		return values;
	}
}
