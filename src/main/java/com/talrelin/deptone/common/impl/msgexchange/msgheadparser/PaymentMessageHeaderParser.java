/*
 * Turns a JMS BytesMessage carrying a payment message into a MessageData. initMessageData reads
 * the fixed-length header and then the rest of the body from the same byte stream, joins them, and
 * converts the joined text with ByteString. The raw header is also parsed into a PayMsgHead, whose
 * package number and application type choose the version given to MessageDataBuilder, and whose
 * id, reference and addresses fill the result. Any other message type, or a body shorter than the
 * header, raises an Exception that initMessageData wraps in MessageConversionException.
 */
package com.talrelin.deptone.common.impl.msgexchange.msgheadparser;

import com.talrelin.deptone.common.core.msgexchange.msgheadparser.IMessageHeaderParser;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageData;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageDataBuilder;
import com.talrelin.deptone.mto.paymentmto.PaymentMto;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.PayMsgHead;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jms.support.converter.MessageConversionException;

public class PaymentMessageHeaderParser implements IMessageHeaderParser {

	/**
	 * Header size in bytes; readMsgHeader requires at least this many, and msg2String sizes the
	 * body as the total length minus this.
	 */
	protected static int MSG_HEADER_LENTH = 85;//消息头长度

	protected Log log = LogFactory.getLog(getClass());

	public MessageData initMessageData(Message message)
			throws MessageConversionException {
		MessageData messageData = null;
		try {
			// Order matters: readBytes advances the message's read position, so the header must be
			// read first and msg2String then reads what is left.
			String msgHeader = readMsgHeader(message);
			String msgbody = msg2String(message);

			// 将body与头拼接为完整报文
			String msg = msgHeader + msgbody;
			//使用ByteString组合转换报文
			ByteString convertor=new ByteString(msg);
			msg=convertor.convertUnitedMsg();
			
			PayMsgHead head = MsgFormat.getPayMsgHead(msgHeader);

			String msgNo = head.getCmtPkgNo();
			// The version depends on both the package number and the application type, and the
			// header is parsed from the raw text, not from the converted message.
			String msgVer = PaymentMto.getMsgVer(msgNo, head.getAppType());
			log.debug("PaymentMessageHeaderParser msgNo=" + msgNo + " msgVer= "
					+ msgVer);
			
			messageData = MessageDataBuilder.getInstance().buildMessageData(msgVer, msgNo);
			messageData.setMsgID(head.getMesgID());
			messageData.setMsgRef(head.getMesgReqNo());
			messageData.setMsgSrc(head.getStartAddr());
			messageData.setDesc(head.getDestAddr());
			messageData.setMessage(msg);
			if (log.isDebugEnabled()) {
				log.debug("取得Byte类型消息:" + msg);
			}
		} catch (Throwable e) {
			// Catching Throwable means every failure, including runtime errors from parsing,
			// reaches the caller as MessageConversionException.
			throw new MessageConversionException("报文转换出现异常",e);
		} 
		return messageData;
	}

	/**
	 * 读取消息的报文头
	 */
	protected String readMsgHeader(Message message) throws JMSException,
			Exception {
		String msg = null;
		// ----------- 判断消息类型，转换取出消息内容
		if (message instanceof BytesMessage) {
			BytesMessage byteMsg = (BytesMessage) message;
			if (byteMsg.getBodyLength() < MSG_HEADER_LENTH) {
				String errorMsg = "消息长度不正确，报文长度最少为:" + MSG_HEADER_LENTH + ",实际为"
						+ byteMsg.getBodyLength();
				log.error(errorMsg);
				throw new Exception(errorMsg);
			}
			// 只读取报文头。报文头长度=85
			byte[] buf = new byte[MSG_HEADER_LENTH];
			// Reads exactly 85 bytes from the current position, which on a freshly received
			// message is the start of the body.
			byteMsg.readBytes(buf);// 通过指针读入。
			log.debug("buf.size="+buf.length);
			StringBuffer sb=new StringBuffer();
			for(int i=0;i<buf.length;i++){
				// Appends each byte as a signed decimal, so 0x41 logs as 65 and 0xFF as -1.
				sb.append(buf[i]);
				sb.append(",");
			}
			log.debug("buf="+sb.toString());
			// Decodes with the platform default charset.
			msg = new String(buf);
			if (log.isDebugEnabled()) {
				log.debug("取得支付报文头:" + msg);
			}
		} else {
			String errorMsg = "消息格式不对，接到的消息为:"
					+ message.getClass().getName();
			log.error(errorMsg);
			throw new Exception(errorMsg);
		}
		return msg;
	}

	/**
	 * 读取消息的报文体
	 */
	protected String msg2String(Message message) throws JMSException, Exception {
		String msg = null;
		// ----------- 判断消息类型，转换取出消息内容
		if (message instanceof BytesMessage) {
			BytesMessage byteMsg = (BytesMessage) message;

			// 只读取报文体。报文头长度=85
			byte[] buf = new byte[(int) byteMsg.getBodyLength()
					- MSG_HEADER_LENTH];
			// Fills the buffer with the bytes after the header; for a 100-byte body it is 15 long,
			// and for exactly 85 it is empty, giving an empty body string.
			byteMsg.readBytes(buf);// 通过指针读入。
			msg = new String(buf);
		} else {
			String errorMsg = "消息格式不对，接到的消息为:"
					+ message.getClass().getName();
			log.error(errorMsg);
			throw new Exception(errorMsg);
		}
		return msg;
	}
}
