/*
 * Abstract timer job that adds the string parameters updateBatch and trimFlag and its own
 * TimerJobInfo field. That field is separate from the inherited one set through setInfo, so
 * getJobInfo and getInfo can return different objects.
 */
package com.talrelin.deptone.common.core.scheduler.timer;

public abstract class ParamsAbstractJob extends AbstractTimerJob{
    protected String updateBatch;
	/**
	 * 是否删除标志
	 */
    protected String trimFlag;

	private TimerJobInfo jobInfo;

    
	public String getTrimFlag() {
		return trimFlag;
	}

	public void setTrimFlag(String trimFlag) {
		this.trimFlag = trimFlag;
	}

	public String getUpdateBatch() {
		return updateBatch;
	}

	public void setUpdateBatch(String updateBatch) {
		this.updateBatch = updateBatch;
	}

	public TimerJobInfo getJobInfo() {
		return jobInfo;
	}

	public void setJobInfo(TimerJobInfo jobInfo) {
		this.jobInfo = jobInfo;
	}    
}
