/*
 * Maps a record to fields and back; the record holds a 12-position field, two 3-position counts
 * and two variable-length lists. parse uses the first count to find where the first list ends,
 * then gives everything after it to the second list. toMsg pads the three fixed fields with
 * MsgFormat.fillSize and appends the two lists exactly as held, so their lengths come from the
 * values set, not from the counts.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFPurviewControlListing extends AbstractSubField implements ISubField {
    private static Log log = LogFactory.getLog(SFPurviewControlListing.class);

    /**
     * Read only by parse.
     */
    public String message;

	private String zjcyzhh;
	private String fqywqxsm;
	private String jsywqxsm;
	private String fqywqxlb;
	private String jsywqxlb;

	public void setMsg(String msg) {
        this.message = msg;
    }

    /**
     * Call after setMsg. The fixed part spans 0 to 18. A non-numeric fqywqxsm, or a slice that
     * fails, ends in UnMarshallingException.
     */
    public void parse() throws UnMarshallingException {
        try {
            this.zjcyzhh = new ByteString(message).substring(0, 12).trim();
            this.fqywqxsm = new ByteString(message).substring(12, 15).trim();
            this.jsywqxsm = new ByteString(message).substring(15, 18).trim();
            // Each entry of the first list is 4 characters long.
            this.fqywqxlb = new ByteString(message).substring(18, 18+Integer.parseInt(this.fqywqxsm) * 4).trim();
            // The second list starts where the first ends. With fqywqxsm of 002, the first list
            // spans 18 to 26 and this one takes 26 to the end, whatever jsywqxsm holds.
            this.jsywqxlb = new ByteString(message).substring(18+Integer.parseInt(this.fqywqxsm) * 4).trim();
        }

        catch (Exception e) {
        	log.error("SubField parsing error");
            throw new UnMarshallingException("SubField parsing error");
        }
    }

    public String toMsg() throws MarshallingException {
        StringBuffer Msg = new StringBuffer();
        try {

            Msg.append(MsgFormat.fillSize(this.zjcyzhh, "n",
                                          12 -
                                          (this.zjcyzhh == null ? 0 :
                                           new ByteString(this.zjcyzhh).length())));

            Msg.append(MsgFormat.fillSize(this.fqywqxsm, "n",
                    3 -
                    (this.fqywqxsm == null ? 0 :
                     new ByteString(this.fqywqxsm).length())));
            Msg.append(MsgFormat.fillSize(this.jsywqxsm, "n",
                    3 -
                    (this.jsywqxsm == null ? 0 :
                     new ByteString(this.jsywqxsm).length())));
            // The lists are appended unpadded and in order, so the first must be four times
            // fqywqxsm positions long for parse to split them back at the same place.
            Msg.append(fqywqxlb);
            Msg.append(jsywqxlb);

        }

        catch (Exception e) {
        	log.error("SubField toMessaging error");
        	e.printStackTrace();
            throw new MarshallingException("SubField toMessaging error");
        }
        return Msg.toString();

    }

	public String getzjcyzhh() {
		return zjcyzhh;
	}

	public void setzjcyzhh(String zjcyzhh) {
		this.zjcyzhh = zjcyzhh;
	}

	public String getfqywqxsm() {
		return fqywqxsm;
	}

	public void setfqywqxsm(String fqywqxsm) {
		this.fqywqxsm = fqywqxsm;
	}

	public String getjsywqxsm() {
		return jsywqxsm;
	}

	public void setjsywqxsm(String jsywqxsm) {
		this.jsywqxsm = jsywqxsm;
	}

	public String getfqywqxlb() {
		return fqywqxlb;
	}

	public void setfqywqxlb(String fqywqxlb) {
		this.fqywqxlb = fqywqxlb;
	}

	public String getjsywqxlb() {
		return jsywqxlb;
	}

	public void setjsywqxlb(String jsywqxlb) {
		this.jsywqxlb = jsywqxlb;
	}

}
