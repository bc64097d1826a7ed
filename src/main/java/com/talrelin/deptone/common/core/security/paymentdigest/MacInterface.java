package com.talrelin.deptone.common.core.security.paymentdigest;

/**
 * Computes and verifies MAC codes; the key file and core id are passed with every call, not kept
 * by the implementation.
 */
public interface MacInterface {
    /**
     * mac 认证初始化
     * 
     * @throws SecurityException 当初始化发生异常时抛出
     */
    public void init() throws SecurityException;

    /**
     * 计算mac码
     * 
     * @param content 字符串内容
     * @return 签名
     */
    public String generateMac(String content,String keyFile,String coreid);

    /**
     * 验证mac码
     * 
     * @param content 字符串内容
     * @param macData 验证的mac串
     * @return 验证结果
     */
    public String verifyMac(String content, String macData,String keyFile,String coreid);
}
