/*
 * Binds thirteen named values of one text block to fixed tag names, with a matching getter and
 * setter for each. Getters fetch the field through the inherited getTag and convert it. 30A and
 * 051 come back as java.sql.Date, CND as a BigDecimal amount, and the others, including the free
 * text under 72A, as strings. Setters create a new TagField for every call and append it to
 * tagList. Fields end up in the order the setters were called, and repeated calls add duplicates
 * instead of overwriting.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;

public class TextBlock313 extends TextBlock {
	
	/**
	 * Starts as an empty list; setTagList replaces it.
	 */
	protected ArrayList<TagField> tagList = new ArrayList<TagField>();
	
	/**
	 * Does nothing itself, because tagList starts empty from its initializer.
	 */
	public TextBlock313() {
		
	}

	/**
	 * Each getter chains onto getTag's result directly, so it relies on getTag returning a field
	 * for that name.
	 */
	public Date getEntrust() {	
		return super.getTag("30A").getDate();
	}
	
	public String getSndBnkNo() {	
		return super.getTag("52A").getTagString();
	}
	
	public String getPkgSndReckBnkNo() {	
		return super.getTag("011").getTagString();
	}
	
	public String getSndMsgCenterCode() {	
		return super.getTag("010").getTagString();
	}
	
	public String getBckApplyNo() {	
		return super.getTag("C47").getTagString();
	}
	
	public String getRcvBnkNo() {	
		return super.getTag("58A").getTagString();
	}
	
	public String getPkgRcvReckBnkNo() {	
		return super.getTag("012").getTagString();
	}
	
	public String getRcvCenterCode() {	
		return super.getTag("0B9").getTagString();
	}
	
	/**
	 * Reads the second date of this block, 051, with getDate.
	 */
	public Date getOriEntrustDate() {	
		return super.getTag("051").getDate();
	}
	
	public String getTraKind() {	
		return super.getTag("CE2").getTagString();
	}
	
	public String getOriPayTraSeqNo() {	
		return super.getTag("005").getTagString();
	}
	
	/**
	 * Yields only the amount held in CND as a BigDecimal.
	 */
	public BigDecimal getOriCurAmt() {	
		return super.getTag("CND").getAmountOnly();
	}
	
	/**
	 * Returns 72A as plain text through getTagString.
	 */
	public String getAddWord() {	
		return super.getTag("72A").getTagString();
	}
	
	
	
	/**
	 * Appends a new 30A field every time. Calling it twice leaves two 30A entries in tagList.
	 */
	public void setEntrust(Date tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("30A" );
		tag.setDate(tagValue);
		this.tagList.add(tag);
	}
	
	public void setSndBnkNo(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("52A" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	public void setPkgSndReckBnkNo(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("011" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	public void setSndMsgCenterCode(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("010" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	public void setBckApplyNo(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("C47" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	public void setRcvBnkNo(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("58A" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	public void setPkgRcvReckBnkNo(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("012" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	public void setRcvCenterCode(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("0B9" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	public void setOriEntrustDate(Date tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("051" );
		tag.setDate(tagValue);
		this.tagList.add(tag);
	}
	
	public void setTraKind(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("CE2" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	public void setOriPayTraSeqNo(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("005" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	/**
	 * Pairs the caller's amount with the fixed currency "RMB".
	 */
	public void setOriCurAmt(BigDecimal tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("CND" );
		tag.setCurrentAmt("RMB", tagValue);
		this.tagList.add(tag);
	}
	
	/**
	 * Stores the text as given, with no length or content check.
	 */
	public void setAddWord(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("72A" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<TagField> getTagList() {
		return tagList;
	}
	
	/**
	 * Keeps the given list by reference and drops the fields appended before. A null argument
	 * makes later setters throw NullPointerException.
	 */
	public void setTagList(ArrayList<TagField> tagList) {
		this.tagList = tagList;
	}
}
