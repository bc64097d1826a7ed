package com.talrelin.deptone.common.core.security.paymentdigest.support;

import com.talrelin.deptone.common.core.security.support.SecurityHandler;
import com.talrelin.deptone.mto.IMto;

/**
 * 
 * MAC 操作接口
 *
 */

public interface MacSecurityHandler extends SecurityHandler{
	/**
	 * 计算mac码
	 * 
	 * @param originalData 字符串内容
	 * @return 签名
	 */
	public String generateMac(String originalData);

    /**
     * 验证mac码
     * 
     * @param originalData 待验的串
     * @return 验证结果
     */
    public String verifyMac(String originalData);
    
    /**
     * 计算mac码
     * 
     * @param message 带生成mac码的message
     * @return 签名
     */
    public IMto generateMac(IMto message);


    /**
     * 验证mac码
     * 
     * @param message 待验证的message
     * @return 校验成功真否
     */
    public boolean verifyMac( IMto message);
}
