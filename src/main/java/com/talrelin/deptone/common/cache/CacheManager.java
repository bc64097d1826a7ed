/*
 * Keeps one process-wide table of cache catalogs keyed by the caller's Integer key, creates each
 * catalog lazily from its class, and hands the whole table to a pluggable dirty checker for
 * cleanup. getInstance must succeed first, because its constructor builds the checker that
 * synchronizedCache uses. getInstance and getCatalog both lock on the catalog map, so building the
 * manager and building catalogs never overlap, while lookups of existing catalogs take no lock.
 */
package com.talrelin.deptone.common.cache;

import com.talrelin.jaf.common.statistics.ServiceMethodStatistics;

import java.util.Map;

import org.apache.commons.collections.FastHashMap;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * 
 * 说明 :缓存管理器(单例)<br>
 * 功能 :加载缓存类别并初始化，提供获取缓存类别实例的方法，提供清理缓存的方法<br>
 * 用法 :在业务处理中，调用CacheManager.getInstance(...)得到CacheManager实例，并获取缓存类别<br>
 * 常量 :无<br>
 * 变量 :无<br>
 * 方法 : <br>
 *      <li>public static CacheManager getInstance(Class clazz): 得到单例实例；<br>
 *      <li>public void synchronizedCache(Object parms,boolean force) throws CacheRuntimeException：清理缓存；<br>
 *      <li>public AbstractCacheCatalog getCatalog(Integer catalogKey,Class clazz)：得到缓存类别实例；<br>
 * 备注 :无<br>
 * 
 */
public class CacheManager {
	
	private static Log logger = LogFactory.getLog(CacheManager.class);
    
    /**
     * Static and set only by the private constructor, so synchronizedCache works only after
     * getInstance has succeeded once.
     */
    private static ICacheDirtyChecker cacheDirtyChecker ;
    
    public static final int CACHE_CATALOG_SIZE = 20;
    
    /**
     * In fast mode the commons-collections map serves get without locking and copies itself on
     * each put; writers below still lock on this map so that a catalog is not created twice.
     */
    private static Map cacheCatalogs = new FastHashMap(CACHE_CATALOG_SIZE);
    static{
    	((FastHashMap) cacheCatalogs).setFast(true);
    }
    
    public static volatile CacheManager instance;

    private static boolean isStatistics = true;
    
	/**
	 * 新建CacheManager,并根据ICacheDirtyChecker的实现类初始化CacheManager.
	 * 
	 * @param clazz
	 */
	private CacheManager(Class clazz) throws CacheRuntimeException {
		
		try {

			cacheDirtyChecker = (ICacheDirtyChecker) clazz.newInstance();

		} catch (InstantiationException e) {
			String error = "初始化CacheCatalog(" + clazz.getName() + ")失败";
			logger.error(error, e);
			throw new CacheRuntimeException(error, e);
		} catch (IllegalAccessException e) {
			String error = "初始化CacheCatalog(" + clazz.getName() + ")失败";
			logger.error(error, e);
			throw new CacheRuntimeException(error, e);
		}
		
	}

	/**
	 * 
	 * @param clazz ICacheDirtyChecker的实现类.
	 */
	public static CacheManager getInstance(Class clazz)
			throws CacheRuntimeException {

		if (instance == null) {
			// The class check runs only while no instance exists; once the singleton is built,
			// later calls return it and ignore clazz.
			if (!ICacheDirtyChecker.class.isAssignableFrom(clazz)) {
				String error = "传入的Class必须是com.cfcc.deptone.common.cache.ICacheDirtyChecker的子类";
				logger.error(error);
				throw new CacheRuntimeException(error);
			}

			// The second null check under the lock stops two racing first callers from building
			// two managers; volatile makes the assigned instance visible to the unlocked check.
			synchronized (cacheCatalogs) {
				if (instance == null) {
					instance = new CacheManager(clazz);
				}
			}
		}
		return instance;
	}


	/**
	 * 通过缓存脏检查器清理失效的缓存.
	 * 
	 * @param parms
	 *            查询参数
	 * @param forceClean
	 *            强制清除cache
	 */
	public void synchronizedCache(Object parms, boolean forceClean)
			throws CacheRuntimeException {

			// The checker receives the live catalog map itself, so any entry it removes is rebuilt
			// by the next getCatalog call for that key.
			cacheDirtyChecker.cleanDirtyCache(cacheCatalogs, parms, forceClean);
	}

	/**
	 * 获取缓存类别.
	 * 
	 * @param catalogKey
	 *            缓存类别key
	 * @param clazz
	 *            缓存类别的实现类
	 */
	public AbstractCacheCatalog getCatalog(Integer catalogKey, Class clazz)
			throws CacheRuntimeException {

		long lBegin = System.currentTimeMillis();
				
		try{
		
		// The map key is catalogKey as passed in; the catalog's own getCatalogKey is not consulted
		// here.
		AbstractCacheCatalog cacheCatalog = (AbstractCacheCatalog) cacheCatalogs
				.get(catalogKey);
		if (cacheCatalog == null) {
			synchronized (cacheCatalogs) {
				cacheCatalog = (AbstractCacheCatalog) cacheCatalogs
						.get(catalogKey);
				if (cacheCatalog == null) {
					try {
						// newInstance runs the no-argument constructor, which through
						// AbstractCacheCatalog builds the catalog's map and calls init before put
						// publishes it.
						cacheCatalog = (AbstractCacheCatalog) clazz
								.newInstance();
						cacheCatalogs.put(catalogKey, cacheCatalog);
						logger.info("初始化缓存类别(" + clazz.getName() + ")");
					} catch (InstantiationException e) {
						String error = "初始化CacheCatalog(" + clazz.getName()
								+ ")失败";
						logger.error(error, e);
						throw new CacheRuntimeException(error, e);
					} catch (IllegalAccessException e) {
						String error = "初始化CacheCatalog(" + clazz.getName()
								+ ")失败";
						logger.error(error, e);
						throw new CacheRuntimeException(error, e);
					}
				}
			}
		}
		return cacheCatalog;
	} finally{
		// Timing is recorded in finally, so calls that throw CacheRuntimeException are counted
		// too.
		if(isStatistics){
			long lEnd = System.currentTimeMillis();
			ServiceMethodStatistics.record("CacheManager", "getCatalog", lEnd - lBegin);
		}
	}
		

	}

	public static void main(String[] args) {

	}

}
