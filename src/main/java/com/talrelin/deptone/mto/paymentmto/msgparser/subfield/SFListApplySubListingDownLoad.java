/*
 * Reads and writes one 28-byte entry of the block in SFListApplyListingDownLoad, which cuts the
 * block into 28-byte pieces and calls setMsg then parse on each. parse trims three fields, and
 * toMsg rebuilds them at widths 12, 8 and 8.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFListApplySubListingDownLoad extends AbstractSubField implements
		ISubField {
	private static Log log = LogFactory.getLog(SFListApplySubListingDownLoad.class);

	public String message; 
	private String bfqqsh;
	private String bwtrq;
	private String bxh;
	
	public void setMsg(String msg) {
		message = msg;
	}

	public void parse() throws UnMarshallingException {
		try {
			bfqqsh = new ByteString(message).substring(0, 12).trim();
			bwtrq = new ByteString(message).substring(12, 20).trim();
			// bxh takes everything from byte 20 on; in a 28-byte piece that is the last 8 bytes,
			// the width toMsg gives it.
			bxh = new ByteString(message).substring(20).trim();
		} catch (Exception e) {
			log.error("SubField parsing error");
			throw new UnMarshallingException("SubField parsing error");
		}
	}

	public String toMsg() throws MarshallingException {
		StringBuffer Msg = new StringBuffer();
		try {
			// Each field's width minus its ByteString length goes to fillSize; a null field passes
			// the full width, for example 8 for bwtrq.
			Msg.append(MsgFormat.fillSize(bfqqsh, "n", 12
					- (bfqqsh == null ? 0 : new ByteString(bfqqsh).length())));
			Msg.append(MsgFormat.fillSize(bwtrq, "n", 8
					- (bwtrq == null ? 0 : new ByteString(bwtrq).length())));
			Msg.append(MsgFormat.fillSize(bxh, "n", 8
					- (bxh == null ? 0 : new ByteString(bxh).length())));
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
	
}
