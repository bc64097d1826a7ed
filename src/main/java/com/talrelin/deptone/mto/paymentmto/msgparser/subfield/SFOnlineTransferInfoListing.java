/*
 * Maps a fixed-width 192-position text record to twelve string fields and back. The caller passes
 * the raw text to setMsg and then calls parse, which cuts the record into six pairs and trims each
 * piece; each pair is a 10-position field followed by a 22-position field. toMsg goes the other
 * way. It reads only the twelve fields, never message, and rebuilds each slot through
 * MsgFormat.fillSize in the same order and with the same widths. The getters and setters let
 * callers read parsed values, or fill the fields before calling toMsg.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFOnlineTransferInfoListing extends AbstractSubField implements ISubField {
    /**
     * Shared by every instance and used only to record parse and build failures.
     */
    private static Log log = LogFactory.getLog(SFOnlineTransferInfoListing.class);

    /**
     * Raw input read by parse; toMsg and the setters never update it.
     */
    public String message;

	/**
	 * Declared in the same order as their slots in the record; the fields ending in bs take 10
	 * positions and those ending in je take 22.
	 */
	private String jszzjjzbs;
	private String jszzjjzje;
	private String zyrzjjzbs;
	private String zyrzjjzje;
	private String zyrzkkjjzbs;
	private String zyrzkkjjzje;
	private String jszzdjzbs;
	private String jszzdjzje;
	private String zyrzdjzbs;
	private String zyrzdjzje;
	private String zyrzkkdjzbs;
	private String zyrzkkdjzje;

	public void setMsg(String msg) {
        this.message = msg;
    }

    /**
     * Must run after setMsg. Offsets follow one pattern: pair k, counting from 0, starts at k *
     * 32, and its fields span 10 and then 22 positions. For example, the fourth pair (k = 3) gives
     * jszzdjzbs from 96 to 106 and jszzdjzje from 106 to 128. Text past position 192 is ignored.
     */
    public void parse() throws UnMarshallingException {
        try {
            // Each slot wraps message in a fresh ByteString, so offsets count ByteString
            // positions, and trim removes leading and trailing whitespace from each slot.
            this.jszzjjzbs = new ByteString(message).substring(0, 10).trim();
            this.jszzjjzje = new ByteString(message).substring(10, 32).trim();
            this.zyrzjjzbs = new ByteString(message).substring(32, 42).trim();
            this.zyrzjjzje = new ByteString(message).substring(42, 64).trim();
            this.zyrzkkjjzbs = new ByteString(message).substring(64, 74).trim();
            this.zyrzkkjjzje = new ByteString(message).substring(74, 96).trim();
            this.jszzdjzbs = new ByteString(message).substring(96, 106).trim();
            this.jszzdjzje = new ByteString(message).substring(106, 128).trim();
            this.zyrzdjzbs = new ByteString(message).substring(128, 138).trim();
            this.zyrzdjzje = new ByteString(message).substring(138, 160).trim();
            this.zyrzkkdjzbs = new ByteString(message).substring(160, 170).trim();
            // Any exception raised while slicing becomes the UnMarshallingException below, and
            // fields assigned before the failing slot keep their new values.
            this.zyrzkkdjzje = new ByteString(message).substring(170, 192).trim();

        }

        catch (Exception e) {
        	log.error("SubField parsing error");
            throw new UnMarshallingException("SubField parsing error");
        }
    }

    /**
     * Builds the record from the current field values in the slot order parse reads. The third
     * argument to fillSize is the slot width minus the value's ByteString length: a 3-position
     * value in a 10-position slot gives 7, and a null value gives the full width. A value longer
     * than its slot gives a negative number.
     */
    public String toMsg() throws MarshallingException {
        // Filled slot by slot; an exception from any slot discards the partial text and throws
        // MarshallingException instead.
        StringBuffer Msg = new StringBuffer();
        try {
            Msg.append(MsgFormat.fillSize(this.jszzjjzbs, "n",
                                          10 -
                                          (this.jszzjjzbs == null ? 0 :
                                           new ByteString(this.jszzjjzbs).length())));

            // For a 22-position slot, a 15-position value passes 7.
            Msg.append(MsgFormat.fillSize(this.jszzjjzje, "n",
                    22 -
                    (this.jszzjjzje == null ? 0 :
                     new ByteString(this.jszzjjzje).length())));

            Msg.append(MsgFormat.fillSize(this.zyrzjjzbs, "n",
                    10 -
                    (this.zyrzjjzbs == null ? 0 :
                     new ByteString(this.zyrzjjzbs).length())));

            Msg.append(MsgFormat.fillSize(this.zyrzjjzje, "n",
                    22 -
                    (this.zyrzjjzje == null ? 0 :
                     new ByteString(this.zyrzjjzje).length())));
            Msg.append(MsgFormat.fillSize(this.zyrzkkjjzbs, "n",
                    10 -
                    (this.zyrzkkjjzbs == null ? 0 :
                     new ByteString(this.zyrzkkjjzbs).length())));

            Msg.append(MsgFormat.fillSize(this.zyrzkkjjzje, "n",
                    22 -
                    (this.zyrzkkjjzje == null ? 0 :
                     new ByteString(this.zyrzkkjjzje).length())));

            Msg.append(MsgFormat.fillSize(this.jszzdjzbs, "n",
                    10 -
                    (this.jszzdjzbs == null ? 0 :
                     new ByteString(this.jszzdjzbs).length())));

            Msg.append(MsgFormat.fillSize(this.jszzdjzje, "n",
                    22 -
                    (this.jszzdjzje == null ? 0 :
                     new ByteString(this.jszzdjzje).length())));
            Msg.append(MsgFormat.fillSize(this.zyrzdjzbs, "n",
                    10 -
                    (this.zyrzdjzbs == null ? 0 :
                     new ByteString(this.zyrzdjzbs).length())));

            Msg.append(MsgFormat.fillSize(this.zyrzdjzje, "n",
                    22 -
                    (this.zyrzdjzje == null ? 0 :
                     new ByteString(this.zyrzdjzje).length())));

            Msg.append(MsgFormat.fillSize(this.zyrzkkdjzbs, "n",
                    10 -
                    (this.zyrzkkdjzbs == null ? 0 :
                     new ByteString(this.zyrzkkdjzbs).length())));

            // Last slot; when each fillSize result matches the width it was asked for, the output
            // is 192 positions, which is the length parse reads.
            Msg.append(MsgFormat.fillSize(this.zyrzkkdjzje, "n",
                    22 -
                    (this.zyrzkkdjzje == null ? 0 :
                     new ByteString(this.zyrzkkdjzje).length())));

        }

        catch (Exception e) {
        	log.error("SubField toMessaging error");
            throw new MarshallingException("SubField toMessaging error");
        }
        return Msg.toString();

    }
	/**
	 * The setters do not rebuild message, so a later parse overwrites any value set through them.
	 */
	public String getjszzjjzbs() {
		return jszzjjzbs;
	}

	public void setjszzjjzbs(String jszzjjzbs) {
		this.jszzjjzbs = jszzjjzbs;
	}

	public String getjszzjjzje() {
		return jszzjjzje;
	}

	public void setjszzjjzje(String jszzjjzje) {
		this.jszzjjzje = jszzjjzje;
	}

	public String getzyrzjjzbs() {
		return zyrzjjzbs;
	}

	public void setzyrzjjzbs(String zyrzjjzbs) {
		this.zyrzjjzbs = zyrzjjzbs;
	}

	public String getzyrzjjzje() {
		return zyrzjjzje;
	}

	public void setzyrzjjzje(String zyrzjjzje) {
		this.zyrzjjzje = zyrzjjzje;
	}

	public String getzyrzkkjjzbs() {
		return zyrzkkjjzbs;
	}

	public void setzyrzkkjjzbs(String zyrzkkjjzbs) {
		this.zyrzkkjjzbs = zyrzkkjjzbs;
	}

	public String getzyrzkkjjzje() {
		return zyrzkkjjzje;
	}

	public void setzyrzkkjjzje(String zyrzkkjjzje) {
		this.zyrzkkjjzje = zyrzkkjjzje;
	}

	public String getjszzdjzbs() {
		return jszzdjzbs;
	}

	public void setjszzdjzbs(String jszzdjzbs) {
		this.jszzdjzbs = jszzdjzbs;
	}

	public String getjszzdjzje() {
		return jszzdjzje;
	}

	public void setjszzdjzje(String jszzdjzje) {
		this.jszzdjzje = jszzdjzje;
	}

	public String getzyrzdjzbs() {
		return zyrzdjzbs;
	}

	public void setzyrzdjzbs(String zyrzdjzbs) {
		this.zyrzdjzbs = zyrzdjzbs;
	}

	public String getzyrzdjzje() {
		return zyrzdjzje;
	}

	public void setzyrzdjzje(String zyrzdjzje) {
		this.zyrzdjzje = zyrzdjzje;
	}

	public String getzyrzkkdjzbs() {
		return zyrzkkdjzbs;
	}

	public void setzyrzkkdjzbs(String zyrzkkdjzbs) {
		this.zyrzkkdjzbs = zyrzkkdjzbs;
	}

	public String getzyrzkkdjzje() {
		return zyrzkkdjzje;
	}

	public void setzyrzkkdjzje(String zyrzkkdjzje) {
		this.zyrzkkdjzje = zyrzkkdjzje;
	}

}
