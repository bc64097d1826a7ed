/*
 * Builds and reads the text block of a payment message, using fixed tag names for dates, an
 * amount, bank numbers, payer and payee details and centre codes. Each setter makes a new TagField
 * with a hard-coded name and appends it to this class's tagList. Each getter never touches tagList
 * itself: it looks its tag up through the inherited getTag and converts the result with getDate,
 * getAmountOnly or getTagString. A getter and its paired setter use the same literal tag name, so
 * renaming a tag means changing both.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;

/**
 * Setters only ever append, so tagList keeps entries in call order. Setting the same property
 * twice leaves two TagFields with that name, and which one getTag yields depends on TextBlock.
 */
public class TextBlock103 extends TextBlock{
	/**
	 * 报文的全部域
	 **/
	protected ArrayList<TagField> tagList=new ArrayList<TagField>();

	/**
	 * Calls getDate on whatever getTag returns for 30A with no null check, so an absent tag
	 * surfaces as whatever getTag does in that case.
	 */
	public Date getEntrust(){
    return super.getTag("30A").getDate();
	}
	
	/**
	 * Reads only the amount part of 32A. After setSumCmpAmt(new BigDecimal("250.00")) the tag
	 * carries "RMB" as well as 250.00, and this getter exposes only the BigDecimal side.
	 */
	public BigDecimal getSumCmpAmt(){
    return super.getTag("32A").getAmountOnly();
	}
	
	/**
	 * The string getters from here down share one shape: getTagString on the tag found under a
	 * literal name that must match the one written by the paired setter.
	 */
	public String getPkgSndReckBnkNo(){
    return super.getTag("011").getTagString();
	}
	
	public String getSndBnkNo(){
    return super.getTag("52A").getTagString();
	}
	
	public String getPayerOpnBnkNo(){
    return super.getTag("CC4").getTagString();
	}
	
	public String getPayerAcct(){
    return super.getTag("50C").getTagString();
	}
	
	public String getPayerName(){
    return super.getTag("50A").getTagString();
	}
	
	public String getPkgRcvReckBnkNo(){
    return super.getTag("012").getTagString();
	}
	
	public String getRcvBnkNo(){
    return super.getTag("58A").getTagString();
	}
	
	public String getPayeeOpnBnkNo(){
    return super.getTag("CC5").getTagString();
	}
	
	public String getPayeeAcct(){
    return super.getTag("59C").getTagString();
	}
	
	public String getPayeeName(){
    return super.getTag("59A").getTagString();
	}
	
	public String getBizType(){
    return super.getTag("0BF").getTagString();
	}
	
	public String getPayTraNo(){
    return super.getTag("0BC").getTagString();
	}
	
	public String getSndMsgCenterCode(){
    return super.getTag("010").getTagString();
	}
	
	public String getRcvCenterCode(){
    return super.getTag("0B9").getTagString();
	}
	
	public String getAddWord(){
    return super.getTag("72A").getTagString();
	}
	
	/**
	 * Builds a fresh TagField on every call, so nothing links it to a 30A entry added earlier.
	 */
	public void setEntrust(Date tagValue){
		TagField tag  = new TagField();
		tag.setTagname("30A");
		tag.setDate(tagValue);
		tagList.add(tag);
	}
	
	/**
	 * The currency is always "RMB", so callers cannot choose another currency through this class.
	 */
	public void setSumCmpAmt(BigDecimal tagValue){
		TagField tag  = new TagField();
		tag.setTagname("32A");
		tag.setCurrentAmt("RMB", tagValue);
		tagList.add(tag);
	}
	
	/**
	 * Each string setter creates a TagField, names it, stores the value with setTagString and
	 * appends it. A null value is passed straight on without a check here.
	 */
	public void setPkgSndReckBnkNo(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("011");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setSndBnkNo(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("52A");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setPayerOpnBnkNo(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("CC4");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setPayerAcct(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("50C");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setPayerName(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("50A");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setPkgRcvReckBnkNo(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("012");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setRcvBnkNo(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("58A");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setPayeeOpnBnkNo(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("CC5");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setPayeeAcct(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("59C");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setPayeeName(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("59A");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setBizType(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("0BF");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setPayTraNo(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("0BC");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setSndMsgCenterCode(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("010");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setRcvCenterCode(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("0B9");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setAddWord(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("72A");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	/**
	 * 报文的全部域
	*/
	public ArrayList<TagField> getTagList(){
    // Returns the field itself, not a copy, so callers that add or remove entries change this
    // block's contents directly.
    return tagList;
	}
	
	/**
	 * 报文的全部域
	*/
	public void setTagList(ArrayList<TagField> tagList){
    // Swaps the list reference, so later setters append into the list passed here, which the
    // caller still holds. Passing null makes every later setter throw NullPointerException on add.
    this.tagList=tagList;
	}
}
