/*
 * Maps the fields of one message text block onto named tags. Each getter looks its tag up by a
 * three-character name through the inherited getTag and converts the value with the TagField
 * accessor for that field's format. Each setter wraps a value in a new TagField and appends it to
 * tagList. Reads go through the inherited lookup, while writes go to this class's own list.
 * Entries land in tagList in the order the setters are called, and getTagList and setTagList
 * expose or swap that list as a whole.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.sql.Date;
import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class TextBlock520 extends TextBlock {

    /**
     * Starts as an empty list; setTagList replaces it. Setters only append, so setting the same field twice leaves
     * two entries with the same tag name.
     */
    protected ArrayList<TagField> tagList = new ArrayList<TagField>();

    /**
     * @returnID录入日期 Format:DATE
     */
    public Date getEntrust() {
        // Date fields are read with getDate. The timestamp fields further down (CK1, CK2, CK3,
        // CK5) use getDateTime instead, even though both return java.sql.Date.
        return super.getTag("30A").getDate();
    }

    /**
     * @return ID查询行行号 Format:Code
     */
    public String getQueryBnkNo() {
        // Code, C8 and C16 fields are all returned as raw strings; no length or code check happens
        // here.
        return super.getTag("01C").getTagString();
    }

    /**
     * @return ID包序列号 Format:C16
     */
    public String getPkgSeqNo() {
        return super.getTag("0BD").getTagString();
    }

    /**
     * @return ID原包类型号 Format:C8
     */
    public String getOriPkgTypeNo() {
        return super.getTag("02D").getTagString();
    }

    /**
     * @return ID原包录入日期 Format:DATE
     */
    public Date getOriPkgEntrust() {
        return super.getTag("30I").getDate();
    }

    /**
     * @return ID原包序列号 Format:C16
     */
    public String getOriPkgSeqNo() {
        return super.getTag("0BE").getTagString();
    }

    /**
     * @return ID发送方消息中心接收时间 Format:DATETIME
     */
    public Date getSMCRcvTime() {
        return super.getTag("CK1").getDateTime();
    }

    /**
     * @return ID发送方消息中心转发时间 Format:DATETIME
     */
    public Date getSMCTransTime() {
        return super.getTag("CK2").getDateTime();
    }

    /**
     * @return ID包状态 Format:Code
     */
    public String getPkgState() {
        return super.getTag("CIB").getTagString();
    }

    /**
     * @return ID接收方前置机接收时间 Format:DATETIME
     */
    public Date getNPCRcvTime() {
        return super.getTag("CK3").getDateTime();
    }

    /**
     * @return ID接收方前置机转发时间 Format:DATETIME
     */
    public Date getNPCTransTime() {
        return super.getTag("CK5").getDateTime();
    }

    /**
     * @return ID处理状态 Format:Code
     */
    public String getNPCProcState() {
        return super.getTag("CID").getTagString();
    }

    /**
     * @return ID汇总对比日期 Format:DATE
     */
    public Date getSumCmtDate() {
        return super.getTag("BS2").getDate();
    }

    /**
     * @return ID结点类型 Format:Code
     */
    public String getSumCmtNodeType() {
        return super.getTag("BS1").getTagString();
    }

    /**
     * @return ID汇总序号 Format:C8
     */
    public String getSumCmtNum() {
        return super.getTag("BS3").getTagString();
    }

    /**
     * @return ID汇总对比标志 Format:CODE
     */
    public String getSumCmpTypeFlag() {
        return super.getTag("CEK").getTagString();
    }

    /**
     * @return ID清算日期 Format:DATE
     */
    public Date getReckDate() {
        return super.getTag("BS5").getDate();
    }

    /**
     * Every setter builds a TagField, names it, stores the value with the setter for its format,
     * then appends it. The name given here is the one getEntrust looks up, so the two must be
     * changed together.
     */
    public void setEntrust(Date tagValue) {

        TagField tag = new TagField();
        tag.setTagname("30A");

        // setDate matches the getDate used by getEntrust; the write and read sides of a tag must
        // use the same format.
        tag.setDate(tagValue);
        // The entry is appended only after its name and value are set, so the list never holds a
        // half-built entry.
        tagList.add(tag);
    }

    public void setQueryBnkNo(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("01C");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setPkgSeqNo(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("0BD");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setOriPkgTypeNo(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("02D");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setOriPkgEntrust(Date tagValue) {

        TagField tag = new TagField();
        tag.setTagname("30I");

        tag.setDate(tagValue);
        tagList.add(tag);
    }

    public void setOriPkgSeqNo(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("0BE");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * setDateTime is used for the timestamp tags CK1, CK2, CK3 and CK5, mirroring getDateTime in
     * their getters.
     */
    public void setSMCRcvTime(Date tagValue) {

        TagField tag = new TagField();
        tag.setTagname("CK1");

        tag.setDateTime(tagValue);
        tagList.add(tag);
    }

    public void setSMCTransTime(Date tagValue) {

        TagField tag = new TagField();
        tag.setTagname("CK2");

        tag.setDateTime(tagValue);
        tagList.add(tag);
    }

    public void setPkgState(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("CIB");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setNPCRcvTime(Date tagValue) {

        TagField tag = new TagField();
        tag.setTagname("CK3");

        tag.setDateTime(tagValue);
        tagList.add(tag);
    }

    public void setNPCTransTime(Date tagValue) {

        TagField tag = new TagField();
        tag.setTagname("CK5");

        tag.setDateTime(tagValue);
        tagList.add(tag);
    }

    public void setNPCProcState(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("CID");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setSumCmtDate(Date tagValue) {

        TagField tag = new TagField();
        tag.setTagname("BS2");

        tag.setDate(tagValue);
        tagList.add(tag);
    }

    public void setSumCmtNodeType(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("BS1");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setSumCmtNum(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("BS3");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setSumCmpTypeFlag(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("CEK");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setReckDate(Date tagValue) {

        TagField tag = new TagField();
        tag.setTagname("BS5");

        tag.setDate(tagValue);
        tagList.add(tag);
    }

    /**
     * @return Returns the tagList.
     */
    public ArrayList<TagField> getTagList() {
        // Returns the live list, not a copy, so anything a caller adds to it sits in the same list
        // the setters later append to.
        return tagList;
    }

    /**
     * @param tagList The tagList to set.
     */
    public void setTagList(ArrayList<TagField> tagList) {
        // Stores the caller's list by reference, and later setters append to that list. Passing
        // null makes every later setter throw NullPointerException at tagList.add.
        this.tagList = tagList;
    }

}
