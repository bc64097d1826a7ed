package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.PackHeader;

import java.util.ArrayList;

/**
 * 第二报文头标签域
 */
public class PackHeader002 extends PackHeader {

    /**
     * Starts as an empty list; setTagList replaces it. The getters never read this field; they go through
     * super.getTag.
     */
    protected ArrayList<TagField> tagList = new ArrayList<TagField>();

    /**
     * 02C:报文类型编号 String
     */
    public java.lang.String getPkgTypeNo() {
        // Each getter looks its tag up by name through PackHeader. The name must match the literal
        // in the paired setter exactly, or a value that was set cannot be read back under that
        // getter.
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
     * C15:签到登陆信息 String
     */
    public java.lang.String getSignLau() {
        return super.getTag("C15").getTagString();
    }

    /**
     * BS6:退回原因 String
     */
    public java.lang.String getReturnTerm() {
        return super.getTag("BS6").getTagString();
    }

    /**
     * B63:业务总笔数 Integer
     */
    public java.lang.Integer getDetailBizNum() {
        return super.getTag("B63").getInteger();
    }

    /**
     * 32B:业务总金额 BigDecimal
     */
    public java.math.BigDecimal getDetailBizSumAmt() {
        return super.getTag("32B").getAmountOnly();
    }

    /**
     * BSJ:记账日期 Date
     */
    public java.sql.Date getTransDate() {
        return super.getTag("BSJ").getDate();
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
        // Setters only append and never replace. Calling one twice leaves two 02C entries in
        // tagList, and entries stay in the order the setters were called.
        TagField tag = new TagField();
        tag.setTagname("02C");
        tag.setTagString(tagValue);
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
     * C15:签到登陆信息 String
     */
    public void setSignLau(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("C15");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * BS6:退回原因 String
     */
    public void setReturnTerm(java.lang.String tagValue) {
        TagField tag = new TagField();
        tag.setTagname("BS6");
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
        // The currency is always RMB here. getDetailBizSumAmt reads back only the amount, through
        // getAmountOnly.
        tag.setCurrentAmt("RMB", tagValue);
        tagList.add(tag);
    }

    /**
     * BSJ:记账日期 Date
     */
    public void setTransDate(java.sql.Date tagValue) {
        TagField tag = new TagField();
        tag.setTagname("BSJ");
        tag.setDate(tagValue);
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
     * Returns the live list, not a copy, so changes a caller makes to it are seen by later
     * setters.
     */
    public ArrayList<TagField> getTagList() {
        return tagList;
    }

    /**
     * Stores the given list by reference without copying it. Passing null makes every later setter
     * throw.
     */
    public void setTagList(ArrayList<TagField> tagList) {
        this.tagList = tagList;
    }

}
