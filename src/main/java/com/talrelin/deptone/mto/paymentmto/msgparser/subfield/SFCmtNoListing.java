/*
 * Reads and writes a four-position subfield holding two trimmed values, lwbs and cmthm. setMsg
 * stores the raw text, parse slices it at offsets 0-1 and 1-4, and toMsg rebuilds the text from
 * the current field values, so the setters can prepare output without any parse.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFCmtNoListing extends AbstractSubField implements ISubField {
	private static Log log = LogFactory.getLog(SFCmtNoListing.class);
	public String message;
	private String lwbs;	//来往标识
	private String cmthm;	//CMT号码

	public void setMsg(String msg) {
		message = msg;
	}

	public void parse() throws UnMarshallingException {
		try {
			// Input shorter than 4 positions, or null, makes the slicing fail; the cause is
			// dropped and an UnMarshallingException with a fixed message is thrown instead.
			lwbs = new ByteString(message).substring(0, 1).trim();
			cmthm = new ByteString(message).substring(1, 4).trim();
		} catch (Exception e) {
			log.error( "SubField parsing error");
			throw new UnMarshallingException("SubField parsing error");
		}
	}

	public String toMsg() throws MarshallingException {
		StringBuffer Msg = new StringBuffer();
		try {
			// The third argument is the width minus the current ByteString length: cmthm "12"
			// gives 3 - 2 = 1, and null values pass the full width.
			Msg.append(MsgFormat.fillSize(lwbs,"n", 1 - (lwbs==null ? 0
							: new ByteString(lwbs).length())));
			Msg.append(MsgFormat.fillSize(cmthm,"n", 3 - (cmthm==null ? 0
							: new ByteString(cmthm).length())));
		} catch (Exception e) {
			log.error("SubField toMessaging error");
			throw new MarshallingException("SubField toMessaging error");
		}
		return Msg.toString();
	}

	//来往标识
	public String getlwbs() {
		return lwbs;
	}

	public void setlwbs(String lwbs) {
		this.lwbs = lwbs;
	}
	//CMT号码
	public String getcmthm() {
		return cmthm;
	}

	public void setcmthm(String cmthm) {
		this.cmthm = cmthm;
	}

}
