package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

public abstract class AbstractSubField implements ISubField {
	/**
	 * Splits evenly, ignoring index; 96 characters over 3 gives 32.
	 */
	public int getMsgLength(String msgString, int classCount, int index){
		return msgString.length()/classCount;
	}
}
