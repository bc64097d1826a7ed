/*
 * Exposes one message text block as typed accessors over three-character tags. Each getter looks
 * its tag up through the inherited getTag and converts it to a date, string, integer, decimal or
 * array of sub-fields. Each setter builds a new TagField, names it and appends it to this class's
 * tagList. No setter replaces or removes an entry, so the list keeps tags in the order the setters
 * were called, and calling one setter twice leaves two entries with the same name.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField;

import java.util.ArrayList;

/**
 * Extends TextBlock for the getTag lookup that every getter in this class relies on.
 */
public class TextBlock841 extends com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock{
	/**
	 * Starts as an empty list; setTagList replaces it.
	 */
	protected ArrayList<TagField> tagList = new ArrayList<TagField>();

	public TextBlock841(){
	}
	
      /**
    *获取标签 30A。
    **/
   public java.sql.Date getEntrust(){
        // The result of getTag is used with no null check, so the 30A tag has to be present before
        // this call, as with every other getter here.
        return super.getTag("30A").getDate();
   }
      /**
    *获取标签 CC6。
    **/
   public String getCCPCCode(){
        return super.getTag("CC6").getTagString();
   }
      /**
    *获取标签 CDJ。
    **/
   public java.lang.Integer getGAcctTotalNum(){
        return super.getTag("CDJ").getInteger();
   }
      /**
    *获取标签 CMJ。
    **/
   public java.math.BigDecimal getGoSumAmt(){
        // Amount tags are read back with getBigDecimal, while setGoSumAmt and setComeSumAmt store
        // them through setAmount.
        return super.getTag("CMJ").getBigDecimal();
   }
      /**
    *获取标签 CD1。
    **/
   public java.lang.Integer getCAcctClsPrjNum(){
        return super.getTag("CD1").getInteger();
   }
      /**
    *获取标签 CLK。
    **/
   public ISubField[] getGoAcctTotalInfo(Class subFieldClass ,int countSubField) throws UnMarshallingException {
        // subFieldClass and countSubField are passed unchanged to getSubField, which splits the
        // CLK value into entries; a failure there surfaces as UnMarshallingException.
        return super.getTag("CLK").getSubField(subFieldClass, countSubField);
   }
      /**
    *获取标签 CDI。
    **/
   public java.lang.Integer getCAcctTotalNum(){
        return super.getTag("CDI").getInteger();
   }
      /**
    *获取标签 CMI。
    **/
   public java.math.BigDecimal getComeSumAmt(){
        return super.getTag("CMI").getBigDecimal();
   }
      /**
    *获取标签 CD2。
    **/
   public java.lang.Integer getGAcctClsPrjNum(){
        return super.getTag("CD2").getInteger();
   }
      /**
    *获取标签 CLL。
    **/
   public ISubField[] getComeAcctTotalInfo(Class subFieldClass ,int countSubField) throws UnMarshallingException {
        return super.getTag("CLL").getSubField(subFieldClass, countSubField);
   }
      /**
    *获取标签 CDQ。
    **/
   public java.lang.Integer getCDQ(){
        return super.getTag("CDQ").getInteger();
   }
      /**
    *获取标签 CLU。
    **/
   public ISubField[] getRealTranClsSumInfo(Class subFieldClass ,int countSubField) throws UnMarshallingException {
        return super.getTag("CLU").getSubField(subFieldClass, countSubField);
   }
      /**
    *设置标签 30A。
    **/
   public void setEntrust(java.sql.Date tagValue){
        // A fresh TagField is created on every call, so calling setEntrust twice adds two 30A
        // entries instead of updating the first.
        TagField tag = new TagField();
        tag.setTagname("30A");
	    tag.setDate(tagValue);
	    // The new tag goes after any tags added earlier; for example, setEntrust then setCCPCCode
	    // gives a list of 30A followed by CC6.
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 CC6。
    **/
   public void setCCPCCode(String tagValue){
        TagField tag = new TagField();
        tag.setTagname("CC6");
	    tag.setTagString(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 CDJ。
    **/
   public void setGAcctTotalNum(java.lang.Integer tagValue){
        TagField tag = new TagField();
        tag.setTagname("CDJ");
	    tag.setInteger(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 CMJ。
    **/
   public void setGoSumAmt(java.math.BigDecimal tagValue){
        TagField tag = new TagField();
        tag.setTagname("CMJ");
	    tag.setAmount(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 CD1。
    **/
   public void setCAcctClsPrjNum(java.lang.Integer tagValue){
        TagField tag = new TagField();
        tag.setTagname("CD1");
	    tag.setInteger(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 CLK。
    **/
   public void setGoAcctTotalInfo(ISubField[] tagValue) throws MarshallingException{
        TagField tag = new TagField();
        tag.setTagname("CLK");
	    // If setSubField throws MarshallingException, the add below is never reached and tagList
	    // stays as it was.
	    tag.setSubField(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 CDI。
    **/
   public void setCAcctTotalNum(java.lang.Integer tagValue){
        TagField tag = new TagField();
        tag.setTagname("CDI");
	    tag.setInteger(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 CMI。
    **/
   public void setComeSumAmt(java.math.BigDecimal tagValue){
        TagField tag = new TagField();
        tag.setTagname("CMI");
	    tag.setAmount(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 CD2。
    **/
   public void setGAcctClsPrjNum(java.lang.Integer tagValue){
        TagField tag = new TagField();
        tag.setTagname("CD2");
	    tag.setInteger(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 CLL。
    **/
   public void setComeAcctTotalInfo(ISubField[] tagValue) throws MarshallingException{
        TagField tag = new TagField();
        tag.setTagname("CLL");
	    tag.setSubField(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 CDQ。
    **/
   public void setCDQ(java.lang.Integer tagValue){
        TagField tag = new TagField();
        tag.setTagname("CDQ");
	    tag.setInteger(tagValue);
	    this.tagList.add(tag);        
   }
      /**
    *设置标签 CLU。
    **/
   public void setRealTranClsSumInfo(ISubField[] tagValue) throws MarshallingException{
        TagField tag = new TagField();
        tag.setTagname("CLU");
	    tag.setSubField(tagValue);
	    this.tagList.add(tag);        
   }

	/**
	 * Returns the live list, not a copy, so a caller that adds or clears entries changes what this
	 * block holds.
	 */
	public ArrayList<TagField> getTagList() {
		return tagList;
	}

	/**
	 * The given list becomes the one later setters append to in place; passing null makes the next
	 * setter call fail on add.
	 */
	public void setTagList(ArrayList<TagField> tagList) {
		this.tagList = tagList;
	}
}
