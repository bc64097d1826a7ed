/*
 * A job that watches a list of other jobs and their WorkItems, with success and failure counts, a
 * polling interval, a timeout and elapsed run time; TmisJmxAsynJobListener registers the watched
 * list rather than the watch job itself.
 */
package com.talrelin.deptone.common.core.asynbean;

import commonj.work.WorkItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 监控工作任务.
 * <li>继承/包含IAsynJob; 
 * <li>可以接受多个AsynOperatior,并得同步结果返回.
 * <li>利用标志来进行申请资源.
 * <li>多个任务运行同时中可以共用一个job实例.
 * 
 */
public interface IWatchJob extends IAsynJob {

	public static final long NO_TIMEOUT = -1;

	public int getSucceedCount();

	public int getFailedCount();

	public void allDone(List<IAsynJob> jobs);

	public void setInterval(long interval);

	public ArrayList<WorkItem> getWorkItems();

	public void setWorkItems(ArrayList<WorkItem> workItems);

	public long getTimeout();

	public void setTimeout(long timeout);

	public long getRunTime();

	/**
	 * 获取当前需要监控的任务集合.
	 * 
	 * @return asynJobs
	 */
	public List<IAsynJob> getAsynJobs();

	/**
	 * 设置需要监控的任务集合.
	 * 
	 * @param asynJobs
	 */
	public void setAsynJobs(List<IAsynJob> asynJobs);

	public long getInterval();
}
