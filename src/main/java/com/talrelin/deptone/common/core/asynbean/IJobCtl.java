package com.talrelin.deptone.common.core.asynbean;

/**
 * 任务控制器接口，作为各类异步任务类的父接口提供通用方法能力.
 * <li>作为各类异步任务类的父接口提供通用方法能力，启动任务，获取任务信息等.
 * <li>获取工作管理器管理.
 * 
 */
public interface IJobCtl {
    /**
     * 获取名称.
     * <li>默认使用类名+ID的格式
     * 
     * @return 名称
     */
    public String getName();

    /**
     * 获取Job加载编号.
     * <li>方便注册监控机制等使用.
     * 
     * @return msgTaskId
     */
    public String getJobId();

    /**
     * 设置工作管理器.
     * <li>附加到外部工作管理器加以管理.
     * <li>多用于监控管理. 
     * 
     * @param workerManager
     */
    public void setWorkerManager(IAsynWorkerManager workerManager);

    /**
     * 返回工作管理器.
     * <li>判断是否有调度关系.
     * <li>获取线程池的运行情况.
     * 
     * @return MsgWorkerManager
     */
    public IAsynWorkerManager getWorkerManager();
}
