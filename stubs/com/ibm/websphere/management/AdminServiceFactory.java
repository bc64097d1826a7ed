/*
 * Plain stand-in for the WebSphere admin service (a host that is not rebuilt here):
 * hands out the one MBean factory of this process.
 */
package com.ibm.websphere.management;

public class AdminServiceFactory {

	private static final MBeanFactory MBEAN_FACTORY = new MBeanFactory();

	public static MBeanFactory getMBeanFactory() {
		return MBEAN_FACTORY;
	}
}
