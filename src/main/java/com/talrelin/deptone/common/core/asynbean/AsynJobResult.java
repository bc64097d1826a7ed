/*
 * Mutable holder for the outcome of one asynchronous job: whether handling has ended, whether it
 * ended normally, whether it succeeded, its return value or thrown exception, and the last commonj
 * work event type. TmisJmxAsynJobListener writes these fields as work events arrive.
 */
package com.talrelin.deptone.common.core.asynbean;

import commonj.work.WorkEvent;

public class AsynJobResult {
    /**
     * jobState starts at 0, this value, until the first event type is stored.
     */
    public final static int JOB_STATE_INIT = 0;
    /**
     * The remaining states reuse the commonj WorkEvent type codes, so the listener stores
     * event.getType() directly into jobState.
     */
    public final static int JOB_STATE_ACCEPTED = WorkEvent.WORK_ACCEPTED;
    public final static int JOB_STATE_REJECTED = WorkEvent.WORK_REJECTED;
    public final static int JOB_STATE_STARTED = WorkEvent.WORK_STARTED;
    public final static int JOB_STATE_COMPLETED = WorkEvent.WORK_COMPLETED;
    private boolean isComplete = false;
    private boolean isSucceed = false;
    /**
     * The listener sets this true after handling a rejection or a completion, even when isComplete
     * and isSucceed stay false.
     */
    private boolean isDone;
    private Throwable throwException;
    private Object returnObject;
    private int jobState;

    /**
     * @return the isComplete
     */
    public boolean isComplete() {
        return isComplete;
    }

    /**
     * @param isComplete
     *            the isComplete to set
     */
    public void setComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    /**
     * @return the isSucceed
     */
    public boolean isSucceed() {
        return isSucceed;
    }

    /**
     * @param isSucceed
     *            the isSucceed to set
     */
    public void setSucceed(boolean isSucceed) {
        this.isSucceed = isSucceed;
    }

    public Object getReturnObject() {
        return returnObject;
    }

    public void setReturnObject(Object returnObject) {
        this.returnObject = returnObject;
    }

    public Throwable getThrowException() {
        return throwException;
    }

    public void setThrowException(Throwable throwException) {
        this.throwException = throwException;
    }

    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean isDone) {
        this.isDone = isDone;
    }

    /**
     * Reads success, return value and exception through getters and the two flags directly;
     * jobState is not included.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("任务是否结束[");
        sb.append(isDone);
        sb.append("]");

        sb.append("任务是否正常结束[");
        sb.append(isComplete);
        sb.append("]");

        sb.append("任务是否执行成功[");
        sb.append(isSucceed());
        sb.append("]");

        sb.append("任务返回值[");
        sb.append(getReturnObject());
        sb.append("]");

        sb.append("任务抛出异常[");
        sb.append(getThrowException());
        sb.append("]");
        return sb.toString();
    }

    public int getJobState() {
        return jobState;
    }

    public void setJobState(int jobState) {
        this.jobState = jobState;
    }
}
