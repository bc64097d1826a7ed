/*
 * Splits one fixed-width result record into five trimmed string fields and rebuilds the record
 * from those fields. setMsg must run before parse, because parse cuts the stored message at
 * ByteString offsets 0, 8, 40, 55, 57 and 117. toMsg works only from the five fields, so values
 * changed through the setters show up in the rebuilt text.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFResultListing extends AbstractSubField implements ISubField {
	
	//通过org.apache.commons.logging.Log包进行log记录
	//普通log
	private static Log log = LogFactory.getLog(SFResultListing.class);
	
	//实际报文
	private String message;
	
	/*成员变量，根据实际报文格式定义*/
	private String mxxh; 
	private String skrzh; 
	private String je; 
	private String hzzt; 
	private String fy; 
	
	//设置实际报文，为子报文
	public void setMsg(String msg){
		this.message=msg;
	};
	
	//拆分报文
	public void parse() throws UnMarshallingException {
		try{
			// Each field is cut from a fresh ByteString of the whole message. Fields assigned
			// before a failing cut keep their new values, while the parse as a whole fails through
			// the catch below.
			mxxh = new ByteString(message).substring(0,8).trim();
			skrzh = new ByteString(message).substring(8,40).trim();
			je = new ByteString(message).substring(40,55).trim();
			hzzt = new ByteString(message).substring(55,57).trim();
			fy = new ByteString(message).substring(57,117).trim();
		}
		catch(Exception e){
			log.error("SubField parsing error");
			throw new UnMarshallingException("SubField parsing error");
		}

	};
	
	//还原报文
	public String toMsg() throws MarshallingException{
		StringBuffer Msg = new StringBuffer();	
	
		try{
			
			// The last fillSize argument is the width left after the value. For example, mxxh
			// "123" gives 8 - 3 = 5, and a null value gives the full 8. The widths 8, 32, 15, 2
			// and 60 mirror the offsets parse uses.
			Msg.append(MsgFormat.fillSize(mxxh,"n",8-(mxxh==null?0:new ByteString(mxxh).length())));
			Msg.append(MsgFormat.fillSize(skrzh,"x",32-(skrzh==null?0:new ByteString(skrzh).length())));
			Msg.append(MsgFormat.fillSize(je,"n",15-(je==null?0:new ByteString(je).length())));
			Msg.append(MsgFormat.fillSize(hzzt,"n",2-(hzzt==null?0:new ByteString(hzzt).length())));
			Msg.append(MsgFormat.fillSize(fy,"g",60-(fy==null?0:new ByteString(fy).length())));
		}
		catch(Exception e){
			log.error("SubField toMessaging error");
			e.printStackTrace();
			throw new MarshallingException("SubField toMessaging error");
		}

		return Msg.toString();	
	};
	

	
	//域的getter,setter方法
	public String getmxxh(){
		return mxxh;
	};
		
	public void setmxxh(String mxxh){
		this.mxxh = mxxh;
	};
	
	public String getskrzh(){
		return skrzh;
	};
		
	public void setskrzh(String skrzh){
		this.skrzh = skrzh;
	};
	
	public String getje(){
		return je;
	};
		
	public void setje(String je){
		this.je = je;
	};
	
	public String gethzzt(){
		return hzzt;
	};
		
	public void sethzzt(String hzzt){
		this.hzzt = hzzt;
	};
	
	public String getfy(){
		return fy;
	};
		
	public void setfy(String fy){
		this.fy = fy;
	};
}
