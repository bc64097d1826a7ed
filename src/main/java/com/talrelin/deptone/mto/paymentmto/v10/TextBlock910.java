/*
 * Maps three tags of a text block, date 30A and strings C42 and 72A. Getters look them up through
 * the inherited getTag. Setters append a new TagField to tagList in call order.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.util.ArrayList;

public class TextBlock910 extends TextBlock {
	
	/**
	 * Starts as an empty list; setTagList replaces it.
	 */
	protected ArrayList<TagField> tagList = new ArrayList<TagField>();


    public java.sql.Date  getEntrust() { 
    	return super.getTag("30A").getDate();
   	}
   	public java.lang.String  getMsgProcCode() { 
    	return super.getTag("C42").getTagString();
   	}
   	public java.lang.String  getAddWord() { 
    	return super.getTag("72A").getTagString();
   	}


    public void setEntrust( java.sql.Date tagValue ) {
    	TagField tag = new TagField();
    	tag.setTagname("30A");
    	tag.setDate(tagValue);
    	tagList.add(tag);
   	}
   	public void setMsgProcCode( java.lang.String tagValue ) {
    	TagField tag = new TagField();
    	tag.setTagname("C42");
    	tag.setTagString(tagValue);
    	tagList.add(tag);
   	}
   	/**
   	 * No setter checks for an existing entry, so calling one twice leaves two TagFields with the
   	 * same name in tagList.
   	 */
   	public void setAddWord( java.lang.String tagValue ) {
    	TagField tag = new TagField();
    	tag.setTagname("72A");
    	tag.setTagString(tagValue);
    	tagList.add(tag);
   	}

    public ArrayList<TagField> getTagList() {
		return tagList;
	}

	/**
	 * Keeps the caller's list by reference, so later setters append to that same list.
	 */
	public void setTagList(ArrayList<TagField> tagList) {
		this.tagList = tagList;
	}

}
