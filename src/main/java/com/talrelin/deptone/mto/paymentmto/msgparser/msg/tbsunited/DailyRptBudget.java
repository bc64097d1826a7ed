/*
 * Parses one report already held in the base fields: parse() reads the file name into a BasicInfo,
 * the control line into a CtrlInfoBudget, and each body line into a TextInfoBudget, in that order,
 * and the getters then return these parts. The body must be loaded first, either by inputFile on
 * this object or by building it from another TbsUnitedMto.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.msg.tbsunited;

import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.tbsunited.BasicInfo;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.tbsunited.CtrlInfoBudget;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.tbsunited.TextInfoBudget;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DailyRptBudget extends TbsUnitedMto {

	private static final long serialVersionUID = -400249156703332965L;
	private static Log log = LogFactory.getLog(DailyRptBudget.class);

	protected BasicInfo basicInfo;// 基本信息区
	protected CtrlInfoBudget ctrlInfoBudget;// 控制信息区
	protected com.talrelin.deptone.mto.paymentmto.msgparser.core.tbsunited.TextInfoBudget textInfoBudgetArray[];// 正文信息区数组
	
	/**
	 * Copies the raw fields of a base message that has already been read; rptTextMsg is assigned
	 * directly, not through setRptTextMsg, so the body is not decrypted again.
	 */
	public DailyRptBudget(TbsUnitedMto superMto)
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

	public DailyRptBudget() {

	}

	public void parse() throws UnMarshallingException {
		// rptTextMsg must be non-null, since the reader is built outside the try block.
		StringReader sr = new StringReader(rptTextMsg);
		BufferedReader br = new BufferedReader(sr);
		String record = null;
		int lineNo = 1;		
		ArrayList<TextInfoBudget> textInfoBudgetList=new ArrayList();
		try {
			basicInfo = new BasicInfo();
			basicInfo.parse(rptName);

			ctrlInfoBudget = new CtrlInfoBudget();
			ctrlInfoBudget.parse(rptCtrlMsg);			
					
			while ((record = br.readLine()) != null) {
				// Blank lines are not skipped: each trimmed line becomes one entry, so a body
				// "A\n\nB" yields three.
				record = record.trim();
				TextInfoBudget textInfoBudget = new TextInfoBudget();
				textInfoBudget.parse(record);
				textInfoBudgetList.add(textInfoBudget);
				lineNo++;
			}
			// toArray returns an array exactly the list's size, so an empty body gives a
			// zero-length array, not null.
			this.textInfoBudgetArray=new TextInfoBudget[0];
			this.textInfoBudgetArray=textInfoBudgetList.toArray(textInfoBudgetArray);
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
	 * Loads one report file from a fixed path, parses it, and prints any exception rather than
	 * rethrowing.
	 */
	public static void main(String[] args) {
		DailyRptBudget dailyRptBudget = new DailyRptBudget();
		try {
			dailyRptBudget
					.inputFile("D:\\ReportTest\\070709200700000010136,01001.pas");
			dailyRptBudget.parse();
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
	 * @param basicInfo
	 *            The BasicInfo to set.
	 */
	public void setBasicInfo(BasicInfo basicInfo) {
		this.basicInfo = basicInfo;
	}

	/**
	 * @return Returns the CtrlInfoBudget.
	 */
	public CtrlInfoBudget getCtrlInfoBudget() {
		return ctrlInfoBudget;
	}

	/**
	 * @param ctrlInfoBudget
	 *            The ctrlInfoBudget to set.
	 */
	public void setCtrlInfoBudget(CtrlInfoBudget ctrlInfoBudget) {
		this.ctrlInfoBudget = ctrlInfoBudget;
	}

	/**
	 * @return Returns the textInfoBudgetArray.
	 */
	public TextInfoBudget[] getTextInfoBudgetArray() {
		// Returns the stored array itself, not a copy.
		return textInfoBudgetArray;
	}

	/**
	 * @param textInfoBudgetArray
	 *            The textInfoBudgetArray to set.
	 */
	public void setTextInfoBudgetArray(TextInfoBudget[] textInfoBudgetArray) {
		this.textInfoBudgetArray = textInfoBudgetArray;
	}
}
