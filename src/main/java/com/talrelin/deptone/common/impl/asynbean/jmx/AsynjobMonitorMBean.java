/*
 * Declares no operations; AsynjobMonitorMBeanImpl implements it and adds its own public methods.
 */
package com.talrelin.deptone.common.impl.asynbean.jmx;

public interface AsynjobMonitorMBean {
	
}
