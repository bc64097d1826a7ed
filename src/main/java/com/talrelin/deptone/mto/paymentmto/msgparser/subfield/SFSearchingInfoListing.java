/*
 * Cuts one fixed-width query-listing record of 69 positions into seven trimmed fields and writes
 * it back from them. parse reads the message stored by setMsg at ByteString offsets 0, 3, 11, 23,
 * 24, 25, 47 and 69. toMsg ignores message and rebuilds the text from the fields alone, handing
 * each one and its missing width to MsgFormat.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * message is public here, unlike in SFResultListing, so other code can read it or replace it
 * without going through setMsg.
 */
public class SFSearchingInfoListing extends AbstractSubField implements ISubField {
	
	//通过org.apache.commons.logging.Log包进行log记录
	//普通log
	private static Log log = LogFactory.getLog(SFSearchingInfoListing.class);
	
	//实际报文
	public String message;
	
	/*成员变量，根据实际报文格式定义*/
	private String cmthm; 
	private String jyxh; 
	private String fqhhh; 
	private String jyzl; 
	private String jdbj; 
	private String fse; 
	private String ye; 
	
	//设置实际报文，为子报文
	public void setMsg(String msg){
		this.message=msg;
	};
	
	//拆分报文
	public void parse() throws UnMarshallingException {
		try{
		// The widths are 3, 8, 12, 1, 1, 22 and 22, which sum to 69. Any exception from these cuts
		// is turned by the catch into UnMarshallingException, and fields cut before it keep their
		// values.
		cmthm = new ByteString(message).substring(0,3).trim();
		jyxh = new ByteString(message).substring(3,11).trim();
		fqhhh = new ByteString(message).substring(11,23).trim();
		jyzl = new ByteString(message).substring(23,24).trim();
		jdbj = new ByteString(message).substring(24,25).trim();
		fse = new ByteString(message).substring(25,47).trim();
		ye = new ByteString(message).substring(47,69).trim();
		}catch(Exception e){
			log.error("SubField parsing error");
			throw new UnMarshallingException("SubField parsing error");
		}
	};
	
	//还原报文
	public String toMsg() throws MarshallingException{
		StringBuffer Msg = new StringBuffer();	
		
		try{
			// Each count is the field's width minus its ByteString length. A two-character cmthm
			// such as "12" leaves 3 - 2 = 1, a null one leaves all 3, and a value longer than its
			// width gives a negative count.
			Msg.append(MsgFormat.fillSize(cmthm,"n",3-(cmthm==null?0:new ByteString(cmthm).length())));
			Msg.append(MsgFormat.fillSize(jyxh,"n",8-(jyxh==null?0:new ByteString(jyxh).length())));
			// Only fqhhh is written with sincefillSize instead of fillSize, padded on the right
			// with the blanks that parse trims.
			Msg.append(MsgFormat.sincefillSize(fqhhh," ",12-(fqhhh==null?0:new ByteString(fqhhh).length())));
			Msg.append(MsgFormat.fillSize(jyzl,"n",1-(jyzl==null?0:new ByteString(jyzl).length())));
			Msg.append(MsgFormat.fillSize(jdbj,"n",1-(jdbj==null?0:new ByteString(jdbj).length())));
			Msg.append(MsgFormat.fillSize(fse,"n",22-(fse==null?0:new ByteString(fse).length())));
			Msg.append(MsgFormat.fillSize(ye,"n",22-(ye==null?0:new ByteString(ye).length())));
		}
		catch(Exception e){
			log.error("SubField toMessaging error");
			e.printStackTrace();
			throw new MarshallingException("SubField toMessaging error");
		}

		return Msg.toString();	
	};

	
	//域的getter,setter方法
	public String getcmthm(){
		return cmthm;
	};
		
	public void setcmthm(String cmthm){
		this.cmthm = cmthm;
	};
	
	public String getjyxh(){
		return jyxh;
	};
		
	public void setjyxh(String jyxh){
		this.jyxh = jyxh;
	};
	
	public String getfqhhh(){
		return fqhhh;
	};
		
	public void setfqhhh(String fqhhh){
		this.fqhhh = fqhhh;
	};
	
	public String getjyzl(){
		return jyzl;
	};
		
	public void setjyzl(String jyzl){
		this.jyzl = jyzl;
	};
	
	public String getjdbj(){
		return jdbj;
	};
		
	public void setjdbj(String jdbj){
		this.jdbj = jdbj;
	};
	
	public String getfse(){
		return fse;
	};
		
	public void setfse(String fse){
		this.fse = fse;
	};
	
	public String getye(){
		return ye;
	};
		
	public void setye(String ye){
		this.ye = ye;
	};
}
