package com.talrelin.deptone.common.constants;

/**
 * 
 * 安全类型接口
 * <li>用于定义安全类型.
 * 
 */
public interface SecurityType {
    /**
     * 1: CA安全证书.
     */
    public static final int SECURITY_TYPE_CA = 1;
    /**
     * 2:摘要.
     */
    public static final int SECURITY_TYPE_PAYMENT_DIGEST = 2;
}
