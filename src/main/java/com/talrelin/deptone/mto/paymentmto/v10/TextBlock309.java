/*
 * Exposes eleven tag fields of one text block as typed getters and setters, each pair tied to a
 * single fixed tag name. Reads go through the inherited getTag and convert the field to a string,
 * a java.sql.Date (CJ9, 051) or a BigDecimal (CND). Writes create a new TagField per call and
 * append it to tagList, so fields keep the order in which the setters were called. Nothing removes
 * or overwrites an earlier field.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;

public class TextBlock309 extends TextBlock {
	
	/**
	 * Starts as an empty list; setTagList replaces it. Each setter adds to it.
	 */
	protected ArrayList<TagField> tagList = new ArrayList<TagField>();
	
	/**
	 * Has nothing to do, because tagList is already an empty list from its initializer.
	 */
	public TextBlock309() {
		
	}

	/**
	 * Each getter dereferences getTag's result directly, so it expects getTag to find that name.
	 */
	public Date getQueryDate() {	
		return super.getTag("CJ9").getDate();
	}
	
	public String getQueryBnkNo() {	
		return super.getTag("01C").getTagString();
	}
	
	public String getRevertBnkNo() {	
		return super.getTag("01D").getTagString();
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
	 * Gives only the amount of the CND field, without its currency.
	 */
	public BigDecimal getOriCurAmt() {	
		return super.getTag("CND").getAmountOnly();
	}
	
	public String getRepeatSeqNo() {	
		return super.getTag("CP4").getTagString();
	}
	
	public String getBckFlag() {	
		return super.getTag("CEI").getTagString();
	}
	
	public String getQueryContent() {	
		return super.getTag("053").getTagString();
	}
	
	
	/**
	 * Appends a new CJ9 field on each call. Two calls therefore leave two CJ9 entries.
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
	
	public void setRevertBnkNo(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("01D" );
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
	 * Always tags the amount with the fixed currency "RMB".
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
	
	/**
	 * Stores CEI as plain text with no check on its content.
	 */
	public void setBckFlag(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("CEI" );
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
	 * Returns the live list, not a copy.
	 */
	public ArrayList<TagField> getTagList() {
		return tagList;
	}
	
	/**
	 * Keeps the given list by reference and forgets fields appended before. A null argument makes
	 * later setters throw NullPointerException.
	 */
	public void setTagList(ArrayList<TagField> tagList) {
		this.tagList = tagList;
	}
}
