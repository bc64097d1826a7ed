/*
 * Signs and verifies XML messages whose body ends with a </CFX> tag and whose detached signature
 * follows it as an XML comment <!--sign-->. The signed data is the text from the start through the
 * end of the last </CFX>, so getSign and signFile produce signatures over exactly what getSignDN
 * later checks. Each operation fetches the CAInterface bean from the application context on every
 * call and wraps CA, runtime and Error failures in the module's security exceptions. When
 * statistics is on, each operation also records its elapsed time under a 100 KB size bucket.
 */
package com.talrelin.deptone.common.impl.security.ca.support;

import com.talrelin.deptone.common.constants.DeptoneGlobalBeanId;
import com.talrelin.deptone.common.core.config.SystemConfig;
import com.talrelin.deptone.common.core.exception.DecryptSecurityException;
import com.talrelin.deptone.common.core.exception.EncryptSecurityException;
import com.talrelin.deptone.common.core.security.ca.CAInterface;
import com.talrelin.deptone.common.core.security.ca.support.CASecurityHandler;
import com.talrelin.jaf.common.cautil.CAServerException;
import com.talrelin.jaf.common.statistics.ServiceMethodStatistics;
import com.talrelin.jaf.core.loader.ContextFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TipsStyleXmlCaSecurityHandler implements CASecurityHandler {

	/**
	 * statistics turns on timing records in all three operations; sign is checked only by
	 * signFile, while getSign and getSignDN run regardless of these flags.
	 */
	private boolean statistics = false;
	private boolean verifySign = false;
	private boolean sign = false;

	public boolean isSign() {
		return sign;
	}

	public void setSign(boolean sign) {
		this.sign = sign;
	}

	public boolean isStatistics() {
		return statistics;
	}

	public void setStatistics(boolean statistics) {
		this.statistics = statistics;
	}

	public boolean isVerifySign() {
		return verifySign;
	}

	public void setVerifySign(boolean verifySign) {
		this.verifySign = verifySign;
	}

	private Log _logger = LogFactory.getLog(this.getClass());

	public String getSignDN(String xml) throws DecryptSecurityException {
		long lBegin = 0;
		if (statistics) {
			lBegin = System.currentTimeMillis();
		}
		// Searching from the end picks up the trailing signature comment even if the body itself
		// contains comments.
		int iBegin = xml.lastIndexOf("<!--");
		int iEnd = xml.lastIndexOf("-->");
		if (iBegin >= 0 && iEnd >= 0) {
			String sign = xml.substring(iBegin + 4, iEnd);
			iEnd = xml.lastIndexOf("</CFX>");
			if (iEnd < 0) {
				StringBuffer msg = new StringBuffer();
				msg.append("查找报文体错误,End:").append(iEnd);
				_logger.error(msg.toString());
				throw new DecryptSecurityException(msg.toString());
			}
			// The +6 is the length of "</CFX>", so the verified data includes the closing tag and
			// excludes the signature comment after it.
			String data = xml.substring(0, iEnd + 6);
			try {
				CAInterface util = (CAInterface) ContextFactory
						.getApplicationContext().getBean(DeptoneGlobalBeanId.CAUTIL);
				return util.VerifyDetachSign(sign, data);
			} catch (CAServerException e) {
				_logger.error("校验签名错误：", e);
				throw new DecryptSecurityException("校验签名错误：", e);
			} catch (RuntimeException e) {
				_logger.error("校验签名出现运行时异常：", e);
				throw new DecryptSecurityException("校验签名出现运行时异常：", e);
			} catch (Error e) {
				_logger.error("校验签名时出现系统异常，请检查！", e);
				throw new DecryptSecurityException("校验签名时出现系统异常，请检查！", e);
			} finally {
				if (statistics) {
					long lEnd = System.currentTimeMillis();
					// Buckets by characters, not bytes: a 250,000-character message gives
					// 250000/102400 = 2 and the label "200～300KB".
					int len = xml.length() / (1024 * 100);
					ServiceMethodStatistics.record("VerifyDetachSign", len
							+ "00～" + (len + 1) + "00KB", lEnd - lBegin);
				}
			}
		} else {
			StringBuffer msg = new StringBuffer();
			msg.append("查找报文签名错误, Begin:").append(iBegin);
			msg.append(",End:").append(iEnd);
			_logger.error(msg.toString());
			throw new DecryptSecurityException(msg.toString());
		}
	}

	public String getSign(String xml) throws EncryptSecurityException {
		long lBegin = 0;
		if (statistics) {
			lBegin = System.currentTimeMillis();
		}
		int iEnd = xml.lastIndexOf("</CFX>");
		if (iEnd < 0) {
			StringBuffer msg = new StringBuffer();
			msg.append("查找报文体错误,End:").append(iEnd);
			_logger.error(msg.toString());
			throw new EncryptSecurityException(msg.toString());
		}
		// This is the same span that getSignDN verifies; anything after </CFX> in the input is
		// ignored, and the caller appends the returned comment.
		String data = xml.substring(0, iEnd + 6);

		try {
			CAInterface util = (CAInterface) ContextFactory
					.getApplicationContext().getBean(DeptoneGlobalBeanId.CAUTIL);
			String sign = util.DetachSign(data);
			sign = "<!--" + sign + "-->";
			return sign;
		} catch (CAServerException e) {
			_logger.error("签名错误：", e);
			throw new EncryptSecurityException("签名错误：", e);
		} catch (RuntimeException e) {
			_logger.error("签名时出现运行时异常：", e);
			throw new EncryptSecurityException("签名时出现运行时异常：", e);
		} catch (Error e) {
			_logger.error("签名时出现系统异常，请检查！", e);
			throw new EncryptSecurityException("签名时出现系统异常，请检查！", e);
		} finally {
			if (statistics) {
				long lEnd = System.currentTimeMillis();
				int len = xml.length() / (1024 * 100);
				ServiceMethodStatistics.record("DetachSign", len + "00～"
						+ (len + 1) + "00KB", lEnd - lBegin);
			}
		}
	}

	public void signFile(String xmlFile) throws EncryptSecurityException {
		if (!this.sign) {
			_logger.info("不用签名.");
			return;
		}
		long lBegin = 0;
		if (statistics) {
			lBegin = System.currentTimeMillis();
		}
		RandomAccessFile raf = null;
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try {
			raf = new RandomAccessFile(xmlFile, "r");
			// Requires a file of at least 16 bytes, since a negative seek raises an IOException
			// here, and the whole </CFX> tag must lie within this tail, leaving at most 10 bytes
			// after it.
			raf.seek(raf.length() - 16);
			byte[] buf = new byte[16];
			raf.read(buf);
			String last = new String(buf, SystemConfig.getInstance()
					.getCharsetName());
			int iEnd = last.lastIndexOf("</CFX>");
			if (iEnd < 0) {
				StringBuffer msg = new StringBuffer();
				msg.append("查找报文体错误,End:").append(iEnd);
				_logger.error(msg.toString());
				throw new EncryptSecurityException(msg.toString());
			}
			// 截断文件到</CFX>结尾处，去掉其后的内容
			long position = raf.length() - 10 + iEnd;
			// Append mode makes the later write land at the new end of file after truncation, so
			// the signature follows the body directly.
			fos = new FileOutputStream(xmlFile, true);
			FileChannel fileChannel = fos.getChannel();
			fileChannel.truncate(position);

			// Opened after truncation so the stream signed by DetachSign holds only the bytes
			// through </CFX>.
			fis = new FileInputStream(xmlFile);

			CAInterface util = (CAInterface) ContextFactory
					.getApplicationContext().getBean(DeptoneGlobalBeanId.CAUTIL);
			String sign = util.DetachSign(fis);
			sign = "\n<!--" + sign + "-->";
			fos.write(sign.getBytes(SystemConfig.getInstance().getCharsetName()));
		} catch (FileNotFoundException e) {
			String msg = "签名文件错误,未找到文件." + xmlFile;
			_logger.error(msg, e);
			throw new EncryptSecurityException(msg, e);
		} catch (IOException e) {
			String msg = "签名文件错误,IO错误." + xmlFile;
			_logger.error(msg, e);
			throw new EncryptSecurityException(msg, e);
		} catch (CAServerException e) {
			_logger.error("签名文件错误：", e);
			throw new EncryptSecurityException("签名文件错误：", e);
		} catch (RuntimeException e) {
			String msg = "签名文件错误，运行时异常." + xmlFile;
			_logger.error(msg, e);
			throw new EncryptSecurityException(msg, e);
		} catch (Error e) {
			_logger.error("签名文件错误时出现系统异常，请检查！", e);
			throw new EncryptSecurityException("签名文件错误时出现系统异常，请检查！", e);
		} finally {
			// Each stream is closed in its own try, so one failing close does not keep the others
			// open.
			if (raf != null) {
				try {
					raf.close();
				} catch (Exception e) {
					_logger.error("关闭文件错误.", e);
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
					_logger.error("关闭文件错误.", e);
				}
			}
			if (fis != null) {
				try {
					fis.close();
				} catch (Exception e) {
					_logger.error("关闭文件错误.", e);
				}
			}
			if (statistics) {
				long lEnd = System.currentTimeMillis();
				// Measured after signing, so the bucket uses the file's byte length including the
				// appended signature.
				File file = new File(xmlFile);
				long len = file.length() / (1024 * 100);
				ServiceMethodStatistics.record("DetachSignXmlFile", len
						+ "00～" + (len + 1) + "00KB", lEnd - lBegin);
			}
		}
	}
}
