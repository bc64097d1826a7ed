package com.talrelin.deptone.common.cache;

import com.talrelin.jaf.common.statistics.ServiceMethodStatistics;

import java.util.Map;

import org.apache.commons.collections.FastHashMap;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * 说明 : 缓存类别基类<br>
 * 功能 : 为缓存操作提供模板方法的基类<br>
 * 用法 : new子类时，请务必调用super()<br>
 * 常量 : 无<br>
 * 变量 : 无<br>
 * 方法 :
 * <ul>
 * <li>public Object get(Object key) : 得到key对应的缓存数据</li>
 * <li>public void put(Object key,Object value) : 加载key对应的缓存数据</li>
 * <li>public abstract Integer getCatalogKey() : 缓存类别key</li>
 * <li>public abstract void init() throws CacheRuntimeException: 缓存初始化</li>
 * <li>public abstract int getCacheInitialCapacity() : 缓存区初始化大小</li>
 * <li>public abstract String parseCacheKey(Object key) : 解析出真正的Key</li>
 * <li>public void createCacheMap() : 创建缓存区</li>
 * </ul>
 * <br>备注 : 无 
 * 
 */
public abstract class AbstractCacheCatalog {

	/**
	 * 写入Map中的数据结构.
	 */
	protected Map cache;
	
	private boolean isStatistics = true;
	
	private static Log logger = LogFactory.getLog(AbstractCacheCatalog.class);
	
	/**
	 * The constructor calls createCacheMap before init so that init can fill the map through put.
	 * Both methods are overridable and run before subclass field initializers, so subclass fields
	 * are not yet set while they run.
	 */
	public AbstractCacheCatalog(){
		createCacheMap();
		init();
	}

	/**
	 * 得到当前缓存类别的Catalog Key，并按CacheManager规范实现缓存结构设计.
	 * 
	 * @return 当前缓存类别的Catalog Key
	 */
	public abstract Integer getCatalogKey();

	public abstract void init() throws CacheRuntimeException;

	/**
	 * 创建缓存区.
	 */
	public void createCacheMap() {
		// getCacheInitialCapacity runs from the constructor, so it must not depend on subclass
		// fields. In fast mode, FastHashMap reads without locking, and each write copies the whole
		// map under a lock.
		cache = new FastHashMap(getCacheInitialCapacity());
		((FastHashMap)cache).setFast(true);
	}
	
	/**
	 * 得到Cache的初始化大小.
	 * @return
	 */
	public abstract int getCacheInitialCapacity();

	/**
	 * 按key值查询Cache.
	 * 
	 * @param key
	 * @return
	 */
	public Object get(Object key) {
		long lBegin = System.currentTimeMillis();
		try {
			// get and put both normalize the key through parseCacheKey, so both must map the same
			// key to the same String or entries will not be found.
			String strKey = parseCacheKey(key);
			return cache.get(strKey);
		} finally {
			// Timing is recorded in finally, so a call that throws is measured too.
			if(isStatistics){
				long lEnd = System.currentTimeMillis();
				ServiceMethodStatistics.record(this.getClass().getName(), "get", lEnd - lBegin);
			}
		}
	}

	/**
	 * 将单条数据加入Cache.
	 * 
	 * @param key
	 * @param value
	 */
	public void put(Object key, Object value) {
		long lBegin = System.currentTimeMillis();
		try {
			String strKey = parseCacheKey(key);
			cache.put(strKey, value);
			if(logger.isDebugEnabled()){
    			logger.debug("加载缓存数据，key="+strKey+",value="+value);
			}
		} finally {
			if(isStatistics){
				long lEnd = System.currentTimeMillis();
				ServiceMethodStatistics.record(this.getClass().getName(), "put", lEnd - lBegin);
			}
		}
	}

	/**
	 * 把cache中的值，组成map 
	 * @return
	 */
	public Map getCacheInfo(){
		
		// Returns the live map itself, so writes by the caller change the cache.
		return cache;		
		
	}
	
	/**
	 * 解析出真正的Key，根据情况需要做de-hash.
	 * 
	 * @param key
	 * @return
	 */
	public abstract String parseCacheKey(Object key);
	

}
