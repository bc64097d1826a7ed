package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;

/**
 * <pre>
 * 类   名：EMT001
 * 描   述：支付业务报文块
 * </pre>
 */
public class EMT001  extends TextBlock
{
  /**
   * tagList-保存本块内所有的TagField
   */
  protected ArrayList<TagField> tagList = new ArrayList<TagField>();

  /**
   * <pre>
   * tag:0BG - 业务类型
   * </pre>
   */
  public String getBizTypeNo(){
    // Every getter in this class reads its value through the inherited getTag by tag name. It does
    // not go through the tagList field that the setters below append to.
    return super.getTag("0BG").getTagString();
  }


  /**
   * <pre>
   * tag:52A - 发起行行号
   * </pre>
   */
  public String getSndBnkNo(){
    return super.getTag("52A").getTagString();
  }


  /**
   * <pre>
   * tag:58A - 应答行行号
   * </pre>
   */
  public String getRcvBnkNo(){
    return super.getTag("58A").getTagString();
  }


  /**
   * <pre>
   * tag:30A - 委托日期
   * </pre>
   */
  public Date getEntrust(){
    // 30A comes back as java.sql.Date, the same type that setEntrust takes.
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
   * tag:33G - 金额
   * </pre>
   */
  public BigDecimal getAmt(){
    // 33G is read with getBigDecimal but written with setAmount, so the two sides use different
    // TagField methods. A change to how this tag is encoded has to be made on both sides.
    return super.getTag("33G").getBigDecimal();
  }


  /**
   * <pre>
   * tag:CC4 - 付款人开户行行号
   * </pre>
   */
  public String getPayerOpnBnkNo(){
    return super.getTag("CC4").getTagString();
  }


  /**
   * <pre>
   * tag:50C - 付款人账号
   * </pre>
   */
  public String getPayerAcct(){
    return super.getTag("50C").getTagString();
  }


  /**
   * <pre>
   * tag:50A - 付款人全称
   * </pre>
   */
  public String getPayerName(){
    return super.getTag("50A").getTagString();
  }


  /**
   * <pre>
   * tag:50B - 付款人地址
   * </pre>
   */
  public String getPayerAddr(){
    return super.getTag("50B").getTagString();
  }


  /**
   * <pre>
   * tag:CC5 - 收款人开户行行号
   * </pre>
   */
  public String getPayeeOpnBnkNo(){
    return super.getTag("CC5").getTagString();
  }


  /**
   * <pre>
   * tag:59C - 收款人账号
   * </pre>
   */
  public String getPayeeAcct(){
    return super.getTag("59C").getTagString();
  }


  /**
   * <pre>
   * tag:59A - 收款人全称
   * </pre>
   */
  public String getPayeeName(){
    return super.getTag("59A").getTagString();
  }


  /**
   * <pre>
   * tag:59B - 收款人地址
   * </pre>
   */
  public String getPayeeAddr(){
    return super.getTag("59B").getTagString();
  }


  /**
   * <pre>
   * tag:CEG - 业务种类
   * </pre>
   */
  public String getBizKind(){
    return super.getTag("CEG").getTagString();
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
   * tag:B40 - 附加数据长度
   * </pre>
   */
  public Integer getAddDataLen(){
    // The value comes back as Integer, not int. Unboxing it into an int throws
    // NullPointerException if it is null.
    return super.getTag("B40").getInteger();
  }


  /**
   * <pre>
   * tag:72C - 附加数据
   * </pre>
   */
  public String getAddData(){
    return super.getTag("72C").getTagString();
  }


  /**
   * <pre>
   * 方法描述：setBizTypeNo - 设置0BG 业务类型
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setBizTypeNo(String tagValue){
    // tagList starts as an empty list. Every setter appends a new TagField
    // and never replaces an existing one. Calling the same setter twice leaves two entries with
    // the same tag name.
    TagField tag = new TagField();
    tag.setTagname("0BG");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setSndBnkNo - 设置52A 发起行行号
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setSndBnkNo(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("52A");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setRcvBnkNo - 设置58A 应答行行号
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setRcvBnkNo(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("58A");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setEntrust - 设置30A 委托日期
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setEntrust(Date tagValue){
    // Date tags are stored through setDate rather than setTagString.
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
   * 方法描述：setAmt - 设置33G 金额
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setAmt(BigDecimal tagValue){
    // The amount goes in through setAmount, which pairs with the getBigDecimal read in getAmt.
    TagField tag = new TagField();
    tag.setTagname("33G");
    tag.setAmount(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setPayerOpnBnkNo - 设置CC4 付款人开户行行号
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setPayerOpnBnkNo(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("CC4");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setPayerAcct - 设置50C 付款人账号
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setPayerAcct(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("50C");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setPayerName - 设置50A 付款人全称
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setPayerName(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("50A");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setPayerAddr - 设置50B 付款人地址
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setPayerAddr(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("50B");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setPayeeOpnBnkNo - 设置CC5 收款人开户行行号
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setPayeeOpnBnkNo(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("CC5");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setPayeeAcct - 设置59C 收款人账号
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setPayeeAcct(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("59C");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setPayeeName - 设置59A 收款人全称
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setPayeeName(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("59A");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setPayeeAddr - 设置59B 收款人地址
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setPayeeAddr(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("59B");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setBizKind - 设置CEG 业务种类
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setBizKind(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("CEG");
    tag.setTagString(tagValue);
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
   * 方法描述：setAddDataLen - 设置B40 附加数据长度
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setAddDataLen(Integer tagValue){
    // The B40 length is stored exactly as given. Neither this setter nor setAddData computes it
    // from the 72C text or checks it against that text.
    TagField tag = new TagField();
    tag.setTagname("B40");
    tag.setInteger(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setAddData - 设置72C 附加数据
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setAddData(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("72C");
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
    // This returns the live list, not a copy, so entries added through it become part of this
    // block.
    return tagList;
  }


  /**
   * <pre>
   * 设置 tagList 值
   * @param iTagList - 新的TagField列表
   * </pre>
   */
  public void setTagList(ArrayList<TagField> iTagList){
    // The caller's list is kept itself, not copied. Later setter calls append into that same list,
    // and the caller sees them there.
    tagList = iTagList;
  }

}
