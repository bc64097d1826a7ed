package com.talrelin.deptone.common.core.asynbean;

/**
 * 异步调用接口子接口，用于提供接口方法签名、类型safe
 * <li>新建异步调用类，即asyn类，或asyn包类，应实现此接口。
 *
 */
public interface IAsynJobCtl extends IJobCtl {

    /**
     * 用于启动作业.
     * <li>此方法的存在，是为了新建asyn类时，类型safe.<br>
     * 
     * @return
     */
    public Object startJobForAsyn();
}
