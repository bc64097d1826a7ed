/*
 * Gives typed access to eight tags of one text block: 30A, B12 and B13 as dates, C38, 0BD and B14
 * as strings, B67 as an integer and B87 as a sub-field array. Each getter resolves its tag through
 * the inherited getTag. Each setter appends one new TagField to tagList, so the list records tags
 * in call order and may hold repeats. B67 and B87 are handled the same way as in TextBlock852.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField;

import java.util.ArrayList;

public class TextBlock853 extends com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock{
	/**
	 * Starts as an empty list; setTagList replaces it.
	 */
	protected ArrayList<TagField> tagList = new ArrayList<TagField>();

	public TextBlock853(){
	}
	
      /**
    *获取标签 30A。
    **/
   public java.sql.Date getEntrust(){
        // getTag's result is dereferenced immediately, so the named tag must be present for this
        // and every other getter here.
        return super.getTag("30A").getDate();
   }
      /**
    *获取标签 C38。
    **/
   public String getSndActorCode(){
        return super.getTag("C38").getTagString();
   }
      /**
    *获取标签 0BD。
    **/
   public String getPkgSeqNo(){
        return super.getTag("0BD").getTagString();
   }
      /**
    *获取标签 B12。
    **/
   public java.sql.Date getStart(){
        return super.getTag("B12").getDate();
   }
      /**
    *获取标签 B13。
    **/
   public java.sql.Date getEnd(){
        return super.getTag("B13").getDate();
   }
      /**
    *获取标签 B14。
    **/
   public String getLoadType(){
        return super.getTag("B14").getTagString();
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
        // The arguments are forwarded unchanged to getSubField, which splits B87 into entries;
        // UnMarshallingException propagates.
        return super.getTag("B87").getSubField(subFieldClass, countSubField);
   }
      /**
    *设置标签 30A。
    **/
   public void setEntrust(java.sql.Date tagValue){
        TagField tag = new TagField();
        tag.setTagname("30A");
	    tag.setDate(tagValue);
	    // Appends rather than sets, so calling setStart before setEntrust puts B12 ahead of 30A in
	    // the list.
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 C38。
    **/
   public void setSndActorCode(String tagValue){
        TagField tag = new TagField();
        tag.setTagname("C38");
	    tag.setTagString(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 0BD。
    **/
   public void setPkgSeqNo(String tagValue){
        TagField tag = new TagField();
        tag.setTagname("0BD");
	    tag.setTagString(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 B12。
    **/
   public void setStart(java.sql.Date tagValue){
        TagField tag = new TagField();
        tag.setTagname("B12");
	    tag.setDate(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 B13。
    **/
   public void setEnd(java.sql.Date tagValue){
        TagField tag = new TagField();
        tag.setTagname("B13");
	    tag.setDate(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 B14。
    **/
   public void setLoadType(String tagValue){
        TagField tag = new TagField();
        tag.setTagname("B14");
	    tag.setTagString(tagValue);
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
	    // If setSubField throws MarshallingException, the add is skipped and the list stays as it
	    // was.
	    tag.setSubField(tagValue);
	    this.tagList.add(tag);        
   }

	/**
	 * Hands out the list itself, not a copy.
	 */
	public ArrayList<TagField> getTagList() {
		return tagList;
	}

	/**
	 * Setters after this call append to the supplied list; null makes the next setter fail on add.
	 */
	public void setTagList(ArrayList<TagField> tagList) {
		this.tagList = tagList;
	}
}
