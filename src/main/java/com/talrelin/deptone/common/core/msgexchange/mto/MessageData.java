/*
 * Serializable carrier for one message. It holds JMS and header identifiers, routing names, the
 * raw payload, an optional mapped object, extra JMS properties to stamp on outgoing messages and a
 * Properties bag of extension flags. MessageDataConverter fills it on receipt and copies its
 * identifiers into MDC under the key constants declared here. setJmsProperty copies the
 * accumulated string and int properties onto a JMS Message.
 */
package com.talrelin.deptone.common.core.msgexchange.mto;

import com.talrelin.deptone.mto.IMto;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import javax.jms.JMSException;
import javax.jms.Message;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 封装从MQ取到的所需的所有信息
 * 
 * <p>
 * Title:
 * </p>
 * 
 * <p>
 * Description:
 */
public class MessageData implements Serializable {
	/**
	 * These are MDC and log key names, and several differ from their field names: MSG_NO is
	 * msgType and MSG_SRC is msgSrcAddr. The listener's clearContext resets these same strings.
	 */
	public static final String MSG_VER = "msgVer";
	public static final String MSG_SRC = "msgSrcAddr";
	public static final String MSG_DES = "DES";
	public static final String MSG_APP = "APP";
	public static final String MSG_NO = "msgType";
	public static final String MSG_ID = "MsgID";
	public static final String MSG_REF = "MsgRef";
	public static final String MSG_WORKDATE = "WorkDate";
	public static final String MSG_RESERVE = "msgReserve";
	public static final String MQ_MESSAGE_ID = "MqMessageId";
	public static final String MQ_CORRELATIONID_ID = "MqCorrelationId";
	public static final String MESSAGE_TYPE = "MessageType";
	//生成Log增加log
	private Log logger = LogFactory.getLog(getClass());
	/**
	 * 消息类型
	 */
	private String messageAdapterBeanName;

	/**
	 * Fixed so that serialized instances stay readable after compatible changes; changing it makes
	 * earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = -5856200407479045301L;
	//MQ中的消息编号
	private String mqMessageId;
	private String mqCorrelationId;
	private long timestamp;
	/**
	 * Set by MessageDataConverter from JMSXDeliveryCount. When that property is absent it is
	 * Integer.MAX_VALUE or 0, taken from the redelivered flag.
	 */
	private long deliveryCount;
	private String qcfName; 
	private String outputQ;
	/**
	 * Raw body. JmsMessageUtil casts it to byte[] or String for bytes messages, String for text
	 * messages and Serializable for object messages, so its runtime type must match the chosen
	 * creator.
	 */
	private Object message;//报文内容
	/**
	 * Boxed, so unlike timestamp it can be null; callers must check before unboxing.
	 */
	private Long expirationTime;
	//版本号
	private String msgVer;
	//来源
	private String msgSrc;
	//消息类型
	private String msgNo;
	//消息关联号
	private String msgRef;
	//消息的编号
	private String msgID;
	private String desc;

	private IMto mto;
	// 存放JMS的String属性
	private HashMap<String, String> jmsStringPropertys = new HashMap<String, String>();
	// 存放JMS的Int属性
	private HashMap<String, Integer> jmsIntPropertys = new HashMap<String, Integer>();
	private String mtoClassName;
	// messageData扩展信息
	private Properties messageDataExtInfo = new Properties();

	public long getDeliveryCount() {
		return deliveryCount;
	}

	public void setDeliveryCount(long deliveryCount) {
		this.deliveryCount = deliveryCount;
	}

	public String getMqCorrelationId() {
		return mqCorrelationId;
	}

	public void setMqCorrelationId(String mqCorrelationId) {
		this.mqCorrelationId = mqCorrelationId;
	}

	public String getMqMessageId() {
		return this.mqMessageId;
	}

	public void setMqMessageId(String mqMessageId) {
		this.mqMessageId = mqMessageId;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public Long getExpirationTime() {
		return expirationTime;
	}

	public void setExpirationTime(Long expirationTime) {
		this.expirationTime = expirationTime;
	}

	public Object getMessage() {
		return message;
	}

	public void setMessage(Object message) {
		this.message = message;
	}

	public String getMsgID() {
		return msgID;
	}

	public void setMsgID(String msgID) {
		this.msgID = msgID;
	}

	public String getMsgNo() {
		return msgNo;
	}

	public void setMsgNo(String msgNo) {
		this.msgNo = msgNo;
	}

	public String getMsgRef() {
		return msgRef;
	}

	public void setMsgRef(String msgRef) {
		this.msgRef = msgRef;
	}

	public String getMsgSrc() {
		return msgSrc;
	}

	public void setMsgSrc(String msgSrc) {
		this.msgSrc = msgSrc;
	}

	public String getMsgVer() {
		return msgVer;
	}

	public void setMsgVer(String msgVer) {
		this.msgVer = msgVer;
	}

	public String getOutputQ() {
		return outputQ;
	}

	public void setOutputQ(String outputQ) {
		this.outputQ = outputQ;
	}

	public String getQcfName() {
		return qcfName;
	}

	public void setQcfName(String qcfName) {
		this.qcfName = qcfName;
	}

	public IMto getMto() {
		return mto;
	}

	public void setMto(IMto mto) {
		this.mto = mto;
	}

	public String getMtoClassName() {
		return mtoClassName;
	}

	public void setMtoClassName(String mtoClassName) {
		this.mtoClassName = mtoClassName;
	}

	@Override
	public String toString() {
		// Reflection-based and multi-line, so it prints every field, including the full payload
		// and both property maps.
		return ToStringBuilder.reflectionToString(this,
				ToStringStyle.MULTI_LINE_STYLE);
	}
	/**
	 * 设置JmsStringProperty属性，key值和value值通过MAP的形式一一对应上
	 * @param key
	 * @param value
	 */
	public void addJmsStringProperty(String key, String value) {
		this.jmsStringPropertys.put(key, value);
	}
	/**
	 * 获得JMS的Stringproperty的属性，根据关键字key来获取
	 * @param key
	 * @return
	 */
	public String getJmsStringProperty(String key) {
		return this.jmsStringPropertys.get(key);
	}
	/**
	 * 返回HashMap类型的对象jmsStringPropertys
	 * @return
	 */
	public HashMap<String, String> getJmsStringPropertysMap() {
		// Returns the live map, not a copy, so entries put through it are also written by
		// setJmsProperty.
		return this.jmsStringPropertys;
	}
	/**
	 * 添加jmsInt属性
	 * @param key
	 * @param value
	 */
	public void addJmsIntProperty(String key, int value) {
		this.jmsIntPropertys.put(key, value);
	}
	/**
	 * 根据关键key获取JmsInt属性，返回值为Int数据类型
	 * @param key
	 * @return
	 */
	public int getJmsIntProperty(String key) {
		// Unboxing a missing key's null throws NullPointerException, so only keys added through
		// addJmsIntProperty may be asked for.
		return this.jmsIntPropertys.get(key).intValue();
	}
	/**
	 * 获取MAP类型的JmsIntprorerty属性，返回自身MAP
	 * @return
	 */
	public HashMap<String, Integer> getJmsIntPropertysMap() {
		return this.jmsIntPropertys;
	}
	/**
	 * 将保存的JMS String属性和Int属性设置到message上；
	 * 两者都为空时直接返回message
	 * @param message
	 * @return
	 * @throws JMSException
	 */
	public Message setJmsProperty(Message message) throws JMSException {
		// Returns the same Message instance it was given, after changing it. String properties are
		// written first and int ones after, so a key present in both maps ends with the int value.
		if ((this.jmsStringPropertys.isEmpty()) && (this.jmsIntPropertys.isEmpty()))
			return message;
		if (!this.jmsStringPropertys.isEmpty()) {
			Set<String> keySet = this.jmsStringPropertys.keySet();
			for (Iterator<String> it = keySet.iterator(); it.hasNext(); ) { 
				String key = it.next();
				message.setStringProperty(key, getJmsStringProperty(key));
			}
		}
		if (!this.jmsIntPropertys.isEmpty()) {
			Set<String> keySet = this.jmsIntPropertys.keySet();
			for (Iterator<String> it = keySet.iterator(); it.hasNext(); ) {
				String key = it.next();
				message.setIntProperty(key, getJmsIntProperty(key));
			}
		}
		return message;
	}
	/**
	 * 获得配置文件中使用的名字
	 * @return
	 */
	public String getMessageAdapterBeanName() {
		return this.messageAdapterBeanName;
	}
	/**
	 * 设置消息的名字
	 * @param messageAdapterBeanName
	 */
	public void setMessageAdapterBeanName(String messageAdapterBeanName) {
		this.messageAdapterBeanName = messageAdapterBeanName;
	}
	/**
	 * @return the messageDataExtInfo
	 */
	public Properties getMessageDataExtInfo() {
		return messageDataExtInfo;
	}
	/**
	 * @param messageDataExtInfo the messageDataExtInfo to set
	 */
	public void setMessageDataExtInfo(Properties messageDataExtInfo) {
		// Passing null makes both later lookups throw NullPointerException.
		this.messageDataExtInfo = messageDataExtInfo;
	}
	/**
	 * 功能：根据键值key，获取messageDataExtInfo中相应的boolean值。
	 * 若miss(字段值不可转换为Boolean)时默认返回：false
	 * @param key
	 * @return
	 */
	public boolean getBooleanMessageDataExtInfo(String key) {
		// A missing key becomes the text null, so the result is false. Boolean.parseBoolean gives
		// true only for true in any letter case: TRUE yields true and yes yields false.
		String str = String.valueOf(this.messageDataExtInfo.get(key));
		if(str==null || str.trim().equals("")){
			logger.warn("MessageDataExtInfo中未设置("+key+"),返回默认值false");
			//如果空，给出默认值false
			return false;
		}else{
			return Boolean.parseBoolean(str);
		}
	}
	/**
	 * 功能：根据键值key，获取messageDataExtInfo中相应的string值。
	 * @param key
	 * @return
	 */
	public String getStringMessageDataExtInfo(String key) {
		// A missing key gives null, and a non-String value put into the Properties throws
		// ClassCastException.
		return (String)this.messageDataExtInfo.get(key);
	}
	
	
	
}
