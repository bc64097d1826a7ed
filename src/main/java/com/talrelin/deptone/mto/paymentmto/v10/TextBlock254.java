/*
 * Builds and reads a text block of ten tags, three of them dates (30A, BS2, BS5) handled with
 * setDate/getDate, the 32A amount with a fixed "RMB" currency, and the rest as strings. Setters
 * append a new TagField to this class's tagList. Getters resolve the same literal names through
 * the inherited getTag instead.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;

/**
 * Tags accumulate in setter call order, and repeated calls create duplicate names rather than
 * replacing earlier values.
 */
public class TextBlock254 extends TextBlock{
	/**
	 * 报文的全部域
	 **/
	protected ArrayList<TagField> tagList=new ArrayList<TagField>();

	public Date getEntrust(){
    return super.getTag("30A").getDate();
	}
	
	public String getOriReckBnkNo(){
    return super.getTag("CC3").getTagString();
	}
	
	public String getSumCmpTypeFlag(){
    return super.getTag("CEK").getTagString();
	}
	
	public String getSumCmtNodeType(){
    return super.getTag("BS1").getTagString();
	}
	
	/**
	 * BS2 is read with getDate because setSumCmtDate stores it via setDate. Changing one side
	 * alone would break the pairing.
	 */
	public Date getSumCmtDate(){
    return super.getTag("BS2").getDate();
	}
	
	public String getSumCmtNum(){
    return super.getTag("BS3").getTagString();
	}
	
	public String getBookOrt(){
    return super.getTag("90C").getTagString();
	}
	
	/**
	 * Only the amount of 32A is returned; the "RMB" code set with, for example, 300.00 is not
	 * included.
	 */
	public BigDecimal getSumCmpAmt(){
    return super.getTag("32A").getAmountOnly();
	}
	
	/**
	 * BS5 follows the same date pairing as BS2, and the getTag result is used without a null
	 * check.
	 */
	public Date getReckDate(){
    return super.getTag("BS5").getDate();
	}
	
	public String getReckState(){
    return super.getTag("CIC").getTagString();
	}
	
	public void setEntrust(Date tagValue){
		TagField tag  = new TagField();
		tag.setTagname("30A");
		tag.setDate(tagValue);
		tagList.add(tag);
	}
	
	public void setOriReckBnkNo(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("CC3");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setSumCmpTypeFlag(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("CEK");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setSumCmtNodeType(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("BS1");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	/**
	 * A new TagField per call, so a second BS2 date is added alongside the first.
	 */
	public void setSumCmtDate(Date tagValue){
		TagField tag  = new TagField();
		tag.setTagname("BS2");
		tag.setDate(tagValue);
		tagList.add(tag);
	}
	
	public void setSumCmtNum(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("BS3");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setBookOrt(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("90C");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	/**
	 * The currency code is always "RMB".
	 */
	public void setSumCmpAmt(BigDecimal tagValue){
		TagField tag  = new TagField();
		tag.setTagname("32A");
		tag.setCurrentAmt("RMB", tagValue);
		tagList.add(tag);
	}
	
	public void setReckDate(Date tagValue){
		TagField tag  = new TagField();
		tag.setTagname("BS5");
		tag.setDate(tagValue);
		tagList.add(tag);
	}
	
	public void setReckState(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("CIC");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	/**
	 * 报文的全部域
	*/
	public ArrayList<TagField> getTagList(){
    // Gives the caller the live list rather than a copy.
    return tagList;
	}
	
	/**
	 * 报文的全部域
	*/
	public void setTagList(ArrayList<TagField> tagList){
    // Subsequent setters append into this caller-owned list; null here makes them throw
    // NullPointerException.
    this.tagList=tagList;
	}
}
