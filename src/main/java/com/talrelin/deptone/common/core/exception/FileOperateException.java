/*
 * Checked exception for failed file operations; both constructors take a message, so there is no
 * cause-only form.
 */
package com.talrelin.deptone.common.core.exception;

import com.talrelin.jaf.common.exception.JAFNestedCheckedException;

public class FileOperateException extends JAFNestedCheckedException {
	private static final long serialVersionUID = -7678269200508000354L;


	public FileOperateException(String msg){
		super(msg);
	}
	
	public FileOperateException(String msg, Throwable ex){
		super(msg,ex);
	}
	
	/**
	 * Fixed text, separate from the per-instance message.
	 */
	public String getDescription() {
		return "文件操作异常";
	}
	
}
