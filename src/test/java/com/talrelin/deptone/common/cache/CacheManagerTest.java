package com.talrelin.deptone.common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Map;

import org.junit.Test;

/**
 * The cache manager, its catalogs and the caller's dirty checker.
 */
public class CacheManagerTest {

	/** A caller's checker: a forced clean drops the catalog named by the parameter. */
	public static class Checker implements ICacheDirtyChecker {
		public void cleanDirtyCache(Map caches, Object parms, boolean forceClean) {
			if (forceClean) {
				caches.remove(parms);
			}
		}
	}

	/** A caller's catalog: keys are upper-cased, and init loads one entry. */
	public static class Catalog extends AbstractCacheCatalog {
		public Integer getCatalogKey() {
			return 1;
		}

		public void init() {
			put("a", "甲");
		}

		public int getCacheInitialCapacity() {
			return 4;
		}

		public String parseCacheKey(Object key) {
			return String.valueOf(key).toUpperCase();
		}
	}

	@Test
	public void catalogsAreKeptPerKeyAndCleanedThroughTheChecker() {
		try {
			CacheManager.getInstance(String.class);
			fail();
		} catch (CacheRuntimeException e) {
			assertEquals("传入的Class必须是com.cfcc.deptone.common.cache.ICacheDirtyChecker的子类", e.getMessage());
		}
		CacheManager manager = CacheManager.getInstance(Checker.class);
		AbstractCacheCatalog catalog = manager.getCatalog(1, Catalog.class);
		assertSame(catalog, manager.getCatalog(1, Catalog.class));
		assertEquals("甲", catalog.get("a"));
		catalog.put("b", 2);
		assertEquals(2, catalog.getCacheInfo().get("B"));

		manager.synchronizedCache(1, false);
		assertSame(catalog, manager.getCatalog(1, Catalog.class));
		manager.synchronizedCache(1, true);
		assertNotSame(catalog, manager.getCatalog(1, Catalog.class));
	}
}
