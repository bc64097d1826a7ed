/*
 * Reads and writes a 32-byte fixed-width record of five fields. setMsg stores the raw text, parse
 * trims each field out of its offset range, and toMsg rebuilds the text from the fields in the
 * same order and widths, 1, 3, 12, 8 and 8. It carries no repeated entries.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFListApplyListing extends AbstractSubField implements
		ISubField {
	private static Log log = LogFactory.getLog(SFListApplyListing.class);

	public String message; 
	private String wlzbs;
	private String blxh;
	private String bfqqsh;
	private String bwtrq;
	private String bxh;

	public void setMsg(String msg) {
		message = msg;
	}

	public void parse() throws UnMarshallingException {
		try {
			// Offsets are cumulative: 0-1, 1-4, 4-16, 16-24, 24-32. Changing one width means
			// shifting every later offset here and the matching width in toMsg.
			wlzbs = new ByteString(message).substring(0, 1).trim();
			blxh = new ByteString(message).substring(1, 4).trim();
			bfqqsh = new ByteString(message).substring(4, 16).trim();
			bwtrq = new ByteString(message).substring(16, 24).trim();
			bxh = new ByteString(message).substring(24, 32).trim();
		} catch (Exception e) {
			log.error("SubField parsing error");
			throw new UnMarshallingException("SubField parsing error");
		}
	}

	public String toMsg() throws MarshallingException {
		StringBuffer Msg = new StringBuffer();
		try {
			// The third argument is width minus the value's ByteString length; a 10-byte bfqqsh
			// gives 12 - 10 = 2, and a null value passes the whole width.
			Msg.append(MsgFormat.fillSize(wlzbs, "n", 1
					- (wlzbs == null ? 0 : new ByteString(wlzbs).length())));
			Msg.append(MsgFormat.fillSize(blxh, "n", 3
					- (blxh == null ? 0 : new ByteString(blxh).length())));
			Msg.append(MsgFormat.fillSize(bfqqsh, "n", 12
					- (bfqqsh == null ? 0 : new ByteString(bfqqsh).length())));
			Msg.append(MsgFormat.fillSize(bwtrq, "n", 8
					- (bwtrq == null ? 0 : new ByteString(bwtrq).length())));
			Msg.append(MsgFormat.fillSize(bxh, "n", 8
					- (bxh == null ? 0 : new ByteString(bxh).length())));
		} catch (Exception e) {
			log.error("SubField toMessaging error");
			throw new MarshallingException("SubField toMessaging error");
		}
		return Msg.toString();
	}

	
	public String getwlzbs() {
		return wlzbs;
	}

	public void setwlzbs(String wlzbs) {
		this.wlzbs = wlzbs;
	}

	public String getblxh() {
		return blxh;
	}

	public void setblxh(String blxh) {
		this.blxh = blxh;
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
