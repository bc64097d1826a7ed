/*
 * String constants for the timer scheduler: the jobType codes matching TimerJobInfo.jobType ("0"
 * daily, "1" one-off, "2" after another task completes, "3" job loader), followed by bean IDs and
 * the timer ID prefix.
 */
package com.talrelin.deptone.common.core.scheduler.timer;

public interface TimerConstants {
	/**
	 * 每日执行
	 */
	public static final String JOB_TYPE_EVERYDAY="0";
	/**
	 * 一次性执行
	 */
	public static final String JOB_TYPE_ONECE="1";
	/**
	 * 任务完成后执行，不考虑时间
	 */
	public static final String JOB_TYPE_POST="2";
	/**
	 * 装载任务类型
	 */
	public static final String JOB_TYPE_JOB_LOADER = "3";
	/**
	 * 任务类ID
	 */
	public static final String JOB_MAP_ID="JobMap";
	/**
	 * 定时对象ID前缀
	 */
	public static final String JOB_ID_PREFIX="JobID.";
	/**
	 * 事务模板ID
	 */
	public static final String REQUEIRED_TRANSACTION_TEMPLATE = "RequiredTransactionTemplate";
	/**
	 * 调度器
	 */
	public static final String SCHEDULER="Scheduler";	
}
