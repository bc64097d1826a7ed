/*
 * Builds and reads a payment text block that holds its own 30A date, 32A amount, bank numbers and
 * centre codes, plus a second group of Ori-prefixed tags (051, 02B, 005, CQ1, CR1, CQ2, CR2).
 * Setters append a new TagField to this class's tagList under a hard-coded name. Getters fetch the
 * same names through the inherited getTag rather than from tagList. Dates go through
 * setDate/getDate, the amount through setCurrentAmt/getAmountOnly, and every other value through
 * setTagString/getTagString.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;

/**
 * Nothing removes or overwrites entries, so repeated setter calls stack duplicate tag names in
 * tagList in the order the calls were made.
 */
public class TextBlock108 extends TextBlock{
	/**
	 * 报文的全部域
	 **/
	protected ArrayList<TagField> tagList=new ArrayList<TagField>();

	/**
	 * Dereferences the getTag result for 30A without checking it, so a missing tag behaves however
	 * getTag reports absence.
	 */
	public Date getEntrust(){
    return super.getTag("30A").getDate();
	}
	
	public String getSndBnkNo(){
    return super.getTag("52A").getTagString();
	}
	
	public String getPkgSndReckBnkNo(){
    return super.getTag("011").getTagString();
	}
	
	public String getRcvBnkNo(){
    return super.getTag("58A").getTagString();
	}
	
	public String getPkgRcvReckBnkNo(){
    return super.getTag("012").getTagString();
	}
	
	/**
	 * Only the numeric part is returned. The "RMB" code that setSumCmpAmt writes into 32A
	 * alongside, say, 1000.50 is not part of the result.
	 */
	public BigDecimal getSumCmpAmt(){
    return super.getTag("32A").getAmountOnly();
	}
	
	/**
	 * Unlike the other Ori getters, this one converts with getDate, because setOriEntrustDate
	 * stores 051 through setDate rather than as a string.
	 */
	public Date getOriEntrustDate(){
    return super.getTag("051").getDate();
	}
	
	/**
	 * The Ori string getters each map one literal tag name to getTagString. Each literal must stay
	 * equal to the one in the matching setter below.
	 */
	public String getOriCmtNO(){
    return super.getTag("02B").getTagString();
	}
	
	public String getOriPayTraSeqNo(){
    return super.getTag("005").getTagString();
	}
	
	public String getOriPayerAcct(){
    return super.getTag("CQ1").getTagString();
	}
	
	public String getOriPayerName(){
    return super.getTag("CR1").getTagString();
	}
	
	public String getOriPayeeAcct(){
    return super.getTag("CQ2").getTagString();
	}
	
	public String getOriPayeeName(){
    return super.getTag("CR2").getTagString();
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
	 * A new TagField per call means a second setEntrust adds another 30A entry instead of updating
	 * the first.
	 */
	public void setEntrust(Date tagValue){
		TagField tag  = new TagField();
		tag.setTagname("30A");
		tag.setDate(tagValue);
		tagList.add(tag);
	}
	
	public void setSndBnkNo(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("52A");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setPkgSndReckBnkNo(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("011");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setRcvBnkNo(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("58A");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setPkgRcvReckBnkNo(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("012");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	/**
	 * Currency is fixed to "RMB" for every amount written through this class.
	 */
	public void setSumCmpAmt(BigDecimal tagValue){
		TagField tag  = new TagField();
		tag.setTagname("32A");
		tag.setCurrentAmt("RMB", tagValue);
		tagList.add(tag);
	}
	
	/**
	 * Stores the 051 date with setDate so that getOriEntrustDate can read it back with getDate.
	 */
	public void setOriEntrustDate(Date tagValue){
		TagField tag  = new TagField();
		tag.setTagname("051");
		tag.setDate(tagValue);
		tagList.add(tag);
	}
	
	/**
	 * Values reach setTagString unchecked, so a null or empty string is appended just like any
	 * other.
	 */
	public void setOriCmtNO(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("02B");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setOriPayTraSeqNo(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("005");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setOriPayerAcct(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("CQ1");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setOriPayerName(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("CR1");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setOriPayeeAcct(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("CQ2");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setOriPayeeName(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("CR2");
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
    // Hands back the live list, not a copy; callers that modify it modify this block.
    return tagList;
	}
	
	/**
	 * 报文的全部域
	*/
	public void setTagList(ArrayList<TagField> tagList){
    // After this call, setters append into the caller-supplied list. A null argument makes the
    // next setter fail with NullPointerException.
    this.tagList=tagList;
	}
}
