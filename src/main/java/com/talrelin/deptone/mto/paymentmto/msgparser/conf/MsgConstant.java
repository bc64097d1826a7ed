/*
 * Holds the shared string constants of the message parser: code prefixes and matching field type
 * names, the "{1:" marker that opens a message header, padding characters and format signs,
 * element set identifiers, and one-character codes for report category, fund attribute and
 * adjustment period flag. The adjustment flag codes "0" and "1" fit the one-position trimSign slot
 * of AFTreasuryDrTransferOpr. As interface fields they are implicitly public, static and final.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.conf;

/**
 * MTS消息解析器常量
 *
 */
public interface MsgConstant {

	/**
	 * 编码前缀
	 */
	public static final String PREFIX_C = "C";
	public static final String PREFIX_H = "H";
	public static final String PREFIX_P = "P";
	public static final String PREFIX_B = "B";
	public static final String PREFIX_T = "T";
	/** 外围前缀 */
	public static final String PREFIX_OUT = "";
	
	/**
	 * 字段类型 
	 */
	public static final String MSG_C = "msgC";
	public static final String MSG_H = "msgH";
	public static final String MSG_P = "msgP";
	public static final String MSG_B = "msgB";
	public static final String MSG_T = "msgT";
	
	/**
	 * 1消息头标识
	 */
	public static final String MSG_HEAD_FLAG = "{1:";
	
	/**
	 * 格式类型
	 */
	//前格式
	public static final String HALF_BLANK = " "; // 半角的空格字符
	/**
	 * Differs from HALF_BLANK; String.trim() only removes characters up to U+0020, so it does not
	 * strip this full-width space.
	 */
	public static final String FULL_BLANK = "　"; // 全角的空格字符
	public static final String ZERO = "0"; // 数字零
	//后格式
	public static final String SIGN_n = "n"; //货币，变动长度，最大
	public static final String SIGN_a = "a"; //字母
	/**
	 * AFTreasuryDrTransferOprDetail passes this same literal "x" for its budget subject code and
	 * the SIGN_n value "n" for its other fields.
	 */
	public static final String SIGN_x = "x"; //SWIFT UCF 字符集
	public static final String SIGN_c = "c"; //16进制数字
	public static final String SIGN_G = "G"; //负数，变动长度，最大
	public static final String SIGN_g = "g"; //正数，变动长度，最大
	public static final String SIGN_F = "F"; //浮点数，变动长度，最大
	public static final String SIGN_f = "f"; //带符号浮点数，变动长度，最大
	public static final String SIGN_E = "E"; //大写英语字母
	
	
	/**
	 * 元素集标识
	 */
	public static final String CMT = "CMT";
	public static final String PKG = "PKG";
	public static final String ELEMENTSET = "EMT";
	
	
	// 填报类别
	/** 预算执行情况月报表1 */
	public static final String TBS_RPTKIND_BUDGET = "0";
	/** 国库券购销利率表2 */
	public static final String TBS_RPTKIND_TREASURE = "1";
	/** 预算收支总表3 */
	public static final String TBS_RPTKIND_TOTAL = "2";
	/** 代理国库业务情况月报表11 */
	public static final String TBS_RPTKIND_AGENT = "3";
	/**附表5*/
	public static final String TBS_RPTKIND_LOCAL = "5";
	
	// 资金属性
	/**财政内部款项 */
	public static final String TBS_FUNDFLAG_NO = "0";
	/**非财政内部款项 */
	public static final String TBS_FUNDFLAG_YES = "1";
	
	// 调整期标志
	/**普通 */
	public static final String TBS_TRIMFLAG_NORMAL = "0";
	/**调整期 */
	public static final String TBS_TRIMFLAG_TRIM = "1";
}
