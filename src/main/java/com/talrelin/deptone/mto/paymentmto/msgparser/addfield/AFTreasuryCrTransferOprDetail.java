/*
 * Parses and builds one 48-wide credit-transfer detail record of three fields.
 * AFTreasuryCrTransferOpr.getdetailInfoList creates and parses these from 48-wide slices, and its
 * setdetailInfoList joins their toMsg output.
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
 * 转账通知（贷记）。
 */

public class AFTreasuryCrTransferOprDetail extends AbstractSubField implements ISubField {
	private static Log log = LogFactory.getLog(AFTreasuryCrTransferOprDetail.class);
	   public String message;
	   
	   private String taxOrgCode;//税务机关代码
	   private String bdgSbtCode;//预算科目代码
	   private String tranAmt;//转账金额
	   
	   public void setMsg(String msg){
	      this.message = msg;
	   }
	  
	   /**
	    * The slices are 0–10, 10–30 and 30–48, covering exactly the 48 positions the parent cuts.
	    * Any failure, such as a null or short message, becomes UnMarshallingException.
	    */
	   public void parse() throws UnMarshallingException{
		   
		   try {
			   this.taxOrgCode = new ByteString(message).substring( 0,10).trim();
			   this.bdgSbtCode = new ByteString(message).substring( 10,30).trim();
			   this.tranAmt = new ByteString(message).substring(30,48).trim();
			   }catch (Exception e) {
	   			log.error("附加域解析错误");
	   			e.printStackTrace();
	   			throw new UnMarshallingException("附加域解析错误");
	   		}
		   
	   }

	   public String toMsg() throws MarshallingException {
		   StringBuffer Msg = new StringBuffer();
	       
	       try {	      
	    	  // Widths are 10, 20 and 18, summing to 48, and bdgSbtCode alone uses format "x". For
	    	  // example, a tranAmt of "50.00" gets a pad count of 18-5=13.
	    	  Msg.append(MsgFormat.fillSize(this.taxOrgCode,"n", 10-( this.taxOrgCode == null ? 0 : new ByteString(this.taxOrgCode).length() )));
	    	  Msg.append(MsgFormat.fillSize(this.bdgSbtCode,"x", 20-( this.bdgSbtCode == null ? 0 : new ByteString(this.bdgSbtCode).length() )));
	    	  Msg.append(MsgFormat.fillSize(this.tranAmt,"n", 18-( this.tranAmt == null ? 0 : new ByteString(this.tranAmt).length() )));
	        } catch (Exception e) {
	          log.error("附加域组装错误");
	          e.printStackTrace();
	          throw new  MarshallingException("附加域组装错误");
	        }
	        return Msg.toString();
	   }
	   
	   public String gettaxOrgCode() {
			return taxOrgCode;
		}

		public void settaxOrgCode(String taxOrgCode) {
			this.taxOrgCode = taxOrgCode;
		}
		
		public String getbdgSbtCode() {
			return bdgSbtCode;
		}

		public void setbdgSbtCode(String bdgSbtCode) {
			this.bdgSbtCode = bdgSbtCode;
		}
		
		public String gettranAmt() {
			return tranAmt;
		}

		public void settranAmt(String tranAmt) {
			this.tranAmt = tranAmt;
		}
}
