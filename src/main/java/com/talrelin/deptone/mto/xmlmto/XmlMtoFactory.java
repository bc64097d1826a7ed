/*
 * Converts between XmlMto objects and XML, either as in-memory strings or as files, using Castor
 * marshalling and unmarshalling. Each of the four conversions checks its arguments first, then
 * builds a fresh Marshaller or Unmarshaller wired to the factory's one descriptor resolver, and
 * turns every failure, runtime errors included, into a logged XMLException. File output and file
 * input both use GBK, so a file written by mto2XmlFile reads back through xmlFile2Mto, while
 * string output takes its charset from SystemConfig. When the statistics flag is on, each call's
 * elapsed milliseconds are recorded under the method name and the Mto class name.
 */
package com.talrelin.deptone.mto.xmlmto;

import com.talrelin.deptone.common.core.config.SystemConfig;
import com.talrelin.jaf.common.statistics.ServiceMethodStatistics;
import com.talrelin.jaf.core.loader.ContextFactory;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.Charset;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.xml.ClassDescriptorResolver;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.XMLException;
import org.exolab.castor.xml.util.ClassDescriptorResolverImpl;

/**
 * Mto工厂类，作用：xml与mto之间的相互转换
 */
public class XmlMtoFactory {

    /**
     * Shared by all instances; each failure below is logged here before being rethrown.
     */
    private static Log _logger = LogFactory.getLog(XmlMtoFactory.class);

    //解析映射文件
    private ClassDescriptorResolver cdr = new ClassDescriptorResolverImpl();

    //是否启用性能监控
    private boolean statistics = false;

    /**
     * Mto对象编码保存为XML报文
     * 
     * @param xmlMto
     * @param xmlFile
     * @exception XMLException
     */
    public void mto2XmlFile(XmlMto xmlMto,String xmlFile) throws XMLException {

	long lBegin = 0L;
	// lBegin is only read when statistics is on, so leaving it at 0 otherwise is harmless.
	if (statistics) {
	    lBegin = System.currentTimeMillis();
	}

	// Checked before the try, so a null Mto throws without reaching finally and records no timing;
	// this also keeps the finally's xmlMto.getClass() from seeing null.
	if (xmlMto == null) {
	    _logger.error("Mto参数为空");
	    throw new XMLException("Mto参数为空");
	}

	OutputStreamWriter writer = null;

	try {

	    // 按声明的GBK字符集写文件
	    writer = new OutputStreamWriter(new FileOutputStream(xmlFile), Charset.forName("GBK"));
	    // The Marshaller writes through the GBK writer, and setEncoding below makes the XML
	    // declaration name the same charset, so the declared and actual encodings agree.
	    Marshaller marshaller = new Marshaller(writer);
	    // 设置字符集
	    marshaller.setEncoding("GBK");
	    // Every Marshaller and Unmarshaller this factory builds gets this same resolver.
	    marshaller.setResolver(this.cdr);
	    marshaller.marshal(xmlMto);

	} catch (MarshalException e) {
	    _logger.error(e);
	    throw new XMLException("Mto对象生成XML异常", e);
	} catch (ValidationException e) {
	    _logger.error(e);
	    throw new XMLException("Mto对象生校验未通过", e);
	} catch (IOException e) {
	    _logger.error(e, e);
	    throw new XMLException("IO异常", e);
	} catch (RuntimeException e) {
	    // RuntimeException and Error are wrapped too, so callers only ever see XMLException; the
	    // Castor and IO catches come first so those failures keep their own messages.
	    _logger.error("生成报文时出现运行时异常，请检查！", e);
	    throw new XMLException("生成报文时出现运行时异常，请检查！", e);
	} catch (Error e) {
	    _logger.error("生成报文时出现系统异常，请检查！", e);
	    throw new XMLException("生成报文时出现系统异常，请检查！", e);
	} finally {
	    // Close failures are only logged, so they never replace the exception already being
	    // thrown.
	    try {
		if (writer != null) {
		    writer.close();
		}
	    } catch (IOException e) {
		_logger.error(e);
	    }

	    if (statistics) {
		long lEnd = System.currentTimeMillis();
		// Runs in finally, so failed calls are timed too; for example, a begin of 1000 ms and an
		// end of 1035 ms record 35 under mto2XmlFile and the Mto's class name.
		ServiceMethodStatistics.record("mto2XmlFile", xmlMto
			.getClass().getName(), (lEnd - lBegin));
	    }
	}
    }

    /**
     * 获取一个XmlMtoFactory
     * 
     * @return
     */
    public static XmlMtoFactory getInstance() {
	// Returns the bean registered as XmlMtoFactory.ID, so the statistics flag comes from how the
	// container configures that bean.
	XmlMtoFactory factory = (XmlMtoFactory) ContextFactory
		.getApplicationContext().getBean("XmlMtoFactory.ID");
	return factory;
    }

    @SuppressWarnings("unchecked")
	public XmlMto xml2Mto(String mtoClassName, String xml) throws XMLException {

	long lBegin = 0L;
	if (statistics) {
	    lBegin = System.currentTimeMillis();
	}

	// Null and empty strings are both rejected before any parsing starts.
	if (xml == null || xml.length() == 0) {
	    _logger.error("XML消息为空");
	    throw new XMLException("XML消息为空");
	}

	if (mtoClassName == null || mtoClassName.length() == 0) {
	    _logger.error("Mto类型为空");
	    throw new XMLException("Mto类型为空");
	}

	StringReader reader = null;

	try {
	    // The named class must be loadable and must be an XmlMto type; otherwise a
	    // ClassNotFoundException or a ClassCastException, the latter wrapped by the
	    // RuntimeException catch, results.
	    Class mtoClass = Class.forName(mtoClassName);
	    reader = new StringReader(xml);
	    // Binds the Unmarshaller to that class as the document's root type.
	    Unmarshaller um = new Unmarshaller(mtoClass);
	    um.setResolver(this.cdr);
	    XmlMto xmlMto = (XmlMto) um.unmarshal(reader);
	    
	    // StringReader.close throws no checked exception, so the finally can close it again
	    // without a try block.
	    reader.close();
	    return xmlMto;
	} catch (MarshalException e) {
	    _logger.error("XML解析异常", e);
	    throw new XMLException("XML解析异常:", e);
	} catch (ValidationException e) {
	    _logger.error("XML校验未通过", e);
	    throw new XMLException("XML校验未通过:", e);
	} catch (ClassNotFoundException e) {
	    _logger.error("Mto类型：" + mtoClassName + " 不存在", e);
	    throw new XMLException("Mto类型：" + mtoClassName + " 不存在", e);
	} catch (RuntimeException e) {
	    _logger.error("生成报文时出现运行时异常，请检查！", e);
	    throw new XMLException("生成报文时出现运行时异常，请检查！", e);
	} catch (Error e) {
	    _logger.error("生成报文时出现系统异常，请检查！", e);
	    throw new XMLException("生成报文时出现系统异常，请检查！", e);
	} finally {
	    if (reader != null) {
		reader.close();
	    }

	    if (statistics) {
		long lEnd = System.currentTimeMillis();
		ServiceMethodStatistics.record("xml2Mto", mtoClassName, (lEnd
			- lBegin));
	    }
	}
    }
    /**
     * XML文件转成Mto对象
     * 
     * @param mtoClassName
     * @param xmlFile
     * @return
     * @exception XMLException
     */
    @SuppressWarnings("unchecked")
	public XmlMto xmlFile2Mto(String mtoClassName, String xmlFile)
	    throws XMLException {

	long lBegin = 0L;
	if (statistics) {
	    lBegin = System.currentTimeMillis();
	}

	if (xmlFile == null || xmlFile.length() == 0) {
	    _logger.error("XML文件名为空");
	    throw new XMLException("XML文件名为空");
	}

	if (mtoClassName == null || mtoClassName.length() == 0) {
	    _logger.error("Mto类型为空");
	    throw new XMLException("Mto类型为空");
	}

	Reader reader = null;

	try {

	    Class mtoClass = Class.forName(mtoClassName);
	    // Decoded as GBK, the charset mto2XmlFile writes and declares.
	    reader = new InputStreamReader(new FileInputStream(xmlFile), Charset.forName("GBK"));
	    Unmarshaller um = new Unmarshaller(mtoClass);
	    um.setResolver(this.cdr);
	    // Returns from inside the try; finally still closes the file reader and records the
	    // timing.
	    return (XmlMto) um.unmarshal(reader);
	} catch (MarshalException e) {
	    _logger.error("XML解析异常", e);
	    throw new XMLException("XML解析异常", e);
	} catch (ValidationException e) {
	    _logger.error("XML校验未通过", e);
	    throw new XMLException("XML校验未通过", e);
	} catch (ClassNotFoundException e) {
	    _logger.error("Mto类型：" + mtoClassName + " 不存在", e);
	    throw new XMLException("Mto类型：" + mtoClassName + " 不存在", e);
	} catch (FileNotFoundException e) {
	    // Raised when opening the file, and reported with the path it could not find.
	    _logger.error("文件：" + xmlFile + " 不存在", e);
	    throw new XMLException("文件：" + xmlFile + " 不存在", e);
	} catch (RuntimeException e) {
	    _logger.error("解析报文文件时出现运行时异常，请检查！", e);
	    throw new XMLException("解析报文文件时出现运行时异常，请检查！", e);
	} catch (Error e) {
	    _logger.error("解析报文文件时出现系统异常，请检查！", e);
	    throw new XMLException("解析报文文件时出现系统异常，请检查！", e);
	} finally {
	    try {
		if (reader != null) {
		    reader.close();
		}
	    } catch (IOException e) {
		_logger.error(e);
	    }

	    if (statistics) {
		long lEnd = System.currentTimeMillis();
		ServiceMethodStatistics.record("xmlFile2Mto", mtoClassName,
			(lEnd - lBegin));
	    }
	}
    }

    /**
     * Mto编码成XML
     * 
     * @param xmlMto
     * @return
     * @exception XMLException
     */
    public String mto2Xml(XmlMto xmlMto) throws XMLException {

	long lBegin = 0L;
	if (statistics) {
	    lBegin = System.currentTimeMillis();
	}

	if (xmlMto == null) {
	    _logger.error("Mto参数为空");
	    throw new XMLException("Mto参数为空");
	}

	StringWriter writer = null;

	try {

	    writer = new StringWriter();
	    // Output goes to a StringWriter, so the SystemConfig charset only sets the declared
	    // encoding; bytes made from the returned string must use that same charset to match the
	    // declaration.
	    Marshaller marshaller = new Marshaller(writer);

	    // 设置字符集
	    marshaller.setEncoding(SystemConfig.getInstance().getCharsetName());
	    marshaller.setResolver(this.cdr);
	    marshaller.marshal(xmlMto);
	    return writer.toString();
	} catch (MarshalException e) {
	    _logger.error(e);
	    throw new XMLException("Mto对象生成XML异常", e);
	} catch (ValidationException e) {
	    _logger.error(e);
	    throw new XMLException("Mto对象生校验未通过", e);
	} catch (IOException e) {
	    // Can come from the Marshaller constructor, which declares IOException.
	    _logger.error(e, e);
	    throw new XMLException("IO异常", e);
	} catch (RuntimeException e) {
	    _logger.error("生成报文时出现运行时异常，请检查！", e);
	    throw new XMLException("生成报文时出现运行时异常，请检查！", e);
	} catch (Error e) {
	    _logger.error("生成报文时出现系统异常，请检查！", e);
	    throw new XMLException("生成报文时出现系统异常，请检查！", e);
	} finally {

	    try {
		if (writer != null) {
		    writer.close();
		}
	    } catch (IOException e) {
		_logger.error(e);
	    }

	    if (statistics) {
		long lEnd = System.currentTimeMillis();
		ServiceMethodStatistics.record("mto2Xml", xmlMto
			.getClass().getName(), (lEnd - lBegin));
	    }
	}
    }

    /**
     * Takes effect for later calls on this instance, since each conversion reads the flag at its
     * start and again in finally.
     */
    public void setStatistics(boolean statistics) {
	this.statistics = statistics;
    }

    public static void main(String[] args) {
    }

}
