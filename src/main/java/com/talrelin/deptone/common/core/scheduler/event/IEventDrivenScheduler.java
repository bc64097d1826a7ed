package com.talrelin.deptone.common.core.scheduler.event;

import java.util.Date;

import javax.ejb.Timer;

/**
 * 
 * <p>
 * Description: 事件驱动的处理接口
 * </p>
 */
public interface IEventDrivenScheduler {
	/**
	 * 
	 * <p>
	 * Description: 装入计时器(指定时刻)，定时提醒任务处理
	 * </p>
	 * @param expiration : 指定时刻点
	 * @param job : 待处理任务
	 */
	public void scheduler(Date expiration,JobSequence job);
	/**
	 * 
	 * <p>
	 * Description: 按指定时间间隔装入计时器，可重复定时提醒任务处理(立即执行)
	 * </p>
	 * @param interval : 间隔时间
	 * @param job : 待处理任务
	 */
	public void scheduler(long interval,JobSequence job);	
	/**
	 *
	 * <p>
	 * Description: 按指定时间间隔装入计时器，可重复定时提醒任务处理(延期执行)
	 * </p>
	 * @param delay : 延期时间
	 * @param interval : 间隔时间
	 * @param job : 待处理任务
	 */
	public void scheduler(long delay, long interval,JobSequence job);	
	/**
	 * 
	 * <p>
	 * Description: 取消指定的定时任务
	 * </p>
	 * @param sequenceId : 作业序号ID
	 */
	public void cancelScheduler(String sequenceId);
	/**
	 *
	 * <p>
	 * Description: 查寻指定的定时任务信息
	 * </p>
	 * @param sequenceId : 作业序号ID
	 */
	public JobSequence findScheduler(String sequenceId);	
	/**
	 * 
	 * <p>
	 * Description: 定时器达时处理事件
	 * </p>
	 * @param timer : 定时器信息
	 */
	public void ejbTimeout(Timer timer);	
}
