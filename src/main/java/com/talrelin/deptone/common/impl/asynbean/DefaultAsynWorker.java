/*
 * Runs one IAsynJob as a unit of work. run skips the job if a release was requested; otherwise it
 * calls doRun and writes completion and the return value, or the caught exception and failure,
 * into the job's result. When statistics is on, the time run takes in milliseconds is recorded
 * under the job's name. setAsynJob must be called before run, and release is forwarded to that
 * job.
 */
package com.talrelin.deptone.common.impl.asynbean;

import com.talrelin.deptone.common.core.asynbean.IAsynJob;
import com.talrelin.deptone.common.core.asynbean.IAsynWorker;
import com.talrelin.jaf.common.statistics.ServiceMethodStatistics;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DefaultAsynWorker implements IAsynWorker{
	//是否后台
	private boolean isDaemon=false;
	//Job实例
	private IAsynJob asynJob;
	
	//是否进行度量统计
	private boolean statistics = false;
	public Log log = LogFactory.getLog( this.getClass() );

	public void release() {
		if(this.asynJob!=null){
			this.asynJob.release();
		}
	}
	
	public boolean isDaemon(){
		return isDaemon;
	}

	public void run() {
		// lBegin stays 0 when statistics is off; the finally block reads it only when statistics
		// is on.
		long lBegin = 0;
		//如果进行统计
		if(statistics)
			lBegin = System.currentTimeMillis();

		//			执行作业
		if(asynJob==null){
			// Thrown before the try, so no result is written and no statistics are recorded for a
			// missing job.
			throw new RuntimeException("异步任务(AsynJob)不能为空");
		}
		try{
			//========== 终止操作begin ==============
			if(this.asynJob.isRelease()){
				// A released job never reaches doRun: its result is marked complete while the job
				// itself is marked unsucceeded, so complete alone does not mean success.
				log.warn("用户请求终止该任务，直接终止，并将任务状态设为失败["+this.asynJob.getJobDescription()+"]");
				this.asynJob.getResult().setComplete(true);
				this.asynJob.setSucceed(false);
				// Returning inside the try still runs the finally block, so a released job is
				// still timed when statistics is on.
				return;
			}
			//========== 终止操作end ==============
			Object returnObject = asynJob.doRun();
			this.asynJob.getResult().setComplete(true);
			this.asynJob.getResult().setReturnObject(returnObject);
		}catch(Exception e){
			log.error("调用异步任务失败",e);
			// On failure complete is false, unlike the released case, and the exception is kept on
			// the result for later inspection.
			asynJob.getResult().setComplete(false);
			asynJob.getResult().setThrowException(e);
			this.asynJob.setSucceed(false);
		}finally{
			//如果进行统计
			if(statistics){
				// 统计结束，进行统计记录
				long	lEnd = System.currentTimeMillis();
				//				注册数据
				ServiceMethodStatistics.record(this.asynJob.getName(), "doRun", lEnd - lBegin);
			}
		}
	}

	public void setDaemon(boolean isDaemon) {
		this.isDaemon=isDaemon;
	}

	/**
	 * @return the asynJob
	 */
	public IAsynJob getAsynJob() {
		return asynJob;
	}

	/**
	 * @param asynJob the asynJob to set
	 */
	public void setAsynJob(IAsynJob asynJob) {
		this.asynJob = asynJob;
	}

	/**
	 * @return the statistics
	 */
	public boolean isStatistics() {
		return statistics;
	}

	/**
	 * @param statistics the statistics to set
	 */
	public void setStatistics(boolean statistics) {
		this.statistics = statistics;
	}



}
