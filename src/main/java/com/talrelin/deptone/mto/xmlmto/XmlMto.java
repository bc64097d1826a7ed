/*
 * Base Mto for XML messages. It carries the MQ message and correlation IDs, prints every field
 * through reflection, and reads the message number and version from the HEAD block that getHEAD
 * returns.
 */
package com.talrelin.deptone.mto.xmlmto;

import com.talrelin.deptone.mto.AbstractMto;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class XmlMto extends AbstractMto {

    private static final long serialVersionUID = -9129127829617614589L;

    private String mqMessageID;//mq消息id
    
    private String mqCorrelationID;//关联消息id
    
    /**
     * Returns no HEAD in this class, and getMsgNo and getMsgVer both read through whatever this
     * method returns.
     */
    public HEAD getHEAD() {
	return null;
    }

    public String getMqCorrelationID() {
        return mqCorrelationID;
    }

    public void setMqCorrelationID(String mqCorrelationID) {
        this.mqCorrelationID = mqCorrelationID;
    }

    public String getMqMessageID() {
        return mqMessageID;
    }

    public void setMqMessageID(String mqMessageID) {
        this.mqMessageID = mqMessageID;
    }

    @Override
    public String toString() {
	// reflectionToString lists each field, including both MQ IDs, one per line.
	return ToStringBuilder.reflectionToString(this,
		ToStringStyle.MULTI_LINE_STYLE);
    }

    /**
     * 默认获取当前Mto的报文编号
     * 
     * @return
     */
    public String getMsgNo() {
	// Reads msgNo from the HEAD block at call time, with no caching in this class.
	return this.getHEAD().getMsgNo();
    }

    /**
     * 默认获取当前Mto的报文版本
     * 
     * @return
     */
    public String getMsgVer() {
	return this.getHEAD().getVER();
    }
}
