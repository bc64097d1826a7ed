package com.talrelin.deptone.common.constants;

/**
 * 功能列表的map字段.
 * <li>关于map的命名
 *     规则：system + "_" + domain + "_" + functionID: 系统_权限域_功能ID
 */

public interface FunctionsMapKeys {
	/**TMIS微机业务权限map. */
    public static final String FUNCTIONS_MAP_KEY_TCBS = "tcbs";
    
    /**TMIS公共业务权限map. */
    public static final String FUNCTIONS_MAP_KEY_TMIS = "tmis";
    
}
