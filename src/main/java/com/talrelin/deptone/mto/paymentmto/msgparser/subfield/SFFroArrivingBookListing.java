/*
 * Converts a 73-position transaction listing record to and from seven trimmed fields. setMsg
 * supplies the text, parse slices it at offsets 0-3, 3-11, 11-23, 23-35, 35-36, 36-51 and 51-73,
 * and toMsg writes the fields back in that order and width. The two 12-position fields fqhhh and
 * jshhh are written through MsgFormat.sincefillSize with a " " argument, while the others go
 * through fillSize with type code "n".
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFFroArrivingBookListing extends AbstractSubField implements ISubField {
	private static Log log = LogFactory.getLog(SFFroArrivingBookListing.class);
	/**
	 * Raw input for parse only; toMsg builds its output from the fields, not from this text.
	 */
	public String message;
	private String cmthm;	//CMT号码
	private String zfjyxh;	//支付交易序号
	private String fqhhh;	//发起行行号
	private String jshhh;	//接收行行号
	private String jdbj;	//借贷标记
	private String fse;	//发生额
	private String ye;	//余额

	public void setMsg(String msg) {
		message = msg;
	}

	public void parse() throws UnMarshallingException {
		try {
			// A message shorter than 73 positions, or null, fails during slicing and surfaces as
			// an UnMarshallingException with a fixed text; the original exception is dropped.
			cmthm = new ByteString(message).substring(0, 3).trim();
			zfjyxh = new ByteString(message).substring(3, 11).trim();
			fqhhh = new ByteString(message).substring(11, 23).trim();
			jshhh = new ByteString(message).substring(23, 35).trim();
			// jdbj is a single position at 35, between the two 12-position fields and the
			// 15-position fse.
			jdbj = new ByteString(message).substring(35, 36).trim();
			fse = new ByteString(message).substring(36, 51).trim();
			ye = new ByteString(message).substring(51, 73).trim();
		} catch (Exception e) {
			log.error( "SubField parsing error");
			throw new UnMarshallingException("SubField parsing error");
		}
	}

	public String toMsg() throws MarshallingException {
		StringBuffer Msg = new StringBuffer();
		try {
			Msg.append(MsgFormat.fillSize(cmthm,"n", 3 - (cmthm==null ? 0
							: new ByteString(cmthm).length())));
			Msg.append(MsgFormat.fillSize(zfjyxh,"n", 8 - (zfjyxh==null ? 0
							: new ByteString(zfjyxh).length())));
			// The count passed is the width minus the ByteString length as elsewhere, so fqhhh
			// "1023" gives 12 - 4 = 8. Only these two fields use sincefillSize with " " instead of
			// fillSize with "n".
			Msg.append(MsgFormat.sincefillSize(fqhhh ," ", 12 - (fqhhh==null ? 0
							: new ByteString(fqhhh).length())));
			Msg.append(MsgFormat.sincefillSize(jshhh ," ", 12 - (jshhh==null ? 0
							: new ByteString(jshhh).length())));
			Msg.append(MsgFormat.fillSize(jdbj,"n", 1 - (jdbj==null ? 0
							: new ByteString(jdbj).length())));
			Msg.append(MsgFormat.fillSize(fse,"n", 15 - (fse==null ? 0
							: new ByteString(fse).length())));
			// ye is the widest field at 22 positions and ends at 73, the total record length.
			Msg.append(MsgFormat.fillSize(ye,"n", 22 - (ye==null ? 0
							: new ByteString(ye).length())));
		} catch (Exception e) {
			log.error("SubField toMessaging error");
			throw new MarshallingException("SubField toMessaging error");
		}
		return Msg.toString();
	}

	//CMT号码
	public String getcmthm() {
		return cmthm;
	}

	public void setcmthm(String cmthm) {
		this.cmthm = cmthm;
	}
	//支付交易序号
	public String getzfjyxh() {
		return zfjyxh;
	}

	public void setzfjyxh(String zfjyxh) {
		this.zfjyxh = zfjyxh;
	}
	//发起行行号
	public String getfqhhh() {
		return fqhhh;
	}

	public void setfqhhh(String fqhhh) {
		this.fqhhh = fqhhh;
	}
	//接收行行号
	public String getjshhh() {
		return jshhh;
	}

	public void setjshhh(String jshhh) {
		this.jshhh = jshhh;
	}
	//借贷标记
	public String getjdbj() {
		return jdbj;
	}

	public void setjdbj(String jdbj) {
		this.jdbj = jdbj;
	}
	//发生额
	public String getfse() {
		return fse;
	}

	public void setfse(String fse) {
		this.fse = fse;
	}
	//余额
	public String getye() {
		return ye;
	}

	public void setye(String ye) {
		this.ye = ye;
	}

}
