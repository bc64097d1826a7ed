/*
 * Stand-in for the maker's base framework (com.talrelin.jaf), which cannot be had:
 * the base of a response's extended information: the roll-back flag.
 */
package com.talrelin.jaf.core.interfaces.support;

import com.talrelin.jaf.core.interfaces.IResponseExtInfo;

import java.io.Serializable;

public class BaseResponseExtInfo implements IResponseExtInfo, Serializable {

	private static final long serialVersionUID = 1L;

	private boolean isRollBack = false;

	public boolean isRollBack() {
		return isRollBack;
	}

	public void setRollBack(boolean isRollBack) {
		this.isRollBack = isRollBack;
	}
}
