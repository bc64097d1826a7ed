/*
 * Maps six tags of a text block to typed accessors: a date under 051 and strings under 02D, CEL,
 * CCO, 0BF and C42. Each getter looks its tag up through the inherited getTag and converts it.
 * Each setter builds a fresh TagField and appends it to tagList. Entries land in the order the
 * setters are called, and a repeated call adds a second entry rather than replacing the first.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.util.ArrayList;

public class TextBlock911 extends TextBlock {
	
	/**
	 * Starts as an empty list; setTagList replaces it.
	 */
	protected ArrayList<TagField> tagList = new ArrayList<TagField>();


    public java.lang.String  getOriPkgTypeNo() { 
    	return super.getTag("02D").getTagString();
   	}
   	public java.lang.String  getMarkerDataSrc() { 
    	return super.getTag("CEL").getTagString();
   	}
   	/**
   	 * Only 051 is read as a date; the other five tags come back as text from getTagString.
   	 */
   	public java.sql.Date  getOriEntrustDate() { 
    	return super.getTag("051").getDate();
   	}
   	public java.lang.String  getOriSndReckBnkNo() { 
    	return super.getTag("CCO").getTagString();
   	}
   	public java.lang.String  getOriMsgSeqNo() { 
    	return super.getTag("0BF").getTagString();
   	}
   	public java.lang.String  getMsgProcCode() { 
    	return super.getTag("C42").getTagString();
   	}


    public void setOriPkgTypeNo( java.lang.String tagValue ) {
    	TagField tag = new TagField();
    	tag.setTagname("02D");
    	tag.setTagString(tagValue);
    	tagList.add(tag);
   	}
   	public void setMarkerDataSrc( java.lang.String tagValue ) {
    	TagField tag = new TagField();
    	tag.setTagname("CEL");
    	tag.setTagString(tagValue);
    	tagList.add(tag);
   	}
   	public void setOriEntrustDate( java.sql.Date tagValue ) {
    	TagField tag = new TagField();
    	tag.setTagname("051");
    	tag.setDate(tagValue);
    	tagList.add(tag);
   	}
   	public void setOriSndReckBnkNo( java.lang.String tagValue ) {
    	TagField tag = new TagField();
    	tag.setTagname("CCO");
    	tag.setTagString(tagValue);
    	tagList.add(tag);
   	}
   	public void setOriMsgSeqNo( java.lang.String tagValue ) {
    	TagField tag = new TagField();
    	tag.setTagname("0BF");
    	tag.setTagString(tagValue);
    	tagList.add(tag);
   	}
   	public void setMsgProcCode( java.lang.String tagValue ) {
    	TagField tag = new TagField();
    	tag.setTagname("C42");
    	tag.setTagString(tagValue);
    	tagList.add(tag);
   	}

    /**
     * Returns the live list rather than a copy, so a caller's edits and later setter appends act
     * on the same object.
     */
    public ArrayList<TagField> getTagList() {
		return tagList;
	}

	public void setTagList(ArrayList<TagField> tagList) {
		this.tagList = tagList;
	}

}
