/*
 * Plain stand-in for the WebSphere admin service (a host that is not rebuilt here):
 * the collaborator of a user MBean, standing for the object that the MBean exposes.
 */
package com.ibm.websphere.management;

public class UserMBeanCollaborator extends RuntimeCollaborator {

	private final Object mbean;

	public UserMBeanCollaborator(Object mbean) {
		this.mbean = mbean;
	}
}
