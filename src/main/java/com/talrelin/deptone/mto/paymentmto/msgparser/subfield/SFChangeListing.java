/*
 * Splits a 27-position change-listing record into five trimmed string fields, and rebuilds the
 * record from those fields. setMsg stores the raw text, and parse must follow it to fill the
 * fields from fixed offsets. toMsg writes the same fields back in the same order and widths. The
 * setters let a caller fill the fields without parsing. Both directions turn any failure into the
 * project's marshalling exceptions.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFChangeListing extends AbstractSubField implements ISubField {
	private static Log log = LogFactory.getLog(SFChangeListing.class);
	/**
	 * Raw record text that parse reads; it must be set first, either through setMsg or directly,
	 * since the field is public.
	 */
	public String message;
	private String bglx;	//变更类型
	private String lxh;	//序号
	private String fqcyzlb;	//发起参与者类别
	private String jscyzlb;	//接收参与者类别
	private String jesx;	//金额上限

	public void setMsg(String msg) {
		message = msg;
	}

	public void parse() throws UnMarshallingException {
		try {
			// The offsets run 0-1, 1-6, 6-9, 9-12 and 12-27, so a message shorter than 27
			// positions or a null message fails here and is rethrown as UnMarshallingException;
			// the caught cause is not attached.
			bglx = new ByteString(message).substring(0, 1).trim();
			lxh = new ByteString(message).substring(1, 6).trim();
			fqcyzlb = new ByteString(message).substring(6, 9).trim();
			jscyzlb = new ByteString(message).substring(9, 12).trim();
			jesx = new ByteString(message).substring(12, 27).trim();
		} catch (Exception e) {
			log.error( "SubField parsing error");
			throw new UnMarshallingException("SubField parsing error");
		}
	}

	public String toMsg() throws MarshallingException {
		StringBuffer Msg = new StringBuffer();
		try {
			// Each third argument is the field width minus the value's ByteString length, with
			// null counting as 0: lxh "012" gives 5 - 3 = 2, and a null jesx gives 15. The widths
			// 1, 5, 3, 3 and 15 mirror the slices in parse.
			Msg.append(MsgFormat.fillSize(bglx,"n", 1 - (bglx==null ? 0
							: new ByteString(bglx).length())));
			Msg.append(MsgFormat.fillSize(lxh,"n", 5 - (lxh==null ? 0
							: new ByteString(lxh).length())));
			Msg.append(MsgFormat.fillSize(fqcyzlb,"x", 3 - (fqcyzlb==null ? 0
							: new ByteString(fqcyzlb).length())));
			Msg.append(MsgFormat.fillSize(jscyzlb,"x", 3 - (jscyzlb==null ? 0
							: new ByteString(jscyzlb).length())));
			Msg.append(MsgFormat.fillSize(jesx,"n", 15 - (jesx==null ? 0
							: new ByteString(jesx).length())));
		} catch (Exception e) {
			log.error("SubField toMessaging error");
			// Unlike parse, this path also prints the stack trace before replacing the exception
			// with one that carries only a fixed message.
			e.printStackTrace();
			throw new MarshallingException("SubField toMessaging error");
		}
		return Msg.toString();
	}

	//变更类型
	public String getbglx() {
		return bglx;
	}

	public void setbglx(String bglx) {
		this.bglx = bglx;
	}
	//序号
	public String getlxh() {
		return lxh;
	}

	public void setlxh(String lxh) {
		this.lxh = lxh;
	}
	//发起参与者类别
	public String getfqcyzlb() {
		return fqcyzlb;
	}

	public void setfqcyzlb(String fqcyzlb) {
		this.fqcyzlb = fqcyzlb;
	}
	//接收参与者类别
	public String getjscyzlb() {
		return jscyzlb;
	}

	public void setjscyzlb(String jscyzlb) {
		this.jscyzlb = jscyzlb;
	}
	//金额上限
	public String getjesx() {
		return jesx;
	}

	public void setjesx(String jesx) {
		this.jesx = jesx;
	}

}
