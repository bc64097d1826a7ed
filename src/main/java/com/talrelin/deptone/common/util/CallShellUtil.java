/*
 * Runs an external command without a shell and collects its combined standard and error output in
 * memory; callShellSaveRes builds on callShellWithRes and writes those bytes to a file.
 */
package com.talrelin.deptone.common.util;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 功能描述：执行命令行，取得其输出(标准输出与错误输出合并) <br>
 */
public class CallShellUtil {

	/**
	 * 功能描述：执行命令行，返回其输出；命令退出码非0时抛出异常 <br>
	 */
	public static byte[] callShellWithRes(String command) throws IOException, InterruptedException {
		// Splits on runs of whitespace with no quoting, so each token becomes one argument and
		// shell syntax such as pipes is passed through literally.
		ProcessBuilder pb = new ProcessBuilder(command.trim().split("\\s+"));
		pb.redirectErrorStream(true);
		Process process = pb.start();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream in = process.getInputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		// All output is drained before waitFor so the child cannot stall on a full pipe.
		int exitCode = process.waitFor();
		if (exitCode != 0) {
			throw new IOException("命令执行失败(退出码" + exitCode + "):" + command + "\n" + out.toString());
		}
		return out.toByteArray();
	}

	/**
	 * 功能描述：执行命令行，将输出保存到resFile <br>
	 */
	public static void callShellSaveRes(String command, String resFile) throws IOException, InterruptedException {
		byte[] res = callShellWithRes(command);
		// Opened only after the command has succeeded, so a failing command leaves an existing
		// file untouched; a successful one truncates it.
		FileOutputStream fos = new FileOutputStream(resFile);
		try {
			fos.write(res);
		} finally {
			fos.close();
		}
	}
}
