/*
 * Stand-in for the maker's base framework (com.talrelin.jaf), which cannot be had:
 * records call count, total and maximum time per (service, method) pair and logs them at debug
 * level.
 */
package com.talrelin.jaf.common.statistics;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ServiceMethodStatistics {

	private static Log log = LogFactory.getLog(ServiceMethodStatistics.class);

	/** key "service.method" -> {count, total, max} */
	private static final Map<String, long[]> STATS = new HashMap<String, long[]>();

	public static void record(String service, String method, long elapsed) {
		String key = service + "." + method;
		long[] stat;
		synchronized (STATS) {
			stat = STATS.get(key);
			if (stat == null) {
				stat = new long[3];
				STATS.put(key, stat);
			}
			stat[0]++;
			stat[1] += elapsed;
			stat[2] = Math.max(stat[2], elapsed);
		}
		if (log.isDebugEnabled()) {
			log.debug(key + " count=" + stat[0] + " total=" + stat[1] + "ms max=" + stat[2] + "ms");
		}
	}
}
