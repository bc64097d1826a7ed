/*
 * Abstract, serializable parameter holder for starting a job: named values live in a public
 * HashMap, which subclasses fill from the database through loadJobParametersFromDB and callers
 * read, overwrite by key or clear.
 */
package com.talrelin.deptone.common.impl.asynbean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 
 * 异步任务信息（异步任务启动时的参数类）
 * 
 */
public abstract class AsynJobInfo implements Serializable, Cloneable {

	private static final long serialVersionUID = -8937016741018177093L;
	/**
	 * 参数预设
	 */
	public Map<String, Object> jobParameters = new HashMap<String, Object>();

	public Object getJobParameter(String key) {
		return jobParameters.get(key);
	}

	public void setJobParameter(String key, Object value) {
		jobParameters.put(key, value);
	}

	public void clearJobParameters() {
		jobParameters.clear();
	}

	/**
	 * 从数据库中加载定时任务的参数信息。
	 */
	public abstract void loadJobParametersFromDB();
	
	@Override
    public String toString() {
        // Lists the instance fields by reflection, so the parameter map and any subclass fields
        // appear.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
