package com.talrelin.deptone.common.impl.asynbean;

import com.talrelin.deptone.common.core.asynbean.IAsynJob;
import com.talrelin.deptone.common.core.asynbean.IWatchJob;
import com.talrelin.jaf.core.loader.ContextFactory;

/**
 * IWatchJob工厂类。 该类提供了获取IWatchJob 的方法。<br> IWatchJob的实例不能new，因为采用了IOC
 * 
 * @see IWatchJob
 * @see AbstractWatchJob
 * 
 */
public class AsynJobFactory {

	/**
	 * 根据JOB class类型从容器中获取IWatchJob实例。<br>
	 * 
	 * @param watchJobClass
	 *            监控任务的class类型
	 * @return IWatchJob 监控任务实例。
	 */
	public static IWatchJob createWatchJob(Class watchJobClass) {
		// The bean is looked up by the class's fully qualified name, so the job must be registered
		// in the context under that id.
		return (IWatchJob) ContextFactory.getApplicationContext().getBean(
				watchJobClass.getName());
	}

    /**
     * 根据JOB class类型从容器中获取IAsynJob实例。<br>
     *
     * @param AsynJobClass 对应的Job class类型
     * @return IAsynJob 业务任务实例
     */
    public static IAsynJob createAsynJob(Class AsynJobClass) {
        // Same rule: the bean id must equal the class's fully qualified name.
        return (IAsynJob) ContextFactory.getApplicationContext().getBean(AsynJobClass.getName());
    }
	
}
