/*
 * Checks worked examples for DateUtil's formatting, arithmetic and comparisons, for ZipLong's
 * four-byte unsigned little-endian form, for CommonQto's where clause and clone, and for the
 * per-system maps in AbstractDeptoneLoginInfo. Each test builds its values inline and shares no
 * state.
 */
package com.talrelin.deptone.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talrelin.deptone.common.impl.sso.AbstractDeptoneLoginInfo;
import com.talrelin.deptone.common.util.zip.ZipLong;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The rules DateUtil, ZipLong, CommonQto and the login info compute.
 */
public class HelpersTest {

	@Test
	public void dateUtilRules() {
		// 2008-01-05 is a Saturday, which getWeek below returns as 7.
		Date date = Date.valueOf("2008-01-05");
		assertEquals("2008年01月05日", DateUtil.date2String(date));
		assertEquals("20080105", DateUtil.date2String2(date));
		// A null date formats as an empty string rather than throwing.
		assertEquals("", DateUtil.date2String(null));
		assertEquals("01", DateUtil.getOfMonth(date));
		assertEquals("03", DateUtil.getOfMonth(3));
		assertEquals("200801", DateUtil.getOfYearMonth(date));
		assertEquals(Integer.valueOf(2008), DateUtil.getOfYear(date));
		assertEquals("08", DateUtil.getYearDouble(date));
		assertEquals("03", DateUtil.getFormatMonth(200803));

		// Adding 3 days to 30 January crosses the month end to 2 February.
		assertEquals(Date.valueOf("2008-02-02"), DateUtil.addOrDecDays(Date.valueOf("2008-01-30"), 3));
		// compareDate holds for gaps of up to 3 days: 5 to 8 January is 3 days, while 5 to 9
		// January is 4.
		assertTrue(DateUtil.compareDate(date, Date.valueOf("2008-01-08"), 3));
		assertFalse(DateUtil.compareDate(date, Date.valueOf("2008-01-09"), 3));
		assertEquals(0, DateUtil.dateCompare(date, Date.valueOf("2008-01-08"), 3));
		// 29 February 15:30 to 1 March 09:00 is only 17.5 hours, yet it is expected to compare as
		// a one-day gap, so the count goes by calendar date.
		assertEquals(0, DateUtil.dateCompare(new Date(Timestamp.valueOf("2024-02-29 15:30:00").getTime()),
				new Date(Timestamp.valueOf("2024-03-01 09:00:00").getTime()), 1));
		assertTrue(DateUtil.dateCompareLessEquals(date, Date.valueOf("2008-01-09"), 3));
		assertTrue(DateUtil.dateCompareEquals(date, Date.valueOf("2008-01-07"), 3));
		assertTrue(DateUtil.compareDateEquals(date, Date.valueOf("2008-01-05")));

		// The first eight digits of the batch number, 20080105, give the date.
		assertEquals(Date.valueOf("2008-01-05").toString(), DateUtil.getDateByBatchNum("2008010500001").toString());
		// 10:00:00 minus 09:58:30 is 90 seconds.
		assertEquals(Integer.valueOf(90), DateUtil.calIntervalTimeToInt(Time.valueOf("10:00:00"), Time.valueOf("09:58:30")));
		// 10:50 plus 15 minutes gives 11:05.
		assertEquals("11:05:00", DateUtil.getTimestampString(DateUtil.getTimestampByInterval("10:50:00", 15)));
		assertEquals("2008-01-05 00:00:00", DateUtil.getTimeStampfromNPCString("20080105").toString().substring(0, 19));
		assertTrue(DateUtil.verifySpcTime(Date.valueOf("2008-12-31")));
		// With "D" it goes back 3 days to 2 January, and with "M" back 1 month to 5 December 2007.
		assertEquals("2008-01-02", DateUtil.dateBefore(date, 3, "D"));
		assertEquals("2007-12-05", DateUtil.dateBefore(date, 1, "M"));
		assertEquals(10, DateUtil.getSeqno(Date.valueOf("2008-02-01")));
		assertEquals(7, DateUtil.getWeek(date));
		// February 2008 starts on a Friday, so its weekends are the 2nd–3rd, 9th–10th, 16th–17th
		// and 23rd–24th.
		assertEquals("[2008-02-02, 2008-02-03, 2008-02-09, 2008-02-10, 2008-02-16, 2008-02-17, 2008-02-23, 2008-02-24]",
				DateUtil.getWeekend(2008, 2).toString());
	}

	@Test
	public void zipLongIsUnsignedLittleEndian() {
		// 0x12345678 is written low byte first: 78 56 34 12.
		ZipLong value = new ZipLong(0x12345678L);
		assertArrayEquals(new byte[] { 0x78, 0x56, 0x34, 0x12 }, value.getBytes());
		// The four 0xFF bytes read from offset 1 give 2^32 − 1 = 4294967295, not −1, and the equal
		// value has an equal hash code.
		ZipLong max = new ZipLong(new byte[] { 0, -1, -1, -1, -1 }, 1);
		assertEquals(4294967295L, max.getValue());
		assertEquals(new ZipLong(4294967295L), max);
		assertEquals(new ZipLong(4294967295L).hashCode(), max.hashCode());
		assertNotEquals(value, max);
	}

	@Test
	public void commonQtoBuildsTheWhereClause() throws Exception {
		// Without a clause the where clause is null, and a given clause gets a leading space.
		assertNull(new CommonQto().getSWhereClause());
		List<Object> params = new ArrayList<Object>();
		CommonQto qto = new CommonQto("a = ?", params);
		assertEquals(" a = ?", qto.getSWhereClause());
		// The clone holds the same parameter list instance, so additions made through either one
		// show in both.
		CommonQto copy = (CommonQto) qto.clone();
		assertEquals("a = ?", copy.getSClause());
		assertSame(params, copy.getLParams());
	}

	@Test
	public void loginInfoKeepsListsPerSystem() {
		AbstractDeptoneLoginInfo info = new AbstractDeptoneLoginInfo() {
			private static final long serialVersionUID = 1L;
		};
		// A second add for the same system replaces the first list instead of appending, and an
		// unknown system gives null.
		info.addFunctionList("tmis", Arrays.asList("F1", "F2"));
		info.addFunctionList("tmis", Arrays.asList("F3"));
		assertEquals(Arrays.asList("F3"), info.getFunctionList("tmis"));
		assertNull(info.getFunctionList("tcbs"));
		info.setClientAppVer("tmis", "1.0");
		assertEquals("1.0", info.getClientAppVer("tmis"));
		// After both adds the map holds a single entry, for "tmis".
		assertEquals(1, info.getFunctionListMap().size());
	}
}
