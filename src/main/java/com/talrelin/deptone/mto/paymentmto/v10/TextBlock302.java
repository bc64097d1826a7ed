/*
 * Maps seventeen named values of one message text block onto tag fields, each value using one
 * fixed tag name for both reading and writing. Getters go through the inherited getTag and convert
 * the field it returns. Three of the values (CJ1, CJA and 051) are dates, CND is an amount, and
 * the rest are plain strings. Setters wrap each value in a new TagField and append it to tagList,
 * so the order of setter calls decides the field order. Because setters only append and never
 * replace, setting a value twice leaves two fields with the same name.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;

public class TextBlock302 extends TextBlock {
	
	/**
	 * Starts as an empty list; setTagList replaces it. Each setter adds to it.
	 */
	protected ArrayList<TagField> tagList = new ArrayList<TagField>();
	
	/**
	 * Needs no work of its own, because tagList starts out empty from its initializer.
	 */
	public TextBlock302() {
		
	}

	/**
	 * Each getter chains straight onto getTag's result, which must therefore be a field for that
	 * name. The conversion method chosen, getDate, getTagString or getAmountOnly, fixes the
	 * returned type.
	 */
	public Date getQueryBck() {	
		return super.getTag("CJ1").getDate();
	}
	
	public String getRevertBnkNo() {	
		return super.getTag("01D").getTagString();
	}
	
	public String getPkgRcvReckBnkNo() {	
		return super.getTag("012").getTagString();
	}
	
	public String getRevertBookNo() {	
		return super.getTag("043").getTagString();
	}
	
	public String getOriQueryBnkNo() {	
		return super.getTag("CCB").getTagString();
	}
	
	public String getOriQueryReckBnkNo() {	
		return super.getTag("CCC").getTagString();
	}
	
	/**
	 * Reads CJA as a date, the second date tag here alongside CJ1 and 051.
	 */
	public Date getOriQuery() {	
		return super.getTag("CJA").getDate();
	}
	
	public String getOriQueryBookNo() {	
		return super.getTag("CP1").getTagString();
	}
	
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
	 * Returns only the amount part of the CND field as a BigDecimal.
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
	 * Every setter follows the same steps: a fresh TagField, the fixed tag name, the value, then
	 * an append to tagList. A getter and setter pair always uses the same name, here CJ1.
	 */
	public void setQueryBck(Date tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("CJ1" );
		tag.setDate(tagValue);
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
	
	public void setRevertBookNo(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("043" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	public void setOriQueryBnkNo(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("CCB" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	public void setOriQueryReckBnkNo(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("CCC" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	/**
	 * Writes CJA through setDate, to match getOriQuery, which reads it back with getDate.
	 */
	public void setOriQuery(Date tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("CJA" );
		tag.setDate(tagValue);
		this.tagList.add(tag);
	}
	
	public void setOriQueryBookNo(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("CP1" );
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
	 * The caller supplies only the amount, while the currency code is always "RMB".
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
	 * Hands out the live list itself, so changes the caller makes show up in this block.
	 */
	public ArrayList<TagField> getTagList() {
		return tagList;
	}
	
	/**
	 * Replaces the list by reference, so fields appended earlier by the setters are no longer held
	 * here. A null list makes the next setter fail with NullPointerException.
	 */
	public void setTagList(ArrayList<TagField> tagList) {
		this.tagList = tagList;
	}
}
