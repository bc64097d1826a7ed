/*
 * Static helpers that convert between java.util, java.sql and Castor date types, format dates as
 * fixed-pattern strings, and parse digit strings back into dates and timestamps. Most helpers go
 * through Calendar.getInstance or a new SimpleDateFormat, so results follow the JVM default time
 * zone and locale. Several methods cut fixed character positions out of formatted strings, so they
 * depend on exact pattern lengths. The day comparisons all build on dateCompare, which drops the
 * time of day before comparing.
 */
package com.talrelin.deptone.common.util;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 功能描述：日期转化操作类
 */
public class DateUtil {

    /**
     * 功能描述：castor包下的Date转换为java.sql.Date
     * <br>
     * @param castorDate castor包下的Date对象           
     * @return 返回java.sql.Date对象
     */
    public static Date castorDate2SqlDate(org.exolab.castor.types.Date castorDate) {
    	return new Date(castorDate.toLong());
    }
    
    /**
	 * 功能描述：将java.util.Date类型的日期转换为castor的日期对象
	 * <br>
	 * @param date   java.util.Date类型的日期
	 * @return       castor的日期类型对象
	 */
    public static org.exolab.castor.types.Date utilDate2CastorDate(java.util.Date date) {
    	if(date == null) {
    		return null;
    	}
    	return new org.exolab.castor.types.Date(date);
    }
    
    /**
     * 功能描述：将java.util.date的日期转为String
     * <br>
     * @param date   java.util.date的日期  被转的date对象
     * @return       String类型的日期     转换后的String对象
     */
    public static String date2String(java.util.Date date) {
		if (date == null) {
			return "";
		}
		// A new SimpleDateFormat is built on each call because instances keep mutable state and
		// must not be shared across threads.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
		return dateFormat.format(date);
	}

    /**
     * 功能描述：将java.util.date的日期转为String
     * <br>
     * @param date   java.util.date的日期  被转的date对象
     * @return       String类型的日期     转换后的String对象
     */
    public static String date2String2(java.util.Date date) {
		if (date == null) {
			return "";
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		return dateFormat.format(date);
	}

	/**
	 * 功能描述：将java.util.date的日期时间格式化为String
	 * <br>
	 * @param ts   java.util.date的日期  被转的date对象
	 * @return     String类型的日期 转换后的String对象
	 */
	public static String date2String3(java.util.Date ts) {
		if (ts == null) {
			return "";
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		return dateFormat.format(ts);
	}
	
	/**
	 * 功能描述：取月份
	 * <br>
	 * @param date
	 */
	public static String getOfMonth(Date date){
		if(date == null)
			return "00";
		SimpleDateFormat dateFormat=new SimpleDateFormat("yyyyMM");
		String strDate = dateFormat.format(date);
		// In the yyyyMM text, characters 4 to 6 are the two-digit month, so the result is always
		// zero-padded, such as 03.
		return strDate.substring(4,6);
	}
	
	/**
	 * 功能描述：取年月
	 * <br>
	 * @param date
	 */
	public static String getOfYearMonth(Date date){
		if(date == null)
			return "000000";
		SimpleDateFormat dateFormat=new SimpleDateFormat("yyyyMM");
		String strDate = dateFormat.format(date);
		return strDate.substring(0,6);
	}
	
	/**
	 * 功能描述：月份返回两位格式
	 * <br>
	 * @param ofMonth
	 */
	public static String getOfMonth(Integer ofMonth){
		String month = null;
		// A null argument throws here; 7 gives 07 and 11 stays 11.
		if(ofMonth.intValue() < 10)
			month = "0" + ofMonth;
		else
			month = String.valueOf(ofMonth);
		return month;
	}
	
	/**
	 * 功能描述：取年
	 * <br>
	 * @param date
	 */
	public static Integer getOfYear(Date date){
		if(date == null)
			return Integer.valueOf(0);
		SimpleDateFormat dateFormat=new SimpleDateFormat("yyyyMM");
		String strDate = dateFormat.format(date);
		// The first four characters of yyyyMM are the year; the month part is formatted but
		// ignored.
		return Integer.valueOf(strDate.substring(0,4));
	}
	
	/**
	 * 功能描述：取年后两位
	 * <br>
	 * @param date
	 */
	public static String getYearDouble(Date date){
		if(date == null){
			return null;
		}
		SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy");
		String strDate = dateFormat.format(date);
		return strDate.substring(2,4);
		
	}
    
	/**
     * 功能描述：begin-end是否在day范围内
     * @param begin          起始日期
     * @param end            结束日期
     * @param day            间隔天数
     * @return               boolean true是满足限定时间条件
     */
    public static boolean compareDate(Date begin,Date end, int day) {
		long lbegin = begin.getTime();
		long lend = end.getTime();
		
		long interval = lend - lbegin;
		// The cast to long comes before the multiplications so that large day counts cannot
		// overflow int; one day is 86,400,000 ms.
		long lday = (long) day * 24 * 60 * 60 * 1000;
		
		//interval=0，说明是同一天，认为是一致
		if(interval==0L)
			return true;
		
		//间隔在天数内
		if(interval<=lday)
			return true;
		return false;
    }
    
    /**
     * 功能描述：日期加减天数
     * @param acctDate      起始日期
     * @param intervalDays  间隔天数
     * @return              返回新的日期
     */
    public static Date addOrDecDays(Date acctDate,int intervalDays){
    	Calendar calendar=Calendar.getInstance();
    	calendar.setTime(acctDate);   	
        // Calendar.add carries into the month and year, so adding -1 to the first day of a month
        // gives the last day of the previous month.
        calendar.add(Calendar.DATE,intervalDays);//整数往后推,负数往前移动
        java.util.Date date=calendar.getTime();
        return new Date(date.getTime());
    }
    
    /**
     * 功能描述：比较日期
     * @param begin         第一个日期
     * @param end           第二个日期
     * @param intervalDays  第一个日期要比较的天数
     * @return              begin+intervalDays 与end比较  大于 返回1 等于返回0 小于返回-1
     */
    public static int dateCompare(Date begin,Date end, int intervalDays) {
		Calendar beginCal = Calendar.getInstance();
		Calendar endCal = Calendar.getInstance();
		beginCal.setTime(begin);
		beginCal.add(Calendar.DATE,intervalDays);//整数往后推,负数往前移动
		endCal.setTime(end);
	
		// The time of day is cleared on both calendars after the day shift, so the result compares
		// calendar days only and a late-evening begin equals an early-morning end on the same day.
		beginCal.set(Calendar.HOUR_OF_DAY, 0);
		beginCal.set(Calendar.MINUTE, 0);
		beginCal.set(Calendar.SECOND, 0);
		beginCal.set(Calendar.MILLISECOND, 0);
	
		endCal.set(Calendar.HOUR_OF_DAY, 0);
		endCal.set(Calendar.MINUTE, 0);
		endCal.set(Calendar.SECOND, 0);
		endCal.set(Calendar.MILLISECOND, 0);
		
        //用Calendar自带的compareTo(每一级都是数字的比较，所以可以进行全局的比较),注意传的参数必须是Calendar类型的
		// The callers test for exactly 1, 0 and -1.
		return beginCal.compareTo(endCal);
    }
    
    /**
     * 功能描述：是否比原始日期小
     * @param begin
     * @param end
     * @param intervalDays  原始日期要比较的天数
     * @return begin+intervalDays 小于 end,则返回true
     */
    public static boolean dateCompareLessEquals(Date begin,Date end, int intervalDays){
    	int result = dateCompare(begin,end, intervalDays);
    	// Only a result of -1 gives true, meaning begin shifted by intervalDays falls on a day
    	// strictly before end's day.
    	if(result==0  || result==1)
    		return false;
    	return true;
    }
    
    /**
     * 功能描述：是否比原始日期大
     * @param begin
     * @param end
     * @param intervalDays
     * @return begin+intervalDays 大于end,则返回true
     */
    public static boolean dateCompareEquals(Date begin,Date end, int intervalDays){
    	int result = dateCompare(begin,end, intervalDays);
    	// Only a result of 1 gives true, meaning the shifted begin falls on a day strictly after
    	// end's day.
    	if(result==0  || result==-1)
    		return false;
    	return true;
    }
	
    /**
     * 功能描述: 日期是否相等
     * @param date1
     * @param date2
     * @return true 相等  false 不相等
     */
    public static boolean compareDateEquals(Date date1,Date date2){
    	// java.sql.Date.toString renders only yyyy-mm-dd, so two values on the same day but with
    	// different millisecond parts still count as equal; either being null gives false.
    	if(date1!=null && date2!=null && date1.toString()
    		.equals(date2.toString())){
    		return true;
    	}
    	return false;
    }

    /**
     * 功能描述：将TIMESTAMP转化为Time类型，
     * @param timestamp
     * @return
     *               转换后 的Time对象
     */
    public static Time timestampToTime(Timestamp timestamp) {
    	long time = timestamp.getTime();
    	return new Time(time);
    }
    
    /**
     * 功能描述：将Time转换为Timestamp对象
     * @param time
     * @return
     *                转换后的Timestamp对象
     */
    public static Timestamp timeToTimestamp(Time time) {
    	long lTime = time.getTime();
    	return new Timestamp(lTime);
    }

    /**
     * 功能描述：根据批量编号返回date型日期
     * @param batchNum
     */
    public static Date getDateByBatchNum(Object batchNum) {
    	String strDate = null;
    	if(batchNum instanceof Integer) {
    		strDate = String.valueOf(batchNum);
    	}else if(batchNum instanceof String) {
    		strDate = (String)batchNum;
    	}
		// batchNum must be an Integer or a String at least eight characters long whose first eight
		// are yyyyMMdd; any other type leaves strDate null and throws here.
		strDate = strDate.substring(0,8);
		int year = Integer.parseInt(strDate.substring(0,4));
		int month = Integer.parseInt(strDate.substring(4,6));
		int day = Integer.parseInt(strDate.substring(6,8));
		//获取calendar的实例
		Calendar calendar = Calendar.getInstance();
		//设置calendar到批量编号中的日期
		calendar.set(year,month-1,day);
		//返回date类型的日期
		return new Date(calendar.getTimeInMillis());
    }
    
    /**
     * 功能描述：计算两个time类型数据的时间间隔并转化为秒
     * @param firstTime  第一个Time对象
     * @param secondTime 第二个Time对象
     * @return 两个Time对象的时间间隔 
     */
    public static Integer calIntervalTimeToInt(Time firstTime,Time secondTime) {
    	long first = firstTime.getTime();
    	long second = secondTime.getTime();
    	// The difference is made absolute, so argument order does not matter: 10:00:00 against
    	// 09:58:30 gives 90 seconds.
    	long time = (first - second)/1000;
    	if(time < 0)
    		time = time * -1;
    	// Going through a String makes Integer.valueOf throw NumberFormatException when the
    	// seconds exceed the int range, instead of silently truncating.
    	return Integer.valueOf(String.valueOf(time));
    }
    
    /**
     * 功能描述：时间加上间隔分钟数，分钟满60时小时进一
     * @param timeStr   HH:mm:ss格式的时间
     * @param interval  间隔分钟数
     */
    public static Timestamp getTimestampByInterval(String timeStr,Integer interval) {
    	// timeStr must be HH:mm:ss, since characters 3 to 5 are read as the minutes and
    	// Time.valueOf parses the whole string.
    	String minuteString = timeStr.substring(3,5);
    	int minuteVal = Integer.parseInt(minuteString);
    	Time time = Time.valueOf(timeStr);
    	int minute = Integer.parseInt(String.valueOf(interval));
    	Calendar cal = Calendar.getInstance();
    	cal.setTimeInMillis(time.getTime());
    	// roll changes only the minute field without carrying into the hour, so the hour is
    	// advanced separately below: 10:50:00 plus 15 rolls to 10:05:00, and since 50 + 15 reaches
    	// 60 the hour rolls to give 11:05:00.
    	cal.roll(Calendar.MINUTE, minute);
    	if(Integer.parseInt(String.valueOf(interval)) + minuteVal >= 60)
    		cal.roll(Calendar.HOUR_OF_DAY, true);
    	return new Timestamp(cal.getTimeInMillis());

    }
    
    /**
     * 功能描述：获得时间戳类型对象的字符串时间
     * @param stamp
     */
    public static String getTimestampString(Timestamp stamp) {
    	String strStamp = stamp.toString();
    	// Timestamp.toString yields yyyy-mm-dd hh:mm:ss.fffffffff, so characters 11 to 19 are the
    	// hh:mm:ss part.
    	return strStamp.substring(11,19); 	
    }
    /**
     * 功能描述：获得字符串月份，如2月->02
     */
    public static String getFormatMonth(Integer iMonth){
    	String sMonth = iMonth.toString();
    	// One digit is zero-padded, so 2 gives 02; a six-digit yyyyMM value yields its last two
    	// digits; any other length is returned unchanged.
    	if(sMonth.length() == 1)
    		return "0" + sMonth;
    	else if (sMonth.length() == 6)
    		return sMonth.substring(4, 6);
    	else 
    		return sMonth;
    }
    
    /**
     * 功能描述: 将8位日期或14位日期时间字符串转换为TimeStamp对象
     */
    public static Timestamp getTimeStampfromNPCString(String str){
    	// An eight-character yyyyMMdd string is padded with six zeros so that it parses as
    	// midnight of that day.
    	if(str.length() == 8)
    		return getTimeStampfromString(str + "000000");
    	else 
    		return getTimeStampfromString(str);    
    }
    
    /**
     * 功能描述: 将String类型转换为TimeStamp对象
     */
    public static Timestamp getTimeStampfromString(String str){

    	int year = Integer.parseInt(str.substring(0, 4));
    	// Calendar months are zero-based, so the month digits are reduced by one before being set.
    	int mon = Integer.parseInt(str.substring(4, 6)) - 1;
    	int day = Integer.parseInt(str.substring(6,8));
    	int hour = Integer.parseInt(str.substring(8,10));
    	int min = Integer.parseInt(str.substring(10,12));
    	int sec = Integer.parseInt(str.substring(12,14));
    	Calendar cal = Calendar.getInstance();
    	cal.set(year, mon, day, hour, min, sec);
    	// The millisecond is cleared because Calendar.getInstance starts from the current instant
    	// and set does not touch milliseconds.
    	cal.set(Calendar.MILLISECOND, 0);
    	return new Timestamp(cal.getTimeInMillis());       
    }   
    /**
     * 功能描述：返回月份值
     */
    public static int getMonth(Integer imonth){
   	 return imonth;
    }
    
    /**
     * 功能描述：判断是否为特殊时间 12.31
     */
    public static boolean verifySpcTime(Date date){
    	if(date==null){
    		return false;
    	}
    	SimpleDateFormat dateFormat=new SimpleDateFormat("yyyyMMdd");
        String strDate=dateFormat.format(date);
        String month =  strDate.substring(4, 6);
        String day = strDate.substring(6, 8);
        // True only for December 31, whatever the year.
        if("12".equals(month) && "31".equals(day))
        	return true;
        else
        	return false;
    }


    /**
     * 功能描述：取得N天 N月 N年 前的日期
     */
    public static String dateBefore(java.util.Date date,int N,String util){
		Calendar c = Calendar.getInstance();	
		c.setTime(date);
		// The unit letter is matched case-insensitively; any other value, including an empty
		// string, subtracts days, and a null unit throws.
		if(util.equalsIgnoreCase("M")){
			 c.add(Calendar.MONTH, -N);
		}else if(util.equalsIgnoreCase("Y")){
			 c.add(Calendar.YEAR, -N);
		 }else{  //默认处理   前N天
			 c.add(Calendar.DATE, -N);
		 }
		SimpleDateFormat s=new SimpleDateFormat("yyyy-MM-dd");
		return s.format(c.getTime());
	}
    
    /**
	 * 功能描述：获得时区差 用于做时差
	 * @return timeZone
	 */
    public static  double getTimeZone(){
    	 int offset = TimeZone.getDefault().getRawOffset();
    	 // getRawOffset is in milliseconds and excludes daylight saving, so dividing by 3,600,000
    	 // gives hours, such as 8.0 for a zone at UTC+08:00.
    	 return offset / (3.6E6D);
    }
    
	/**
	 * 功能描述：yyyyMMdd数值与20080101之差对45取模
	 * <br>
	 * @param acct
	 */
	public static int getSeqno(java.util.Date acct){
		Integer dateBegin = Integer.valueOf(date2String2(Date.valueOf("2008-01-01")));
		Integer dateEnd = Integer.valueOf(date2String2(acct));
		// The difference is taken between yyyyMMdd integers, not a count of days, so a date whose
		// integer is 114 above the start's gives 114 % 45 = 24, and an earlier date gives a
		// negative remainder.
		return (dateEnd-dateBegin)%45;
	}
    
	/**
	 *  功能描述：校验当前日期是星期几
	 *  @param date
	 */
	public static int getWeek(Date date){
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which getWeekend uses to pick
		// weekend days.
		return c.get(Calendar.DAY_OF_WEEK);
	}
	/**
	 * 功能描述：获取指定月份的所有周末日期
	 */
	public static List getWeekend(Integer year,Integer month){
		List backlist = new ArrayList();
		String strYear = year.toString();
		String strMonth = month.toString();
		if(month.intValue() < 10)
			strMonth = "0" + strMonth;
		Integer d = 0;
		// Day counts are set per month with February checked by the Gregorian leap-year rule; a
		// month outside 1 to 12 leaves d at 0, so the loop never runs and the list comes back
		// empty.
		if(month.intValue() == 1||month.intValue() == 3||month.intValue() == 5||month.intValue() == 7||month.intValue() == 8||month.intValue() == 10||month.intValue()==12){
			d = 31;
		}else if(month.intValue() == 4||month.intValue() == 6||month.intValue() == 9||month.intValue() == 11){
			d = 30;
		}else if(month.intValue() == 2){
			if(new java.util.GregorianCalendar().isLeapYear(year.intValue()))
				d = 29;
			else
				d = 28;
		}
		for(Integer i = 1;i.intValue() <= d.intValue();i++){
			String strdate = strYear + "-" + strMonth + "-";
			if (i.intValue()<10)
				strdate = strdate + "0" + i;
			else
				strdate = strdate + i;
			// Only yyyy-MM-dd strings of exactly ten characters are parsed, so a year that is not
			// four digits adds no dates.
			if(strdate.length() == 10){
				int week = getWeek(Date.valueOf(strdate));
				if(week ==1 || week == 7)
					backlist.add(Date.valueOf(strdate));
			}	
		}
		System.out.println("该月份的周末日期为："+backlist.toString());
		return backlist;		
	}		


}
