package com.talrelin.deptone;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads the sample messages (GBK, the wire charset) that sit beside the example.
 */
public final class TestSupport {

	private TestSupport() {
	}

	public static String sample(String name) throws Exception {
		return new String(Files.readAllBytes(Paths.get(TestSupport.class.getResource("/" + name).toURI())), "GBK");
	}
}
