/*
 * Reads and writes whole text files in memory, wrapping any IOException in FileOperateException
 * together with the file name.
 */
package com.talrelin.deptone.common.util;

import com.talrelin.deptone.common.core.exception.FileOperateException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * 功能描述：文件读写工具，按平台缺省字符集读写文本文件 <br>
 */
public class FileUtil {

	/**
	 * 功能描述：读取文件的全部内容 <br>
	 */
	public String readFileToString(String fileName) throws FileOperateException {
		try {
			return new String(Files.readAllBytes(new File(fileName).toPath()));
		} catch (IOException e) {
			throw new FileOperateException("读取文件失败:" + fileName, e);
		}
	}

	/**
	 * 功能描述：将内容写入文件，已有文件被覆盖 <br>
	 */
	public void writeFile(String fileName, String content) throws FileOperateException {
		try {
			// Creates the file or truncates an existing one; a missing parent directory also ends
			// in FileOperateException.
			Files.write(new File(fileName).toPath(), content.getBytes());
		} catch (IOException e) {
			throw new FileOperateException("写入文件失败:" + fileName, e);
		}
	}
}
