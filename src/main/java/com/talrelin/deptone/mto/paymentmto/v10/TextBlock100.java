/*
 * Binds the tags of a payment text block to typed getters and setters on TagField, following the
 * pattern of the PackHeader classes but extending TextBlock. Each setter appends to tagList a
 * freshly built TagField named with the tag code. Each getter passes the code to the inherited
 * getTag and converts the result with the accessor matching its type. Per the javadoc labels, the
 * tags cover the business date, one amount, the bank and account fields of both sides, the
 * processing center codes and a remark. Each getter and setter pair shares only its tag code and
 * value type.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.util.ArrayList;

/**
 * There is only one date tag, 30A, and one amount tag, 32A; every other tag is read and written as
 * a String, and none uses Integer.
 */
public class TextBlock100 extends TextBlock {

    /**
     * Holds the TagField entries that the setters append, starting empty; setTagList swaps it out,
     * and the getters call super.getTag instead of reading it.
     */
    protected ArrayList<TagField> tagList = new ArrayList<TagField>();

    /**
     * 30A:业务发生日期 Date
     */
    public java.sql.Date getEntrust() {
        // Goes through super, so a getTag override in this class would be bypassed; every getter
        // here does the same.
        return super.getTag("30A").getDate();
    }

    /**
     * 32A:交易金额 BigDecimal
     */
    public java.math.BigDecimal getSumCmpAmt() {
        // Returns only the BigDecimal; the currency code stored by setSumCmpAmt is not passed
        // back.
        return super.getTag("32A").getAmountOnly();
    }

    /**
     * 011:发起回执行号 String
     */
    public java.lang.String getPkgSndReckBnkNo() {
        // 011 and 012 use the same codes and String type as in the PackHeader classes, though here
        // they are appended to this block's own list.
        return super.getTag("011").getTagString();
    }

    /**
     * 52A:发起行行号 String
     */
    public java.lang.String getSndBnkNo() {
        return super.getTag("52A").getTagString();
    }

    /**
     * CC4:付款人开户行机构 String
     */
    public java.lang.String getPayerOpnBnkNo() {
        return super.getTag("CC4").getTagString();
    }

    /**
     * 50C:付款人账号 String
     */
    public java.lang.String getPayerAcct() {
        // Account numbers are handled as Strings throughout and are never converted to numbers in
        // this class.
        return super.getTag("50C").getTagString();
    }

    /**
     * 50A:付款人名称 String
     */
    public java.lang.String getPayerName() {
        return super.getTag("50A").getTagString();
    }

    /**
     * 50B:付款人地址 String
     */
    public java.lang.String getPayerAddr() {
        return super.getTag("50B").getTagString();
    }

    /**
     * 012:接收回执行号 String
     */
    public java.lang.String getPkgRcvReckBnkNo() {
        return super.getTag("012").getTagString();
    }

    /**
     * 58A:接收行行号 String
     */
    public java.lang.String getRcvBnkNo() {
        return super.getTag("58A").getTagString();
    }

    /**
     * CC5:收款人开户行机构 String
     */
    public java.lang.String getPayeeOpnBnkNo() {
        return super.getTag("CC5").getTagString();
    }

    /**
     * 59C:收款人账号 String
     */
    public java.lang.String getPayeeAcct() {
        return super.getTag("59C").getTagString();
    }

    /**
     * 59A:收款人名称 String
     */
    public java.lang.String getPayeeName() {
        return super.getTag("59A").getTagString();
    }

    /**
     * 59B:收款人地址 String
     */
    public java.lang.String getPayeeAddr() {
        return super.getTag("59B").getTagString();
    }

    /**
     * CEF:业务种类 String
     */
    public java.lang.String getBiz3Type() {
        return super.getTag("CEF").getTagString();
    }

    /**
     * 0BC:发起方系统流水号 String
     */
    public java.lang.String getPayTraNo() {
        return super.getTag("0BC").getTagString();
    }

    /**
     * 010:发起方处理中心代码 String
     */
    public java.lang.String getSndMsgCenterCode() {
        return super.getTag("010").getTagString();
    }

    /**
     * 0B9:接收方处理中心号 String
     */
    public java.lang.String getRcvCenterCode() {
        return super.getTag("0B9").getTagString();
    }

    /**
     * 72A:附言 String
     */
    public java.lang.String getAddWord() {
        return super.getTag("72A").getTagString();
    }

    /**
     * 30A:业务发生日期 Date
     */
    public void setEntrust(java.sql.Date tagValue) {
        // Each call creates a new entry, so setting the same tag twice leaves two entries with
        // that code, and nothing here removes the first.
        TagField tag = new TagField();
        tag.setTagname("30A");
        tag.setDate(tagValue);
        // Entries keep call order, not declaration order.
        tagList.add(tag);
    }

    /**
     * 32A:交易金额 BigDecimal
     */
    public void setSumCmpAmt(java.math.BigDecimal tagValue) {
        TagField tag = new TagField();
        tag.setTagname("32A");
        // The currency code "RMB" is fixed, so the amount is always recorded with it regardless of
        // the caller.
        tag.setCurrentAmt("RMB", tagValue);
        tagList.add(tag);
    }

    /**
     * 011:发起回执行号 String
     */
    public void setPkgSndReckBnkNo(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("011");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * 52A:发起行行号 String
     */
    public void setSndBnkNo(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("52A");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * CC4:付款人开户行机构 String
     */
    public void setPayerOpnBnkNo(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("CC4");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * 50C:付款人账号 String
     */
    public void setPayerAcct(java.lang.String tagValue) {
        TagField tag = new TagField();
        // The payer side uses 50x codes and the payee side uses 59x codes, so 50C and 59C differ
        // only in the digit; a wrong digit moves a value to the other party.
        tag.setTagname("50C");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * 50A:付款人名称 String
     */
    public void setPayerName(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("50A");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * 50B:付款人地址 String
     */
    public void setPayerAddr(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("50B");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * 012:接收回执行号 String
     */
    public void setPkgRcvReckBnkNo(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("012");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * 58A:接收行行号 String
     */
    public void setRcvBnkNo(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("58A");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * CC5:收款人开户行机构 String
     */
    public void setPayeeOpnBnkNo(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("CC5");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * 59C:收款人账号 String
     */
    public void setPayeeAcct(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("59C");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * 59A:收款人名称 String
     */
    public void setPayeeName(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("59A");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * 59B:收款人地址 String
     */
    public void setPayeeAddr(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("59B");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * CEF:业务种类 String
     */
    public void setBiz3Type(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("CEF");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * 0BC:发起方系统流水号 String
     */
    public void setPayTraNo(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("0BC");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * 010:发起方处理中心代码 String
     */
    public void setSndMsgCenterCode(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("010");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * 0B9:接收方处理中心号 String
     */
    public void setRcvCenterCode(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("0B9");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * 72A:附言 String
     */
    public void setAddWord(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("72A");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * Returns the live list, not a copy; changes the caller makes to it are seen by later setters.
     */
    public ArrayList<TagField> getTagList() {
        return tagList;
    }

    /**
     * Later setters append to the caller's list, and the previous entries are dropped from this
     * field; a null argument makes the next setter throw a NullPointerException.
     */
    public void setTagList(ArrayList<TagField> tagList) {
        this.tagList = tagList;
    }

}
