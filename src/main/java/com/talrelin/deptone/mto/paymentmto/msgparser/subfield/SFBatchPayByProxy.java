/*
 * Reads and writes a 130-byte header followed by a variable list of entries, each handled by
 * SFResultListing. parse cuts the header by byte offset, reads the entry count from bytes 114 to
 * 122, has splitString cut the remainder into that many equal byte pieces, and parses one
 * SFResultListing per piece into jgqd. toMsg pads the header fields back to their widths and
 * appends each entry's own toMsg output. Both lists are instance state that parse only adds to, so
 * a second parse on the same instance inserts new items ahead of the old ones.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFBatchPayByProxy extends AbstractSubField implements ISubField{
    private String message;/*需要解析的字段*/
    private String yjywtrq;/*原借记业务委托日期*/
    private String yjyxxywxh;/*原借记信息业务序号*/
    private String fkhhh;/*付款行行号*/
    private String fkrkhhhh;/*付款人开户行行号*/
    private String fkrzh;/*付款人账号*/
    private String skrqshhh;/*收款人清算行号*/
    private String yjyyqfkzje;/*原借记应请付款总金额*/
    private String cgfkzje;/*成功付款总金额*/
    private String yjyskrsm;/*原借记收款人数目*/
    private String cgbs;/*成功笔数*/
    /**
     * Holds ISubField entries; toMsg reads the first yjyskrsm of them, so a list passed to setjgqd
     * needs at least that many.
     */
    private ArrayList jgqd = new ArrayList();/*结果清单*/
    /**
     * Raw entry slices produced by splitString and read by index in parse.
     */
    private ArrayList splitString = new ArrayList();/*存放拆成子串的信息*/
    private static Log log = LogFactory.getLog(SFBatchPayByProxy.class);/*日志对象*/


	public void setMsg(String msg) {
		message = msg;		
	}
    public void parse() throws UnMarshallingException{
    	try{
			// Header widths are 8, 8, 12, 12, 32, 12, 15, 15, 8 and 8 bytes, 130 in total; each
			// slice is trimmed.
			yjywtrq = new ByteString(message).substring(0, 8).trim();
			yjyxxywxh = new ByteString(message).substring(8, 16).trim();
			fkhhh = new ByteString(message).substring(16, 28).trim();
			fkrkhhhh = new ByteString(message).substring(28, 40).trim();
			fkrzh = new ByteString(message).substring(40, 72).trim();
			skrqshhh = new ByteString(message).substring(72, 84).trim();
			yjyyqfkzje = new ByteString(message).substring(84, 99).trim();
			cgfkzje = new ByteString(message).substring(99, 114).trim();
			yjyskrsm = new ByteString(message).substring(114, 122).trim();
			cgbs = new ByteString(message).substring(122, 130).trim();	
					
			// yjyskrsm occupies 114 to 122 and must parse as an int. A non-number or 0 ends in
			// UnMarshallingException, since splitString divides by the count. The rest of the
			// message is split as it stands, so each entry keeps its blank padding.
			splitString(Integer.parseInt(yjyskrsm),new ByteString(message).substring(130));	/*按原借记收款人数目把结果清单拆分成子串*/

			// The count is parsed again on every pass; entry i is inserted at index i, given slice
			// i and parsed at once, so a failing entry stops the loop with the earlier entries
			// already added.
			for(int i = 0;i<Integer.parseInt(yjyskrsm);i++)
			{				
				SFResultListing sfrl = new SFResultListing();
				sfrl.setMsg((String) splitString.get(i));
				jgqd.add(i,sfrl);
				((ISubField)jgqd.get(i)).parse();
	

			}

			
			}catch(Exception e){
				log.error("\u5b50\u57df\u89e3\u6790\u9519\u8bef");
				throw new UnMarshallingException("\u5b50\u57df\u89e3\u6790\u9519\u8bef");
			}
			
    }

	public String toMsg() throws MarshallingException {
		StringBuffer Msg = new StringBuffer();
		try{
			// Pad counts are width minus byte length, with null as 0; the fields pass "n", " " or
			// "x" as filler arguments, and fkhhh, fkrkhhhh and skrqshhh go through sincefillSize
			// instead of fillSize.
			Msg.append(MsgFormat.fillSize(yjywtrq,"n",8-(yjywtrq==null?0:(new ByteString(yjywtrq).length()))));
			Msg.append(MsgFormat.fillSize(yjyxxywxh,"n",8-(yjyxxywxh==null?0:(new ByteString(yjyxxywxh).length()))));
			Msg.append(MsgFormat.sincefillSize(fkhhh," ",12-(fkhhh==null?0:(new ByteString(fkhhh).length()))));
			Msg.append(MsgFormat.sincefillSize(fkrkhhhh," ",12-(fkrkhhhh==null?0:(new ByteString(fkrkhhhh).length()))));
			Msg.append(MsgFormat.fillSize(fkrzh,"x",32-(fkrzh==null?0:(new ByteString(fkrzh).length()))));	
			Msg.append(MsgFormat.sincefillSize(skrqshhh," ",12-(skrqshhh==null?0:(new ByteString(skrqshhh).length()))));
			Msg.append(MsgFormat.fillSize(yjyyqfkzje,"n",15-(yjyyqfkzje==null?0:(new ByteString(yjyyqfkzje).length()))));
			Msg.append(MsgFormat.fillSize(cgfkzje,"n",15-(cgfkzje==null?0:(new ByteString(cgfkzje).length()))));
			Msg.append(MsgFormat.fillSize(yjyskrsm,"n",8-(yjyskrsm==null?0:(new ByteString(yjyskrsm).length()))));
			Msg.append(MsgFormat.fillSize(cgbs,"n",8-(cgbs==null?0:(new ByteString(cgbs).length()))));
			
			
			// The loop bound comes from the yjyskrsm string, not from jgqd's size: a null or
			// non-numeric count, or fewer entries than it states, ends in MarshallingException,
			// and a count of 0 appends no entries.
			for(int i = 0;i<Integer.parseInt(yjyskrsm);i++)
				Msg.append(((ISubField)jgqd.get(i)).toMsg());


		}catch(Exception e){
			log.error("\u5b50\u57df\u7ec4\u88c5\u9519\u8bef");
			throw new MarshallingException("\u5b50\u57df\u7ec4\u88c5\u9519\u8bef");
		}
		return Msg.toString();
	}

	/**
	 * Parses a fixed sample string, prints cgbs, then prints the message rebuilt from the parsed
	 * fields.
	 */
	public static void main(String[] argc) throws MarshallingException, UnMarshallingException{
    	String a = new String("0123456701234567012345678901012345678901abcdefghijklmnopqrstuvwxyzabcdef012345678901abcdefghijklmnoabcdefghijklmno2       0123456701234567abcdefghijklmnopqrstuvwxyzabcdefabcdefghijklmno01************************************************************01234567abcdefghijklmnopqrstuvwxyzabcdefabcdefghijklmno01************************************************************");
    	SFBatchPayByProxy b = new SFBatchPayByProxy();
    	b.setMsg(a);
  	    b.parse();
 
    	System.out.println(b.getcgbs()+ "\n");
    	System.out.println(b.toMsg());
	}	
    /**
     * Cuts str into count pieces of its GBK byte length/count, as the entries are fixed byte widths,
     * with the last piece also taking the remainder: 241 bytes over 2 gives 120 and 121. Pieces are inserted at index i-1, so
     * entries already in the list end up behind them.
     */
    public void splitString(int count, String str) {
       int n = count;
       int begin = 0;
       int end = 0;
       ByteString bytes = new ByteString(str);
       // Integer division: when the count exceeds the byte length, block is 0 and every piece but
       // the last is empty, e.g. 5 bytes over 8 gives seven empty pieces and one of 5 bytes.
       int block = bytes.length() / n;
       int i = 1;

       // A count of 1 skips the loop, so the single piece is the whole string.
       while (i < n) {
           begin = end;
           end = begin + block;
           splitString.add(i-1,bytes.substring(begin, end));

           i = i+1;
       }

           	   // Starts at (n-1)*block, the byte where the loop stopped, and runs to the end of
           	   // the string.
           	   splitString.add(i-1,bytes.substring((i-1)*block));
       }
	public String getyjywtrq() {
		return yjywtrq;
	}
	public void setyjywtrq(String yjywtrq) {
		this.yjywtrq = yjywtrq;
	}
	public String getyjyxxywxh() {
		return yjyxxywxh;
	}
	public void setyjyxxywxh(String yjyxxywxh) {
		this.yjyxxywxh = yjyxxywxh;
	}
	public String getfkhhh() {
		return fkhhh;
	}
	public void setfkhhh(String fkhhh) {
		this.fkhhh = fkhhh;
	}
	public String getfkrkhhhh() {
		return fkrkhhhh;
	}
	public void setfkrkhhhh(String fkrkhhhh) {
		this.fkrkhhhh = fkrkhhhh;
	}
	public String getfkrzh() {
		return fkrzh;
	}
	public void setfkrzh(String fkrzh) {
		this.fkrzh = fkrzh;
	}
	public String getskrqshhh() {
		return skrqshhh;
	}
	public void setskrqshhh(String skrqshhh) {
		this.skrqshhh = skrqshhh;
	}
	public String getyjyyqfkzje() {
		return yjyyqfkzje;
	}
	public void setyjyyqfkzje(String yjyyqfkzje) {
		this.yjyyqfkzje = yjyyqfkzje;
	}
	public String getcgfkzje() {
		return cgfkzje;
	}
	public void setcgfkzje(String cgfkzje) {
		this.cgfkzje = cgfkzje;
	}
	public String getyjyskrsm() {
		return yjyskrsm;
	}
	public void setyjyskrsm(String yjyskrsm) {
		this.yjyskrsm = yjyskrsm;
	}
	public String getcgbs() {
		return cgbs;
	}
	public void setcgbs(String cgbs) {
		this.cgbs = cgbs;
	}
	public ArrayList getjgqd() {
		return jgqd;
	}
	public void setjgqd(ArrayList jgqd) {
		this.jgqd = jgqd;
	}

}
