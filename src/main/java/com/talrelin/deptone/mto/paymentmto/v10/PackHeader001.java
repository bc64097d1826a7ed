package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.PackHeader;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;

/**
 * <pre>
 * 类   名：PackHeader001
 * 描   述：支付报文包头
 * </pre>
 */
public class PackHeader001  extends PackHeader
{
  /**
   * tagList-保存本块内所有的TagField
   */
  protected ArrayList<TagField> tagList = new ArrayList<TagField>();

  /**
   * <pre>
   * tag:02C - 包类型编号
   * </pre>
   */
  public String getPkgTypeNo(){
    // Getters read through the inherited getTag by tag name, not through the tagList field the
    // setters append to.
    return super.getTag("02C").getTagString();
  }


  /**
   * <pre>
   * tag:011 - 包发起清算行行号
   * </pre>
   */
  public String getPkgSndReckBnkNo(){
    return super.getTag("011").getTagString();
  }


  /**
   * <pre>
   * tag:012 - 包接收清算行行号
   * </pre>
   */
  public String getPkgRcvReckBnkNo(){
    return super.getTag("012").getTagString();
  }


  /**
   * <pre>
   * tag:30E - 包委托日期
   * </pre>
   */
  public Date getPkgEntrust(){
    return super.getTag("30E").getDate();
  }


  /**
   * <pre>
   * tag:0BD - 包序列号
   * </pre>
   */
  public String getPkgSeqNo(){
    return super.getTag("0BD").getTagString();
  }


  /**
   * <pre>
   * tag:B63 - 明细业务笔数
   * </pre>
   */
  public Integer getDetailBizNum(){
    // B63 is returned as Integer, so unboxing a null value throws NullPointerException. Nothing in
    // this class counts detail entries to produce or check this number.
    return super.getTag("B63").getInteger();
  }


  /**
   * <pre>
   * tag:32B - 明细业务金额合计
   * </pre>
   */
  public BigDecimal getDetailBizSumAmt(){
    // 32B is read with getAmountOnly, not the getBigDecimal that the EMT blocks use for amounts.
    // setDetailBizSumAmt writes this tag with a currency code alongside the amount.
    return super.getTag("32B").getAmountOnly();
  }


  /**
   * <pre>
   * tag:C15 - 签押域
   * </pre>
   */
  public String getSignLau(){
    return super.getTag("C15").getTagString();
  }


  /**
   * <pre>
   * tag:BS1 - 汇总提交节点类型
   * </pre>
   */
  public String getSumCmtNodeType(){
    return super.getTag("BS1").getTagString();
  }


  /**
   * <pre>
   * tag:BS2 - 汇总提交日期
   * </pre>
   */
  public Date getSumCmtDate(){
    return super.getTag("BS2").getDate();
  }


  /**
   * <pre>
   * tag:BS3 - 汇总提交号码
   * </pre>
   */
  public String getSumCmtNum(){
    return super.getTag("BS3").getTagString();
  }


  /**
   * <pre>
   * tag:BS4 - 补录标识
   * </pre>
   */
  public String getPatchFlag(){
    return super.getTag("BS4").getTagString();
  }


  /**
   * <pre>
   * tag:BS5 - 轧差日期
   * </pre>
   */
  public Date getReckDate(){
    return super.getTag("BS5").getDate();
  }


  /**
   * <pre>
   * tag:CIB - 包状态
   * </pre>
   */
  public String getPkgState(){
    return super.getTag("CIB").getTagString();
  }


  /**
   * <pre>
   * tag:72D - 包附加数据
   * </pre>
   */
  public String getPkgAddData(){
    return super.getTag("72D").getTagString();
  }


  /**
   * <pre>
   * 方法描述：setPkgTypeNo - 设置02C 包类型编号
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setPkgTypeNo(String tagValue){
    // tagList starts as an empty list. Every setter appends and never replaces, so
    // calling one twice leaves two entries with the same tag name.
    TagField tag = new TagField();
    tag.setTagname("02C");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setPkgSndReckBnkNo - 设置011 包发起清算行行号
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setPkgSndReckBnkNo(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("011");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setPkgRcvReckBnkNo - 设置012 包接收清算行行号
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setPkgRcvReckBnkNo(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("012");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setPkgEntrust - 设置30E 包委托日期
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setPkgEntrust(Date tagValue){
    // Date tags in this header (30E, BS2, BS5) all go in through setDate.
    TagField tag = new TagField();
    tag.setTagname("30E");
    tag.setDate(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setPkgSeqNo - 设置0BD 包序列号
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setPkgSeqNo(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("0BD");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setDetailBizNum - 设置B63 明细业务笔数
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setDetailBizNum(Integer tagValue){
    TagField tag = new TagField();
    tag.setTagname("B63");
    tag.setInteger(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setDetailBizSumAmt - 设置32B 明细业务金额合计（币种RMB）
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setDetailBizSumAmt(BigDecimal tagValue){
    TagField tag = new TagField();
    tag.setTagname("32B");
    // The currency code is always RMB, and callers pass only the amount. For example,
    // setDetailBizSumAmt(new BigDecimal("100.00")) stores currency RMB with amount 100.00. The
    // total is taken as given and is not summed from detail entries here.
    tag.setCurrentAmt("RMB", tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setSignLau - 设置C15 签押域
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setSignLau(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("C15");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setSumCmtNodeType - 设置BS1 汇总提交节点类型
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setSumCmtNodeType(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("BS1");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setSumCmtDate - 设置BS2 汇总提交日期
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setSumCmtDate(Date tagValue){
    TagField tag = new TagField();
    tag.setTagname("BS2");
    tag.setDate(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setSumCmtNum - 设置BS3 汇总提交号码
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setSumCmtNum(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("BS3");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setPatchFlag - 设置BS4 补录标识
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setPatchFlag(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("BS4");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setReckDate - 设置BS5 轧差日期
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setReckDate(Date tagValue){
    TagField tag = new TagField();
    tag.setTagname("BS5");
    tag.setDate(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setPkgState - 设置CIB 包状态
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setPkgState(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("CIB");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setPkgAddData - 设置72D 包附加数据
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setPkgAddData(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("72D");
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
    // This returns the live list, so entries added through it become part of this header.
    return tagList;
  }


  /**
   * <pre>
   * 设置 tagList 值
   * @param iTagList - 新的TagField列表
   * </pre>
   */
  public void setTagList(ArrayList<TagField> iTagList){
    // The caller's list is stored without copying, and later setter calls append into that same
    // list.
    tagList = iTagList;
  }

}
