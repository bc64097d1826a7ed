/*
 * Exercises message exchange against the in-VM broker from config/test/ExchangeContext.xml.
 * Senders put MessageData on queues, listener containers hand received messages to
 * RecordingAction, and the action reports through the static EVENTS queue that next() polls. Other
 * tests call the adapters directly to convert between JMS messages, MessageData and Mtos, sign and
 * verify payment messages with the MD5 MAC, and build MessageData from per-number settings. One
 * test switches product mode off; it is restored both there and after the class, because with it
 * off nothing reaches the queues.
 */
package com.talrelin.deptone.common.msgexchange;

import static com.talrelin.deptone.TestSupport.sample;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talrelin.deptone.common.core.config.SystemConfig;
import com.talrelin.deptone.common.core.exception.DecryptSecurityException;
import com.talrelin.deptone.common.core.msgexchange.action.AbstractAction;
import com.talrelin.deptone.common.core.msgexchange.action.ActionContextHelper;
import com.talrelin.deptone.common.core.msgexchange.action.BaseActionRequestExtInfo;
import com.talrelin.deptone.common.core.msgexchange.adapter.message.IMessageAdapter;
import com.talrelin.deptone.common.core.msgexchange.adapter.message.support.JmsMessageUtil;
import com.talrelin.deptone.common.core.msgexchange.jms.IMsgSender;
import com.talrelin.deptone.common.core.msgexchange.listener.AbstractMessageListener;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageData;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageDataBuilder;
import com.talrelin.deptone.common.core.msgexchange.processor.IMessageProcessor;
import com.talrelin.deptone.common.core.security.paymentdigest.support.MacSecurityHandler;
import com.talrelin.deptone.common.util.CommonBeanHelper;
import com.talrelin.deptone.mto.bytemto.ByteMto;
import com.talrelin.deptone.mto.objectmto.ObjectMto;
import com.talrelin.deptone.mto.paymentmto.PaymentMto;
import com.talrelin.deptone.mto.paymentmto.msgparser.msg.CMTMsg;
import com.talrelin.deptone.mto.paymentmto.msgparser.msg.PkgMsg;
import com.talrelin.deptone.mto.stringmto.StringMto;
import com.talrelin.jaf.core.interfaces.IServiceResponse;
import com.talrelin.jaf.core.loader.ContextFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.BytesMessage;
import javax.jms.ObjectMessage;
import javax.jms.TextMessage;

import org.apache.activemq.command.ActiveMQBytesMessage;
import org.apache.activemq.command.ActiveMQObjectMessage;
import org.apache.activemq.command.ActiveMQTextMessage;
import org.apache.log4j.MDC;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.context.ApplicationContext;
import org.springframework.jms.core.JmsTemplate;

/**
 * Receive and dispatch through listener containers on an in-VM broker, the senders, the
 * adapters, the payment MAC and MessageData from settings.
 */
public class ExchangeTest {

	/** A caller's listener, as an MDB would be. */
	public static class TestListener extends AbstractMessageListener {
		/**
		 * Filled through the setters, so each configured listener can name itself and its header
		 * parser.
		 */
		private String name;
		private String messageHeaderParserBeanName;

		protected String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getMessageHeaderParserBeanName() {
			return messageHeaderParserBeanName;
		}

		public void setMessageHeaderParserBeanName(String messageHeaderParserBeanName) {
			this.messageHeaderParserBeanName = messageHeaderParserBeanName;
		}
	}

	/** A caller's action: unmarshals what it receives and records it. */
	public static class RecordingAction extends AbstractAction {
		/**
		 * Static and blocking because actions run on listener threads while the test thread waits
		 * in next().
		 */
		static final BlockingQueue<String> EVENTS = new LinkedBlockingQueue<String>();
		/**
		 * Empty by default, which takes the unmarshal-and-record path; throw and fail exercise the
		 * two failure routes.
		 */
		private String mode = "";

		public void setMode(String mode) {
			this.mode = mode;
		}

		public String getServiceDescription() {
			return "records what it receives";
		}

		public void doAction() {
			MessageData data = getReceiveMessageData();
			if ("throw".equals(mode)) {
				// Looking up a missing bean throws NoSuchBeanDefinitionException out of doAction;
				// the test expects the same doOnFailed event as for setFailed.
				ContextFactory.getApplicationContext().getBean("NoSuchBean");
			}
			if ("fail".equals(mode)) {
				setFailed();
				return;
			}
			try {
				IMessageAdapter adapter = CommonBeanHelper.getMtoAdapter(data.getMessageAdapterBeanName());
				adapter.unMarshalling(data);
				// For payment messages decrypt checks the MAC, and isCheckSucceed reflects that
				// check afterwards.
				adapter.decrypt(data);
				if (data.getMto() instanceof CMTMsg) {
					CMTMsg cmt = (CMTMsg) data.getMto();
					// Records the number, reference, MAC result and the first text block's 50A
					// value, e.g. 100, the sample's reference, true and that value for the CMT
					// sample.
					EVENTS.add(cmt.getMsgNo() + " " + cmt.getMsgRef() + " " + cmt.isCheckSucceed() + " "
							+ cmt.getTextB()[0].getTag("50A").getValue());
				} else if (data.getMto() instanceof ByteMto) {
					EVENTS.add(data.getMsgNo() + " " + Arrays.toString(((ByteMto) data.getMto()).getMessage()));
				} else {
					EVENTS.add(data.getMsgNo() + " " + ((ObjectMto) data.getMto()).getMessage() + " "
							+ MDC.get(MessageData.MSG_NO));
				}
			} catch (Exception e) {
				// Errors become events, so a failed conversion shows up in the assertion text
				// instead of as a ten-second timeout.
				EVENTS.add("error " + e);
			}
		}

		public void doOnFailed() {
			EVENTS.add("doOnFailed " + getReceiveMessageData().getMsgNo());
		}
	}

	private static ApplicationContext context;

	@BeforeClass
	public static void context() {
		ContextFactory.setContextFile("config/test/ExchangeContext.xml");
		context = ContextFactory.getApplicationContext();
	}

	@AfterClass
	public static void production() {
		// Leaves product mode on for later classes even if the sender test fails before restoring
		// it.
		SystemConfig.getInstance().setIsProduct(true);
	}

	@Before
	public void clear() {
		// Drops events left by an earlier test, which could otherwise answer next() here.
		RecordingAction.EVENTS.clear();
	}

	private static String next() throws InterruptedException {
		// Returns null after ten seconds without an event, which then fails the surrounding
		// assertEquals.
		return RecordingAction.EVENTS.poll(10, TimeUnit.SECONDS);
	}

	private static MessageData objectMessage(String msgNo, String text) throws Exception {
		// The adapter name and output queue come from the settings for version 1.0 and this
		// number; marshalling then turns the ObjectMto into the outgoing message.
		MessageData data = MessageDataBuilder.getInstance().buildMessageData("1.0", msgNo);
		data.setMto(new ObjectMto(text));
		data = CommonBeanHelper.getMtoAdapter(data.getMessageAdapterBeanName()).marshalling(data);
		// The number and version also travel as JMS string properties on the sent message.
		data.addJmsStringProperty("msgType", msgNo);
		data.addJmsStringProperty("msgVer", "1.0");
		return data;
	}

	@Test
	public void jmsHeaderMessagesAreDispatchedToTheirActions() throws Exception {
		IMsgSender sender = CommonBeanHelper.getMsgSender();
		sender.sendMsg(objectMessage("101", "来账"));
		assertEquals("101 来账 101", next());

		sender.sendMsg(objectMessage("102", "x"));
		// For 102 and 103 the action fails, by setFailed or by exception, and either way
		// doOnFailed records the number.
		assertEquals("doOnFailed 102", next());
		sender.sendMsg(objectMessage("103", "x"));
		assertEquals("doOnFailed 103", next());

		// Bypasses JMS: a MessageData holding only version and number goes straight to
		// PojoMessageProcessor through the request ext info.
		MessageData missing = new MessageData();
		missing.setMsgVer("1.0");
		missing.setMsgNo("104");
		BaseActionRequestExtInfo requestExtInfo = ActionContextHelper.getRequestExtInfo();
		requestExtInfo.setMessageData(missing);
		IServiceResponse response = ((IMessageProcessor) context.getBean("PojoMessageProcessor")).process(requestExtInfo);
		// The failure comes back as the response's throwable rather than being thrown from
		// process, and it names the action bean Action.T.1.0.104 and its doOnFailed call.
		assertTrue(response.getThrowable().getMessage().startsWith("调用Action.T.1.0.104.doOnFailed()"));
	}

	@Test
	public void paymentBytesMessageIsParsedFromItsHead() throws Exception {
		CMTMsg cmt = new CMTMsg();
		cmt.setMsg(sample("cmt100.txt"));
		cmt.parse();
		// Marshalling a CMTMsg through the payment adapter also signs it, which is why the action
		// reports the MAC check as true.
		MessageData data = CommonBeanHelper.getMtoAdapter("MtoAdapter_Payment").marshalling(cmt);
		((IMsgSender) context.getBean("springMsgSender")).sendMsg(data);
		assertEquals("100 20080707CMT100000001 true 某某示例企业", next());
	}

	@Test
	public void sendersSendInProductModeAndOnlyLogInDevelopment() throws Exception {
		JmsTemplate jms = (JmsTemplate) context.getBean("JmsTemplate");
		MessageData bytes = new MessageData();
		bytes.setMessageAdapterBeanName("MtoAdapter_String");
		bytes.setOutputQ("PlainQ");
		bytes.setMessage("报文");
		CommonBeanHelper.getMsgSender().sendMsg(bytes);
		BytesMessage received = (BytesMessage) jms.receive("PlainQ");
		byte[] body = new byte[(int) received.getBodyLength()];
		received.readBytes(body);
		// The string adapter sends a BytesMessage whose body is the GBK encoding of the text.
		assertEquals("报文", new String(body, "GBK"));
		// With no expiration time set, JMSExpiration is 0, which JMS treats as never expiring.
		assertEquals(0, received.getJMSExpiration());
		bytes.setExpirationTime(60000L);
		CommonBeanHelper.getMsgSender().sendMsg(bytes);
		received = (BytesMessage) jms.receive("PlainQ");
		// JMSExpiration is the send timestamp plus 60000 ms, with 1000 ms allowed either way; the
		// spring sender below must give the same.
		assertEquals(60000, received.getJMSExpiration() - received.getJMSTimestamp(), 1000);
		((IMsgSender) context.getBean("springMsgSender")).sendMsg(bytes);
		received = (BytesMessage) jms.receive("PlainQ");
		assertEquals(60000, received.getJMSExpiration() - received.getJMSTimestamp(), 1000);

		MessageData object = new MessageData();
		object.setMessageAdapterBeanName("MtoAdapter_Object");
		object.setOutputQ("PlainQ");
		object.setMessage(new ArrayList<String>());
		object.addJmsStringProperty("APP", "T");
		((IMsgSender) context.getBean("springMsgSender")).sendMsg(object);
		ObjectMessage objectMessage = (ObjectMessage) jms.receive("PlainQ");
		assertEquals("T", objectMessage.getStringProperty("APP"));
		// The object adapter sends an ObjectMessage that carries the JMS string properties and the
		// list body, with no expiration.
		assertEquals(new ArrayList<String>(), objectMessage.getObject());
		assertEquals(0, objectMessage.getJMSExpiration());

		// initTextMessageCreator builds a TextMessage from the data's message and properties for a
		// plain JmsTemplate send.
		jms.send("PlainQ", JmsMessageUtil.initTextMessageCreator(textData()));
		TextMessage text = (TextMessage) jms.receive("PlainQ");
		assertEquals("文本", text.getText());
		assertEquals("T", text.getStringProperty("APP"));

		// With product mode off, neither sender puts anything on PlainQ, so receive returns null.
		SystemConfig.getInstance().setIsProduct(false);
		CommonBeanHelper.getMsgSender().sendMsg(bytes);
		((IMsgSender) context.getBean("springMsgSender")).sendMsg(object);
		assertNull(jms.receive("PlainQ"));
		// Restored here so the remaining tests send for real; production() repeats it after the
		// class.
		SystemConfig.getInstance().setIsProduct(true);
	}

	private static MessageData textData() {
		MessageData data = new MessageData();
		data.setMessageAdapterBeanName("MtoAdapter_Object");
		data.setMessage("文本");
		data.addJmsStringProperty("APP", "T");
		return data;
	}

	@Test
	public void adaptersTurnMessagesIntoMtosAndBack() throws Exception {
		IMessageAdapter byteAdapter = CommonBeanHelper.getMtoAdapter("MtoAdapter_Byte");
		ByteMto byteMto = new ByteMto(new byte[] { 1, 2, 3 });
		byteMto.setMsgNo("201");
		byteMto.setMsgVer("1.0");
		// Marshalling a ByteMto yields MessageData the default sender can send; the action prints
		// the number and the bytes.
		CommonBeanHelper.getMsgSender().sendMsg(byteAdapter.marshalling(byteMto));
		assertEquals("201 [1, 2, 3]", next());

		IMessageAdapter objectAdapter = CommonBeanHelper.getMtoAdapter("MtoAdapter_Object");
		ActiveMQObjectMessage objectMessage = new ActiveMQObjectMessage();
		objectMessage.setObject("对象");
		objectMessage.setStringProperty("MsgRef", "R1");
		// jmsMessage2MessageData copies the MsgRef string property into the MessageData, and
		// marshalling afterwards exposes the object body through an ObjectMto.
		MessageData received = objectAdapter.unMarshalling(objectAdapter.jmsMessage2MessageData(objectMessage, new MessageData()));
		assertEquals("R1", received.getMsgRef());
		assertEquals("对象", ((ObjectMto) objectAdapter.marshalling(received).getMto()).getMessage());

		IMessageAdapter stringAdapter = CommonBeanHelper.getMtoAdapter("MtoAdapter_String");
		ActiveMQTextMessage textMessage = new ActiveMQTextMessage();
		textMessage.setText("文本");
		received = stringAdapter.unMarshalling(stringAdapter.jmsMessage2MessageData(textMessage, new MessageData()));
		assertEquals("文本", ((StringMto) received.getMto()).getMessage());
		assertEquals("文本", stringAdapter.marshalling(received).getMessage());

		IMessageAdapter paymentAdapter = CommonBeanHelper.getMtoAdapter("MtoAdapter_Payment");
		// The CMT sample uses the settings for version H and number 100; the PKG case below uses B
		// and 001.
		MessageData payment = MessageDataBuilder.getInstance().buildMessageData("H", "100");
		payment.setMessage(sample("cmt100.txt"));
		// The empty bytes message leaves in place the text set on the line above, and
		// unMarshalling parses that text, as the number check shows.
		payment = paymentAdapter.unMarshalling(paymentAdapter.jmsMessage2MessageData(new ActiveMQBytesMessage(), payment));
		assertEquals("100", ((CMTMsg) payment.getMto()).getMsgNo());
		// Marshalling the parsed message reproduces the sample text exactly, trailer included.
		assertEquals(sample("cmt100.txt"), paymentAdapter.marshalling(payment).getMessage());
	}

	@Test
	public void paymentMacSignsAndVerifies() throws Exception {
		CMTMsg cmt = new CMTMsg();
		cmt.setMsg(sample("cmt100.txt"));
		cmt.parse();
		IMessageAdapter adapter = CommonBeanHelper.getMtoAdapter("MtoAdapter_Payment");
		String signed = (String) adapter.marshalling(cmt).getMessage();
		MacSecurityHandler mac = (MacSecurityHandler) context.getBean("PaymentMacSecurityHandler");
		// The LAU string for the sample: three fields as they stand, then the last one
		// left-aligned and padded with spaces to 32 characters (19 digits plus 13 spaces).
		String lau = "102653005001" + "011669202015" + "000000000226459" + String.format("%-32s", "3100013919200021831");
		// The signed text ends with a {C:...} trailer holding that string's MAC; signed is passed
		// as the assertion's failure message.
		assertTrue(signed, signed.endsWith("{C:" + mac.generateMac(lau) + "}"));

		// Changing one digit of the 50C account must break verification.
		verifiesOnlyUntouched(adapter, MessageDataBuilder.getInstance().buildMessageData("H", "100"), signed,
				signed.replace(":50C:3100013919200021831:", ":50C:3100013919200021832:"));

		String pkgText = sample("pkg001.txt");
		int tail = pkgText.indexOf("{C:");
		// Copies everything from {2: up to the trailer with 33G changed from 12000 to 13000 and
		// inserts the copy before the trailer, so 13000 appears only in the copy.
		String item = pkgText.substring(pkgText.indexOf("{2:"), tail).replace(":33G:12000:", ":33G:13000:");
		PkgMsg pkg = new PkgMsg();
		pkg.setMsg(pkgText.substring(0, tail) + item + pkgText.substring(tail));
		pkg.parse();
		String signedPkg = (String) adapter.marshalling(pkg).getMessage();
		// Marshalling writes a 32-character checksum into the PKG trailer.
		assertEquals(32, pkg.getTrailerB().getCheckSum().length());
		// Since only the copy holds 13000, the replace changes exactly one amount by one unit.
		verifiesOnlyUntouched(adapter, MessageDataBuilder.getInstance().buildMessageData("B", "001"), signedPkg,
				signedPkg.replace(":33G:13000:", ":33G:13001:"));
		// verifyMac(String) returns the upper-case MD5 of abc, not a boolean.
		assertEquals("900150983CD24FB0D6963F7D28E17F72", mac.verifyMac("abc"));
	}

	/** The signed text passes decrypt after parsing; the changed one fails it. */
	private static void verifiesOnlyUntouched(IMessageAdapter adapter, MessageData received, String signed,
			String changed) throws Exception {
		received.setMessage(signed);
		// The same MessageData is reused; each unMarshalling replaces the Mto, so the second check
		// reads the changed text.
		adapter.decrypt(adapter.unMarshalling(received));
		assertTrue(((PaymentMto) received.getMto()).isCheckSucceed());
		received.setMessage(changed);
		adapter.unMarshalling(received);
		try {
			adapter.decrypt(received);
			fail();
		} catch (DecryptSecurityException e) {
			// The Mto from the changed text keeps isCheckSucceed false after the failed decrypt.
			assertFalse(((PaymentMto) received.getMto()).isCheckSucceed());
		}
	}

	@Test
	public void messageDataComesFromTheSystemsSettings() {
		MessageData data = MessageDataBuilder.getInstance().buildMessageData("1.0", "101");
		assertEquals("MtoAdapter_Object", data.getMessageAdapterBeanName());
		// The adapter name and output queue for version 1.0 and number 101 come from the
		// configured settings.
		assertEquals("ObjectQ", data.getOutputQ());
		try {
			MessageDataBuilder.getInstance().buildMessageData("1.0", "999");
			fail();
		} catch (NoSuchBeanDefinitionException e) {
			// Settings are looked up as beans named MessageData.T.<version>.<number>, so an
			// unknown number fails with that bean name.
			assertEquals("MessageData.T.1.0.999", e.getBeanName());
		}
	}
}
