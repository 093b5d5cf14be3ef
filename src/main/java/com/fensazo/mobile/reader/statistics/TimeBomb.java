/*
 * Counts today's reading time in SystemPrefer and fires a callback once the count reaches 15
 * minutes. Each ticktock call adds 20 seconds, and the first call on a new day resets the count to
 * 20 seconds. Three stored values carry the state between calls and between instances: the time of
 * the last tick, the running total and the exploded flag.
 */
package com.fensazo.mobile.reader.statistics;

import com.fensazo.mobile.cache.prefer.SystemPrefer;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.TimeUtils;

import java.util.Date;

/**
 * 读书统计定时器类
 *
 * 当时的阅读时长大于预定最大最大阅读时长时候 炸弹爆炸（上传）
 *
 */

public class TimeBomb {

    private final String TAG = this.getClass().getSimpleName();
    /** 每次计时叠加的时长 */
    private static final long INTERVAL_TIME = 20*1000;

    /** 炸弹爆炸阀值 15分钟 */
    private static final long TIPPING_POINT_TIME = 15*60*1000;

    /**
     * 倒计时
     *
     * 每20秒倒计时，检测定时器是否爆炸
     *
     */
    public void ticktock(WatchOut watchOut) {
        //定时器是否爆炸
        boolean isExplosion = isTimerUnwounded();
        if (!isExplosion) { //拆弹
            //不处于同一天
            if (!TimeUtils.isToday(SystemPrefer.getLastTippingPointTime())) {


                // A new day starts the count at one interval, 20000 ms, rather than at zero.
                SystemPrefer.setLastTippingPointTime(System.currentTimeMillis());
                SystemPrefer.setTippingPointTime(INTERVAL_TIME);
                SystemPrefer.setIsExplosion(false);
            } else {//当天阅读
                // The sum is tested before it is stored: 880000 + 20000 = 900000 is not below the
                // threshold, so that tick fires boom and leaves the stored total at 880000.
                // Counting from a day's first tick, this happens on the 45th tick.
                long tippingPoint = SystemPrefer.getTippingPointTime() + INTERVAL_TIME;
                //计时没到阀值，继续叠加时长
                if (tippingPoint < TIPPING_POINT_TIME) {
                    SystemPrefer.setTippingPointTime(SystemPrefer.getTippingPointTime() + INTERVAL_TIME);
                    SystemPrefer.setLastTippingPointTime(System.currentTimeMillis());
                    SystemPrefer.setIsExplosion(false);
                } else { //炸弹爆炸，上传阅读数据
                    watchOut.boom();
                    SystemPrefer.setLastTippingPointTime(System.currentTimeMillis());
                    SystemPrefer.setIsExplosion(true);
                }
            }
        } else { //炸弹爆炸，上传阅读数据
            // Reached when the stored total for today already stands at 15 minutes or more.
            watchOut.boom();
            SystemPrefer.setLastTippingPointTime(System.currentTimeMillis());
            SystemPrefer.setIsExplosion(true);
        }
    }

    /**
     * 突破时间已经爆炸了
     */
    public boolean isExplosion() {
        // Only today's flag counts, so the first check on a new day returns false without changing
        // the stored values.
        boolean hasCurrentDayData = TimeUtils.isToday(SystemPrefer.getLastTippingPointTime());
        return hasCurrentDayData && SystemPrefer.getIsExplosion();
    }

    /**
     * 定时器是否爆炸了
     */
    private boolean isTimerUnwounded() {
        boolean hasCurrentDayData = TimeUtils.isToday(SystemPrefer.getLastTippingPointTime());
        return hasCurrentDayData && isTimeUp();
    }

    /**
     * 达到爆炸阀值当天是否还有继续计时
     */
    private boolean isTimeUp() {
        MyLog.i("StatisticsService", "共计时长：" + format(SystemPrefer.getTippingPointTime()));
        return SystemPrefer.getTippingPointTime() >= TIPPING_POINT_TIME;
    }

    public interface WatchOut {
        void boom();
    }

    /**
     * Renders milliseconds as hh:mm:ss for the log, padding each part to two digits: 900000 gives
     * 00:15:00 and 65000 gives 00:01:05.
     */
    private  String format(Long mss) {
        if (mss == null) {
            return null;
        }
        Date date = new Date(mss);
        long hours = mss / (1000 * 60 * 60);
        long minutes = (mss - hours * 60 * 60 * 1000) / (1000 * 60);
        long seconds = (mss - hours * 60 * 60 * 1000 - minutes * 60 * 1000) / 1000;
        return (hours == 0 ? "00" : hours >= 10 ? hours : ("0" + hours)) + ":" + (minutes == 0 ? "00" : minutes >= 10 ? minutes : ("0" + minutes)) + ":" + (seconds == 0 ? "00" : seconds >= 10 ? seconds : ("0" + seconds));
    }

}
