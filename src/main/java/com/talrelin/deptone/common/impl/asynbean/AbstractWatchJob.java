/*
 * Watch job that polls a list of asynchronous jobs until every one reports done, then tallies how
 * their work items ended and hands the jobs to allDone. asynJobs and workItems are paired by
 * index, so callers must fill both in the same order before doRun starts. doRun sleeps one
 * interval between scans, and watch() reads work-item results only once all jobs are done.
 */
package com.talrelin.deptone.common.impl.asynbean;

import com.talrelin.deptone.common.core.asynbean.IAsynJob;
import com.talrelin.deptone.common.core.asynbean.IAsynWorker;
import com.talrelin.deptone.common.core.asynbean.IWatchJob;

import commonj.work.WorkItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 异步任务监控的抽象类。 该类提供了异步任务的监控方法。<br>
 * 
 */
public abstract class AbstractWatchJob extends AbstractAsynJob implements
		IWatchJob {

	/**
	 * 被监控的WorkItem失败计数器，发生异常认为失败.
	 */
	protected int failedCount = 0;
	/**
	 * 被监控的WorkItem成功计数器.
	 */
	protected int succeedCount = 0;

	/**
	 * 计数器
	 */
	protected int doneCount = 0;

	protected boolean isTrace = false;

	/**
	 * 存放本CTL所属的WorkItem
	 */
	protected ArrayList<WorkItem> workItems = new ArrayList<WorkItem>();
	/**
	 * Jobs whose done flags are polled; entry i must belong to workItems entry i, and there must
	 * be at least as many jobs as work items.
	 */
	protected List<IAsynJob> asynJobs = new ArrayList<IAsynJob>();

	/**
	 * 监控超时时间,单位为毫秒,默认为-1
	 */
	protected long timeout = NO_TIMEOUT;

	/**
	 * Set by doRun; getRunTime() is endTime minus beginTime and only meaningful after doRun
	 * returns.
	 */
	protected long beginTime;

	protected long endTime;

	/**
	 * 休眠时间间隔.
	 */
	protected long interval = 30000;

	/**
	 * 循环监控被守护的任务，直到全部执行完毕。
	 */
	public final Object doRun() {
		if (log.isDebugEnabled())
			log.debug("守护任务(" + this.getName() + ")：打开守护任务,被守护的任务数"
					+ this.getAsynJobs().size());

		// Loops until watch() returns true or a non-negative timeout has passed. A RuntimeException
		// is only logged, and polling goes on; an interrupt ends the watch without allDone.
		boolean done = false;
		beginTime = System.currentTimeMillis();
		// With interval 30000 and timeout 60000, watch() runs at about 30 s and 60 s, then the
		// loop ends whatever the result; the sleep may carry the run past the timeout.
		while (!done && (timeout < 0 || System.currentTimeMillis() - beginTime < timeout)) {
			try {
				// Sleeping first means even jobs that are already done are reported only after one
				// full interval.
				Thread.sleep(getInterval());

				done = this.watch();
			} catch (InterruptedException e) {
				log.error("守护任务(" + this.getName() + ")：出现异常情况", e);
				// 恢复中断标志并结束守护
				Thread.currentThread().interrupt();
				return null;
			} catch (RuntimeException e) {
				log.error("守护任务(" + this.getName() + ")：出现异常情况", e);
			}
		}
		if (log.isDebugEnabled())
			log.debug("守护任务(" + this.getName() + ")：所有被监控的任务执行完毕"
					+ this.getJobDescription());

		endTime = System.currentTimeMillis();
		this.allDone(this.getAsynJobs());
		// Reached after a timeout too, so allDone and the succeed flag do not by themselves show
		// that every job finished.
		this.setSucceed(true);
		return null;
	}

	public String getName() {
		return "守护任务";
	}

	/**
	 * 对现有的任务状态进行扫描,判断任务是否执行完毕
	 * 
	 * @return boolean 任务执行完毕返回true,否则返回false.
	 */
	private boolean watch() {
		log.info("守护任务(" + this.getName() + ")：开始遍历被守护任务");
		int tmpSucceedCount = 0;
		int tmpFailedCount = 0;

		// 检查子线程是否完成

		doneCount = 0;

		// doneCount counts the finished jobs; while any job is pending the watch goes on.
		for (int i = 0; i < this.getAsynJobs().size(); i++)
			if (this.getAsynJobs().get(i).getResult().isDone())
				doneCount++;
		// For example, 3 jobs with 2 done returns false and leaves the succeed and failed counts
		// from the last full scan untouched.
		if (doneCount < this.getAsynJobs().size())
			return false;

		// A null worker result counts neither as success nor failure, so the two counts can add up
		// to fewer than the work items.
		for (int i = 0; i < this.getWorkItems().size(); i++) {

			WorkItem item = this.getWorkItems().get(i);

			try {
				IAsynWorker returnWorker = (IAsynWorker) item.getResult();
				if (returnWorker != null) {
					if (this.getAsynJobs().get(i).getResult().isSucceed())
						tmpSucceedCount++;
					else
						tmpFailedCount++;
				}
			} catch (RuntimeException e) {
				log.error("守护任务(" + this.getName() + ")：出现异常情况", e);
				tmpFailedCount++;

				this.getAsynJobs().get(i).getResult().setComplete(false);
				this.getAsynJobs().get(i).getResult().setThrowException(e);
				this.getAsynJobs().get(i).getResult().setSucceed(false);
				this.getAsynJobs().get(i).getResult().setDone(true);
			}
		}
		// Counts are replaced, not added to, on each full scan.
		this.succeedCount = tmpSucceedCount;
		this.failedCount = tmpFailedCount;

		log.info("守护任务(" + this.getName() + ")：任务总数为"
				+ this.getWorkItems().size() + ",已经成功的任务"
				+ this.getSucceedCount() + ",已经失败的任务"
				+ this.getFailedCount());

		return true;
	}

	public ArrayList<WorkItem> getWorkItems() {
		return workItems;
	}

	public void setWorkItems(ArrayList<WorkItem> workItems) {
		this.workItems = workItems;
	}

	public long getTimeout() {
		return timeout;
	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	public long getRunTime() {
		return this.endTime - this.beginTime;
	}

	public List<IAsynJob> getAsynJobs() {
		return asynJobs;
	}

	public void setAsynJobs(List<IAsynJob> asynJobs) {
		this.asynJobs = asynJobs;
	}

	public long getInterval() {
		return interval;
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public int getFailedCount() {
		return failedCount;
	}

	public int getSucceedCount() {
		return succeedCount;
	}

	public int getDoneCount() {
		return doneCount;
	}

	/**
	 * Any value set here is overwritten on the next scan, which recounts from zero.
	 */
	public void setDoneCount(int doneCount) {
		this.doneCount = doneCount;
	}

	public boolean isTrace() {
		return isTrace;
	}

	public void setIsTrace(boolean isTrace) {
		this.isTrace = isTrace;
	}

}
