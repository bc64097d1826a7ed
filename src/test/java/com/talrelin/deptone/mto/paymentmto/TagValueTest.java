package com.talrelin.deptone.mto.paymentmto;

import static com.talrelin.deptone.TestSupport.sample;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talrelin.deptone.mto.paymentmto.msgparser.conf.MsgRuleReader;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.PayMsgHead;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;
import com.talrelin.deptone.mto.paymentmto.msgparser.msg.CMTMsg;
import com.talrelin.deptone.mto.paymentmto.msgparser.msg.MsgConfig;
import com.talrelin.deptone.mto.paymentmto.msgparser.tag.TagConvert;
import com.talrelin.deptone.mto.paymentmto.msgparser.tag.TagRule;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MessageLau;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;
import com.talrelin.deptone.mto.paymentmto.v10.TextBlock100;
import com.talrelin.deptone.mto.paymentmto.v10.TextBlock301;
import com.talrelin.jaf.core.loader.ContextFactory;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Typed tag values by the shipped tag rules, a v10 block built through its
 * setters, the LAU string and tag rule list from MsgRule settings, ByteString and the payment head.
 */
public class TagValueTest {

	@BeforeClass
	public static void context() {
		ContextFactory.setContextFile("config/test/PaymentContext.xml");
	}

	private static TagField tag(String name) {
		TagField tag = new TagField();
		tag.setTagname(name);
		return tag;
	}

	@Test
	public void typedValuesAreWrittenToTheirRuleAndReadBack() throws Exception {
		TagField date = tag("30A");
		date.setDate(Date.valueOf("2008-07-07"));
		assertEquals("20080707", date.getValue());
		assertEquals(Date.valueOf("2008-07-07"), date.getDate());

		TagField time = tag("CK1");
		time.setDateTime(new Date(java.sql.Timestamp.valueOf("2008-07-07 10:15:00").getTime()));
		assertEquals("20080707101500", time.getValue());

		TagField amount = tag("33G");
		amount.setAmount(new BigDecimal("2264.59"));
		assertEquals("000000000226459", amount.getValue());
		assertEquals(new BigDecimal("2264.59"), amount.getBigDecimal());

		TagField rmb = tag("32A");
		rmb.setCurrentAmt("RMB", new BigDecimal("120.00"));
		assertEquals("RMB000000000012000", rmb.getValue());
		assertEquals(new BigDecimal("120.00"), rmb.getAmountOnly());
		assertEquals("RMB", rmb.getCurrencyOnly());

		TagField count = tag("B63");
		count.setInteger(12);
		assertEquals("00000012", count.getValue());
		assertEquals(Integer.valueOf(12), count.getInteger());

		TagField bank = tag("52A");
		bank.setTagString("123");
		assertEquals("000000000123", bank.getValue());

		TagField name = tag("50A");
		name.setTagString("某某示例企业");
		assertEquals(60, new ByteString(name.getValue()).length());
		assertEquals("某某示例企业", name.getValue().trim());
	}

	@Test
	public void v10BlockIsBuiltThroughItsSettersAndReadThroughItsGetters() throws Exception {
		TextBlock100 block = new TextBlock100();
		block.setEntrust(Date.valueOf("2008-07-07"));
		block.setSumCmpAmt(new BigDecimal("2264.59"));
		block.setSndBnkNo("102653005001");
		block.setPayerName("某某示例企业");
		block.setPayTraNo("287016");
		block.setTagFiled(block.getTagList().toArray(new TagField[0]));

		MsgConfig.getInstance().setVerifyRule(true);
		String text;
		try {
			text = block.toMsg();
		} finally {
			MsgConfig.getInstance().setVerifyRule(false);
		}

		TextBlock100 read = new TextBlock100();
		read.parse(text);
		assertEquals(Date.valueOf("2008-07-07"), read.getEntrust());
		assertEquals(new BigDecimal("2264.59"), read.getSumCmpAmt());
		assertEquals("102653005001", read.getSndBnkNo());
		assertEquals("00287016", read.getPayTraNo());
		assertEquals("某某示例企业", read.getPayerName().trim());
		assertNull(read.getPayeeName());

		TextBlock301 query = new TextBlock301();
		query.setQueryDate(Date.valueOf("2008-07-07"));
		assertEquals("20080707", query.getTagList().get(0).getValue());
	}

	@Test
	public void datesConvertOnSeveralThreadsAtOnce() throws Exception {
		ExecutorService pool = Executors.newFixedThreadPool(4);
		try {
			List<Future<Integer>> wrong = new ArrayList<Future<Integer>>();
			for (int t = 0; t < 4; t++) {
				final int year = 1990 + t;
				wrong.add(pool.submit(() -> {
					int count = 0;
					for (int i = 0; i < 2000; i++) {
						String value = String.format("%d%02d%02d", year + i % 20, i % 12 + 1, i % 28 + 1);
						if (!value.equals(TagConvert.setDate(TagConvert.getDate(value)))) {
							count++;
						}
					}
					return count;
				}));
			}
			for (Future<Integer> result : wrong) {
				assertEquals(Integer.valueOf(0), result.get());
			}
		} finally {
			pool.shutdownNow();
		}
	}

	@Test
	public void lauStringAndTagRulesComeFromTheMessageRule() throws Exception {
		CMTMsg msg = new CMTMsg();
		msg.setMsg(sample("cmt100.txt"));
		msg.parse();
		assertEquals("102653005001" + "011669202015" + "000000000226459"
				+ String.format("%-32s", "3100013919200021831"),
				MessageLau.addLau4CMT(msg.getTextB(), "100"));
		assertEquals("", MessageLau.addLau4CMT(new TextBlock[0], "100"));

		List<TagRule> rules = MsgRuleReader.getTagRueList("CMT100");
		assertEquals(4, rules.size());
		assertEquals("52A", rules.get(1).getTag());
		assertEquals("SndBnkNo", rules.get(1).getTagAlias());
		assertEquals("Date", rules.get(0).getRealType());
		assertEquals(Integer.valueOf(15), rules.get(2).getLengh());
	}

	@Test
	public void byteStringAndPaymentHeadCountGbkBytes() throws Exception {
		ByteString text = new ByteString("重庆[AB".getBytes("GBK"));
		assertEquals(7, text.length());
		assertEquals("庆", text.substring(2, 4));
		assertEquals("重庆AB", text.convertUnitedMsg());

		PayMsgHead head = MsgFormat.getPayMsgHead("C" + sample("cmt100.txt"));
		assertEquals("1", head.getAppType());
		assertEquals("100", head.getCmtPkgNo());
		assertEquals("20080707000287016", head.getMesgID());
		assertEquals("20080707CMT100000001", head.getMesgReqNo());
		assertEquals("102653005001", head.getStartAddr());
		assertEquals("011669202015", head.getDestAddr());
		assertNull(MsgFormat.getPayMsgHead("{3::30A:20080707}"));
	}
}
