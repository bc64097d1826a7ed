package com.talrelin.deptone.mto.paymentmto.msgparser.core;

import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>标题:  消息块</p>
 * <p>描述: 消息块的解析与封装</p>
 * <p>标题: {1:C1-c1-c2-c3-c4-c5-c6-c7-c8-c9-c10-c11-c12-c13-c14-c15-c16-c17-c18-c19c20-c21-c22-c23-c24-c25-c26-c27-c28-c29-c30-c31-c32-c33-c34-c35-c36-c37-c38-c39-c40-c41-c42-c43-c44-c45-c46-c47-c48-c49-c50-c51-c52-c53-c54-c55-c56-c57-c58-c59c60-c61}</p>
 * <p>内容: {1:                                                                          }</p>
 *
 * 消息块结构，内容偏移情况见下表
 * <table border='1'>
 * <tr><td>  标题                        </td>  <td>  序号      </td> <td>  内容    </td> <td> 类型 </td> <td>    长   度 </td> <td>  可否填空格</td> </tr>
 * <tr><td>  "{1:"                       </td>  <td>  c1,c2,c3  </td> <td>  固定值  </td> <td> N/A  </td> <td>     3         </td> <td>  否         </td> </tr>
 * <tr><td>  版本标识                    </td>  <td>  c4        </td> <td>  1       </td> <td> N/A  </td> <td>     1         </td> <td>  否         </td> </tr>
 * <tr><td>  报文长度                    </td>  <td>  c5-c10    </td> <td>  N/A     </td> <td> n    </td> <td>     6         </td> <td>  否         </td> </tr>
 * <tr><td>  应用交易码AppTradeCode      </td>  <td>  c11-c18   </td> <td>         </td> <td>      </td> <td>             </td> <td>             </td> </tr>
 * <tr><td>  应用类型AppType             </td>  <td>  c11       </td> <td>  N/A     </td> <td> x    </td> <td>     1         </td> <td>  否         </td> </tr>
 * <tr><td>  CMT/PKG编号                 </td>  <td>  c12-c14   </td> <td>  N/A     </td> <td> n    </td> <td>     3         </td> <td>  否         </td> </tr>
 * <tr><td>  保留字                      </td>  <td>  c15-c18   </td> <td>  N/A     </td> <td>      </td> <td>     4         </td> <td>  是         </td> </tr>
 * <tr><td>  起始地址                    </td>  <td>  c19-c30   </td> <td>  N/A     </td> <td> a    </td> <td>     12        </td> <td>  否         </td> </tr>
 * <tr><td>  目的地址                    </td>  <td>  c31-c42   </td> <td>  N/A     </td> <td> a    </td> <td>     12        </td> <td>  是         </td> </tr>
 * <tr><td>  消息目的                    </td>  <td>  c43       </td> <td>  N/A     </td> <td> x    </td> <td>     1         </td> <td>  是         </td> </tr>
 * <tr><td>  输出形式                    </td>  <td>  c44       </td> <td>  N/A     </td> <td> x    </td> <td>     1         </td> <td>  是         </td> </tr>
 * <tr><td>  消息ID                      </td>  <td>  c45-c64   </td> <td>  N/A     </td> <td>      </td> <td>     20        </td> <td>  是         </td> </tr>
 * <tr><td>  消息请求号                  </td>  <td>  c65-c84   </td> <td>  N/A     </td> <td>      </td> <td>     20        </td> <td>  是         </td> </tr>
 * <tr><td>  提交业务日期                </td>  <td>  c85-c92   </td> <td>  N/A     </td> <td> n    </td> <td>     8         </td> <td>  是         </td> </tr>
 * <tr><td>  消息提交时间                </td>  <td>  c93-c106  </td> <td>  N/A     </td> <td> n    </td> <td>     14        </td> <td>  是         </td> </tr>
 * <tr><td>  消息过期时间间隔            </td>  <td>  c107-110  </td> <td>  N/A     </td> <td> F    </td> <td>     4         </td> <td>  是         </td> </tr>
 * <tr><td>  消息传递超时                </td>  <td>  c111-c116 </td> <td>  N/A     </td> <td> x    </td> <td>     6         </td> <td>  是         </td> </tr>
 * <tr><td>  消息优先级                  </td>  <td>  c117      </td> <td>  N/A     </td> <td> F    </td> <td>     1         </td> <td>  是         </td> </tr>
 * <tr><td>  保留字段-文件操作标志位     </td>  <td>  c118-c137 </td> <td>  N/A     </td> <td> x    </td> <td>     20         </td> <td> 是          </td> </tr>
 * <tr><td>  消息块结束符号"}"           </td>  <td>  c138      </td> <td>  "}"     </td> <td> N/A  </td> <td>     1         </td> <td>  否         </td> </tr>
 * </table>
 * </p>
 * @version 1.0
 */
public class MsgHeader
implements IMsgParser {
	   /**
	    * The block is 138 characters: "{1:", then 134 characters of fields, then "}". Table
	    * positions are 1-based, so c5-c10 is substring(4,10).
	    */
	   public static Log log = LogFactory.getLog(MsgHeader.class);
	/**常量：块的标志 : */
	public static final String blockMark = "{1:";
	public static final String finalMark = "}";

	/** 版本标志 */
	protected String verID;
	/** 报文长度 */
	protected String mesgLen;
	/** 应用交易码*/
	protected String appTradeCode;
	/** 保留字*/
	protected String reserve;
	/** 起始地址 */
	protected String startAddr;
	/** 目的地址 */
	protected String destAddr;
	/** 消息目的  */
	protected String mesgPurp;

	/** 输出形式标志位*/
	protected String outForm;
	/** 消息ID*/
	protected String mesgID;
	/** 消息请求号*/
	protected String mesgReqNo;
	/** 提交业务日期*/
	protected String workDate;

	/** 消息提交时间*/
	protected String sentTime;
	/** 消息过期时间间隔*/
	protected String expTime;
	/** 消息传递超时*/
	protected String deliTime;
	/** 消息优先级*/
	protected String mesgPRI;

	/** 保留字段*/
	protected String reserve1;
	protected String reserve2;
	protected String reserve3;
	protected String reserve4;
	
	/**
	 * Defaults of "" let toMsg build the trade code even when parse never ran.
	 */
	protected String appType = "";
	protected String CmtPkgNo = "";
	
	/**
	 * <p>功能：消息块分析.
	 * <p>参数：非空的符合格式的String
	 * @param sMsg String
	 */
	public void parse(String sMsg) throws UnMarshallingException {
		// Requires at least 137 characters, otherwise substring throws. Without the mark the error
		// is logged and UnMarshallingException thrown.
		if ( sMsg.indexOf(this.blockMark) == 0) {
			verID = sMsg.substring(3,4).trim();
			mesgLen = sMsg.substring(4,10).trim();
			// Left untrimmed so that appType and CmtPkgNo can be cut from fixed positions 0 and
			// 1-4 inside the 8 characters.
			appTradeCode = sMsg.substring(10,18);
			startAddr = sMsg.substring(18,30).trim();
			destAddr = sMsg.substring(30,42).trim();
			mesgPurp = sMsg.substring(42,43).trim();
			outForm = sMsg.substring(43,44).trim();
			mesgID = sMsg.substring(44,64).trim();
			mesgReqNo = sMsg.substring(64,84).trim();
			workDate = sMsg.substring(84,92).trim();
			sentTime = sMsg.substring(92,106).trim();
			expTime = sMsg.substring(106,110).trim();
			deliTime = sMsg.substring(110,116).trim();
			mesgPRI = sMsg.substring(116,117).trim();
			// Characters 117-137, the reserved file-operation flags in the table, go to reserve.
			// reserve1 to reserve4 are not read from the message.
			reserve = sMsg.substring(117,137).trim();
			// These are fixed blanks, and toMsg does not write them.
			reserve1 = " ";
			reserve2 = " ";
			reserve3 = "   ";
			reserve4 = "                ";
			// After a successful substring the code is always 8 characters, so both branches run,
			// though the trimmed parts may be empty.
			if (appTradeCode.length()>=1) {
				appType = appTradeCode.substring(0,1).trim();
			}
			if (appTradeCode.length()>=4) {
				CmtPkgNo = appTradeCode.substring(1,4).trim();
			}
			return;
		}
		    	log.error("String of MsgHeader isn't begin with "+this.blockMark);
		throw new UnMarshallingException("String of MsgHeader isn't begin with "+this.blockMark);
	}

	public static void main(String[] args) throws Exception {
		// An all-blank body parses to empty fields and an empty CmtPkgNo.
		String test = new String("{1:                                                                                                                                      }");
		MsgHeader testmsg = new MsgHeader();
		testmsg.parse(test);
		System.out.println(testmsg.getReserve4()+"\n"+testmsg.CmtPkgNo);
		System.out.println(testmsg.toMsg());
	} 

	/**
	 * 功能：消息块封装.
	 * @return String
	 */
	public String toMsg() {
		// When no trade code is set, one is built from appType (1 character) and CmtPkgNo (3
		// characters) and then filled to 8 below, e.g. "2" and "001" give "2001". The result is
		// stored in appTradeCode, so later changes to appType or CmtPkgNo are not used unless
		// appTradeCode is cleared.
		if (appTradeCode==null || appTradeCode.trim().equals("")) {
			StringBuffer assembleStr = new StringBuffer();
			assembleStr.append(MsgFormat.fillSize(appType, "n", 1 - (appType==null?0:appType.length())));
			assembleStr.append(MsgFormat.fillSize(CmtPkgNo, "n", 3 - (CmtPkgNo==null?0:CmtPkgNo.length())));
			appTradeCode = assembleStr.toString(); 
		}
		
		StringBuffer Msg = new StringBuffer();
		Msg.append(this.blockMark);
		// Widths 1, 6, 8, 12, 12, 1, 1, 20, 20, 8, 14, 4, 6, 1 and 20 sum to 134, matching the
		// parse offsets. Change both together.
		Msg.append(MsgFormat.fillSize(verID, "x", 1 - (verID==null?0:verID.length())));
		Msg.append(MsgFormat.fillSize(mesgLen, "n", 6 - (mesgLen==null?0:mesgLen.length())));
		Msg.append(MsgFormat.fillSize(appTradeCode, "x", 8 - (appTradeCode==null?0:appTradeCode.length())));
		Msg.append(MsgFormat.fillSize(startAddr, "a", 12 - (startAddr==null?0:startAddr.length())));
		Msg.append(MsgFormat.fillSize(destAddr, "a", 12 - (destAddr==null?0:destAddr.length())));
		Msg.append(MsgFormat.fillSize(mesgPurp, "x", 1 - (mesgPurp==null?0:mesgPurp.length())));
		Msg.append(MsgFormat.fillSize(outForm, "x", 1 - (outForm==null?0:outForm.length())));
		Msg.append(MsgFormat.fillSize(mesgID, "x", 20 - (mesgID==null?0:mesgID.length())));
		Msg.append(MsgFormat.fillSize(mesgReqNo, "x", 20 - (mesgReqNo==null?0:mesgReqNo.length())));
		Msg.append(MsgFormat.fillSize(workDate, "x", 8 - (workDate==null?0:workDate.length())));
		Msg.append(MsgFormat.fillSize(sentTime, "x", 14 - (sentTime==null?0:sentTime.length())));
		Msg.append(MsgFormat.fillSize(expTime, "F", 4 - (expTime==null?0:expTime.length())));
		Msg.append(MsgFormat.fillSize(deliTime, "x", 6 - (deliTime==null?0:deliTime.length())));
		Msg.append(MsgFormat.fillSize(mesgPRI, "F", 1 - (mesgPRI==null?0:mesgPRI.length())));
		Msg.append(MsgFormat.fillSize(reserve, "x", 20 - (reserve==null?0:reserve.length())));
		Msg.append(this.finalMark);
		return Msg.toString();

	}

	public String getVerID() {
		return verID;
	}

	public void setVerID(String verID) {
		this.verID = verID;
	}

	public String getMesgLen() {
		return mesgLen;
	}

	public void setMesgLen(String mesgLen) {
		this.mesgLen = mesgLen;
	}

	public String getAppTradeCode() {
		return appTradeCode;
	}

	public void setAppTradeCode(String appTradeCode) {
		this.appTradeCode = appTradeCode;
	}

	public String getStartAddr() {
		return startAddr;
	}

	public void setStartAddr(String startAddr) {
		this.startAddr = startAddr;
	}

	public String getDestAddr() {
		return destAddr;
	}

	public void setDestAddr(String destAddr) {
		this.destAddr = destAddr;
	}

	public String getMesgPurp() {
		return mesgPurp;
	}

	public void setMesgPurp(String mesgPurp) {
		this.mesgPurp = mesgPurp;
	}

	public String getOutForm() {
		return outForm;
	}

	public void setOutForm(String outForm) {
		this.outForm = outForm;
	}

	public String getMesgID() {
		return mesgID;
	}

	public void setMesgID(String mesgID) {
		this.mesgID = mesgID;
	}

	public String getMesgReqNo() {
		return mesgReqNo;
	}

	public void setMesgReqNo(String mesgReqNo) {
		this.mesgReqNo = mesgReqNo;
	}

	public String getWorkDate() {
		return workDate;
	}

	public void setWorkDate(String workDate) {
		this.workDate = workDate;
	}

	public String getSentTime() {
		return sentTime;
	}

	public void setSentTime(String sentTime) {
		this.sentTime = sentTime;
	}

	public String getExpTime() {
		return expTime;
	}

	public void setExpTime(String expTime) {
		this.expTime = expTime;
	}

	public String getDeliTime() {
		return deliTime;
	}

	public void setDeliTime(String deliTime) {
		this.deliTime = deliTime;
	}

	public String getMesgPRI() {
		return mesgPRI;
	}

	public void setMesgPRI(String mesgPRI) {
		this.mesgPRI = mesgPRI;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getReserve1() {
		return reserve1;
	}

	public void setReserve1(String reserve1) {
		this.reserve1 = reserve1;
	}

	public String getReserve2() {
		return reserve2;
	}

	public void setReserve2(String reserve2) {
		this.reserve2 = reserve2;
	}

	public String getReserve3() {
		return reserve3;
	}

	public void setReserve3(String reserve3) {
		this.reserve3 = reserve3;
	}

	public String getReserve4() {
		return reserve4;
	}

	public void setReserve4(String reserve4) {
		this.reserve4 = reserve4;
	}

	public String getAppType() {
		return appType;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	public String getCmtPkgNo() {
		return CmtPkgNo;
	}

	public void setCmtPkgNo(String CmtPkgNo) {
		this.CmtPkgNo = CmtPkgNo;
	}

}
