/*
 * Maps a record with a fixed 14-position header and a variable-length tail into fields, and splits
 * or rebuilds that tail as a series of 58-position SFOtherReplySubListing records. parse slices
 * the header into slots of 1, 3, 2 and 8 positions and keeps everything from position 14 on as
 * blbqd. toMsg pads the four header fields with MsgFormat.fillSize and appends blbqd unchanged.
 * getblbqds uses blbsm as the record count to cut blbqd into parsed sub-records, and setblbqds
 * does the reverse, so blbsm must be set before either is called.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFOtherReplyListing extends AbstractSubField
    implements ISubField {
    private static Log log = LogFactory.getLog(SFOtherReplyListing.class);

    /**
     * Read only by parse.
     */
    public String message;

	private String wlzbs;
	private String blxh;
	private String bclzt;
	private String blbsm;
	private String blbqd;

	public void setMsg(String msg) {
        this.message = msg;
    }

    /**
     * Call after setMsg. blbsm comes from 6 to 14, and blbqd takes the whole remainder, so its
     * length is not checked here; getblbqds checks it.
     */
    public void parse() throws UnMarshallingException {
        try {
            this.wlzbs = new ByteString(message).substring(0, 1).trim();
            this.blxh = new ByteString(message).substring(1, 4).trim();
            this.bclzt = new ByteString(message).substring(4, 6).trim();
            this.blbsm = new ByteString(message).substring(6, 14).trim();
            this.blbqd = new ByteString(message).substring(14).trim();

        } catch (Exception e) {
        	log.error("SubField parsing error");
            throw new UnMarshallingException("SubField parsing error");
        }
    }

    public String toMsg() throws MarshallingException {
        StringBuffer Msg = new StringBuffer();
        try {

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

            Msg.append(MsgFormat.fillSize(this.blbsm, "n",
                    8 -
                    (this.blbsm == null ? 0 :
                     new ByteString(this.blbsm).length())));

            // blbqd is appended as held, with no padding, so its length is whatever parse kept or
            // setblbqds built.
            Msg.append(blbqd);

        } catch (Exception e) {
        	log.error("SubField toMessaging error");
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

	public String getblbsm() {
		return blbsm;
	}

	public void setblbsm(String blbsm) {
		this.blbsm = blbsm;
	}

	public String getblbqd() {
		return blbqd;
	}

	public void setblbqd(String blbqd) {
		this.blbqd = blbqd;
	}

    // Splits the listing into fixed 58-character sub-records.
    public SFOtherReplySubListing [] getblbqds () throws UnMarshallingException{
    	// Taken from blbsm as trimmed by parse; a null or non-numeric value makes Integer.parseInt
    	// throw NumberFormatException, which is turned into UnMarshallingException.
    	int count;
    	try {
    		count = Integer.parseInt(this.getblbsm());
    	} catch (NumberFormatException e) {
    		log.error("SubField parsing error");
    		throw new UnMarshallingException("SubField parsing error");
    	}
    	String tmpBlbqds = getblbqd();

    	// The cast to long keeps count * 58 from wrapping for large counts. For example, count 3
    	// needs a tail of exactly 174 characters, and a negative count is refused.
    	if (count < 0 || tmpBlbqds.length() != (long) count * 58) {
    		log.error("SubField number is not match");
    		throw new UnMarshallingException("SubField parsing error");
    	}
    	SFOtherReplySubListing []  sFOtherReplySubListings  = new SFOtherReplySubListing [count];
    	for (int i = 0;i<count;i++) {
    		SFOtherReplySubListing sFOtherReplySubListing = new SFOtherReplySubListing();
    		// Record i covers i * 58 up to (i + 1) * 58, so with count 3 the second record spans
    		// 58 to 116. Each record is parsed at once, so a failing record ends the loop with its
    		// exception.
    		sFOtherReplySubListing.setMsg(tmpBlbqds.substring(i * 58,(i+1)*58));
    		sFOtherReplySubListing.parse();
    		sFOtherReplySubListings[i] = sFOtherReplySubListing;
    	}
    	return sFOtherReplySubListings;
    }

    public void setblbqds(SFOtherReplySubListing []  sFOtherReplySubListings) throws MarshallingException {
    	// The count comes from blbsm, not from the array length, so the array needs at least that
    	// many entries. Here parseInt is not wrapped as it is in getblbqds, so a
    	// NumberFormatException leaves unchanged.
    	int count = Integer.parseInt(this.getblbsm());
        StringBuffer tmpBlbqds = new StringBuffer();

        for ( int i= 0;i < count; i ++) {

        	tmpBlbqds = tmpBlbqds.append(sFOtherReplySubListings[i].toMsg());
        }
        // Replaces blbqd, so a later toMsg emits the joined sub-records after the header.
        this.blbqd = tmpBlbqds.toString();
    }
}
