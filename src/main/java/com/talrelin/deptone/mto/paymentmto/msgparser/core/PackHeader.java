/*
 * Parses and builds the "{P:" tag block, a colon-separated run of name and value pairs. parse cuts
 * the block out of a larger message and stores the pairs as TagField objects, both in the ordered
 * tagFiled array and in a name-keyed map. toMsg walks the array to write the pairs back. getTag
 * and setTag use the map, so parse or setTagFiled must run first, because those are the only
 * places that create it.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.core;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.tag.TagConvert;
import com.talrelin.deptone.mto.paymentmto.msgparser.tag.TagRule;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>标题:TLV解析 </p>
 * <p>描述: 包块的解析与封装</p>
 * <p>内容:{P:TAG1}</p>
 * <p>       {P::02C:001:011:011100022227:012:001100011117:30E:20061221:0BD:1:C15:556423310f327b95ff785c560add1cf9958dc826:B63:1:32B:RMB12000}
 * <p>表达式:^[{]([A-Z]?)([:][0-9]{2}[A-Z]?[:].*?)+[}]{1}$
 * @version 1.0
 */
public class PackHeader implements IMsgParser {
	
  private static Log log = LogFactory.getLog(PackHeader.class);

  //通知块的前缀
  public static final String blockMark = "{P:";
  //通知块的结束字符
  public static final String finalMark = "}";
  protected TagField tagFiled[];
  
  /**
   * Indexes the same TagField objects by name. When names repeat, the later pair wins.
   */
  private HashMap<String , TagField> hashMap; 
  //在hashMap中找不到标签时返回的空标签
  private TagField nullTag = new TagField();

  public void parse(String msg) throws UnMarshallingException {

      // The mark is searched anywhere in the string, not only at position 0, so a whole
      // multi-block message can be passed in, as main does.
      int fromindex = msg.indexOf(blockMark);
      if (fromindex < 0) {
          throw new UnMarshallingException("String of PackHeader has no " + blockMark);
      }
      String block3 = msg.substring(fromindex+blockMark.length());
      int endindex = block3.indexOf("}");
      // Skips the first character after the mark, the leading colon of "{P::02C:...", and stops at
      // the first closing brace. Without a brace endindex is -1 and substring throws. For example,
      // ":02C:001:011:0111}" gives the pairs (02C, 001) and (011, 0111).
      String block = block3.substring(1,endindex);
      hashMap = new HashMap<String , TagField>();
      
      // An empty last value is kept as "". An odd token count is only logged, and n/2 drops the
      // unpaired last token. A value containing ":" shifts every later pair.
      String[] tag = block.split(":", -1);
      int n = tag.length;
      if ((n % 2) == 1) {
          log.debug("标识号：不匹配　");
      }
      int len = n/2;
      tagFiled = new TagField[len];
      for(int i=0;i<len;i++) {
          tagFiled[i] = new TagField();
          tagFiled[i].setTagname(tag[i*2]);
          tagFiled[i].setValue(tag[i*2+1]);
          hashMap.put(tagFiled[i].getTagname(), tagFiled[i]);

      }
  }

  /**
   * 功能:封装
   *
   * 某一TAG的值长度为0时，按该TAG规则的长度填充空格
   *
   * @return String
   */
  public String toMsg() throws MarshallingException {


      int len = tagFiled.length;
      StringBuffer sb = new StringBuffer();
      
      for (int i = 0; i < len; i++) {

          log.debug("Tag Name:" + tagFiled[i].getTagname() + "___Tag Value:" +
                    tagFiled[i].getValue());
          if (tagFiled[i].getTagname() == null
              || tagFiled[i].getTagname().trim().equals("")) {
              log.error("Tag名称不能为空:　" + sb.toString());
              throw new MarshallingException("Tag名称不能为空，位置是=" + i + " 内容是:" +
                                                 tagFiled[i].getValue());
          }

          sb.append(":").append(tagFiled[i].getTagname()).append(":");
          String value = tagFiled[i].getValue(); 
          // A null or empty value is written as blanks, as many as TagConvert's rule for this tag
          // gives.
          if (value == null || value.length()<=0) {

              TagRule tagrule = TagConvert.getTagRule(tagFiled[i].getTagname());
              String sBlanks = MsgFormat.fillChar(" ", tagrule.getLengh());
              sb.append(sBlanks);
          } else {
              sb.append(value);
          }
          // checkTagRule gets the raw value, not the blank fill, and runs after the pair is
          // appended.
          MsgFormat.checkTagRule(tagFiled[i].getTagname(), tagFiled[i].getValue());
      } //处理不同TAG结束
      // An empty array yields "" with no marks. Otherwise the first pair's leading colon follows
      // the mark, which matches the character that parse skips.
      if (len > 0) {
          sb.insert(0, blockMark);
          sb.append(finalMark);
      }
      return sb.toString();
  }
  
  /**
   * 功能:得到一个报文中由tag指定的内容
   * 参数: Tag名字
   * @return TagField
   */
  public TagField getTag(String tagName) {
      TagField tag = hashMap.get(tagName);
      // Every missing name returns the same shared nullTag instance, so changes to it show up in
      // later misses.
      if (tag == null) return nullTag;
      return tag;
  }

  /**
   * 功能:设置标签的内容
   */
  public void setTag(String tagName,TagField tagField) {
       // Only the map changes. toMsg builds from tagFiled, so a tag added here is not written out.
       hashMap.put(tagName, tagField);
   }
  
  
  public static void main(String args[]) throws Exception {
      String test = new String("{1:       2001    0111000222278210          011100022227000007910111000222270000079120061221                                             }"+
                               "{P::02C:001:011:011100022227:012:001100011117:30E:20061221:0BD:1:C15:556423310f327b95ff785c560add1cf9958dc826:B63:1:32B:RMB12000}" +
                               "{2:001000000000}"+
                               "{3::0BG:00100:52A:011100022227:58A:001100011117:30A:20061221:0BC:1:33G:12000:CC4:011100022227:50C:123456:50A:000:50B:111:CC5:123456789000:59C:123456:59A:000:59B:111:CEG:99:72A:0000:B40:0}"+
                               "{C:90A0338A942228AC1083AAAA9182208B}");
      //测试用例来自某种业务报文
      PackHeader testmsg = new PackHeader();
      testmsg.parse(test);
      
      System.out.println();

  }//main

public TagField[] getTagFiled() {
	return tagFiled;
}

public void setTagFiled(TagField[] tagFiled) {
	this.tagFiled = tagFiled;
    
    // Rebuilds the map from the new array so that getTag matches it. A null array throws at
    // length.
    hashMap = new HashMap<String , TagField>();
    int len = tagFiled.length;
    for(int i=0;i<len;i++){
         hashMap.put(tagFiled[i].getTagname(), tagFiled[i]);
     }
     
}
}
