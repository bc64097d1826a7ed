package com.talrelin.deptone.common.core.message;

import com.talrelin.deptone.common.constants.DeptoneGlobalBeanId;
import com.talrelin.jaf.core.loader.ContextFactory;

import java.text.MessageFormat;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 给出消息的提示信息类。
 * 读取properties配置的消息，并处理占位符信息
 *
 */
public class Message{

	private static Log _logger = LogFactory.getLog(Message.class);
	Properties properties;
	
	/**
	 * Every call fetches the "System.Message" bean from the application context and casts it to
	 * Message.
	 */
	public static Message getInstance(){
		//JAF框架中获取Spring Bean用法
		return (Message)ContextFactory.getApplicationContext().getBean(DeptoneGlobalBeanId.SYSTEM_MESSAGE);
	}
	
	/**
	 * 设置语言资源文件
	 * @param properties 语言资源文件
	 */
	public void setProperties(Properties properties){
		this.properties = properties;
	}
	
	public String getMessage(String key){
		// One empty-string argument is passed so that a {0} in the pattern becomes empty. With no
		// arguments MessageFormat would leave the literal "{0}" in the text.
		return getMessage(key, new Object[]{""});
	}
	
	/**
	 * 返回key对应的消息，并格式化，替换占位符
	 * @param key 消息主键
	 * @param arg1 值对象 与消息中的占位符对应
	 * @return 消息
	 */
	public String getMessage(String key, Object arg1){
		return getMessage(key, new Object[]{arg1});
	}
	
	
	/**
	 * 返回key对应的消息，并格式化，替换占位符
	 * @param key 消息主键
	 * @param arg1 值对象 与消息中的占位符对应
	 * @param arg2 值对象 与消息中的占位符对应
	 * @return 消息
	 */
	public String getMessage(String key, Object arg1, Object arg2){
		return getMessage(key, new Object[]{arg1, arg2});
	}

	/**
	 * 返回key对应的消息，并格式化，替换占位符
	 * @param key 消息主键
	 * @param arg1 值对象 与消息中的占位符对应
	 * @param arg2 值对象 与消息中的占位符对应
	 * @param arg3 值对象 与消息中的占位符对应
	 * @return 消息
	 */
	public String getMessage(String key, Object arg1, Object arg2, Object arg3){
		return getMessage(key, new Object[]{arg1, arg2, arg3});
	}

	
	/**
	 * 返回key对应的消息，并格式化，替换占位符
	 * @param key 消息主键
	 * @param args 值对象 与消息中的占位符对应
	 * @return 消息
	 */
	public String getMessage(String key, Object[] args){
		String sMessage;
		// setProperties must run before any lookup. With properties still null this line throws
		// NullPointerException.
		String pattern = properties.getProperty(key);
		// A missing key does not throw. The caller gets an error text naming the key, which is
		// also logged.
		if(pattern == null){
			sMessage =  "获取消息失败,找不到消息主键:" + key;
			_logger.error(sMessage);
		}else if(args == null){
			// With null args the pattern is returned untouched, so quotes and braces in it are not
			// processed.
			sMessage = pattern;
		}else{
			sMessage = MessageFormat.format(pattern, args);
		}

		if(_logger.isDebugEnabled()){
			_logger.debug("获取消息, Key=[" + key + "] Msg=[" + sMessage + "]");
		}
		
		return sMessage;
	}

	public static void main(String[] args) {
	}

}
