/*
 * Payment message listener for the example. It names PaymentMessageHeaderParser as its header
 * parser and, once the base class has handled a message, counts down a one-shot latch that the
 * example's main thread waits on.
 */
package example;

import com.talrelin.deptone.common.core.msgexchange.listener.AbstractMessageListener;

import java.util.concurrent.CountDownLatch;

import javax.jms.Message;

/**
 * 示例的支付报文监听器：报文头由PaymentMessageHeaderParser解析，处理完一条报文后通知示例结束。
 */
public class ExampleListener extends AbstractMessageListener {

	static final CountDownLatch RECEIVED = new CountDownLatch(1);

	@Override
	public void onMessage(Message message) {
		super.onMessage(message);
		RECEIVED.countDown();
	}

	protected String getName() {
		return "ExamplePaymentMDB";
	}

	public String getMessageHeaderParserBeanName() {
		return "PaymentMessageHeaderParser";
	}
}
