/*
 * Carries six tags for a message text block. Getters resolve a tag by name through the inherited
 * getTag and convert it with getDate or getTagString, and setters append a newly built TagField to
 * tagList. The tag name in each getter and setter pair must match; for example, getSndActorCode
 * and setSndActorCode both use C38.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.sql.Date;
import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class TextBlock521 extends TextBlock {

    /**
     * Starts as an empty list; setTagList replaces it.
     * Each call appends a new entry, even when that tag is already in the list.
     */
    protected ArrayList<TagField> tagList = new ArrayList<TagField>();

    /**
     * @returnID录入日期 Format:DATE
     */
    public Date getEntrust() {
        return super.getTag("30A").getDate();
    }

    /**
     * @return ID发送方行号 Format:Code
     */
    public String getSndActorCode() {
        // C38 is read as a plain string, and no code format is checked here.
        return super.getTag("C38").getTagString();
    }

    /**
     * @return ID包序列号 Format:C16
     */
    public String getPkgSeqNo() {
        return super.getTag("0BD").getTagString();
    }

    /**
     * @return ID原包查询包录入日期 Format:DATE
     */
    public Date getOriPkgEntrust() {
        return super.getTag("30I").getDate();
    }

    /**
     * @return ID原查询包类型号 Format:C8
     */
    public String getOriPkgTypeNo() {
        return super.getTag("02D").getTagString();
    }

    /**
     * @return ID原包序列号 Format:C16
     */
    public String getOriPkgSeqNo() {
        return super.getTag("0BE").getTagString();
    }

    public void setEntrust(Date tagValue) {

        TagField tag = new TagField();
        tag.setTagname("30A");

        tag.setDate(tagValue);
        tagList.add(tag);
    }

    /**
     * The value is stored before the append, so the entry added to tagList is already complete.
     */
    public void setSndActorCode(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("C38");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setPkgSeqNo(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("0BD");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setOriPkgEntrust(Date tagValue) {

        TagField tag = new TagField();
        tag.setTagname("30I");

        tag.setDate(tagValue);
        tagList.add(tag);
    }

    public void setOriPkgTypeNo(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("02D");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setOriPkgSeqNo(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("0BE");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * @return Returns the tagList.
     */
    public ArrayList<TagField> getTagList() {
        // Hands out the list itself, so entries added through it sit alongside those the setters
        // append.
        return tagList;
    }

    /**
     * @param tagList The tagList to set.
     */
    public void setTagList(ArrayList<TagField> tagList) {
        // Keeps the given reference without copying it; a null here makes the next setter fail at
        // tagList.add.
        this.tagList = tagList;
    }

}
