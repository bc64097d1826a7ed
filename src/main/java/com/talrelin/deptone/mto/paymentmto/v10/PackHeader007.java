/*
 * Binds a fixed set of header tags, each named by a three-character code, to typed getters and
 * setters built on TagField. Each setter creates a fresh TagField, names it with the code, stores
 * the value through the TagField method for its Java type and appends it to tagList. Each getter
 * passes the same code to the inherited getTag and converts the result with the matching read
 * method. The only link between a setter and its getter is that shared code and type pairing:
 * getTagString/setTagString for strings, getDate/setDate for dates, getInteger/setInteger for
 * integers, and setCurrentAmt with getAmountOnly for amounts.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.PackHeader;

import java.util.ArrayList;

/**
 * 第7报文头标签域
 */
public class PackHeader007 extends PackHeader {

    /**
     * Starts as an empty list; setTagList replaces it. The getters read through super.getTag, not through this field.
     */
    protected ArrayList<TagField> tagList = new ArrayList<TagField>();

    /**
     * 02C:报文类型编号 String
     */
    public java.lang.String getPkgTypeNo() {
        // The call goes through super, so an override of getTag added to this class would be
        // bypassed; every getter here works the same way.
        return super.getTag("02C").getTagString();
    }

    /**
     * 011:发起回执行号 String
     */
    public java.lang.String getPkgSndReckBnkNo() {
        return super.getTag("011").getTagString();
    }

    /**
     * 012:接收回执行号 String
     */
    public java.lang.String getPkgRcvReckBnkNo() {
        return super.getTag("012").getTagString();
    }

    /**
     * 30E:业务日期 Date
     */
    public java.sql.Date getPkgEntrust() {
        return super.getTag("30E").getDate();
    }

    /**
     * 0BD:包流水号 String
     */
    public java.lang.String getPkgSeqNo() {
        return super.getTag("0BD").getTagString();
    }

    /**
     * B63:业务总笔数 Integer
     */
    public java.lang.Integer getDetailBizNum() {
        // B63 is read with getInteger to mirror setDetailBizNum, which stores it through
        // setInteger; changing one side means changing the other.
        return super.getTag("B63").getInteger();
    }

    /**
     * 32B:业务总金额 BigDecimal
     */
    public java.math.BigDecimal getDetailBizSumAmt() {
        // Only a BigDecimal comes back, so the currency code that setDetailBizSumAmt stores with
        // the amount is not returned to the caller.
        return super.getTag("32B").getAmountOnly();
    }

    /**
     * C15:签到登陆信息 String
     */
    public java.lang.String getSignLau() {
        return super.getTag("C15").getTagString();
    }

    /**
     * BS1:汇总对账节点 String
     */
    public java.lang.String getSumCmtNodeType() {
        return super.getTag("BS1").getTagString();
    }

    /**
     * BS2:汇总对账日期 Date
     */
    public java.sql.Date getSumCmtDate() {
        // BS2 is one of three date tags here, with 30E and BS5; all are read with getDate and
        // written with setDate as java.sql.Date values.
        return super.getTag("BS2").getDate();
    }

    /**
     * BS3:汇总对账场次 String
     */
    public java.lang.String getSumCmtNum() {
        return super.getTag("BS3").getTagString();
    }

    /**
     * BS4:是否补发标识 String
     */
    public java.lang.String getPatchFlag() {
        return super.getTag("BS4").getTagString();
    }

    /**
     * BS5:对账日期 Date
     */
    public java.sql.Date getReckDate() {
        return super.getTag("BS5").getDate();
    }

    /**
     * CIB:报文状态 String
     */
    public java.lang.String getPkgState() {
        return super.getTag("CIB").getTagString();
    }

    /**
     * 72D:附加数据 String
     */
    public java.lang.String getPkgAddData() {
        return super.getTag("72D").getTagString();
    }

    /**
     * 02C:报文类型编号 String
     */
    public void setPkgTypeNo(java.lang.String tagValue) {
        // A new TagField is built on every call, so calling a setter twice appends a second entry
        // with the same code instead of replacing the first; nothing in this class removes
        // entries.
        TagField tag = new TagField();
        tag.setTagname("02C");
        tag.setTagString(tagValue);
        // Entries land in tagList in the order the setters are called, not the order the methods
        // are declared.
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
     * 012:接收回执行号 String
     */
    public void setPkgRcvReckBnkNo(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("012");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * 30E:业务日期 Date
     */
    public void setPkgEntrust(java.sql.Date tagValue) {
        TagField tag = new TagField();
        tag.setTagname("30E");
        tag.setDate(tagValue);
        tagList.add(tag);
    }

    /**
     * 0BD:包流水号 String
     */
    public void setPkgSeqNo(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("0BD");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * B63:业务总笔数 Integer
     */
    public void setDetailBizNum(java.lang.Integer tagValue) {
        TagField tag = new TagField();
        tag.setTagname("B63");
        tag.setInteger(tagValue);
        tagList.add(tag);
    }

    /**
     * 32B:业务总金额 BigDecimal
     */
    public void setDetailBizSumAmt(java.math.BigDecimal tagValue) {
        TagField tag = new TagField();
        tag.setTagname("32B");
        // The currency code "RMB" is fixed here, so every amount set through this method carries
        // it whatever the caller passes.
        tag.setCurrentAmt("RMB", tagValue);
        tagList.add(tag);
    }

    /**
     * C15:签到登陆信息 String
     */
    public void setSignLau(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("C15");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * BS1:汇总对账节点 String
     */
    public void setSumCmtNodeType(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("BS1");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * BS2:汇总对账日期 Date
     */
    public void setSumCmtDate(java.sql.Date tagValue) {
        TagField tag = new TagField();
        tag.setTagname("BS2");
        tag.setDate(tagValue);
        tagList.add(tag);
    }

    /**
     * BS3:汇总对账场次 String
     */
    public void setSumCmtNum(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("BS3");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * BS4:是否补发标识 String
     */
    public void setPatchFlag(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("BS4");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * BS5:对账日期 Date
     */
    public void setReckDate(java.sql.Date tagValue) {
        TagField tag = new TagField();
        tag.setTagname("BS5");
        tag.setDate(tagValue);
        tagList.add(tag);
    }

    /**
     * CIB:报文状态 String
     */
    public void setPkgState(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("CIB");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * 72D:附加数据 String
     */
    public void setPkgAddData(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("72D");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * The live list is returned, not a copy, so changes the caller makes to it are seen by later
     * setters and by anyone else holding it.
     */
    public ArrayList<TagField> getTagList() {
        return tagList;
    }

    public void setTagList(ArrayList<TagField> tagList) {
        // After this call the setters append into the caller's list object, and the old entries
        // are no longer reachable through this field; passing null makes the next setter call
        // throw a NullPointerException.
        this.tagList = tagList;
    }

}
