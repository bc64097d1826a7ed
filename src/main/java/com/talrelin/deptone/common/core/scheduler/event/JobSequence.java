/*
 * Serializable job entry for the event-driven scheduler, holding a sequence ID and an interval.
 * Equality and hash code depend only on sequenceId, so entries with equal IDs but different
 * intervals are equal. A null ID equals only another null ID and hashes to 0.
 */
package com.talrelin.deptone.common.core.scheduler.event;

import java.io.Serializable;

/**
 * 
 * <p>
 * Description: 装入事件(序列)
 * </p>
 */
public class JobSequence implements Serializable{
	private static final long serialVersionUID = 6639850305151346150L;
	public String sequenceId=null;
	public long intervalTime;
	public long getIntervalTime() {
		return intervalTime;
	}
	public void setIntervalTime(long intervalTime) {
		this.intervalTime = intervalTime;
	}
	public String getSequenceId() {
		return sequenceId;
	}
	public void setSequenceId(String sequenceId) {
		this.sequenceId = sequenceId;
	}

	@Override
	public String toString(){
		// For ID "A1" and interval 5000 this gives "A1_5000".
		return sequenceId+"_"+intervalTime;
	}
	@Override
	public boolean equals(Object that){
		if (that==null){
			return false;
		}
		if (!(that instanceof JobSequence)){
			return false;
		}
		String thatSequenceId = ((JobSequence)that).getSequenceId();
		if (getSequenceId() == null ? thatSequenceId == null : getSequenceId().equals(thatSequenceId)){
			return true;
		}
		return false;
	}
	@Override
	public int hashCode(){
		if (this.sequenceId==null)
			return 0;
		else
			return this.sequenceId.hashCode();
	}
}
