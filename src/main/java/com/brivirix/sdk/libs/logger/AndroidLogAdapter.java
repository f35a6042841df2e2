package com.brivirix.sdk.libs.logger;

/**
 * Adapter that accepts every entry and passes it to its format strategy.
 */
public class AndroidLogAdapter implements LogAdapter {

    private final FormatStrategy formatStrategy;

    public AndroidLogAdapter(FormatStrategy formatStrategy) {
        // A null strategy is stored as is and fails at the first log call.
        this.formatStrategy = formatStrategy;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        // Every priority and tag passes, so output depends only on this adapter having been added.
        return true;
    }

    @Override
    public void log(int priority, String tag, String message) {
        formatStrategy.log(priority, tag, message);
    }
}
