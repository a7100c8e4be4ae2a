package com.brasator.fontspro.utils;

import com.brasator.fontspro.R;
import com.brasator.fontspro.app.FontsApp;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.orhanobut.logger.Printer;

/**
 * Static wrapper over the orhanobut Logger. Every method forwards to Logger, so output depends on
 * the adapters added in init().
 */
public class FLog {

    public static final String NINE_SHOW_HTTPTAG = "HTTP";
    /**
     * This is read when the class first loads, so FLog must not be touched before FontsApp has an
     * instance with resources.
     */
    private static final String NINE_SHOW_COMTAG = FontsApp.getInstance().getResources().getString(R.string.app_name);
    private static String logPath = "";
    /**
     * 初始化 Logger
     */
    public static void init() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .methodCount(2)
                .methodOffset(7)
                .tag(NINE_SHOW_COMTAG)
                .build();
        // isLoggable returns false for every priority and tag, so this adapter prints nothing.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });

    }

    public static void log(String msg, Object... args) {
    }

    private FLog() {

    }

    /**
     * tag
     *
     * @param tag
     * @return
     */
    public static Printer t(String tag) {
        // The tag applies to the next log call made through the returned Printer.
        return Logger.t(tag);
    }

    /**
     * Debug
     *
     * @param message
     */
    public static void d(Object... message) {
        Logger.d(message);
    }

    /**
     * Error
     *
     * @param message
     * @param args
     */
    public static void e(String message, Object... args) {
        // A null throwable logs only the formatted message.
        Logger.e(null, message, args);
    }

    /**
     * Error
     *
     * @param throwable
     * @param message
     * @param args
     */
    public static void e(Throwable throwable, String message, Object... args) {
        Logger.e(throwable, message, args);
    }

    /**
     * Information
     *
     * @param message
     * @param args
     */
    public static void i(String message, Object... args) {
        Logger.i(message, args);
    }

    /**
     * Verbose
     *
     * @param message
     * @param args
     */
    public static void v(String message, Object... args) {
        Logger.v(message, args);
    }

    /**
     * Warning
     *
     * @param message
     * @param args
     */
    public static void w(String message, Object... args) {
        Logger.w(message, args);
    }

    /**
     * Assert
     *
     * @param message
     * @param args
     */
    public static void wtf(String message, Object... args) {
        Logger.wtf(message, args);
    }

    /**
     * Logs as debug
     *
     * @param message
     * @param args
     */
    public static void file(String message, Object... args) {
        Logger.d(message, args);
    }

    /**
     * Formats the json content and prints it
     *
     * @param json
     */
    public static void json(String json) {
        Logger.json(json);
    }

    /**
     * Formats the xml content and prints it
     *
     * @param xml
     */
    public static void xml(String xml) {
        Logger.xml(xml);
    }

}
