/*
 * Carries one Apply monitor record: memory, timestamps, a running flag and a window width.
 * QrepMon.applyMonitor maps the newest monitor row into an instance of this class, then sets
 * isRunning to true and monitorInterval to the search window width. When no row is found, it
 * returns a fresh instance instead, so isRunning stays false, the object fields stay null and
 * monitorInterval stays 0. Callers can therefore test isRunning alone to tell the two outcomes
 * apart.
 */
package com.talrelin.deptone.common.qrepmon;

import com.talrelin.jaf.persistence.jaform.parent.IDto;
import com.talrelin.jaf.persistence.jaform.parent.IPK;

import java.io.Serializable;

public class ApplyMonData implements Serializable, IDto {
	/**
     * 是否处于运行状态
     */
    private boolean isRunning = false;
    
    /**
     * 内存大小
     */
    private java.lang.Integer currentmemory;


    /**
     * 当前时间
     */
    private java.sql.Timestamp currenttime;

    /**
     * Time of the monitor record, filled from the column aliased monitortime in applyMonitor's
     * query.
     */
    private java.sql.Timestamp monitortime ;
    
    /**
     * After applyMonitor finds a row, this holds MONITOR_INTERVAL times retryTimes, the width of
     * the window searched, not the raw interval. For example, an interval of 60000 with retryTimes
     * 5 stores 300000.
     */
    private int monitorInterval ;

    public ApplyMonData() {
    }

	public String checkValid() {
		throw new UnsupportedOperationException("此方法未实现");
	}

	public String checkValid(String[] _columnNames) {
		throw new UnsupportedOperationException("此方法未实现");
	}

	public String checkValidExcept(String[] _columnNames) {
		throw new UnsupportedOperationException("此方法未实现");
	}

	public IDto[] getChildren() {
		throw new UnsupportedOperationException("此方法未实现");
	}

	public IPK getPK() {
		throw new UnsupportedOperationException("此方法未实现");
	}

	public boolean isParent() {
		throw new UnsupportedOperationException("此方法未实现");
	}

	public void setChildren(IDto[] dtos) {
		throw new UnsupportedOperationException("此方法未实现");
	}
	
   
    

    public java.lang.Integer getCurrentmemory() {
		return currentmemory;
	}

	public void setCurrentmemory(java.lang.Integer currentmemory) {
		this.currentmemory = currentmemory;
	}

	public java.sql.Timestamp getCurrenttime() {
		return currenttime;
	}

	public void setCurrenttime(java.sql.Timestamp currenttime) {
		this.currenttime = currenttime;
	}

	public boolean isRunning() {
		return isRunning;
	}

	public void setRunning(boolean isRunning) {
		this.isRunning = isRunning;
	}

	public java.sql.Timestamp getMonitortime() {
		return monitortime;
	}

	public void setMonitortime(java.sql.Timestamp monitortime) {
		this.monitortime = monitortime;
	}

	public int getMonitorInterval() {
		return monitorInterval;
	}

	public void setMonitorInterval(int monitorInterval) {
		this.monitorInterval = monitorInterval;
	}
   

}
