/*
 * Reads and writes a fixed-width record made of a 23-byte header followed by a run of 66-byte
 * entries, each handled by SFLiquidatedReplySubListing. setMsg stores the raw text, parse slices
 * it into the header fields plus the raw entry block, and toMsg rebuilds the text from the fields.
 * The header field blbsm, at bytes 15 to 23, holds the entry count that getMsgLength, getblbqds
 * and setblbqds all rely on. getblbqds turns the block into parsed entry objects, and setblbqds
 * writes entries back into blbqd for the next toMsg.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFLiquidatedReplyListing extends AbstractSubField implements
		ISubField {
	private static Log log = LogFactory.getLog(SFLiquidatedReplyListing.class);

	/**
	 * Raw text of the record; parse reads it, and toMsg builds its output from the fields without
	 * touching it.
	 */
	public String message; 
	private String wlzbs;
	private String zcjdlx;
	private String zcrq;
	private String zccc;
	private String blxh;
	private String blbsm;
	private String blbqd;
	
	public void setMsg(String msg) {
		message = msg;
	}

	/**
	 * These offsets must match the widths in toMsg and getMsgLength. Every field but blbqd is
	 * trimmed here, and toMsg pads it back to width. Any failure while slicing is rethrown as
	 * UnMarshallingException, and the cause is not kept.
	 */
	public void parse() throws UnMarshallingException {
		try {
			wlzbs = new ByteString(message).substring(0, 1).trim();
			zcjdlx = new ByteString(message).substring(1, 2).trim();
			zcrq = new ByteString(message).substring(2, 10).trim();
			zccc = new ByteString(message).substring(10, 12).trim();
			blxh = new ByteString(message).substring(12, 15).trim();
			blbsm = new ByteString(message).substring(15, 23).trim();
			// blbqd takes everything after byte 23, untrimmed, so its 66-byte entries keep their
			// padding.
			blbqd = new ByteString(message).substring(23);
		} catch (Exception e) {
			log.error("SubField parsing error");
			throw new UnMarshallingException("SubField parsing error");
		}
	}

	public String toMsg() throws MarshallingException {
		StringBuffer Msg = new StringBuffer();
		try {
			// Each call passes the field's fixed width minus its current ByteString length, so
			// blxh "7" gives 3 - 1 = 2 for MsgFormat to fill; a null field passes the full width.
			Msg.append(MsgFormat.fillSize(wlzbs, "n", 1
					- (wlzbs == null ? 0 : new ByteString(wlzbs).length())));
			Msg.append(MsgFormat.fillSize(zcjdlx, "n", 1
					- (zcjdlx == null ? 0 : new ByteString(zcjdlx).length())));
			Msg.append(MsgFormat.fillSize(zcrq, "n", 8
					- (zcrq == null ? 0 : new ByteString(zcrq).length())));
			Msg.append(MsgFormat.fillSize(zccc, "n", 2
					- (zccc == null ? 0 : new ByteString(zccc).length())));
			Msg.append(MsgFormat.fillSize(blxh, "n", 3
					- (blxh == null ? 0 : new ByteString(blxh).length())));
			Msg.append(MsgFormat.fillSize(blbsm, "n", 8
					- (blbsm == null ? 0 : new ByteString(blbsm).length())));
			// blbqd is appended as is, with no width applied, so when the output is parsed again
			// getblbqds accepts it only if its length is blbsm times 66.
			Msg.append(blbqd);
		} catch (Exception e) {
			log.error("SubField toMessaging error");
			e.printStackTrace();
			throw new MarshallingException("SubField toMessaging error");
		}
		return Msg.toString();
	}

	@Override
	public int getMsgLength(String msgString, int classCount, int index) {
		String sCurrentSubField = msgString.substring(index);
		String sPkgNum = new ByteString(sCurrentSubField).substring(15, 23).trim();
		int iPkgNum = Integer.valueOf(sPkgNum);
		
		// 23-byte header followed by 66-byte entries
		return 23 + iPkgNum * 66;  
	}
	
	public String getwlzbs() {
		return wlzbs;
	}

	public void setwlzbs(String wlzbs) {
		this.wlzbs = wlzbs;
	}
	
	public String getzcjdlx() {
		return zcjdlx;
	}

	public void setzcjdlx(String zcjdlx) {
		this.zcjdlx = zcjdlx;
	}
	
	public String getzcrq() {
		return zcrq;
	}

	public void setzcrq(String zcrq) {
		this.zcrq = zcrq;
	}
	
	public String getzccc() {
		return zccc;
	}

	public void setzccc(String zccc) {
		this.zccc = zccc;
	}
	
	public String getblxh() {
		return blxh;
	}

	public void setblxh(String blxh) {
		this.blxh = blxh;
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
	
	/**
	 * Splits blbqd into blbsm entries of 66 and parses each one. The length, taken with
	 * String.length rather than ByteString, must be exactly count * 66, so a count of 2 needs 132,
	 * and any other length raises UnMarshallingException before any entry is built. A count of 0
	 * with an empty blbqd yields an empty array.
	 */
	public SFLiquidatedReplySubListing[] getblbqds() throws UnMarshallingException{
		
		int count = Integer.parseInt(getblbsm());
		
		String tmpBlbqds = getblbqd();
		SFLiquidatedReplySubListing[] sFLiquidatedReplySubListings = new SFLiquidatedReplySubListing[count];
		if (tmpBlbqds.length() == count * 66){
			for (int i = 0; i < count; i++){
				SFLiquidatedReplySubListing sFLiquidatedReplySubListing = new SFLiquidatedReplySubListing();
				sFLiquidatedReplySubListing.setMsg(tmpBlbqds.substring(i*66, (i+1)*66));
				sFLiquidatedReplySubListing.parse();
				sFLiquidatedReplySubListings[i] = sFLiquidatedReplySubListing;
			}
		} else {
			log.error("SubField number is not match");
			throw new UnMarshallingException("SubField parsing error");
		}
		
		return sFLiquidatedReplySubListings;
	}
	
	/**
	 * Rebuilds blbqd from toMsg of the first blbsm entries in order, so blbsm must be set first
	 * and the array must hold at least that many entries; any further entries are left out.
	 */
	public void setblbqds(SFLiquidatedReplySubListing[] sFLiquidatedReplySubListings) throws MarshallingException{
		
		int count = Integer.parseInt(getblbsm());
		
		StringBuffer tmpBlbqds = new StringBuffer();
		
		for (int i = 0; i < count; i++){
			tmpBlbqds = tmpBlbqds.append( sFLiquidatedReplySubListings[i].toMsg());
		}
		
		blbqd = tmpBlbqds.toString();
	}

}
