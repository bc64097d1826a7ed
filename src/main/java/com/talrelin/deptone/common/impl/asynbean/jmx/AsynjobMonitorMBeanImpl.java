/*
 * Reports on and controls a list of jobs by index: description, state label, a one-line summary
 * per job, and release of jobs still in the initial or accepted state. jobStateID2String turns
 * AsynJobResult state ids into Chinese labels for both getJobState and jobInfo. Index checks
 * reject only values at or beyond the list size, and answer with a message string instead of
 * throwing.
 */
package com.talrelin.deptone.common.impl.asynbean.jmx;

import com.talrelin.deptone.common.core.asynbean.AsynJobResult;
import com.talrelin.deptone.common.core.asynbean.IAsynJob;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AsynjobMonitorMBeanImpl implements AsynjobMonitorMBean{
	/** 记录日志对象 */
	private Log log = LogFactory.getLog(getClass());
	private List<IAsynJob> jobs=new ArrayList<IAsynJob>();
	private String name;
	public AsynjobMonitorMBeanImpl(List<IAsynJob>  p_jobs){
		// The caller's list object is kept, not copied, so later changes to it show up here.
		jobs=p_jobs;
	}	
	
	public String getJobDescription(Integer index){
		// Only the upper bound is checked: a negative index reaches jobs.get and throws
		// IndexOutOfBoundsException, and a null Integer throws NullPointerException when it is
		// unboxed.
		if(index>=this.jobs.size()){
			return "索引值大于子任务数";
		}
		IAsynJob job= jobs.get(index);
		return job.getJobDescription();
	}
	
	public String getJobState(Integer index){
		if(index>=this.jobs.size()){
			return "索引值大于子任务数";
		}
		IAsynJob job= jobs.get(index);
		int stateid = job.getResult().getJobState();
		return this.jobStateID2String(stateid);
	}
	/**
	 * Any id other than the five listed maps to "未知", the unknown label.
	 */
	private String jobStateID2String(int stateid){
		if(stateid==AsynJobResult.JOB_STATE_INIT){
			return "初始";
		}
		else if(stateid==AsynJobResult.JOB_STATE_ACCEPTED){
			return "已受理";
		}
		else if(stateid==AsynJobResult.JOB_STATE_REJECTED){
			return "已拒绝";
		}
		else if(stateid==AsynJobResult.JOB_STATE_STARTED){
			return "已开启";
		}
		else if(stateid==AsynJobResult.JOB_STATE_COMPLETED){
			return "已完成";
		}
		else{
			return "未知";
		}
	}
	public void release(Integer index){
		if(index>=this.jobs.size()){
			log.error("索引值大于子任务数index="+index+",任务总数="+jobs.size());
			return ;
		}
		// Jobs in the rejected, started, completed or unknown state are refused with a warning and
		// left as they are.
		IAsynJob job= jobs.get(index);
		
		// 只有初始或已受理状态的任务可以释放
		if(job.getResult().getJobState()==AsynJobResult.JOB_STATE_INIT||job.getResult().getJobState()==AsynJobResult.JOB_STATE_ACCEPTED){
			log.warn("[用户请求]释放任务"+job.getJobDescription());
			// DefaultAsynWorker.run checks isRelease before doRun, so a job released before it
			// runs ends there as unsucceeded.
			job.release();
		}
		else{
			log.warn("该任务已经完成或正在执行，不能被释放:"+job.getJobDescription());			
		}		
	}
	/**
	 * 释放所有任务
	 */
	public void releaseAll(){
		log.warn("[用户请求]释放所有任务,系统将终止所有状态为[初始化]或[已受理]的任务");
		// Unlike release(Integer), jobs in other states are skipped without a log line.
		for(int i=0;i<this.jobs.size();i++){
			IAsynJob job= jobs.get(i);
			if(job.getResult().getJobState()==AsynJobResult.JOB_STATE_INIT||job.getResult().getJobState()==AsynJobResult.JOB_STATE_ACCEPTED){
				job.release();
				log.warn("[用户请求]释放任务"+job.getJobDescription());				
			}
		}
	}
	public String jobInfosToString(){
		StringBuffer sb=new StringBuffer();
		for(int i=0;i<this.jobs.size();i++){
			// jobInfo appends to the buffer it is given and returns that same buffer; an empty
			// list gives an empty string.
			sb=this.jobInfo(sb,i);
		}
		return sb.toString();
	}
	public String jobInfoToString(Integer index){
		if(index>=this.jobs.size()){
			return "索引值大于子任务数";
		}
		StringBuffer sb=new StringBuffer();
		sb=this.jobInfo(sb, index);
		return sb.toString();
	}	
	
	// jobIndex_[name]_异常[]_[状态]_参数[]
	private StringBuffer jobInfo(StringBuffer sb,int i){
		// Example: index 2, job named load, no exception, completed, parameter p gives
		// "2_[load]_异常[无]_[已完成]_参数[p]" followed by a newline.
		IAsynJob job = this.jobs.get(i);
		sb.append(i);
		sb.append("_[");
		sb.append(job.getName());
		sb.append("]_异常[");
		if(job.getResult().getThrowException()==null){
			sb.append("无");
		}
		else{
			// Class.toString prefixes "class ", so this appends text such as "class
			// java.lang.IllegalStateException".
			sb.append(job.getResult().getThrowException().getClass());
			sb.append(":");
			sb.append(job.getResult().getThrowException().getMessage());
		}
		sb.append("]_[");
		sb.append(this.jobStateID2String(job.getResult().getJobState()));
		sb.append("]_参数[");
		// StringBuffer.append(Object) writes "null" when the job has no parameter.
		sb.append(job.getJobParameter());
		sb.append("]");
		sb.append("\n");
		return sb;
	}
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

}
