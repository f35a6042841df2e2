/*
 * Contract for one void call that writes a message with a priority and tag.
 */
package com.brivirix.sdk.libs.logger;

/**
 * 接口化日志
 */
public interface LogStrategy {

    void log(int priority, String tag, String message);
}
