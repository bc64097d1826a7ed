package com.talrelin.deptone.mto.paymentmto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.msg.tbsunited.DailyRptBudget;
import com.talrelin.deptone.mto.paymentmto.msgparser.msg.tbsunited.DailyRptLocal;
import com.talrelin.deptone.mto.paymentmto.msgparser.msg.tbsunited.TbsUnitedMto;
import com.talrelin.jaf.core.loader.ContextFactory;

import java.io.File;
import java.nio.file.Files;
import java.security.InvalidKeyException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * TBS report files, plain (key index 61) and encrypted with the configured key.
 */
public class TbsReportTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void context() {
		ContextFactory.setContextFile("config/test/PaymentContext.xml");
	}

	@Test
	public void plainReportFileIsReadAsBudgetReport() throws Exception {
		File file = folder.newFile("070712140600000010130,01001.pas");
		Files.write(file.toPath(), ("0,4,17217045.86,1400000000,011426005009,111\n61\n"
				+ "1111111111,101010103,311269.68\n2222222222,101010104,100.00\n").getBytes("GBK"));
		TbsUnitedMto mto = new TbsUnitedMto();
		mto.inputFile(file.getPath());
		assertEquals("1406000000", mto.getTreCode());
		assertEquals("1", mto.getFundFlag());

		DailyRptBudget report = new DailyRptBudget(mto);
		report.parse();
		assertEquals("20070712", report.getBasicInfo().getRepDate());
		assertEquals("011426005009", report.getCtrlInfoBudget().getSndBnkNo());
		assertEquals(2, report.getTextInfoBudgetArray().length);
		assertEquals("100.00", report.getTextInfoBudgetArray()[1].getSubAmount());

		Files.write(file.toPath(), "0,4,17217045.86,1400000000,011426005009,111\n61\n".getBytes("GBK"));
		mto.inputFile(file.getPath());
		report = new DailyRptBudget(mto);
		report.parse();
		assertEquals(0, report.getTextInfoBudgetArray().length);
	}

	@Test
	public void encryptedReportIsDecryptedWithTheConfiguredKey() throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("0123456789abcdef".getBytes("GBK"), "AES"));
		String body = Base64.getMimeEncoder().encodeToString(
				cipher.doFinal("1111111111,101010106,369996.55\n地方,101010107,1.00\n".getBytes("GBK")));

		TbsUnitedMto mto = new TbsUnitedMto();
		mto.inputFile("070712140600000061130,01005.pas", "0,21867194.49,1400000000,31\n12\n" + body + "\n");
		DailyRptLocal report = new DailyRptLocal(mto);
		report.parse();
		assertEquals("1400000000", report.getCtrlInfoLocal().getUpTreCode());
		assertEquals("369996.55", report.getTextInfoLocalArray()[0].getSubSum());
		assertEquals("地方", report.getTextInfoLocalArray()[1].getOrgTypeNo());

		mto.inputFile("070712140600000061130,01005.pas", "0,21867194.49,1400000000,31\n61\n");
		report = new DailyRptLocal(mto);
		report.parse();
		assertEquals(0, report.getTextInfoLocalArray().length);

		try {
			mto.inputFile("070712140600000061130,01005.pas", "0,21867194.49,1400000000,31\n13\n" + body + "\n");
			fail();
		} catch (UnMarshallingException e) {
			assertEquals(InvalidKeyException.class, e.getCause().getClass());
			assertEquals("未配置密钥索引13的密钥", e.getCause().getMessage());
		}
	}
}
