/*
 * Wraps a string and measures and cuts it by GBK byte position instead of character position, so
 * fixed-width message fields whose widths are counted in bytes can be sliced. A double-byte GBK
 * character counts as two, so "中A" has length 3 and substring(0, 2) yields "中". The content can be
 * set as a string or decoded from GBK bytes. convertUnitedMsg returns the content with every 0x5B
 * byte removed.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.util;

import com.talrelin.deptone.common.core.exception.FileOperateException;
import com.talrelin.deptone.common.util.FileUtil;
import com.talrelin.jaf.core.loader.ContextFactory;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**组包时得到的字节数据转换成GBK字符的过程
 *
 */
public class ByteString {

	protected Log _logger = LogFactory.getLog(ByteString.class);
	/**
	 * Stays null when the byte constructor's decode fails or null is passed in; length() then
	 * reports 0 and substring returns null.
	 */
	private String sContent = null;

	public ByteString(String sInput) {
		this.sContent = sInput;
	}

	public ByteString(byte[] sInput) {
		try {
			this.sContent = new String(sInput, "GBK");
		} catch (UnsupportedEncodingException e) {
			_logger.error("字符集转换时出错！", e);
		}
	}

	/**
	 * Re-encodes on every call, so the count is in GBK bytes, not chars.
	 */
	public int length() {
		if (sContent == null)
			return 0;
		
		byte[] bArray = sContent.getBytes(Charset.forName("GBK"));
		return bArray.length;
	}

	

	/**
	 * endIndex is exclusive, and both indexes are byte offsets. Null or empty content returns null
	 * before any bounds check. For other input, bad bounds throw StringIndexOutOfBoundsException.
	 * Indexes should fall on character boundaries, because half of a double-byte character cannot
	 * decode back to that character.
	 */
	public String substring(int beginIndex, int endIndex) {
		if (sContent == null || length() == 0)
			return null;
		
		if (beginIndex < 0)
			throw (new StringIndexOutOfBoundsException(beginIndex));
		
		if (endIndex > length())
			throw (new StringIndexOutOfBoundsException(endIndex));
		
		// The exception carries the negative span endIndex - beginIndex.
		if (beginIndex > endIndex)
			throw (new StringIndexOutOfBoundsException(endIndex - beginIndex));
		
		byte[] bArray = sContent.getBytes(Charset.forName("GBK"));
		byte[] bSubArray = new byte[endIndex - beginIndex];
		for (int i=beginIndex; i< endIndex; i++)
			bSubArray[i-beginIndex] = bArray[i];
		
		return new String(bSubArray, Charset.forName("GBK"));
	}

	public String substring(int beginIndex) {
		return substring(beginIndex, this.length());
	}
	
	


	/**去掉内容中所有的'['字节，再按GBK组成字符串
	 * @return
	 */
	public String convertUnitedMsg() {

		// Requires non-null content, since getBytes is called on it directly.
		byte[] bArray = sContent.getBytes(Charset.forName("GBK"));
		String sResult = "";
		
		ArrayList<Byte> al = new ArrayList<Byte>();
		
		for (int i=0; i< bArray.length; i++) {
			// 0x5B is '[' in ASCII, so "{1:[AB" becomes "{1:AB".
			if (bArray[i] != 0x5B)
				al.add(bArray[i]);
		}
		byte[] bArrayOut = new byte[al.size()];
		for(int j=0; j<al.size(); j++)
			bArrayOut[j] = al.get(j);
		
		try {
			sResult = new String(bArrayOut, "GBK");
		} catch (UnsupportedEncodingException e) {
			_logger.error("字符集转换时出错！", e);
		}

		return sResult;
	}



	/**
	 * 测试用
	 * @param args
	 */
	public static void main(String[] args) {
		
		//指定Bean Factory文件
		ContextFactory.setContextFile("config/client/develop/ContextLoader.xml");
		
		// Manual test that reads a local file, strips the bytes, and writes the result to another
		// file.
		String sInput417 = "";
		try {
			FileUtil fileUtil = new FileUtil();
			sInput417 = fileUtil.readFileToString("c:\\417.txt");
			ByteString ms = new ByteString(sInput417);

			fileUtil.writeFile("c:\\417OUT.txt", ms.convertUnitedMsg());
			
		} catch (FileOperateException e) {
			e.printStackTrace();
		}
	}

	public String getSContent() {
		return sContent;
	}

	public void setSContent(String sContent) {
		this.sContent = sContent;
	}
}
