/*
 * Reads and writes a 208-position balance record made of two groups with the same layout: a
 * 16-position account field followed by four 22-position amount fields. The unsuffixed fields form
 * the first group and the fields suffixed 2 form the second. setMsg stores the text, and parse
 * must run after it to fill the ten trimmed fields from fixed offsets. toMsg writes them back in
 * that order with the same widths, and the setters allow building a record from values instead of
 * parsing one.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFFroArrivingBookInfoListing extends AbstractSubField implements ISubField {
	private static Log log = LogFactory.getLog(SFFroArrivingBookInfoListing.class);
	/**
	 * Public raw text that parse slices; it must be assigned before parse runs.
	 */
	public String message;
	private String dezfwlkmzh;	//大额支付往来科目账号
	private String srye;	//上日余额
	private String jffse;	//借方发生额
	private String dffse;	//贷方发生额
	private String drye;	//当日余额
	private String xezfwlkmzh;	//小额支付往来科目账号
	/**
	 * The fields suffixed 2 hold the second group, laid out exactly like srye through drye but
	 * read from offset 120 onward.
	 */
	private String srye2;	//上日余额
	private String jffse2;	//借方发生额
	private String dffse2;	//贷方发生额
	private String drye2;	//当日余额

	public void setMsg(String msg) {
		message = msg;
	}

	public void parse() throws UnMarshallingException {
		try {
			// Each group spans 16 + 4 × 22 = 104 positions, so the second group starts at 104 and
			// the record ends at 208. Shorter input, or a null message, throws and is rethrown as
			// UnMarshallingException without the cause.
			dezfwlkmzh = new ByteString(message).substring(0, 16).trim();
			srye = new ByteString(message).substring(16, 38).trim();
			jffse = new ByteString(message).substring(38, 60).trim();
			dffse = new ByteString(message).substring(60, 82).trim();
			drye = new ByteString(message).substring(82, 104).trim();
			// The second group begins here at 104 and repeats the first group's offsets shifted by
			// 104; for example, srye2 at 120-142 matches srye at 16-38.
			xezfwlkmzh = new ByteString(message).substring(104, 120).trim();
			srye2 = new ByteString(message).substring(120, 142).trim();
			jffse2 = new ByteString(message).substring(142, 164).trim();
			dffse2 = new ByteString(message).substring(164, 186).trim();
			drye2 = new ByteString(message).substring(186, 208).trim();
		} catch (Exception e) {
			log.error( "SubField parsing error");
			throw new UnMarshallingException("SubField parsing error");
		}
	}

	public String toMsg() throws MarshallingException {
		StringBuffer Msg = new StringBuffer();
		try {
			// Every field uses type code "n". The third argument is the width minus the ByteString
			// length, with null as 0, so srye "1000.00" gives 22 - 7 = 15 and a null drye2 gives
			// 22.
			Msg.append(MsgFormat.fillSize(dezfwlkmzh,"n", 16 - (dezfwlkmzh==null ? 0
							: new ByteString(dezfwlkmzh).length())));
			Msg.append(MsgFormat.fillSize(srye,"n", 22 - (srye==null ? 0
							: new ByteString(srye).length())));
			Msg.append(MsgFormat.fillSize(jffse,"n", 22 - (jffse==null ? 0
							: new ByteString(jffse).length())));
			Msg.append(MsgFormat.fillSize(dffse,"n", 22 - (dffse==null ? 0
							: new ByteString(dffse).length())));
			Msg.append(MsgFormat.fillSize(drye,"n", 22 - (drye==null ? 0
							: new ByteString(drye).length())));
			Msg.append(MsgFormat.fillSize(xezfwlkmzh,"n", 16 - (xezfwlkmzh==null ? 0
							: new ByteString(xezfwlkmzh).length())));
			Msg.append(MsgFormat.fillSize(srye2,"n", 22 - (srye2==null ? 0
							: new ByteString(srye2).length())));
			Msg.append(MsgFormat.fillSize(jffse2,"n", 22 - (jffse2==null ? 0
							: new ByteString(jffse2).length())));
			Msg.append(MsgFormat.fillSize(dffse2,"n", 22 - (dffse2==null ? 0
							: new ByteString(dffse2).length())));
			Msg.append(MsgFormat.fillSize(drye2,"n", 22 - (drye2==null ? 0
							: new ByteString(drye2).length())));
		} catch (Exception e) {
			log.error("SubField toMessaging error");
			// Prints the stack trace, then throws a MarshallingException carrying only a fixed
			// message.
			e.printStackTrace();
			throw new MarshallingException("SubField toMessaging error");
		}
		return Msg.toString();
	}

	//大额支付往来科目账号
	public String getdezfwlkmzh() {
		return dezfwlkmzh;
	}

	public void setdezfwlkmzh(String dezfwlkmzh) {
		this.dezfwlkmzh = dezfwlkmzh;
	}
	//上日余额
	public String getsrye() {
		return srye;
	}

	public void setsrye(String srye) {
		this.srye = srye;
	}
	//借方发生额
	public String getjffse() {
		return jffse;
	}

	public void setjffse(String jffse) {
		this.jffse = jffse;
	}
	//贷方发生额
	public String getdffse() {
		return dffse;
	}

	public void setdffse(String dffse) {
		this.dffse = dffse;
	}
	//当日余额
	public String getdrye() {
		return drye;
	}

	public void setdrye(String drye) {
		this.drye = drye;
	}
	//小额支付往来科目账号
	public String getxezfwlkmzh() {
		return xezfwlkmzh;
	}

	public void setxezfwlkmzh(String xezfwlkmzh) {
		this.xezfwlkmzh = xezfwlkmzh;
	}
	//上日余额
	public String getsrye2() {
		return srye2;
	}

	public void setsrye2(String srye2) {
		this.srye2 = srye2;
	}
	//借方发生额
	public String getjffse2() {
		return jffse2;
	}

	public void setjffse2(String jffse2) {
		this.jffse2 = jffse2;
	}
	//贷方发生额
	public String getdffse2() {
		return dffse2;
	}

	public void setdffse2(String dffse2) {
		this.dffse2 = dffse2;
	}
	//当日余额
	public String getdrye2() {
		return drye2;
	}

	public void setdrye2(String drye2) {
		this.drye2 = drye2;
	}

}
