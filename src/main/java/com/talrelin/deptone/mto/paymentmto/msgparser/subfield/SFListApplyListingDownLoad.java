/*
 * Reads and writes a record with a 13-byte header followed by a run of 28-byte entries, each
 * handled by SFListApplySubListingDownLoad. parse trims the header fields and puts the rest of the
 * text into blqd, and toMsg writes the header back followed by blqd unchanged. The header field
 * blxqdsm, at bytes 5 to 13, holds the entry count that getblqds uses to split blqd and setblqds
 * uses to rebuild it, so it must be set before either is called.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFListApplyListingDownLoad extends AbstractSubField implements
		ISubField {
	private static Log log = LogFactory.getLog(SFListApplyListingDownLoad.class);

	public String message; 
	private String wlzbs;
	private String blxh;
	private String blxzlx;
	private String blxqdsm;
	private String blqd;
	
	public void setMsg(String msg) {
		message = msg;
	}

	public void parse() throws UnMarshallingException {
		try {
			wlzbs = new ByteString(message).substring(0, 1).trim();
			blxh = new ByteString(message).substring(1, 4).trim();
			blxzlx = new ByteString(message).substring(4, 5).trim();
			blxqdsm = new ByteString(message).substring(5, 13).trim();
			// Everything from byte 13 on goes to blqd as one string, trimmed at both ends, and is
			// split into entries only when getblqds is called.
			blqd = new ByteString(message).substring(13).trim();
		} catch (Exception e) {
			log.error("SubField parsing error");
			throw new UnMarshallingException("SubField parsing error");
		}
	}

	public String toMsg() throws MarshallingException {
		StringBuffer Msg = new StringBuffer();
		try {
			// Header widths 1, 3, 1 and 8 match the parse offsets 0-1, 1-4, 4-5 and 5-13.
			Msg.append(MsgFormat.fillSize(wlzbs, "n", 1
					- (wlzbs == null ? 0 : new ByteString(wlzbs).length())));
			Msg.append(MsgFormat.fillSize(blxh, "n", 3
					- (blxh == null ? 0 : new ByteString(blxh).length())));
			Msg.append(MsgFormat.fillSize(blxzlx, "n", 1
					- (blxzlx == null ? 0 : new ByteString(blxzlx).length())));
			Msg.append(MsgFormat.fillSize(blxqdsm, "n", 8
					- (blxqdsm == null ? 0 : new ByteString(blxqdsm).length())));
			// blqd is appended without any width, so everything after the 13-byte header is
			// whatever setblqd or setblqds last stored.
			Msg.append(blqd);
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

	public String getblxzlx() {
		return blxzlx;
	}

	public void setblxzlx(String blxzlx) {
		this.blxzlx = blxzlx;
	}
	
	public String getblxqdsm() {
		return blxqdsm;
	}

	public void setblxqdsm(String blxqdsm) {
		this.blxqdsm = blxqdsm;
	}
	
	public String getblqd() {
		return blqd;
	}

	public void setblqd(String blqd) {
		this.blqd = blqd;
	}
	
	/**
	 * Cuts blqd into blxqdsm pieces of 28 characters and parses each. With a count of 4, blqd must
	 * be exactly 112 long, or UnMarshallingException is thrown before any entry is parsed. A count
	 * that is not numeric makes Integer.parseInt throw NumberFormatException.
	 */
	public SFListApplySubListingDownLoad[] getblqds() throws UnMarshallingException{
		
		int count = Integer.parseInt(getblxqdsm());
		
		String tmpBlbqds = getblqd();
		SFListApplySubListingDownLoad[] sFListApplySubListingDownLoads = new SFListApplySubListingDownLoad[count];
		if (tmpBlbqds.length() == count * 28){
			for (int i = 0; i < count; i++){
				SFListApplySubListingDownLoad sFListApplySubListingDownLoad = new SFListApplySubListingDownLoad();
				sFListApplySubListingDownLoad.setMsg(tmpBlbqds.substring(i*28, (i+1)*28));
				sFListApplySubListingDownLoad.parse();
				sFListApplySubListingDownLoads[i] = sFListApplySubListingDownLoad;
			}
		} else {
			log.error("SubField number is not match");
			throw new UnMarshallingException("SubField parsing error");
		}
		
		return sFListApplySubListingDownLoads;
	}
	
	/**
	 * Concatenates toMsg of the first blxqdsm entries into blqd, so the array must hold at least
	 * that many; later entries are ignored.
	 */
	public void setblqds(SFListApplySubListingDownLoad[] sFListApplySubListingDownLoads) throws MarshallingException{
		
		int count = Integer.parseInt(getblxqdsm());
		
		StringBuffer tmpBlbqds = new StringBuffer();
		
		for (int i = 0; i < count; i++){
			tmpBlbqds = tmpBlbqds.append( sFListApplySubListingDownLoads[i].toMsg());
		}
		
		blqd = tmpBlbqds.toString();
	}

}
