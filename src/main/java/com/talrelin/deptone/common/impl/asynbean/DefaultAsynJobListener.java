/*
 * Listener that mirrors commonj work events into one bound IAsynJob: every event stores its type
 * as the job state, a rejection marks the job failed, incomplete and done, and a completion asks
 * the returned worker's job whether it succeeded before calling doJobSucceed or jobFail on the
 * bound job. setAsynJob must run before any event arrives, since each handler uses the job
 * directly.
 */
package com.talrelin.deptone.common.impl.asynbean;

import com.talrelin.deptone.common.core.asynbean.IAsynJob;
import com.talrelin.deptone.common.core.asynbean.IAsynJobListener;
import com.talrelin.deptone.common.core.asynbean.IAsynWorker;

import commonj.work.WorkEvent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 操作执行结果监听器。<br>
 * 
 */
public class DefaultAsynJobListener implements IAsynJobListener {
	/**
	 * 任务执行结果管理
	 */
	private IAsynJob asynJob;

	/**
	 * 日志组件
	 */
	public Log log = LogFactory.getLog(this.getClass());

	/**
	 * 任务被受理。
	 * 
	 * @param e
	 *            工作任务信息
	 */
	public final void workAccepted(WorkEvent e) {
		asynJob.getResult().setJobState(e.getType());
		if (log.isDebugEnabled())
			log.debug("任务监听器：任务被受理[" + asynJob.getJobDescription() + "]");
	}

	/**
	 * 如果提交Job失败，输出错误信息。
	 * 
	 * @param e
	 *            工作任务信息
	 */
	public final void workRejected(WorkEvent e) {
		asynJob.getResult().setJobState(e.getType());
		if (log.isFatalEnabled())
			log.fatal("任务监听器：任务被拒绝[" + asynJob.getJobDescription() + "]");
		// The done flag is set only after the failure fields, as the last change before jobFail.
		asynJob.setSucceed(false);

		asynJob.getResult().setComplete(false);
		asynJob.getResult().setDone(true);

		this.jobFail(e);
	}

	/**
	 * 任务开始执行。
	 * 
	 * @param e
	 *            工作任务信息
	 */
	public final void workStarted(WorkEvent e) {
		asynJob.getResult().setJobState(e.getType());
		if (log.isDebugEnabled())
			log.debug("任务监听器：任务开启[" + asynJob.getJobDescription() + "]");

	}

	/**
	 * 任务执行完毕。
	 * 
	 * @param e
	 *            工作任务信息
	 */
	public final void workCompleted(WorkEvent e) {
		asynJob.getResult().setJobState(e.getType());
		if (log.isDebugEnabled())
			log.debug("任务监听器：任务完成[" + asynJob.getJobDescription() + "]");

		try {
			// This return leaves the method before the done flag at its end is set.
			if (e.getException() != null) {
				this.jobFail(e);
				return;
			}
			try {
				IAsynWorker returnWorker = (IAsynWorker) e.getWorkItem()
						.getResult();
				// Success is read through the returned worker's own job rather than the bound
				// asynJob; a null worker raises a NullPointerException that the catch below
				// records as failure.
				if (returnWorker.getAsynJob().getResult().isSucceed())
					this.jobSucceed(e);
				else
					this.jobFail(e);
			} catch (RuntimeException we) {
				asynJob.getResult().setComplete(false);
				asynJob.setSucceed(false);
				asynJob.getResult().setThrowException(we);
                log.error("任务监听器：响应workCompleted事件时出现异常!", we);

			}
		} catch (Throwable t) {
			asynJob.getResult().setComplete(false);
			asynJob.setSucceed(false);
			asynJob.getResult().setThrowException(t);
            log.error("任务监听器：响应workCompleted事件时出现异常!!", t);
		}

		// Reached on success and after either catch, so a watcher polling isDone sees these jobs
		// finish.
		asynJob.getResult().setDone(true);
	}

	public IAsynJob getAsynJob() {
		return asynJob;
	}

	public void setAsynJob(IAsynJob asynJob) {
		this.asynJob = asynJob;
	}

	private void jobSucceed(WorkEvent e) {
		if (log.isDebugEnabled())
			log.debug("任务监听器：任务执行成功[" + asynJob.getJobDescription() + "]");
		asynJob.doJobSucceed(e);
	}

	private void jobFail(WorkEvent e) {
		if (log.isDebugEnabled())
			log.debug("任务监听器：任务执行失败[" + asynJob.getJobDescription() + "]");
		asynJob.jobFail(e);
	}
}
