package com.brivirix.sdk.libs.logger;

/**
 * Logging front end. The level methods take a format string with arguments, and t sets a tag for
 * what follows.
 */
public interface Printer {
    Printer t(String tag);

    void d(Object object);

    void d(String message, Object... args);

    void e(String message, Object... args);

    void e(Throwable throwable, String message, Object... args);

    void w(String message, Object... args);

    void i(String message, Object... args);

    void v(String message, Object... args);

    void wtf(String message, Object... args);

    /**
     * formats the json content and print it
     *
     * @param json the json content
     */
    void json(String json);

    /**
     * formats the xml content and print it
     *
     * @param xml the xml content
     */
    void xml(String xml);

    /**
     * Lower-level entry point that takes an explicit priority and an optional throwable.
     */
    void log(int priority, String tag, String message, Throwable throwable);

    /**
     * Removes all adapters, so nothing is output until another one is added.
     */
    void clearLogAdapters();

    void addAdapter(LogAdapter adapter);
}
