package com.talrelin.deptone.common.core.scheduler.timer;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * <p>
 * Description: 抽象的定时Job类
 * </p>
 */
public abstract class AbstractTimerJob implements ITimerJob {

	/**
	 * 定时Job信息类
	 */
	private TimerJobInfo jobInfo;

	/**
	 * 打印日志
	 */
	protected Log log = LogFactory.getLog(getClass());

	/**
	 * 事务时间设置
	 */
	private int transactionTimeOut;
	
	/**
	 * The job info is held in this class's private jobInfo field.
	 */
	public TimerJobInfo getInfo() {
		return jobInfo;
	}

	public void setInfo(TimerJobInfo info) {
		this.jobInfo = info;
	}

	/**
	 * Reflection includes the non-static fields of subclasses as well, together with log and
	 * jobInfo.
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this,
				ToStringStyle.DEFAULT_STYLE);
	}

	/**
	 * 
	 * <p>
	 * Title: getter method for the attribute transactionTimeOut
	 * </p>
	 * <p>
	 * Description: Returns the transactionTimeOut.
	 * </p>
	 * 
	 * @return the transactionTimeOut.
	 */
	public int getTransactionTimeOut() {
		// This is 0 unless setTransactionTimeOut was called.
		return transactionTimeOut;
	}

	/**
	 * 
	 * <p>
	 * Title: setter method for the attribute transactionTimeOut
	 * </p>
	 * <p>
	 * Description: Sets the transactionTimeOut to transactionTimeOut.
	 * </p>
	 * 
	 * @param transactionTimeOut
	 *            the transactionTimeOut to set.
	 */
	public void setTransactionTimeOut(int transactionTimeOut) {
		this.transactionTimeOut = transactionTimeOut;
	}
}
