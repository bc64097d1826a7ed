/*
 * Builds and reads a short text block of four tags: the 30A date plus the 0BC, 52A and C42
 * strings. Setters append a new TagField to this class's tagList. Getters look tags up through the
 * inherited getTag and never touch tagList themselves.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.sql.Date;
import java.util.ArrayList;

public class TextBlock253 extends TextBlock{
	/**
	 * 报文的全部域
	 **/
	protected ArrayList<TagField> tagList=new ArrayList<TagField>();

	public Date getEntrust(){
    return super.getTag("30A").getDate();
	}
	
	public String getPayTraNo(){
    return super.getTag("0BC").getTagString();
	}
	
	public String getSndBnkNo(){
    return super.getTag("52A").getTagString();
	}
	
	public String getMsgProcCode(){
    return super.getTag("C42").getTagString();
	}
	
	public void setEntrust(Date tagValue){
		TagField tag  = new TagField();
		tag.setTagname("30A");
		tag.setDate(tagValue);
		tagList.add(tag);
	}
	
	public void setPayTraNo(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("0BC");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setSndBnkNo(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("52A");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	/**
	 * C42 is appended as a plain string without any value check, and a second call adds a second
	 * C42 entry.
	 */
	public void setMsgProcCode(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("C42");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	/**
	 * 报文的全部域
	*/
	public ArrayList<TagField> getTagList(){
    // Returns the live list, not a copy, so caller edits show up in this block.
    return tagList;
	}
	
	/**
	 * 报文的全部域
	*/
	public void setTagList(ArrayList<TagField> tagList){
    // Later setters append into the list given here; passing null makes them throw
    // NullPointerException.
    this.tagList=tagList;
	}
}
