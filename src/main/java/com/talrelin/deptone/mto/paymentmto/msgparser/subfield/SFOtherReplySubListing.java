/*
 * Maps one sub-record, as cut by SFOtherReplyListing.getblbqds, to five trimmed fields and back.
 * parse takes slots of 12, 8, 8 and 8 positions and gives everything from position 36 on to bzje.
 * toMsg pads the first four fields with MsgFormat.fillSize and appends bzje unpadded.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFOtherReplySubListing extends AbstractSubField
    implements ISubField {
    private static Log log = LogFactory.getLog(SFOtherReplySubListing.class);

    /**
     * Raw text set by setMsg and read only by parse.
     */
    public String message;


	private String bfqqsh;
	private String bwtrq;
	private String bxh;
	private String bzbs;
	private String bzje;

	public void setMsg(String msg) {
        this.message = msg;
    }

    /**
     * Run after setMsg. bzje takes the remainder rather than a fixed slot, so a 58-position record
     * from getblbqds gives 58 minus 36, which is 22 positions before trimming. Any exception is
     * logged, printed to standard error and replaced by UnMarshallingException.
     */
    public void parse() throws UnMarshallingException {
        try {
            this.bfqqsh = new ByteString(message).substring(0, 12).trim();
            this.bwtrq = new ByteString(message).substring(12, 20).trim();
            this.bxh = new ByteString(message).substring(20, 28).trim();
            this.bzbs = new ByteString(message).substring(28, 36).trim();
            this.bzje = new ByteString(message).substring(36).trim();
        } catch (Exception e) {
        	log.error("SubField parsing error");
        	e.printStackTrace();
            throw new UnMarshallingException("SubField parsing error");
        }
    }

    public String toMsg() throws MarshallingException {
        StringBuffer Msg = new StringBuffer();
        try {

        	// Each count is the slot width minus the value's ByteString length: an 8-position
        	// bwtrq gives 0, and a null field gives the full width.
        	Msg.append(MsgFormat.fillSize(this.bfqqsh, "n",
                                          12 -
                                          (this.bfqqsh == null ? 0 :
                                           new ByteString(this.bfqqsh).length())));
            Msg.append(MsgFormat.fillSize(this.bwtrq, "n",
                                          8 -
                                          (this.bwtrq == null ? 0 :
                                           new ByteString(this.bwtrq).length())));

            Msg.append(MsgFormat.fillSize(this.bxh, "n",
                                          8 -
                                          (this.bxh == null ? 0 :
                                           new ByteString(this.bxh).length())));

            Msg.append(MsgFormat.fillSize(this.bzbs, "n",
                    8 -
                    (this.bzbs == null ? 0 :
                     new ByteString(this.bzbs).length())));

            // bzje is appended as held, with no padding, so the length of the output depends on
            // the value's own length.
            Msg.append(bzje);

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

	public String getbzbs() {
		return bzbs;
	}

	public void setbzbs(String bzbs) {
		this.bzbs = bzbs;
	}

	public String getbzje() {
		return bzje;
	}

	public void setbzje(String bzje) {
		this.bzje = bzje;
	}
}
