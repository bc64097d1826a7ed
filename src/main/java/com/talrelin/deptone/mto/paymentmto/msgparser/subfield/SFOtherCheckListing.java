/*
 * Maps a 65-position record to six trimmed fields and back. After setMsg stores the raw text,
 * parse cuts it into slots of 3, 2, 8, 22, 8 and 22 positions. toMsg reads only the fields and
 * rebuilds each slot with MsgFormat.fillSize in that same order, so any change to a width has to
 * be made in both methods.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFOtherCheckListing extends AbstractSubField
    implements ISubField {
    private static Log log = LogFactory.getLog(SFOtherCheckListing.class);

    /**
     * Raw text for parse; toMsg and the setters never rewrite it.
     */
    public String message;

	private String blxh;
	private String bclzt;

	/**
	 * Two pairs follow the first two fields, each an 8-position field followed by a 22-position
	 * field, as the offsets in parse and the widths in toMsg show.
	 */
	private String wzbzs;
	private String wzbjehj;
	private String lzbzs;
	private String lzbjehj;

	public void setMsg(String msg) {
        this.message = msg;
    }

    /**
     * Run after setMsg. The pairs sit at 5 to 13 with 13 to 35, and at 35 to 43 with 43 to 65;
     * text beyond 65 is dropped. Any slicing exception becomes UnMarshallingException, and fields
     * assigned before it keep their values.
     */
    public void parse() throws UnMarshallingException {
        try {
            this.blxh = new ByteString(message).substring(0, 3).trim();
            this.bclzt = new ByteString(message).substring(3, 5).trim();
            this.wzbzs = new ByteString(message).substring(5, 13).trim();
            this.wzbjehj = new ByteString(message).substring(13, 35).trim();
            this.lzbzs = new ByteString(message).substring(35, 43).trim();
            this.lzbjehj = new ByteString(message).substring(43, 65).trim();
        } catch (Exception e) {
        	log.error("SubField parsing error");
            throw new UnMarshallingException("SubField parsing error");
        }
    }

    /**
     * Each fillSize call gets the slot width minus the value's ByteString length, or the full
     * width when the value is null. For example, a 9-position wzbjehj gives 22 minus 9, which is
     * 13. Any exception discards the partial buffer.
     */
    public String toMsg() throws MarshallingException {
        StringBuffer Msg = new StringBuffer();
        try {

            Msg.append(MsgFormat.fillSize(this.blxh, "n",
                                          3 -
                                          (this.blxh == null ? 0 :
                                           new ByteString(this.blxh).length())));

            Msg.append(MsgFormat.fillSize(this.bclzt, "n",
                                          2 -
                                          (this.bclzt == null ? 0 :
                                           new ByteString(this.bclzt).length())));
            Msg.append(MsgFormat.fillSize(this.wzbzs, "n",
                    8 -
                    (this.wzbzs == null ? 0 :
                     new ByteString(this.wzbzs).length())));

            Msg.append(MsgFormat.fillSize(this.wzbjehj, "n",
                    22 -
                    (this.wzbjehj == null ? 0 :
                     new ByteString(this.wzbjehj).length())));
            Msg.append(MsgFormat.fillSize(this.lzbzs, "n",
                    8 -
                    (this.lzbzs == null ? 0 :
                     new ByteString(this.lzbzs).length())));

            Msg.append(MsgFormat.fillSize(this.lzbjehj, "n",
                    22 -
                    (this.lzbjehj == null ? 0 :
                     new ByteString(this.lzbjehj).length())));

        } catch (Exception e) {
        	log.error("SubField toMessaging error");
            throw new MarshallingException("SubField toMessaging error");
        }
        return Msg.toString();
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

	public String getwzbzs() {
		return wzbzs;
	}

	public void setwzbzs(String wzbzs) {
		this.wzbzs = wzbzs;
	}

	public String getwzbjehj() {
		return wzbjehj;
	}

	public void setwzbjehj(String wzbjehj) {
		this.wzbjehj = wzbjehj;
	}

	public String getlzbzs() {
		return lzbzs;
	}

	public void setlzbzs(String lzbzs) {
		this.lzbzs = lzbzs;
	}

	public String getlzbjehj() {
		return lzbjehj;
	}

	public void setlzbjehj(String lzbjehj) {
		this.lzbjehj = lzbjehj;
	}

}
