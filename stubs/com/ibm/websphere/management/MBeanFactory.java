/*
 * Plain stand-in for the WebSphere admin service (a host that is not rebuilt here):
 * activates, finds and deactivates MBeans by id, keeping each collaborator under its id.
 */
package com.ibm.websphere.management;

import java.util.HashMap;
import java.util.Map;

import javax.management.InstanceNotFoundException;
import javax.management.JMException;
import javax.management.ObjectName;

public class MBeanFactory {

	private final Map<String, RuntimeCollaborator> mbeans = new HashMap<String, RuntimeCollaborator>();

	/**
	 * Fails when the descriptor resource does not exist or the id is taken.
	 */
	public synchronized ObjectName activateMBean(String type, RuntimeCollaborator collaborator,
			String id, String descriptor) throws JMException {
		if (MBeanFactory.class.getResource(descriptor) == null) {
			throw new JMException("MBean descriptor not found: " + descriptor);
		}
		if (mbeans.containsKey(id)) {
			throw new JMException("MBean already active: " + id);
		}
		mbeans.put(id, collaborator);
		return objectName(id);
	}

	public synchronized ObjectName findMBean(String id) throws InstanceNotFoundException {
		if (!mbeans.containsKey(id)) {
			throw new InstanceNotFoundException(id);
		}
		return objectName(id);
	}

	public synchronized void deactivateMBean(ObjectName name) throws InstanceNotFoundException {
		if (mbeans.remove(name.getKeyProperty("name")) == null) {
			throw new InstanceNotFoundException(String.valueOf(name));
		}
	}

	private static ObjectName objectName(String id) {
		try {
			return new ObjectName("WebSphere", "name", id);
		} catch (JMException e) {
			throw new IllegalArgumentException(id, e);
		}
	}
}
