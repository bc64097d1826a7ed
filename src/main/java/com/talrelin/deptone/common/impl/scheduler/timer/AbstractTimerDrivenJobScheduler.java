/*
 * Base EJB session bean that schedules jobs on the container timer service and runs them when
 * their timers fire. createTimer cancels any timer with the same configuration PK, then
 * createTimerWithoutCancel works out the first fire time from the job type and registers a timer
 * that carries the TimerJobInfo. On timeout, ejbTimeout runs a TimerTransactionCallback inside a
 * transaction template. The callback calls execute to find the job bean in jobMap and run it, then
 * calls createPostTimer to schedule the follow-up job that the subclass's findPostTimer returns.
 * Timers are identified only by the PK inside their info, which findTimer matches.
 */
package com.talrelin.deptone.common.impl.scheduler.timer;

import com.talrelin.deptone.common.core.exception.TimerException;
import com.talrelin.deptone.common.core.scheduler.timer.ITimerDrivenJobScheduler;
import com.talrelin.deptone.common.core.scheduler.timer.ITimerJob;
import com.talrelin.deptone.common.core.scheduler.timer.TimerConstants;
import com.talrelin.deptone.common.core.scheduler.timer.TimerJobInfo;
import com.talrelin.jaf.common.statistics.ServiceMethodStatistics;
import com.talrelin.jaf.core.loader.ContextFactory;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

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

/**
 * Implements both the scheduler interface and TimedObject, so the bean that creates timers is also
 * the one that receives their timeouts.
 */
public abstract class AbstractTimerDrivenJobScheduler implements ITimerDrivenJobScheduler,
																		SessionBean, TimedObject {
	
	private static Log _logger = LogFactory.getLog(AbstractTimerDrivenJobScheduler.class);

    //是否采集服务的统计信息
    boolean statistics = true;

	/**
	 * Set by the container through setSessionContext; every timer operation reaches the
	 * TimerService through it, so none can run before that call.
	 */
	private SessionContext mySessionCtx;

    //存放Job的Map
	protected Map jobMap = (HashMap) ContextFactory.getApplicationContext().getBean(TimerConstants.JOB_MAP_ID);
	
	public SessionContext getSessionContext() {
		return mySessionCtx;
	}

	/** 
	 * @see javax.ejb.SessionBean#setSessionContext(javax.ejb.SessionContext)
	 */
	public void setSessionContext(SessionContext ctx) {
		mySessionCtx = ctx;
	}

	/** 
	 * @see javax.ejb.TimedObject#ejbTimeout(javax.ejb.Timer)
	 */
	public void ejbTimeout(Timer timer) {

		//记录Timer调用时间
        long lBegin = 0;
        Integer jobId=null;
		// lBegin is taken only when statistics is on; the finally block then records the elapsed
		// milliseconds under "TimerJob" and the job ID.
		if (statistics) {
			lBegin = System.currentTimeMillis();
		}
		// These logging context keys tag every log line of this run; TimerKind switches to an exit
		// marker only after the run completes normally.
		MDC.put("App", "Timer");
        MDC.put("TimerKind", "TimerDrivenScheduler");
      
		try {

	        // This is the TimerJobInfo stored when the timer was created by
	        // createTimerWithoutCancel or createTomorrowTimer.
	        TimerJobInfo info = (TimerJobInfo) timer.getInfo();
	        jobId=info.getJobID();
	        // 使用编程式事务控制
            TransactionTemplate transactionTemplate = (TransactionTemplate) ContextFactory
                    .getApplicationContext().getBean(TimerConstants.REQUEIRED_TRANSACTION_TEMPLATE);
	
	        TimerTransactionCallback tc = new TimerTransactionCallback();
	        tc.setInfo(info);
	        tc.setScheduler(this);
	       
	        // The callback catches everything thrown by the job and by post-timer creation and
	        // marks rollback-only instead, so this call normally returns without throwing.
	        transactionTemplate.execute(tc);
	        _logger.debug("Require");
	    	
		} finally {

		//记录Timer调用时间
            if (statistics) {
                long lEnd = System.currentTimeMillis();
                ServiceMethodStatistics.record("TimerJob", jobId.toString(), lEnd - lBegin);
            }
        
        }
		MDC.put("TimerKind", "exitTimerDrivenScheduler");
	}

	/**
	 * @see com.talrelin.deptone.common.core.scheduler.timer.ITimerDrivenJobScheduler#createTimer(TimerJobInfo)
	 */
	public void createTimer(TimerJobInfo info) throws TimerException {
		//创建相同名称Timer前先删除旧的。
		cancelTimer(info);
		createTimerWithoutCancel(info);
	}


	/**
	 * 不用先删除执行旧的任务的创建方法
	 * 
	 * @param info
	 * @throws TimerException
	 */
	public void createTimerWithoutCancel(TimerJobInfo info)
			throws TimerException {

		if (_logger.isDebugEnabled())
			_logger.debug("创建定时任务:" + info);

		Date begin = null;

		// Daily, loader and post jobs use only the time of day of trigTime and fire at its next
		// occurrence, today or tomorrow.
		if (info.getJobType().equals(TimerConstants.JOB_TYPE_EVERYDAY)
				|| info.getJobType().equals(TimerConstants.JOB_TYPE_JOB_LOADER)
				|| info.getJobType().equals(TimerConstants.JOB_TYPE_POST)) {
			
			begin = getBeginDate(info.getTrigTime());
			
		} else if (info.getJobType().equals(TimerConstants.JOB_TYPE_ONECE)) {
			
			//如果当前设置的时间已经过时，则不再加载
			if (info.getTrigTime().getTime() < System.currentTimeMillis()) {
				if(_logger.isInfoEnabled())
					_logger.info("任务已经过时不再加载."+info);
				return;
			}
			
			begin = info.getTrigTime();
			
		} else {
			// Any other job type is rejected before the timer service is touched.
			throw new TimerException("任务类型(JobType)未知！");
		}
		
		try {
			
			TimerService service = getSessionContext().getTimerService();
			
			//为了使创建的Timer对象不会因为begain的跟前早而被立即执行,在这要设置begin时间
			info.setTrigTime(new Timestamp(begin.getTime()));
			// createTimer(Date, Serializable) makes a single-action timer that fires once at begin
			// and carries info as its payload; info was updated first, so the stored info shows
			// the real fire time.
			service.createTimer(begin, info);
			
		} catch (IllegalArgumentException e) {
			
			_logger.error("调用Timer参数异常！", e);
			throw new TimerException("调用Timer参数异常！", e);
			
		} catch (IllegalStateException e) {
			
			_logger.error("调用Timer状态异常！", e);
			throw new TimerException("调用Timer状态异常！", e);
			
		} catch (EJBException e) {
			
			_logger.error("调用EJB Timer 异常！", e);
			throw new TimerException("调用EJB Timer 异常！", e);
			
		} catch (RuntimeException e){
			
			// Any other runtime failure from the timer service call is wrapped the same way.
			_logger.error("调用EJB Timer 异常！", e);
			throw new TimerException("调用EJB Timer 异常！", e);
		}

	}

	/**
	 * 创建明天运行的 Timer
	 * 
	 * @param info
	 */
	public void createTomorrowTimer(TimerJobInfo info){

		
		// Unlike createTimer, the next day is used even if today's time is still ahead: a trigTime
		// of 08:30 called at 07:00 gives tomorrow 08:30. Timer service exceptions are not wrapped
		// here.
		cancelTimer(info);
		
		_logger.debug("创建下一天运行的 timer: " + info);

		TimerService service = getSessionContext().getTimerService();

		Date begin = getNextBeginDate(info.getTrigTime());
		
		info.setTrigTime(new Timestamp(begin.getTime()));
		service.createTimer(begin, info);

	}
	
	/**
	 * 取消任务.
	 * 如果任务不存在，则不执行任何操作。
	 * 
	 * @param dto
	 */
	public void cancelTimer(TimerJobInfo dto) {
		
		// The lookup is by configuration PK, so only the first matching timer is cancelled; a
		// missing timer is a no-op.
		Timer timer = findTimer(dto.getAppTimerCfgObjectPK());
		
		if (timer != null) {
			
			if (_logger.isDebugEnabled())
				_logger.debug("取消任务, TimeRemaining:"+timer.getTimeRemaining()+" NextTimeout:"+timer.getNextTimeout()+" Info:"+timer.getInfo());
			
			timer.cancel();
		}

	}
	
    /**
     * 查找Timer对象.
     * 如果未找到，则返回null.
     * 
     * @param pk
     */
    public Timer findTimer(Serializable pk) {
    	
    	try {
    		
    		if (_logger.isDebugEnabled())
                _logger.debug("开始查找任务....."+pk);
    		
    		TimerService service = getSessionContext().getTimerService();
            
            Collection coll = service.getTimers();

			// Linear scan of the timers the service returns; the first one whose info has an equal
			// configuration PK wins.
			for (Iterator iter = coll.iterator(); iter.hasNext();) {
				Timer timer = (Timer) iter.next();
				
				TimerJobInfo timerDto;
				try {
					timerDto = (TimerJobInfo)timer.getInfo();
				} catch (NoSuchObjectLocalException e) {
					// 遍历中刚执行结束或被取消的Timer跳过，继续查找
					continue;
				}

				// Matching uses equals, so pk must have the same type and value as the PK stored
				// in the info.
				if (timerDto.getAppTimerCfgObjectPK().equals(pk)) {
					return timer;
				}
			}
	    
			if (_logger.isDebugEnabled())
				_logger.info("未找到任务:"+pk);
			
			return null;
	    
    	} catch (NoSuchObjectLocalException e) {
    		// A timer that expires or is cancelled while the list is walked is skipped above; this
    		// catch is for the timer service itself.
    		_logger.warn("未找到任务,该任务可能刚执行结束:" + pk, e);
    		return null;
    	} catch (IllegalStateException e) {
    		// Timer service state errors and EJB errors are logged and rethrown unchanged.
    		_logger.error(e);
    		throw e;
    	} catch (EJBException e) {
    		_logger.error(e);
    		throw e;
    	}

    }
	
    /**
     * 定时任务首次触发时间计算。
     * 
     * @param time
     */
    protected Date getBeginDate(Timestamp time){

		Date begin = getTodayBeginDate(time);
		
		// If today's occurrence has already passed, it moves ahead exactly 86,400,000 ms. Example:
		// 08:30:00 checked at 10:00 gives tomorrow 08:30:00, while checked at 07:00 it gives today
		// 08:30:00.
		if (begin.getTime() < System.currentTimeMillis()){
			begin = new Date(begin.getTime() + 1000 * 60 * 60 * 24);
		}
	
		return begin;
	}

	protected Date getTodayBeginDate(Timestamp time)
    {
		// Only hour, minute and second are copied onto the current date; milliseconds keep the
		// current clock's value and the default time zone applies.
		Calendar calendarTime = Calendar.getInstance(Locale.CHINA);
		calendarTime.setTime(time);

		Calendar current = Calendar.getInstance(Locale.CHINA);
		current.set(Calendar.HOUR_OF_DAY, calendarTime.get(Calendar.HOUR_OF_DAY));
		current.set(Calendar.MINUTE, calendarTime.get(Calendar.MINUTE));
		current.set(Calendar.SECOND, calendarTime.get(Calendar.SECOND));
		return current.getTime();
    }
	
	protected Date getNextBeginDate(Timestamp time){

		Date date = getTodayBeginDate(time);
		// Always one day after today's occurrence, whether or not that occurrence has passed.
		return new Date(date.getTime() + 1000 * 60 * 60 * 24);
	}
	
    /**
     * 创建后置任务.
     * 必须保证在同一事务中执行，不允许中途提交.
     * 
     * @param info
     */
	public void createPostTimer(TimerJobInfo info) throws TimerException {
		
		_logger.info("为任务"+info.getAppTimerCfgObjectPK()+"设置后置任务");
		
		// findPostTimer is supplied by the subclass; a null result is turned into a
		// TimerException.
		TimerJobInfo postJobInfo = findPostTimer(info);

		Timestamp begin = null;

		try {
			
			if (postJobInfo == null){
				
				StringBuffer sb = new StringBuffer();
				sb.append("未找到后续任务，原任务：");
				sb.append(info);
				
				_logger.error(sb.toString());
				throw new TimerException(sb.toString());
			}
			
			//删除旧的后置任务
			cancelTimer(postJobInfo);
			
			//设置新的触发时间
			
			if (info.getIntervalTime() == null) {
				
				_logger.info("间隔时间为空，缺省设置为600秒");
				
				// With no interval, the follow-up fires 600,000 ms (ten minutes) from now.
				begin = new Timestamp(System.currentTimeMillis() + 600*1000);
				
				postJobInfo.setTrigTime(begin);
				
			} else {
				
				// intervalTime is in seconds; the product is long, so long intervals don't wrap.
				begin = new Timestamp(System.currentTimeMillis() + info.getIntervalTime().intValue()*1000L);
				// Example: an interval of 90 gives now plus 90,000 ms.
				postJobInfo.setTrigTime(begin);
			}
			
			//创建Timer
			createTimerWithoutCancel(postJobInfo);
		
		} catch (RuntimeException e) {
			// Runtime failures, including those from cancelTimer, are wrapped; a TimerException
			// from createTimerWithoutCancel passes through unchanged.
			_logger.error("设置后续任务异常！", e);
			throw new TimerException("设置后续任务异常！", e);
		}
		
		_logger.info(info.getAppTimerCfgObjectPK()+"的后置任务"+postJobInfo.getAppTimerCfgObjectPK()+"设置成功。");

	}
    
    /**
     * 查找后续任务配置信息.
     * 
     * @param info
     */
	public abstract TimerJobInfo findPostTimer(TimerJobInfo info) throws TimerException;
    

	/**
     * 执行业务.
     */
    protected void execute(TimerJobInfo info) throws TimerException {
        _logger.info("!!!任务"+info.getAppTimerCfgObjectPK()+"开始执行!!!");
       
        // Jobs are looked up under JOB_ID_PREFIX plus the job ID; the same job instance is reused,
        // so setInfo comes before exec on every run.
        ITimerJob job =(ITimerJob)this.jobMap.get(TimerConstants.JOB_ID_PREFIX+info.getJobID());
        
        // A missing job is only logged and execute returns normally, so the transaction commits
        // and any post task is still scheduled.
        if(job==null){
            _logger.error("未找到指定的Job！"+info);
        }else{
            job.setInfo(info);
            job.exec();
        }

        _logger.info("!!!任务"+info.getAppTimerCfgObjectPK()+"执行结束!!!");
        
    }

	/**
	 * The lifecycle callbacks keep no state of their own and do nothing.
	 */
	public void ejbCreate() throws CreateException {
	}

	/**
	 * @see javax.ejb.SessionBean#ejbActivate()
	 */
	public void ejbActivate() {
	}

	/**
	 * @see javax.ejb.SessionBean#ejbPassivate()
	 */
	public void ejbPassivate() {
	}

	/**
	 * @see javax.ejb.SessionBean#ejbRemove()
	 */
	public void ejbRemove() {
	}

	/**
	 * @see com.talrelin.deptone.common.core.scheduler.timer.ITimerDrivenJobScheduler#getAllTimers()
	 */
	public Collection getAllTimers() {
		
		TimerService service = getSessionContext().getTimerService();
		
        // Returns the collection exactly as the timer service gives it.
        return service.getTimers();
        
	}

	public ArrayList<Serializable> getAllTimerInfos() {

		TimerService service = getSessionContext().getTimerService();
		
		Collection timers = service.getTimers();

		ArrayList<Serializable> infos = new ArrayList<Serializable>();

		// A null or empty timer collection yields an empty list.
		if (!(timers == null || timers.isEmpty())) {
			for (Iterator iter = timers.iterator(); iter.hasNext();) {
				Timer element = (Timer) iter.next();
				infos.add(element.getInfo());
			}
		}

		return infos;

	}

	/**
	 * 取消所有Timer对象
	 * 
	 */
	public void cancelAllTimers() {

        TimerService service = getSessionContext().getTimerService();

        
        Collection coll = service.getTimers();

		// Cancels every timer the service returns, whatever its job type.
		for (Iterator iter = coll.iterator(); iter.hasNext();) {
			Timer timer = (Timer) iter.next();
			timer.cancel();
		}


	}

	/**
	 * 取消指定任务类型的所有Timer对象
	 * 
	 */
	public void cancelAllTimersByJobType(String[] jobTypes) {

        TimerService service = getSessionContext().getTimerService();
        Collection coll = service.getTimers();

		for (Iterator iter = coll.iterator(); iter.hasNext();) {
			Timer timer = (Timer) iter.next();
			
			TimerJobInfo jobInfo = (TimerJobInfo) timer.getInfo();
			
			// Only timers whose info job type exactly equals one of jobTypes are cancelled.
			if (containsJobType(jobTypes, jobInfo.getJobType())){
				timer.cancel();
			}
		}


	}

	private boolean containsJobType(String[] jobTypes, String jobType) {
		// Linear exact-match scan; an empty array matches nothing.
		for (int i = 0; i < jobTypes.length; i++) {
			if (jobTypes[i].equals(jobType))
				return true;
		}
		return false;
	}
	
	public TimerJobInfo findTimerInfo(Serializable pk) {
		
		Timer timer = findTimer(pk);
		
		// Null when no timer has this PK.
		if (timer == null)
			return null;
		
        return (TimerJobInfo)timer.getInfo();
	}



}
