/*
 * Stand-in for the maker's base framework (com.talrelin.jaf), which cannot be had:
 * holds the application's Spring context, built once from the classpath file named by
 * setContextFile (for example config/client/develop/ContextLoader.xml).
 */
package com.talrelin.jaf.core.loader;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ContextFactory {

	private static String contextFile;

	private static ClassPathXmlApplicationContext context;

	/**
	 * Names the context file; a different file closes the context built from the previous one.
	 */
	public static synchronized void setContextFile(String file) {
		if (context != null && !file.equals(contextFile)) {
			context.close();
			context = null;
		}
		contextFile = file;
	}

	public static synchronized ApplicationContext getApplicationContext() {
		if (context == null) {
			if (contextFile == null) {
				throw new IllegalStateException("ContextFactory: no context file set (setContextFile)");
			}
			// Kept before refresh, so that beans built during refresh can reach the context.
			context = new ClassPathXmlApplicationContext(new String[] { contextFile }, false);
			try {
				context.refresh();
			} catch (RuntimeException e) {
				context = null;
				throw e;
			}
		}
		return context;
	}
}
