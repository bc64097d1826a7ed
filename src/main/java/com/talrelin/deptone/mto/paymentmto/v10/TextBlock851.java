/*
 * Maps seven tags of one text block to typed values: 30A and B11 are dates, B10 is a string, B65
 * and B66 are integers, and B85 and B86 are sub-field arrays. Getters ask the inherited getTag for
 * the named tag and convert it. Setters append a freshly built TagField to tagList, so entries
 * accumulate in call order. TextBlock842 and TextBlock850 carry the identical tag set.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField;

import java.util.ArrayList;

public class TextBlock851 extends com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock{
	/**
	 * Starts as an empty list; setTagList replaces it.
	 */
	protected ArrayList<TagField> tagList = new ArrayList<TagField>();

	public TextBlock851(){
	}
	
      /**
    *获取标签 30A。
    **/
   public java.sql.Date getEntrust(){
        // The value of getTag is used directly, so each getter in this class needs its tag to
        // exist.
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
    *获取标签 B65。
    **/
   public java.lang.Integer getHaveReckState(){
        return super.getTag("B65").getInteger();
   }
      /**
    *获取标签 B85。
    **/
   public ISubField[] getHaveReckChkAcctBill(Class subFieldClass ,int countSubField) throws UnMarshallingException {
        // Both arguments go unchanged to getSubField for the B85 value; UnMarshallingException
        // from it reaches the caller.
        return super.getTag("B85").getSubField(subFieldClass, countSubField);
   }
      /**
    *获取标签 B66。
    **/
   public java.lang.Integer getOtherCheckRecNum(){
        return super.getTag("B66").getInteger();
   }
      /**
    *获取标签 B86。
    **/
   public ISubField[] getOtherChkAcctBill(Class subFieldClass ,int countSubField) throws UnMarshallingException {
        return super.getTag("B86").getSubField(subFieldClass, countSubField);
   }
      /**
    *设置标签 30A。
    **/
   public void setEntrust(java.sql.Date tagValue){
        TagField tag = new TagField();
        tag.setTagname("30A");
	    tag.setDate(tagValue);
	    // Each setter call adds one entry; repeating a setter adds another entry with the same tag
	    // name.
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
    *设置标签 B65。
    **/
   public void setHaveReckState(java.lang.Integer tagValue){
        TagField tag = new TagField();
        tag.setTagname("B65");
	    tag.setInteger(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 B85。
    **/
   public void setHaveReckChkAcctBill(ISubField[] tagValue) throws MarshallingException{
        TagField tag = new TagField();
        tag.setTagname("B85");
	    // When setSubField throws MarshallingException, execution stops before the add and tagList
	    // is untouched.
	    tag.setSubField(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 B66。
    **/
   public void setOtherCheckRecNum(java.lang.Integer tagValue){
        TagField tag = new TagField();
        tag.setTagname("B66");
	    tag.setInteger(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 B86。
    **/
   public void setOtherChkAcctBill(ISubField[] tagValue) throws MarshallingException{
        TagField tag = new TagField();
        tag.setTagname("B86");
	    tag.setSubField(tagValue);
	    this.tagList.add(tag);        
   }

	/**
	 * No copy is made; the caller gets the list the setters write into.
	 */
	public ArrayList<TagField> getTagList() {
		return tagList;
	}

	/**
	 * Replaces the target of all later setter appends; a null list makes the next setter fail on
	 * add.
	 */
	public void setTagList(ArrayList<TagField> tagList) {
		this.tagList = tagList;
	}
}
