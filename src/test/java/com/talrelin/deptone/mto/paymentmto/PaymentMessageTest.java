/*
 * Parses sample payment texts loaded by TestSupport.sample into CMTMsg, PkgMsg and LargeCmtMsg,
 * and checks fields read from each block. Each message is then built again and compared with the
 * input character for character. Lengths are counted in GBK bytes. The rule-verification flag in
 * MsgConfig is a shared singleton, so the last test turns it off again in finally blocks. Error
 * cases check the exact exception messages for unknown blocks, missing header or tail markers,
 * mismatched block counts and values that break a tag's rule.
 */
package com.talrelin.deptone.mto.paymentmto;

import static com.talrelin.deptone.TestSupport.sample;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.BatchMsgHeader;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.BizHeader;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.MsgHeader;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.MsgTail;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.SmallBizHeader;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;
import com.talrelin.deptone.mto.paymentmto.msgparser.msg.CMTMsg;
import com.talrelin.deptone.mto.paymentmto.msgparser.msg.LargeCmtMsg;
import com.talrelin.deptone.mto.paymentmto.msgparser.msg.MsgConfig;
import com.talrelin.deptone.mto.paymentmto.msgparser.msg.PkgMsg;
import com.talrelin.deptone.mto.paymentmto.v10.PackHeader001;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.sql.Date;

import org.junit.Test;

/**
 * CMT and PKG messages parsed and built, a large CMT message read in batches, single blocks,
 * and the errors they rest on.
 */
public class PaymentMessageTest {

	@Test
	public void cmtMessageParsesAndBuildsTheSameText() throws Exception {
		// Round trip: parse, check fields, then toMsg must reproduce the input exactly.
		String text = sample("cmt100.txt");
		CMTMsg msg = new CMTMsg();
		msg.setMsg(text);
		msg.parse();

		assertEquals("100", msg.getMsgNo());
		assertEquals("H", msg.getMsgVer());
		assertEquals("20080707CMT100000001", msg.getMsgRef());
		assertEquals(1, msg.getTextB().length);
		assertEquals("某某示例企业", msg.getTextB()[0].getTag("50A").getValue());
		assertEquals("93AA2088922892061C832A2802889B0B", msg.getTrailerB().getCheckSum());

		assertEquals(text, msg.toMsg());
		// The GBK byte total splits into 138 header bytes, 36 tail bytes, and the body as the
		// rest.
		int total = text.getBytes("GBK").length;
		assertEquals(total, msg.getCMsgLength());
		assertEquals(138, msg.getHMsgLength());
		assertEquals(36, msg.getTMsgLength());
		assertEquals(total - 138 - 36, msg.getBMsgLength());
	}

	@Test
	public void pkgMessageReadsItsPackHeaderThroughPackHeader001() throws Exception {
		String text = sample("pkg001.txt");
		PkgMsg msg = new PkgMsg();
		msg.setMsg(text);
		msg.parse();

		// The pack header is parsed separately from the same text and set back on the message, so
		// the built text comes from PackHeader001's fields.
		PackHeader001 head = new PackHeader001();
		head.parse(text);
		assertEquals("001", head.getPkgTypeNo());
		assertEquals("011100022227", head.getPkgSndReckBnkNo());
		assertEquals(Date.valueOf("2006-12-21"), head.getPkgEntrust());
		assertEquals(Integer.valueOf(1), head.getDetailBizNum());
		assertEquals(new BigDecimal("120.00"), head.getDetailBizSumAmt());

		msg.setPkgHeadB(head);
		assertEquals(text, msg.toMsg());
		// The pack length is expected to equal the GBK byte length of the header's own built text.
		assertEquals(head.toMsg().getBytes("GBK").length, msg.getPMsgLength());
		assertEquals("001", msg.getPkgB()[0].getElemntSetNo());
	}

	@Test
	public void pkgMessageWithoutBizHeadersWritesEachTextBlockOnce() throws Exception {
		PkgMsg msg = new PkgMsg();
		msg.setMsg(sample("pkg001.txt"));
		msg.parse();
		// Without biz headers each text block is expected once, right after the previous closing
		// brace, and never nested as "{3:{3:".
		msg.setPkgB(null);
		String built = msg.toMsg();
		assertTrue(built, built.contains("}{3::0BG:00100:"));
		assertFalse(built, built.contains("{3:{3:"));
	}

	@Test
	public void largeCmtMessageIsReadInBatches() throws Exception {
		// The CMT sample's 138-character basic header with "1100    " changed to "1102    ", for
		// which the test expects message number 102.
		String head = sample("cmt100.txt").substring(0, 138).replace("1100    ", "1102    ");
		StringBuilder text = new StringBuilder(head).append(new BatchMsgHeader().toMsg());
		// 600 pairs, each a biz header padded with 56 spaces and a text block whose 0BC tag is the
		// index in eight digits, so each pair can be found again by its value.
		for (int i = 0; i < 600; i++) {
			text.append("{2:102").append(String.format("%-56s", "")).append("}");
			text.append("{3::0BC:").append(String.format("%08d", i)).append(":32A:RMB000000000000100}");
		}
		text.append("{C:93AA2088922892061C832A2802889B0B}");

		LargeCmtMsg msg = new LargeCmtMsg();
		msg.setInputStream(new ByteArrayInputStream(text.toString().getBytes("GBK")));
		msg.parse();
		assertEquals("102", msg.getMsgNo());
		assertEquals("20080707CMT100000001", msg.getMsgRef());

		// The first step reads 500 pairs, up to index 499, and leaves the message unfinished, and
		// the text built so far starts with the header followed by "{B:".
		msg.parseByStep();
		assertEquals(500, msg.getTextB().length);
		assertEquals("00000499", msg.getTextB()[499].getTag("0BC").getValue());
		assertFalse(msg.P_finished);
		assertTrue(msg.toMsg().startsWith(head + "{B:"));

		// The second step reads the remaining 100 and sets P_finished. The arrays then hold only
		// this batch, so index 99 is pair 599.
		msg.parseByStep();
		assertTrue(msg.P_finished);
		assertEquals(100, msg.getAppHeadB().length);
		assertEquals("00000599", msg.getTextB()[99].getTag("0BC").getValue());
	}

	@Test
	public void singleBlocksParseAndBuild() throws Exception {
		String text = sample("cmt100.txt");
		MsgHeader header = new MsgHeader();
		header.parse(text.substring(0, 138));
		assertEquals("1", header.getAppType());
		assertEquals("100", header.getCmtPkgNo());
		assertEquals("102653005001", header.getStartAddr());
		assertEquals("20080707101500", header.getSentTime());
		assertEquals(text.substring(0, 138), header.toMsg());

		BizHeader biz = new BizHeader();
		// A 60-character body, where the test expects the first three characters as the CMT number
		// and the last 16 as the reserve.
		biz.parse("{2:0123456789abcdefghij0123456789klmnopqrst0123456789qrstuvwsyz}");
		assertEquals("012", biz.getCMTNo());
		assertEquals("456789qrstuvwsyz", biz.getReserve());
		assertEquals("{2:0123456789abcdefghij0123456789klmnopqrst0123456789qrstuvwsyz}", biz.toMsg());

		SmallBizHeader small = new SmallBizHeader();
		small.setElemntSetNo("002");
		// An element set number set alone is padded with spaces inside the block.
		assertEquals("{2:002         }", small.toMsg());

		BatchMsgHeader batch = new BatchMsgHeader();
		// A count set as "12" comes back zero-padded to ten digits after a build and parse, and
		// unset counts come back as ten zeros.
		batch.setITXDebitTotalCount("12");
		batch.parse(batch.toMsg());
		assertEquals("0000000012", batch.getITXDebitTotalCount());
		assertEquals("0000000000", batch.getOTXCreditTotalCount());

		// The tail is built to 36 characters however short the checksum is, and parsing gives the
		// checksum back without padding.
		MsgTail tail = new MsgTail();
		tail.setCheckSum("ABC");
		assertEquals(36, tail.toMsg().length());
		tail.parse(tail.toMsg());
		assertEquals("ABC", tail.getCheckSum());
	}

	@Test
	public void unknownBlockStartIsRefused() throws Exception {
		CMTMsg msg = new CMTMsg();
		// An unknown block after an otherwise valid message fails the whole parse.
		msg.setMsg(sample("cmt100.txt") + "{X:1}");
		try {
			msg.parse();
			fail();
		} catch (UnMarshallingException e) {
			assertEquals("不能处理此Block{X:1}", e.getMessage());
		}

		LargeCmtMsg noBasicHeader = new LargeCmtMsg();
		// A message starting with the batch block instead of "{1:" is refused.
		noBasicHeader.setMsg(new BatchMsgHeader().toMsg() + "{2:102}");
		try {
			noBasicHeader.parse();
			fail();
		} catch (UnMarshallingException e) {
			assertEquals("String of MsgHeader isn't begin with {1:", e.getMessage());
		}
		try {
			new MsgTail().parse("{3::30A:20080707}");
			fail();
		} catch (UnMarshallingException e) {
			assertEquals("String of MsgTail isn't begin with {C:", e.getMessage());
		}
	}

	@Test
	public void bizHeaderAndTextBlockCountsMustMatch() throws Exception {
		CMTMsg msg = new CMTMsg();
		msg.setMsg(sample("cmt100.txt"));
		msg.parse();
		// Two biz headers against the sample's single text block, so building refuses the count
		// mismatch.
		msg.setAppHeadB(new BizHeader[] { new BizHeader(), new BizHeader() });
		try {
			msg.toMsg();
			fail();
		} catch (MarshallingException e) {
			assertEquals("{2 与　｛3　个数不匹配", e.getMessage());
		}
	}

	@Test
	public void valueBreakingItsRuleIsRefusedWhenRulesAreVerified() throws Exception {
		TextBlock block = new TextBlock();
		// Parsing happens with verification off, and only toMsg is checked with it on: the value
		// ending in X is refused, while the all-digit value of the same length passes.
		block.parse("{3::30A:20080707:52A:10265300500X}");
		MsgConfig.getInstance().setVerifyRule(true);
		try {
			block.toMsg();
			fail();
		} catch (MarshallingException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("TAG:52A:10265300500X 不符合规则"));
		} finally {
			MsgConfig.getInstance().setVerifyRule(false);
		}
		block.parse("{3::30A:20080707:52A:102653005001}");
		MsgConfig.getInstance().setVerifyRule(true);
		try {
			assertEquals("{3::30A:20080707:52A:102653005001}", block.toMsg());
		} finally {
			MsgConfig.getInstance().setVerifyRule(false);
		}
	}
}
