/*
 * Parses a CMT417 bank-directory update message into header values plus three lists of detail
 * records, and can write those values back out as text. Callers must call setMsg before parse,
 * because parse reads the stored message. The first four lines are a fixed flag, the head length,
 * the body length and a batch line holding the update period. Each later line is routed by its
 * first character to UpdateInfoChange, UpdateInfoAdd or UpdateInfoDelete, which parse the line
 * themselves. toMsg rebuilds the message from the header fields and the three lists.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield.cmt417;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.AbstractSubField;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CMT417Subfield extends AbstractSubField implements ISubField{
	private static Log log = LogFactory.getLog(CMT417Subfield.class);
	public String message;
    public final String C_UpdateFlag="CNAPS_BANK_UPDATE_INFO";
    public final String C_TypeChange="1";
    public final String C_TypeAdd="2";
    public final String C_TypeDelete="3";
    private String msgHeadLength;
    private String msgBodyLength;
    private String updatePeriod;
    /**
     * parse appends to these lists and never clears them, so calling parse twice on one instance
     * keeps the records from both runs.
     */
    private ArrayList<UpdateInfoChange> changeList=new ArrayList<UpdateInfoChange>();
    private ArrayList<UpdateInfoAdd> addList=new ArrayList<UpdateInfoAdd>();
    private ArrayList<UpdateInfoDelete> deleteList=new ArrayList<UpdateInfoDelete>();
    /**
     * 设置信息
     */
    public void setMsg(String msg){
    	// Every "NULL" in the whole message becomes one space, for example "|NULL|" becomes "| |".
    	// The field then stays a non-empty token for the pipe-splitting detail parsers. Because of
    	// this, toMsg writes spaces where the input had NULL.
    	msg=msg.replace("NULL", " ");
    	this.message=msg;
    }
    /**
     * 自动将String转化为实体
     * @throws UnMarshallingException
     */
    public void parse() throws UnMarshallingException {
        // Reads the message one line at a time, trims each line, and keeps a 1-based line counter
        // that decides how the line is handled.
        StringReader sr = new StringReader(message);
        BufferedReader br = new BufferedReader(sr);
        String strTemp = null;
        
        int lineNo=1;
        try {
            while ((strTemp = br.readLine()) != null) {
                strTemp=strTemp.trim();
                if (lineNo==1){
                    // A wrong flag is thrown here, and the UnMarshallingException catch below
                    // rethrows it unchanged, so the whole parse fails.
                    if (!strTemp.equals(C_UpdateFlag)){
                    	UnMarshallingException e= new UnMarshallingException("更新标志非法！原标志："+strTemp);
                    	log.error(e);
                    	throw e;
                    }
                }
                else if (lineNo==2){
                	setMsgHeadLength(strTemp);
                }
                else if (lineNo==3){
                	setMsgBodyLength(strTemp);
                }
                else if (lineNo==4){
                	// Takes characters 8 to 15 as the period, e.g. "batchno(20040001)" gives
                	// "20040001". A line shorter than 16 characters throws
                	// StringIndexOutOfBoundsException, and the generic catch turns that into an
                	// UnMarshallingException.
                	setUpdatePeriod(strTemp.substring(8,16));
                }
                else{
                	// This runs before the inner try, so an empty detail line throws
                	// StringIndexOutOfBoundsException, which fails the whole parse rather than
                	// skipping the line.
                	String updateType=strTemp.substring(0, 1);
                	try {
						if (updateType.equals(C_TypeChange)){
							UpdateInfoChange changeItem=new UpdateInfoChange();
							changeItem.setMsg(strTemp);
							changeItem.parse();
							changeList.add(changeItem);
						}
						else if (updateType.equals(C_TypeAdd)){
							UpdateInfoAdd addItem=new UpdateInfoAdd();
							addItem.setMsg(strTemp);
							addItem.parse();
							addList.add(addItem);
						}
						else if (updateType.equals(C_TypeDelete)){
							UpdateInfoDelete deleteItem=new UpdateInfoDelete();
							deleteItem.setMsg(strTemp);
							deleteItem.parse();
							deleteList.add(deleteItem);
						}
						else{
                        	UnMarshallingException e= new UnMarshallingException("明细信息更新类型非法！原更新类型："+updateType);
                        	log.error(e);
                        	throw e;
						}
					} catch (UnMarshallingException e) {
						log.error("解析第"+lineNo+"行时，出现错误：",e);
					}
				}
				lineNo++;
            }
        } catch (IOException e) {
            log.error(e);
            throw new UnMarshallingException("解析CMT417更新信息时，BufferedReader读取错误。");
        } catch (UnMarshallingException e) {
            throw e;
        }
        catch (Exception e) {
            log.error(e);
            e.printStackTrace();
            throw new UnMarshallingException("解析CMT417更新信息时，格式发生错误。原信息："+strTemp);
        }
        
    }
    /**
     * 自动将实体转化为String
     * @throws MarshallingException
     */
    public String toMsg() throws MarshallingException {
        StringBuffer Msg = new StringBuffer();
        try {
        	Msg.append(C_UpdateFlag+"\n");//更新标志
        	Msg.append(getMsgHeadLength()+"\n");//消息头长度
        	Msg.append(getMsgBodyLength()+"\n");//消息体长度
        	// Wraps the stored period back in the same "batchno(...)" form that parse cuts it
        	// from.
        	Msg.append("batchno("+this.getUpdatePeriod()+")"+"\n");//更新周期
        	/**
        	 * 循环出记录变更列表
        	 */
        	int i=0;
        	// Records are written grouped by type: all changes, then all adds, then all deletes.
        	// The line order of the parsed input is not kept.
        	for (i=0;i<changeList.size();i++){
            	Msg.append(changeList.get(i).toMsg()+"\n");
        	}
        	/**
        	 * 循环出记录添加列表
        	 */
        	for (i=0;i<addList.size();i++){
            	Msg.append(addList.get(i).toMsg()+"\n");
        	}
        	/**
        	 * 循环出记录删除列表
        	 */
        	for (i=0;i<deleteList.size();i++){
            	Msg.append(deleteList.get(i).toMsg()+"\n");
        	}
        } catch (Exception e) {
            log.error("组装CMT417更新信息时，发生错误。");
            e.printStackTrace();
            throw new MarshallingException("组装CMT417更新信息时，发生错误。");
        }
        return Msg.toString();
    }
	/**
	 * tester
	 */
    public static void main(String[] args) {
        // In this sample the second add line has only 19 fields, so UpdateInfoAdd rejects it and
        // parse logs the error and skips that line.
        String sInput = 
        	"CNAPS_BANK_UPDATE_INFO\n" +
        	"      75\n" +                          
            "    7336\n" + 
            "batchno(20040001)\n" +
            "1|20040112|04|103|103611099999|6110|103100000026|001611079527|6110|中国农业银行广西区分行财务会计处（不办理对外业务）|NULL|广西南宁市金湖路56号|530028|0771-2106233|NULL|NULL|\n"+
            "1|102641000129|20040112|07|102|102641005004|NULL|102641005004|NULL|6410|中国工商银行海口市和平南支行|NULL|海南省海口市海府大道12号|570203|0898-65357037|NULL|NULL|\n"+
            "3|20040112|\n"+
            "3|103641013608|20040112|\n"+
            "3|20040112|\n"+
            "2|301581000699|07|2|NULL|301|301581000019|NULL|NULL|NULL|5810|交通银行广州鹭江支行|NULL|广州市新港西182号之一|510320|020-84195877|NULL|20040112|29991231|NULL|\n"+
            "2|07|2|NULL|105|105100098013|NULL|NULL|NULL|10|中国建设银行北京东四支行航站楼分理处|NULL|首都机场新航站楼二楼22093房间|100621|010-64590407|NULL|20040112|29991231|NULL|";

        try {
        	System.out.println("=========================================");
        	CMT417Subfield tester = new CMT417Subfield();
        	tester.setMsg(sInput);
			tester.parse();
			System.out.println(tester.toMsg());
			
        	
        } catch (Exception e) {
			e.printStackTrace();
		}
            
        
        
    }
    
    

    

    
	/**
	 * Returns the list object itself, so anything a caller adds to it also appears in toMsg
	 * output.
	 */
	public ArrayList<UpdateInfoAdd> getAddList() {
		return addList;
	}
	public void setAddList(ArrayList<UpdateInfoAdd> addList) {
		this.addList = addList;
	}
	public ArrayList<UpdateInfoChange> getChangeList() {
		return changeList;
	}
	public void setChangeList(ArrayList<UpdateInfoChange> changeList) {
		this.changeList = changeList;
	}
	public ArrayList<UpdateInfoDelete> getDeleteList() {
		return deleteList;
	}
	public void setDeleteList(ArrayList<UpdateInfoDelete> deleteList) {
		this.deleteList = deleteList;
	}


	public String getMsgBodyLength() {
		return msgBodyLength;
	}


	public void setMsgBodyLength(String msgBodyLength) {
		this.msgBodyLength = msgBodyLength;
	}


	public String getMsgHeadLength() {
		return msgHeadLength;
	}


	public void setMsgHeadLength(String msgHeadLength) {
		this.msgHeadLength = msgHeadLength;
	}


	public String getUpdatePeriod() {
		return updatePeriod;
	}


	public void setUpdatePeriod(String updatePeriod) {
		this.updatePeriod = updatePeriod;
	}    
    
}
