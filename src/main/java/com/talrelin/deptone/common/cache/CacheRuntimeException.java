package com.talrelin.deptone.common.cache;

/**
 * 
 * 
 * 说明 : 缓存的运行时异常<br>
 * 功能 : <br>
 * 用法 : <br>
 * 常量 : serialVersionUID : 序列号<br>
 * 变量 : 无<br>
 * 方法 :<br>
 * <ul>
 * <li>CacheRuntimeException(String message) : CacheRuntimeException；</li>
 * <li>CacheRuntimeException(String message, Throwable cause)：CacheRuntimeException；</li>
 * <li>CacheRuntimeException(Throwable cause)：CacheRuntimeException；</li>
 * </ul>
 * 备注 : 无
 * 
 */
public class CacheRuntimeException extends RuntimeException {

	/**
	 * 序列号.
	 */
	private static final long serialVersionUID = 28442899845542988L;

	public CacheRuntimeException(String message) {
		super(message);
	}

	public CacheRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Uses a fixed message instead of deriving one from the cause.
	 */
	public CacheRuntimeException(Throwable cause) {
		super("缓存异常！", cause);
	}

	/**
	 * 描述.
	 * 
	 * @return
	 */
	public String getDescription() {
		// Returns fixed text whatever message the exception was built with.
		return "缓存异常";
	}

}
