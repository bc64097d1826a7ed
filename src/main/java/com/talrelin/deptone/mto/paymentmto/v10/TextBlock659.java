/*
 * Reads and writes a text block holding an entry date, a receiving bank code, an original package
 * sequence number, a message count and a list of status records. The list tag CL9 is decoded on
 * demand: getCMTList passes the subfield class and count to TagField.getSubField. setCMTList
 * stores an ISubField array through setSubField. Every setter appends one new entry to tagList.
 */
package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField;

import java.sql.Date;
import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class TextBlock659 extends TextBlock {

    /**
     * Starts as an empty list; setTagList replaces it.
     */
    protected ArrayList<TagField> tagList = new ArrayList<TagField>();

    /**
     * @returnID录入日期 Format:DATE
     */
    public Date getEntrust() {
        return super.getTag("30A").getDate();
    }

    /**
     * @return ID收款国库行联行号 Format:Code
     */
    public String getCCPCCode() {
        return super.getTag("CC6").getTagString();
    }

    /**
     * @return ID原支付包序列号 Format:C3
     */
    public String getOriPkgSeqNo() {
        return super.getTag("0BE").getTagString();
    }

    /**
     * @return ID包中电子缴库状态报文累计数 Format:INT
     */
    public Integer getNumber() {
        // CD4 comes back as an Integer through getInteger, not as a string.
        return super.getTag("CD4").getInteger();
    }

    /**
     * @param subFieldClass
     * @param countSubField
     * @return ID电子缴库状态报文清单 Format:状态报文种类代码+发起行行号+交易序号
     * @throws UnMarshallingException
     */
    public ISubField[] getCMTList(Class subFieldClass, int countSubField) throws UnMarshallingException {
        // Both arguments pass straight to getSubField, and an UnMarshallingException raised there
        // propagates unchanged.
        return super.getTag("CL9").getSubField(subFieldClass, countSubField);
    }

    public void setEntrust(Date tagValue) {

        TagField tag = new TagField();
        tag.setTagname("30A");

        tag.setDate(tagValue);
        tagList.add(tag);
    }

    public void setCCPCCode(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("CC6");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setOriPkgSeqNo(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("0BE");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setNumber(Integer tagValue) {

        TagField tag = new TagField();
        tag.setTagname("CD4");

        tag.setInteger(tagValue);
        tagList.add(tag);
    }

    /**
     * If setSubField throws MarshallingException, the add below is skipped and tagList keeps its
     * prior entries.
     */
    public void setCMTList(ISubField[] tagValue) throws MarshallingException {

        TagField tag = new TagField();
        tag.setTagname("CL9");

        tag.setSubField(tagValue);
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
        // Replaces the list reference without copying, so the caller and this block share the
        // list.
        this.tagList = tagList;
    }

}
