/*
 * Contract pairing a loggability check by priority and tag with the log call itself.
 */
package com.brivirix.sdk.libs.logger;

/**
 * 接口化日志
 */
public interface LogAdapter {
    boolean isLoggable(int priority, String tag);
    void log(int priority, String tag, String message);
}
