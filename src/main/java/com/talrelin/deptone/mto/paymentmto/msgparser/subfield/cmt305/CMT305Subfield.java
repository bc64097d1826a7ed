/*
 * Collects CMT305 records of four kinds and writes them as one text block, one line per record.
 * toMsg emits every QYR record first, then RET, FRM and CHR. Each line is the kind's three-letter
 * tag, then the record's own toMsg output, then a newline, and records of one kind keep their
 * insertion order. parse does nothing, so the lists are filled only through the add and set
 * methods.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield.cmt305;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.AbstractSubField;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CMT305Subfield extends AbstractSubField implements ISubField {
	
	//通过org.apache.commons.logging.Log包进行log记录
	//普通log
	private static Log log = LogFactory.getLog(CMT305Subfield.class);
	
  	//实际报文
	public String message;
	
	public final String C_TypeQYR="QYR";
	public final String C_TypeRET="RET";
	public final String C_TypeFRM="FRM";
	public final String C_TypeCHR="CHR";
	
	/*成员变量，根据实际报文格式定义*/
	private ArrayList<QYRInfo> QYRList = new ArrayList<QYRInfo>();
	private ArrayList<RETInfo> RETList = new ArrayList<RETInfo>();
	private ArrayList<FRMInfo> FRMList = new ArrayList<FRMInfo>();
	private ArrayList<CHRInfo> CHRList = new ArrayList<CHRInfo>();
	
	//设置实际报文，为子报文
	public void setMsg(String msg){
		this.message=msg;
	};

	
	//拆分报文
	public void parse() throws UnMarshallingException {
		
	};
	
	//还原报文
	public String toMsg() throws MarshallingException{
		StringBuffer Msg = new StringBuffer();	
		
		try{
			
			// Example: a single CHRInfo with all six values unset, and no other records, yields
			// "CHR|null|null|null|null|null|null|\n". When all lists are empty the result is the
			// empty string.
			for (int i=0;i<QYRList.size();i++)
			{
				Msg.append(C_TypeQYR+QYRList.get(i).toMsg()+"\n");
			}
			for (int i=0;i<RETList.size();i++)
			{
				Msg.append(C_TypeRET+RETList.get(i).toMsg()+"\n");
			}
			for (int i=0;i<FRMList.size();i++)
			{
				Msg.append(C_TypeFRM+FRMList.get(i).toMsg()+"\n");
			}
			for (int i=0;i<CHRList.size();i++)
			{
				Msg.append(C_TypeCHR+CHRList.get(i).toMsg()+"\n");
			}	
					
		}catch(Exception e){
			// A MarshallingException from any record, or a null list put in through a setter, ends
			// up here. The whole block then fails and no partial text is returned.
			log.error("组装CMT305更新信息时，发生错误。");
			e.printStackTrace();
			throw new MarshallingException("组装CMT305更新信息时，发生错误。");
		}

		return Msg.toString();	
	};

	public static void main(String[] args)  {
		try{
			CMT305Subfield tester = new CMT305Subfield();
			System.out.println(tester.toMsg());
		}catch(Exception e){
			e.printStackTrace();
		}
	
	}

	
	public void addQYRList(QYRInfo item){
		QYRList.add(item);
	}
	public void addRETList(RETInfo item){
		RETList.add(item);
	}
	public void addFRMList(FRMInfo item){
		FRMList.add(item);
	}
	public void addCHRList(CHRInfo item){
		CHRList.add(item);
	}

	/*查询查复经办信息*/
	public ArrayList<CHRInfo> getCHRList(){
		return CHRList;
	}
	/**
	 * The caller's list itself is kept, so later changes to that list appear in the next toMsg
	 * output.
	 */
	public void setCHRList(ArrayList<CHRInfo> list){
		CHRList = list;
	}
	
	/*更新响应信息*/
	public ArrayList<FRMInfo> getFRMList(){
		return FRMList;
	}
	public void setFRMList(ArrayList<FRMInfo> list){
		FRMList = list;
	}
	
	/*更新请求信息*/
	public ArrayList<QYRInfo> getQYRList(){
		return QYRList;
	}
	public void setQYRList(ArrayList<QYRInfo> list){
		QYRList = list;
	}
	
	/*更新回查信息*/
	public ArrayList<RETInfo> getRETList(){
		return RETList;
	}
	public void setRETList(ArrayList<RETInfo> list){
		RETList = list;
	}

	
}
