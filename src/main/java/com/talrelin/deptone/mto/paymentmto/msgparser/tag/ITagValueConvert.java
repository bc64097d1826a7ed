package com.talrelin.deptone.mto.paymentmto.msgparser.tag;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField;

import java.math.BigDecimal;
import java.sql.Date;

/**
 * 所有定义在Tag上的类型转换操作接口 .
 */
public abstract interface ITagValueConvert {
	
	/**
	 * 获取日期 .
	 * @return 日期.
	 */
	public abstract Date getDate();

	/**
	 * 设置日期 .
	 * @param data for setDate
	 */
	public abstract void setDate(Date data);
	
	/**
	 * 获取日期时间 .
	 * @return 日期时间.
	 */
	public abstract Date getDateTime();

	/**
	 * 设置日期时间 .
	 * @param data for setDateTime
	 */
	public abstract void setDateTime(Date data);
	

	/**
	 * 获取数据返回来的格式为597，返回5.97  .
	 * @return 数据.
	 */
	public abstract BigDecimal getBigDecimal();

	/**
	 * 如数值值类型为5.97，会转换为597.  .
	 * @param data for setAmount
	 */
	public abstract void setAmount(BigDecimal data);	
	/**获取金额
	 * @return
	 */
	public abstract BigDecimal getAmountOnly();
	/**获取币种
	 * @return
	 */
	public abstract String getCurrencyOnly();
	/**设置币种和金额
	 */
	public abstract void setCurrentAmt(String Currency,BigDecimal data);
	
	/**获取数字
	 * @return
	 */
	public abstract Integer getInteger() ;
	
	/**
	 * 设置数字 .
	 * @param data for setInteger
	 */
	public abstract void setInteger(Integer data);
	
	/**
	 * 获取字符串 .
	 * @return 数据.
	 */
	public abstract String getTagString();

	/**
	 * 设置字符串 .
	 * @param data for setString
	 */
	public abstract void setTagString(String data);
		
	/**
	 * 按指定类型解析出子域数组 .
	 */
	public abstract ISubField[] getSubField(Class type,int countSubField) throws UnMarshallingException;

	/**
	 * 设置子域 .
	 */
	public abstract void  setSubField(ISubField[] sftemp) throws MarshallingException;
		
}
