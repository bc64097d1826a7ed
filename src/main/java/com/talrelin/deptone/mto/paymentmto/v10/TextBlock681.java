/*
 * Models a tracking text block for one original payment. It holds the query fields (30A, 01C, 051,
 * CC1, CE2, 005) followed by timestamps and states for the sender's message center, the receiving
 * front end and the receiver's message center. Getters look each tag up through the inherited
 * getTag and convert it with getDate, getDateTime or getTagString, and setters build one TagField
 * each and append it to tagList. Timestamps CK1 to CK7 go through getDateTime and setDateTime,
 * while 30A and 051 use the plain date accessors. Entry order in tagList follows the order the
 * setters are called.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.sql.Date;
import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class TextBlock681 extends TextBlock {

    /**
     * Starts as an empty list; setTagList replaces it.
     * Setters never replace an entry; calling one twice adds a duplicate tag.
     */
    protected ArrayList<TagField> tagList = new ArrayList<TagField>();

    /**
     * @returnID查询包录入日期 Format:DATE
     */
    public Date getEntrust() {
        return super.getTag("30A").getDate();
    }

    /**
     * @return ID查询行行号 Format:Code
     */
    public String getQueryBnkNo() {
        return super.getTag("01C").getTagString();
    }

    /**
     * @return ID原支付交易完成日期 Format:DATE
     */
    public Date getOriEntrustDate() {
        // 051 is a DATE field read with getDate, not getDateTime, even though it sits next to the
        // time fields below.
        return super.getTag("051").getDate();
    }

    /**
     * @return ID原支付交易发起行行号 Format:Code
     */
    public String getOriSndBnkNo() {
        return super.getTag("CC1").getTagString();
    }

    /**
     * @return ID交易种类 Format:C3
     */
    public String getTraKind() {
        return super.getTag("CE2").getTagString();
    }

    /**
     * @return ID原支付交易序号 Format:C8
     */
    public String getOriPayTraSeqNo() {
        return super.getTag("005").getTagString();
    }

    /**
     * @return ID发送方消息中心接收时间 Format:DATETIME
     */
    public Date getSMCRcvTime() {
        // CK1 through CK7 each use getDateTime, matching the DATETIME format stated for them, with
        // setDateTime on the write side.
        return super.getTag("CK1").getDateTime();
    }

    /**
     * @return ID发送方消息中心转发时间 Format:DATETIME
     */
    public Date getSMCTransTime() {
        return super.getTag("CK2").getDateTime();
    }

    /**
     * @return ID发送方消息中心状态 Format:Code
     */
    public String getSndMsgCenterState() {
        // The state fields CI1, CI2 and CI3 are returned as raw code strings, with no mapping to
        // meanings here.
        return super.getTag("CI1").getTagString();
    }

    /**
     * @return ID接收方前置机接收时间 Format:DATETIME
     */
    public Date getNPCRcvTime() {
        return super.getTag("CK3").getDateTime();
    }

    /**
     * @return ID接收方前置机处理时间 Format:DATETIME
     */
    public Date getNPCProcTime() {
        return super.getTag("CK4").getDateTime();
    }

    /**
     * @return ID接收方前置机转发时间 Format:DATETIME
     */
    public Date getNPCTransTime() {
        return super.getTag("CK5").getDateTime();
    }

    /**
     * @return ID接收方前置机交易状态 Format:Code
     */
    public String getNpcTradeState() {
        return super.getTag("CI2").getTagString();
    }

    /**
     * @return ID接收方消息中心接收时间 Format:DATETIME
     */
    public Date getRMCRcvTime() {
        return super.getTag("CK6").getDateTime();
    }

    /**
     * @return ID接收方消息中心转发时间 Format:DATETIME
     */
    public Date getRMCTransTime() {
        return super.getTag("CK7").getDateTime();
    }

    /**
     * @return ID接收方消息中心入账状态 Format:Code
     */
    public String getRcvMsgCenterState() {
        return super.getTag("CI3").getTagString();
    }

    /**
     * Every setter builds a new TagField, sets the name the paired getter reads, stores the value
     * with the format-matching setter, and appends it. A setter and its getter must keep the same
     * tag name and format to stay in step.
     */
    public void setEntrust(Date tagValue) {

        TagField tag = new TagField();
        tag.setTagname("30A");

        tag.setDate(tagValue);
        tagList.add(tag);
    }

    public void setQueryBnkNo(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("01C");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setOriEntrustDate(Date tagValue) {

        TagField tag = new TagField();
        tag.setTagname("051");

        tag.setDate(tagValue);
        tagList.add(tag);
    }

    public void setOriSndBnkNo(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("CC1");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setTraKind(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("CE2");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setOriPayTraSeqNo(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("005");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setSMCRcvTime(Date tagValue) {

        TagField tag = new TagField();
        tag.setTagname("CK1");

        // setDateTime pairs with getDateTime in getSMCRcvTime; changing one without the other
        // would mix formats for CK1.
        tag.setDateTime(tagValue);
        tagList.add(tag);
    }

    public void setSMCTransTime(Date tagValue) {

        TagField tag = new TagField();
        tag.setTagname("CK2");

        tag.setDateTime(tagValue);
        tagList.add(tag);
    }

    public void setSndMsgCenterState(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("CI1");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setNPCRcvTime(Date tagValue) {

        TagField tag = new TagField();
        tag.setTagname("CK3");

        tag.setDateTime(tagValue);
        tagList.add(tag);
    }

    public void setNPCProcTime(Date tagValue) {

        TagField tag = new TagField();
        tag.setTagname("CK4");

        tag.setDateTime(tagValue);
        tagList.add(tag);
    }

    public void setNPCTransTime(Date tagValue) {

        TagField tag = new TagField();
        tag.setTagname("CK5");

        tag.setDateTime(tagValue);
        tagList.add(tag);
    }

    public void setNpcTradeState(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("CI2");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setRMCRcvTime(Date tagValue) {

        TagField tag = new TagField();
        tag.setTagname("CK6");

        tag.setDateTime(tagValue);
        tagList.add(tag);
    }

    public void setRMCTransTime(Date tagValue) {

        TagField tag = new TagField();
        tag.setTagname("CK7");

        tag.setDateTime(tagValue);
        tagList.add(tag);
    }

    public void setRcvMsgCenterState(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("CI3");

        tag.setTagString(tagValue);
        // The entry is appended last, so it is complete when it joins the list.
        tagList.add(tag);
    }

    /**
     * @return Returns the tagList.
     */
    public ArrayList<TagField> getTagList() {
        // Returns the list the setters append to, not a copy.
        return tagList;
    }

    /**
     * @param tagList The tagList to set.
     */
    public void setTagList(ArrayList<TagField> tagList) {
        // Stores the given list as is; a null value makes the next setter fail with
        // NullPointerException at tagList.add.
        this.tagList = tagList;
    }

}
