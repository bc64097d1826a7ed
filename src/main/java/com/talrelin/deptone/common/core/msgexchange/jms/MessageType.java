/*
 * Integer codes 1 to 5 naming the JMS message body kinds: text, bytes, serializable object, map
 * and Java primitive stream.
 */
package com.talrelin.deptone.common.core.msgexchange.jms;

/**
 * 定义消息类型的接口
 */
public interface MessageType {
	
	public static final int MESSAGE_TYPE_TEXT=1;//文本消息
	public static final int	MESSAGE_TYPE_BYTES=2;//二进制信息
	public static final int	MESSAGE_TYPE_OBJECT=3;//可序列化对象
	public static final int	MESSAGE_TYPE_MAP=4;//字节映射
	public static final int	MESSAGE_TYPE_STREAM=5;//java 基本类型数据流
	
}
