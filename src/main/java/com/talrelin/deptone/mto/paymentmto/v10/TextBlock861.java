/*
 * Exposes three tags of one text block: 30A as a date, CCA as a string and DLJ as a sub-field
 * array. Reads go through the inherited getTag. Each write appends a new TagField to tagList in
 * call order.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField;

import java.util.ArrayList;

public class TextBlock861 extends com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock{
	/**
	 * Starts as an empty list; setTagList replaces it.
	 */
	protected ArrayList<TagField> tagList = new ArrayList<TagField>();

	public TextBlock861(){
	}
	
      /**
    *获取标签 30A。
    **/
   public java.sql.Date getEntrust(){
        // getTag's result is used directly, so 30A must be present; the other getters share this
        // requirement.
        return super.getTag("30A").getDate();
   }
      /**
    *获取标签 CCA。
    **/
   public String getBckNoteCode(){
        return super.getTag("CCA").getTagString();
   }
      /**
    *获取标签 DLJ。
    **/
   public ISubField[] getSCGAcctClsInfo(Class subFieldClass ,int countSubField) throws UnMarshallingException {
        // Both arguments go unchanged to getSubField for DLJ; UnMarshallingException propagates.
        return super.getTag("DLJ").getSubField(subFieldClass, countSubField);
   }
      /**
    *设置标签 30A。
    **/
   public void setEntrust(java.sql.Date tagValue){
        TagField tag = new TagField();
        tag.setTagname("30A");
	    tag.setDate(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 CCA。
    **/
   public void setBckNoteCode(String tagValue){
        TagField tag = new TagField();
        tag.setTagname("CCA");
	    tag.setTagString(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 DLJ。
    **/
   public void setSCGAcctClsInfo(ISubField[] tagValue) throws MarshallingException{
        TagField tag = new TagField();
        tag.setTagname("DLJ");
	    // A MarshallingException here skips the add, leaving tagList unchanged.
	    tag.setSubField(tagValue);
	    this.tagList.add(tag);        
   }

	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<TagField> getTagList() {
		return tagList;
	}

	public void setTagList(ArrayList<TagField> tagList) {
		this.tagList = tagList;
	}
}
