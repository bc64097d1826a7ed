package com.talrelin.deptone.common.core.asynbean;

import com.talrelin.deptone.common.core.exception.AsynWorkException;

import commonj.work.WorkItem;

import java.util.Collection;
import java.util.List;

/**
 * 异步任务管理器，并适配WorkManager的功能.
 * <li>异步任务管理器的创建，由web容器进行.
 * <li>基类实现了此接品对WorkManager各方法的调用.
 * <li>和WorkManager属于一对一的关系.
 * <li>本接口从AsynBean切面引入，在IEJB中使用.
 * <li>并在监听Event发生时，在内部进行处理.
 * 
 */
public abstract interface IAsynWorkerManager {
	/**
	 * These match the commonj WorkManager wait constants. IMMEDIATE (0) returns without waiting.
	 * INDEFINITE equals Long.MAX_VALUE, meaning no limit.
	 */
	public static final long IMMEDIATE = 0L;
	public static final long INDEFINITE = Long.MAX_VALUE;

	/**
	 * 提供获取至少一个任务完成的检查机制
	 * 
	 * @param asynJobs
	 *            需要等待完成的任务集合
	 * @param timeout
	 *            超时时间
	 * @return 已经完成的任务集合.
	 * @throws AsynWorkException
	 */
	public abstract Collection waitForAny(List<IAsynJob> asynJobs, long timeout)
			throws AsynWorkException;

	/**
	 * 提供等待所有任务完成后其他操作的机制.
	 * 
	 * @param asynJobs
	 *            需要等待完成的任务集合
	 * @param timeout
	 *            超时时间
	 * @return 已经完成的工作任务集合.
	 * @throws AsynWorkException
	 */
	public abstract List<WorkItem> waitForAll(List<IAsynJob> asynJobs, long timeout)
			throws AsynWorkException;

	/**
	 * 新任务启动
	 * 
	 * @param asynJobs
	 *            任务集合
	 * @param watchJob
	 *            监控任务.
	 * @param timeout
	 *            超时时间
	 * @return 已经完成的任务集合.
	 * @throws AsynWorkException
	 */
	public abstract Collection waitForAny(List<IAsynJob> asynJobs, IWatchJob watchJob,
			long timeout) throws AsynWorkException;

	/**
	 * 新任务启动
	 * 
	 * @param asynJobs
	 *            任务集合
	 * @param watchJob
	 *            监控任务.
	 * @param timeout
	 *            超时时间
	 * @return 已经完成的任务集合.
	 * @throws AsynWorkException
	 */
	public abstract List<WorkItem> waitForAll(List<IAsynJob> asynJobs, IWatchJob watchJob,
			long timeout) throws AsynWorkException;

}
