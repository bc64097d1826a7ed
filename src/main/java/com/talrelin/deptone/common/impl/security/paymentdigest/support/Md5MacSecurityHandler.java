/*
 * Computes payment-message checksums as upper-case MD5 hex and writes or checks them in the
 * message trailer. Both IMto methods go through checksum, which builds the LAU string for a PkgMsg
 * or a CMTMsg; any other IMto is cast to CMTMsg and fails with a ClassCastException.
 */
package com.talrelin.deptone.common.impl.security.paymentdigest.support;

import com.talrelin.deptone.common.core.security.paymentdigest.support.MacSecurityHandler;
import com.talrelin.deptone.common.impl.security.paymentdigest.macsecarith.Md5PasswordEncoder;
import com.talrelin.deptone.mto.IMto;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.MsgTail;
import com.talrelin.deptone.mto.paymentmto.msgparser.msg.CMTMsg;
import com.talrelin.deptone.mto.paymentmto.msgparser.msg.PkgMsg;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MessageLau;

/**
 * 支付报文MD5加押处理.
 * <li>CMT报文：按MsgRule(CMT+报文号)的加押TAG取文本域LAU串，其MD5(大写十六进制)即报文尾{C:的校验和
 * <li>PKG报文：按MsgRule(PKG+报文号)的加押TAG取报文头LAU串并接业务头、文本域的MD5(MessageLau.addLau4PKG)，其MD5即校验和
 */
public class Md5MacSecurityHandler implements MacSecurityHandler {

	private final Md5PasswordEncoder encoder = new Md5PasswordEncoder();

	/**
	 * 计算文本的校验和
	 */
	public String generateMac(String originalData) {
		return encoder.encode(originalData).toUpperCase();
	}

	/**
	 * 返回文本的校验和，供与报文中的校验和比对
	 */
	public String verifyMac(String originalData) {
		// Returns the checksum instead of comparing it; callers compare it with the stored value,
		// which is upper-case hex.
		return generateMac(originalData);
	}

	/**
	 * 将校验和写入报文尾，没有报文尾时新建一个
	 */
	public IMto generateMac(IMto message) {
		if (message instanceof PkgMsg) {
			PkgMsg pkgMsg = (PkgMsg) message;
			if (pkgMsg.getTrailerB() == null) {
				pkgMsg.setTrailerB(new MsgTail());
			}
			// Overwrites any checksum already in the trailer.
			pkgMsg.getTrailerB().setCheckSum(checksum(message));
		} else {
			CMTMsg cmtMsg = (CMTMsg) message;
			if (cmtMsg.getTrailerB() == null) {
				cmtMsg.setTrailerB(new MsgTail());
			}
			cmtMsg.getTrailerB().setCheckSum(checksum(message));
		}
		return message;
	}

	public boolean verifyMac(IMto message) {
		if (message instanceof PkgMsg) {
			PkgMsg pkgMsg = (PkgMsg) message;
			// A message with no trailer never verifies; otherwise the recomputed checksum must
			// equal the stored one exactly, so a lower-case stored value fails.
			return pkgMsg.getTrailerB() != null
					&& checksum(message).equals(pkgMsg.getTrailerB().getCheckSum());
		}
		CMTMsg cmtMsg = (CMTMsg) message;
		return cmtMsg.getTrailerB() != null
				&& checksum(message).equals(cmtMsg.getTrailerB().getCheckSum());
	}

	private String checksum(IMto message) {
		if (message instanceof PkgMsg) {
			return generateMac(MessageLau.addLau4PKG((PkgMsg) message));
		}
		CMTMsg cmtMsg = (CMTMsg) message;
		// The CMT input is only the text blocks and the message number, so header and trailer
		// contents do not change this checksum.
		return generateMac(MessageLau.addLau4CMT(cmtMsg.getTextB(), cmtMsg.getMsgNo()));
	}
}
