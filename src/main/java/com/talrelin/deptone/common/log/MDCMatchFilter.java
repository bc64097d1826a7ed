/*
 * Decides log4j events by comparing one MDC entry with a configured value. With acceptOnMatch
 * true, only an exact, case-sensitive match is accepted, and everything else is denied: a
 * different value, an unset key or value, or a missing MDC entry. With acceptOnMatch false the two
 * outcomes swap. Because decide never returns NEUTRAL, filters later in the appender's chain are
 * never consulted.
 */
package com.talrelin.deptone.common.log;

import org.apache.log4j.MDC;
import org.apache.log4j.spi.Filter;
import org.apache.log4j.spi.LoggingEvent;

/**
 * 
 * @see org.apache.log4j.varia.StringMatchFilter
 * 
 * 
 * 只接收MDC匹配属性值中的对应属性值的日志
 * 
 * 使用方法：
 * 
 * 在log4j.xml的配置文件加入
 * 
 * <appender .....>
 * 
 * .......
 * 
 * <filter class="com.talrelin.deptone.common.log.MDCMatchFilter">
 * 
 * <param name="AcceptOnMatch" value="true" />
 * 
 * <param name="MdcToMatchKey" value="clientIp" />
 * 
 * <param name="MdcToMatchValue" value="127.0.0.1" />
 * 
 * </filter>
 * 
 * </appender>
 * 
 * 这样，只有客户端ip clientIp 为127.0.0.1时的日志才会被输出，其他的均被忽略。
 *
 */
public class MDCMatchFilter extends Filter {
	/**
	 * 从整个系统上下文中取出MDC要监控的KEY（MDC中的键名称）
	 */
	private String mdcToMatchKey;
	/**
	 * 从整个系统上下文中取出MDC要监控的KEY等于什么值（MDC键的值）
	 */
	private String mdcToMatchValue;

	/**
	 * true 找到对应mdc建值的 信息 日志才被输出，否则全部忽略
	 * false 找到对应mdc键值的信息日志被忽略，其他的全部输出
	 */
	private boolean acceptOnMatch = true;

	public int decide(LoggingEvent event) {
		String msg = (String) MDC.get(mdcToMatchKey);
		
		if (msg == null || mdcToMatchKey == null || mdcToMatchValue == null) {
			if (acceptOnMatch) {
				return Filter.DENY;
			} else {
				return Filter.ACCEPT;
			}
		}
		if (!msg.equals(mdcToMatchValue)) {
			if (acceptOnMatch) {
				return Filter.DENY;
			} else {
				return Filter.ACCEPT;
			}
		}
		
		if (acceptOnMatch) {
			return Filter.ACCEPT;
		} else {
			return Filter.DENY;
		}
	}

	public static void main(String[] args) {
	}

	public String getMdcToMatchKey() {
		return mdcToMatchKey;
	}

	public void setMdcToMatchKey(String mdcToMatch) {
		this.mdcToMatchKey = mdcToMatch;
	}

	public boolean getAcceptOnMatch() {
		return acceptOnMatch;
	}

	public void setAcceptOnMatch(boolean acceptOnMatch) {
		this.acceptOnMatch = acceptOnMatch;
	}

	public String getMdcToMatchValue() {
		return mdcToMatchValue;
	}

	public void setMdcToMatchValue(String mdcToMatchValue) {
		this.mdcToMatchValue = mdcToMatchValue;
	}
}
