/*
 * Splits one report held in the base fields into its parts: parse() turns rptName into a
 * BasicInfo, rptCtrlMsg into a CtrlInfoLocal, and each body line into a TextInfoLocal, and the
 * getters expose the results. The body has to be present first, set by inputFile on this object or
 * copied from another TbsUnitedMto.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.msg.tbsunited;

import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.tbsunited.BasicInfo;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.tbsunited.CtrlInfoLocal;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.tbsunited.TextInfoLocal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DailyRptLocal extends TbsUnitedMto {

	private static final long serialVersionUID = 5732436251795369272L;
	private static Log log = LogFactory.getLog(DailyRptLocal.class);

	protected BasicInfo basicInfo;// 基本信息区
	protected CtrlInfoLocal ctrlInfoLocal;// 控制信息区
	protected com.talrelin.deptone.mto.paymentmto.msgparser.core.tbsunited.TextInfoLocal textInfoLocalArray[];// 正文信息区数组
	
	/**
	 * Copies a base message that has already been read; because rptTextMsg is assigned directly
	 * instead of via setRptTextMsg, no second decryption happens.
	 */
	public DailyRptLocal(TbsUnitedMto superMto)
	{
		this.rptCtrlMsg = superMto.rptCtrlMsg;
		this.rptIndex = superMto.rptIndex;
		this.rptName = superMto.rptName;
		this.rptTextMsg = superMto.rptTextMsg;
		
		this.infAmount = superMto.infAmount;
		this.infFundSNo = superMto.infFundSNo;
		this.infGroupNo = superMto.infGroupNo;
		this.infEntrustDate = superMto.infEntrustDate;
	}

	public DailyRptLocal() {

	}

	public void parse() throws UnMarshallingException {
		// rptTextMsg must not be null; the reader is made before the try block.
		StringReader sr = new StringReader(rptTextMsg);
		BufferedReader br = new BufferedReader(sr);
		String record = null;
		int lineNo = 1;
		ArrayList<TextInfoLocal> textInfoLocalList=new ArrayList();
		try {
			// Each part is stored as soon as it is created, so a later failure leaves earlier
			// parts in place.
			basicInfo = new BasicInfo();
			basicInfo.parse(rptName);

			ctrlInfoLocal = new CtrlInfoLocal();
			ctrlInfoLocal.parse(rptCtrlMsg);
			
			while ((record = br.readLine()) != null) {
				// Empty lines are kept: "P\n\nQ" produces three TextInfoLocal entries.
				record = record.trim();
				TextInfoLocal textInfoLocal = new TextInfoLocal();
				textInfoLocal.parse(record);
				textInfoLocalList.add(textInfoLocal);
				lineNo++;
			}
			this.textInfoLocalArray=new TextInfoLocal[0];
			// The result is sized to the list by toArray; no body lines gives an empty array, not
			// null.
			this.textInfoLocalArray=textInfoLocalList.toArray(textInfoLocalArray);
		} catch (IOException e) {
			log.error(e);
			throw new UnMarshallingException("解析预算收入类日报时，BufferedReader读取错误。");
		} catch (UnMarshallingException e) {
			// Keeps the part parsers' own UnMarshallingException; the next catch wraps anything
			// else with the record, which is null when the failure happened before the loop.
			throw e;
		} catch (Exception e) {
			log.error(e);
			e.printStackTrace();
			throw new UnMarshallingException("解析预算收入类日报时，格式发生错误。原信息：" + record);
		}
	}

	/**
	 * Parses one report file from a fixed path, printing any exception instead of rethrowing it.
	 */
	public static void main(String[] args) {
		DailyRptLocal dailyRptLocal = new DailyRptLocal();
		try {
			dailyRptLocal
					.inputFile("D:\\ReportTest\\070712140600000062132,00501.pas");
			dailyRptLocal.parse();
		} catch (Exception e) {
			e.printStackTrace();
		}
		;
		System.out.println("Mission Completed!!!");

	}
	/**
	 * @return Returns the BasicInfo.
	 */
	public BasicInfo getBasicInfo() {
		return basicInfo;
	}
	/**
	 * @param basicInfo The BasicInfo to set.
	 */
	public void setBasicInfo(BasicInfo basicInfo) {
		this.basicInfo = basicInfo;
	}
	/**
	 * @return Returns the CtrlInfoLocal.
	 */
	public CtrlInfoLocal getCtrlInfoLocal() {
		return ctrlInfoLocal;
	}
	/**
	 * @param ctrlInfoLocal The CtrlInfoLocal to set.
	 */
	public void setCtrlInfoLocal(CtrlInfoLocal ctrlInfoLocal) {
		this.ctrlInfoLocal = ctrlInfoLocal;
	}
	/**
	 * @return Returns the textInfoLocalArray.
	 */
	public TextInfoLocal[] getTextInfoLocalArray() {
		// Returns the stored array itself, not a copy.
		return textInfoLocalArray;
	}
	/**
	 * @param textInfoLocalArray The textInfoLocalArray to set.
	 */
	public void setTextInfoLocalArray(TextInfoLocal[] textInfoLocalArray) {
		this.textInfoLocalArray = textInfoLocalArray;
	}

}
