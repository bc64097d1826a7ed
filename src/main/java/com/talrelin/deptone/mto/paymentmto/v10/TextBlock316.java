/*
 * Maps the eight tag codes of one text block to typed getters and setters. Getters look each code
 * up through the inherited getTag and convert it with getDate or getTagString. Setters instead
 * wrap the value in a new TagField and append it to the tagList declared in this class, which
 * getTagList exposes and setTagList replaces.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.util.ArrayList;

public class TextBlock316 extends TextBlock
{

    public java.sql.Date getEntrust()
    {
        // The lookup result is used directly, so if getTag gives null for a missing 30A tag this
        // throws NullPointerException; every getter here works the same way.
        return super.getTag("30A").getDate();
    }


    public String getPkgSndReckBnkNo()
    {
        return super.getTag("011").getTagString();
    }


    public String getPkgRcvReckBnkNo()
    {
        return super.getTag("012").getTagString();
    }


    public String getOriPkgTypeNo()
    {
        return super.getTag("02D").getTagString();
    }


    public String getOriSndReckBnkNo()
    {
        return super.getTag("CCO").getTagString();
    }


    public java.sql.Date getOriPkgEntrust()
    {
        return super.getTag("30I").getDate();
    }


    public String getOriPkgSeqNo()
    {
        return super.getTag("0BE").getTagString();
    }


    public String getBizBckState()
    {
        return super.getTag("CIA").getTagString();
    }


    // Tags added by the setters below
    protected ArrayList<TagField> tagList = new ArrayList<TagField>();


    /**
     * Appends to tagList, which starts as an empty list. Repeated
     * calls add duplicate 30A tags rather than replacing one. Every setter below behaves this way.
     */
    public void setEntrust(java.sql.Date tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("30A");
        // Only 30A, 30I and the other date-typed codes use setDate; string-typed codes go through
        // setTagString, matching the conversion each getter applies.
        tag.setDate(tagValue);
        // The tag lands at the end of the list, so calling setBizBckState before setEntrust gives
        // [CIA, 30A].
        tagList.add(tag);
    }


    public void setPkgSndReckBnkNo(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("011");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public void setPkgRcvReckBnkNo(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("012");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public void setOriPkgTypeNo(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("02D");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public void setOriSndReckBnkNo(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("CCO");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public void setOriPkgEntrust(java.sql.Date tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("30I");
        tag.setDate(tagValue);
        tagList.add(tag);
    }


    public void setOriPkgSeqNo(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("0BE");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public void setBizBckState(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("CIA");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public ArrayList<TagField> getTagList()
    {
        // Hands out the live list, not a copy, so a caller's changes alter this block's tags.
        return tagList;
    }


    public void setTagList(ArrayList<TagField> tagList)
    {
        // After this call the setters append to the given list; a null argument makes the next
        // setter fail with NullPointerException.
        this.tagList = tagList;
    }

}
