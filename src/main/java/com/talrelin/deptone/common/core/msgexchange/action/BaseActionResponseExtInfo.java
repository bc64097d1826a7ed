/*
 * Response ext info that adds a failed flag, set through AbstractAction.setFailed, and logs at
 * info level whenever rollback is turned on.
 */
package com.talrelin.deptone.common.core.msgexchange.action;

import com.talrelin.jaf.core.interfaces.support.BaseResponseExtInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BaseActionResponseExtInfo extends BaseResponseExtInfo {
	public Log log= LogFactory.getLog(this.getClass());
	private static final long serialVersionUID = -3966561907390151912L;
	/**
	 * Starts false; only setFailed changes it.
	 */
	private boolean isFailed=false;	
	
	public void setRollBack(boolean isRollBack){
		if(isRollBack){
			log.info("!!!!!!!!!!!!!!设置回滚!!!!!!!!!!!!!!!!!!!");
		}
		super.setRollBack(isRollBack);
	}
	
	public boolean isFailed() {
		return isFailed;
	}

	public void setFailed(boolean isFailed) {
		this.isFailed = isFailed;
	}
}
