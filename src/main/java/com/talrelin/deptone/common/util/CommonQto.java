package com.talrelin.deptone.common.util;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：构造Hibernate的查询语句
 */
public class CommonQto implements Serializable , Cloneable {

    /* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
    	// The copy shares the same parameter list object, so list changes made through either
    	// instance are seen by both.
    	CommonQto copyQto = new CommonQto();
    	copyQto.sClause = sClause;
    	copyQto.lParams = lParams;
		return copyQto;
	}

	private static final long serialVersionUID = 8302246179412025604L;
	
	/**
	 * HQL参数 <br>
	 */
	private List lParams;
	
	/**
	 * where 子句
	 */
	private String sClause;

	/**
	 * 功能描述： 无参构造函数
	 * 初始化参数
	 */
	public CommonQto() {
		super();
		lParams = null;
		// sClause starts as "" rather than null so getSWhereClause can trim it directly.
		sClause = "";
	}
	
	/**
	 * 功能描述：有参构造函数
	 * <br>	
	 * @param sClause
	 * @param lParams
	 */
	public CommonQto(String sClause, List lParams) {
		// A null sClause is stored as given, and getSWhereClause would then throw
		// NullPointerException.
		this.lParams = lParams;
		this.sClause = sClause;
	}
	/**
	 * 功能描述：返回定义的参数
	 */
	public List getLParams() {
		return lParams;
	}
	/**
	 * 功能描述：设置参数列表
	 * <br>	
	 * @param list
	 */
	public void setLParams(List list) {
		lParams = list;
	}
	/**
	 * 功能描述：返回定义的语句
	 */
	public String getSClause() {
		return sClause;
	}
	/**
	 * 功能描述：设置语句
	 * <br>	
	 * @param string
	 */
	public void setSClause(String string) {
		sClause = string;
	}
	
	/**
	 * 功能描述：返回用于where条件中的语句，语句为空时返回null
	 */
	public String getSWhereClause() {
		// Blank clauses yield null. Otherwise a leading space is prepended for appending to HQL,
		// e.g. "a = ?" becomes " a = ?".
		if (sClause.trim().length() == 0) {
			return null;
		}
		return " " + sClause;
	}

}
