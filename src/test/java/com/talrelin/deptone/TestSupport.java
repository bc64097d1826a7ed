package com.talrelin.deptone;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the sample messages (GBK, the wire charset) that sit beside the example.
 */
public final class TestSupport {

	private TestSupport() {
	}

	public static String sample(String name) throws IOException {
		InputStream in = TestSupport.class.getResourceAsStream("/" + name);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return new String(out.toByteArray(), "GBK");
		} finally {
			in.close();
		}
	}
}
