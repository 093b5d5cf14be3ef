/*
 * Broadcast action names for reading statistics; StatisticsService sends UPLOAD_FINISH after a
 * successful upload.
 */
package com.fensazo.mobile.reader.statistics;

/**
 * 统计相关常量
 *
 */

public class StatisticsConst {

    public static final String READ_TIME_UP = "com.telverex.mobile.action.STATISTICS_TIME_UP";
    public static final String UPLOAD_FINISH = "com.telverex.mobile.action.STATISTICS_UPLOAD_FINISH";
}
