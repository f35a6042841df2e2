package com.brivirix.sdk.libs.logger;

/**
 * Static entry point for SDK logging. Nothing is output until an adapter is added with
 * {@link #addLogAdapter(LogAdapter)}.
 */
public final class Logger {

    /**
     * One printer serves the whole process, so an adapter added here applies to every later call.
     */
    private static final Printer printer = new LoggerPrinter();

    private Logger() {
    }

    public static void addLogAdapter(LogAdapter adapter) {
        printer.addAdapter(adapter);
    }

    /**
     * Uses the given tag for the next log call on this thread only.
     */
    public static Printer t(String tag) {
        return printer.t(tag);
    }

    public static void e(String message, Object... args) {
        // A null throwable means no stack trace is appended.
        printer.e(null, message, args);
    }

    public static void w(String message, Object... args) {
        printer.w(message, args);
    }

    public static void i(String message, Object... args) {
        printer.i(message, args);
    }
}
