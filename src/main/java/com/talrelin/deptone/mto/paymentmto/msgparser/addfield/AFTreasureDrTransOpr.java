/*
 * Parses a fixed-layout additional-field string into header fields and a block of detail records,
 * and builds the string back from those fields. parse cuts the header at fixed ByteString offsets
 * and keeps everything after position 60 as detailInfo. toMsg pads each header field back to the
 * same width through MsgFormat.fillSize and appends detailInfo unchanged. getMsgLength reads the
 * record count from the header so a caller can tell where this field ends inside a longer message.
 * getdetailInfoList splits detailInfo into 72-wide AFTreasureDrTransOprDetail records, and
 * setdetailInfoList joins them back, relying on detailSum being set first.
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

public class AFTreasureDrTransOpr extends AbstractSubField implements ISubField {
	private static Log log = LogFactory.getLog(AFTreasureDrTransOpr.class);
	   /**
	    * Raw input that only parse reads, so setMsg must be called first; toMsg builds from the
	    * fields and ignores it.
	    */
	   public String message;
	   
	   private String infoSrlNo;//信息序列号
	   private String amt ;//金额
	   private String reportCode;//申报国库代码
	   private String receiveCode;//接收国库代码
	   private String reportDate;//申报日期
	   private String reportNo;//申报号码
	   private String detailSum;//详细信息个数
	   private String detailInfo;//详细信息
	   
	   public void setMsg(String msg){
	      this.message = msg;
	   }
	  
	   /**
	    * Slice widths are 8, 18, 10, 10, 8, 3 and 3, so the header ends at 60. detailInfo is not
	    * trimmed because its records are fixed-width and getdetailInfoList checks its exact
	    * length.
	    */
	   public void parse() throws UnMarshallingException{
		   
		   try {
			   this.infoSrlNo = new ByteString(message).substring( 0,8).trim();
			   this.amt = new ByteString(message).substring( 8,26).trim();
			   this.reportCode = new ByteString(message).substring(26,36).trim();
			   this.receiveCode = new ByteString(message).substring(36,46).trim();
			   this.reportDate = new ByteString(message).substring(46,54).trim();
			   this.reportNo = new ByteString(message).substring(54,57).trim();
			   this.detailSum = new ByteString(message).substring(57,60).trim();
			   this.detailInfo = new ByteString(message).substring(60);
	       } catch (Exception e) {
	          log.error("附加域解析错误");
	          e.printStackTrace();
	          throw new UnMarshallingException("附加域解析错误");
	       }
		   
	   }

	   public String toMsg() throws MarshallingException {
		   StringBuffer Msg = new StringBuffer();
	       
	       try {	      
	    	   
	    	  // The third argument is the field width minus the value's ByteString length, or the
	    	  // full width when the value is null. For example, infoSrlNo "123" gives 8-3=5 and
	    	  // null gives 8. The widths match the parse slices.
	    	  Msg.append(MsgFormat.fillSize(this.infoSrlNo,"n", 8-( this.infoSrlNo == null ? 0 : new ByteString(this.infoSrlNo).length() ) ));
	    	  Msg.append(MsgFormat.fillSize(this.amt,"n", 18 -( this.amt == null ? 0 : new ByteString(this.amt).length() )));
	    	  Msg.append(MsgFormat.fillSize(this.reportCode,"n", 10 - ( this.reportCode == null ? 0 : new ByteString(this.reportCode).length() )));
	    	  Msg.append(MsgFormat.fillSize(this.receiveCode,"n", 10 - ( this.receiveCode == null ? 0 : new ByteString(this.receiveCode).length() )));
	    	  Msg.append(MsgFormat.fillSize(this.reportDate,"n", 8 - ( this.reportDate == null ? 0 : new ByteString(this.reportDate).length() )));
	    	  Msg.append(MsgFormat.fillSize(this.reportNo,"n", 3 - ( this.reportNo == null ? 0 : new ByteString(this.reportNo).length() )));
	    	  Msg.append(MsgFormat.fillSize(this.detailSum,"n", 3 - ( this.detailSum == null ? 0 : new ByteString(this.detailSum).length() )));
	    	  // detailInfo is appended as stored, so it must already be fixed-width records; a
	    	  // null value makes StringBuffer append the text "null".
	    	  Msg.append(this.detailInfo);
	        } catch (Exception e) {
	          log.error("附加域组装错误");
	          e.printStackTrace();
	          throw new  MarshallingException("附加域组装错误");
	        }
	        return Msg.toString();
	   }
	   
	   // 定长头部60字节，加每条72字节的详细信息
	   @Override
	   public int getMsgLength(String msgString, int classCount, int index) {
		   // The count is read at offsets 57–60 of the text starting at index. For example, "002"
		   // gives 60+72*2=204. A blank count makes Integer.valueOf throw NumberFormatException.
		   String sCurrentAddField = msgString.substring(index);
		   String sSum = new ByteString(sCurrentAddField).substring(57,60).trim();
		   int isum = Integer.valueOf(sSum);
		   return 60 + 72*isum;
	   }
	   
	   public String getinfoSrlNo() {
			return infoSrlNo;
		}

	   public void setinfoSrlNo(String infoSrlNo) {
			this.infoSrlNo = infoSrlNo;
		}
	   
	   public String getamt() {
			return amt;
		}

	   public void setamt(String amt) {
			this.amt = amt;
		}
	   
	   public String getreportCode() {
			return reportCode;
		}

		public void setreportCode(String reportCode) {
			this.reportCode = reportCode;
		}
		
		public String getreceiveCode() {
			return receiveCode;
		}

		public void setreceiveCode(String receiveCode) {
			this.receiveCode = receiveCode;
		}
		
		public String getreportDate() {
			return reportDate;
		}

		public void setreportDate(String reportDate) {
			this.reportDate = reportDate;
		}
		
		public String getreportNo() {
			return reportNo;
		}

		public void setreportNo(String reportNo) {
			this.reportNo = reportNo;
		}

		public String getdetailSum() {
			return detailSum;
		}

		public void setdetailSum(String detailSum) {
			this.detailSum = detailSum;
		}
		
		public String getdetailInfo() {
			return detailInfo;
		}

		public void setdetailInfo(String detailInfo) {
			this.detailInfo = detailInfo;
		}
		
		/**
		 * The plain String length of detailInfo must equal detailSum times 72. For example, "2"
		 * needs 144 characters, sliced 0–72 and 72–144, and each slice is parsed by a new detail
		 * object. "0" with an empty detailInfo returns an empty array.
		 */
		public AFTreasureDrTransOprDetail[] getdetailInfoList() throws UnMarshallingException {
			int count = Integer.parseInt(this.getdetailSum());
			String tmpDetailInfo = this.getdetailInfo();
			AFTreasureDrTransOprDetail aFTreasureDrTransOprDetailList[] = new AFTreasureDrTransOprDetail[count];
			if (tmpDetailInfo.length()==count*72){
 		    	for (int i=0; i<count; i++) {
 		    		AFTreasureDrTransOprDetail aFTreasureDrTransOprDetail = new AFTreasureDrTransOprDetail();
 		    		aFTreasureDrTransOprDetail.setMsg(tmpDetailInfo.substring(72*i, 72*(i+1)));
 		    		aFTreasureDrTransOprDetail.parse();
 		    		aFTreasureDrTransOprDetailList[i] = aFTreasureDrTransOprDetail;
 		    	}
 		    	return aFTreasureDrTransOprDetailList;
 		    } else {
 		    	log.error("附加域域中详细信息个数不统一");
 		    	throw new UnMarshallingException("附加域解析错误：详细信息个数不统一");
 		    	    	
 		   }
		}
		
		public void setdetailInfoList(AFTreasureDrTransOprDetail[] aFTreasureDrTransOprDetailList) throws MarshallingException {
			// The loop count comes from detailSum, not from the array length, so setdetailSum must
			// be called first and the array must hold at least that many entries. detailSum itself
			// is left unchanged.
			int count = Integer.parseInt(this.getdetailSum());
 		   	StringBuffer tmpDetailInfo = new StringBuffer();
 		    for (int i=0; i<count; i++) {
 		    	tmpDetailInfo = tmpDetailInfo.append(aFTreasureDrTransOprDetailList[i].toMsg());
 		    }
 		    this.detailInfo = tmpDetailInfo.toString();
		}
}
