/*
 * Gives typed access to ten tag fields of one text block, using one tag name per value for both
 * directions. Getters pass the name to the inherited getTag and convert the result: CJ1 and 051
 * become dates, CND becomes a BigDecimal amount, and the rest become strings. Setters wrap each
 * value in a new TagField and append it to tagList. Repeated setter calls add duplicate names
 * rather than updating the existing field.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;

public class TextBlock310 extends TextBlock {
	
	/**
	 * Starts as an empty list; setTagList replaces it.
	 */
	protected ArrayList<TagField> tagList = new ArrayList<TagField>();
	
	/**
	 * Empty, because the field initializer has already created tagList.
	 */
	public TextBlock310() {
		
	}

	/**
	 * Like every getter here, it calls a method on getTag's result without a null check, so the
	 * tag must be present.
	 */
	public Date getQueryBck() {	
		return super.getTag("CJ1").getDate();
	}
	
	public String getRevertBnkNo() {	
		return super.getTag("01D").getTagString();
	}
	
	public String getOriQueryBnkNo() {	
		return super.getTag("CCB").getTagString();
	}
	
	public Date getOriEntrustDate() {	
		return super.getTag("051").getDate();
	}
	
	public String getOriSndBnkNo() {	
		return super.getTag("CC1").getTagString();
	}
	
	public String getTraKind() {	
		return super.getTag("CE2").getTagString();
	}
	
	public String getOriPayTraSeqNo() {	
		return super.getTag("005").getTagString();
	}
	
	/**
	 * Returns the amount part of CND as a BigDecimal.
	 */
	public BigDecimal getOriCurAmt() {	
		return super.getTag("CND").getAmountOnly();
	}
	
	public String getRepeatSeqNo() {	
		return super.getTag("CP4").getTagString();
	}
	
	public String getQueryContent() {	
		return super.getTag("053").getTagString();
	}
	
	
	
	/**
	 * Each setter adds a fresh field at the end of tagList, so call order becomes field order.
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
	
	public void setOriQueryBnkNo(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("CCB" );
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
	 * The currency is fixed as "RMB", and only the amount varies.
	 */
	public void setOriCurAmt(BigDecimal tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("CND" );
		tag.setCurrentAmt("RMB", tagValue);
		this.tagList.add(tag);
	}
	
	public void setRepeatSeqNo(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("CP4" );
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
	 * Exposes the live list, so callers' edits change this block's fields.
	 */
	public ArrayList<TagField> getTagList() {
		return tagList;
	}
	
	/**
	 * Replaces the list by reference, losing anything the setters appended. If null is passed, the
	 * next setter throws NullPointerException.
	 */
	public void setTagList(ArrayList<TagField> tagList) {
		this.tagList = tagList;
	}
}
