/*
 * Extends the platform login info with lists of function strings grouped by a funTab key, settable
 * one list at a time or as a whole map.
 */
package com.talrelin.deptone.common.core.sso;

import com.talrelin.jaf.core.interfaces.ILoginInfo;

import java.util.HashMap;
import java.util.List;

/**
 *   登录信息接口
 * 
 */
public interface IDeptoneLoginInfo extends ILoginInfo {

    public void addFunctionList(String funTab, List<String> funList);

    public List<String> getFunctionList(String funTab);

    public void setFunctionListMap(HashMap<String, List<String>> functionListMap);

    public HashMap<String, List<String>> getFunctionListMap();

}
