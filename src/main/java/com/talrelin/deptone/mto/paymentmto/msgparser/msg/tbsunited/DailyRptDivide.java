/*
 * Turns one report held in the base fields into typed parts: parse() reads rptName into a
 * BasicInfo, rptCtrlMsg into a CtrlInfoDivide, and every body line into a TextInfoDivide, then the
 * getters return them. The text must be loaded beforehand, either through inputFile here or by
 * copying another TbsUnitedMto with the first constructor.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.msg.tbsunited;

import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.tbsunited.BasicInfo;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.tbsunited.CtrlInfoDivide;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.tbsunited.TextInfoDivide;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DailyRptDivide extends TbsUnitedMto {

	private static final long serialVersionUID = 4331143847405914952L;
	private static Log log = LogFactory.getLog(DailyRptDivide.class);

	protected BasicInfo basicInfo;// 基本信息区
	protected CtrlInfoDivide ctrlInfoDivide;// 控制信息区
	protected com.talrelin.deptone.mto.paymentmto.msgparser.core.tbsunited.TextInfoDivide textInfoDivideArray[];// 正文信息区数组
	
	/**
	 * Takes over the fields of a base message that was already read; the body is copied as stored,
	 * bypassing setRptTextMsg, so it is not decrypted a second time.
	 */
	public DailyRptDivide(TbsUnitedMto superMto)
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

	public DailyRptDivide() {

	}

	public void parse() throws UnMarshallingException {
		// A null rptTextMsg fails here, before the try block.
		StringReader sr = new StringReader(rptTextMsg);
		BufferedReader br = new BufferedReader(sr);
		String record = null;
		int lineNo = 1;
		ArrayList<TextInfoDivide> textInfoDivideList=new ArrayList();
		try {
			// Parts are assigned as they are parsed, so after a failure the earlier ones stay set.
			basicInfo = new BasicInfo();
			basicInfo.parse(rptName);

			ctrlInfoDivide = new CtrlInfoDivide();
			ctrlInfoDivide.parse(rptCtrlMsg);
			
			while ((record = br.readLine()) != null) {
				// Each line is trimmed but still parsed when empty; a body "X\n\nY" gives three
				// entries.
				record = record.trim();
				TextInfoDivide textInfoDivide = new TextInfoDivide();
				textInfoDivide.parse(record);
				textInfoDivideList.add(textInfoDivide);
				lineNo++;
			}
			// toArray returns an array exactly the list's size, so an empty body yields length
			// zero rather than null.
			this.textInfoDivideArray=new TextInfoDivide[0];
			this.textInfoDivideArray=textInfoDivideList.toArray(textInfoDivideArray);
		} catch (IOException e) {
			log.error(e);
			throw new UnMarshallingException("解析预算收入类日报时，BufferedReader读取错误。");
		} catch (UnMarshallingException e) {
			throw e;
		} catch (Exception e) {
			log.error(e);
			e.printStackTrace();
			throw new UnMarshallingException("解析预算收入类日报时，格式发生错误。原信息：" + record);
		}
	}
	
	/**
	 * Loads a report file from a fixed path, parses it and prints any exception.
	 */
	public static void main(String[] args) {
		DailyRptDivide dailyRptDivide = new DailyRptDivide();
		try {
			dailyRptDivide
					.inputFile("D:\\ReportTest\\070712140600000062132,00501.pas");
			dailyRptDivide.parse();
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
	 * @return Returns the CtrlInfoDivide.
	 */
	public CtrlInfoDivide getCtrlInfoDivide() {
		return ctrlInfoDivide;
	}
	/**
	 * @param ctrlInfoDivide The CtrlInfoDivide to set.
	 */
	public void setCtrlInfoDivide(CtrlInfoDivide ctrlInfoDivide) {
		this.ctrlInfoDivide = ctrlInfoDivide;
	}
	/**
	 * @return Returns the textInfoDivideArray.
	 */
	public TextInfoDivide[] getTextInfoDivideArray() {
		return textInfoDivideArray;
	}
	/**
	 * @param textInfoDivideArray The textInfoDivideArray to set.
	 */
	public void setTextInfoDivideArray(TextInfoDivide[] textInfoDivideArray) {
		this.textInfoDivideArray = textInfoDivideArray;
	}

}
