/*
 * Plain stand-in for the WebSphere admin service (a host that is not rebuilt here):
 * the runtime side of an MBean.
 */
package com.ibm.websphere.management;

public class RuntimeCollaborator {
}
