/*
 * Session-bean base that drives job chains from EJB timers. Each scheduler overload first looks up
 * a timer whose JobSequence info has the same sequence id and cancels it, then creates a one-shot,
 * delayed or repeating timer carrying the JobSequence as its info. findTimer is the shared lookup
 * behind findScheduler and cancelScheduler and needs setSessionContext to have been called by the
 * container. On each timeout, ejbTimeout asks the subclass's findJobBySeq for the ordered job ids
 * of that sequence, resolves them as Spring beans and runs the first one that reports a ready job.
 */
package com.talrelin.deptone.common.impl.scheduler.event;

import com.talrelin.deptone.common.core.asynbean.AsynJobException;
import com.talrelin.deptone.common.core.asynbean.ISynJobCtl;
import com.talrelin.deptone.common.core.scheduler.event.EventDrivenConstants;
import com.talrelin.deptone.common.core.scheduler.event.IEventDrivenScheduler;
import com.talrelin.deptone.common.core.scheduler.event.JobSequence;
import com.talrelin.jaf.common.statistics.ServiceMethodStatistics;
import com.talrelin.jaf.core.loader.ContextFactory;

import java.util.Date;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.ejb.TimedObject;
import javax.ejb.Timer;
import javax.ejb.TimerService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.MDC;
import org.springframework.transaction.support.TransactionTemplate;

public abstract class AbstractEventDrivenJobScheduler implements SessionBean,
		TimedObject, IEventDrivenScheduler {
	
	private boolean statistics = true;

	private Log _logger = LogFactory.getLog(getClass());

	private SessionContext mySessionCtx;

	/**
	 * 从某个时间点开始定时执行
	 * 
	 */
	public void scheduler(Date date, JobSequence info) {
		_logger.debug("定时：date=" + date + ".info=" + info);

		// Without this cancel, calling scheduler twice for one sequence would leave two timers and
		// the chain would fire for each.
		JobSequence existing = findScheduler(info.getSequenceId());
		if (existing != null) {
			_logger.warn("发现任务已经开启....");
			_logger.warn("取消当前任务...." + existing);
			cancelScheduler(info.getSequenceId());
		}

		_logger.debug("加载任务：date=" + date + ".info=" + info);
		mySessionCtx.getTimerService().createTimer(
				date,
				info);
	}

	// 定时：从现在开始，经过 initialDuration 毫秒后
	public void scheduler(long initialDuration, JobSequence info) {
		_logger.debug("定时：initialDuration=" + initialDuration + ".info=" + info);

		JobSequence existing = findScheduler(info.getSequenceId());
		if (existing != null) {
			_logger.warn("发现任务已经开启....");
			_logger.warn("取消当前任务...." + existing);
			cancelScheduler(info.getSequenceId());
		}

		_logger.debug("加载任务：initialDuration=" + initialDuration + ".info=" + info);
		mySessionCtx.getTimerService().createTimer(
				initialDuration,
				info);
	}

	// 定时：从现在开始，经过 initialDuration 毫秒后，之后每隔 intervalDuration 毫秒触发一次。
	public void scheduler(long initialDuration, long intervalDuration,
			JobSequence info) {
		_logger.debug("定时：initialDuration=" + initialDuration + "intervalDuration=" + intervalDuration + ".info=" + info);

		JobSequence existing = findScheduler(info.getSequenceId());
		if (existing != null) {
			_logger.warn("发现任务已经开启....");
			_logger.warn("取消当前任务...." + existing);
			cancelScheduler(info.getSequenceId());
		}

		_logger.debug("加载任务：initialDuration=" + initialDuration + "intervalDuration=" + intervalDuration + ".info=" + info);
		// Fires first after initialDuration ms and then every intervalDuration ms until cancelled,
		// e.g. 5000 and 60000 give runs at 5 s, 65 s, 125 s.
		mySessionCtx.getTimerService().createTimer(
				initialDuration, intervalDuration, info);
	}

	public void cancelScheduler(String sequenceId) {
		Timer timer = findTimer(sequenceId);
		if (timer != null) {
			if (_logger.isDebugEnabled()) {
				_logger.debug("取消任务调度器, TimeRemaining:"
						+ timer.getTimeRemaining() + " NextTimeout:"
						+ timer.getNextTimeout() + " Info:" + timer.getInfo());
			}
			// When no timer matches, findTimer returns null and nothing is cancelled.
			timer.cancel();
		}
	}

	public JobSequence findScheduler(String sequenceId) {
		Timer timer = findTimer(sequenceId);
		if (timer != null) {
			return (JobSequence) timer.getInfo();
		} else {
			return null;
		}
	}

	public Timer findTimer(String sequenceId) {
		try {
			if (_logger.isDebugEnabled()) {
				_logger.debug("开始查找任务调度器....." + sequenceId);
			}
			TimerService service = getSessionContext().getTimerService();
			// Linear scan over all timers of this bean; the first whose info has an equal sequence
			// id is returned.
			for (Iterator it = service.getTimers().iterator(); it.hasNext();) {
				Timer timer = (Timer) it.next();
				JobSequence timerDto;
				try {
					timerDto = (JobSequence) timer
						.getInfo();
				} catch (NoSuchObjectLocalException e) {
					// 遍历中刚执行结束或被取消的Timer跳过，继续查找
					continue;
				}
				if (timerDto.getSequenceId().equals(sequenceId)) {
					return timer;
				}
			}
			if (_logger.isDebugEnabled()) {
				_logger.debug("未找到任务调度器:" + sequenceId);
			}
		} catch (NoSuchObjectLocalException e) {
			// A timer that expired or was cancelled during the scan is skipped above; this catch
			// is for the timer service itself, and null is returned.
			_logger.warn("未找到任务调度器,该任务可能刚执行结束:" + sequenceId, e);
		} catch (IllegalStateException e) {
			_logger.error(e);
			// Container and EJB errors are logged and rethrown rather than turned into a null
			// result.
			throw e;
		} catch (EJBException e) {
			_logger.error(e);
			throw e;
		}
		return null;
	}

	/**
	 * 根据调度控制序列查询对应的任务号（注:一个sequenceId可以对应多个jobid）
	 * 每个任务以链式结构存放,即不同的jobkey 一次执行（线型结构）
	 * 
	 * @param sequenceId
	 *            控制序列
	 * @return 任务号
	 */
	public abstract String[] findJobBySeq(String sequenceId);

	/**
	 * 定时触发事件.
	 * 
	 * @param timer
	 *            Timer
	 */
	public void ejbTimeout(Timer timer) {
		_logger.debug("任务触发:" + timer.getInfo());
		// Reads back the same JobSequence the scheduler methods stored as the timer's info.
		JobSequence jobSequence = (JobSequence) timer.getInfo();
		
		// Tags log lines for the rest of this timeout; TimerKind is reset at the end only when the
		// method returns normally.
		MDC.put("App","Timer");
		MDC.put("TimerKind","EventDrivenScheduler");

		// 每个任务以链式结构存放,即不同的jobkey 一次执行（线型结构）
		String[] jobids = findJobBySeq(jobSequence.sequenceId);
		// A null chain runs nothing; an empty array skips the loop but still logs the success
		// message.
		if (jobids != null){
			// 查找可以执行的任务,只执行任务id 链中第一个可执行的任务
			for (int i = 0; i < jobids.length; i++) {
				// 任务ID必须以"EventDrivenJobID."做前缀
				String jobid = EventDrivenConstants.JOB_ID_PREFIX + jobids[i];
				
				// 使用独立事务加载可以执行的同步任务
				TransactionTemplate template = (TransactionTemplate) ContextFactory
						.getApplicationContext().getBean(
								"RequiredNewTransactionTemplate");
				
				// 获得可以定时执行的任务
				ISynJobCtl ctl = (ISynJobCtl) ContextFactory.getApplicationContext().getBean(
						jobid);				
				// The readiness check runs in its own new transaction through the bean named
				// RequiredNewTransactionTemplate, so a failed check rolls back only that
				// transaction; the job itself runs outside the template.
				Boolean hasExecutableJob = (Boolean) template
						.execute(new JobTransactionCallback(ctl));
	
				// 判断是否有可以执行的任务
				if (!hasExecutableJob) {
					// Not ready, so the next job id in the chain is tried.
					continue;
				}
				_logger.debug("开始执行任务:" + ctl.getName());
				
				long lBegin = 0;
				if (statistics){
					//开始定时处理时间
					lBegin = System.currentTimeMillis();  
				}
	
				try {
					// The job runs synchronously on the timer thread; an AsynJobException is
					// logged and swallowed, while other exceptions propagate after the finally
					// block records the time.
					ctl.startJobForSyn();
				} catch (AsynJobException e) {
					_logger.error("执行任务失败", e);
				} finally {
					if(statistics){
				        // 记录定时处理耗时
						long lEnd = System.currentTimeMillis();
						// Elapsed milliseconds are recorded under EventDrivenJob keyed by the
						// prefixed job id, e.g. begin 1000 and end 1250 record 250.
						ServiceMethodStatistics.record("EventDrivenJob", jobid,
								lEnd - lBegin);
					}
				}
				// Only the first ready job runs per timeout: for jobs A, B, C where A is not ready
				// and B is, B runs and C is never checked, even if B failed.
				break;
			}
			_logger.debug("任务执行成功:" + timer.getInfo());
		} else {
			_logger.warn("没有可执行的任务:" + timer.getInfo());
		}
		MDC.put("TimerKind","exitEventDrivenScheduler");
	}

	public void ejbCreate() throws CreateException {

	}

	public void setSessionContext(SessionContext ctx) {
		mySessionCtx = ctx;
	}

	public SessionContext getSessionContext() {
		return mySessionCtx;
	}

	public void ejbActivate() {

	}

	public void ejbPassivate() {

	}

	public void ejbRemove() {

	}

}
