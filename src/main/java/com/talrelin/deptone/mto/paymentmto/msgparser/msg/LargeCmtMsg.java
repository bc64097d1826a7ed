/*
 * Reads a very large payment message in stages from a Reader instead of parsing it all at once.
 * setMsg wraps the input, and parse reads only the first two blocks as the basic and batch
 * headers. parseByStep is then called again and again; each call replaces appHeadB and textB with
 * the next batch of at most C_readCount blocks, until P_finished becomes true. readOneBlock is the
 * shared scanner that pulls one brace-delimited block per call, and closeReader releases the input
 * at the end.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.msg;

import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.BatchMsgHeader;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.BizHeader;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.MsgHeader;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.MsgTail;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 分段读取的大报文：先解析基本头和批量头，再分批解析业务头和文本块
 */
public class LargeCmtMsg extends CMTMsg{
	private static final long  serialVersionUID = 3638717270269139928L;
	private static Log log = LogFactory.getLog(CMTMsg.class);
	/**
	 * Maximum number of blocks read per parseByStep call; trailer blocks count toward it.
	 */
	private int C_readCount=1000;
	
	/**
	 * Transient, so a deserialized instance has no reader until setMsg is called again.
	 */
	private transient Reader reader;
	
	/**
	 * Set once readOneBlock reports end of input; callers loop until it is true.
	 */
	public boolean P_finished=false;
	
	@Override
	public void setMsg(String Msg) {
		// Only the reader is set. The inherited msg and parser are left as they were, so getMsgRef
		// does not see this text.
		reader= new StringReader(Msg);
	}

  @Override
  public void setMsg(InputStream Msg){
  	reader=new InputStreamReader(Msg);
  }

	@Override
	public void parse() throws UnMarshallingException {
		try {
			// The first two blocks are taken as basic header and batch header without checking
			// their tags, and both must be present.
			String msgBlock=readOneBlock();
			if (msgBlock==null) throw new UnMarshallingException("读入的报头信息为空！");			
			basHeadB = new MsgHeader();
			basHeadB.parse(msgBlock);
			
			msgBlock=readOneBlock();
			if (msgBlock==null) throw new UnMarshallingException("读入的批量头信息为空！");			
			batAppHeadB = new BatchMsgHeader();
			batAppHeadB.parse(msgBlock);
		} catch (IOException e) {
			log.error("IO错误！"+e);
			throw new UnMarshallingException("IO错误！");
		}

	}
	
	/** 
	 * 此方法只是将所读入信息放到Appheadb和textb数组中
	 */
	public void parseByStep() throws UnMarshallingException {
		String msgBlock=null;
		ArrayList bizHeadList=new ArrayList();
		ArrayList textBodyList=new ArrayList();
		
		// Both arrays are cleared first, so a call made after the input is finished leaves them
		// null.
		appHeadB = null;
		textB = null;
		
		if (P_finished) return;

	
		for (int i=0;i<C_readCount;i++){
		  try {
				msgBlock=readOneBlock();
			} catch (IOException e) {
				log.error("IO错误！"+e);
				throw new UnMarshallingException("IO错误！");
			}
		
			// End of input ends the batch early, but the pairs read so far are still returned.
			if (msgBlock==null){P_finished=true;break;}
			
			if (msgBlock.length()<3){
				log.error("读入的信息段长度有误！原信息："+msgBlock);
				throw new UnMarshallingException("读入的信息段长度有误！原信息："+msgBlock);
			}
			if (msgBlock.substring(0,3).equals("{2:")){
				BizHeader bizHeader=new BizHeader();
				bizHeader.parse(msgBlock);
				bizHeadList.add(bizHeader);
				
			}else if (msgBlock.substring(0,3).equals("{3:")){
				TextBlock textBlock=new TextBlock();
				textBlock.parse(msgBlock);
				textBodyList.add(textBlock);
				
			}else if (msgBlock.substring(0,3).equalsIgnoreCase("{C:")){
				// 报文尾不做处理
			}else {
				log.error("读入的信息段类型有误！原信息："+msgBlock);
				throw new UnMarshallingException("读入的信息段类型有误！原信息："+msgBlock);
			}
		}
		
		// Counts are compared per batch, so each header and its text must fall within the same run
		// of C_readCount reads. For example, 1000 alternating {2: and {3: blocks give 500 pairs.
		if (bizHeadList.size()!=textBodyList.size()){
			log.error("业务头和正文体列表中的明细信息数目不一致！");
			throw new UnMarshallingException("业务头和正文体列表中的明细信息数目不一致！");
		}
		
		appHeadB = (BizHeader[])bizHeadList.toArray(new BizHeader[bizHeadList.size()]);
		textB = (TextBlock[])textBodyList.toArray(new TextBlock[textBodyList.size()]);
		
	}
	
	/**
	 * 读入一个以花括号包围的信息段，'['字符被跳过；已到流末尾时返回null
	 */
	public String readOneBlock() throws IOException,UnMarshallingException {		
		char c;
		int i = 0;
		StringBuffer sbTemp = new StringBuffer();
		// Casting read's -1 to char gives 65535, which is why end of input is tested against that
		// value. One '[' directly before a character is skipped at each read.
		c=(char)reader.read();
  	if (c=='['){
  		c=(char)reader.read();
  	}
		
		sbTemp.append(c);
		if (c==(char) -1||c ==(char) 65535 ) return null;
		else if (c != '{') {
			log.error("信息段的开始标识错误！错误字符[" + c + "]");
			 throw new UnMarshallingException("信息段的开始标识错误！错误字符[" + c+ "]");
		} 
		else {
			// Depth rises on '{', and the loop stops at the first '}'. Example: "{1:abc}" reaches
			// depth 1, drops to 0 at '}', and is returned with both braces. A second '{' before
			// that '}', or end of input, leaves the depth above 0 and throws.
			while (c !=(char) -1 && c!=(char) 65535 ){
				if (c == '{') {
					i++;
				}
				if (c == '}') {
					i--;
					break;
				}
				c=(char)reader.read();
	      	if (c=='['){
	      		c=(char)reader.read();
	      	}
				sbTemp.append(c);
			}
			if (i!=0){
				log.error("报文花括号不匹配，原信息："+sbTemp.toString());
				throw new UnMarshallingException("报文花括号不匹配，原信息："+sbTemp.toString());
			}
			return sbTemp.toString();
		}
	}

	@Override
	public String getBizType() {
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
	
	@Override
	public BizHeader[] getAppHeadB() {
		return appHeadB;
	}


	@Override
	public void setAppHeadB(BizHeader[] appHeadB) {
		this.appHeadB = appHeadB;
	}


	@Override
	public MsgHeader getBasHeadB() {
		return this.basHeadB;
	}
  
  @Override
  public void setBasHeadB(MsgHeader basHeadB) {
    this.basHeadB = basHeadB;
  }
  
  @Override
  public BatchMsgHeader getBatAppHeadB() {
    return this.batAppHeadB;
  }
  
  @Override
  public void setBatAppHeadB(BatchMsgHeader batAppHeadB) {
    this.batAppHeadB = batAppHeadB;
  }


	@Override
	public TextBlock[] getTextB() {
		return textB;
	}

	@Override
	public void setTextB(TextBlock[] textB) {
		this.textB = textB;
	}

	@Override
	public MsgTail getTrailerB() {
		return trailerB;
	}

	@Override
	public void setTrailerB(MsgTail trailerB) {
		this.trailerB = trailerB;
	}

	/**
	 * Reads a message file and parses its headers, then for each batch writes every business
	 * header's reserve and text tag 32A value to an output file until the input is finished.
	 */
	public static void main(String argc[]) throws Exception {
		File file=new File("D:/VeryLongMac.txt");
		FileInputStream fis=new FileInputStream(file);
		System.out.println("准备工作完成。。。");
		Thread.sleep(5000);		
		LargeCmtMsg largeMsg=new LargeCmtMsg();
		largeMsg.setMsg(fis);
		largeMsg.parse();
	
		PrintWriter pw = new PrintWriter(new FileOutputStream("d:\\answer.txt"));
		int iCount=1;;
		while (!largeMsg.P_finished){
			System.out.println("分段解析第"+(iCount++)+"次。");
			largeMsg.parseByStep();
			
			for (int i=0;i<largeMsg.appHeadB.length;i++){
				pw.println("业务头信息："+largeMsg.appHeadB[i].getReserve()+"报文体信息："+largeMsg.textB[i].getTag("32A").getValue());
			}
		}
		pw.close();
	}

  @Override
  public void setInputStream(InputStream is) {
	// Delegates to setMsg(InputStream), so stream input goes to the reader rather than to a
	// MsgParser.
	setMsg(is);
  }
  
  public void closeReader()
  {
  	// Does nothing when no input was set. A failure to close is printed, not thrown.
  	if (reader!=null)
			try {
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
  }

}
