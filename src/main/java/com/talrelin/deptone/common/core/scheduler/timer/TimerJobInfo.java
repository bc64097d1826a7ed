package com.talrelin.deptone.common.core.scheduler.timer;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 
 * <p>
 * Description: 定时Job
 * </p>
 */

public class TimerJobInfo implements Serializable {
	/**
	 * Keep this fixed so that already serialized instances still deserialize; changing it makes
	 * them fail.
	 */
	private static final long serialVersionUID = -7652925786402186759L;
	/**
	 * 定时配置对象
	 */
	protected Serializable appTimerCfgObjectPK;
	/**
	 * 定时Job标识
	 */
	protected Integer jobID;
	/**
	 * 触发时间,绝对定时任务用
	 */
	protected Timestamp trigTime;
	/**
	 * 待执行的任务ID,依赖性任务时用
	 */
	protected Integer postTaskid;
	/**
	 * 触发时间范围，间隔时间，相对定时任务用
	 */
	protected Integer intervalTime;
	/**
	 * 任务类型：0：每日执行，1：绝对时间，2：一依赖任务，3定时任务装入器
	 */
	protected String jobType;
	/**
	 * 剩余的时间间隔
	 */
	protected long timeRemaining;
	/**
	 * 下一次触发时间
	 */
	protected Date nextTimeout;
	/**
	 * 
	 * <p>
	 * Title: getter method for the attribute appTimerCfgObjectPK
	 * </p>
	 * <p>
	 * Description: Returns the appTimerCfgObjectPK.
	 * </p>
	 * 
	 * @return the appTimerCfgObjectPK.
	 */
	public Serializable getAppTimerCfgObjectPK() {
		return appTimerCfgObjectPK;
	}

	/**
	 * 
	 * <p>
	 * Title: setter method for the attribute appTimerCfgObjectPK
	 * </p>
	 * <p>
	 * Description: Sets the appTimerCfgObjectPK to appTimerCfgObjectPK.
	 * </p>
	 * 
	 * @param appTimerCfgObjectPK
	 *            the appTimerCfgObjectPK to set.
	 */
	public void setAppTimerCfgObjectPK(Serializable appTimerCfgObjectPK) {
		// The key must be Serializable because the whole object is serialized with it.
		this.appTimerCfgObjectPK = appTimerCfgObjectPK;
	}

	/**
	 * 
	 * <p>
	 * Title: getter method for the attribute intervalTime
	 * </p>
	 * <p>
	 * Description: Returns the intervalTime.
	 * </p>
	 * 
	 * @return the intervalTime.
	 */
	public Integer getIntervalTime() {
		return intervalTime;
	}

	/**
	 * 
	 * <p>
	 * Title: setter method for the attribute intervalTime
	 * </p>
	 * <p>
	 * Description: Sets the intervalTime to intervalTime.
	 * </p>
	 * 
	 * @param intervalTime
	 *            the intervalTime to set.
	 */
	public void setIntervalTime(Integer intervalTime) {
		// This is an Integer and may be null; unboxing a null value throws NullPointerException.
		this.intervalTime = intervalTime;
	}

	/**
	 * 
	 * <p>
	 * Title: getter method for the attribute jobType
	 * </p>
	 * <p>
	 * Description: Returns the jobType.
	 * </p>
	 * 
	 * @return the jobType.
	 */
	public String getJobType() {
		return jobType;
	}

	/**
	 * 
	 * <p>
	 * Title: setter method for the attribute jobType
	 * </p>
	 * <p>
	 * Description: Sets the jobType to jobType.
	 * </p>
	 * 
	 * @param jobType
	 *            the jobType to set.
	 */
	public void setJobType(String jobType) {
		// Expected to be one of the TimerConstants JOB_TYPE_* codes "0" to "3". The setter does
		// not check the value.
		this.jobType = jobType;
	}

	/**
	 * 
	 * <p>
	 * Title: getter method for the attribute postTaskid
	 * </p>
	 * <p>
	 * Description: Returns the postTaskid.
	 * </p>
	 * 
	 * @return the postTaskid.
	 */
	public Integer getPostTaskid() {
		return postTaskid;
	}

	/**
	 * 
	 * <p>
	 * Title: setter method for the attribute postTaskid
	 * </p>
	 * <p>
	 * Description: Sets the postTaskid to postTaskid.
	 * </p>
	 * 
	 * @param postTaskid
	 *            the postTaskid to set.
	 */
	public void setPostTaskid(Integer postTaskid) {
		// This may be null; it is meaningful for dependent (type "2") jobs.
		this.postTaskid = postTaskid;
	}

	/**
	 * 
	 * <p>
	 * Title: getter method for the attribute trigTime
	 * </p>
	 * <p>
	 * Description: Returns the trigTime.
	 * </p>
	 * 
	 * @return the trigTime.
	 */
	public Timestamp getTrigTime() {
		return trigTime;
	}

	/**
	 * 
	 * <p>
	 * Title: setter method for the attribute trigTime
	 * </p>
	 * <p>
	 * Description: Sets the trigTime to trigTime.
	 * </p>
	 * 
	 * @param trigTime
	 *            the trigTime to set.
	 */
	public void setTrigTime(Timestamp trigTime) {
		// The reference is stored as given, so later changes to the caller's Timestamp show up
		// here.
		this.trigTime = trigTime;
	}

	/**
	 * 
	 * <p>
	 * Title: getter method for the attribute nextTimeout
	 * </p>
	 * <p>
	 * Description: Returns the nextTimeout.
	 * </p>
	 * 
	 * @return the nextTimeout.
	 */
	public Date getNextTimeout() {
		return nextTimeout;
	}

	/**
	 * 
	 * <p>
	 * Title: setter method for the attribute nextTimeout
	 * </p>
	 * <p>
	 * Description: Sets the nextTimeout to nextTimeout.
	 * </p>
	 * 
	 * @param nextTimeout
	 *            the nextTimeout to set.
	 */
	public void setNextTimeout(Date nextTimeout) {
		// The Date is stored by reference, like trigTime.
		this.nextTimeout = nextTimeout;
	}

	/**
	 * 
	 * <p>
	 * Title: getter method for the attribute timeRemaining
	 * </p>
	 * <p>
	 * Description: Returns the timeRemaining.
	 * </p>
	 * 
	 * @return the timeRemaining.
	 */
	public long getTimeRemaining() {
		return timeRemaining;
	}

	/**
	 * 
	 * <p>
	 * Title: setter method for the attribute timeRemaining
	 * </p>
	 * <p>
	 * Description: Sets the timeRemaining to timeRemaining.
	 * </p>
	 * 
	 * @param timeRemaining
	 *            the timeRemaining to set.
	 */
	public void setTimeRemaining(long timeRemaining) {
		// A primitive that defaults to 0, so an unset value cannot be told apart from zero
		// remaining.
		this.timeRemaining = timeRemaining;
	}

	/**
	 * 
	 * <p>
	 * Title: getter method for the attribute jobID
	 * </p>
	 * <p>
	 * Description: Returns the jobID.
	 * </p>
	 * 
	 * @return the jobID.
	 */
	public Integer getJobID() {
		return jobID;
	}

	/**
	 * 
	 * <p>
	 * Title: setter method for the attribute jobID
	 * </p>
	 * <p>
	 * Description: Sets the jobID to jobID.
	 * </p>
	 * 
	 * @param jobID
	 *            the jobID to set.
	 */
	public void setJobID(Integer jobID) {
		// This is an Integer and may be null until it is assigned.
		this.jobID = jobID;
	}

	@Override
	public String toString() {
		// Prints the short class name followed by every non-static field, for example
		// TimerJobInfo[appTimerCfgObjectPK=...,jobID=1,...].
		return ToStringBuilder
				.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}
}
