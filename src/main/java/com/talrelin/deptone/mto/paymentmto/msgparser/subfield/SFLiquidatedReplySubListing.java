/*
 * Reads and writes one 66-byte entry of the block held by SFLiquidatedReplyListing, which cuts the
 * block into 66-byte pieces and calls setMsg then parse on each. parse trims six fields out of
 * fixed offsets, and toMsg rebuilds the entry from the fields, passing each one's width minus its
 * ByteString length to MsgFormat.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFLiquidatedReplySubListing extends AbstractSubField implements
		ISubField {
	private static Log log = LogFactory.getLog(SFLiquidatedReplySubListing.class);

	public String message; 
	private String bfqqsh;
	private String bwtrq;
	private String bxh;
	private String bzbs;
	private String bzje;
	private String qsrq;
	
	public void setMsg(String msg) {
		message = msg;
	}

	public void parse() throws UnMarshallingException {
		try {
			// Offsets 0-12, 12-20, 20-28, 28-36 and 36-58 give widths 12, 8, 8, 8 and 22, matching
			// toMsg; qsrq takes the rest, which in a 66-byte entry is the last 8 bytes.
			bfqqsh = new ByteString(message).substring(0, 12).trim();
			bwtrq = new ByteString(message).substring(12, 20).trim();
			bxh = new ByteString(message).substring(20, 28).trim();
			bzbs = new ByteString(message).substring(28, 36).trim();
			bzje = new ByteString(message).substring(36, 58).trim();
			qsrq = new ByteString(message).substring(58).trim();
		} catch (Exception e) {
			log.error("SubField parsing error");
			throw new UnMarshallingException("SubField parsing error");
		}
	}

	/**
	 * Every field, qsrq included, is padded to its width, so the entry is 66 bytes.
	 */
	public String toMsg() throws MarshallingException {
		StringBuffer Msg = new StringBuffer();
		try {
			Msg.append(MsgFormat.fillSize(bfqqsh, "n", 12
					- (bfqqsh == null ? 0 : new ByteString(bfqqsh).length())));
			Msg.append(MsgFormat.fillSize(bwtrq, "n", 8
					- (bwtrq == null ? 0 : new ByteString(bwtrq).length())));
			Msg.append(MsgFormat.fillSize(bxh, "n", 8
					- (bxh == null ? 0 : new ByteString(bxh).length())));
			Msg.append(MsgFormat.fillSize(bzbs, "n", 8
					- (bzbs == null ? 0 : new ByteString(bzbs).length())));
			// bzje has the widest slot, so a 7-byte value such as "1500.00" passes 22 - 7 = 15.
			Msg.append(MsgFormat.fillSize(bzje, "n", 22
					- (bzje == null ? 0 : new ByteString(bzje).length())));
			Msg.append(MsgFormat.fillSize(qsrq, "n", 8
					- (qsrq == null ? 0 : new ByteString(qsrq).length())));
		} catch (Exception e) {
			log.error("SubField toMessaging error");
			e.printStackTrace();
			throw new MarshallingException("SubField toMessaging error");
		}
		return Msg.toString();
	}

	public String getbfqqsh() {
		return bfqqsh;
	}

	public void setbfqqsh(String bfqqsh) {
		this.bfqqsh = bfqqsh;
	}
	
	public String getbwtrq() {
		return bwtrq;
	}

	public void setbwtrq(String bwtrq) {
		this.bwtrq = bwtrq;
	}
	
	public String getbxh() {
		return bxh;
	}

	public void setbxh(String bxh) {
		this.bxh = bxh;
	}
	
	public String getbzbs() {
		return bzbs;
	}

	public void setbzbs(String bzbs) {
		this.bzbs = bzbs;
	}
	
	public String getbzje() {
		return bzje;
	}

	public void setbzje(String bzje) {
		this.bzje = bzje;
	}
	
	public String getqsrq() {
		return qsrq;
	}

	public void setqsrq(String qsrq) {
		this.qsrq = qsrq;
	}

}
