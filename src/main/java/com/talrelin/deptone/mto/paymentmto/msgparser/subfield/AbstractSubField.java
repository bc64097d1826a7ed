package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;

public abstract class AbstractSubField implements ISubField {
	/**
	 * Splits evenly by bytes, ignoring index; 96 bytes over 3 gives 32.
	 */
	public int getMsgLength(String msgString, int classCount, int index){
		return new ByteString(msgString).length()/classCount;
	}
}
