/*
 * Builds an in-memory Derby database with capture and apply parameter tables and monitor tables
 * under schema ASN, then checks what QrepMon reports from them. The class setup runs once before
 * both tests. Each test opens its own connection to the same named database, so it sees the rows
 * inserted there.
 */
package com.talrelin.deptone.common.qrepmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talrelin.jaf.persistence.jdbc.sql.SQLExecutor;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.sql.Timestamp;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Q-replication monitor on the IBMQREP tables, in Derby, which takes DB2's SQL as written.
 */
public class QrepMonTest {

	/**
	 * With create=true the first connection creates the in-memory database, and later connections
	 * to the same URL reach it while the JVM lives.
	 */
	private static final String URL = "jdbc:derby:memory:qrep;create=true";

	@BeforeClass
	public static void tables() throws Exception {
		Connection con = DriverManager.getConnection(URL);
		Statement st = con.createStatement();
		st.execute("CREATE SCHEMA ASN");
		// Each program gets one parameter row with MONITOR_INTERVAL 30000 and a monitor table
		// holding memory readings.
		for (String prog : new String[] { "CAP", "APPLY" }) {
			st.execute("CREATE TABLE ASN.IBMQREP_" + prog + "PARMS (MONITOR_INTERVAL INTEGER)");
			st.execute("INSERT INTO ASN.IBMQREP_" + prog + "PARMS VALUES (30000)");
			st.execute("CREATE TABLE ASN.IBMQREP_" + prog + "MON (MONITOR_TIME TIMESTAMP, CURRENT_MEMORY INTEGER)");
		}
		// Capture gets rows 120 s and 10 s old, and apply gets a single row an hour old.
		long now = System.currentTimeMillis();
		st.execute("INSERT INTO ASN.IBMQREP_CAPMON VALUES ('" + new Timestamp(now - 120000) + "', 1024)");
		st.execute("INSERT INTO ASN.IBMQREP_CAPMON VALUES ('" + new Timestamp(now - 10000) + "', 2048)");
		st.execute("INSERT INTO ASN.IBMQREP_APPLYMON VALUES ('" + new Timestamp(now - 3600000) + "', 512)");
		con.close();
	}

	@Test
	public void captureWithARecentRowIsRunning() throws Exception {
		// With interval 30000 and factor 3 the test expects 90000 as the monitor interval, and
		// 2048 from the 10-second-old row rather than 1024 from the older one.
		CapMonData data = QrepMon.capMonitor(new SQLExecutor(DriverManager.getConnection(URL)), "ASN", 3);
		assertTrue(data.isRunning());
		assertEquals(Integer.valueOf(2048), data.getCurrentmemory());
		assertEquals(90000, data.getMonitorInterval());
	}

	@Test
	public void applyWithNoRowInsideTheWindowIsNotRunning() throws Exception {
		// The only apply row is 3,600,000 ms old, far past 3 × 30000 = 90000 ms, so the test
		// expects it not running and a null current memory.
		ApplyMonData data = QrepMon.applyMonitor(new SQLExecutor(DriverManager.getConnection(URL)), "ASN", 3);
		assertFalse(data.isRunning());
		assertNull(data.getCurrentmemory());
	}
}
