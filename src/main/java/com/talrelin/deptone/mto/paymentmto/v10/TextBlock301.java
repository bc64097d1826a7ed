/*
 * Gives typed access to the tag fields of one message text block, so callers work with dates,
 * strings and amounts instead of raw tag names. Each getter passes a fixed tag name to the
 * inherited getTag and reads the result as a string, a java.sql.Date or a BigDecimal. Each setter
 * builds a new TagField under that same name and appends it to tagList. A getter and its matching
 * setter always share a name, for example CJ9 for getQueryDate and setQueryDate. Because setters
 * only append, the order of setter calls is the order of fields in tagList.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;

public class TextBlock301 extends TextBlock {
	
	/**
	 * Starts as an empty list; setTagList replaces it.
	 */
	protected ArrayList<TagField> tagList = new ArrayList<TagField>();
	
	/**
	 * Does nothing itself, because the field initializer has already made tagList an empty list.
	 */
	public TextBlock301() {
		
	}

	/**
	 * Each getter calls a method directly on what getTag returns, with no null check. It therefore
	 * relies on getTag yielding a field for the requested name.
	 */
	public Date getQueryDate() {	
		return super.getTag("CJ9").getDate();
	}
	
	public String getQueryBnkNo() {	
		return super.getTag("01C").getTagString();
	}
	
	public String getPkgSndReckBnkNo() {	
		return super.getTag("011").getTagString();
	}
	
	public String getQueryBookNo() {	
		return super.getTag("056").getTagString();
	}
	
	public String getRevertBnkNo() {	
		return super.getTag("01D").getTagString();
	}
	
	public String getPkgRcvReckBnkNo() {	
		return super.getTag("012").getTagString();
	}
	
	/**
	 * Two values here are dates, CJ9 and 051. They are read back with getDate, not getTagString.
	 */
	public Date getOriEntrustDate() {	
		return super.getTag("051").getDate();
	}
	
	public String getOriSndBnkNo() {	
		return super.getTag("CC1").getTagString();
	}
	
	public String getOrRcvBnkNo() {	
		return super.getTag("CC2").getTagString();
	}
	
	public String getTraKind() {	
		return super.getTag("CE2").getTagString();
	}
	
	public String getOriPayTraSeqNo() {	
		return super.getTag("005").getTagString();
	}
	
	/**
	 * Amounts come back through getAmountOnly as a BigDecimal.
	 */
	public BigDecimal getOriCurAmt() {	
		return super.getTag("CND").getAmountOnly();
	}
	
	public String getSndMsgCenterCode() {	
		return super.getTag("010").getTagString();
	}
	
	public String getRcvCenterCode() {	
		return super.getTag("0B9").getTagString();
	}
	
	public String getQueryContent() {	
		return super.getTag("053").getTagString();
	}
	

	
	/**
	 * Setters never check for an existing field with the same name. Calling setQueryDate twice
	 * leaves two CJ9 entries in tagList.
	 */
	public void setQueryDate(Date tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("CJ9" );
		tag.setDate(tagValue);
		this.tagList.add(tag);
	}
	
	public void setQueryBnkNo(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("01C" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	public void setPkgSndReckBnkNo(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("011" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	public void setQueryBookNo(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("056" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	public void setRevertBnkNo(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("01D" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	public void setPkgRcvReckBnkNo(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("012" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	public void setOriEntrustDate(Date tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("051" );
		tag.setDate(tagValue);
		this.tagList.add(tag);
	}
	
	public void setOriSndBnkNo(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("CC1" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	public void setOrRcvBnkNo(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("CC2" );
		tag.setTagString(tagValue);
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
	 * The currency code is fixed as "RMB" and only the amount comes from the caller.
	 */
	public void setOriCurAmt(BigDecimal tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("CND" );
		tag.setCurrentAmt("RMB", tagValue);
		this.tagList.add(tag);
	}
	
	public void setSndMsgCenterCode(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("010" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	public void setRcvCenterCode(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("0B9" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	public void setQueryContent(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("053" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	/**
	 * Returns the live list rather than a copy, so adding to or clearing it changes what this
	 * block holds.
	 */
	public ArrayList<TagField> getTagList() {
		return tagList;
	}
	
	/**
	 * Keeps the caller's list by reference and discards the current one, along with any fields the
	 * setters had added. If tagList is set to null, every later setter throws NullPointerException
	 * at add.
	 */
	public void setTagList(ArrayList<TagField> tagList) {
		this.tagList = tagList;
	}
}
