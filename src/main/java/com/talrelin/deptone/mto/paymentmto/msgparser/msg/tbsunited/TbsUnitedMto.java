/*
 * Holds one report message read from a file or a string: the first non-blank line becomes the
 * control text, the second the key index, and the rest the body, which setRptTextMsg decrypts with
 * TreasuryEncrypt unless the index is "61". Both inputFile methods set the control text and index
 * before the body, because setRptTextMsg reads rptIndex. getRptKind, getFundFlag and getTreCode
 * each parse rptName afresh into a BasicInfo, while the inf* fields are only stored. The DailyRpt
 * classes copy these fields and parse the stored texts into typed parts.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.msg.tbsunited;

import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.common.impl.security.paymentdigest.macsecarith.TreasuryEncrypt;
import com.talrelin.deptone.mto.AbstractMto;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.tbsunited.BasicInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.math.BigDecimal;
import java.sql.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TbsUnitedMto extends AbstractMto{
	private static final long serialVersionUID = 1L;
	
	private static Log log = LogFactory.getLog(TbsUnitedMto.class);
	
	protected String rptTextMsg;//正文信息区（解密后的报文内容）
	protected String rptCtrlMsg;//控制信息区
	protected String rptName;//从压缩文件解压后独立的文件名
	protected String rptIndex;//密钥索引

	protected String infGroupNo;// 集群标识号,文件类业务消息头必要元素
	protected BigDecimal infAmount;// 报文内容总金额,金额类业务消息必要元素
	protected String infFundSNo;// 资金截取序号,金额类业务消息必要元素
	protected Date infEntrustDate;// 委托行日期,金额类业务消息必要元素
	
	/**
	 * 读入报文中有关信息，并进行报文解密
	 * 
	 * @param fileName
	 * @param fileContent
	 * @throws Exception
	 */

	public void inputFile(String fileName,String fileContent) throws Exception {
		// Only non-blank lines are counted, so leading blank lines are skipped; a third non-blank
		// line ends the loop.
		int lineNo = 1;
		StringReader sr = new StringReader(fileContent);
		BufferedReader br = new BufferedReader(sr);
		String line = null;
		try {
				setRptName(fileName);
				while ((line = br.readLine()) != null) {// Loop of reading file
														// line by line
					if (line.trim().equals(""))// A blank line
						continue;
					if (lineNo == 1) {
						setRptCtrlMsg(line);
					} else if (lineNo == 2) {
						setRptIndex(line);
					} else {
						break;
					}
	
					lineNo++;
				} 
				// 正文从第二个换行符之后开始；须在setRptCtrlMsg()、setRptIndex()均设置完毕后，才能调用setRptTextMsg(String msg)
				int i,j,k;
				// The body is located by a separate scan for raw newline bytes (10) that counts
				// blank lines too, so the control and index must be the first two physical lines,
				// and the content needs at least two newline bytes. For "CTRL\n61\nBODY" the scan
				// gives i=4, j=7, k=8 and nLength=12-8=4, so the body is "BODY".
				byte[] aByteFileContent = fileContent.getBytes();  
				for(i=0;i<aByteFileContent.length;i++){
					if(aByteFileContent[i]==10){
						break;
					}	
				}
			    for(j=i+1;j<aByteFileContent.length;j++){
					if(aByteFileContent[j]==10){
						break;
					}	
				}
				k=j+1;
				int nLength=aByteFileContent.length-k;
				byte[] aByteEncryptContent = new byte[nLength];		
				for(i=0;i<nLength;i++){
					aByteEncryptContent[i]=aByteFileContent[k+i];
				}
				setRptTextMsg(new String(aByteEncryptContent));
				
		} catch (IOException e) {// Error reading line by line
			log.error("IO错误！" + e);
			e.printStackTrace();
			throw e;
		}				
	}	
	
	/**
	 * 读入报文中有关信息，并进行报文解密
	 * 
	 * @param fileName
	 * @throws Exception
	 */

	public void inputFile(String fileName) throws Exception {
		int lineNo = 1;
		RandomAccessFile packageRaf = null;
		StringBuffer stringBuffer=new StringBuffer();
		String line = null;
		// Only the last path component is kept as rptName, since BasicInfo parses that name.
		String fName=new File(fileName).getName();
		try {
				packageRaf = new RandomAccessFile(fileName, "r");//Open the file locator
				setRptName(fName);
				// RandomAccessFile.readLine maps each byte to one char, so the control and index
				// lines are not charset-decoded like the body; the loop breaks right after the
				// index line, leaving the file pointer at the start of the body.
				while ((line = packageRaf.readLine()) != null) {// Loop of reading file
														// line by line
					if (line.trim().equals(""))// A blank line
						continue;
					if (lineNo == 1) {
						setRptCtrlMsg(line);
					} else if (lineNo == 2) {
						setRptIndex(line);
						break;
					}
	
					lineNo++;
				} 
				// 正文从密钥索引行之后开始，与inputFile(String,String)一样按平台字符集读取，去掉末尾的换行符
				byte[] aByteContent = new byte[(int) (packageRaf.length() - packageRaf.getFilePointer())];
				packageRaf.readFully(aByteContent);
				stringBuffer.append(new String(aByteContent));
				// Only one trailing LF is removed, so a CR before it stays in the body.
				if (stringBuffer.length() > 0 && stringBuffer.charAt(stringBuffer.length()-1) == '\n')
					stringBuffer.deleteCharAt(stringBuffer.length()-1);
				setRptTextMsg(stringBuffer.toString());//在setRptCtrlMsg()、setRptIndex()均设置完毕后，才能调用setRptTextMsg(String msg)
				
		} catch (FileNotFoundException e) {// File not found
			log.error("未找到文件！" + e);
			e.printStackTrace();
			throw e;
		} catch (IOException e) {// Error reading line by line
			log.error("IO错误！" + e);
			e.printStackTrace();
			throw e;
		} finally {
			if (packageRaf != null)
				packageRaf.close();
		}
	}
	
/**
 * 设置控制信息区
 * @param msg: 控制信息区内容
 */	
	public void setRptCtrlMsg(String msg){ //控制信息区
		this.rptCtrlMsg=msg;
	}
	
	/**
	 * rptIndex must already hold a decimal integer string: Integer.valueOf in the log line below
	 * throws NumberFormatException for a null or non-numeric index before either branch runs.
	 */
	public void setRptTextMsg(String msg) throws UnMarshallingException { //加密信息区
	    	String sDecrypt="";
	    	String sEncrypt="";
	    	sEncrypt=msg;

	    	
	    	System.out.println("读入的加密信息:");
	    	System.out.println(sEncrypt);
	    	System.out.println("密钥索引:" + Integer.valueOf(this.rptIndex));
	    	
	    	// The check is on the string, so an index written "061" skips this branch and is
	    	// decrypted with key index 61.
	    	if("61".equals(this.rptIndex))
	   		{	
		          System.out.println("密钥索引为“61”，表示报文为明文，不需要进行解密处理！");
		    	  this.rptTextMsg=sEncrypt;
		    }else
		    {
			    
	    	  try{
				    // Any decryption failure is logged and rethrown as UnMarshallingException with
				    // its cause, leaving rptTextMsg at its previous value.
				    sDecrypt = TreasuryEncrypt.Decrypt(sEncrypt,Integer.valueOf(this.rptIndex),-1);
				}catch(NumberFormatException e1){
					log.error("进行报文解密时出错！" + e1);	
					e1.printStackTrace();
					throw new UnMarshallingException("进行报文解密时出错！", e1);
				}catch (Exception e2){
					log.error("进行报文解密时出错！" + e2);	
					e2.printStackTrace();
					throw new UnMarshallingException("进行报文解密时出错！", e2);
				}
	  	      System.out.println("读入的解密信息:");
	  		  System.out.println(sDecrypt);    	    
	          this.rptTextMsg=sDecrypt;
	            
		    }	    
		    	
		}
	
	public void setRptName(String name){//文件名
		this.rptName=name;
	}
	
	public void setRptIndex(String index){//密钥索引
		this.rptIndex=index;
	}
	
	/**
	 * 获取返回时的日报类别
	 * @return 日报类别
	 */

	public String getRptKind() {
		// A null or empty name gives "". A parse failure is only printed, and the value comes from
		// whatever the partly parsed BasicInfo holds.
		if(this.rptName == null || this.rptName.equals("")){
			return	"";
		}else{

			BasicInfo basicInfo=new BasicInfo();
			try {
				basicInfo.parse(this.rptName);
			} catch (UnMarshallingException e) {
				e.printStackTrace();
			}
			return basicInfo.getRepKind();
		}
	}
	
	/**
		获取返回时的收入类别
	 * @return 收入类别
	 */
	public String getFundFlag(){
		// Same scheme as getRptKind: a fresh parse of rptName on every call.
		if(this.rptName == null || this.rptName.equals("")){
			return	"";
		}else{
			BasicInfo basicInfo=new BasicInfo();
			try {
				basicInfo.parse(this.rptName);
			} catch (UnMarshallingException e) {
				e.printStackTrace();
			}
			return basicInfo.getFundFlag(); 
		}
	}	
	
	/**
		获取返回时的国库标识
	 * @return 国库标识
	 */
	public String getTreCode(){
		if(this.rptName == null || this.rptName.equals("")){
			return	"";
		}else{
			BasicInfo basicInfo=new BasicInfo();
			try {
				basicInfo.parse(this.rptName);
			} catch (UnMarshallingException e) {
				e.printStackTrace();
			}
			return basicInfo.getTreCode(); 
		}
	}		

	/**
	获取返回时的日期
	* @return 日期
	*/
	public Date getRptDate(){
		// Taken from the stored infEntrustDate, not from the file name; null until set or copied.
		return this.infEntrustDate;
	}
	
	public String  getMsgNo() {
		return null;
	}
	
	public String getMsgVer() {
		return null;
	}
	
	public BigDecimal getInfAmount() {
		return infAmount;
	}

	public void setInfAmount(BigDecimal infAmount) {
		this.infAmount = infAmount;
	}

	public String getInfFundSNo() {
		return infFundSNo;
	}

	public void setInfFundSNo(String infFundSNo) {
		this.infFundSNo = infFundSNo;
	}

	public String getInfGroupNo() {
		return infGroupNo;
	}

	public void setInfGroupNo(String infGroupNo) {
		this.infGroupNo = infGroupNo;
	}

	public Date getInfEntrustDate() {
		return infEntrustDate;
	}

	public void setInfEntrustDate(Date infEntrustDate) {
		this.infEntrustDate = infEntrustDate;
	}

}
