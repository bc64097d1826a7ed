/*
 * Base for message objects. It carries a mutable map of JMS message properties, and addJmsProperty
 * writes into whichever map setJmsProperties last installed.
 */
package com.talrelin.deptone.mto;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractMto implements IMto {
	/**
	 * jms消息属性
	 */
	protected Map<String, String> jmsProperties = new HashMap<String, String>();

	public Map getJmsProperties() {
		return jmsProperties;
	}

	public void setJmsProperties(Map<String, String> properties) {
		this.jmsProperties = properties;
	}
	
	public void addJmsProperty(String key, String value){
		this.jmsProperties.put(key, value);
	}	
}
