/*
 * Maps a 316-position common-data change record onto seven trimmed string fields and back. After
 * setMsg supplies the text, parse cuts it at fixed offsets ending at 316. toMsg emits the fields
 * in the same order with widths 1, 1, 8, 8, 8, 40 and 250, passing each to MsgFormat.fillSize with
 * a type code of "n", "x" or "g". The fields can also be filled through the setters when building
 * a record rather than reading one.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFCommonDataChangeListing extends AbstractSubField implements ISubField {
	private static Log log = LogFactory.getLog(SFCommonDataChangeListing.class);
	/**
	 * Raw input for parse; neither toMsg nor the setters update it, so it can differ from the
	 * current field values.
	 */
	public String message;
	private String bglx;	//变更类型
	private String sxlx;	//生效类型
	private String sxrq;	//生效日期
	private String bgrq;	//变更日期
	private String ggsjdm;	//公共数据代码
	private String ggsjmc;	//公共数据名称
	private String ggsjz;	//公共数据值

	public void setMsg(String msg) {
		message = msg;
	}

	public void parse() throws UnMarshallingException {
		try {
			// Every slice builds a fresh ByteString from message. The last slice ends at 316, so
			// any shorter input throws and becomes an UnMarshallingException without its cause.
			bglx = new ByteString(message).substring(0, 1).trim();
			sxlx = new ByteString(message).substring(1, 2).trim();
			sxrq = new ByteString(message).substring(2, 10).trim();
			bgrq = new ByteString(message).substring(10, 18).trim();
			ggsjdm = new ByteString(message).substring(18, 26).trim();
			ggsjmc = new ByteString(message).substring(26, 66).trim();
			// ggsjz takes the 250 positions from 66 to 316, the widest field here; trimming means
			// a value with surrounding blanks comes back shorter.
			ggsjz = new ByteString(message).substring(66, 316).trim();
		} catch (Exception e) {
			log.error( "SubField parsing error");
			throw new UnMarshallingException("SubField parsing error");
		}
	}

	public String toMsg() throws MarshallingException {
		StringBuffer Msg = new StringBuffer();
		try {
			// The third argument is the width minus the ByteString length, with null counted as 0:
			// ggsjdm "AB12" gives 8 - 4 = 4.
			Msg.append(MsgFormat.fillSize(bglx,"n", 1 - (bglx==null ? 0
							: new ByteString(bglx).length())));
			Msg.append(MsgFormat.fillSize(sxlx,"n", 1 - (sxlx==null ? 0
							: new ByteString(sxlx).length())));
			Msg.append(MsgFormat.fillSize(sxrq,"n", 8 - (sxrq==null ? 0
							: new ByteString(sxrq).length())));
			Msg.append(MsgFormat.fillSize(bgrq,"n", 8 - (bgrq==null ? 0
							: new ByteString(bgrq).length())));
			Msg.append(MsgFormat.fillSize(ggsjdm,"x", 8 - (ggsjdm==null ? 0
							: new ByteString(ggsjdm).length())));
			Msg.append(MsgFormat.fillSize(ggsjmc,"x", 40 - (ggsjmc==null ? 0
							: new ByteString(ggsjmc).length())));
			// ggsjz is the only field passed type code "g"; a value longer than 250 yields a
			// negative count here.
			Msg.append(MsgFormat.fillSize(ggsjz,"g", 250 - (ggsjz==null ? 0
							: new ByteString(ggsjz).length())));
		} catch (Exception e) {
			log.error("SubField toMessaging error");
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
	//生效类型
	public String getsxlx() {
		return sxlx;
	}

	public void setsxlx(String sxlx) {
		this.sxlx = sxlx;
	}
	//生效日期
	public String getsxrq() {
		return sxrq;
	}

	public void setsxrq(String sxrq) {
		this.sxrq = sxrq;
	}
	//变更日期
	public String getbgrq() {
		return bgrq;
	}

	public void setbgrq(String bgrq) {
		this.bgrq = bgrq;
	}
	//公共数据代码
	public String getggsjdm() {
		return ggsjdm;
	}

	public void setggsjdm(String ggsjdm) {
		this.ggsjdm = ggsjdm;
	}
	//公共数据名称
	public String getggsjmc() {
		return ggsjmc;
	}

	public void setggsjmc(String ggsjmc) {
		this.ggsjmc = ggsjmc;
	}
	//公共数据值
	public String getggsjz() {
		return ggsjz;
	}

	public void setggsjz(String ggsjz) {
		this.ggsjz = ggsjz;
	}

}
