/*
 * Fetches the JavaMacConfig registered under the ID JavaMacConfig_1 from the application context
 * and casts it on return.
 */
package com.talrelin.deptone.common.impl.security.paymentdigest.macsecarith.config;

import com.talrelin.jaf.core.loader.ContextFactory;

public class JavaMacConfigReader { 
	public static JavaMacConfig getMacConfig() {
		return (JavaMacConfig)getBean("JavaMacConfig_1");
	}

	private static Object getBean(String beanID){
		return ContextFactory.getApplicationContext().getBean(beanID);
	}
	
}
