/*
 * Maps four tags of a text block to typed accessors: a date, a string and an integer, plus DLF,
 * which holds repeating subfield records. Getters look their tags up through the inherited getTag.
 * Setters append a new TagField to tagList in call order and never check for a tag already
 * present.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.util.ArrayList;

public class TextBlock865 extends TextBlock {
	
	/**
	 * Starts as an empty list; setTagList replaces it.
	 */
	protected ArrayList<TagField> tagList = new ArrayList<TagField>();


    public java.sql.Date  getEntrust() { 
    	return super.getTag("30A").getDate();
   	}
   	public java.lang.String  getBckNoteCode() { 
    	return super.getTag("CCA").getTagString();
   	}
   	public java.lang.Integer  getDetailNumber() { 
    	return super.getTag("CD5").getInteger();
   	}
   	/**
   	 * Hands the caller's subfield class and count straight to getSubField on tag DLF and returns
   	 * its array unchanged; any UnMarshallingException reaches the caller.
   	 */
   	public com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField[] getSHComeGoDetail(Class cs,int num) throws UnMarshallingException { 
        return super.getTag("DLF").getSubField(cs,num);
   	}


    public void setEntrust( java.sql.Date tagValue ) {
    	TagField tag = new TagField();
    	tag.setTagname("30A");
    	tag.setDate(tagValue);
    	tagList.add(tag);
   	}
   	public void setBckNoteCode( java.lang.String tagValue ) {
    	TagField tag = new TagField();
    	tag.setTagname("CCA");
    	tag.setTagString(tagValue);
    	tagList.add(tag);
   	}
   	public void setDetailNumber( java.lang.Integer tagValue ) {
    	TagField tag = new TagField();
    	tag.setTagname("CD5");
    	tag.setInteger(tagValue);
    	tagList.add(tag);
   	}
   	/**
   	 * If setSubField throws MarshallingException, the add below is never reached, so a failed DLF
   	 * leaves tagList unchanged.
   	 */
   	public void setSHComeGoDetail(com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField[] subfield) throws MarshallingException { 
        TagField tag = new TagField();
        tag.setTagname("DLF");
        tag.setSubField(subfield);
        tagList.add(tag);
   	}

    public ArrayList<TagField> getTagList() {
		return tagList;
	}

	public void setTagList(ArrayList<TagField> tagList) {
		this.tagList = tagList;
	}

}
