/*
 * Holds one tag's raw text value and converts it to and from typed forms through TagConvert and
 * MsgFormat. Setters turn a typed value into text and store it via setValue, which also clears
 * obj. Typed getters return null for a null or blank value; otherwise they convert once and keep
 * the result in obj for later calls. Because obj is a single slot, read a value through one typed
 * getter between value changes, since another getter returns or casts whatever was cached first.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.core;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField;
import com.talrelin.deptone.mto.paymentmto.msgparser.tag.ITagValueConvert;
import com.talrelin.deptone.mto.paymentmto.msgparser.tag.TagConvert;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import java.math.BigDecimal;
import java.sql.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TagField implements ITagValueConvert {
	private static final Log logger = LogFactory.getLog(TagField.class);
	protected String tagname;
	protected String value;
	protected String rule;
	protected int    len;
    protected ISubField[] subField;

    /**
     * Cache of the last typed conversion; null means the value has not been converted yet.
     */
    protected Object obj = null;

	
	public int getLen() {
		return len;
	}

	public void setLen(int len) {
		this.len = len;
	}

	public String getRule() {
		return rule;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public String getTagname() {
		return tagname;
	}

	public void setTagname(String tagname) {
		this.tagname = tagname;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
		// Clearing the cache here stops typed getters from returning a result built from the old
		// text.
		setObj(null);
	}

	public Date getDate() {
		if(isNull(getValue()))return null;
		if(getObj() == null){
			Date date = TagConvert.getDate(getValue());
			setObj(date);
			return date;
		}else return (Date)getObj();
	}

	public void setDate(Date date) {
		setValue(TagConvert.setDate(date));
	}

	public Date getDateTime() {
		if(isNull(getValue()))return null;
		if(getObj() == null){
			Date date = TagConvert.getDateTime(getValue());
			setObj(date);
			return date;
		}else return (Date)getObj();
	}

	public void setDateTime(Date date) {
		setValue(TagConvert.setDateTime(date));
	}

	public BigDecimal getBigDecimal() {
		if(isNull(getValue()))return null;
		if(getObj() == null){
			BigDecimal bigdec = TagConvert.getBigDecimal(getTagname(), getValue());
			setObj(bigdec);
			return bigdec;
		}else return (BigDecimal)getObj();
	}
	
	public void setAmount(BigDecimal amt) {
		setValue(TagConvert.setAmount(getTagname(), amt));
	}

	public BigDecimal getAmountOnly() {
		if(isNull(getValue()))return null;
		
		// The first three characters are taken as the currency, so a value shorter than three
		// characters makes substring throw.
		String cur = getValue().substring(0, 3);
		if( !cur.equalsIgnoreCase("RMB")){
			// A non-RMB currency is only logged. The part after the first three characters is
			// still parsed and cached; for example, "RMB000000000226459" parses "000000000226459".
			logger.error(getTagname() + "使用错了，没有RMB的金额需要使用getBigDecimal");
		}
		if(getObj() == null){
			BigDecimal bigdec = MsgFormat.stringToAmt(getValue().substring(3));
			setObj(bigdec);
			return bigdec;
		}else return (BigDecimal)getObj();
	}
	
	public String getCurrencyOnly() {
		if(isNull(getValue()))return null;
		// Unlike the numeric and date getters, this result and getTagString's are converted on
		// every call and not cached.
		return TagConvert.getCurrencyOnly(getTagname(), getValue());
	}

	public void setCurrentAmt(String currency, BigDecimal amt) {
		setValue(TagConvert.setCurrentAmt(getTagname(), currency, amt));
	}

	public Integer getInteger() {
		if(isNull(getValue()))return null;
		if(getObj() == null){
			Integer intvalue = TagConvert.getInteger(getTagname(), getValue());
			setObj(intvalue);
			return intvalue;
		}else return (Integer)getObj();
	}

	public void setInteger(Integer intValue) {
		setValue(TagConvert.setInteger(getTagname(), intValue));
	}

	public String getTagString() {
		if(isNull(getValue()))return null;
		return TagConvert.getTagString(getTagname(), getValue());
	}

	public void setTagString(String tagValue) {
		setValue(TagConvert.setTagString(getTagname(), tagValue));
	}

	private boolean isNull(String sValue){
		// Whitespace-only text counts as null, so every getter that checks isNull returns null for
		// "   ".
		if (sValue==null || sValue.trim().equals("")) {
			return true;
		} else {
		    return false;
		}
	}

	public ISubField[] getSubField(Class subFieldClass, int countSubField) throws UnMarshallingException {
		if(isNull(getValue()))return null;
		if(getObj() == null){
			ISubField[] subFields=  TagConvert.getSubField(subFieldClass.getName(), countSubField, getValue());
			setObj(subFields);
			return subFields;
		}else return (ISubField[])getObj();
	}

	public void setSubField(ISubField[] subField) throws MarshallingException {
		// A null or empty array leaves the current value unchanged. Otherwise each subfield's
		// toMsg text is joined in array order and becomes the new value, which also clears the
		// cache.
		if (subField==null || subField.length<1) {
			return;
		}

		int len=subField.length;
		StringBuffer sb=new StringBuffer();
		for (int i=0;i<len;i++) {
			sb.append(subField[i].toMsg());
		}
		setValue(sb.toString());
	}

	private Object getObj() {
		return obj;
	}

	private void setObj(Object obj) {
		this.obj = obj;
	}
}
