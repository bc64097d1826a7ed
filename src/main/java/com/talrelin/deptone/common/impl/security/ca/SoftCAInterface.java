/*
 * Delegates detached signing and signature verification of strings, byte arrays and streams to a
 * per-instance CAServerUtil, and configures that library through static methods. The signing file
 * and DN are held in static fields that the instance setters write, so every instance shares them.
 * The no-argument init() passes them to CAServerUtil.init once per class, so both setters must run
 * before it for their values to take effect.
 */
package com.talrelin.deptone.common.impl.security.ca;

import com.talrelin.deptone.common.core.security.ca.CAInterface;
import com.talrelin.jaf.common.cautil.CAServerException;
import com.talrelin.jaf.common.cautil.CAServerUtil;

import java.io.InputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SoftCAInterface implements CAInterface{
	
	private CAServerUtil util = new CAServerUtil();
	
	/**
	 * Shared by all instances even though instance setters write it; read by init() and exposed by
	 * the static getters.
	 */
	private static String dsignFile = null;
	private static String dsingDN = null;
	/**
	 * Set only after CAServerUtil.init returns, so an init() that throws leaves it false and the
	 * next call tries again.
	 */
	private static boolean isInit = false;
	private static Log _logger = LogFactory.getLog(SoftCAInterface.class);
	
    /**
     * 系统初始化
     * 
     * @throws CAServerException
     */
    public static void init(String strPropFile, String _DN)
            throws CAServerException {
        // Unlike the no-argument init(), these static overloads neither read nor set isInit, so
        // each call reaches CAServerUtil again.
        CAServerUtil.init(strPropFile, _DN);
    }

    /**
     * 设置证书DN
     * 
     * @param _DN 证书DN
     */
    public static void setDN(String _DN) {
        CAServerUtil.setDN(_DN);
    }

    /**
     * 系统初始化
     * 
     * @param strPropFile 属性文件名，包括路径
     * @throws CAServerException
     */
    public static void init(String strPropFile) throws CAServerException {
        CAServerUtil.init(strPropFile);
    }

    /**
     * 校验签名.
     * 
     * @param sign 签名
     * @param data 原文
     * @return 签名的证书DN
     */
    public String VerifyDetachSign(String sign, String data)
            throws CAServerException {
        return util.VerifyDetachSign(sign, data);
    }

    /**
     * 校验大文件签名.
     * 
     * @param sign 签名
     * @param is 要签名的数据
     * @return 签名的证书DN
     */
    public String VerifyDetachSign(String sign, InputStream is)
            throws CAServerException {
            return util.VerifyDetachSign(sign, is);
        
    }

    /**
     * 对报文进行签名，返回签名串.
     * 
     * @return 签名串.
     */
    public String DetachSign(String data) throws CAServerException {
        return util.DetachSign(data);
    }

    public String DetachSign(byte[] data) throws CAServerException {
        return util.DetachSign(data);
    }

    /**
     * 对数据流进行签名，返回签名串.
     * 
     * @return 签名串.
     */
    public String DetachSign(InputStream is) throws CAServerException {
        return util.DetachSign(is);
    }

    /**
     * 获取产生签名的证书信息.
     * 
     * @return 证书信息，util为空时返回null.
     */
    public String GetVerifyDetachSignInfo() throws CAServerException {
        if (util != null)
            return util.GetVerifyDetachSignInfo();
        else
            return null;
    }

    public int getCaType() {
        return CA_TYPE_SOFT;
    }

	public static String getDsignFile() {
		return dsignFile;
	}

	public void setDsignFile(String dsignFile) {
		SoftCAInterface.dsignFile = dsignFile;
	}

	public static String getDsingDN() {
		return dsingDN;
	}

	public void setDsingDN(String dsingDN) {
		SoftCAInterface.dsingDN = dsingDN;
	}
	
	/**
	 * Guarded by isInit, so later calls return without reinitialising even if dsignFile or dsingDN
	 * have changed since.
	 */
	public void init() throws CAServerException {
		if(!isInit) {
			_logger.debug("系统CA正在初始化.... desinFile=" + dsignFile + "  DN=" + dsingDN);
			CAServerUtil.init(dsignFile, dsingDN);
			isInit = true;
		}
	}
    

}
