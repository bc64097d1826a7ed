/*
 * Holds one message type's parsing rule as lists of tag and element names plus a check flag, a
 * bean that MsgRuleReader fetches from the application context by id.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.conf;

import java.util.List;

/**
 * 消息解析规则
 *
 */
public class MsgRule {
	
	/**
	 * Tag identifiers in order; MsgRuleReader.getTagRueList turns each into a TagRule in that
	 * order, and a null list makes its loop throw NullPointerException.
	 */
	private List<String> tagList;
	
	/**
	 * 是否校验locuscribe appdesc 
	 */
	private List<String> lauTagList;
	
	/**
	 * 元素列表
	 */
	private List<String> element;
	
	/**
	 * loucscribe appdesc 默认true
	 */
	private List<String> lauCond0TagList;

	/**
	 * loucscribe appdesc 默认false
	 */
	private List<String> lauCond1TagList;
	
	/**
	 * 弹定义标记是否校验
	 */
	private boolean checkLau;
	
	public boolean isCheckLau() {
		return checkLau;
	}

	public void setCheckLau(boolean checkLau) {
		this.checkLau = checkLau;
	}

	/**
	 * Getters hand back the stored list itself, so changes a caller makes to it show in this rule.
	 */
	public List<String> getElement() {
		return element;
	}

	public void setElement(List<String> element) {
		this.element = element;
	}
	
	public List<String> getLauTagList() {
		return lauTagList;
	}
	
	public void setLauTagList(List<String> lauTagList) {
		this.lauTagList = lauTagList;
	}
	
	public List<String> getTagList() {
		return tagList;
	}
	
	public void setTagList(List<String> tagList) {
		this.tagList = tagList;
	}

	public List<String> getlauCond0TagList() {
		return lauCond0TagList;
	}

	public void setlauCond0TagList(List<String> lauCond0TagList) {
		this.lauCond0TagList = lauCond0TagList;
	}

	public List<String> getlauCond1TagList() {
		return lauCond1TagList;
	}

	public void setlauCond1TagList(List<String> lauCond1TagList) {
		this.lauCond1TagList = lauCond1TagList;
	}
	
}
