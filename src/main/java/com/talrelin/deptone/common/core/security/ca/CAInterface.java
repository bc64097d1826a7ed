package com.talrelin.deptone.common.core.security.ca;

import com.talrelin.jaf.common.cautil.CAServerException;

import java.io.InputStream;

/**
 * CA签名及认证服务
 * 
 */
public interface CAInterface {
    /**
     * 当CA认证类型为基于软证书实现的签名
     */
    public static final int CA_TYPE_SOFT = 0x01;

    /**
     * 当CA认证类型为基于硬证书实现的签名
     */
    public static final int CA_TYPE_HARD = 0x02;
    
    /**
     * 当CA认证类型为基于KOAL的硬证书实现的签名
     */
    public static final int CA_TYPE_HARD_KOAL = 0x03;

    /**
     * CA认证初始化
     * 
     * @throws CAServerException 当初始化发生异常时抛出<code>CAServerException</code>
     */
    public void init() throws CAServerException;

    /**
     * 取得当前CA系统使用的认证方式，比如：软证(CA_TYPE_SOFT)、硬证(CA_TYPE_HARD)
     * 
     * @return CA认证方式
     */
    public int getCaType();
    
    /**
     * 取得当前验签使用的密钥对的相关信息
     * 
     */
    public String GetVerifyDetachSignInfo() throws CAServerException;

    /**
     * 验证分离签名
     * 
     * @param instorage 文件名，如：/../aaa.xml
     * @param sign 签名，如：jgJ8G+hrve/W1w7kYSCmH16n3YjlAkyS0iu8LtCW37Od2Qu0Vf2J6T/AFVPI81ici54R9t93rFpg
     *            A1I6zXqxOA==
     * @return 证书的Distinguished Name(DN)
     * @throws CAServerException 当验证时发生异常时抛出<code>CAServerException</code>
     */
    public String VerifyDetachSign(String instorage, String sign) throws CAServerException;
    
    /**
     * 验证分离签名
     * 
     * @param sign 签名，如：jgJ8G+hrve/W1w7kYSCmH16n3YjlAkyS0iu8LtCW37Od2Qu0Vf2J6T/AFVPI81ici54R9t93rFpg
     *            A1I6zXqxOA==
     * @param instream 待签名文件输入流
     * @return 证书的Distinguished Name(DN)
     * @throws CAServerException 当验证时发生异常时抛出<code>CAServerException</code>
     */
    public String VerifyDetachSign(String sign, InputStream instream) throws CAServerException;

    /**
     * 生成分离签名
     * 
     * @param instorage 文件名，如：/../aaa.xml
     * @return 签名信息
     * @throws CAServerException 当签名时发生异常时抛出<code>CAServerException</code>
     */
    public String DetachSign(String instorage) throws CAServerException;
    
    /**
     * 生成分离签名
     * @param inbuf 待签名文件内容的二进制数据
     * @return 签名信息
     * @throws CAServerException
     */
    public String DetachSign(byte[] inbuf) throws CAServerException;
    
    /**
     * 生成分离签名
     * 
     * @param instream 待签名文件输入流
     * @return 签名信息
     * @throws CAServerException 当签名时发生异常时抛出<code>CAServerException</code>
     */
    public String DetachSign(InputStream instream) throws CAServerException;
}
