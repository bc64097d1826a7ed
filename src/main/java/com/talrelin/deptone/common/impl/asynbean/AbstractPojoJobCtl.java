package com.talrelin.deptone.common.impl.asynbean;

import com.talrelin.deptone.common.core.asynbean.AsynJobException;
import com.talrelin.deptone.common.core.asynbean.IAsynJob;
import com.talrelin.deptone.common.core.asynbean.IAsynWorker;
import com.talrelin.deptone.common.core.asynbean.IAsynWorkerManager;
import com.talrelin.deptone.common.core.asynbean.ISynJobCtl;

import commonj.work.WorkItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 异步任务调度的抽象类。
 * 
 */
public abstract class AbstractPojoJobCtl implements ISynJobCtl {

	/**
	 * 管理类调控的执行worker
	 */
	private IAsynWorkerManager workerManager;
	
	/**
	 * 日志组件
	 */
	protected Log log = LogFactory.getLog(this.getClass());

	/**
	 * Fixed order: prepare the jobs, run them, then summarize. It always returns null, so callers
	 * get results through each job's getResult().
	 */
	public final Object startJobForSyn() throws AsynJobException {
		ArrayList<IAsynJob> jobs = prepareExecutableJob();		
		List<WorkItem> workItems = doRunInternal(jobs);
		allJobDone(jobs, workItems);
		return null;
	}
	
	
	/**
	 * 所有任务执行完毕.<br>
	 * 若需要特殊处理,请重载本方法.
	 */
	public void allJobDone(List<IAsynJob> jobs, List<WorkItem> workItems) {
		showResult(jobs, workItems);
	}
	
	
	/**
	 * Pairs workItems and jobs by index, so doRunInternal must return its items in job order and
	 * no more than there are jobs. A null worker result counts as neither success nor failure. A
	 * failure to read a result marks that job failed, incomplete and done, and stores the exception.
	 */
	private void showResult(List<IAsynJob> jobs, List<WorkItem> workItems) {
		int tmpSucceedCount = 0;
		int tmpFailedCount = 0;
		for (int i = 0; i < workItems.size(); i++) {

			WorkItem item = workItems.get(i);

			try {

				IAsynWorker returnWorker = (IAsynWorker) item.getResult();
				if (returnWorker != null) {
					if (jobs.get(i).getResult().isSucceed())
						tmpSucceedCount++;
					else
						tmpFailedCount++;
				}
			} catch (RuntimeException e) {
				log.error("任务总控(" + this.getName() + ")：出现异常情况", e);
				tmpFailedCount++;

				jobs.get(i).getResult().setComplete(false);
				jobs.get(i).getResult().setThrowException(e);
				jobs.get(i).getResult().setSucceed(false);
				jobs.get(i).getResult().setDone(true);
			}
		}

		log.info("任务总控(" + this.getName() + ")：任务总数为" + workItems.size()
				+ ",已经成功的任务" + tmpSucceedCount + ",已经失败的任务"
				+ tmpFailedCount);
	}

	public IAsynWorkerManager getWorkerManager() {
		return workerManager;
	}

	public void setWorkerManager(IAsynWorkerManager workerManager) {
		this.workerManager = workerManager;
	}

	public abstract ArrayList<IAsynJob> prepareExecutableJob() throws AsynJobException;
	
	
	public abstract List<WorkItem> doRunInternal(ArrayList<IAsynJob> jobs) throws AsynJobException;
}
