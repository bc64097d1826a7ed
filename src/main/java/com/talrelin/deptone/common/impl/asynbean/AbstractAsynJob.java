/*
 * Base for asynchronous jobs: it holds the job's result object, parameter, instance identifier,
 * listener name and a release flag, and builds the job's text form from the subclass's getName().
 * The result object is created together with the job, so setSucceed and getResult work before any
 * run.
 */
package com.talrelin.deptone.common.impl.asynbean;

import com.talrelin.deptone.common.core.asynbean.AsynJobResult;
import com.talrelin.deptone.common.core.asynbean.IAsynJob;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 异步任务执行的抽象类。 该类提供了异步任务的方法。<br>
 */
public abstract class AbstractAsynJob implements IAsynJob {
	/**
	 * 任务结果,便于查询任务执行结果,若不用,也要new一个AsynJobResult无初始化值.
	 */
	protected AsynJobResult asynJobResult = new AsynJobResult();

	/**
	 * 控制释放该任务.
	 * 
	 * @see #isRelease()
	 */
	protected volatile boolean release = false;

	/**
	 * 任务参数
	 */
	protected Object jobParameter;

	/**
	 * 根据业务特征标识本任务的实例名称.
	 */
	private String jobInstanceIdentifier;

	/**
	 * Name of the listener set through setAsynJobListenerName; this class only stores and returns
	 * it.
	 */
	private String asynJobListenerName;

	/**
	 * 日志组件
	 */
	protected Log log = LogFactory.getLog(this.getClass());

	/**
	 * 构造方法.
	 */
	public AbstractAsynJob() {
	}

	/**
	 * 构造方法.
	 * 
	 * @param jobInstanceIdentifier
	 *            本任务的实例名称.
	 */
	public AbstractAsynJob(String jobInstanceIdentifier) {
		super();
		this.jobInstanceIdentifier = jobInstanceIdentifier;
	}

	public String getJobInstanceIdentifier() {
		return jobInstanceIdentifier;
	}

	public void setJobInstanceIdentifier(String jobInstanceIdentifier) {
		this.jobInstanceIdentifier = jobInstanceIdentifier;
	}

	/**
	 * Joins getName() and the identifier with an underscore, e.g. name "Import" and identifier
	 * "A1" give "Import_A1"; an unset identifier appears as "null".
	 */
	public String getJobDescription() {
		StringBuffer sb = new StringBuffer();
		sb.append(getName());
		sb.append("_");
		sb.append(getJobInstanceIdentifier());
		return sb.toString();
	}

	/**
	 * Only sets the flag; because the field is volatile, isRelease sees the change from other
	 * threads without taking this lock.
	 */
	public synchronized void release() {
		log.debug(this.getName() + "Released");
		release = true;
	}

	public void setSucceed(boolean result) {
		asynJobResult.setSucceed(result);
	}
	
	public AsynJobResult getResult() {
		return asynJobResult;
	}

	public Object getJobParameter() {
		return jobParameter;
	}

	public void setJobParameter(Object jobParameter) {
		this.jobParameter = jobParameter;
	}
	
	/**
	 * Appends the result's own text to the description, e.g. "Import_A1_" followed by the result's
	 * toString().
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append(this.getJobDescription());
		sb.append("_");
		sb.append(this.getResult().toString());
		return sb.toString();
	}

	@Override
	public boolean isDaemon() {
		return false;
	}

	public boolean isRelease() {
		return release;
	}

	@Override
	public void setAsynJobListenerName(String asynJobListenerName) {
		this.asynJobListenerName = asynJobListenerName;
	}

	public String getAsynJobListenerName() {
		return asynJobListenerName;
	}
	
	

}
