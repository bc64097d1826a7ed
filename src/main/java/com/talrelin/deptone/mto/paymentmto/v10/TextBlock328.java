/*
 * Gives typed access to one text block's fields keyed by tag codes. Getters look each code up
 * through the inherited getTag and convert with getDate for 30A and 051 or getTagString otherwise.
 * Setters build a new TagField carrying the fixed code and the value and append it to the tagList
 * declared in this class, in call order, which getTagList exposes and setTagList replaces.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.util.ArrayList;

public class TextBlock328 extends TextBlock
{

    public java.sql.Date getEntrust()
    {
        // Converts the getTag result directly, so a null result for an absent 30A tag throws
        // NullPointerException; each getter here follows this shape.
        return super.getTag("30A").getDate();
    }


    public String getPkgSndReckBnkNo()
    {
        return super.getTag("011").getTagString();
    }


    public String getSndBnkNo()
    {
        return super.getTag("52A").getTagString();
    }


    public String getPkgSeqNo()
    {
        return super.getTag("0BD").getTagString();
    }


    public java.sql.Date getOriEntrustDate()
    {
        return super.getTag("051").getDate();
    }


    public String getOriSndReckBnkNo()
    {
        return super.getTag("CCO").getTagString();
    }


    public String getOriSndBnkNo()
    {
        return super.getTag("CC1").getTagString();
    }


    public String getOriPkgSeqNo()
    {
        return super.getTag("0BE").getTagString();
    }


    public String getOriStopType()
    {
        return super.getTag("BSA").getTagString();
    }


    // Tags added by the setters below
    protected ArrayList<TagField> tagList = new ArrayList<TagField>();


    /**
     * Appends to tagList, which starts as an empty list. A repeated
     * call adds a duplicate 30A tag. Every setter below behaves the same way.
     */
    public void setEntrust(java.sql.Date tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("30A");
        tag.setDate(tagValue);
        // Appends after existing tags; setOriStopType("t") then setEntrust(d) gives [BSA, 30A].
        tagList.add(tag);
    }


    public void setPkgSndReckBnkNo(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("011");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public void setSndBnkNo(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("52A");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public void setPkgSeqNo(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("0BD");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public void setOriEntrustDate(java.sql.Date tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("051");
        // Only 30A and 051 are stored with setDate in this class; every other code goes in as a
        // string.
        tag.setDate(tagValue);
        tagList.add(tag);
    }


    public void setOriSndReckBnkNo(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("CCO");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public void setOriSndBnkNo(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("CC1");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public void setOriPkgSeqNo(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("0BE");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public void setOriStopType(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("BSA");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public ArrayList<TagField> getTagList()
    {
        // Returns the live list rather than a copy, so caller edits change this block's tags.
        return tagList;
    }


    public void setTagList(ArrayList<TagField> tagList)
    {
        // Later setters append to the supplied list; null makes the next setter throw
        // NullPointerException.
        this.tagList = tagList;
    }

}
