package com.talrelin.deptone.mto.xmlmto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talrelin.deptone.common.core.exception.DecryptSecurityException;
import com.talrelin.deptone.common.core.msgexchange.adapter.message.IMessageAdapter;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageData;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageDataBuilder;
import com.talrelin.deptone.common.core.security.ca.CAInterface;
import com.talrelin.deptone.common.impl.security.ca.SoftCAInterface;
import com.talrelin.deptone.common.impl.security.ca.support.TipsStyleXmlCaSecurityHandler;
import com.talrelin.deptone.common.util.CommonBeanHelper;
import com.talrelin.deptone.common.util.DateUtil;
import com.talrelin.jaf.core.loader.ContextFactory;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.sql.Date;

import org.apache.activemq.command.ActiveMQTextMessage;
import org.exolab.castor.xml.XMLException;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The XML adapter, XmlMto to XML and back, CA signing of XML texts and files.
 */
public class XmlAndCaTest {

	private static final String DN = "CN=deptone test,O=talrelin,C=CN";

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static XmlMtoFactory factory;

	@BeforeClass
	public static void context() throws Exception {
		ContextFactory.setContextFile("config/test/XmlContext.xml");
		factory = XmlMtoFactory.getInstance();

		File store = new File(folder.getRoot(), "ca.p12");
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
				"-alias", "signer", "-keyalg", "RSA", "-keysize", "2048", "-dname", DN, "-validity", "3650",
				"-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "changeit", "-keypass", "changeit")
				.redirectErrorStream(true).start();
		assertEquals(0, keytool.waitFor());
		File props = new File(folder.getRoot(), "ca.properties");
		Files.write(props.toPath(), "keystore=ca.p12\npassword=changeit\n".getBytes("GBK"));
		SoftCAInterface ca = (SoftCAInterface) CommonBeanHelper.getCAUtil();
		ca.setDsignFile(props.getPath());
		ca.setDsingDN(DN);
		ca.init();
	}

	private static CFX message(String body) {
		HEAD head = new HEAD();
		head.setVER("1.0");
		head.setSRC("100000000000");
		head.setDES("200000000000");
		head.setAPP("TIPS");
		head.setMsgNo("1001");
		head.setMsgID("20080707000001");
		head.setMsgRef("20080707000001");
		head.setWorkDate(DateUtil.utilDate2CastorDate(Date.valueOf("2008-07-07")));
		CFX cfx = new CFX();
		cfx.setHEAD(head);
		cfx.setBody(body);
		return cfx;
	}

	@Test
	public void xmlMtoGoesToXmlAndBack() throws Exception {
		String xml = factory.mto2Xml(message("正文"));
		CFX read = (CFX) factory.xml2Mto(CFX.class.getName(), xml);
		assertEquals("1001", read.getMsgNo());
		assertEquals("20080707000001", read.getHEAD().getMsgID());
		assertEquals("正文", read.getBody());
		assertEquals(Date.valueOf("2008-07-07"), DateUtil.castorDate2SqlDate(read.getHEAD().getWorkDate()));

		factory.setStatistics(true);
		File file = new File(folder.getRoot(), "cfx.xml");
		factory.mto2XmlFile(message("文件"), file.getPath());
		CFX fromFile = (CFX) factory.xmlFile2Mto(CFX.class.getName(), file.getPath());
		factory.setStatistics(false);
		assertEquals("文件", fromFile.getBody());
		assertEquals("TIPS", fromFile.getHEAD().getAPP());

		StringWriter head = new StringWriter();
		read.getHEAD().marshal(head);
		HEAD again = HEAD.unmarshalHEAD(new StringReader(head.toString()));
		assertEquals("200000000000", again.getDES());
		again.validate();
		assertTrue(again.isValid());
	}

	@Test
	public void xmlErrorsNameWhatIsMissing() {
		try {
			factory.xml2Mto(CFX.class.getName(), "");
			fail();
		} catch (XMLException e) {
			assertEquals("XML消息为空", e.getMessage());
		}
		try {
			factory.xml2Mto("no.such.Mto", "<CFX/>");
			fail();
		} catch (XMLException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("Mto类型：no.such.Mto 不存在"));
		}
		try {
			factory.xmlFile2Mto(CFX.class.getName(), "/no/such/file.xml");
			fail();
		} catch (XMLException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("文件：/no/such/file.xml 不存在"));
		}
	}

	@Test
	public void signatureOfXmlTextGivesBackTheSignersDn() throws Exception {
		TipsStyleXmlCaSecurityHandler handler = new TipsStyleXmlCaSecurityHandler();
		String xml = factory.mto2Xml(message("正文"));
		String signature = handler.getSign(xml);
		assertTrue(signature, signature.startsWith("<!--") && signature.endsWith("-->"));
		assertEquals(DN, handler.getSignDN(xml + signature));
		CAInterface ca = CommonBeanHelper.getCAUtil();
		assertTrue(ca.GetVerifyDetachSignInfo(), ca.GetVerifyDetachSignInfo().startsWith("DN=" + DN));
		try {
			handler.getSignDN(xml.replace("正文", "改文") + signature);
			fail();
		} catch (DecryptSecurityException e) {
			assertEquals("校验签名错误：", e.getMessage());
		}
	}

	@Test
	public void signedFileCarriesItsSignatureAfterTheRoot() throws Exception {
		File file = new File(folder.getRoot(), "signed.xml");
		factory.mto2XmlFile(message("文件"), file.getPath());
		TipsStyleXmlCaSecurityHandler handler = new TipsStyleXmlCaSecurityHandler();
		handler.setSign(true);
		handler.signFile(file.getPath());
		String text = new String(Files.readAllBytes(file.toPath()), "GBK");
		assertTrue(text, text.matches("(?s).*</CFX>\n<!--[A-Za-z0-9+/=]+-->"));
		assertEquals(DN, handler.getSignDN(text));
	}

	@Test
	public void xmlAdapterSignsWhatItSendsAndChecksWhatItReceives() throws Exception {
		IMessageAdapter adapter = CommonBeanHelper.getMtoAdapter("MtoAdapter_Xml");
		MessageData sent = adapter.marshalling(message("正文"));
		String text = (String) sent.getMessage();
		assertTrue(text, text.contains("</CFX><!--"));
		ActiveMQTextMessage jms = new ActiveMQTextMessage();
		adapter.beforeSendMessage(jms, sent);
		assertEquals("1001", jms.getStringProperty("msgType"));
		jms.setText(text);

		MessageData received = adapter.jmsMessage2MessageData(jms, MessageDataBuilder.getInstance().buildMessageData("1.0", "1001"));
		adapter.decrypt(received);
		assertEquals("20080707000001", received.getMsgID());
		assertEquals("正文", ((CFX) adapter.unMarshalling(received).getMto()).getBody());

		received.setMessage(text.replace("正文", "改文"));
		try {
			adapter.decrypt(received);
			fail();
		} catch (DecryptSecurityException e) {
			assertEquals("校验签名错误：", e.getMessage());
		}
	}
}
