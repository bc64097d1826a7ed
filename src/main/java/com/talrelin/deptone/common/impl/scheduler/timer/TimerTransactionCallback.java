/*
 * Runs one timer firing inside a Spring transaction. It calls the scheduler's execute with the
 * stored job info and, if that succeeds and a post task ID is set, schedules the follow-up timer.
 * Any Throwable from either step is logged and the session context is marked rollback-only instead
 * of being rethrown, so doInTransaction returns null on every path. setInfo and setScheduler must
 * be called before the template runs it.
 */
package com.talrelin.deptone.common.impl.scheduler.timer;

import com.talrelin.deptone.common.core.exception.TimerException;
import com.talrelin.deptone.common.core.scheduler.timer.TimerJobInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;

/**
 * 定时任务事务回调.
 * 执行任务或建立后置任务出错时，记录日志并将事务标记为回滚。
 */
class TimerTransactionCallback implements TransactionCallback {

    private TimerJobInfo info;
    
    private AbstractTimerDrivenJobScheduler scheduler;
    
    private static Log _logger = LogFactory.getLog(TimerTransactionCallback.class);

	public Object doInTransaction(TransactionStatus status) {
		
		//执行当前任务
		
		try{
			scheduler.execute(info);
		}catch (TimerException e){
			String error="定时任务执行异常:jobid="+info.getJobID()
			+",jobType="+info.getJobType()+",pk="+
			info.getAppTimerCfgObjectPK();
			_logger.error(error,e);
            // Rollback is marked through the EJB session context; the Spring TransactionStatus
            // passed in is left untouched.
            scheduler.getSessionContext().setRollbackOnly();
			return null;
		}catch(Throwable e) {
			String error="定时任务抛出未知异常:jobid="+info.getJobID()
						+",jobType="+info.getJobType()+",pk="+
						info.getAppTimerCfgObjectPK();
			_logger.error(error,e);
            scheduler.getSessionContext().setRollbackOnly();
			return null;
        }
    
		// Reached only when execute finished without throwing; a job missing from the job map
		// still counts as success here.
		if(info.getPostTaskid()!=null){
		//如果存在后置任务，则创建后置任务。
		    try{
		        scheduler.createPostTimer(info);
		    }catch(Throwable e)  {
				String error="建立后置任务异常!:postTaskid="
					+info.getPostTaskid()+"  jobid="+info.getJobID()
					+",jobType="+info.getJobType()+",pk="+info.getAppTimerCfgObjectPK();
			    _logger.error(error,e);
			    // A failure to create the follow-up also rolls back, undoing the job's
			    // transactional work from this same run.
			    scheduler.getSessionContext().setRollbackOnly();
			    return null;
			}
		}

		return null;
	}

	/**
	 * 获取scheduler.
	 * 
	 * @return 返回 scheduler。
	 */
	public AbstractTimerDrivenJobScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * 设置scheduler.
	 * 
	 * @param scheduler
	 *            要设置的 scheduler。
	 */
	public void setScheduler(AbstractTimerDrivenJobScheduler scheduler) {
		this.scheduler = scheduler;
	}
	
	/**
	 * 获取info.
	 * 
	 * @return 返回 info。
	 */
	public TimerJobInfo getInfo() {
		return info;
	}

	/**
	 * 设置info.
	 * 
	 * @param info
	 *            要设置的 info。
	 */
	public void setInfo(TimerJobInfo info) {
		this.info = info;
	}
}
