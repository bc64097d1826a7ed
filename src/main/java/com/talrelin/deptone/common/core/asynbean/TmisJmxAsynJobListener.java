/*
 * Listens to one job's commonj work events, copies each event type into the job's result, and
 * turns rejection or completion into the job's success or failure callbacks. Acceptance registers
 * a monitoring MBean for the job (or, for a watch job, its watched jobs); rejection and completion
 * deactivate it. setAsynJob must be called before any event arrives, since every handler
 * dereferences the job.
 */
package com.talrelin.deptone.common.core.asynbean;

import com.talrelin.deptone.common.impl.asynbean.jmx.AsynjobMonitorMBeanImpl;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.MBeanFactory;
import com.ibm.websphere.management.RuntimeCollaborator;
import com.ibm.websphere.management.UserMBeanCollaborator;

import commonj.work.WorkEvent;

import java.util.ArrayList;
import java.util.List;

import javax.management.InstanceNotFoundException;
import javax.management.ObjectName;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 提交异步ID：
 * <li>命名规则 "asynjobMonitorMBean_" + 提交后产生的jobInstanceIdentifier
 * <li>取消异步ID: 任务的job实例结束
 * 
 * 
 */
public class TmisJmxAsynJobListener implements IAsynJobListener {

    /**
     * Guards monitorObjectName and obname so that registration and deactivation do not interleave.
     */
    private Object lockObj = new Object();

    /**
     * Null means no MBean is active for this listener; registration is skipped when it is already
     * set.
     */
    private ObjectName monitorObjectName = null;

    private IAsynJob asynJob;

    public Log log = LogFactory.getLog(this.getClass());

    private String obname;

    public final void workAccepted(WorkEvent event) {
        this.asynJob.getResult().setJobState(event.getType());
        regjmx(asynJob);
    }

    public final void workRejected(WorkEvent event) {
        try {
            // Errors while marking the rejection are logged and not rethrown, so unregjmx below
            // always runs.
            this.asynJob.getResult().setJobState(event.getType());

            if (log.isFatalEnabled()) {
                log.fatal("任务监听器：任务被拒绝[" + this.asynJob.getJobDescription() + "]");
            }
            this.asynJob.setSucceed(false);
            // A rejected job ends as done but neither complete nor succeeded.
            this.asynJob.getResult().setComplete(false);
            this.asynJob.getResult().setDone(true);
            jobFail(event);
        } catch (Exception e) {
            log.error("任务监听器：响应workRejected事件时出现异常!", e);
        }
        unregjmx(asynJob);
    }

    public final void workStarted(WorkEvent event) {
        this.asynJob.getResult().setJobState(event.getType());

        if (log.isDebugEnabled()) {
            log.debug("任务监听器：任务开启[" + this.asynJob.getJobDescription() + "]");
        }
    }

    public final void workCompleted(WorkEvent event) {
        this.asynJob.getResult().setJobState(event.getType());

        if (log.isDebugEnabled()) {
            log.debug("任务监听器：任务完成[" + this.asynJob.getJobDescription() + "]");
        }

        try {
            // An exception carried by the event counts as failure without reading the work result.
            if (event.getException() != null) {
                jobFail(event);
            } else {
                try {
                    // A failure reading the result is recorded on this listener's job as a
                    // failure.
                    IAsynWorker asynWorker = (IAsynWorker) event.getWorkItem()
                            .getResult();
                    // This local shadows the field: success is decided from the worker's job,
                    // while jobSucceed and jobFail act on the listener's own job.
                    IAsynJob asynJob = asynWorker.getAsynJob();
                    if (asynJob.getResult().isSucceed()) {
                        jobSucceed(event);
                    } else {
                        jobFail(event);
                    }
                } catch (RuntimeException e) {
                    this.asynJob.getResult().setComplete(false);
                    this.asynJob.setSucceed(false);
                    this.asynJob.getResult().setThrowException(e);

                    log.error("任务监听器：响应workCompleted事件时出现异常!", e);
                }
            }
        } catch (Throwable e) {
            // The outer catch also covers Errors and failures thrown from jobFail or the job
            // callbacks.
            this.asynJob.getResult().setComplete(false);
            this.asynJob.setSucceed(false);
            this.asynJob.getResult().setThrowException(e);
            log.error("任务监听器：响应workCompleted事件时出现异常!!", e);
        }
        // Done is set on every path, whether the job succeeded, failed or handling threw.
        this.asynJob.getResult().setDone(true);
        unregjmx(asynJob);
    }

    public IAsynJob getAsynJob() {
        return asynJob;
    }

    public void setAsynJob(IAsynJob asynJob) {
        this.asynJob = asynJob;
    }

    private void jobSucceed(WorkEvent event) {
        if (log.isDebugEnabled()) {
            log.debug("任务监听器：任务执行成功[" + this.asynJob.getJobDescription() + "]");
        }

        this.asynJob.doJobSucceed(event);

    }

    private void jobFail(WorkEvent event) {
        if (log.isDebugEnabled()) {
            log.debug("任务监听器：任务执行失败[" + this.asynJob.getJobDescription() + "]");
        }
        this.asynJob.jobFail(event);
    }

    //------------------------------------------MBean
    private void unregjmx(IAsynJob job) {
        synchronized (lockObj) {
            // Returns early when registration never happened or failed, so nothing is deactivated.
            if (monitorObjectName == null)
                return;
            try {
                MBeanFactory mbfactory = AdminServiceFactory.getMBeanFactory();
                mbfactory.deactivateMBean(monitorObjectName);
                log.debug("AsynjobMonitorMBean钝化成功(" + this.obname + ")");
            } catch (Exception e) {
                log.error("AsynjobMonitorMBean钝化失败 (" + this.obname + ")", e);
            }
        }
    }

    private void regjmx(IAsynJob job) {
        synchronized (lockObj) {
            // 已注册则不重复注册
            if (monitorObjectName != null)
                return;

            // Name is the fixed prefix plus the job instance id, for example id 42 gives
            // asynjobMonitorMBean_42.
            this.obname = "asynjobMonitorMBean_"
                    + job.getJobInstanceIdentifier();
            try {
                MBeanFactory mbfactory = AdminServiceFactory.getMBeanFactory();
                List<IAsynJob> jobs;
                // A watch job exposes its watched list to the monitor; any other job is wrapped in
                // a one-element list.
                if (job instanceof IWatchJob) {
                    IWatchJob watchJob = (IWatchJob) job;
                    jobs = watchJob.getAsynJobs();
                } else {
                    jobs = new ArrayList<IAsynJob>();
                    jobs.add(job);
                }
                // 判断是否存在, 则append 序列号
                ObjectName existing = findMBean(mbfactory, this.obname);
                // Each clash appends another "_1": asynjobMonitorMBean_42, then
                // asynjobMonitorMBean_42_1, then asynjobMonitorMBean_42_1_1, until no MBean has
                // the name.
                while (existing != null) {
                    log.warn("MBean:" + this.obname + ",已存在");
                    this.obname += "_1";
                    existing = findMBean(mbfactory, this.obname);
                }
                RuntimeCollaborator snoop = new UserMBeanCollaborator(
                        new AsynjobMonitorMBeanImpl(jobs));
                // The returned name is stored so unregjmx can deactivate exactly this MBean; the
                // XML path names the MBean descriptor resource.
                monitorObjectName = mbfactory.activateMBean(
                        "AsynjobMonitorMBean",
                        snoop,
                        this.obname,
                        "/com/talrelin/deptone/common/impl/asynbean/jmx/AsynjobMonitorMBean.xml");

                log.info("AsynjobMonitorMBean" + this.obname + "激活成功");
            } catch (Exception e) {
                // On failure monitorObjectName stays null, so the later unregjmx call does
                // nothing.
                log.error("AsynjobMonitorMBean激活失败 (" + this.obname, e);
            }
        }
    }

    private ObjectName findMBean(MBeanFactory mbfactory, String obname) {
        ObjectName existing = null;
        try {
            // Only InstanceNotFoundException becomes a null result; any other exception propagates
            // to regjmx's catch and aborts registration.
            existing = mbfactory.findMBean(obname);
        } catch (InstanceNotFoundException e) {
            log.debug("未找到MBean:" + obname);
        }
        return existing;
    }
}
