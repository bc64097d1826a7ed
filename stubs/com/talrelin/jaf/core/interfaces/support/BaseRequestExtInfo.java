/*
 * Stand-in for the maker's base framework (com.talrelin.jaf), which cannot be had:
 * the base of a request's extended information.
 */
package com.talrelin.jaf.core.interfaces.support;

import java.io.Serializable;

public class BaseRequestExtInfo implements Serializable {

	private static final long serialVersionUID = 1L;
}
