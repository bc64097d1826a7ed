/*
 * Builds and reads a payment text block with the widest tag set among these classes: 30A date, 32A
 * amount, paired debit and credit bank codes, payer and payee details, and a run of Stock and
 * LookBack values. Setters append a freshly named TagField to this class's tagList. Getters never
 * read tagList; they go through the inherited getTag. Apart from 30A (a date) and 32A (an amount),
 * every value, including amount-like and date-like ones, is stored and returned as a plain string.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;

/**
 * Entries pile up in setter call order. Calling a setter twice yields two TagFields with one name,
 * and getTag decides which one a getter sees.
 */
public class TextBlock232 extends TextBlock{
	/**
	 * 报文的全部域
	 **/
	protected ArrayList<TagField> tagList=new ArrayList<TagField>();

	/**
	 * 30A is the only tag here read with getDate; its result from getTag is used without a null
	 * check.
	 */
	public Date getEntrust(){
    return super.getTag("30A").getDate();
	}
	
	public String getBankActorCode(){
    return super.getTag("0B6").getTagString();
	}
	
	public String getChgSCTradeBatch(){
    return super.getTag("90A").getTagString();
	}
	
	public String getBizClass2(){
    return super.getTag("CEB").getTagString();
	}
	
	public String getPayTraNo(){
    return super.getTag("0BC").getTagString();
	}
	
	/**
	 * Returns just the BigDecimal part of 32A. The "RMB" code written by setSumCmpAmt, for example
	 * with 75.30, is dropped on the way out.
	 */
	public BigDecimal getSumCmpAmt(){
    return super.getTag("32A").getAmountOnly();
	}
	
	/**
	 * The debit and credit sides use separate tags: CC7/CC8 for the bank codes and CCF/CCG for the
	 * CCPC numbers. Swapping the literals would silently exchange the two sides.
	 */
	public String getDebitBankCode(){
    return super.getTag("CC7").getTagString();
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
	
	public String getCreditBankNo(){
    return super.getTag("CC8").getTagString();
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
	
	/**
	 * CF2 and CF1 are distinct tags despite the similar names. Each getter must keep the literal
	 * its setter writes.
	 */
	public String getStockPaymentNo(){
	    return super.getTag("CF2").getTagString();
		}
	
	public String getStockCode(){
    return super.getTag("CF1").getTagString();
	}
	
	/**
	 * Although named like amounts, CNN, CNP, CNM, CNQ and CNR come back as raw strings via
	 * getTagString. Callers must parse them, and no currency is attached as it is for 32A.
	 */
	public String getNetAmt(){
    return super.getTag("CNN").getTagString();
	}
	
	public String getStockInterest(){
    return super.getTag("CNP").getTagString();
	}
	
	public String getStockDeno(){
    return super.getTag("CNM").getTagString();
	}
	
	public String getLookBackPayDeno(){
    return super.getTag("CNQ").getTagString();
	}
	
	/**
	 * CJ8 is returned as a String rather than a Date, because setLookBackDate stores it with
	 * setTagString. Its format is whatever the caller supplied.
	 */
	public String getLookBackDate(){
    return super.getTag("CJ8").getTagString();
	}
	
	public String getLookBackInterest(){
    return super.getTag("CNR").getTagString();
	}
	
	/**
	 * Like the other string getters, this calls getTagString on the getTag result with no check
	 * for a missing tag.
	 */
	public String getBookOrt(){
    return super.getTag("90C").getTagString();
	}
	
	public String getDebitBankCCPCNo(){
    return super.getTag("CCF").getTagString();
	}
	
	public String getCreditBankCCPCNo(){
    return super.getTag("CCG").getTagString();
	}
	
	public String getAddWord(){
    return super.getTag("72A").getTagString();
	}
	
	/**
	 * Every call creates a new 30A TagField, so earlier entries stay in tagList.
	 */
	public void setEntrust(Date tagValue){
		TagField tag  = new TagField();
		tag.setTagname("30A");
		tag.setDate(tagValue);
		tagList.add(tag);
	}
	
	public void setBankActorCode(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("0B6");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setChgSCTradeBatch(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("90A");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setBizClass2(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("CEB");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setPayTraNo(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("0BC");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	/**
	 * The currency is hard-coded to "RMB"; no other currency can be set here.
	 */
	public void setSumCmpAmt(BigDecimal tagValue){
		TagField tag  = new TagField();
		tag.setTagname("32A");
		tag.setCurrentAmt("RMB", tagValue);
		tagList.add(tag);
	}
	
	public void setDebitBankCode(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("CC7");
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
	
	public void setCreditBankNo(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("CC8");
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
	
	/**
	 * The string setters from here on pass the value to setTagString unchecked, so null or empty
	 * values are appended as given.
	 */
	public void setStockPaymentNo(String tagValue){
	    TagField tag  = new TagField();
	    tag.setTagname("CF2");
	    tag.setTagString(tagValue);
	    tagList.add(tag);
		}

	public void setStockCode(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("CF1");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	/**
	 * Stored as text, not through setCurrentAmt. A value like "12.50" is kept exactly as passed,
	 * with no currency and no numeric validation.
	 */
	public void setNetAmt(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("CNN");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setStockInterest(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("CNP");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setStockDeno(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("CNM");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setLookBackPayDeno(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("CNQ");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	/**
	 * Uses setTagString rather than setDate, which is why getLookBackDate returns a String.
	 */
	public void setLookBackDate(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("CJ8");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setLookBackInterest(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("CNR");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setBookOrt(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("90C");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setDebitBankCCPCNo(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("CCF");
		tag.setTagString(tagValue);
		tagList.add(tag);
	}
	
	public void setCreditBankCCPCNo(String tagValue){
		TagField tag  = new TagField();
		tag.setTagname("CCG");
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
    // Returns the field itself; caller edits affect this block's contents.
    return tagList;
	}
	
	/**
	 * 报文的全部域
	*/
	public void setTagList(ArrayList<TagField> tagList){
    // Replaces the list reference, so later setters write into the caller's list. A null argument
    // makes the next setter throw NullPointerException.
    this.tagList=tagList;
	}
}
