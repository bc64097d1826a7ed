package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;

/**
 * <pre>
 * 类   名：EMT006
 * 描   述：含原业务信息及收费信息的支付业务报文块
 * </pre>
 */
public class EMT006  extends TextBlock
{
  /**
   * tagList-保存本块内所有的TagField
   */
  protected ArrayList<TagField> tagList = new ArrayList<TagField>();

  /**
   * <pre>
   * tag:30A - 委托日期
   * </pre>
   */
  public Date getEntrust(){
    // Getters read through the inherited getTag, not tagList. Unlike EMT001 and EMT002, this block
    // has no 0BG, 52A, 58A, B40 or 72C tags. It adds BSE and BSN.
    return super.getTag("30A").getDate();
  }


  /**
   * <pre>
   * tag:0BC - 支付交易序号
   * </pre>
   */
  public String getPayTraNo(){
    return super.getTag("0BC").getTagString();
  }


  /**
   * <pre>
   * tag:0BH - 原业务类型
   * </pre>
   */
  public String getOriBizTypeNo(){
    return super.getTag("0BH").getTagString();
  }


  /**
   * <pre>
   * tag:CC1 - 原发起行行号
   * </pre>
   */
  public String getOriSndBnkNo(){
    return super.getTag("CC1").getTagString();
  }


  /**
   * <pre>
   * tag:CC2 - 原应答行行号
   * </pre>
   */
  public String getOrRcvBnkNo(){
    return super.getTag("CC2").getTagString();
  }


  /**
   * <pre>
   * tag:051 - 原委托日期
   * </pre>
   */
  public Date getOriEntrustDate(){
    return super.getTag("051").getDate();
  }


  /**
   * <pre>
   * tag:005 - 原支付交易序号
   * </pre>
   */
  public String getOriPayTraSeqNo(){
    return super.getTag("005").getTagString();
  }


  /**
   * <pre>
   * tag:33S - 原金额
   * </pre>
   */
  public BigDecimal getOriAmt(){
    return super.getTag("33S").getBigDecimal();
  }


  /**
   * <pre>
   * tag:CIA - 业务回执状态
   * </pre>
   */
  public String getBizBckState(){
    return super.getTag("CIA").getTagString();
  }


  /**
   * <pre>
   * tag:BSE - 税务日期
   * </pre>
   */
  public Date getTaxDate(){
    return super.getTag("BSE").getDate();
  }


  /**
   * <pre>
   * tag:BSN - 开户行收费金额
   * </pre>
   */
  public BigDecimal getOpnBnkFee(){
    // BSN is read with getBigDecimal and written with setAmount, the same pairing used for 33S.
    return super.getTag("BSN").getBigDecimal();
  }


  /**
   * <pre>
   * tag:72A - 附言
   * </pre>
   */
  public String getAddWord(){
    return super.getTag("72A").getTagString();
  }


  /**
   * <pre>
   * 方法描述：setEntrust - 设置30A 委托日期
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setEntrust(Date tagValue){
    // tagList starts as an empty list. Each setter appends a new TagField, so calling one twice
    // leaves duplicate tag names.
    TagField tag = new TagField();
    tag.setTagname("30A");
    tag.setDate(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setPayTraNo - 设置0BC 支付交易序号
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setPayTraNo(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("0BC");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setOriBizTypeNo - 设置0BH 原业务类型
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setOriBizTypeNo(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("0BH");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setOriSndBnkNo - 设置CC1 原发起行行号
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setOriSndBnkNo(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("CC1");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setOrRcvBnkNo - 设置CC2 原应答行行号
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setOrRcvBnkNo(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("CC2");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setOriEntrustDate - 设置051 原委托日期
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setOriEntrustDate(Date tagValue){
    TagField tag = new TagField();
    tag.setTagname("051");
    tag.setDate(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setOriPayTraSeqNo - 设置005 原支付交易序号
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setOriPayTraSeqNo(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("005");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setOriAmt - 设置33S 原金额
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setOriAmt(BigDecimal tagValue){
    TagField tag = new TagField();
    tag.setTagname("33S");
    tag.setAmount(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setBizBckState - 设置CIA 业务回执状态
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setBizBckState(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("CIA");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setTaxDate - 设置BSE 税务日期
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setTaxDate(Date tagValue){
    // BSE, like 30A and 051, is stored through setDate.
    TagField tag = new TagField();
    tag.setTagname("BSE");
    tag.setDate(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setOpnBnkFee - 设置BSN 开户行收费金额
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setOpnBnkFee(BigDecimal tagValue){
    TagField tag = new TagField();
    tag.setTagname("BSN");
    tag.setAmount(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setAddWord - 设置72A 附言
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setAddWord(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("72A");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 取 tagList 值
   * @return tagList
   * </pre>
   */
  public ArrayList<TagField> getTagList(){
    // This returns the live list; entries added through it belong to this block.
    return tagList;
  }


  /**
   * <pre>
   * 设置 tagList 值
   * @param iTagList - 新的TagField列表
   * </pre>
   */
  public void setTagList(ArrayList<TagField> iTagList){
    // The caller's list is kept itself, not copied, and the setters append into that same list.
    tagList = iTagList;
  }

}
