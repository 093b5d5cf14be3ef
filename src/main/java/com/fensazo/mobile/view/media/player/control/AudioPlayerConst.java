/*
 * String keys and signal names for the audio player, gathered in one place so that the code
 * sending a value and the code reading it use the same text. The class holds only constants and no
 * state or methods. Nothing links a sender to a receiver except the shared constant, so changing a
 * value changes it for every user at once.
 */
package com.fensazo.mobile.view.media.player.control;

public class AudioPlayerConst {

    /**
     * 音频服务状态
     */
    public static final String MUSIC_SERVICE_STATUS = "service_status";

    public static final String MUSIC_PLAYING_DURATION = "playing_duration";

    public static final String MUSIC_PLAYING_POSITION = "playing_position";

    public static final String MUSIC_PLAYING_COVER = "playing_cover";

    /**
     * 音频播放状态
     */
    public static final String MUSIC_STATUS_PLAYING = "status_playing";

    /**
     * 播放器信号(开始播放,暂停，继续播放，停止，播放下一首)
     */
    public static final String MUSIC_PLAYER_UPDATE = "music_update";
    /**
     * Each signal value is a distinct string, so a receiver comparing values with equals can tell
     * the signals apart.
     */
    public static final String MUSIC_PLAYER_PAY = "music_pay";
    public static final String MUSIC_PLAYER_STOP = "music_stop";
    public static final String MUSIC_PLAYER_NEXT = "music_next";
    public static final String MUSIC_PLAYER_LAST = "music_last";
    public static final String MUSIC_PLAYER_SEEK = "music_seek";


    /**
     * Activity状态
     */
    public static final String MUSIC_ACTIVITY_STATUS = "activity_status";

    /**
     * 播放器操作
     */
    public static final String MUSIC_CONTROL_CHAPTER_CHANGE = "control_chapter_change";

    public static final String MUSIC_IS_NEXT = "music_is_next";


    /**
     * 通知栏信息发生变化
     */
    public static final String EXTRA_CHAPTER_CHANGE_COVER = "chapter_change_cover";
    /**
     * The five chapter-change extras are separate keys, so the sender supplies cover, author, book
     * name, chapter name and status each under its own name.
     */
    public static final String EXTRA_CHAPTER_CHANGE_AUTHOR = "chapter_change_author";
    public static final String EXTRA_CHAPTER_CHANGE_BOOK_NAME = "chapter_change_book_name";
    public static final String EXTRA_CHAPTER_CHANGE_CHAPTER_NAME = "chapter_change_chapter_name";
    public static final String EXTRA_CHAPTER_CHANGE_STATUS = "chapter_change_status";

    /**
     * 音频播放跳转信息
     */
    public static final String EXTRA_SEEK_POSITION = "seek_position";

    /**
     * 通知栏按钮点击
     */
    public static final String MUSIC_NOTIFICATION_PAUSE = "music_pause";
    /**
     * These notification values differ from the similarly named status keys above, so none of them
     * collides with MUSIC_STATUS_PLAYING or MUSIC_SERVICE_STATUS.
     */
    public static final String MUSIC_NOTIFICATION_STATUS = "music_status";
    public static final String MUSIC_NOTIFICATION_CLOSE = "music_close";

    public static final String MUSIC_NOTIFICATION_PROCESS = "music_process";
    public static final String MUSIC_NOTIFYCATION_OPEN = "music_open";
}
