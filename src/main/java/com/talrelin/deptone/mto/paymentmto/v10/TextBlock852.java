/*
 * Reads and writes five tags of one text block: 30A and B11 as dates, B10 as a string, B67 as an
 * integer and B87 as a sub-field array. Getters go through the inherited getTag, and setters
 * append a new TagField per call to tagList in call order. TextBlock853 reads B67 and B87 the same
 * way.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField;

import java.util.ArrayList;

public class TextBlock852 extends com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock{
	/**
	 * Starts as an empty list; setTagList replaces it.
	 */
	protected ArrayList<TagField> tagList = new ArrayList<TagField>();

	public TextBlock852(){
	}
	
      /**
    *获取标签 30A。
    **/
   public java.sql.Date getEntrust(){
        // The tag returned by getTag is used unchecked, so 30A must be present; every getter here
        // has the same requirement.
        return super.getTag("30A").getDate();
   }
      /**
    *获取标签 B10。
    **/
   public String getNodeCode(){
        return super.getTag("B10").getTagString();
   }
      /**
    *获取标签 B11。
    **/
   public java.sql.Date getCheckDate(){
        return super.getTag("B11").getDate();
   }
      /**
    *获取标签 B67。
    **/
   public java.lang.Integer getDetailReqNum(){
        return super.getTag("B67").getInteger();
   }
      /**
    *获取标签 B87。
    **/
   public ISubField[] getDetailReqBill(Class subFieldClass ,int countSubField) throws UnMarshallingException {
        // getSubField gets subFieldClass and countSubField exactly as passed and splits B87
        // accordingly, throwing UnMarshallingException on failure.
        return super.getTag("B87").getSubField(subFieldClass, countSubField);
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
    *设置标签 B10。
    **/
   public void setNodeCode(String tagValue){
        TagField tag = new TagField();
        tag.setTagname("B10");
	    tag.setTagString(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 B11。
    **/
   public void setCheckDate(java.sql.Date tagValue){
        TagField tag = new TagField();
        tag.setTagname("B11");
	    tag.setDate(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 B67。
    **/
   public void setDetailReqNum(java.lang.Integer tagValue){
        TagField tag = new TagField();
        tag.setTagname("B67");
	    tag.setInteger(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 B87。
    **/
   public void setDetailReqBill(ISubField[] tagValue) throws MarshallingException{
        TagField tag = new TagField();
        tag.setTagname("B87");
	    tag.setSubField(tagValue);
	    // A MarshallingException from setSubField skips this add. Otherwise B87 is appended after
	    // whatever was set before.
	    this.tagList.add(tag);        
   }

	/**
	 * Returns the live list, so caller changes are seen by this block.
	 */
	public ArrayList<TagField> getTagList() {
		return tagList;
	}

	/**
	 * Later setters append to the list given here, so a null list makes the next setter fail.
	 */
	public void setTagList(ArrayList<TagField> tagList) {
		this.tagList = tagList;
	}
}
