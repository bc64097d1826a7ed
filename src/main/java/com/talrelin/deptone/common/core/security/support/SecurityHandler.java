package com.talrelin.deptone.common.core.security.support;

/**
 * 本接口定义了所有基于加解密及验签策略的功能处理接口
 * 
 */
public interface SecurityHandler {
}
