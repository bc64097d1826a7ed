/*
 * Spring TransactionCallback that asks an ISynJobCtl whether it has a job ready to run; the
 * scheduler's ejbTimeout runs it inside a new transaction.
 */
package com.talrelin.deptone.common.impl.scheduler.event;

import com.talrelin.deptone.common.core.asynbean.AsynJobException;
import com.talrelin.deptone.common.core.asynbean.ISynJobCtl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;

class JobTransactionCallback implements TransactionCallback {

	ISynJobCtl ctl;

	public JobTransactionCallback(ISynJobCtl ctl) {
		this.ctl = ctl;
	}

	private Log log = LogFactory.getLog(JobTransactionCallback.class);

	public Object doInTransaction(TransactionStatus status) {
		Object hasExecutableJob;
		try {
			//检查是否存在可以执行的同步任务
			hasExecutableJob = ctl.hasExecutableJob();
		} catch (AsynJobException e) {
			// A failed check marks the transaction rollback-only and yields false, so the caller
			// skips this job instead of seeing the exception.
			status.setRollbackOnly();
			hasExecutableJob = false;
			log.error("查询可用任务失败", e);
		}
		// Returned as Object for the TransactionCallback interface; the caller casts it to
		// Boolean.
		return hasExecutableJob;
	}

}
