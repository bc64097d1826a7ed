package com.talrelin.deptone.common.core.scheduler.timer;

import com.talrelin.deptone.common.core.exception.TimerException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 
 * <p>
 * Description: 定时调度接口
 * </p>
 */

public interface ITimerDrivenJobScheduler {
	/**
	 * 
	 * <p>
	 * Description: 创建明天的定时Job任务
	 * </p>
	 * @param info: 定时Job信息
	 */
	public void createTomorrowTimer(TimerJobInfo info);
	/**
	 * 
	 * <p>
	 * Description: 计划一个定时Job任务
	 * </p>
	 * @param info：任务信息
	 * @throws TimerException：调度异常
	 */
	public void createTimer(TimerJobInfo info) throws TimerException;
	/**
	 * 
	 * <p>
	 * Description: 计划一个定时Job任务,但计划一个新任务之前，不会清空已有任务
	 * </p>
	 * @param info：任务信息
	 * @throws TimerException：调度异常
	 */
	public void createTimerWithoutCancel(TimerJobInfo info)
			throws TimerException;
	/**
	 * 
	 * <p>
	 * Description: 获取系统当前所有的待处理的定时器
	 * </p>
	 * @return
	 */
	public Collection getAllTimers();
	
	/**
	 * 
	 * <p>
	 * Description: 获取系统当前所有的待处理的定时器信息
	 * </p>
	 * @return
	 */
	public ArrayList<Serializable> getAllTimerInfos();	
	/**
	 * 
	 * <p>
	 * Description: 取消所有定时任务
	 * </p>
	 */
	public void cancelAllTimers();
	/**
	 * 
	 * <p>
	 * Description: 按照Job类型，取消定时任务
	 * </p>
	 * @param jobTypes
	 */
	public void cancelAllTimersByJobType(String[] jobTypes);
	/**
	 * 
	 * <p>
	 * Description: 计划一任务完成后处理的任务。
	 * </p>
	 * @param info
	 * @throws TimerException
	 */
	public void createPostTimer(TimerJobInfo info) throws TimerException;
	/**
	 * 
	 * <p>
	 * Description: 从定时对象中取消指定的定时任务
	 * </p>
	 * @param info
	 */
	public void cancelTimer(TimerJobInfo info);
	/**
	 * 
	 * <p>
	 * Description: 查找指定的定时信息
	 * </p>
	 * @param id
	 * @return 定时信息
	 */
	public TimerJobInfo findTimerInfo(Serializable id);
}
