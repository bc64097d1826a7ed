/*
 * Models a message made of brace-delimited blocks and converts it in both directions. setMsg or
 * setInputStream prepares a MsgParser. parse then sorts each block string by its prefix into a
 * MsgHeader, PackHeader, SmallBizHeader list, TextBlock list and MsgTail. toMsg rebuilds the text
 * from those objects and records the byte length of each part. The getters for business type,
 * message number and message ID read the base header, so they need parse (or setBasHeadB) to have
 * run first.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.msg;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.PaymentMto;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.MsgHeader;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.MsgTail;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.PackHeader;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.SmallBizHeader;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 表示转发服务和通道平台的含有报文头中带有公共头的大额业务报文<br>
 *
 */
public class PkgMsg extends PaymentMto {

	private static final long serialVersionUID = -1807736283305983154L;

	MsgHeader basHeadB;					//基本消息头
	PackHeader pkgHeadB; 				//报文打包头
	SmallBizHeader[] pkgB;				//小额头
	TextBlock[] textB; 					//报文域
	MsgTail trailerB;					//报文尾部

	/**
	 * Text left after any leading control character was removed; getMsgRef reads from it.
	 */
	protected String msg;
	protected MsgParser parser;

	private static Log log =
        LogFactory.getLog(PkgMsg.class);

    /**
     * Fails with NullPointerException if neither setMsg nor setInputStream ran first, since parser
     * is used directly.
     */
    @Override
    public void parse() throws UnMarshallingException {
	         List list=null;
	         ArrayList textBList = new ArrayList();
	         ArrayList pkgBList = new ArrayList();

	         String blockmsg=null;

	         try{
	        	 list=parser.readUntilBlockEnds();
	           	 	}
	         catch (IOException e){e.printStackTrace();throw new UnMarshallingException(e.getMessage());}

	         //遍历每一块，并转换
	         for (int i=0;i<list.size();i++){
	             blockmsg=(String)list.get(i);
	             // Each entry begins with the '{' of its block, so matching on the first three
	             // characters picks the type. A repeated {1:, {P: or {C: block replaces the
	             // earlier one, while {2: and {3: blocks are kept in input order.
	             if (blockmsg.startsWith("{1:")) {
	              	//基本消息头
	              	basHeadB=new MsgHeader();
	            	  	basHeadB.parse(blockmsg);
	            }else if(blockmsg.startsWith("{P:")){
	            	pkgHeadB = new PackHeader();
	            	pkgHeadB.parse(blockmsg);
	            }else if (blockmsg.startsWith("{2:")){
	            	SmallBizHeader smallbizHead = new SmallBizHeader();
	            	smallbizHead.parse(blockmsg);
	            	pkgBList.add(smallbizHead);
	            }else if (blockmsg.startsWith("{3:")){
	            	TextBlock text  = new TextBlock();
	            	text.parse(blockmsg);
	            	textBList.add(text);
	            }else if (blockmsg.startsWith("{C:")){
	            	trailerB = new MsgTail();
	            	trailerB.parse(blockmsg);
	            }else{
	            	log.error("不能处理此Block"+blockmsg);
	            	// Any other prefix, including leading text before the first '{', aborts the
	            	// whole parse.
	            	throw new UnMarshallingException("不能处理此Block"+blockmsg);
	            }
	         }
	         // Both arrays are set here, empty when no such blocks came, so after parse toMsg
	         // takes the paired branch.
	         pkgB = (SmallBizHeader[])pkgBList.toArray(new SmallBizHeader[pkgBList.size()]);
	         textB= (TextBlock[])textBList.toArray(new TextBlock[textBList.size()]);
    }

    @Override
    public String toMsg() throws MarshallingException {

  		String s_hMsg="";
  		int i_hMsg=0;
  		String s_pMsg="";
  		int i_pMsg=0;
  		String s_tMsg="";
  		int i_tMsg=0;
  		int i_Msg=0;


  		java.lang.StringBuffer msg=new java.lang.StringBuffer();
  		msg.append("");

  		// basHeadB, textB and trailerB must all be set. Only the pack header is optional, and when
  		// it is absent its length is recorded as 0.
  		s_hMsg=basHeadB.toMsg();
  		msg.append(s_hMsg);

  		if (pkgHeadB!=null) {
  			s_pMsg=pkgHeadB.toMsg();
	  		msg.append(s_pMsg);
  		}

  		if (pkgB!=null ) {
  			//对于包含有各种类型的小额头和报文块，判断一下是否匹配
  			int appSize = pkgB.length;
  			int msgSize = textB.length;
  			if (appSize != msgSize) {
  				log.error("{2 与　｛3　个数不匹配");
  				throw new MarshallingException("{2 与　｛3　个数不匹配");
  			}

  			// Pairs are written interleaved as {2:}{3:}{2:}{3:} in array order, not with all
  			// headers first.
  			for (int i =0; i < appSize ; i ++) {
  				msg.append(pkgB[i].toMsg());
  				msg.append(textB[i].toMsg());
  			}
  		}else { //如果不存在者两个 则之输出报文块后
  			// Reached only when pkgB is null, which means it was set through setPkgB(null) or
  			// parse was never run. TextBlock.toMsg writes its own "{3:" and "}".
  			int msgSize = textB.length;
  			for (int i =0; i < msgSize ; i ++) {
  				msg.append(textB[i].toMsg());
  			}

  		}

  		s_tMsg=trailerB.toMsg();
	  	msg.append(s_tMsg);

	  	// Lengths are byte counts in the platform default charset, not character counts.
	  	byte[] tempBytes = s_hMsg.getBytes();
		i_hMsg=tempBytes.length;
		this.setHMsgLength(i_hMsg);
		tempBytes = s_pMsg.getBytes();
	  	i_pMsg =tempBytes.length;
	  	this.setPMsgLength(i_pMsg);
	  	tempBytes = s_tMsg.getBytes();
	  	i_tMsg=tempBytes.length;
	  	this.setTMsgLength(i_tMsg);

	  	tempBytes = msg.toString().getBytes();
	  	i_Msg=tempBytes.length;
	  	// The body length is what remains for the {2:} and {3:} blocks. A 400-byte message with a
	  	// 120-byte header, a 150-byte pack header and a 36-byte trailer records 94.
	  	this.setBMsgLength( i_Msg-i_hMsg-i_tMsg-i_pMsg);
	  	//报文超过28670字节时长度置0
	  	if (i_Msg<=28670)
	  		this.setCMsgLength(i_Msg);
	  	else
	  		this.setCMsgLength(0);

	  	return msg.toString();
    }

    /*
     * 报文以分片控制字符(C、H、P、B、T)开头时，记录错误日志并去掉该字符，
     * 然后以剩余报文初始化解析器
     */
    @Override
    public void setMsg(String Msg) {
    	// Throws on an empty or null text, since the first character is always taken.
    	String prefixMsg = Msg.substring(0,1);
    	if (prefixMsg.equals("C") || prefixMsg.equals("H") ||
    		prefixMsg.equals("P") || prefixMsg.equals("B") ||
    		prefixMsg.equals("T") ) {
    		log.error("待解析报文含有分片控制字符。原始报文信息："+Msg);
    		// Without this step, the parser would fold the control character into the first block,
    		// its "{1:" prefix would not match, and parse would throw.
    		Msg = Msg.substring(1);
    	}
    	msg = Msg;

    	// A new parser is made on each call, so any blocks left from an earlier text are dropped.
    	parser = new MsgParser();
    	parser.setData(msg);
    }

    @Override
    public String getBizType() {
    	return basHeadB.getAppType();
    }

    @Override
    public String getMsgNo() {
    	return basHeadB.getCmtPkgNo();
    }

    @Override
    public String getMsgId() {
    	return basHeadB.getMesgID();
   }

	public MsgHeader getBasHeadB() {
		return basHeadB;
	}

	public void setBasHeadB(MsgHeader basHeadB) {
		this.basHeadB = basHeadB;
	}

	public SmallBizHeader[] getPkgB() {
		return pkgB;
	}

	public void setPkgB(SmallBizHeader[] pkgB) {
		this.pkgB = pkgB;
	}

	public PackHeader getPkgHeadB() {
		return pkgHeadB;
	}

	public void setPkgHeadB(PackHeader pkgHeadB) {
		this.pkgHeadB = pkgHeadB;
	}

	public TextBlock[] getTextB() {
		return textB;
	}

	public void setTextB(TextBlock[] textB) {
		this.textB = textB;
	}

	public MsgTail getTrailerB() {
		return trailerB;
	}

	public void setTrailerB(MsgTail trailerB) {
		this.trailerB = trailerB;
	}

	public PkgMsg(){}


	public static void main(String[] args)throws Exception {

	    // Starts with the control character C, which setMsg strips before parsing.
	    String msgText = new String("C{1:100000002   1000ISC00775000014881000ISC0077500001488              8421000        01110000000320070102                                 }{P::02C:001:011:011100022227:012:001100011117:30E:20061221:0BD:1:C15:556423310f327b95ff785c560add1cf9958dc826:B63:1:32B:RMB12000}{2:001000000000}{3::0BG:00100:52A:011100022227:58A:001100011117:30A:20061221:0BC:1:33G:12000:CC4:011100022227:50C:123456:50A:000:50B:111:CC5:123456789000:59C:123456:59A:000:59B:111:CEG:99:72A:0000:B40:0}{C:90A0338A942228AC1083AAAA9182208B}");

	        PkgMsg pkgMsg = new PkgMsg();
	    	pkgMsg.setMsg(msgText);

	        pkgMsg.parse();

	        System.out.println(pkgMsg.toMsg());
	        System.out.println(pkgMsg.getCMsgLength());
	        System.out.println(pkgMsg.getHMsgLength());
	        System.out.println(pkgMsg.getPMsgLength());
	        System.out.println(pkgMsg.getBMsgLength());
	        System.out.println(pkgMsg.getTMsgLength());

	        // toMsg recomputes and stores the lengths again on this second call.
	        System.out.println(pkgMsg.toMsg());


	}


	@Override
	public void setInputStream(InputStream is) {
    	// Leaves msg as it was, so getMsgRef may still read from the text of an earlier setMsg.
    	parser = new MsgParser(is) ;
    }


	/* 基本消息头无请求号时，取原始报文第35至55位 */
	@Override
	public String getMsgRef() {
		// substring(35, 55) takes 20 characters at indexes 35 to 54 and throws if msg is shorter
		// than 55 characters. Without a text (set by stream) the header's value is returned.
		if (basHeadB.getMesgReqNo() == null && msg != null)
			return msg.substring(35, 55).trim();
		else
			return basHeadB.getMesgReqNo();
	}
}
