package com.talrelin.deptone.common.core.asynbean;

import commonj.work.WorkEvent;

/**
 * 抽象异步调用工作任务.
 * <li>定义了创建异步调用任务的基本操作方法。<br>
 * <li>自身不能其实是个真正的异步任务，只是封装了任务的相关信息。<br>
 * <li>主要功能是,取得任务运行所需资源，封装任务执行结果，以及任务完成时的操作。 <br>
 * 
 */
public interface IAsynJob {
	/**
	 * 得到任务入参.
	 * 
	 * @return 任务入参
	 */
	public Object getJobParameter();

	/**
	 * 设置任务入参.
	 * 
	 * @param jobParameter
	 */
	public void setJobParameter(Object jobParameter);

	/**
	 * 释放任务运行所消耗的资源.
	 * 
	 *  */
	public void release();

	/**
	 * 真正执行的任务逻辑.
	 */
	public Object doRun();

	/**
	 * 得到当前异步调用任务名称.
	 * 
	 * @return 当前任务名称
	 */
	public String getName();

	/**
	 * 得到异步调用的任务id.
	 * @return 任务id
	 */
	public String getJobInstanceIdentifier();

	/**
	 * Appears in every listener log line about this job.
	 */
	public String getJobDescription();

	/**
	 * 设置异步任务id.
	 * 
	 * @param jobInstanceIdentifier 任务id
	 */
	public void setJobInstanceIdentifier(String jobInstanceIdentifier);

	/**
	 * The listener writes state, outcome and exceptions here without a null check, so this must
	 * return a non-null result from the first event onward.
	 */
	public AsynJobResult getResult();

	public void setSucceed(boolean isSucceed);

	/**
	 * The listener calls this on success. It calls jobFail on rejection, on a work exception, or
	 * when the worker's job reports no success.
	 */
	public void doJobSucceed(WorkEvent event);

	public void jobFail(WorkEvent event);

	public boolean isDaemon();

	public boolean isRelease();

	public String getAsynJobListenerName();

	public void setAsynJobListenerName(String asynJobListenerName);
}
