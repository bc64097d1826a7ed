/*
 * Parses and builds the fixed-position text of a treasury fund transfer notice additional field:
 * ten fixed fields fill the first 63 positions, followed by a block of 48-position detail records.
 * parse() slices the string given to setMsg into fields, toMsg() pads them back to the same widths
 * and appends the detail block, and getMsgLength() tells a caller how long this field is inside a
 * larger message. getdetailInfoList() and setdetailInfoList() convert the detail block to and from
 * AFTreasuryDrTransferOprDetail objects, and both read detailSum for the record count, so
 * detailSum must be set by parse() or its setter first.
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
 * @description: 国库部分资金调拨操作通知-国库进账单发报
 */
public class AFTreasuryDrTransferOpr extends AbstractSubField implements ISubField {
    /*
     * log属性
     */
    private static Log log = LogFactory.getLog(AFTreasuryDrTransferOpr.class);  
    /**
     * Raw field text read only by parse(); it is set through setMsg or directly, and must be set
     * before parse() runs.
     */
    public String message;
    // 表内标识号
    private String infoSeqNo;
    // 交易金额
    private String amt;
    // 申报人所属国库
    private String reportTreCode;
    // 接受国库
    private String receiveTreCode;
    // 预算级次
    private String bdgLevel;
    // 调整期标志
    private String trimSign;
    // 预算类型
    private String bdgType;
    // 申报日期
    private String reportDate;
    // 申报书序号
    private String reportNo;
    // 调拨明细条目
    private String detailSum;
    // 调拨明细信息
    private String detailInfo;
     
	public void setMsg(String msg){
		this.message = msg;
	}
	
    /**
     * @description: 附加域报文，解析转成Java对象
     */
    public void parse() throws UnMarshallingException {
        // Slice positions add up the widths 8, 18, 10, 10, 1, 1, 1, 8, 3 and 3, so the fixed part
        // ends at 63. Every slice but the last is trimmed; detailInfo keeps its padding so each
        // 48-position record stays aligned for getdetailInfoList().
        try {
        	//表内标识号
        	infoSeqNo = new ByteString(message).substring(0, 8).trim();
        
        	//交易金额
        	amt = new ByteString(message).substring(8, 26).trim();

        	//申报人所属国库
        	reportTreCode = new ByteString(message).substring(26, 36).trim();

        	//接受国库
        	receiveTreCode = new ByteString(message).substring(36, 46).trim();

        	//预算级次
        	bdgLevel = new ByteString(message).substring(46, 47).trim();

        	//调整期标志
        	trimSign = new ByteString(message).substring(47, 48).trim();

        	//预算类型
        	bdgType = new ByteString(message).substring(48, 49).trim();

        	//申报日期
        	reportDate = new ByteString(message).substring(49, 57).trim();

        	//申报书序号
        	reportNo = new ByteString(message).substring(57, 60).trim();

        	//调拨明细条目
        	detailSum = new ByteString(message).substring(60, 63).trim();

        	//调拨明细信息
        	detailInfo = new ByteString(message).substring(63);
        } catch (Exception e) {
        	// Any exception raised while slicing ends here; it is printed to standard error but
        	// not attached to the UnMarshallingException, so callers see only the fixed message.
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
		// Each fixed field goes to MsgFormat.fillSize with its width minus its current ByteString
		// length, a null value counting as 0; for example infoSeqNo "123" gives 8 - 3 = 5 and a
		// null amt gives 18.
		StringBuffer Msg = new StringBuffer();
		// detailInfo is appended without padding, so it must already hold detailSum records of 48
		// positions each, as setdetailInfoList builds it.
		try {

			//表内标识号
			Msg.append(MsgFormat.fillSize(infoSeqNo, "n", 8-(infoSeqNo == null ? 0 : new ByteString(infoSeqNo).length())));

			//交易金额
			Msg.append(MsgFormat.fillSize(amt, "n", 18-(amt == null ? 0 : new ByteString(amt).length())));

			//申报人所属国库
			Msg.append(MsgFormat.fillSize(reportTreCode, "n", 10-(reportTreCode == null ? 0 : new ByteString(reportTreCode).length())));

			//接受国库
			Msg.append(MsgFormat.fillSize(receiveTreCode, "n", 10-(receiveTreCode == null ? 0 : new ByteString(receiveTreCode).length())));

			//预算级次
			Msg.append(MsgFormat.fillSize(bdgLevel, "n", 1-(bdgLevel == null ? 0 : new ByteString(bdgLevel).length())));

			//调整期标志
			Msg.append(MsgFormat.fillSize(trimSign, "n", 1-(trimSign == null ? 0 : new ByteString(trimSign).length())));

			//预算类型
			Msg.append(MsgFormat.fillSize(bdgType, "n", 1-(bdgType == null ? 0 : new ByteString(bdgType).length())));

			//申报日期
			Msg.append(MsgFormat.fillSize(reportDate, "n", 8-(reportDate == null ? 0 : new ByteString(reportDate).length())));

			//申报书序号
			Msg.append(MsgFormat.fillSize(reportNo, "n", 3-(reportNo == null ? 0 : new ByteString(reportNo).length())));

			//调拨明细条目
			Msg.append(MsgFormat.fillSize(detailSum, "n", 3-(detailSum == null ? 0 : new ByteString(detailSum).length())));

			//调拨明细信息
			Msg.append(detailInfo);

		} catch (Exception e) {
			// As in parse(), the cause is printed but not chained into the MarshallingException.
			log.error("附加域组装错误");
			e.printStackTrace();
			throw new MarshallingException("附加域组装错误");
		}
		return Msg.toString();
	}

    /* 
     * 获取附加域长度
     */
	@Override
	public int getMsgLength(String msgString, int classCount, int index) {		
		// index is where this field starts in msgString; the 3-position count at 60 to 63 of that
		// remainder gives the length 63 + 48 × count, so "002" gives 63 + 96 = 159.
		String sCurrentAddField = msgString.substring(index);
		String sSum = new ByteString(sCurrentAddField).substring(60, 63).trim();
		// A blank or non-numeric count makes Integer.valueOf throw NumberFormatException, which is
		// not caught here.
		int isum = Integer.valueOf(sSum);
		return 63 + 48*isum ; 
	}
	
    /**
     * @return 返回 表内标识号。
     */
    public String getinfoSeqNo() {
        return infoSeqNo;
    }
    /**
     * @param 对表内标识号进行赋值。
     */
    public void setinfoSeqNo(String infoSeqNo) {
        this.infoSeqNo = infoSeqNo;
    }
    /**
     * @return 返回 交易金额。
     */
    public String getamt() {
        return amt;
    }
    /**
     * @param 对交易金额进行赋值。
     */
    public void setamt(String amt) {
        this.amt = amt;
    }
    /**
     * @return 返回 申报人所属国库。
     */
    public String getreportTreCode() {
        return reportTreCode;
    }
    /**
     * @param 对申报人所属国库进行赋值。
     */
    public void setreportTreCode(String reportTreCode) {
        this.reportTreCode = reportTreCode;
    }
    /**
     * @return 返回 接受国库。
     */
    public String getreceiveTreCode() {
        return receiveTreCode;
    }
    /**
     * @param 对接受国库进行赋值。
     */
    public void setreceiveTreCode(String receiveTreCode) {
        this.receiveTreCode = receiveTreCode;
    }
    /**
     * @return 返回 预算级次。
     */
    public String getbdgLevel() {
        return bdgLevel;
    }
    /**
     * @param 对预算级次进行赋值。
     */
    public void setbdgLevel(String bdgLevel) {
        this.bdgLevel = bdgLevel;
    }
    /**
     * @return 返回 调整期标志。
     */
    public String gettrimSign() {
        return trimSign;
    }
    /**
     * @param 对调整期标志进行赋值。
     */
    public void settrimSign(String trimSign) {
        this.trimSign = trimSign;
    }
    /**
     * @return 返回 预算类型。
     */
    public String getbdgType() {
        return bdgType;
    }
    /**
     * @param 对预算类型进行赋值。
     */
    public void setbdgType(String bdgType) {
        this.bdgType = bdgType;
    }
    /**
     * @return 返回 申报日期。
     */
    public String getreportDate() {
        return reportDate;
    }
    /**
     * @param 对申报日期进行赋值。
     */
    public void setreportDate(String reportDate) {
        this.reportDate = reportDate;
    }
    /**
     * @return 返回 申报书序号。
     */
    public String getreportNo() {
        return reportNo;
    }
    /**
     * @param 对申报书序号进行赋值。
     */
    public void setreportNo(String reportNo) {
        this.reportNo = reportNo;
    }
    /**
     * @return 返回 调拨明细条目。
     */
    public String getdetailSum() {
        return detailSum;
    }
    /**
     * @param 对调拨明细条目进行赋值。
     */
    public void setdetailSum(String detailSum) {
        this.detailSum = detailSum;
    }
    /**
     * @return 返回 调拨明细信息。
     */
    public String getdetailInfo() {
        return detailInfo;
    }
    /**
     * @param 对调拨明细信息进行赋值。
     */
    public void setdetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }
    
	/**
	 * @return 返回 调拨明细列表
	 */
    public AFTreasuryDrTransferOprDetail[] getdetailInfoList() throws UnMarshallingException {
    	// parseInt throws NumberFormatException when detailSum is null or not a number, as it is
    	// before parse() or setdetailSum has run.
    	int count = Integer.parseInt(getdetailSum());
    	String tmpDetailInfo = getdetailInfo();
    	AFTreasuryDrTransferOprDetail[] aFTreasuryDrTransferOprDetailList = new AFTreasuryDrTransferOprDetail[count];
    	// The block must be exactly count × 48 long by String.length, so 3 records need 144; any
    	// other length is rejected before slicing.
    	if(tmpDetailInfo.length() != count*48){
    		log.error("附加域域中详细信息个数不统一");
    		throw new UnMarshallingException("附加域解析错误：详细信息个数不统一");
    	}else{
    		for(int i=0;i<count;i++){
    			AFTreasuryDrTransferOprDetail aFTreasuryDrTransferOprDetail = new AFTreasuryDrTransferOprDetail();
    			// Record i covers i×48 to (i+1)×48, so with "002" the second record is 48 to 96;
    			// each record parses itself, and a bad one throws UnMarshallingException from its
    			// own parse().
    			aFTreasuryDrTransferOprDetail.setMsg(tmpDetailInfo.substring(i*48,(i+1)*48));
    			aFTreasuryDrTransferOprDetail.parse();
    			aFTreasuryDrTransferOprDetailList[i] = aFTreasuryDrTransferOprDetail;
    		}
    	}
		return aFTreasuryDrTransferOprDetailList;
    }
    
	/**
	 * @param 设置参数
	 */
   	public void setdetailInfoList(AFTreasuryDrTransferOprDetail[] aFTreasuryDrTransferOprDetailList) throws MarshallingException {
		// The count comes from detailSum, not the array length, so setdetailSum must be called
		// first; an array shorter than the count throws ArrayIndexOutOfBoundsException and entries
		// past the count are ignored.
		int count = Integer.parseInt(getdetailSum());
		StringBuffer tmpDetailInfo = new StringBuffer();
		for(int i=0;i<count;i++){
			tmpDetailInfo = tmpDetailInfo.append(aFTreasuryDrTransferOprDetailList[i].toMsg());
		}
		// Replaces any earlier detailInfo; detailSum is not changed here.
		this.detailInfo = tmpDetailInfo.toString();
   	}
}
