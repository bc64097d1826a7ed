package com.talrelin.deptone.mto.paymentmto;

import static org.junit.Assert.assertEquals;

import com.talrelin.deptone.mto.paymentmto.msgparser.addfield.AFFinanceAuthPayOpr;
import com.talrelin.deptone.mto.paymentmto.msgparser.addfield.AFFinanceAuthPayOprDetail;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.SFBatchPayByProxy;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.SFLiquidatedReplyListing;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.SFLiquidatedReplySubListing;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.SFResultListing;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.SFSearchingInfoListing;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.cmt305.CHRInfo;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.cmt305.CMT305Subfield;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.cmt417.CMT417Subfield;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.cmt866.CMT866Subfield;

import java.util.ArrayList;

import org.junit.Test;

/**
 * Subfield lists, add-fields with their details, and the CMT305, CMT417 and CMT866 texts.
 */
public class SubFieldTest {

	private static SFResultListing result(String mxxh, String fy) {
		SFResultListing entry = new SFResultListing();
		entry.setmxxh(mxxh);
		entry.setskrzh("6222000011112222");
		entry.setje("100");
		entry.sethzzt("0");
		entry.setfy(fy);
		return entry;
	}

	@Test
	public void batchPayListKeepsThePaddingOfItsLastEntry() throws Exception {
		SFBatchPayByProxy list = new SFBatchPayByProxy();
		list.setyjywtrq("20080707");
		list.setfkhhh("102653005001");
		list.setfkrkhhhh("102653005001");
		list.setfkrzh("3100013919200021831");
		list.setskrqshhh("011669202015");
		list.setyjyskrsm("2");
		list.setcgbs("2");
		ArrayList<ISubField> entries = new ArrayList<ISubField>();
		entries.add(result("1", "手续费"));
		entries.add(result("2", "fee"));
		list.setjgqd(entries);
		String text = list.toMsg();
		assertEquals(130 + 2 * 117, text.getBytes("GBK").length);

		SFBatchPayByProxy read = new SFBatchPayByProxy();
		read.setMsg(text);
		read.parse();
		assertEquals("3100013919200021831", read.getfkrzh());
		assertEquals("fee", ((SFResultListing) read.getjgqd().get(1)).getfy());
		assertEquals(text, read.toMsg());
	}

	@Test
	public void listingsWithNestedEntriesGoThroughATag() throws Exception {
		SFLiquidatedReplyListing[] listings = new SFLiquidatedReplyListing[2];
		for (int i = 0; i < 2; i++) {
			SFLiquidatedReplySubListing entry = new SFLiquidatedReplySubListing();
			entry.setbfqqsh("102653005001");
			entry.setbxh(String.valueOf(i + 1));
			entry.setbzje("226459");
			entry.setqsrq("20080707");
			listings[i] = new SFLiquidatedReplyListing();
			listings[i].setzcrq("20080707");
			listings[i].setblbsm("1");
			listings[i].setblbqds(new SFLiquidatedReplySubListing[] { entry });
		}
		TagField tag = new TagField();
		tag.setTagname("B85");
		tag.setSubField(listings);
		assertEquals(2 * (23 + 66), tag.getValue().length());

		TagField read = new TagField();
		read.setValue(tag.getValue());
		ISubField[] parsed = read.getSubField(SFLiquidatedReplyListing.class, 2);
		SFLiquidatedReplySubListing entry = ((SFLiquidatedReplyListing) parsed[1]).getblbqds()[0];
		assertEquals("00000002", entry.getbxh());
		assertEquals("0000000000000000226459", entry.getbzje());
		assertEquals("20080707", entry.getqsrq());

		SFLiquidatedReplyListing blankDate = new SFLiquidatedReplyListing();
		blankDate.setMsg("11" + "20080707" + "01" + "001" + "00000001"
				+ "102653005001" + "20080707" + "00000001" + "00000001" + String.format("%022d", 226459) + "        ");
		blankDate.parse();
		assertEquals("", blankDate.getblbqds()[0].getqsrq());

		TagField results = new TagField();
		results.setSubField(new ISubField[] { result("1", "退回"), result("2", "手续费用") });
		TagField readResults = new TagField();
		readResults.setValue(results.getValue());
		ISubField[] parsedResults = readResults.getSubField(SFResultListing.class, 2);
		assertEquals("退回", ((SFResultListing) parsedResults[0]).getfy());
		assertEquals("手续费用", ((SFResultListing) parsedResults[1]).getfy());

		SFSearchingInfoListing searching = new SFSearchingInfoListing();
		searching.setMsg("100" + "00000001" + "1026        " + "1" + "0" + String.format("%022d%022d", 1234, 5678));
		searching.parse();
		assertEquals("1026", searching.getfqhhh());
		SFSearchingInfoListing again = new SFSearchingInfoListing();
		again.setMsg(searching.toMsg());
		again.parse();
		assertEquals("1026", again.getfqhhh());
	}

	@Test
	public void addFieldCarriesItsDetails() throws Exception {
		AFFinanceAuthPayOprDetail[] details = new AFFinanceAuthPayOprDetail[2];
		for (int i = 0; i < 2; i++) {
			details[i] = new AFFinanceAuthPayOprDetail();
			details[i].setbdgOrgCode("ORG00" + i);
			details[i].setamt("1000" + i);
		}
		AFFinanceAuthPayOpr field = new AFFinanceAuthPayOpr();
		field.settreCode("1406000000");
		field.setpayerAcct("3100013919200021831");
		field.setdetailSum("2");
		field.setdetailInfoList(details);
		String text = field.toMsg();
		assertEquals(111 + 2 * 74, field.getMsgLength(text, 1, 0));

		AFFinanceAuthPayOpr read = new AFFinanceAuthPayOpr();
		read.setMsg(text);
		read.parse();
		assertEquals("3100013919200021831", read.getpayerAcct());
		AFFinanceAuthPayOprDetail[] readDetails = read.getdetailInfoList();
		assertEquals("ORG001", readDetails[1].getbdgOrgCode());
		assertEquals("000000000000010001", readDetails[1].getamt());
	}

	@Test
	public void cmt305Cmt417AndCmt866Texts() throws Exception {
		CHRInfo chr = new CHRInfo();
		chr.setReckBnkNo("102653005001");
		chr.setQueryNumb("3");
		chr.setQueryBckNumb("2");
		chr.setAppNumb("1");
		chr.setRespNumb("0");
		chr.setFreeNumb("5");
		CMT305Subfield cmt305 = new CMT305Subfield();
		cmt305.addCHRList(chr);
		assertEquals("CHR|102653005001|3|2|1|0|5|\n", cmt305.toMsg());

		String cmt417Text = "CNAPS_BANK_UPDATE_INFO\n      75\n    7336\nbatchno(20040001)\n"
				+ "1|102641000129|20040112|07|102|102641005004|NULL|102641005004|NULL|6410|中国工商银行海口市和平南支行|NULL|海南省海口市海府大道12号|570203|0898-65357037|NULL|NULL|\n"
				+ "2|301581000699|07|2|NULL|301|301581000019|NULL|NULL|NULL|5810|交通银行广州鹭江支行|NULL|广州市新港西182号之一|510320|020-84195877|NULL|20040112|29991231|NULL|\n"
				+ "3|20040112|\n"
				+ "3|103641013608|20040112|\n";
		CMT417Subfield cmt417 = new CMT417Subfield();
		cmt417.setMsg(cmt417Text);
		cmt417.parse();
		assertEquals("20040001", cmt417.getUpdatePeriod());
		assertEquals(1, cmt417.getChangeList().size());
		assertEquals("102641000129", cmt417.getChangeList().get(0).getBankNo());
		assertEquals("301581000699", cmt417.getAddList().get(0).getBankNo());
		assertEquals(1, cmt417.getDeleteList().size());
		String built = cmt417.toMsg();
		CMT417Subfield again = new CMT417Subfield();
		again.setMsg(built);
		again.parse();
		assertEquals(built, again.toMsg());

		CMT866Subfield cmt866 = new CMT866Subfield();
		cmt866.setMsg("1" + "000001" + "D" + String.format("%015d%022d", 12345, 67890));
		cmt866.parse();
		assertEquals("D", cmt866.getjdbz());
		assertEquals("000000000012345", cmt866.getfse());
		cmt866.setye("99");
		assertEquals("1000001D0000000000123450000000000000000000099", cmt866.toMsg());
	}
}
