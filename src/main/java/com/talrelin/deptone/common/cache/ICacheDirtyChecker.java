package com.talrelin.deptone.common.cache;

import java.util.Map;

/**
 * 
 * 说明 : 缓存脏检查器接口<br>
 * 功能 : 用于缓存失效数据的清理<br>
 * 用法 : 不同的缓存管理由不同的ICacheDirtyChecker实现<br>
 * 常量 : 无<br>
 * 变量 : 无<br> 
 * 方法 : public void cleanDirtyCache(Map map,Object parms,boolean forceClean); 清理失效缓存<br>
 * 备注 : 无
 * 
 */
public interface ICacheDirtyChecker {

	/**
	 * 清理失效缓存.
	 * 
	 * @param caches
	 *            缓存对象
	 * @param parms
	 *            缓存检查的主键Key
	 * @param forceClean
	 *            是否强制清理,不需要还原
	 */
	public void cleanDirtyCache(Map caches, Object parms, boolean forceClean);

}
