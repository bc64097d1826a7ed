/*
 * Gives typed access to the tagged fields of one text block, each identified by a short tag code.
 * Every getter looks its code up through the inherited getTag and converts the found field with
 * getDate, getTagString or getAmountOnly, without reading tagList. Every setter builds a fresh
 * TagField, stamps it with the code and value, and appends it to the tagList declared in this
 * class, so the list keeps tags in the order the setters were called. Code that assembles a block
 * reads the result through getTagList or swaps in a whole list with setTagList.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.util.ArrayList;

public class TextBlock314 extends TextBlock
{

    public java.sql.Date getEntrust()
    {
        // Chains the lookup straight into the conversion, so if getTag gives null for an absent
        // 30A field this call throws NullPointerException; each getter in this class follows the
        // same pattern with its own tag code.
        return super.getTag("30A").getDate();
    }


    public String getBckBnkNo()
    {
        return super.getTag("CCE").getTagString();
    }


    public String getPkgSndReckBnkNo()
    {
        return super.getTag("011").getTagString();
    }


    public String getSndMsgCenterCode()
    {
        return super.getTag("010").getTagString();
    }


    public String getRcvBnkNo()
    {
        return super.getTag("58A").getTagString();
    }


    public String getPkgRcvReckBnkNo()
    {
        return super.getTag("012").getTagString();
    }


    public String getRcvCenterCode()
    {
        return super.getTag("0B9").getTagString();
    }


    public java.sql.Date getOriBckApplyEntrust()
    {
        return super.getTag("CJB").getDate();
    }


    public String getOriApplyNo()
    {
        return super.getTag("CP2").getTagString();
    }


    public java.sql.Date getOriEntrustDate()
    {
        return super.getTag("051").getDate();
    }


    public String getTraKind()
    {
        return super.getTag("CE2").getTagString();
    }


    public String getOriPayTraSeqNo()
    {
        return super.getTag("005").getTagString();
    }


    public java.math.BigDecimal getOriCurAmt()
    {
        // The result is a bare BigDecimal from getAmountOnly, so the currency code that
        // setOriCurAmt stores alongside the amount is not part of what comes back.
        return super.getTag("CND").getAmountOnly();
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
     * Calling a setter twice adds two tags with the same name instead of replacing the first.
     */
    public void setEntrust(java.sql.Date tagValue)
    {
        // A new TagField is built on each call, so tags already in the list are never changed; for
        // example, setTraKind("A") followed by setEntrust(d) leaves the list as [CE2, 30A].
        TagField tag = new TagField();
        tag.setTagname("30A");
        // Dates go in through setDate, matching the getDate conversion that getEntrust applies to
        // the same 30A code.
        tag.setDate(tagValue);
        // Appending puts the tag after every tag added earlier, so list order follows call order
        // rather than the order of the getters.
        tagList.add(tag);
    }


    public void setBckBnkNo(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("CCE");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public void setPkgSndReckBnkNo(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("011");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public void setSndMsgCenterCode(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("010");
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


    public void setPkgRcvReckBnkNo(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("012");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public void setRcvCenterCode(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("0B9");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public void setOriBckApplyEntrust(java.sql.Date tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("CJB");
        tag.setDate(tagValue);
        tagList.add(tag);
    }


    public void setOriApplyNo(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("CP2");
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


    public void setTraKind(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("CE2");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public void setOriPayTraSeqNo(String tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("005");
        tag.setTagString(tagValue);
        tagList.add(tag);
    }


    public void setOriCurAmt(java.math.BigDecimal tagValue)
    {
        TagField tag = new TagField();
        tag.setTagname("CND");
        // The currency is fixed to "RMB" on every call; callers supply only the amount and cannot
        // choose another currency through this method.
        tag.setCurrentAmt("RMB", tagValue);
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
        // Returns the list itself rather than a copy, so adding to or removing from the returned
        // reference changes this block's tags directly.
        return tagList;
    }


    public void setTagList(ArrayList<TagField> tagList)
    {
        // Replaces the list reference outright, and later setters append to the supplied list;
        // passing null makes the next setter throw NullPointerException on add.
        this.tagList = tagList;
    }

}
