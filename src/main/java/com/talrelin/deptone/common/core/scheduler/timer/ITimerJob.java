package com.talrelin.deptone.common.core.scheduler.timer;

import com.talrelin.deptone.common.core.exception.TimerException;

/**
 * 
 * <p>
 * Description: 定时Job接口
 * </p>
 */
public interface ITimerJob {
	/**
	 * 
	 * <p>
	 * Description: 定时提交Job任务执行
	 * </p>
	 * @throws TimerException ：定时Job异常
	 */
	public void exec() throws TimerException;

	/**
	 * 
	 * <p>
	 * Description: 获取Job相关信息
	 * </p>
	 * @return 信息
	 */
	public TimerJobInfo getInfo();

	/**
	 * 
	 * <p>
	 * Description: 设置Job相关信息
	 * </p>
	 * @param job : Job
	 */
	public void setInfo(TimerJobInfo job);

	/**
	 * 
	 * <p>
	 * Description: 获取事务超时时间 
	 * </p>
	 * @return 超时时间 
	 */
	public int getTransactionTimeOut();

}
