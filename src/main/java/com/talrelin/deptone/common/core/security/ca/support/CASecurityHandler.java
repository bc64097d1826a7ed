package com.talrelin.deptone.common.core.security.ca.support;

import com.talrelin.deptone.common.core.exception.DecryptSecurityException;
import com.talrelin.deptone.common.core.exception.EncryptSecurityException;
import com.talrelin.deptone.common.core.security.support.SecurityHandler;

/**
 * 本接口定义了所有基于CA加解密及验签策略的功能处理接口
 * 
 */
public interface CASecurityHandler extends SecurityHandler {
    /**
     * 取得签名对应的证书DN
     * 
     * @param signature 签名
     * @return 证书DN
     */
    public String getSignDN(String signature) throws DecryptSecurityException;

    /**
     * 调用CA产生签名
     * 
     * @param original 原文
     * @return 签名
     */
    public String getSign(String original) throws EncryptSecurityException;

    /**
     * 调用CA对文件签名
     * 
     * @param fileName 文件名
     */
    public void signFile(String fileName) throws EncryptSecurityException;
}
