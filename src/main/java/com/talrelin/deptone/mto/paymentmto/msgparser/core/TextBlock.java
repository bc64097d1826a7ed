/*
 * Parses block 3 into TagField objects and writes it back. parse splits the text between "{3:" and
 * the last "}" on ':' into name/value pairs, keeps them in tagFiled in order and indexes them by
 * name in hashMap. toMsg walks tagFiled to rebuild ":name:value" pairs. Either parse or
 * setTagFiled must run before getTag or toMsg, since they create the array and the map.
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
 * 文本块，块3：格式：{3::文本标志:内容[:文本标志:内容]...}
 */
public class TextBlock implements IMsgParser {
	private static Log  log = LogFactory.getLog(TextBlock.class);
	public static final String blockMark = "{3:";    // 块起始标志
	
	protected TagField[] tagFiled;
	private HashMap<String, TagField> hashMap;
	/**
	 * getTag returns this for absent names. Its value is null, so its getters return null, and
	 * writing to it adds nothing to tagFiled or to toMsg output.
	 */
	private TagField nullTag=new TagField();

    public void parse(String msg) throws UnMarshallingException {
    	int fromindex = msg.indexOf(blockMark);
    	
    	String block3 = msg.substring(fromindex+3);
    	int endindex = block3.lastIndexOf("}");
    	// Starting at 1 drops the ':' that follows "{3:", so the first split element is a tag name
    	// and not an empty string.
    	String block = block3.substring(1, endindex);
    	hashMap = new HashMap<String, TagField>();
    	
    	// A value containing ':' would shift the name/value pairing. With duplicate names, every
    	// entry stays in tagFiled, but the map holds only the last one.
    	String tag[] = block.split(":");
    	int n = tag.length;
    	
    	// String.split drops trailing empty strings, so input ending in ":72C:}" yields an odd
    	// count with 72C as the last element.
    	if(n%2==1){
    		log.debug("标识号：不匹配　");
    	}
    	
    	int len = n/2;
    	if(n%2==0){
    	     tagFiled = new TagField[len];
    	}else{
    	     tagFiled = new TagField[len+1];
    	}
    	
    	for( int i=0;i<len;i++ ){
    		tagFiled[i] = new TagField();
    		tagFiled[i].setTagname(tag[i*2]);
    		tagFiled[i].setValue(tag[i*2+1]);
    	    hashMap.put(tagFiled[i].getTagname(), tagFiled[i]);
    	    
    	}
    	
    	// 最后一个标志没有内容时，值为空串
    	if(n%2==1){
    		tagFiled[len] = new TagField();
    		tagFiled[len].setTagname(tag[len*2]);
    		tagFiled[len].setValue("");
    	    hashMap.put(tagFiled[len].getTagname(), tagFiled[len]);
    	}
    	
    }

    public String toMsg() throws MarshallingException {
    	int len = tagFiled.length;
    	StringBuffer sb = new StringBuffer();
    	
    	for( int i=0;i<len;i++ ){
    		//需要捕获异常
    		if(tagFiled[i].getTagname()==null || tagFiled[i].getTagname().trim().equals("") ){
    			log.error("Tag名称不能为空:　" + sb.toString());
    			throw new MarshallingException("Tag名称不能为空，位置是=" + i + " 内容是:" 
    					+ tagFiled[i].getValue());
    		}
    		
    		sb.append(":");
    		sb.append(tagFiled[i].getTagname());
    		sb.append(":");
    		
    		String value = tagFiled[i].getValue();
    		// An empty or null value is written as spaces, as many as the tag's rule length, so
    		// the field keeps its fixed width.
    		if(value!=null && value.length()>0){
    		    sb.append(value);
    		}else{
    			TagRule tagrule = TagConvert.getTagRule(tagFiled[i].getTagname());
    			String sBlanks = MsgFormat.fillChar(" ", tagrule.getLengh());
    			sb.append(sBlanks);
    		}

    		// The check is given the stored value, not the blank-filled text.
    		MsgFormat.checkTagRule(tagFiled[i].getTagname(), tagFiled[i].getValue());
    	}
    	
    	// An empty tagFiled array yields an empty string with no block marks.
    	if(len>0){
    	    sb.insert(0,blockMark);
    	    sb.append("}");
    	}

    	return sb.toString();
    }
    
    
	public TagField[] getTagFiled() {
		return tagFiled;
	}
	public void setTagFiled(TagField[] tagFiled) {
		this.tagFiled = tagFiled;
		
		//init hashmap
		hashMap = new HashMap<String, TagField>();
		int len = tagFiled.length;
		for(int i=0;i<len;i++){
			hashMap.put(tagFiled[i].getTagname(), tagFiled[i]);
		}
	}
	
	public TagField getTag(String tagNmae){
		TagField tag =  hashMap.get(tagNmae);
		if(tag==null){
			return this.nullTag;
		}else{
		    return tag;
		}
	}
	
	public static void main(String[] args) throws Exception{
    	String msg = new String("{3::0BG:00100:52A:102653005001:58A:011669202015:30A:20080707:0BC:00287016:33G:000000000226459:CC4:102653005001:50C:3100013919200021831:50A:某某示例企业:50B:重庆:CC5:011669202015:59C:37100044:59A:国库待决算款项-待缴库税款（地税）:59B:重庆市:CEG:11:72A:示例企业个人所得税/示例企业个人所得税:B40:00000000:72C:}");
    	TextBlock block = new TextBlock();
    	block.parse(msg);
    	System.out.println(block.toMsg());

	}
}
