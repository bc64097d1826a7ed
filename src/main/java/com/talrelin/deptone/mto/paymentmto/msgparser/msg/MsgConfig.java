/*
 * Holds a tag rule map and two boolean switches whose values come from a Spring XML file on the
 * classpath. Callers use getInstance, which on its first call loads the context from contextFile
 * and from then on returns the bean registered under PayMsgConfig.MSG.ID from that one shared
 * context.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.msg;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 报文配置，通过Spring上下文中的PayMsgConfig.MSG.ID获取实例.
 */
public class MsgConfig {
    private HashMap tagRuleMap = new HashMap();
    private boolean checkLau;
    private boolean verifyRule;


    public HashMap getTagRuleMap() {
        return tagRuleMap;
    }

    private static String contextFile = "config/paymsg/TagConf.xml";

    private static ClassPathXmlApplicationContext context = null;

    private static Log _logger =
            LogFactory.getLog(MsgParser.class);

    public MsgConfig() {
    }

    public void setTagRuleMap(final HashMap tagRuleMap) {
        this.tagRuleMap = tagRuleMap;
    }

    public static MsgConfig getInstance() {
        return (MsgConfig) getBean("PayMsgConfig.MSG.ID");
    }

    /**
     * Synchronized so that concurrent first calls build only one context. Later calls skip the
     * load and only look up the bean, and Spring throws here if the ID is not defined in the file.
     */
    private static synchronized Object getBean(String beanID) {
        if (null == context) {
            if (null == contextFile) {
                _logger.info("未设置Context装载文件，使用缺省文件：" + contextFile);
            } else {
                _logger.info("Context装载文件：" + contextFile);
            }
            context = new ClassPathXmlApplicationContext(contextFile);
        }
        return context.getBean(beanID);
    }

	public boolean isCheckLau() {
		return checkLau;
	}

	public void setCheckLau(boolean checkLau) {
		this.checkLau = checkLau;
	}

	public boolean isVerifyRule() {
		return verifyRule;
	}

	public void setVerifyRule(boolean verifyRule) {
		this.verifyRule = verifyRule;
	}
}
