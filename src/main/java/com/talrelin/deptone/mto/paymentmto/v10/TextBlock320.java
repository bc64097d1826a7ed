/*
 * Binds each tag code of one text block to a typed getter and setter. Getters read through the
 * inherited getTag and convert with getDate for 30A and CJB, or getTagString for every other code.
 * Setters build a new TagField with the fixed code and value and append it to the tagList declared
 * in this class, so tags accumulate in the order the setters are called. getTagList exposes that
 * list and setTagList replaces it.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.util.ArrayList;

public class TextBlock320 extends TextBlock
{

    public java.sql.Date getEntrust()
    {
        // Uses the getTag result without a null check, so an absent 30A tag that comes back as
        // null throws NullPointerException; the other getters share this pattern.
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


    public java.sql.Date getOriBckApplyEntrust()
    {
        // CJB is read as a date, pairing with the setDate call in setOriBckApplyEntrust.
        return super.getTag("CJB").getDate();
    }


    public String getPkgRcvReckBnkNo()
    {
        return super.getTag("012").getTagString();
    }


    public String getRcvBnkNo()
    {
        return super.getTag("58A").getTagString();
    }


    public String getOriPkgSeqNo()
    {
        return super.getTag("0BE").getTagString();
    }


    public String getBckStopType()
    {
        return super.getTag("BS8").getTagString();
    }


    public String getSignLau()
    {
        return super.getTag("C15").getTagString();
    }


    public String getBckAnswerFlag()
    {
        return super.getTag("018").getTagString();
    }


    public String getAddWord()
    {
        return super.getTag("72A").getTagString();
    }


    // Tags added by the setters below
    protected ArrayList<TagField> tagList = new ArrayList<TagField>();


    /**
     * Each setter appends a new TagField to tagList. The field starts as an empty list.
     * A repeated call adds a second tag with the same name.
     */
    public void setEntrust(java.sql.Date tagValue)
    {
        TagField tag = new TagField();
        // Each setter hard-codes its tag code, so the code written depends only on which setter is
        // called.
        tag.setTagname("30A");
        tag.setDate(tagValue);
        // Adds to the end of the list; setRcvBnkNo("b") followed by setEntrust(d) gives [58A,
        // 30A].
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


    public void setOriBckApplyEntrust(java.sql.Date tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("CJB");
        tag.setDate(tagValue);
        // Stored with setDate, one of only two date-typed tags here alongside 30A.
        tagList.add(tag);
    }


    public void setPkgRcvReckBnkNo(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("012");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public void setRcvBnkNo(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("58A");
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


    public void setBckStopType(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("BS8");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public void setSignLau(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("C15");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public void setBckAnswerFlag(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("018");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public void setAddWord(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("72A");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public ArrayList<TagField> getTagList()
    {
        // Returns the live list, so a caller adding or removing entries changes this block's tags.
        return tagList;
    }


    public void setTagList(ArrayList<TagField> tagList)
    {
        // Later setters append to the supplied list instead of the old one; passing null makes the
        // next setter throw NullPointerException.
        this.tagList = tagList;
    }

}
