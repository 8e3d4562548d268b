package com.dalreno.logger;

import android.os.Environment;

import androidx.annotation.Keep;

import com.dalreno.logger.impl.disk.DiskLogAdapter;
import com.dalreno.logger.impl.disk.DiskLogFormat;
import com.dalreno.logger.impl.logcat.LogcatAdapter;
import com.dalreno.logger.impl.logcat.LogcatFormat;

import java.io.File;
import java.util.HashMap;

import unnamed.DefaultPrinter;
import unnamed.Printer;
import unnamed.Utils;

/**
 * Logger.
 */
@Keep
public final class Logger {

    /**
     * Used as Message.what by ViewLogStrategy so a Handler can pick out log lines.
     */
    public static final int RES_LOG_MSG = 1001;
    /**
     * OPEN and CLOSE are thresholds, not levels. Adapters pass a message when threshold <=
     * priority, so 1 lets V..A through and 8 blocks them all.
     */
    public static final int PRIORITY_OPEN = 1;
    public static final int PRIORITY_V = 2;
    public static final int PRIORITY_D = 3;
    public static final int PRIORITY_I = 4;
    public static final int PRIORITY_W = 5;
    public static final int PRIORITY_E = 6;
    public static final int PRIORITY_A = 7;
    public static final int PRIORITY_CLOSE = 8;

    /**
     * Not final. defaultInit reads it when called, so change it before that call.
     */
    public static String LOG_TAG = "Dalreno";

    private static Printer printer = new DefaultPrinter();

    /**
     * Logcat gets every level with thread and method info. Disk gets only priority 6 and 7 (E, A),
     * under "<external storage>/logger".
     */
    public static void defaultInit() {
        LogcatFormat logcatFormat = LogcatFormat.newBuilder()
                .showMethodInfo(true)
                .showThreadInfo(true)
                .localPriority(Logger.PRIORITY_OPEN)
                .tag(Logger.LOG_TAG)
                .build();
        String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "logger";
        DiskLogFormat diskLogFormat = DiskLogFormat.newBuilder()
                .localPriority(Logger.PRIORITY_E)
                .setFolder(folder)
                .tag(Logger.LOG_TAG)
                .build();

        // Each call adds two more adapters to the current printer.
        addLogAdapter(new LogcatAdapter(logcatFormat));
        addLogAdapter(new DiskLogAdapter(diskLogFormat));
    }

    /**
     * 加入日志
     * @param adapter LogAdapter
     */
    public static void addLogAdapter(LogAdapter adapter) {
        // Goes to whichever printer is current. A later printer(...) call does not carry these
        // adapters over.
        printer.addAdapter(Utils.checkNotNull(adapter));
    }

    /**
     * TAG.
     * @param tag Tag
     * @return Printer
     */
    public static Printer t(String tag) {
        return printer.withTag(tag);
    }

    /**
     * 调试.
     *
     * @param message 消息
     * @param args参数
     */
    public static void d(String message, Object... args) {
        printer.debug(message, args);
    }

    /**
     * 错误.
     *
     * @param message 消息
     * @param args 参数
     */
    public static void e(String message, Object... args) {
        // No throwable is attached.
        printer.exception(null, message, args);
    }

    /**
     * 错误.
     *
     * @param throwable  堆栈
     * @param message 消息
     * @param args 参数
     */
    public static void e(Throwable throwable, String message, Object... args) {
        printer.exception(throwable, message, args);
    }

    /**
     * 提示.
     *
     * @param message 消息
     * @param args 参数
     */
    public static void w(String message, Object... args) {
        printer.warning(message, args);
    }

    /**
     * 打印
     *
     * @param message 消息
     * @param args 参数
     */
    public static void i(String message, Object... args) {
        printer.info(message, args);
    }

    /**
     * 冗余日志
     *
     * @param message 消息
     * @param args 参数
     */
    public static void v(String message, Object... args) {
        printer.verbose(message, args);
    }

    /**
     * 断言.
     *
     * @param message 消息
     * @param args 参数
     */
    public static void wtf(String message, Object... args) {
        printer.wtf(message, args);
    }

    /**
     * 打印JSON.
     *
     * @param json json字符串
     */
    public static void json(String json) {
        printer.printJson(json);
    }

    /**
     * 打印XML.
     *
     * @param xml xml字符串
     */
    public static void xml(String xml) {
        printer.printXml(xml);
    }

    /**
     * logCustom.
     *
     * @param priority 级别
     * @param tag Tag
     * @param message 消息
     * @param throwable 堆栈
     */
    public static void log(int priority, String tag, String message, Throwable throwable) {
        printer.log(priority, tag, message, throwable);
    }

    /**
     * 编码.
     *
     * @param bits 字节码
     */
    public static void bit(byte[] bits) {
        printer.logBytes(bits);
    }

    /**
     * 编码.
     *
     * @param bits 字节码
     * @param maps 头部map
     */
    public static void bit(byte[] bits, HashMap<String, String> maps) {
        printer.logBytesWithHeaders(bits, maps);
    }

    /**
     * logObject.
     *
     * @param object
     */
    public static void d(Object object) {
        printer.logObject(object);
    }

    /**
     * tlv.
     *
     * @param info
     */
    public static void tlv(String info) {
        // Same as the two-argument form with no header map.
        printer.logHeaders(info, null);
    }

    /**
     * tlv.
     *
     * @param info 消息
     * @param maps Maps数据
     */
    public static void tlv(String info, HashMap<String, String> maps) {
        printer.logHeaders(info, maps);
    }

    /**
     * 更改输出方式.
     *
     * @param custom Printer
     */
    public static void printer(Printer custom) {
        // Replaces the printer for all later static calls. Rejects null.
        printer = Utils.checkNotNull(custom);
    }

    /**
     * Applies only to the printer that is current at the time of the call.
     */
    public static void clearAdapters() {
        printer.clearAdapters();
    }
}
