/*
 * Reads and writes a text block holding a sending bank number, an entry date, a batch count (B6W)
 * and a batch detail list (B8W). The count and the detail are separate tags.
 * getBatchPkgStateDetail needs the caller to pass both the subfield class and how many subfields
 * to read from B8W.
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
public class TextBlock522 extends TextBlock {

    /**
     * Starts as an empty list; setTagList replaces it.
     */
    protected ArrayList<TagField> tagList = new ArrayList<TagField>();

    /**
     * @returnID原包发送行行号 Format:Code
     */
    public String getPkgSndReckBnkNo() {
        return super.getTag("011").getTagString();
    }

    /**
     * @return ID录入日期 Format:DATE
     */
    public Date getEntrust() {
        return super.getTag("30A").getDate();
    }

    /**
     * @return ID批量状态包条数 Format:INT
     */
    public Integer getBatchPkgStateNum() {
        // Returned as an Integer through getInteger rather than as a string, unlike the code
        // fields.
        return super.getTag("B6W").getInteger();
    }

    /**
     * @param subFieldClass
     * @param countSubField
     * @return ID批量状态包明细 Format:包序列号+包状态标识
     * @throws UnMarshallingException
     */
    public ISubField[] getBatchPkgStateDetail(Class subFieldClass, int countSubField) throws UnMarshallingException {
        // Passes the class and the count through to TagField.getSubField unchanged; any
        // UnMarshallingException from it reaches the caller.
        return super.getTag("B8W").getSubField(subFieldClass, countSubField);
    }

    public void setPkgSndReckBnkNo(String tagValue) {

        TagField tag = new TagField();
        tag.setTagname("011");

        tag.setTagString(tagValue);
        tagList.add(tag);
    }

    public void setEntrust(Date tagValue) {

        TagField tag = new TagField();
        tag.setTagname("30A");

        tag.setDate(tagValue);
        tagList.add(tag);
    }

    public void setBatchPkgStateNum(Integer tagValue) {

        TagField tag = new TagField();
        tag.setTagname("B6W");

        tag.setInteger(tagValue);
        tagList.add(tag);
    }

    /**
     * setSubField runs before tagList.add, so if it throws MarshallingException the B8W entry is
     * not appended and the list stays as it was.
     */
    public void setBatchPkgStateDetail(ISubField[] tagValue) throws MarshallingException {

        TagField tag = new TagField();
        tag.setTagname("B8W");

        tag.setSubField(tagValue);
        tagList.add(tag);
    }

    /**
     * @return Returns the tagList.
     */
    public ArrayList<TagField> getTagList() {
        // Returns the live list that the setters append to.
        return tagList;
    }

    /**
     * @param tagList The tagList to set.
     */
    public void setTagList(ArrayList<TagField> tagList) {
        this.tagList = tagList;
    }

}
