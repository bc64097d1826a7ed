/*
 * Models a query text block that names an original payment transaction. Getters fetch each tag by
 * name through the inherited getTag and convert it per format, and each setter appends one fresh
 * TagField to tagList. Two date tags are involved: 30A for the query entry and 051 for the
 * original completion date. Both go through getDate and setDate.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.sql.Date;
import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class TextBlock651 extends TextBlock {

    /**
     * Starts as an empty list; setTagList replaces it.
     * Setting a field twice leaves two entries.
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
        // The C3 trade kind is returned unchecked; its length is not enforced here.
        return super.getTag("CE2").getTagString();
    }

    /**
     * @return ID原支付交易序号 Format:C8
     */
    public String getOriPayTraSeqNo() {
        return super.getTag("005").getTagString();
    }

    /**
     * Name and value are set on the new TagField before it is added, so no incomplete entry
     * reaches tagList.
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

    /**
     * @return Returns the tagList.
     */
    public ArrayList<TagField> getTagList() {
        // Returns the same list object the setters write to.
        return tagList;
    }

    /**
     * @param tagList The tagList to set.
     */
    public void setTagList(ArrayList<TagField> tagList) {
        // Keeps the passed list by reference, and the setters then add to it.
        this.tagList = tagList;
    }

}
