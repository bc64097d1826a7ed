/*
 * Exposes one text block's tagged fields as typed getters and setters keyed by short tag codes.
 * Getters fetch through the inherited getTag and convert with getDate for the 30A, 30I and 051
 * codes or getTagString for the rest, without consulting tagList. Setters wrap each value in a new
 * TagField stamped with its code and append it to the tagList declared in this class, so the list
 * holds tags in the order the setters run. getTagList hands out that list and setTagList replaces
 * it wholesale.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.util.ArrayList;

public class TextBlock327 extends TextBlock
{

    public java.sql.Date getEntrust()
    {
        // The getTag result is converted without a null check, so if it is null for a missing 30A
        // tag this throws NullPointerException; every getter in this class is built the same way.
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


    public String getPkgRcvReckBnkNo()
    {
        return super.getTag("012").getTagString();
    }


    public String getRcvBnkNo()
    {
        return super.getTag("58A").getTagString();
    }


    public String getBckStopType()
    {
        return super.getTag("BS8").getTagString();
    }


    public String getOriPkgTypeNo()
    {
        return super.getTag("02D").getTagString();
    }


    public java.sql.Date getOriPkgEntrust()
    {
        return super.getTag("30I").getDate();
    }


    public String getOriPkgSeqNo()
    {
        return super.getTag("0BE").getTagString();
    }


    public String getOriBizTypeNo()
    {
        return super.getTag("0BH").getTagString();
    }


    public java.sql.Date getOriEntrustDate()
    {
        // Read with getDate, matching setOriEntrustDate, while the neighbouring 005 sequence
        // number is read as a string.
        return super.getTag("051").getDate();
    }


    public String getOriPayTraSeqNo()
    {
        return super.getTag("005").getTagString();
    }


    public String getSignLau()
    {
        return super.getTag("C15").getTagString();
    }


    public String getAddWord()
    {
        return super.getTag("72A").getTagString();
    }


    // Tags added by the setters below
    protected ArrayList<TagField> tagList = new ArrayList<TagField>();


    /**
     * Each setter appends a new TagField to tagList. The field starts as an empty list.
     * A second call to the same setter adds a duplicate tag rather than replacing the first.
     */
    public void setEntrust(java.sql.Date tagValue)
    {
        TagField tag = new TagField();
        // The tag code is hard-coded, so the caller picks the code only by choosing the setter.
        tag.setTagname("30A");
        tag.setDate(tagValue);
        // Adding at the end keeps call order; setSignLau("s") then setEntrust(d) yields [C15,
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


    public void setBckStopType(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("BS8");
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


    public void setOriPkgEntrust(java.sql.Date tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("30I");
        // 30I is one of the three date codes here and therefore goes through setDate rather than
        // setTagString.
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


    public void setOriBizTypeNo(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("0BH");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public void setOriEntrustDate(java.sql.Date tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("051");
        tag.setDate(tagValue);
        tagList.add(tag);
    }


    public void setOriPayTraSeqNo(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("005");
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


    public void setAddWord(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("72A");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public ArrayList<TagField> getTagList()
    {
        // Returns the field itself, not a copy, so changes made through the returned list alter
        // this block's tags.
        return tagList;
    }


    public void setTagList(ArrayList<TagField> tagList)
    {
        // Replaces the list reference; later setters append to the supplied list, and a null
        // argument makes the next setter throw NullPointerException.
        this.tagList = tagList;
    }

}
