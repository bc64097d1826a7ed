package com.talrelin.deptone.common.constants;

/**
 * 
 * 标题: 系统ID常量类
 * <p>
 * 用于定义系统ID常量
 * 
 */
public class SystemID {
    // 大额
    public static final String HVPS = "H";

    // 小额
    public static final String BEPS = "B";

    //1.大额,
    public static final String PAYMSG_APPTYPE_HVPS = "1";
    //2.小额,
    public static final String PAYMSG_APPTYPE_BEPS = "2";
    //3. 支付网关
    public static final String PAYMSG_APPTYPE_SAPS = "3";
    //4.人行对帐
    public static final String PAYMSG_APPTYPE_PMIS = "4";
    //农信银
    public static final String PAYMSG_APPTYPE_HNPC = "H";
}
