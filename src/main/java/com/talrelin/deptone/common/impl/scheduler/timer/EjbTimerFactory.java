/*
 * Returns the scheduler bean named "Scheduler_" followed by the configured system ID, so each
 * system gets its own scheduler from the application context.
 */
package com.talrelin.deptone.common.impl.scheduler.timer;

import com.talrelin.deptone.common.core.config.SystemConfig;
import com.talrelin.deptone.common.core.scheduler.timer.ITimerDrivenJobScheduler;
import com.talrelin.jaf.core.loader.ContextFactory;

/**
 * <p>Title: 定时任务调度EJB工厂</p>
 * <p>Description: 按系统ID获取对应的定时任务调度EJB</p>
 */
public class EjbTimerFactory {
    /**
     * 通过工厂方法获得ITimerDrivenJobScheduler的实现类 
     */
    public static ITimerDrivenJobScheduler getScheduler(){
        return (ITimerDrivenJobScheduler)ContextFactory
        			.getApplicationContext().getBean("Scheduler_"+SystemConfig.getInstance().getSystemID());
    }

}
