/*
 * Contract for one void call that logs a message under a priority and tag.
 */
package com.brivirix.sdk.libs.logger;

public interface FormatStrategy {

    void log(int priority,String tag,String message);

}
