/*
 * Parses and builds one 48-position detail record of the treasury transfer notice, the unit that
 * AFTreasuryDrTransferOpr slices from and joins into its detail block. parse() splits the text
 * given to setMsg into three trimmed fields of widths 10, 20 and 18, and toMsg() pads them back to
 * those widths through MsgFormat.fillSize.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.addfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.AbstractSubField;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @description: 国库部分资金调拨操作通知-国库进账单发报(明细信息)
 */
public class AFTreasuryDrTransferOprDetail extends AbstractSubField implements ISubField {
    /*
     * log属性
     */
    private static Log log = LogFactory.getLog(AFTreasuryDrTransferOprDetail.class);  
    /**
     * Text of one record, set through setMsg or directly and read only by parse().
     */
    public String message;
    // 填报单位国库
    private String taxOrgCode;
    // 预算科目代码
    private String bdgSbtCode;
    // 发生额
    private String tranAmt;
     
	public void setMsg(String msg){
		this.message = msg;
	}
	
    /**
     * @description: 附加域报文，解析转成Java对象
     */
    public void parse() throws UnMarshallingException {
        // Any exception while slicing is printed and replaced by UnMarshallingException without
        // its cause, which getdetailInfoList passes on to its caller.
        try {
        	//填报单位国库
        	taxOrgCode = new ByteString(message).substring(0, 10).trim();
        
        	//预算科目代码
        	bdgSbtCode = new ByteString(message).substring(10, 30).trim();

        	//发生额
        	tranAmt = new ByteString(message).substring(30, 48).trim();
        } catch (Exception e) {
        	log.error("附加域解析错误");
        	e.printStackTrace();
        	throw new UnMarshallingException("附加域解析错误");
        }
    }
    
    /**
     * @description: 附加域对象，转换成报文
     * @return: String 
     */
    public String toMsg() throws MarshallingException {
		// Each width minus current length, null counting as 0, is the amount passed to fillSize;
		// tranAmt "1000.00" gives 18 - 7 = 11. bdgSbtCode is formatted with "x" and the other two
		// with "n".
		StringBuffer Msg = new StringBuffer();
		try {

			//填报单位国库
			Msg.append(MsgFormat.fillSize(taxOrgCode, "n", 10-(taxOrgCode == null ? 0 : new ByteString(taxOrgCode).length())));

			//预算科目代码
			Msg.append(MsgFormat.fillSize(bdgSbtCode, "x", 20-(bdgSbtCode == null ? 0 : new ByteString(bdgSbtCode).length())));

			//发生额
			Msg.append(MsgFormat.fillSize(tranAmt, "n", 18-(tranAmt == null ? 0 : new ByteString(tranAmt).length())));

		} catch (Exception e) {
			log.error("附加域组装错误");
			e.printStackTrace();
			throw new MarshallingException("附加域组装错误");
		}
		return Msg.toString();
	}

    /**
     * @return 返回 填报单位国库。
     */
    public String gettaxOrgCode() {
        return taxOrgCode;
    }
    /**
     * @param 对填报单位国库进行赋值。
     */
    public void settaxOrgCode(String taxOrgCode) {
        this.taxOrgCode = taxOrgCode;
    }
    /**
     * @return 返回 预算科目代码。
     */
    public String getbdgSbtCode() {
        return bdgSbtCode;
    }
    /**
     * @param 对预算科目代码进行赋值。
     */
    public void setbdgSbtCode(String bdgSbtCode) {
        this.bdgSbtCode = bdgSbtCode;
    }
    /**
     * @return 返回 发生额。
     */
    public String gettranAmt() {
        return tranAmt;
    }
    /**
     * @param 对发生额进行赋值。
     */
    public void settranAmt(String tranAmt) {
        this.tranAmt = tranAmt;
    }    
}
