/*
 * Stand-in for the maker's base framework (com.talrelin.jaf), which cannot be had:
 * the login information of a signed-in user; the project's login info extends it.
 */
package com.talrelin.jaf.core.interfaces;

import java.io.Serializable;

public interface ILoginInfo extends Serializable {
}
