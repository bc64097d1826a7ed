/*
 * Stand-in for the maker's base framework (com.talrelin.jaf), which cannot be had:
 * the rows of one query, read by row index and column name, and the DTOs made from them.
 */
package com.talrelin.jaf.persistence.jdbc.sql;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class SQLResults {

	private final List<Map<String, Object>> rows;

	private final List dtos;

	SQLResults(List<Map<String, Object>> rows, List dtos) {
		this.rows = rows;
		this.dtos = dtos;
	}

	public int getInt(int row, String column) {
		return ((Number) rows.get(row).get(column.toUpperCase())).intValue();
	}

	public Timestamp getTimestamp(int row, String column) {
		return (Timestamp) rows.get(row).get(column.toUpperCase());
	}

	public Collection getDtoCollection() {
		return dtos;
	}
}
