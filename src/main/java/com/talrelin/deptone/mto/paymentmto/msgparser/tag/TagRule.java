/*
 * Plain holder for one TAG's configured format: each property is a bare field with no validation
 * or default, so it reads back exactly as set and stays null until set.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.tag;

/**
 * TAG规则，由config/paymsg/TagConf.xml配置.
 * <li>type: 格式类型(n,a,x,c,g,G,F,E,f)，由MsgFormat.fillSize按类型填充
 * <li>lengh: 字段长度
 * <li>rule: 校验用的正则表达式，由MsgFormat.checkTagRule匹配
 */
public class TagRule {

	private String tag;

	private String tagAlias;

	private String realType;

	private String type;

	/**
	 * Boxed Integer, so it is null until setLengh runs, and code that unboxes it needs it set
	 * first.
	 */
	private Integer lengh;

	private String rule;

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTagAlias() {
		return tagAlias;
	}

	public void setTagAlias(String tagAlias) {
		this.tagAlias = tagAlias;
	}

	public String getRealType() {
		return realType;
	}

	public void setRealType(String realType) {
		this.realType = realType;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getLengh() {
		return lengh;
	}

	public void setLengh(Integer lengh) {
		this.lengh = lengh;
	}

	public String getRule() {
		return rule;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}
}
