/*
 * Checked exception for scheduling failures: both constructors pass straight to the nested checked
 * base, and getDescription returns a fixed category text whatever the message is.
 */
package com.talrelin.deptone.common.core.exception;

import com.talrelin.jaf.common.exception.JAFNestedCheckedException;

/**
 * 定时任务调度异常，受检异常，调用方必须捕获或声明。
 */
public class TimerException extends JAFNestedCheckedException {

	private static final long serialVersionUID = -3580925172453125867L;

	public TimerException(String message) {
		super(message);
	}

	public TimerException(String message, Throwable cause) {
		super(message, cause);
	}

	public String getDescription() {
		return "定时任务调度异常";
	}

}
