/*
 * Holds a send date, a balance note code and an account class for a text block. Getters fetch each
 * tag through the inherited getTag, reading 01E via getDate and the other two as strings. Each
 * setter call appends a new TagField to tagList.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.sql.Date;
import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class TextBlock834 extends TextBlock {

    /**
     * Starts as an empty list; setTagList replaces it.
     */
    protected ArrayList<TagField> tagList = new ArrayList<TagField>();

    /**
     * @returnID发送日期 Format:DATE
     */
    public Date getSendDate() {
        return super.getTag("01E").getDate();
    }

    /**
     * @return ID原平衡凭证编号 Format:Code
     */
    public String getBckNoteCode() {
        return super.getTag("CCA").getTagString();
    }

    /**
     * @return ID账户类别 Format:Code
     */
    public String getAcctClass() {
        return super.getTag("080").getTagString();
    }

    /**
     * The name 01E must match the one getSendDate reads, and setDate pairs with its getDate.
     */
    public void setSendDate(Date tagValue) {

        TagField tag = new TagField();
        tag.setTagname("01E");

        tag.setDate(tagValue);
        tagList.add(tag);
    }

    public void setBckNoteCode(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("CCA");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setAcctClass(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("080");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * @return Returns the tagList.
     */
    public ArrayList<TagField> getTagList() {
        // Returns the live list rather than a copy.
        return tagList;
    }

    /**
     * @param tagList The tagList to set.
     */
    public void setTagList(ArrayList<TagField> tagList) {
        // Keeps the caller's list object, and later setters add to it.
        this.tagList = tagList;
    }

}
