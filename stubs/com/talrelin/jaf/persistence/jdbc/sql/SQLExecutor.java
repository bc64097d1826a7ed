/*
 * Stand-in for the maker's base framework (com.talrelin.jaf), which cannot be had:
 * a small JDBC helper made on a Connection. addParam binds the next query's parameters in order;
 * runQuery returns the rows; runQueryCloseCon also maps each row to a DTO class by column label
 * (matched to its setters without regard to case) and then closes the connection.
 */
package com.talrelin.jaf.persistence.jdbc.sql;

import com.talrelin.jaf.persistence.dao.exception.JAFDatabaseException;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SQLExecutor {

	private final Connection connection;

	private final List<Object> params = new ArrayList<Object>();

	public SQLExecutor(Connection connection) {
		this.connection = connection;
	}

	public void addParam(Object param) {
		params.add(param);
	}

	public SQLResults runQuery(String sql) throws JAFDatabaseException {
		return query(sql, null);
	}

	public SQLResults runQueryCloseCon(String sql, Class dtoClass) throws JAFDatabaseException {
		try {
			return query(sql, dtoClass);
		} finally {
			try {
				connection.close();
			} catch (SQLException e) {
				throw new JAFDatabaseException("关闭数据库连接失败", e);
			}
		}
	}

	private SQLResults query(String sql, Class dtoClass) throws JAFDatabaseException {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		List<Object> dtos = new ArrayList<Object>();
		try {
			PreparedStatement ps = connection.prepareStatement(sql);
			try {
				for (int i = 0; i < params.size(); i++) {
					ps.setObject(i + 1, params.get(i));
				}
				ResultSet rs = ps.executeQuery();
				ResultSetMetaData md = rs.getMetaData();
				while (rs.next()) {
					Map<String, Object> row = new HashMap<String, Object>();
					for (int c = 1; c <= md.getColumnCount(); c++) {
						row.put(md.getColumnLabel(c).toUpperCase(), rs.getObject(c));
					}
					rows.add(row);
					if (dtoClass != null) {
						dtos.add(toDto(row, dtoClass));
					}
				}
			} finally {
				params.clear();
				ps.close();
			}
		} catch (SQLException e) {
			throw new JAFDatabaseException("执行查询失败: " + sql, e);
		}
		return new SQLResults(rows, dtos);
	}

	private Object toDto(Map<String, Object> row, Class dtoClass) throws JAFDatabaseException {
		try {
			Object dto = dtoClass.newInstance();
			for (Method m : dtoClass.getMethods()) {
				if (m.getName().startsWith("set") && m.getParameterTypes().length == 1) {
					String column = m.getName().substring(3).toUpperCase();
					if (row.containsKey(column)) {
						m.invoke(dto, row.get(column));
					}
				}
			}
			return dto;
		} catch (Exception e) {
			throw new JAFDatabaseException("查询结果转换为" + dtoClass.getName() + "失败", e);
		}
	}
}
