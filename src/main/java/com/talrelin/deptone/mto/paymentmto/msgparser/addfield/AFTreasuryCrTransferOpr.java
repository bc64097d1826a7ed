/*
 * Parses a fixed-layout credit-transfer additional field into header fields plus a block of detail
 * records, and builds it back. parse cuts a 63-position header at fixed ByteString offsets,
 * including three single-position fields, and keeps the rest as detailInfo. toMsg pads each header
 * field to the same width with MsgFormat.fillSize and appends detailInfo. getMsgLength uses the
 * header's record count to give this field's length inside a longer message. getdetailInfoList and
 * setdetailInfoList convert detailInfo to and from 48-wide AFTreasuryCrTransferOprDetail records,
 * and setdetailInfoList depends on detailSum being set first.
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

public class AFTreasuryCrTransferOpr extends AbstractSubField implements ISubField {
	private static Log log = LogFactory.getLog(AFTreasuryCrTransferOpr.class);
	   /**
	    * Raw text that only parse reads, set through setMsg; toMsg ignores it and works from the
	    * fields.
	    */
	   public String message;
	   
	   private String infoSeqNo;//信息序列号
	   private String amt ;//金额
	   private String reportTreCode;//申报国库代码
	   private String receiveTreCode;//接收国库代码
	   private String bdgLevel;//预算级次
	   private String trimSign;//更正标志
	   private String bdgType;//预算种类
	   private String reportDate;//申报日期
	   private String reportNo;//申报号码
	   private String detailSum;//详细信息个数
	   private String detailInfo;//详细信息
	   
	   public void setMsg(String msg){
	      this.message = msg;
	   }
	  
	   /**
	    * Slice widths are 8, 18, 10, 10, 1, 1, 1, 8, 3 and 3, so detailSum ends at 63 and
	    * detailInfo is everything after it. detailInfo is not trimmed, so its length check in
	    * getdetailInfoList still sees padded records.
	    */
	   public void parse() throws UnMarshallingException{
		   try {
			   this.infoSeqNo = new ByteString(message).substring( 0,8).trim();
			   this.amt =  new ByteString(message).substring( 8,26).trim();
			   this.reportTreCode =  new ByteString(message).substring(26,36).trim();
			   this.receiveTreCode =  new ByteString(message).substring(36,46).trim();
			   this.bdgLevel =  new ByteString(message).substring(46,47).trim();
			   this.trimSign =  new ByteString(message).substring(47,48).trim();
			   this.bdgType =  new ByteString(message).substring(48,49).trim();
			   this.reportDate = new ByteString(message).substring(49,57).trim();
			   this.reportNo = new ByteString(message).substring(57,60).trim();
			   this.detailSum = new ByteString(message).substring(60,63).trim();
			   this.detailInfo = new ByteString(message).substring(63);
			   
	   		 } catch (Exception e) {
		   			log.error("附加域解析错误");
		   			e.printStackTrace();
		   			throw new UnMarshallingException("附加域解析错误");
		   		}
		   
	   }

	   public String toMsg() throws MarshallingException {
		   StringBuffer Msg = new StringBuffer();
	       
	       try {	      
	    	   
	    	  // The pad count passed to fillSize is the width minus the value's ByteString length,
	    	  // or the whole width when null. For example, bdgLevel "1" gives 1-1=0 and a null
	    	  // bdgLevel gives 1. The widths mirror the parse slices in the same order.
	    	  Msg.append(MsgFormat.fillSize(this.infoSeqNo,"n", 8-( this.infoSeqNo == null ? 0 : new ByteString(this.infoSeqNo).length() ) ));
	    	  Msg.append(MsgFormat.fillSize(this.amt,"n", 18 -( this.amt == null ? 0 : new ByteString(this.amt).length() )));
	    	  Msg.append(MsgFormat.fillSize(this.reportTreCode,"n", 10 - ( this.reportTreCode == null ? 0 : new ByteString(this.reportTreCode).length() )));
	    	  Msg.append(MsgFormat.fillSize(this.receiveTreCode,"n", 10 - ( this.receiveTreCode == null ? 0 : new ByteString(this.receiveTreCode).length() )));
	    	  Msg.append(MsgFormat.fillSize(this.bdgLevel,"n", 1 - ( this.bdgLevel == null ? 0 : new ByteString(this.bdgLevel).length() )));
	    	  Msg.append(MsgFormat.fillSize(this.trimSign,"n", 1 - ( this.trimSign == null ? 0 : new ByteString(this.trimSign).length() )));
	    	  Msg.append(MsgFormat.fillSize(this.bdgType,"n", 1 - ( this.bdgType == null ? 0 : new ByteString(this.bdgType).length() )));
	    	  Msg.append(MsgFormat.fillSize(this.reportDate,"n", 8 - ( this.reportDate == null ? 0 : new ByteString(this.reportDate).length() )));
	    	  Msg.append(MsgFormat.fillSize(this.reportNo,"n", 3 - ( this.reportNo == null ? 0 : new ByteString(this.reportNo).length() )));
	    	  Msg.append(MsgFormat.fillSize(this.detailSum,"n", 3 - ( this.detailSum == null ? 0 : new ByteString(this.detailSum).length() )));
	    	  // detailInfo goes in unchanged, so it must already hold 48-wide records; a null
	    	  // value appends the text "null".
	    	  Msg.append(this.detailInfo);
	        } catch (Exception e) {
	          log.error("附加域组装错误");
	          e.printStackTrace();
	          throw new  MarshallingException("附加域组装错误");
	        }
	        return Msg.toString();
	   }

	   // 定长头部63字节，加每条48字节的详细信息
	   @Override
	   public int getMsgLength(String msgString, int classCount, int index) {
		   // The count is read at offsets 60–63 of the text from index. For example, "003" yields
		   // 63+48*3=207. A blank count throws NumberFormatException from Integer.valueOf.
		   String sCurrentAddField = msgString.substring(index);
		   String sSum = new ByteString(sCurrentAddField).substring(60,63).trim();
		   int isum = Integer.valueOf(sSum);
		   return 63 + 48*isum;
	   }
	   
	   
	   public String getinfoSeqNo() {
			return infoSeqNo;
		}

	   public void setinfoSeqNo(String infoSeqNo) {
			this.infoSeqNo = infoSeqNo;
		}
	   
	   public String getamt() {
			return amt;
		}

	   public void setamt(String amt) {
			this.amt = amt;
		}
	   
	   public String getreportTreCode() {
			return reportTreCode;
		}

		public void setreportTreCode(String reportTreCode) {
			this.reportTreCode = reportTreCode;
		}
		
		public String getreceiveTreCode() {
			return receiveTreCode;
		}

		public void setreceiveTreCode(String receiveTreCode) {
			this.receiveTreCode = receiveTreCode;
		}
		
		public String getbdgLevel() {
			return bdgLevel;
		}

		public void setbdgLevel(String bdgLevel) {
			this.bdgLevel = bdgLevel;
		}
		
		public String gettrimSign() {
			return trimSign;
		}

		public void settrimSign(String trimSign) {
			this.trimSign = trimSign;
		}
		
		public String getbdgType() {
			return bdgType;
		}

		public void setbdgType(String bdgType) {
			this.bdgType = bdgType;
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
		 * detailInfo's plain String length must be detailSum times 48. For example, "2" requires
		 * 96 characters, split at 0–48 and 48–96, each parsed by a new detail object. Any other
		 * length throws UnMarshallingException before any record is parsed.
		 */
		public AFTreasuryCrTransferOprDetail[] getdetailInfoList() throws UnMarshallingException {
			int count = Integer.parseInt(this.getdetailSum());
			String tmpDetailInfo = this.getdetailInfo();
			AFTreasuryCrTransferOprDetail aFTreasuryCrTransferOprDetailList[] = new AFTreasuryCrTransferOprDetail[count];
			if (tmpDetailInfo.length()==count*48){
 		    	for (int i=0; i<count; i++) {
 		    		AFTreasuryCrTransferOprDetail aFTreasuryCrTransferOprDetail = new AFTreasuryCrTransferOprDetail();
 		    		aFTreasuryCrTransferOprDetail.setMsg(tmpDetailInfo.substring(48*i, 48*(i+1)));
 		    		aFTreasuryCrTransferOprDetail.parse();
 		    		aFTreasuryCrTransferOprDetailList[i] = aFTreasuryCrTransferOprDetail;
 		    	}
 		    	return aFTreasuryCrTransferOprDetailList;
 		    } else {
 		    	log.error("附加域域中详细信息个数不统一");
 		    	throw new UnMarshallingException("附加域解析错误：详细信息个数不统一");
 		    	    	
 		   }
		}
		
		public void setdetailInfoList(AFTreasuryCrTransferOprDetail[] aFTreasuryCrTransferOprDetailList) throws MarshallingException {
			// The loop runs detailSum times, not the array's length, so call setdetailSum first
			// and pass at least that many records. detailSum is not updated from the array.
			int count = Integer.parseInt(this.getdetailSum());
 		   	StringBuffer tmpDetailInfo = new StringBuffer();
 		    for (int i=0; i<count; i++) {
 		    	tmpDetailInfo = tmpDetailInfo.append(aFTreasuryCrTransferOprDetailList[i].toMsg());
 		    }
 		    this.detailInfo = tmpDetailInfo.toString();
		}
}
