/*
 * Holds a send date, an applying bank number and six balance fields for a text block. Getters read
 * each tag by name through the inherited getTag, and setters append new TagField entries to
 * tagList in call order. The AMOUNT fields are kept as strings on both sides, so no numeric
 * parsing or rounding happens in this class.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.sql.Date;
import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class TextBlock632 extends TextBlock {

    /**
     * Starts as an empty list; setTagList replaces it.
     * A repeated setter call adds a second entry for the same tag.
     */
    protected ArrayList<TagField> tagList = new ArrayList<TagField>();

    /**
     * @returnID发送日期 Format:DATE
     */
    public Date getSendDate() {
        // The date comes back as java.sql.Date via getDate, matching the setDate in setSendDate.
        return super.getTag("01E").getDate();
    }

    /**
     * @return ID申请调拨单位开户行行号 Format:Code
     */
    public String getApplyDisBnkNo() {
        return super.getTag("CCD").getTagString();
    }

    /**
     * @return ID财政授权支付转账借方余额 Format:AMOUNT
     */
    public String getSHPayCGDebitBal() {
        // An AMOUNT is passed back exactly as stored via getTagString; callers that need
        // arithmetic must parse it themselves.
        return super.getTag("DM6").getTagString();
    }

    /**
     * @return ID财政授权支付转账贷方余额 Format:AMOUNT
     */
    public String getSHPayCGLoanBal() {
        return super.getTag("DM7").getTagString();
    }

    /**
     * @return ID直接支付转账借方余额 Format:AMOUNT
     */
    public String getSBPayCGDebitBal() {
        // Debit here is DM9 and the matching credit getter uses DM8, so these tags do not follow
        // the DM6/DM7 order above. The setters use the same names, and both sides must stay in
        // step.
        return super.getTag("DM9").getTagString();
    }

    /**
     * @return ID直接支付转账贷方余额 Format:AMOUNT
     */
    public String getSBPayCGLoanBal() {
        return super.getTag("DM8").getTagString();
    }

    /**
     * @return ID收款调账借方余额 Format:Code
     */
    public String getSReckCGDebitBal() {
        // These two balances are marked Code, yet they are read the same way as the AMOUNT fields,
        // as raw strings.
        return super.getTag("DMA").getTagString();
    }

    /**
     * @return ID收款调账贷方余额 Format:Code
     */
    public String getSReckCGLoanBal() {
        return super.getTag("DMB").getTagString();
    }

    public void setSendDate(Date tagValue) {

        TagField tag = new TagField();
        tag.setTagname("01E");

        tag.setDate(tagValue);
        tagList.add(tag);
    }

    public void setApplyDisBnkNo(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("CCD");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * Stores the amount string as given; an empty or malformed amount is not rejected here.
     */
    public void setSHPayCGDebitBal(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("DM6");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setSHPayCGLoanBal(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("DM7");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setSBPayCGDebitBal(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("DM9");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setSBPayCGLoanBal(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("DM8");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setSReckCGDebitBal(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("DMA");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setSReckCGLoanBal(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("DMB");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    /**
     * @return Returns the tagList.
     */
    public ArrayList<TagField> getTagList() {
        return tagList;
    }

    /**
     * @param tagList The tagList to set.
     */
    public void setTagList(ArrayList<TagField> tagList) {
        // Stores the reference directly, so the caller and this block share one list afterwards.
        this.tagList = tagList;
    }

}
