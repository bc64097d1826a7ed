/*
 * Loads MsgRule beans by id from the application context and expands a rule's tag list into
 * TagRule objects, filling in a default alias and type where they are null or blank.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.conf;

import com.talrelin.deptone.mto.paymentmto.msgparser.tag.TagConvert;
import com.talrelin.deptone.mto.paymentmto.msgparser.tag.TagRule;
import com.talrelin.jaf.core.loader.ContextFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * MTS消息解析xml读取
 *
 */
public class MsgRuleReader {
	
	public static MsgRule getMsgRule(String beanid) {
		// Throws ClassCastException if the bean stored under this id is not a MsgRule.
		return (MsgRule)getBean(beanid);
	}
	
	private static Object getBean(String beanID) {
		return ContextFactory.getApplicationContext().getBean(beanID);
	}
	
	public static List<TagRule> getTagRueList(String msgBeanId){
		
		MsgRule rule = getMsgRule(msgBeanId);
		List<TagRule> tagList = new ArrayList<TagRule>();
		for(String msgno : rule.getTagList()){
			// Each tag id is printed to standard output as it is converted.
			System.out.println(msgno);
			TagRule tagRule = TagConvert.getTagRule(msgno);
			// A null or blank alias becomes "Tag" followed by the tag, so tag 20 gives "Tag20".
			if(tagRule.getTagAlias() == null || tagRule.getTagAlias().trim().equals("")){
				tagRule.setTagAlias("Tag" + tagRule.getTag());
			}
			// A null or blank real type defaults to "String".
			if(tagRule.getRealType() == null || tagRule.getRealType().trim().equals("")){
				tagRule.setRealType("String");
			}
			tagList.add(tagRule);
		}
		return tagList;
	}
	
	public static void main(String[] arc){
		// Converts the rule stored under bean id "CMT100" and prints the resulting list.
		List<TagRule> tagRules = getTagRueList("CMT100");
		System.out.println(tagRules);
	}

}
