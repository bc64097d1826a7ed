/*
 * Holds one payment message as its blocks: a basic header {1:, an optional batch header {B:,
 * business headers {2: paired with text blocks {3:, and an optional trailer {C:. Input goes in
 * first through setMsg or setInputStream, which hand it to a MsgParser. parse then takes the
 * complete blocks from that parser and files each one by its opening tag. toMsg goes the other
 * way: it joins the blocks in that fixed order and records header, body, trailer and total byte
 * lengths through the inherited setters.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.msg;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.PaymentMto;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.BatchMsgHeader;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.BizHeader;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.MsgHeader;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.MsgTail;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 报文整体包括以下几部分:基本头{1:
 * 批量头{B: 业务头{2: 文本块{3: 报文尾{C:
 */
public class CMTMsg extends PaymentMto{
  private static final long  serialVersionUID = 3638717270269139928L;
	private static Log log = LogFactory.getLog(CMTMsg.class);
	//基本头
	protected MsgHeader basHeadB;
	//批量头
	protected BatchMsgHeader batAppHeadB;
	//业务头及文本块
	protected BizHeader[] appHeadB;
	/**
	 * appHeadB and textB are parallel arrays, so element i of one belongs with element i of the
	 * other. toMsg requires equal lengths whenever any business header exists.
	 */
	protected TextBlock[] textB;
	//报文尾
	protected MsgTail trailerB;

	/**
	 * Raw text stored by setMsg(String) for getMsgRef. It stays null when the input comes from a
	 * stream.
	 */
	protected String msg;
	// 报文处理
	protected MsgParser parser;
	//消息序号用于批量报文
	protected String msgId;
	
	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	
	@Override
	public void parse() throws UnMarshallingException {
		// Each list element is one whole block string. A repeated {1:, {B: or {C: block replaces
		// the earlier one, while {2: and {3: blocks build up in arrival order. Any other opening
		// tag stops parsing with an exception.
		List blocklist = null;
		String blockmsg = null;
		ArrayList textBList = new ArrayList();
		ArrayList appHeadBBList = new ArrayList();

		try {
			blocklist = parser.readUntilBlockEnds();
		} catch (IOException e) {
			throw new UnMarshallingException(e.getMessage());
		}
		for (int i = 0; i < blocklist.size(); i++) {
			//一个完整的块(如{1: ...})
			blockmsg = (String) blocklist.get(i);
			if (blockmsg.startsWith("{1:")) {//BasicHeader
				basHeadB = new MsgHeader();
				basHeadB.parse(blockmsg);
			}else if(blockmsg.startsWith("{B:")){//批量头
				batAppHeadB = new BatchMsgHeader();
				batAppHeadB.parse(blockmsg);
			}else if (blockmsg.startsWith("{2:")) {//appHeader
				BizHeader bizHead = new BizHeader();
				bizHead.parse(blockmsg);
				appHeadBBList.add(bizHead);
			}else if (blockmsg.startsWith("{3:")) {//TextBlock
				TextBlock text = new TextBlock();
				text.parse(blockmsg);
				textBList.add(text);
			} else if (blockmsg.startsWith("{C:")) {
				trailerB = new MsgTail();
				trailerB.parse(blockmsg);
			} else {
				log.error("不能处理此Block" + blockmsg);
				throw new UnMarshallingException("不能处理此Block" + blockmsg);
			}
		}
		// Both arrays are rebuilt on every parse, so after success they are empty rather than null
		// when no such blocks arrived.
		this.appHeadB = (BizHeader[])appHeadBBList.toArray(new BizHeader[appHeadBBList.size()]);
		this.textB = (TextBlock[])textBList.toArray(new TextBlock[textBList.size()]);
	}

  @Override
	public String toMsg() throws MarshallingException {
		String s_hMsg = "";//报文头信息
		int i_hMsg = 0;//报文头信息长度
		String s_tMsg = "";//报文尾信息
		int i_tMsg = 0;//报文尾信息长度
		int i_Msg = 0;//报文信息总长度
		StringBuffer msg = new StringBuffer();
		
		// The basic header must be set before this runs. Its text is kept in s_hMsg so its byte
		// length can be measured afterwards.
		msg.append("");
		//基本头
		s_hMsg = basHeadB.toMsg();
	  msg.append(s_hMsg);
	  //批量头
		if (batAppHeadB != null) {
			msg.append(batAppHeadB.toMsg());
		}	   
    //业务头和报文体
  	if(appHeadB != null && appHeadB.length > 0) {
  		// Header i is written just before text i, so the output alternates {2: and {3: blocks.
  		int appSize = appHeadB.length;
  		int msgSize = textB.length;
			if (appSize != msgSize) {
  				log.error("{2 与　｛3　个数不匹配");
					throw new MarshallingException("{2 与　｛3　个数不匹配");
  		}
			for (int i = 0; i < appSize; i++) {
  			msg.append(appHeadB[i].toMsg());
  			msg.append(textB[i].toMsg());
  		}
  	}else {
  		// With no business headers, the text blocks are written one after another. textB must not
  		// be null here.
  		int msgSize = textB.length;
  		for(int i = 0 ;i < msgSize ;i++ ){
  			msg.append(textB[i].toMsg());
  		}
  	}
  	//报文尾单独一块
  	if (trailerB != null) {
  		s_tMsg = trailerB.toMsg();
  		msg.append(s_tMsg);
  	}
		//报文头信息长度
		byte[] tempBytes = s_hMsg.getBytes();
	  // Lengths are byte counts in the platform default charset. Example: a 120-byte header, a
	  // 36-byte trailer and a 600-byte total give a body length of 444.
	  i_hMsg = tempBytes.length;
	  setHMsgLength(i_hMsg);
	  //报文前缀长度
	  setPMsgLength(0);
	  //报文尾信息长度
	  tempBytes = s_tMsg.getBytes();
	  i_tMsg = tempBytes.length;
	  setTMsgLength(i_tMsg);
		//报文信息总长度
	  tempBytes = msg.toString().getBytes();
	  i_Msg = tempBytes.length;
	  //报文本身长度=总报文长度-头长度-尾长度
	  setBMsgLength(i_Msg - i_hMsg - i_tMsg);
		//总长度不超过28670时设置C块长度，否则置0
	  if(i_Msg <= 28670){
	  	setCMsgLength(i_Msg);
	  }else{
		 	setCMsgLength(0);
		}
		return msg.toString();
	}

	@Override
	public void setMsg(String Msg) {
		// 判断是否是分片报文，是则去掉首位的分片控制字符
		String prefixMsg = Msg.substring(0,1);
		// A single leading C, H, P, B or T is removed before the text is stored. An empty string
		// fails in substring before this test is reached.
		if (prefixMsg.equals("C") || prefixMsg.equals("H") || prefixMsg.equals("P") || prefixMsg.equals("B") || prefixMsg.equals("T")) {
			log.error("待解析报文含有分片控制字符。原始报文信息：" + Msg);
			Msg = Msg.substring(1);
		}
		msg = Msg;
		// Each call replaces the parser, so parse reads from the latest input.
		parser = new MsgParser();
		parser.setData(msg);
	}
	
	/**
	 * Unlike the String form, this does not update msg, so getMsgRef relies on the parsed basic
	 * header.
	 */
	public void setMsg(InputStream Msg) {
		parser = new MsgParser();
		parser.setData(Msg);
	}

	@Override
	public String getBizType() {
		// These getters read the parsed basic header, which stays null until parse or setBasHeadB
		// has run.
		return basHeadB.getAppType();
	}

	@Override
	public String getMsgNo() {
		return basHeadB.getCmtPkgNo();
	}

	@Override
	public String getMsgId() {
		return basHeadB.getMesgID();
	}

	/**
	 * @return Returns the appHeadB.
	 */
	public BizHeader[] getAppHeadB() {
		return appHeadB;
	}

	/**
	 * @param appHeadB
	 *            The appHeadB to set.
	 */
	public void setAppHeadB(BizHeader[] appHeadB) {
		this.appHeadB = appHeadB;
	}

	/**
	 * @return Returns the basHeadB.
	 */
	public MsgHeader getBasHeadB() {
		return basHeadB;
	}

	/**
	 * @param basHeadB
	 *            The basHeadB to set.
	 */
	public void setBasHeadB(MsgHeader basHeadB) {
		this.basHeadB = basHeadB;
	}

	/**
	 * @return Returns the batAppHeadB.
	 */
	public BatchMsgHeader getBatAppHeadB() {
		return batAppHeadB;
	}

	/**
	 * @param batAppHeadB
	 *            The batAppHeadB to set.
	 */
	public void setBatAppHeadB(BatchMsgHeader batAppHeadB) {
		this.batAppHeadB = batAppHeadB;
	}

	/**
	 * @return Returns the textB.
	 */
	public TextBlock[] getTextB() {
		return textB;
	}

	/**
	 * @param textB
	 *            The textB to set.
	 */
	public void setTextB(TextBlock[] textB) {
		this.textB = textB;
	}

	/**
	 * @return Returns the trailerB.
	 */
	public MsgTail getTrailerB() {
		return trailerB;
	}

	/**
	 * @param trailerB
	 *            The trailerB to set.
	 */
	public void setTrailerB(MsgTail trailerB) {
		this.trailerB = trailerB;
	}

	public static void main(String argc[]) throws Exception {
		// Sample run: setMsg removes the leading C, then parse reads the {1:, {3: and {C: blocks
		// and toMsg writes them back.
		String rawMsg = new String("C{1:100000002   1000ISC00775000014881000ISC0077500001488              8421000        01110000000320070102                                 }{3::30A:20070102:B10:011100000003:B11:20070101:B65:000002:B85:A01234567ab012abcdefgh0123456789012345678901abcdefgh0123456789012345678901B01234567ab012abcdefgh0123456789012345678901abcdefgh0123456789012345678901:B66:000000}{C:93AA2088922892061C832A2802889B0B}");
		CMTMsg cmtMsg = new CMTMsg();
		cmtMsg.setMsg(rawMsg);
		cmtMsg.parse();
		System.out.println(cmtMsg.toMsg());
	}

	@Override
	public void setInputStream(InputStream is) {
		// Builds the parser through its InputStream constructor and leaves msg untouched.
		parser = new MsgParser(is);
	}
	/**
	 * 返回报文参考号
	 * --基本头中为空时从原报文中截取
	 */
	@Override
	public String getMsgRef() {
		// Takes characters 35 to 54 (20 characters) of the stored message, trimmed. A message
		// shorter than 55 characters throws StringIndexOutOfBoundsException. Without a text (set
		// by stream) the header's value is returned.
		if (basHeadB.getMesgReqNo() == null && msg != null) {
			return msg.substring(35, 55).trim();
		}

		return basHeadB.getMesgReqNo();
	}
}
