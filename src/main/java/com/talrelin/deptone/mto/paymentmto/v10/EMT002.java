package com.talrelin.deptone.mto.paymentmto.v10;

import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;

/**
 * <pre>
 * 类   名：EMT002
 * 描   述：含原业务信息的支付业务报文块
 * </pre>
 */
public class EMT002  extends TextBlock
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
    // As in EMT001, getters read through the inherited getTag, not through tagList. Besides the
    // fields shared with EMT001, this block carries the original-business tags 0BH, CC1, CC2, 051,
    // 005, 33S, CCK, CQ2, CR2, 59F, CCL, CQ1, CR1 and 50F, plus the CIA receipt state.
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
    // The name is spelled getOrRcvBnkNo and is paired with setOrRcvBnkNo. Callers must use exactly
    // this spelling.
    return super.getTag("CC2").getTagString();
  }


  /**
   * <pre>
   * tag:051 - 原委托日期
   * </pre>
   */
  public Date getOriEntrustDate(){
    // 051 is read as java.sql.Date, the same type that setOriEntrustDate writes.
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
    // 33S is read with getBigDecimal and written with setAmount, the same pairing used for 33G in
    // EMT001.
    return super.getTag("33S").getBigDecimal();
  }


  /**
   * <pre>
   * tag:CCK - 原收款人开户行行号
   * </pre>
   */
  public String getOriPayeeOpnBnkNo(){
    return super.getTag("CCK").getTagString();
  }


  /**
   * <pre>
   * tag:CQ2 - 原收款人账号
   * </pre>
   */
  public String getOriPayeeAcct(){
    return super.getTag("CQ2").getTagString();
  }


  /**
   * <pre>
   * tag:CR2 - 原收款人全称
   * </pre>
   */
  public String getOriPayeeName(){
    return super.getTag("CR2").getTagString();
  }


  /**
   * <pre>
   * tag:59F - 原收款人地址
   * </pre>
   */
  public String getOriPayeeAddr(){
    return super.getTag("59F").getTagString();
  }


  /**
   * <pre>
   * tag:CCL - 原付款人开户行行号
   * </pre>
   */
  public String getOriPayerOpnBnkNo(){
    return super.getTag("CCL").getTagString();
  }


  /**
   * <pre>
   * tag:CQ1 - 原付款人账号
   * </pre>
   */
  public String getOriPayerAcct(){
    return super.getTag("CQ1").getTagString();
  }


  /**
   * <pre>
   * tag:CR1 - 原付款人全称
   * </pre>
   */
  public String getOriPayerName(){
    return super.getTag("CR1").getTagString();
  }


  /**
   * <pre>
   * tag:50F - 原付款人地址
   * </pre>
   */
  public String getOriPayerAddr(){
    return super.getTag("50F").getTagString();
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
    // The value comes back as Integer. Unboxing it into an int throws NullPointerException if it
    // is null.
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
    // tagList starts as an empty list. Each setter appends a new entry. Repeating a call adds a second
    // TagField with the same tag name instead of overwriting the first.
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
    // Both date tags in this block, 30A and 051, go in through setDate.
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
    // The original amount uses setAmount, matching the getBigDecimal read in getOriAmt.
    TagField tag = new TagField();
    tag.setTagname("33S");
    tag.setAmount(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setOriPayeeOpnBnkNo - 设置CCK 原收款人开户行行号
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setOriPayeeOpnBnkNo(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("CCK");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setOriPayeeAcct - 设置CQ2 原收款人账号
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setOriPayeeAcct(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("CQ2");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setOriPayeeName - 设置CR2 原收款人全称
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setOriPayeeName(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("CR2");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setOriPayeeAddr - 设置59F 原收款人地址
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setOriPayeeAddr(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("59F");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setOriPayerOpnBnkNo - 设置CCL 原付款人开户行行号
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setOriPayerOpnBnkNo(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("CCL");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setOriPayerAcct - 设置CQ1 原付款人账号
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setOriPayerAcct(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("CQ1");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setOriPayerName - 设置CR1 原付款人全称
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setOriPayerName(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("CR1");
    tag.setTagString(tagValue);
    tagList.add(tag);
  }


  /**
   * <pre>
   * 方法描述：setOriPayerAddr - 设置50F 原付款人地址
   * @param tagValue - 待赋值Tag的值
   * </pre>
   */
  public void setOriPayerAddr(String tagValue){
    TagField tag = new TagField();
    tag.setTagname("50F");
    tag.setTagString(tagValue);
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
    // The B40 length is taken as given. It is not derived from the value passed to setAddData or
    // checked against it.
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
    // This returns the live list; anything added to it becomes part of this block.
    return tagList;
  }


  /**
   * <pre>
   * 设置 tagList 值
   * @param iTagList - 新的TagField列表
   * </pre>
   */
  public void setTagList(ArrayList<TagField> iTagList){
    // The caller's list is stored without copying. Setters then append into it, so the caller sees
    // every added TagField.
    tagList = iTagList;
  }

}
