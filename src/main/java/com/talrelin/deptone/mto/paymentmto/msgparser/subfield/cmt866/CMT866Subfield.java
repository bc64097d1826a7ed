/*
 * Splits a fixed-width record into five trimmed string fields and rebuilds it by padding each
 * field back to its width. parse slices the text at fixed offsets covering positions 0 to 45.
 * toMsg asks MsgFormat to fill each field by the difference between its width and its current
 * length. setMsg must supply the text before parse.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield.cmt866;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.AbstractSubField;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CMT866Subfield extends AbstractSubField implements ISubField{
	private static Log log = LogFactory.getLog(CMT866Subfield.class);
    public String message;

    public void setMsg(String msg){
		this.message=msg;
	}
	/**
     * 接收报文的解析实现方法
     */
    public void parse()throws UnMarshallingException{
        
        try{
        	// Each slice builds a new ByteString over the whole message and cuts at fixed offsets,
        	// giving widths 1, 6, 1, 15 and 22. trim removes the padding that toMsg adds. Any
        	// exception while slicing is logged and rethrown as UnMarshallingException, without
        	// the raw message.
        	zczl=new ByteString(message).substring(0, 1).trim();
        	zcpc=new ByteString(message).substring(1, 7).trim();
        	jdbz=new ByteString(message).substring(7, 8).trim();
        	fse=new ByteString(message).substring(8, 23).trim();
        	ye=new ByteString(message).substring(23, 45).trim();

        }catch(Exception e){
            log.error("SubField parsing error");
            throw new UnMarshallingException("SubField parsing error");
        }
    }
    /**
     * 发送报文的组装实现方法
     */
    public String toMsg()throws MarshallingException {

        StringBuffer Msg = new StringBuffer();

        try {
        	// The fill count is the field width minus the field's ByteString length, and a null
        	// field counts as length 0. For example, zcpc "12" requests 6-2=4 fill positions. Four
        	// fields use fillSize with "n", while jdbz uses sincefillSize with a space.
        	Msg.append(MsgFormat.fillSize(zczl, "n",1-(zczl==null?0:new ByteString(zczl).length())));
        	Msg.append(MsgFormat.fillSize(zcpc, "n",6-(zcpc==null?0:new ByteString(zcpc).length())));        	
        	Msg.append(MsgFormat.sincefillSize(jdbz, " ",1-(jdbz==null?0:new ByteString(jdbz).length())));
        	Msg.append(MsgFormat.fillSize(fse, "n",15-(fse==null?0:new ByteString(fse).length())));        	
        	Msg.append(MsgFormat.fillSize(ye, "n",22-(ye==null?0:new ByteString(ye).length())));
            
		}catch(Exception e) {
            log.error("SubField toMessaging error");
			throw new MarshallingException("SubField toMessaging error");
		}
        return Msg.toString();
    }

    /**
     * The second number in each trailing comment equals the slice width used in parse and the
     * width used in toMsg.
     */
    private String zczl;//8-1
    private String zcpc;//9-6
    private String jdbz;//15-1
    private String fse;//16-15
    private String ye;//31-22

	public String getzczl() {
		return zczl;
	}

	public void setzczl(String _zczl) {
		zczl = _zczl;
	}

	public String getzcpc() {
		return zcpc;
	}

	public void setzcpc(String _zcpc) {
		zcpc = _zcpc;
	}

	public String getjdbz() {
		return jdbz;
	}

	public void setjdbz(String _jdbz) {
		jdbz = _jdbz;
	}

	public String getfse() {
		return fse;
	}

	public void setfse(String _fse) {
		fse = _fse;
	}

	public String getye() {
		return ye;
	}

	public void setye(String _ye) {
		ye = _ye;
	}

}
