/*
 * Three independent checks: a JoSQL query summing an amount property through
 * JoSQLFunctionHandler's sumBigDecimal, log4j routing by the clientIp MDC value into two capturing
 * appenders, and placeholder filling in Message texts loaded from a test context.
 */
package com.talrelin.deptone.common;

import static org.junit.Assert.assertEquals;

import com.talrelin.deptone.common.core.message.Message;
import com.talrelin.deptone.common.core.thirdparty.josql.JoSQLFunctionHandler;
import com.talrelin.jaf.core.loader.ContextFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.MDC;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.log4j.xml.DOMConfigurator;
import org.josql.Query;
import org.junit.Test;

/**
 * JoSQL's sumBigDecimal, the MDC log filter and the message texts.
 */
public class OthersTest {

	/**
	 * Typed holder, so the query reads a BigDecimal property; AnyAmount below lets the same
	 * property hold any object.
	 */
	public static class Amount {
		private final BigDecimal amount;

		public Amount(BigDecimal amount) {
			this.amount = amount;
		}

		public BigDecimal getAmount() {
			return amount;
		}
	}

	public static class AnyAmount {
		private final Object amount;

		public AnyAmount(Object amount) {
			this.amount = amount;
		}

		public Object getAmount() {
			return amount;
		}
	}

	/**
	 * Builds a query over the given class whose EXECUTE ON ALL clause passes every object
	 * (:_allobjs) and the property name to sumBigDecimal, saving the result as total for
	 * getSaveValue to return.
	 */
	private static Object sum(Class<?> type, List<?> objects) throws Exception {
		Query query = new Query();
		query.addFunctionHandler(new JoSQLFunctionHandler());
		query.parse("SELECT * FROM " + type.getName() + " EXECUTE ON ALL sumBigDecimal(:_allobjs, amount) total");
		return query.execute(objects).getSaveValue("total");
	}

	@Test
	public void sumBigDecimalAddsBigDecimalsOrElseDoubles() throws Exception {
		// Null amounts are skipped: 1.10 + 2.20 = 3.30.
		assertEquals(new BigDecimal("3.30"), sum(Amount.class, Arrays.asList(new Amount(new BigDecimal("1.10")),
				new Amount(null), new Amount(new BigDecimal("2.20")))));
		// With BigDecimals present the Double 2.5 is not added, giving 3.30 rather than 5.80; with
		// only Doubles, 1.5 + 2.25 comes back as BigDecimal 3.75.
		assertEquals(new BigDecimal("3.30"), sum(AnyAmount.class, Arrays.asList(new AnyAmount(new BigDecimal("1.10")),
				new AnyAmount(2.5d), new AnyAmount(null), new AnyAmount(new BigDecimal("2.20")))));
		assertEquals(new BigDecimal("3.75"), sum(AnyAmount.class, Arrays.asList(new AnyAmount(1.5d), new AnyAmount(2.25d))));
	}

	/** Keeps what reaches it, per appender name. */
	public static class Capture extends AppenderSkeleton {
		/**
		 * Shared by every Capture instance and keyed by appender name, so the accepting and
		 * ignoring appenders from log4j-mdc.xml fill separate lists.
		 */
		static final Map<String, List<String>> SEEN = new HashMap<String, List<String>>();

		protected void append(LoggingEvent event) {
			List<String> seen = SEEN.get(getName());
			if (seen == null) {
				seen = new ArrayList<String>();
				SEEN.put(getName(), seen);
			}
			seen.add(event.getRenderedMessage());
		}

		public boolean requiresLayout() {
			return false;
		}

		public void close() {
		}
	}

	@Test
	public void mdcFilterAcceptsOrDropsTheMatchingLines() {
		DOMConfigurator.configure(OthersTest.class.getResource("/log4j-mdc.xml"));
		Logger logger = Logger.getLogger("mdc.test");
		MDC.put("clientIp", "127.0.0.1");
		logger.info("local");
		MDC.put("clientIp", "10.0.0.1");
		logger.info("remote");
		// With clientIp removed, the none line still goes to the ignoring appender, as the last
		// assertion expects.
		MDC.remove("clientIp");
		logger.info("none");
		assertEquals(Arrays.asList("local"), Capture.SEEN.get("accepting"));
		assertEquals(Arrays.asList("remote", "none"), Capture.SEEN.get("ignoring"));
	}

	@Test
	public void messageTextsFillTheirPlaceholders() {
		ContextFactory.setContextFile("config/test/MessageContext.xml");
		Message message = Message.getInstance();
		assertEquals("你好，张三！", message.getMessage("msg.hello", "张三"));
		// A missing argument leaves the placeholder empty, and an unknown key returns an error
		// text instead of throwing.
		assertEquals("你好，！", message.getMessage("msg.hello"));
		assertEquals("甲向乙转账100元", message.getMessage("msg.transfer", "甲", "乙", 100));
		assertEquals("获取消息失败,找不到消息主键:msg.none", message.getMessage("msg.none"));
	}
}
