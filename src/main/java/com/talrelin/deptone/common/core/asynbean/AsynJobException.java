/*
 * Checked exception for job-control failures with an optional message and cause; callers must
 * declare or catch it.
 */
package com.talrelin.deptone.common.core.asynbean;

public class AsynJobException extends Exception {
    private static final long serialVersionUID = 6737654031023963587L;
    public AsynJobException(){
        super();
    }
    /**
     * @param msg
     */
    public AsynJobException(String msg) {
        super(msg);
    }
    public AsynJobException(String msg,Throwable e) {
        super(msg,e);
    }

}
