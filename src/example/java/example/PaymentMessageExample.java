/*
 * Command-line example that reads a GBK message file, loads the Spring context, sends the text as
 * a payment message to PaymentQ and waits up to ten seconds for ExampleListener to report it
 * handled. The file is read before the context loads, so a bad path exits without starting
 * anything.
 */
package example;

import com.talrelin.deptone.common.core.exception.MessageException;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageData;
import com.talrelin.deptone.common.util.CommonBeanHelper;
import com.talrelin.jaf.core.loader.ContextFactory;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.springframework.context.ConfigurableApplicationContext;

/**
 * 示例：将报文文件的内容作为支付报文发送到内嵌ActiveMQ的队列，监听器收到后由Action解析并打印。
 * 用法：PaymentMessageExample 报文文件(GBK)
 */
public class PaymentMessageExample {

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.out.println("用法: PaymentMessageExample <报文文件>");
			return;
		}
		String text;
		try {
			text = new String(Files.readAllBytes(Paths.get(args[0])), "GBK");
		} catch (IOException e) {
			System.out.println("读取报文文件失败: " + e);
			return;
		}

		// The context file must be set before getApplicationContext is first called, because that
		// call builds the context from it.
		ContextFactory.setContextFile("config/example/ContextLoader.xml");
		ConfigurableApplicationContext context = (ConfigurableApplicationContext) ContextFactory.getApplicationContext();
		try {
			MessageData data = new MessageData();
			data.setMessageAdapterBeanName("MtoAdapter_Payment");
			data.setOutputQ("PaymentQ");
			data.setMessage(text);
			CommonBeanHelper.getMsgSender().sendMsg(data);
			if (!ExampleListener.RECEIVED.await(10, TimeUnit.SECONDS)) {
				System.out.println("10秒内未收到报文");
			}
		} catch (MessageException e) {
			System.out.println(e.getMessage());
		} finally {
			// Runs on success, timeout and send failure alike; an InterruptedException from await
			// also passes through here before leaving main.
			context.close();
		}
	}
}
