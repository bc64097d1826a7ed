/*
 * Wraps a text block as seven named tags. Each getter looks its tag up through the inherited
 * getTag and converts it to a date, string or decimal. Each setter builds a fresh TagField and
 * appends it to tagList. Getters never read tagList directly, and the list order follows the order
 * of setter calls.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.util.ArrayList;

public class TextBlock863 extends TextBlock {
	
	/**
	 * Starts as an empty list; setTagList replaces it. Each setter adds to it.
	 */
	protected ArrayList<TagField> tagList = new ArrayList<TagField>();


    /**
     * Looks up tag 30A and converts it to java.sql.Date; every getter here follows this
     * name-then-convert pattern.
     */
    public java.sql.Date  getEntrust() { 
    	return super.getTag("30A").getDate();
   	}
   	public java.lang.String  getBckNoteCode() { 
    	return super.getTag("CCA").getTagString();
   	}
   	public java.math.BigDecimal  getPayReckCGSubjectAcct() { 
    	return super.getTag("CN3").getBigDecimal();
   	}
   	public java.math.BigDecimal  getLastYearBal() { 
    	return super.getTag("CM1").getBigDecimal();
   	}
   	/**
   	 * DM5 and DM4 come back as raw text, unlike the decimal tags CN3 and CM1.
   	 */
   	public java.lang.String  getSDebitAmt() { 
    	return super.getTag("DM5").getTagString();
   	}
   	public java.lang.String  getSLoadAmt() { 
    	return super.getTag("DM4").getTagString();
   	}
   	public java.sql.Date  getBalance() { 
    	return super.getTag("0B1").getDate();
   	}


    /**
     * A second call appends another 30A entry instead of replacing the first, and the same holds
     * for every setter.
     */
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
   	public void setPayReckCGSubjectAcct( java.math.BigDecimal tagValue ) {
    	TagField tag = new TagField();
    	tag.setTagname("CN3");
    	tag.setAmount(tagValue);
    	tagList.add(tag);
   	}
   	public void setLastYearBal( java.math.BigDecimal tagValue ) {
    	TagField tag = new TagField();
    	tag.setTagname("CM1");
    	tag.setAmount(tagValue);
    	tagList.add(tag);
   	}
   	public void setSDebitAmt( java.lang.String tagValue ) {
    	TagField tag = new TagField();
    	tag.setTagname("DM5");
    	tag.setTagString(tagValue);
    	tagList.add(tag);
   	}
   	public void setSLoadAmt( java.lang.String tagValue ) {
    	TagField tag = new TagField();
    	tag.setTagname("DM4");
    	tag.setTagString(tagValue);
    	tagList.add(tag);
   	}
   	public void setBalance( java.sql.Date tagValue ) {
    	TagField tag = new TagField();
    	tag.setTagname("0B1");
    	tag.setDate(tagValue);
    	tagList.add(tag);
   	}

    public ArrayList<TagField> getTagList() {
		return tagList;
	}

	/**
	 * Keeps the caller's list by reference, so later setters append into that object; a null list
	 * makes the next setter throw NullPointerException.
	 */
	public void setTagList(ArrayList<TagField> tagList) {
		this.tagList = tagList;
	}

}
