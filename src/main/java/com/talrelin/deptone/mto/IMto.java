/*
 * Contract for serializable message objects that expose a message number and a version.
 */
package com.talrelin.deptone.mto;

import java.io.Serializable;

public interface IMto extends Serializable {

	public String getMsgNo();
	public String getMsgVer();
}
