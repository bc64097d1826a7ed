/*
 * Reads and writes eight tag fields of one text block under fixed tag names, such as 52A for the
 * sending bank number. Getters ask the inherited getTag for the name and return its string form,
 * except 30A, which comes back as a java.sql.Date. Setters build a new TagField per call and
 * append it to tagList, keeping call order. No amount field is handled here.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.sql.Date;
import java.util.ArrayList;

public class TextBlock303 extends TextBlock {
	
	/**
	 * Starts as an empty list; setTagList replaces it.
	 */
	protected ArrayList<TagField> tagList = new ArrayList<TagField>();
	
	/**
	 * Empty, because tagList is already initialised to an empty list.
	 */
	public TextBlock303() {
		
	}

	/**
	 * Each getter calls straight into getTag's result without a null check, so it relies on that
	 * tag being found.
	 */
	public String getSndMsgCenterCode() {	
		return super.getTag("010").getTagString();
	}
	
	public String getPkgSndReckBnkNo() {	
		return super.getTag("011").getTagString();
	}
	
	public String getSndBnkNo() {	
		return super.getTag("52A").getTagString();
	}
	
	/**
	 * The only date in this block, 30A, is read with getDate.
	 */
	public Date getEntrust() {	
		return super.getTag("30A").getDate();
	}
	
	public String getRcvCenterCode() {	
		return super.getTag("0B9").getTagString();
	}
	
	public String getPkgRcvReckBnkNo() {	
		return super.getTag("012").getTagString();
	}
	
	public String getRcvBnkNo() {	
		return super.getTag("58A").getTagString();
	}
	
	public String getQueryContent() {	
		return super.getTag("053").getTagString();
	}
	
	
	
	/**
	 * Setters append and never replace, so calling one twice adds two fields with the same name.
	 */
	public void setSndMsgCenterCode(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("010" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	public void setPkgSndReckBnkNo(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("011" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	public void setSndBnkNo(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("52A" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	public void setEntrust(Date tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("30A" );
		tag.setDate(tagValue);
		this.tagList.add(tag);
	}
	
	public void setRcvCenterCode(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("0B9" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	public void setPkgRcvReckBnkNo(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("012" );
		tag.setTagString(tagValue);
		this.tagList.add(tag);
	}
	
	public void setRcvBnkNo(String tagValue)  {
		TagField tag = new TagField();
		tag.setTagname("58A" );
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
	 * Returns the list itself rather than a copy.
	 */
	public ArrayList<TagField> getTagList() {
		return tagList;
	}
	
	/**
	 * Swaps in the caller's list, dropping earlier appended fields. With null, later setters throw
	 * NullPointerException.
	 */
	public void setTagList(ArrayList<TagField> tagList) {
		this.tagList = tagList;
	}
}
