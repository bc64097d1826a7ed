/*
 * Runs a DB2 command-line script file through CallShellUtil by prefixing the script path with a
 * DB2 invocation chosen from the os.name system property. One entry returns the command's output
 * as bytes; the other has CallShellUtil save the output next to the script. Both log any failure
 * and rethrow it as a plain Exception that carries only the original's toString text.
 */
package com.talrelin.deptone.common.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 功能描述：数据库命令执行调用 
 */
public class DB2CallShell {
	private static Log logger = LogFactory
			.getLog(DB2CallShell.class);

	private static final String db_win = "db2cmd.exe -c -w -i db2 -tvf ";

	private static final String db_os = "db2 -tvf ";

	/**
	 * 功能描述：main函数 <br>
	 * 
	 * @param args
	 *            <br>
	 */
	public static void main(String[] args) {
		System.out.println(isWin());
	}

	/**
	 * 功能描述：执行SQL脚本命令行 <br>
	 * 
	 * @param sqlFile
	 *          SQL 脚本路径<br>
	 * 
	 * @return 该命令执行后返回的内容 <br> 
	 */
	public static byte[] dbCallShellWithRes(String sqlFile) throws Exception{
		String command = "";
		try {
			command = dbCommand() + sqlFile;
			logger.debug("Shell:" + command);	
			return CallShellUtil.callShellWithRes(command);
		} catch (Exception e) {
			logger.error(e);
			throw new Exception(e.toString());
		}		
	}

	/**
	 * 功能描述：执行SQL脚本命令行，结果保存到 sqlFile.res <br>
	 * 
	 * @param sqlFile
	 *          SQL 脚本路径<br>
	 */
	public static void dbCallShellSaveRes(String sqlFile) throws Exception {
		String command = "";
		try {
			command = dbCommand() + sqlFile;
			logger.debug("Shell:" + command);	
			// The result file name is the full script path plus .res, so load.sql writes
			// load.sql.res in the same folder.
			CallShellUtil.callShellSaveRes(command,sqlFile+".res");
		} catch (Exception e) {
			logger.error(e);
			throw new Exception(e.toString());
		}
	}

	private static String dbCommand() {
		String command = "";
		if (isWin()) {
			command = db_win;
		} else {
			command = db_os;
		}
		return command;
	}

	private static boolean isWin() {
		String osName = System.getProperty("os.name");
		// Matching is case-sensitive and accepts any os.name containing Windows; every other value
		// selects the plain db2 prefix.
		if (osName.indexOf("Windows") >= 0) {
			return true;
		}
		return false;
	}

}
