/*
 * Parses and builds one 72-wide detail record of five fields for AFTreasureDrTransOpr, whose
 * getdetailInfoList creates and parses these objects from 72-wide slices. Its setdetailInfoList
 * concatenates their toMsg output.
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

public class AFTreasureDrTransOprDetail extends AbstractSubField implements ISubField {
	private static Log log = LogFactory.getLog(AFTreasureDrTransOprDetail.class);
	   /**
	    * Holds the 72-wide slice that the parent passes in through setMsg; only parse reads it.
	    */
	   public String message;
	   
	   private String bankCategory;//银行类别
	   private String principalCode;//科目编码
	   private String principalAmt;//本金金额
	   private String interestCode;//利息科目编码
	   private String interestAmt;//利息金额
	   
	   public void setMsg(String msg){
	      this.message = msg;
	   }
	  
	   /**
	    * The slices are 0–12, 12–24, 24–42, 42–54 and 54–72, so they cover exactly the 72
	    * positions the parent cuts per record. A null or shorter message fails, and any such
	    * failure is rethrown as UnMarshallingException.
	    */
	   public void parse() throws UnMarshallingException{
		   
		   try {
			   this.bankCategory = new ByteString(message).substring( 0,12).trim();
			   this.principalCode = new ByteString(message).substring( 12,24).trim();
			   this.principalAmt = new ByteString(message).substring(24,42).trim();
			   this.interestCode = new ByteString(message).substring(42,54).trim();
			   this.interestAmt = new ByteString(message).substring(54,72).trim();
	   		 } catch (Exception e) {
	   			log.error("附加域解析错误");
	   			e.printStackTrace();
	   			throw new UnMarshallingException("附加域解析错误");
	   		}
		   
	   }

	   public String toMsg() throws MarshallingException {
		   StringBuffer Msg = new StringBuffer();
	       
	       try {	      
	    	  
	    	  // The two code fields use format "x" and the other three use "n". Each pad count is
	    	  // the width minus the value's ByteString length; for example, principalAmt "100.00"
	    	  // gives 18-6=12. The widths sum to 72, so the parent's joined detailInfo stays a
	    	  // multiple of 72.
	    	  Msg.append(MsgFormat.fillSize(this.bankCategory,"n", 12-( this.bankCategory == null ? 0 : new ByteString(this.bankCategory).length() )));
	    	  Msg.append(MsgFormat.fillSize(this.principalCode,"x", 12-( this.principalCode == null ? 0 : new ByteString(this.principalCode).length() )));
	    	  Msg.append(MsgFormat.fillSize(this.principalAmt,"n", 18-( this.principalAmt == null ? 0 : new ByteString(this.principalAmt).length() )));
	    	  Msg.append(MsgFormat.fillSize(this.interestCode,"x", 12-( this.interestCode == null ? 0 : new ByteString(this.interestCode).length() )));
	    	  Msg.append(MsgFormat.fillSize(this.interestAmt,"n", 18-( this.interestAmt == null ? 0 : new ByteString(this.interestAmt).length() )));
	        } catch (Exception e) {
	          log.error("附加域组装错误");
	          e.printStackTrace();
	          throw new  MarshallingException("附加域组装错误");
	        }
	        return Msg.toString();
	   }
	   
	   public String getbankCategory() {
			return bankCategory;
		}

	   public void setbankCategory(String bankCategory) {
			this.bankCategory = bankCategory;
		}
	   
	   public String getprincipalCode() {
			return principalCode;
		}

	   public void setprincipalCode(String principalCode) {
			this.principalCode = principalCode;
		}
	   
	   public String getprincipalAmt() {
			return principalAmt;
		}

		public void setprincipalAmt(String principalAmt) {
			this.principalAmt = principalAmt;
		}
		
		public String getinterestCode() {
			return interestCode;
		}

		public void setinterestCode(String interestCode) {
			this.interestCode = interestCode;
		}
		
		public String getinterestAmt() {
			return interestAmt;
		}

		public void setinterestAmt(String interestAmt) {
			this.interestAmt = interestAmt;
		}
}
