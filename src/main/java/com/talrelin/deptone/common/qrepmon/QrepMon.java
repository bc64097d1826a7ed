/*
 * Checks whether the Capture and Apply programs in a schema have written monitor rows recently.
 * Each method first reads MONITOR_INTERVAL and the database's current timestamp from the
 * parameters table. It moves that timestamp back by MONITOR_INTERVAL times retryTimes milliseconds
 * and fetches the newest monitor row after that cut-off. A found row is returned with isRunning
 * true; otherwise a default DTO with isRunning false is returned. Both methods make the same
 * SQLExecutor calls in order: runQuery, addParam, then runQueryCloseCon.
 */
package com.talrelin.deptone.common.qrepmon;

import com.talrelin.jaf.persistence.dao.exception.JAFDatabaseException;
import com.talrelin.jaf.persistence.jdbc.sql.SQLExecutor;
import com.talrelin.jaf.persistence.jdbc.sql.SQLResults;

import java.sql.Timestamp;
import java.util.Collection;

public class QrepMon {
    public static CapMonData capMonitor(SQLExecutor sqlExec,String schema,int retryTimes) throws JAFDatabaseException
    {
        //Cap监控参数SQL
         String getParmSql = new StringBuilder().append("select MONITOR_INTERVAL ,current timestamp as DBTIME from ").append(schema).append(".IBMQREP_CAPPARMS")
       		.append(" with ur").toString();
         //Cap监控表查询SQL
         String getCapMonSql = new StringBuilder().append("select MONITOR_TIME as monitortime,CURRENT_MEMORY as currentmemory from ").append(schema)
         .append(".IBMQREP_CAPMON where MONITOR_TIME>?")
                 .append("  order by MONITOR_TIME desc fetch first 1 rows only with ur").toString();

         // Row 0 supplies both values. DBTIME comes from the database clock, so the window is
         // measured against database time, not the JVM clock. The "with ur" clause reads
         // uncommitted data.
         SQLResults monParmResult =  sqlExec.runQuery(getParmSql);
         //获取Cap监控参数
         int monitorInterval = monParmResult.getInt(0, "MONITOR_INTERVAL");
         Timestamp dbtime = monParmResult.getTimestamp(0, "DBTIME");

         //MONITOR_TIME下限：DBTIME减去retryTimes*MONITOR_INTERVAL
         Timestamp firstMonitortime = new Timestamp(dbtime.getTime()-monitorInterval*retryTimes) ;

         // The bound cut-off is DBTIME minus MONITOR_INTERVAL*retryTimes milliseconds; for
         // example, 300000 and 3 move DBTIME back 900000 ms. It fills the single ? in
         // getCapMonSql, so it must be added before runQueryCloseCon runs.
         sqlExec.addParam(firstMonitortime);
         //查询最后一次监控记录
         SQLResults capMonResult = sqlExec.runQueryCloseCon(getCapMonSql, CapMonData.class);

         // The column aliases match CapMonData's property names. The descending ORDER BY with
         // fetch first 1 rows leaves at most one DTO, the newest.
         Collection<CapMonData> result = capMonResult.getDtoCollection() ;
         
         if(result!=null&&!result.isEmpty())
         {
           CapMonData capMonData =  result.iterator().next();
           //查询条件已确保MONITOR_TIME和DBTIME相差不超过retryTimes*MONITOR_INTERVAL
           capMonData.setRunning(true) ;
           // The window width replaces the raw interval here.
           capMonData.setMonitorInterval(monitorInterval*retryTimes);
           return capMonData ;
         }
         else
         {
        	 //无记录 
        	 return new CapMonData() ;
         }
    }
 
   
    /**
     * Follows the same sequence as capMonitor, but against the Apply parameter and monitor tables,
     * and returns ApplyMonData.
     */
    public static ApplyMonData applyMonitor(SQLExecutor sqlExec,String schema,int retryTimes) throws JAFDatabaseException
    {
        //Apply监控参数SQL
         String getParmSql = new StringBuilder().append("select MONITOR_INTERVAL ,current timestamp as DBTIME from ").append(schema).append(".IBMQREP_APPLYPARMS")
       		.append(" with ur").toString();
        
         //Apply监控表查询SQL
         String getApplyMonSql = new StringBuilder().append("select MONITOR_TIME as monitortime,CURRENT_MEMORY as currentmemory from ").append(schema)
         .append(".IBMQREP_APPLYMON where MONITOR_TIME>?")
                 .append("  order by MONITOR_TIME desc fetch first 1 rows only with ur").toString();

         // DBTIME is read from the database clock in the same query as MONITOR_INTERVAL.
         SQLResults monParmResult =  sqlExec.runQuery(getParmSql);
         //获取Apply监控参数
         int monitorInterval = monParmResult.getInt(0, "MONITOR_INTERVAL");
         Timestamp dbtime = monParmResult.getTimestamp(0, "DBTIME");

         //MONITOR_TIME下限：DBTIME减去retryTimes*MONITOR_INTERVAL
         Timestamp firstMonitortime = new Timestamp(dbtime.getTime()-monitorInterval*retryTimes) ;

         // Binds the cut-off to the ? in getApplyMonSql before the query runs.
         sqlExec.addParam(firstMonitortime);
         //查询最后一次监控记录
         SQLResults applyMonResult = sqlExec.runQueryCloseCon(getApplyMonSql, ApplyMonData.class);

         Collection<ApplyMonData> result = applyMonResult.getDtoCollection() ;
         
         if(result!=null&&!result.isEmpty())
         {
        	 ApplyMonData applyMonData =  result.iterator().next();
           //查询条件已确保MONITOR_TIME和DBTIME相差不超过retryTimes*MONITOR_INTERVAL
        	 applyMonData.setRunning(true) ;
        	 // As in capMonitor, the stored value is the window width, e.g. 300000 with retryTimes
        	 // 3 gives 900000.
        	 applyMonData.setMonitorInterval(monitorInterval*retryTimes);
           return applyMonData ;
         }
         else
         {
        	 //无记录 
        	 return new ApplyMonData() ;
         }
    }

    public static void main(String[] args)
    {
       
    }
}
