/*
 * Writes SQL scripts to temporary files and runs them through DB2CallShell, which calls the db2
 * command found on the PATH. The tests check the text it returns, the .res file it writes next to
 * the script, and the exception raised for a failing script.
 */
package com.talrelin.deptone.common.util;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * DB2 scripts run through the db2 command line stand-in that the build puts on the PATH.
 */
public class DB2CallShellTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Returns the path, which is what DB2CallShell takes, and the folder rule deletes the file
	 * after each test.
	 */
	private String script(String sql) throws Exception {
		File file = folder.newFile();
		Files.write(file.toPath(), sql.getBytes());
		return file.getPath();
	}

	@Test
	public void scriptOutputIsReturnedAndSaved() throws Exception {
		String sql = script("CREATE TABLE T1 (ID INT, NAME VARCHAR(20));\nINSERT INTO T1 VALUES (1, 'a');\nSELECT ID, NAME FROM T1;\n");
		String out = new String(DB2CallShell.dbCallShellWithRes(sql));
		// Each statement is echoed, followed by its completion message, and a query prints its
		// columns, its rows and a record count.
		assertTrue(out, out.contains("INSERT INTO T1 VALUES (1, 'a')\nDB20000I  The SQL command completed successfully."));
		assertTrue(out, out.contains("ID NAME\n1 a\n\n  1 record(s) selected."));

		// The output is expected in a file at the script's path plus ".res".
		DB2CallShell.dbCallShellSaveRes(sql);
		String saved = new String(Files.readAllBytes(new File(sql + ".res").toPath()));
		assertTrue(saved, saved.contains("1 record(s) selected."));
	}

	@Test
	public void failingScriptEndsInAnError() throws Exception {
		try {
			DB2CallShell.dbCallShellWithRes(script("SELECT * FROM NO_SUCH_TABLE;\n"));
			fail();
		} catch (Exception e) {
			// The exception message is expected to carry the SQLSTATE reported for the failing
			// statement.
			assertTrue(e.getMessage(), e.getMessage().contains("SQLSTATE=42X05"));
		}
	}
}
