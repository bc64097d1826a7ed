/*
 * Stand-in for the DB2 command line client (a host that is not rebuilt here), started by the
 * stubs/bin/db2 script. "db2 -tvf FILE" runs the ';'-terminated statements of FILE against the
 * Derby database whose JDBC URL is in the environment setting DB2_STUB_DATABASE, printing each
 * statement and its result as the DB2 client does. It goes on after a failing statement and
 * exits with 4 when any statement failed, else 0.
 */
package stub.db2;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class Db2Cli {

	public static void main(String[] args) throws Exception {
		if (args.length != 2 || !args[0].startsWith("-") || !args[0].contains("f")) {
			System.out.println("DB21034E  usage: db2 -tvf FILE");
			System.exit(8);
		}
		String script = new String(Files.readAllBytes(Paths.get(args[1])));
		boolean failed = false;
		Connection con = DriverManager.getConnection(System.getenv("DB2_STUB_DATABASE"));
		try {
			for (String sql : script.replaceAll("(?m)^\\s*--.*$", "").split(";")) {
				sql = sql.trim();
				if (sql.isEmpty()) {
					continue;
				}
				System.out.println(sql);
				try {
					run(con, sql);
				} catch (SQLException e) {
					failed = true;
					System.out.println("SQL" + Math.abs(e.getErrorCode()) + "N  " + e.getMessage()
							+ "  SQLSTATE=" + e.getSQLState());
				}
				System.out.println();
			}
		} finally {
			con.close();
		}
		System.exit(failed ? 4 : 0);
	}

	private static void run(Connection con, String sql) throws SQLException {
		Statement st = con.createStatement();
		try {
			if (!st.execute(sql)) {
				System.out.println("DB20000I  The SQL command completed successfully.");
				return;
			}
			ResultSet rs = st.getResultSet();
			ResultSetMetaData md = rs.getMetaData();
			StringBuilder line = new StringBuilder();
			for (int c = 1; c <= md.getColumnCount(); c++) {
				line.append(md.getColumnLabel(c)).append(' ');
			}
			System.out.println(line.toString().trim());
			int rows = 0;
			while (rs.next()) {
				line.setLength(0);
				for (int c = 1; c <= md.getColumnCount(); c++) {
					line.append(rs.getString(c)).append(' ');
				}
				System.out.println(line.toString().trim());
				rows++;
			}
			System.out.println();
			System.out.println("  " + rows + " record(s) selected.");
		} finally {
			st.close();
		}
	}
}
