/*
 * Android started service that records reading time as ReadRecord rows and uploads those records
 * along with lines from BookMarkOper. Every 20 seconds the write timer calls writeToDB, which
 * either extends the last record or starts a new one and feeds TimeBomb; TimeBomb starts an upload
 * once today's counted time reaches its limit. A separate 5-minute timer, restarted by every
 * command, halts the write timer when no command arrives, so idle time is not counted. A stop
 * command cancels both timers and starts both uploads, and the service stops itself only after
 * both uploads finish, whether they succeed or not.
 */
package com.fensazo.mobile.reader.statistics;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.db.bean.BookMarkOper;
import com.fensazo.mobile.cache.db.bean.ReadRecord;
import com.fensazo.mobile.cache.db.bean.ReadRecordOper;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 统计服务
 */

public class StatisticsService extends Service {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Length of one counted window in milliseconds (20000); it equals TimeBomb's increment per
     * tick, and the 25-second link test in writeToDB is slightly longer than this interval.
     */
    private static final int WRITE_DB_INTERVAL = 1000*20;//写入到本地数据库 保存起来的时间间隔
    /**
     * After 300000 ms with no command, this timer halts the write timer; see startTurnPageTimer.
     */
    private static final int TURN_PAGE_INTERVAL = 60000*5;
    /**
     * A normal upload leaves the service running, while a stop upload also marks the statistics
     * half of the stop as done.
     */
    private static final int TYPE_UPLOAD_NORMAL = 1;
    private static final int TYPE_UPLOAD_STOP = 2;

    private static final String EXTRA_IS_TURN = "isTurn";
    private static final String EXTRA_INDEX = "index";
    private static final String EXTRA_STOP = "stop";
    private static final String EXTRA_PERCENT = "percent";
    private static final String EXTRA_BOOK_ID = "bookId";

    /**
     * Set when the turn-page timer has cancelled the write timer; the next page turn then restarts
     * writing.
     */
    private boolean isWriteDBTimerFinished = false;
    /**
     * Start of the current 20-second window, set each time the write timer starts.
     */
    private long startTime;
    private long endTime = 0;
    private int percent = 0;
    private String index = "";

    /**
     * Kept across commands that omit it; new records are tagged with it.
     */
    private int bookId = 0;
    private CountDownTimer turnPageTimer;
    private CountDownTimer writeDBTimer;
    private TimeBomb timeBomb;

    /**
     * Both flags must be true before tryToStopService stops the service. Each upload path on the
     * stop route sets its flag whether it succeeds, fails or is skipped.
     */
    private boolean isStatisticsDataUpload = false;
    private boolean isLineDataUpload = false;

    /**
     * 更新阅读位置与进度
     */
    public static void start(Context context,String index,int percent) {
        // This command carries no isTurn extra, so it restarts both timers.
        Intent i = new Intent(context, StatisticsService.class);
        i.putExtra(EXTRA_INDEX,index);
        i.putExtra(EXTRA_PERCENT,percent);
        context.startService(i);
    }

    /**
     * 翻页时更新阅读位置
     */
    public static void start(Context context,int bookId,String index,boolean isTurn) {
        // On a page turn only the idle timer restarts, and the running write window continues.
        Intent i = new Intent(context, StatisticsService.class);
        i.putExtra(EXTRA_INDEX,index);
        i.putExtra(EXTRA_IS_TURN,isTurn);
        i.putExtra(EXTRA_BOOK_ID,bookId);
        context.startService(i);
    }

    /**
     * 停止服务
     */
    public static void stop(Context context,int bookId) {
        // Delivered through startService like the other commands, so it starts the service first
        // if the service is not running.
        Intent i = new Intent(context, StatisticsService.class);
        i.putExtra(EXTRA_STOP,true);
        i.putExtra(EXTRA_BOOK_ID,bookId);
        context.startService(i);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both timers start at creation, and the first command restarts them again.
        resetWriteDBTimer();
        resetTurnPageTimer();
        timeBomb = new TimeBomb();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Every command overwrites index, which falls back to null when not put. Percent and
            // bookId keep their previous values when not put.
            index = intent.getStringExtra(EXTRA_INDEX);
            percent = intent.getIntExtra(EXTRA_PERCENT,percent);
            bookId = intent.getIntExtra(EXTRA_BOOK_ID,bookId);
            //是否是翻页
            boolean isTurn = intent.getBooleanExtra(EXTRA_IS_TURN,false);
            // On a page turn the write timer keeps running so its 20-second cadence is not pushed
            // back; it is restarted only when the idle timer has halted it.
            if (isTurn) {//翻页重置数据写入定时器
                if (isWriteDBTimerFinished) {
                    resetWriteDBTimer();
                    isWriteDBTimerFinished = false;
                }
                //1. 重置定时器
                resetTurnPageTimer();
            } else {
                //1. 重置定时器
                resetWriteDBTimer();
                resetTurnPageTimer();
            }
            // A stop command first passes through the reset branch above, so the timers cancelled
            // here were just restarted.
            if (intent.getBooleanExtra(EXTRA_STOP, false)) {
                stopTimer();
                // Both uploads run together; each sets its flag when it is done, and
                // tryToStopService stops the service after the second one finishes.
                uploadStatisticsData(TYPE_UPLOAD_STOP);
                uploadLineData();
            }
        }
        // If the system kills the service, it is not recreated, so the timers and the time since
        // the last write are lost.
        return START_NOT_STICKY;
    }

    private void uploadStatisticsData(final int type) {
        // With no cached user entity, nothing is uploaded and the records stay in the database;
        // only a stop upload reports itself as done in this case.
        if (AppCache.getUserEntity() == null) {
            if (type == TYPE_UPLOAD_STOP) {
                isStatisticsDataUpload = true;
                tryToStopService();
            }
            return;
        }
        final List<ReadRecord> readRecords = ReadRecordOper.getNotUploadRecord();
        if (!readRecords.isEmpty()) {
            for (ReadRecord readRecord : readRecords) {
                MyLog.i(TAG,"upload record info : " + readRecord.toString());
            }
            // The body is a JSON object whose batch_readin value is itself a JSON string: fastjson
            // serialises the records and Gson then quotes that text, giving a shape like
            // {"batch_readin":"[...]"}.
            HttpRequest<BaseEntity> request = new HttpRequest<BaseEntity>() {
                @Override
                public String createJson() {
                    Map<String,String> map = new HashMap<>();
                    map.put("batch_readin", JSON.toJSONString(readRecords));
                    return new Gson().toJson(map);
                }

                @Override
                protected void onSuccess(BaseEntity data) {
                    //删除已上传的记录
                    ReadRecordOper.deleteRecordList(readRecords);
                    sendUploadFinished();
                    if (type == TYPE_UPLOAD_STOP) {
                        isStatisticsDataUpload = true;
                        tryToStopService();
                    }
                }

                @Override
                protected void onFail(int code, String msg, BaseEntity data) {
                    // On failure the records are not deleted and remain in the database; a stop
                    // still counts this half as done, so the service can stop.
                    if (type == TYPE_UPLOAD_STOP) {
                        isStatisticsDataUpload = true;
                        tryToStopService();
                    }
                }
            };
            request.start(HomeService.class, "uploadBookStatistics");
        } else {
            if (type == TYPE_UPLOAD_STOP) {
                isStatisticsDataUpload = true;
                tryToStopService();
            }
        }
    }

    private void uploadLineData() {
        if(AppCache.getUserEntity() == null) {
            isLineDataUpload = true;
            tryToStopService();
            return;
        }
        // Raw list from BookMarkOper; the same list object is serialised and, on success, passed
        // to deleteLines.
        final List bookMarks = BookMarkOper.getAllLines();
        if (!bookMarks.isEmpty()) {
            HttpRequest<BaseEntity> request = new HttpRequest<BaseEntity>() {

                @Override
                public String createJson() {
                    Map<String,String> map = new HashMap<>();
                    // Uses the same double encoding as batch_readin, under the batch_note key.
                    map.put("batch_note", JSON.toJSONString(bookMarks));
                    return new Gson().toJson(map);
                }

                @Override
                protected void onSuccess(BaseEntity data) {

                    BookMarkOper.deleteLines(bookMarks);
                    isLineDataUpload = true;//线上笔记上传成功
                    sendUploadFinished();
                    tryToStopService();
                }

                @Override
                protected void onFail(int code, String msg, BaseEntity data) {
                    isLineDataUpload = true;//线上笔记上传失败
                    tryToStopService();
                }
            };
            request.start(HomeService.class, "batchUploadLines");
        } else {
            isLineDataUpload = true;
            tryToStopService();
        }
    }

    private void tryToStopService(){//两类数据都处理完才关闭服务
        if (isLineDataUpload && isStatisticsDataUpload) {
            stopSelf();
        }
    }

    /**
     * 20秒写入数据库定时器
     */
    private void startWriteDBTimer() {
        // The write timer is built once and then reused; each start sets startTime, so writeToDB
        // measures from the latest restart.
        if (writeDBTimer == null) {
            writeDBTimer = new CountDownTimer(WRITE_DB_INTERVAL, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    MyLog.i(TAG, "writeDBTimer:" + millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    // This timer only finishes when the idle timer has not halted it, which is why
                    // the flag is cleared here.
                    isWriteDBTimerFinished = false;
                    // Writing before the restart means startTime still holds the start of this
                    // window; resetWriteDBTimer then moves startTime to now for the next window.
                    writeToDB();
                    //重启定时器
                    resetWriteDBTimer();
                }
            };
        }
       startTime = System.currentTimeMillis();
        writeDBTimer.start();
    }
    /**
     * 5分钟翻页定时器
     */
    private void startTurnPageTimer() {
        // Builds a new timer object on every call; resetTurnPageTimer cancels the previous one
        // first.
        turnPageTimer = new CountDownTimer(TURN_PAGE_INTERVAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                MyLog.i(TAG, "turnPageTimer:" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // After 5 minutes with no command, the write timer is cancelled without a final
                // write, so the time since the last 20-second write is not recorded.
                MyLog.i(TAG, "turnPageTimer onFinish");
                //不再写入数据库
                writeDBTimer.cancel();
                isWriteDBTimerFinished = true;
            }
        };
        turnPageTimer.start();
    }

    /**
     * Cancels the timers without clearing the fields, so a later reset reuses the same write
     * timer.
     */
    private void stopTimer() {
        if (turnPageTimer != null) {
            turnPageTimer.cancel();
        }
        if (writeDBTimer != null) {
            writeDBTimer.cancel();
        }
    }

    /**
     * Cancel followed by start restarts a full 20-second window from now.
     */
    private void resetWriteDBTimer() {
        if (writeDBTimer != null) {
            writeDBTimer.cancel();
        }
        startWriteDBTimer();
    }

    private void resetTurnPageTimer() {
        if (turnPageTimer != null) {
            turnPageTimer.cancel();
        }
        startTurnPageTimer();
    }

    private void writeToDB() {
        // endTime closes the window that began at startTime, which is about 20 seconds earlier
        // when the write timer makes this call.
        endTime = System.currentTimeMillis();
        try {
            ReadRecord readRecord = ReadRecordOper.getPreRecord(startTime);
            if (!timeBomb.isExplosion()) {//当天阅读已经到达最大时长就不再计时
                // When the limit is reached, ticktock calls boom, which runs uploadStatisticsData
                // synchronously, so an exception there lands in the catch below.
                timeBomb.ticktock(new TimeBomb.WatchOut() {
                    @Override
                    public void boom() {
                        uploadStatisticsData(TYPE_UPLOAD_NORMAL);
                    }
                });
            }
            //打印调试数据
            if (readRecord != null) {
                MyLog.i(TAG, "startForResult time:" + StringUtils.parseTimestamp6(startTime) + ", end time:" + StringUtils.parseTimestamp6(readRecord.getEnd_time()));
            } else {
                MyLog.i(TAG, "new startForResult time:" + StringUtils.parseTimestamp6(startTime));
            }
            //有记录的情况
            if (readRecord != null && readRecord.getEnd_time() < startTime && readRecord.getEnd_time() > startTime - 25000) {
                //每次记录结束时间
                readRecord.setEnd_time(endTime);
                // Reached when the previous record ended less than 25 seconds before this window
                // began: with startTime 100000, an end_time of 99990 extends the record and 70000
                // does not. The record keeps its begin_time and book_id, and its length becomes
                // endTime minus begin_time.
                readRecord.setIndex(index);
                readRecord.setPercentage(percent);
                readRecord.setMilliseconds(endTime - readRecord.getBegin_time());
                MyLog.i(TAG, readRecord.toString());
                //修改已有记录
                ReadRecordOper.insertOrUpdate(readRecord);
                MyLog.i(TAG, "在原记录上延长");
            } else {//没有记录的情况
                // A new record begins at the start of this window, as happens after the idle timer
                // halted writing and a page turn restarted it.
                ReadRecord record = new ReadRecord();
                record.setIsUpload(false);
                record.setBegin_time(startTime);
                record.setEnd_time(endTime);
                record.setPercentage(percent);
                record.setBook_id(bookId);
                record.setMilliseconds(endTime - startTime);
                record.setIndex(index);
                MyLog.i(TAG, record.toString());
                //新增记录
                ReadRecordOper.insertOrUpdate(record);
                MyLog.i(TAG, "新建记录");
            }
        } catch (Exception e) {
            // Any failure while writing, counting or uploading stops both timers and the service.
            stopTimer();
            stopSelf();
        }
    }

    /**
     * Sent only after a successful upload, through the application context.
     */
    private void sendUploadFinished() {
        Intent intent = new Intent();
        intent.setAction(StatisticsConst.UPLOAD_FINISH);
        getApplication().sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        // Cancels pending countdowns so that no callback writes or uploads after destruction.
        stopTimer();
        super.onDestroy();
        MyLog.i(TAG, "service is destroy");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is start-only, so bind requests get no binder.
        return null;
    }
}
