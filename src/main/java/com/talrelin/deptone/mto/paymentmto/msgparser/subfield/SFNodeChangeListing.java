/*
 * Reads and writes a 44-byte fixed-width record of six fields. setMsg stores the raw text, parse
 * trims each field from its offset range, and toMsg rebuilds the text from the fields in the same
 * order. The last field, jjdhhh, goes through MsgFormat.sincefillSize with " ", while the other
 * five go through fillSize with "n".
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFNodeChangeListing extends AbstractSubField implements
		ISubField {
	private static Log log = LogFactory.getLog(SFNodeChangeListing.class);

	public String message; 
	private String bglx;
	private String sxlx;
	private String sxrq;
	private String bgrq;
	private String bgsj;
	private String jjdhhh;
	
	
	public void setMsg(String msg) {
		message = msg;
	}

	public void parse() throws UnMarshallingException {
		try {
			// Offsets 0-1, 1-2, 2-10, 10-18, 18-32 and 32-44 give widths 1, 1, 8, 8, 14 and 12,
			// the same widths toMsg uses.
			bglx = new ByteString(message).substring(0, 1).trim();
			sxlx = new ByteString(message).substring(1, 2).trim();
			sxrq = new ByteString(message).substring(2, 10).trim();
			bgrq = new ByteString(message).substring(10, 18).trim();
			bgsj = new ByteString(message).substring(18, 32).trim();
			// jjdhhh ends at a fixed byte 44, so any bytes after it are not read into any field.
			jjdhhh = new ByteString(message).substring(32, 44).trim();
		} catch (Exception e) {
			log.error("SubField parsing error");
			throw new UnMarshallingException("SubField parsing error");
		}
	}

	public String toMsg() throws MarshallingException {
		StringBuffer Msg = new StringBuffer();
		try {
			Msg.append(MsgFormat.fillSize(bglx, "n", 1
					- (bglx == null ? 0 : new ByteString(bglx).length())));
			Msg.append(MsgFormat.fillSize(sxlx, "n", 1
					- (sxlx == null ? 0 : new ByteString(sxlx).length())));
			Msg.append(MsgFormat.fillSize(sxrq, "n", 8
					- (sxrq == null ? 0 : new ByteString(sxrq).length())));
			Msg.append(MsgFormat.fillSize(bgrq, "n", 8
					- (bgrq == null ? 0 : new ByteString(bgrq).length())));
			Msg.append(MsgFormat.fillSize(bgsj, "n", 14
					- (bgsj == null ? 0 : new ByteString(bgsj).length())));
			// A 12-byte jjdhhh passes 0 and a 9-byte one passes 3; switching this call to fillSize
			// would change how the last 12 bytes are filled.
			Msg.append(MsgFormat.sincefillSize(jjdhhh, " ", 12
					- (jjdhhh == null ? 0 : new ByteString(jjdhhh).length())));
		} catch (Exception e) {
			log.error("SubField toMessaging error");
			throw new MarshallingException("SubField toMessaging error");
		}
		return Msg.toString();
	}

	public String getbglx() {
		return bglx;
	}

	public void setbglx(String bglx) {
		this.bglx = bglx;
	}
	
	public String getsxlx() {
		return sxlx;
	}

	public void setsxlx(String sxlx) {
		this.sxlx = sxlx;
	}
	
	public String getsxrq() {
		return sxrq;
	}

	public void setsxrq(String sxrq) {
		this.sxrq = sxrq;
	}
	
	public String getbgrq() {
		return bgrq;
	}

	public void setbgrq(String bgrq) {
		this.bgrq = bgrq;
	}
	
	public String getbgsj() {
		return bgsj;
	}

	public void setbgsj(String bgsj) {
		this.bgsj = bgsj;
	}
	
	public String getjjdhhh() {
		return jjdhhh;
	}

	public void setjjdhhh(String jjdhhh) {
		this.jjdhhh = jjdhhh;
	}
}
