/*
 * Keeps a process-wide count of open links and writes one pipe-delimited performance line per
 * request. Callers raise the count with addLink before the work starts. logInfo builds the timing
 * line, logs it, and also sends it to the warning logger when the work took over 5000 ms, the
 * count exceeds the configured threshold or the error flag is "e". Its finally block then releases
 * one link. The count sits in a static Hashtable under a single key, so all instances share it.
 */
package com.pelronex.pay.wx.util;

import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.util.XHConstants;

import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class MonitorUtils {

    public Logger log = Logger.getLogger(MonitorUtils.class);

    public static String PERFORMANCE_WARN_LOGGER = "performanceWarningLog";
    
    public static String PERFORMANCE_LOGGER = "performanceLog";
    
    /**
     * Holds a single entry under LINK_KEY; a missing entry is read as a count of 0.
     */
    private static Hashtable<String, Integer> linkHashTable = new Hashtable<String, Integer>();
    
    private String LINK_KEY = "linkKey";
    
    public Logger performLog = Logger.getLogger(PERFORMANCE_LOGGER);
    
    public Logger performWarnLog = Logger.getLogger(PERFORMANCE_WARN_LOGGER);
    
    private static MonitorUtils monitorUtils = new MonitorUtils();
    
    public static MonitorUtils getInstance() {
        if (monitorUtils == null) {
            monitorUtils = new MonitorUtils();
        }
        return monitorUtils;
    }
    
    /**
     * Returns the new total, e.g. with 3 stored, addLink(1) stores and returns 4.
     */
    public synchronized Integer addLink(int num) {
        Integer linkNum = 0;
        if (linkHashTable.containsKey(LINK_KEY)) {
            linkNum = linkHashTable.get(LINK_KEY);
        }
        linkNum = linkNum + num;
        linkHashTable.put(LINK_KEY, linkNum);
        return linkNum;
    }
    
    /**
     * When num exceeds the stored count, the count is kept as it is, not set to 0, e.g. 2 stored
     * and releaseLink(3) returns 2.
     */
    public synchronized Integer releaseLink(int num) {
        Integer linkNum = 0;
        if (linkHashTable.containsKey(LINK_KEY)) {
            linkNum = linkHashTable.get(LINK_KEY);
        }
        // 连接数不减到负数
        if (linkNum >= num) {
            linkNum = linkNum - num;
        }
        linkHashTable.put(LINK_KEY, linkNum);
        return linkNum;
    }
    
    /**
     * Reads the shared count without taking the lock used by addLink and releaseLink.
     */
    public static Integer getCurrentLink(){
        Integer linkNum = 0;
        if (linkHashTable.containsKey("linkKey")) {
            linkNum = linkHashTable.get("linkKey");
        }
        return linkNum;
    }

    public void logInfo(Map paramsMap, long beginTime, String beginDateStr, String requestPath, String address,
            String isError) {
        try {
            String aibaotransid = "";
            String timeStamp = "";
            if (paramsMap != null) {
                // Concatenating with "" turns an absent value into the text "null", which is why
                // the timestamp is tested against "null" before conversion.
                aibaotransid = paramsMap.get("aibaotransid") + "";
                timeStamp = paramsMap.get("timeStamp") + "";
            }
            long endTime = System.currentTimeMillis();
            String endDateStr = DateUtil.fmtDateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
            String reqtime = "";
            if (!StringUtils.isEmpty(timeStamp) && !"null".equalsIgnoreCase(timeStamp))
                reqtime = DateUtil.stampToDate(timeStamp);
            StringBuilder sb = new StringBuilder();
            sb.append("|").append(address).append("|");
            sb.append(reqtime);
            sb.append("|");
            sb.append(beginDateStr);
            sb.append("|");
            sb.append(endDateStr);
            sb.append("|");
            sb.append(requestPath);
            sb.append("|");
            sb.append(aibaotransid);
            sb.append("|");
            // Elapsed milliseconds since the caller's beginTime, compared against 5000 below.
            long haoshi = endTime - beginTime;
            int link = MonitorUtils.getInstance().getCurrentLink();
            sb.append(haoshi + "ms");
            sb.append("|");
            sb.append(link);
            sb.append("|");
            sb.append(isError);
            performLog.info(sb);
            String monitorLink=XHConstants.MONITOR_LINK_NUM;
            // With no configured value the threshold is 100 links; a non-numeric value makes
            // parseInt throw, the catch logs it and no warning line is written.
            if(StringUtils.isBlank(monitorLink)){
                monitorLink="100";
            }
            if ((haoshi > 5000) || (link > Integer.parseInt(monitorLink)) || "e".equals(isError)) {
                performWarnLog.warn(sb);
            }
        } catch (Throwable e) {
            log.error(e);
        } finally {
            // Runs even when formatting or logging fails, so each logInfo call should follow one
            // addLink(1) to keep the count balanced.
            MonitorUtils.getInstance().releaseLink(1);
        }

    }
    
    /**
     * Raises the shared count to 4 and prints nothing.
     */
    public static void main(String[] args) {
        MonitorUtils.getInstance().addLink(1);
        MonitorUtils.getInstance().addLink(1);
        MonitorUtils.getInstance().addLink(1);
        MonitorUtils.getInstance().addLink(1);
    }
}
