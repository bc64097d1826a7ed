/*
 * Maps nine tags of one text block to typed values: 30A, B12 and B13 as dates, C38, 0BD and B15 as
 * strings, B44 and B45 as integers and B51 as a sub-field array. Getters fetch through the
 * inherited getTag and convert. Setters add a new TagField to the end of tagList on every call. No
 * entry is replaced, so tag order follows setter order and a repeated setter leaves duplicates.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField;

import java.util.ArrayList;

public class TextBlock854 extends com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock{
	/**
	 * Starts as an empty list; setTagList replaces it.
	 */
	protected ArrayList<TagField> tagList = new ArrayList<TagField>();

	public TextBlock854(){
	}
	
      /**
    *获取标签 30A。
    **/
   public java.sql.Date getEntrust(){
        // The TagField from getTag is used without a null check, so each getter in this class
        // needs its tag present.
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
    *获取标签 B44。
    **/
   public java.lang.Integer getLoadBizPkgNum(){
        // B44 and B45 are both read as integers through getInteger and written back with
        // setInteger.
        return super.getTag("B44").getInteger();
   }
      /**
    *获取标签 B15。
    **/
   public String getCheckSum(){
        return super.getTag("B15").getTagString();
   }
      /**
    *获取标签 B45。
    **/
   public java.lang.Integer getLoadBizPkgSize(){
        return super.getTag("B45").getInteger();
   }
      /**
    *获取标签 B51。
    **/
   public ISubField[] getLoadBizPkgData(Class subFieldClass ,int countSubField) throws UnMarshallingException {
        // subFieldClass and countSubField pass straight to getSubField, which splits B51; its
        // UnMarshallingException reaches the caller.
        return super.getTag("B51").getSubField(subFieldClass, countSubField);
   }
      /**
    *设置标签 30A。
    **/
   public void setEntrust(java.sql.Date tagValue){
        TagField tag = new TagField();
        tag.setTagname("30A");
	    tag.setDate(tagValue);
	    // Every setter call adds an entry; for example, setEntrust twice followed by setCheckSum
	    // gives 30A, 30A, B15.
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
    *设置标签 B44。
    **/
   public void setLoadBizPkgNum(java.lang.Integer tagValue){
        TagField tag = new TagField();
        tag.setTagname("B44");
	    tag.setInteger(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 B15。
    **/
   public void setCheckSum(String tagValue){
        TagField tag = new TagField();
        tag.setTagname("B15");
	    tag.setTagString(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 B45。
    **/
   public void setLoadBizPkgSize(java.lang.Integer tagValue){
        TagField tag = new TagField();
        tag.setTagname("B45");
	    tag.setInteger(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 B51。
    **/
   public void setLoadBizPkgData(ISubField[] tagValue) throws MarshallingException{
        TagField tag = new TagField();
        tag.setTagname("B51");
	    // A MarshallingException from setSubField ends the call before the add, so tagList gains
	    // no B51 entry.
	    tag.setSubField(tagValue);
	    this.tagList.add(tag);        
   }

	/**
	 * Returns the list the setters fill, so caller edits change this block.
	 */
	public ArrayList<TagField> getTagList() {
		return tagList;
	}

	/**
	 * All later setter calls append into the list passed here; a null list makes the next one fail
	 * on add.
	 */
	public void setTagList(ArrayList<TagField> tagList) {
		this.tagList = tagList;
	}
}
