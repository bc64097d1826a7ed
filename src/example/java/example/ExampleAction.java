/*
 * Example action for a received payment message. It has the adapter named in the received
 * MessageData unmarshal the text into an Mto, then prints the message number, identifier,
 * reference and every tag of each text block, numbering the blocks from 1.
 */
package example;

import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.common.core.msgexchange.action.AbstractAction;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageData;
import com.talrelin.deptone.common.util.CommonBeanHelper;
import com.talrelin.deptone.mto.paymentmto.PaymentMto;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TagField;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;
import com.talrelin.deptone.mto.paymentmto.msgparser.msg.CMTMsg;
import com.talrelin.deptone.mto.paymentmto.msgparser.msg.PkgMsg;

/**
 * 示例Action：用报文的适配器解析收到的支付报文，打印报文号、标识、参考号与各文本块的TAG。
 */
public class ExampleAction extends AbstractAction {

	public String getServiceDescription() {
		return "打印收到的支付报文";
	}

	public void doAction() {
		MessageData data = getReceiveMessageData();
		try {
			CommonBeanHelper.getMtoAdapter(data.getMessageAdapterBeanName()).unMarshalling(data);
		} catch (UnMarshallingException e) {
			System.out.println("报文解析失败: " + e.getMessage());
			// Marks the action failed and returns at once, so the cast and the printing below
			// never run on a message that failed to parse.
			setFailed();
			return;
		}
		PaymentMto mto = (PaymentMto) data.getMto();
		System.out.println("报文号: " + mto.getMsgNo());
		System.out.println("报文标识: " + mto.getMsgId());
		System.out.println("参考号: " + mto.getMsgRef());
		// Any Mto that is not a PkgMsg is cast to CMTMsg, so another Mto type here ends in a
		// ClassCastException.
		TextBlock[] blocks = mto instanceof PkgMsg ? ((PkgMsg) mto).getTextB() : ((CMTMsg) mto).getTextB();
		for (int i = 0; i < blocks.length; i++) {
			System.out.println("文本块" + (i + 1) + ":");
			for (TagField tag : blocks[i].getTagFiled()) {
				System.out.println("  " + tag.getTagname() + " = " + tag.getValue());
			}
		}
	}

	public void doOnFailed() {
		System.out.println("报文" + getReceiveMessageData().getMsgNo() + "处理失败");
	}
}
