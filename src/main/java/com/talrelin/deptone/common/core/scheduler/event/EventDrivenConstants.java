package com.talrelin.deptone.common.core.scheduler.event;

/**
 * 
 * <p>
 * Description: 事件驱动的常量
 * </p>
 */
public interface EventDrivenConstants {
	/**
	 * Prefix for event-driven job IDs, kept apart from the "JobID." prefix used by timer jobs.
	 */
	public static final String JOB_ID_PREFIX = "EventDrivenJobID.";
}
