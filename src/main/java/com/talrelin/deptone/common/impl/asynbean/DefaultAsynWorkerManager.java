/*
 * Schedules a list of IAsynJob on a commonj WorkManager and waits for them. For each job, a worker
 * bean named by asynWorkerName and a listener bean named by the job are fetched from the
 * application context, bound to that job and scheduled together. An optional watch job is
 * scheduled first and is handed the job list and the list that will hold their work items. The
 * waitForAll variants block until the items end or the timeout passes; the waitForAny variants
 * return what WorkManager.waitForAny returns. workManager and asynWorkerName must be set before
 * any call.
 */
package com.talrelin.deptone.common.impl.asynbean;

import com.talrelin.deptone.common.core.asynbean.IAsynJob;
import com.talrelin.deptone.common.core.asynbean.IAsynJobListener;
import com.talrelin.deptone.common.core.asynbean.IAsynWorker;
import com.talrelin.deptone.common.core.asynbean.IAsynWorkerManager;
import com.talrelin.deptone.common.core.asynbean.IWatchJob;
import com.talrelin.deptone.common.core.exception.AsynWorkException;
import com.talrelin.jaf.core.loader.ContextFactory;

import commonj.work.WorkItem;
import commonj.work.WorkManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DefaultAsynWorkerManager implements IAsynWorkerManager{
	/** 记录日志对象 */
	protected Log log = LogFactory.getLog(getClass());
	private WorkManager workManager;
	private String asynWorkerName;
	@SuppressWarnings("unused")
	private DefaultAsynWorkerManager(){
		
	}

	public Collection waitForAny(List<IAsynJob>  jobs,long timeout_ms)
			throws AsynWorkException{
		return (Collection) runAsynJob(jobs,null,timeout_ms,false);
	}
	
	public List<WorkItem> waitForAll(List<IAsynJob> jobs,long timeout_ms)
			throws AsynWorkException {
		// The cast holds because the blocking branch of runAsynJob returns the job work item list.
		return (List<WorkItem>) runAsynJob(jobs,null,timeout_ms,true);
	}
//	============= 带监视作业 ===================================
	public Collection waitForAny(List<IAsynJob>  jobs,IWatchJob watchJob,long timeout_ms)
	throws AsynWorkException{
		return (Collection) runAsynJob(jobs,watchJob,timeout_ms,false);
	}

	public List<WorkItem> waitForAll(List<IAsynJob> jobs,IWatchJob watchJob,long timeout_ms)
	throws AsynWorkException {
		return (List<WorkItem>) runAsynJob(jobs,watchJob,timeout_ms,true);
	}
	
	/**
	 * isBlock picks the wait mode; a null watchJob means only the given jobs are scheduled.
	 */
	private Object runAsynJob(List<IAsynJob>  jobs,IWatchJob watchJob,long timeout_ms,boolean isBlock)
	throws AsynWorkException{
		log.info("提交异步任务");
		try {
		// allWorkItems holds everything to wait on, including the watch item; workItems holds only
		// the job items and is what the blocking mode returns.
		List<WorkItem> allWorkItems = new ArrayList<WorkItem>();
		ArrayList<WorkItem> workItems = new ArrayList<WorkItem>();
		
		if(watchJob!=null){
			//将监视作业作为一个WORK放入容器执行
			IAsynWorker worker = (IAsynWorker) ContextFactory.getApplicationContext().getBean(this.getAsynWorkerName());
			worker.setAsynJob(watchJob);
			worker.setDaemon(watchJob.isDaemon());
//			需要对监视任务设置一个特殊的listener
			watchJob.setAsynJobs(jobs);
			// The watch job is given workItems before the loop below adds anything to it, so it is
			// empty at this point.
			watchJob.setWorkItems(workItems);
			// The listener is bound to the watch job itself, with the bean name taken from the
			// watch job.
			IAsynJobListener listener = (IAsynJobListener) ContextFactory.getApplicationContext().getBean(watchJob.getAsynJobListenerName());
			listener.setAsynJob(watchJob);
			
			WorkItem watchWorkItem  = workManager.schedule(worker,listener);
			allWorkItems.add(watchWorkItem);
		}
		for(int i=0;i<jobs.size();i++){
			IAsynJob job = jobs.get(i);
			
			IAsynWorker worker = (IAsynWorker) ContextFactory.getApplicationContext().getBean(this.getAsynWorkerName());
			// The worker's daemon flag follows the job, so each job controls how its own worker is
			// marked.
			worker.setDaemon(job.isDaemon());
			worker.setAsynJob(job);
			IAsynJobListener listener = (IAsynJobListener) ContextFactory.getApplicationContext().getBean(job.getAsynJobListenerName());
			listener.setAsynJob(job);

			WorkItem jobWorkItem  = workManager.schedule(worker,listener);
			workItems.add(jobWorkItem);
		}
		
		// The watch item, if any, comes first in allWorkItems, ahead of the job items in list
		// order.
		allWorkItems.addAll(workItems);
		log.info("设置Work结束");
		
		if(isBlock){
			// The value of waitForAll is not read, so the same job item list comes back whether
			// the items ended or the timeout passed.
			workManager.waitForAll(allWorkItems,timeout_ms);
			return workItems;
		}
		else{
			// In commonj, waitForAny returns the work items that have finished, which may include
			// the watch item.
			return workManager.waitForAny(allWorkItems,timeout_ms);
		}
		} catch (IllegalArgumentException e) {
			// Both exceptions are wrapped in AsynWorkException with the same message, and the
			// cause is kept.
			throw new AsynWorkException("设置异步任务失败",e);
		} catch (InterruptedException e) {
			throw new AsynWorkException("设置异步任务失败",e);
		}
	
	}

	public WorkManager getWorkManager() {
		return workManager;
	}

	public void setWorkManager(WorkManager workManager) {
		this.workManager = workManager;
	}
	public String getAsynWorkerName() {
		return asynWorkerName;
	}
	public void setAsynWorkerName(String asynWorkerName) {
		this.asynWorkerName = asynWorkerName;
	}
}
