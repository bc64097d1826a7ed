/*
 * Builds an array of sub-field objects by loading a class by name, creating classCount instances
 * and giving each its own slice of msgString to parse. Each slice length comes from that
 * instance's getMsgLength, which is given the whole message, the count and the current start
 * index. The last instance takes everything left.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

//通过org.apache.commons.logging.Log包进行log记录
//普通log
public class SubFieldFactory {	
	private static Log log = LogFactory.getLog(SubFieldFactory.class);
	
	/**
	 * 根据子域写在域里的公有元素，定义子域
	 * 根据子域写在域里的私有元素来填子域内容
	 * @param className
	 * @param classCount　
	 * @param msgString
	 * @return
	 * @throws UnMarshallingException
	 */
	public ISubField[] getInstance(String className,int classCount,String msgString) throws UnMarshallingException{
		// The array is created before the try, so a negative classCount fails here with
		// NegativeArraySizeException. A classCount of zero returns an empty array without loading
		// the class.
		ISubField[] isfs = new ISubField[classCount];
		int end=0;
		try {
			for (int i=0;i<classCount;i++) {
				Class cls = Class.forName(className);
				ISubField isf = (ISubField) cls.newInstance();
				
				//取得当前元素长度（字节），从而决定下一个元素落在那个范围
				int msgLength=isf.getMsgLength(msgString,classCount,end); 
				// Example: with classCount 2 and a first getMsgLength of 117, the first instance
				// gets the first 117 bytes and end moves by that slice's String length. The second
				// instance gets the rest, whatever its own getMsgLength returns.
				String sRest = msgString.substring(end);
				//最后一个子域取剩余全部报文
				if (i==classCount-1){
					isf.setMsg(sRest);
				} else {
					// Cut by bytes; end stays a String index for the getMsgLength overrides.
					String sCurrent = new ByteString(sRest).substring(0,msgLength);
					isf.setMsg(sCurrent);
					end = end + sCurrent.length();
				}
				isf.parse();
				isfs[i]=isf;
			}
		}catch(ClassNotFoundException e){
			log.error("找不到子域类："+className);
			e.printStackTrace();
			throw new UnMarshallingException("找不到子域类："+className);
		}catch(InstantiationException e){
			log.error("找不到子域类：" + className);
			e.printStackTrace();
			throw new UnMarshallingException("找不到子域类：" + className);
		}catch(IllegalAccessException e){
			log.error("找不到子域类：" + className);
			e.printStackTrace();
			throw new UnMarshallingException("找不到子域类：" + className);
		}
		
		return isfs;
	}
}
