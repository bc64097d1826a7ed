/*
 * Maps a 6-position record to three trimmed fields and back. setMsg stores the raw text, parse
 * slices it into slots of 1, 3 and 2 positions, and toMsg rebuilds the text from the fields alone
 * through MsgFormat.fillSize in the same order.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFOtherApplyListing extends AbstractSubField
    implements ISubField {
    private static Log log = LogFactory.getLog(SFOtherApplyListing.class);

    /**
     * Only parse reads this; toMsg and the setters leave it unchanged.
     */
    public String message;

	private String wlzbs;
	private String blxh;
	private String bclzt;

	public void setMsg(String msg) {
        this.message = msg;
    }

    /**
     * Call after setMsg. The slots are 0 to 1, 1 to 4 and 4 to 6, and anything past 6 is ignored.
     * An exception from any slice becomes UnMarshallingException, and the fields assigned before
     * it stay set.
     */
    public void parse() throws UnMarshallingException {
        try {
        	this.wlzbs = new ByteString(message).substring(0, 1).trim();
            this.blxh = new ByteString(message).substring(1, 4).trim();
            this.bclzt = new ByteString(message).substring(4, 6).trim();

        } catch (Exception e) {
        	log.error("SubField parsing error");
            throw new UnMarshallingException("SubField parsing error");
        }
    }

    public String toMsg() throws MarshallingException {
        StringBuffer Msg = new StringBuffer();
        try {

        	// The count passed to fillSize is the width left after the value: a 1-position wlzbs
        	// gives 0, and a null one gives 1.
        	Msg.append(MsgFormat.fillSize(this.wlzbs, "n",
                                          1 -
                                          (this.wlzbs == null ? 0 :
                                           new ByteString(this.wlzbs).length())));
            Msg.append(MsgFormat.fillSize(this.blxh, "n",
                                          3 -
                                          (this.blxh == null ? 0 :
                                           new ByteString(this.blxh).length())));

            Msg.append(MsgFormat.fillSize(this.bclzt, "n",
                                          2 -
                                          (this.bclzt == null ? 0 :
                                           new ByteString(this.bclzt).length())));

        } catch (Exception e) {
        	log.error("SubField toMessaging error");
        	// Besides the log entry, the stack trace is written to standard error before the
        	// exception is replaced.
        	e.printStackTrace();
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

	public String getbclzt() {
		return bclzt;
	}

	public void setbclzt(String bclzt) {
		this.bclzt = bclzt;
	}

}
