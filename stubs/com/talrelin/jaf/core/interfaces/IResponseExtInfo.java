/*
 * Stand-in for the maker's base framework (com.talrelin.jaf), which cannot be had:
 * the extended information of a response: whether the call asks for a roll-back.
 */
package com.talrelin.jaf.core.interfaces;

public interface IResponseExtInfo {

	public boolean isRollBack();

	public void setRollBack(boolean isRollBack);
}
