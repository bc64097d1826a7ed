package com.talrelin.deptone.mto;

/**
 * 储存所有消息包标签的枚举类
 */
public enum MtoMessageDataExtInfos {
	/** 重复消息检查标签*/
	checkMsgRepeat,
	/** 是否记录日志标签*/
	isLog,
	/** 是否将消息记录至文件标签*/
	isRecordMessageToFile,
	/** 是否检查消息接受时间标签*/
	isCheckMsgAcceptTime,
	/** 发送消息是否签字标签*/
	isSign,
	/** 接受消息时是否验签标签*/
	checkSign,
	/** 消息发送是否需要分段标签*/
	isSegmentMessage,
}
