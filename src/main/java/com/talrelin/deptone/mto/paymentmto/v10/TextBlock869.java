/*
 * Maps five tags of a text block to typed accessors: date 30A, string CCA, integer CD5, decimal
 * CN2, and DLH, which carries repeating subfield records. Getters look their tags up through the
 * inherited getTag. Setters append a new TagField to tagList, so the list order follows the order
 * of calls and repeated calls add duplicate entries.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.util.ArrayList;

public class TextBlock869 extends TextBlock {
	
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
   	public java.math.BigDecimal  getTotalBalAcct() { 
    	return super.getTag("CN2").getBigDecimal();
   	}
   	/**
   	 * Forwards the subfield class and count to getSubField on tag DLH and returns its array as is;
   	 * UnMarshallingException passes to the caller.
   	 */
   	public com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField[] getSTotalAcctDetail(Class cs,int num) throws UnMarshallingException { 
        return super.getTag("DLH").getSubField(cs,num);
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
   	 * The decimal is stored with setAmount, while getTotalBalAcct reads CN2 back with
   	 * getBigDecimal.
   	 */
   	public void setTotalBalAcct( java.math.BigDecimal tagValue ) {
    	TagField tag = new TagField();
    	tag.setTagname("CN2");
    	tag.setAmount(tagValue);
    	tagList.add(tag);
   	}
   	/**
   	 * The add comes after setSubField, so a MarshallingException leaves tagList without a DLH
   	 * entry.
   	 */
   	public void setSTotalAcctDetail(com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField[] subfield) throws MarshallingException { 
        TagField tag = new TagField();
        tag.setTagname("DLH");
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
