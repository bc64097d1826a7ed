/*
 * Stores, per system name, a user's function list and client application version in two maps that
 * subclasses can reach directly. Putting a name again replaces its earlier entry, and looking up
 * an unknown name returns null. The map setters keep the given map itself rather than a copy, so
 * later changes made through the caller's reference also show here. The map getters likewise hand
 * out the live maps.
 */
package com.talrelin.deptone.common.impl.sso;

import com.talrelin.deptone.common.core.sso.IDeptoneLoginInfo;

import java.util.HashMap;
import java.util.List;

public abstract class AbstractDeptoneLoginInfo implements IDeptoneLoginInfo {
	protected HashMap<String, List<String>> functionListMap = new HashMap<String, List<String>>();
	protected HashMap<String, String> clientAppVerMap = new HashMap<String, String>();
	public void addFunctionList(String systemName, List<String> functions) {
		functionListMap.put(systemName, functions);
	}
	public List<String> getFunctionList(String systemName) {
		return functionListMap.get(systemName);
	}
	public void setFunctionListMap(HashMap<String, List<String>> functionListMap) {
		this.functionListMap = functionListMap;
	}
	public HashMap<String, List<String>> getFunctionListMap() {
		return functionListMap;
	}
	public HashMap<String, String> getClientAppVerMap() {
		return clientAppVerMap;
	}
	public void setClientAppVerMap(HashMap<String, String> appVerMap) {
		this.clientAppVerMap = appVerMap;
	}
	public String getClientAppVer(String systemName) {
        return clientAppVerMap.get(systemName);
    }
    
    public void setClientAppVer(String systemName, String version) {
    	clientAppVerMap.put(systemName, version);
    }
}
