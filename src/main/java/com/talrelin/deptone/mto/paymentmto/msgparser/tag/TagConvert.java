package com.talrelin.deptone.mto.paymentmto.msgparser.tag;

import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.msg.MsgConfig;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.SubFieldFactory;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * TAG上定义的类型处理类  .
 *
 */
public class TagConvert {
	private static SimpleDateFormat formattime = new SimpleDateFormat(
			"yyyyMMddHHmmss");
	private static SimpleDateFormat formatdate = new SimpleDateFormat("yyyyMMdd");
	private static Log log = LogFactory.getLog(TagConvert.class);

	/**
	 * Creates a new instance of TagConvert.
	 */
	public TagConvert() {
		super();
	}

	/**
	 * 模拟内部程序，进行功能测试 .
	 */
	public static void main(String[] argc) {

		System.out.println(TagConvert.setTagString("30A",""));
		Date d = Date.valueOf("2006-01-01");
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		System.out.println(format.format(d));
		try{
		System.out.println(format.parse("20060101000000"));
		
		}catch(ParseException pe)
		{
			log.error(pe);
		}
	}

	/**
	 * 获取DATE <p/>
	 * 获取数据的格式为yyyyMMdd，如20060101，返回2006-01-01 .
	 * @param tagValue
	 *            数据
	 * @return Date
	 */
	public static synchronized Date getDate(String tagValue) {
		try {
			java.util.Date date = formatdate.parse(tagValue);
			return new Date(date.getTime());
		} catch (ParseException pe) {
			log.error(pe);
		}
		return null;		
	}

	/**
	 * 设置DATE <p/>
	 * 设置报文的DATE，返回格式如： 20060115 .
	 * @param date
	 * @return S设置date
	 */
	public static synchronized String setDate(Date date) {
		return formatdate.format(date);
	}

	/**
	 * 获取DATETIME <p/>
	 * 获取数据的格式为yyyyMMddHHmmss，如20060101000000 .
	 * @param tagValue
	 *            数据
	 * @return Date
	 */
	public static synchronized Date getDateTime(String tagValue) {
		try {
			java.util.Date date = formattime.parse(tagValue);
			return new Date(date.getTime());
		} catch (ParseException pe) {
			log.error(pe);
		}
		return null;	
	}

	/**
	 * 设置DATETIME <p/>
	 * 设置报文的DATETIME，返回格式如： 20060115150615 .
	 * @param date
	 * @return S设置date
	 */
	public static synchronized String setDateTime(Date date) {
		return formattime.format(date);
	}
	
	/**
	 * 获取报文的金额数 <p/>
	 * 获取数值，如597，返回5.97 .
	 * @param tagName
	 *            名称
	 * @param tagValue
	 *            数据
	 * @return 数据.
	 */
	public static BigDecimal getBigDecimal(String tagName, String tagValue) {
		return MsgFormat.stringToAmt(tagValue);
	}

	/**
	 * 设置报文的金额数,5.97，会转换为597.
	 * @param tagName
	 *            名称
	 * @param bigAmt
	 *            数据
	 * @return 结果
	 */
	public static String setAmount(String tagName, BigDecimal bigAmt) {
		return fillSize(tagName,MsgFormat.amtToString(bigAmt));
	}

	/**返回金额数量
	 * @param tagName
	 * @param tagValue
	 * @return
	 */
	public static BigDecimal getAmountWithCurrency(String tagName,
			String tagValue) {
		if (tagValue != null && tagValue.length() > 3) {
			String amt = tagValue.substring(3);
			return MsgFormat.stringToAmt(amt);
		}
		return MsgFormat.stringToAmt(tagValue);
	}
	
	/**返回前三位的币种
	 * @param tagName
	 * @param tagValue
	 * @return
	 */
	public static String getCurrencyOnly(String tagName,String tagValue) {
		if (tagValue != null && tagValue.length() > 3)
			return tagValue.substring(0,3);
		else	
			return tagValue;
	}	

	/**币种加上前补0到15位的金额
	 * @param tagName
	 * @param currency
	 * @param bigAmt
	 * @return
	 */
	public static String setCurrentAmt(String tagName, String currency,
			BigDecimal bigAmt) {
		
		String sAmt = MsgFormat.amtToString(bigAmt);
		String sFilledAmt = MsgFormat.prefillSize(sAmt, "0", 15 - sAmt.length());
		return currency + sFilledAmt;
	}
	/**
	 * @param tagName
	 * @param tagValue
	 * @return
	 */
	public static Integer getInteger(String tagName, String tagValue) {
		return Integer.valueOf(tagValue);
	}
	
	/**
	 * 设置NUMBER格式 <p/>
	 * 设置报文的NUMBER格式，返回格式如： 000000025 .
	 * @param tagName
	 *            名称
	 * @param numstr
	 *            数据
	 * @return String
	 */
	public static String setInteger(String tagName, Integer numstr) {
		return fillSize(tagName,numstr.toString());
	}
	/**
	 * @param tagValue
	 * @return String
	 */
	public static String getTagString(String tagName, String tagValue) {
		return tagValue;
	}

	/**
	 * 设置String格式 <p/>
	 * 设置报文的String格式，按照类型处理补空格 .
	 * @param tagName
	 *            名称
	 * @param str
	 *            字符串
	 * @return String
	 */
	public static String setTagString(String tagName, String str) {

		return fillSize(tagName, str);
	}

	/**
	 * 返回GB字符串  <p/>
	 * 原样返回数据 .
	 * @param tagName
	 *            名称
	 * @param tagValue
	 *            数据
	 * @return String
	 */
	public static String getGBString(String tagName, String tagValue) {
		return tagValue;
	}

	/**
     * 设置String格式 <p/>
	 * 设置报文的String格式，按照类型处理补空格  .
	 * @param tagName
	 *            名称
	 * @param str
	 *            字符串
	 * @return setGBString
	 */
	public static String setGBString(String tagName, String str) {
		return fillSize(tagName, str);
	}

	
	
	/**
	 * 填充字符格式 <p/>
	 * 按照名称，类型及大小的大小来判断针对字符串进行填写 .
	 * @param sTagName
	 *            名称
	 * @param sTagValue
	 *            字符
	 * @return fillSize
	 */
	public static String fillSize(String sTagName, String sTagValue) {
		int len = 0;
		/*如果是空,,直接取0*/
		if(sTagValue!=null){
			byte[] arrayByte=sTagValue.getBytes(Charset.forName("GBK"));
			len=arrayByte.length;
		}
		
		final String tagType = getTagRule(sTagName).getType();
		int nFillLen = getTagRule(sTagName).getLengh().intValue() - len;
		return MsgFormat.fillSize(sTagValue, tagType, nFillLen);

		
	}

	/**
	 * TAG规则  <p/>
	 * 判别报文书写TAG是什么规则 .
	 * @param sTagName
	 *            名称
	 * @return getTagRule
	 */
	public static TagRule getTagRule(String sTagName) {
		return (TagRule) MsgConfig.getInstance().getTagRuleMap()
				.get("Tag_" + sTagName);
	}
	

	/**
	 * 按类名将TAG值解析为ISubField数组
	 * @param classname
	 *            子域类名
	 * @param countSubField
	 *            子域个数
	 * @param sTagValue
	 *            TAG值
	 * @return ISubField[]
	 */
	public static ISubField[] getSubField(String classname,
			int countSubField, String sTagValue) throws UnMarshallingException{
		
		if (countSubField < 1)
			countSubField = 1;
		
		if (classname == null)
			return null;
		
		SubFieldFactory instance = new SubFieldFactory();
		return instance.getInstance(classname, countSubField,
				sTagValue);
	}

}
