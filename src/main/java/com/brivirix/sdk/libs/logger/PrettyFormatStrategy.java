package com.brivirix.sdk.libs.logger;

/**
 * Draws each entry as a box: optional thread name, the calling stack frames, then the message one
 * line per output call. Built with {@link #newBuilder()}.
 */
public class PrettyFormatStrategy implements FormatStrategy {

    /**
     * Logcat cuts entries longer than about 4000 bytes; a line of this many chars stays below that
     * even when every char takes three bytes in UTF-8.
     */
    private static final int CHUNK_SIZE = 1000;

    private static final String TOP_BORDER = "┌────────────────────────────────────────────────────────";
    private static final String MIDDLE_BORDER = "├┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄";
    private static final String BOTTOM_BORDER = "└────────────────────────────────────────────────────────";
    private static final String HORIZONTAL_LINE = "│ ";

    /**
     * The trailing dot keeps packages that merely start with this name from counting as the
     * logger's.
     */
    private static final String LOGGER_PACKAGE = PrettyFormatStrategy.class.getPackage().getName() + ".";

    private final int methodCount;
    private final boolean showThreadInfo;
    private final LogStrategy logStrategy;
    private final String tag;

    private PrettyFormatStrategy(Builder builder) {
        methodCount = builder.methodCount;
        showThreadInfo = builder.showThreadInfo;
        // Output always goes to logcat; the builder offers no other strategy.
        logStrategy = new LogcatLogStrategy();
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String onceOnlyTag, String message) {
        String tag = formatTag(onceOnlyTag);

        logStrategy.log(priority, tag, TOP_BORDER);
        // The middle border is drawn only when thread or frame lines came before it.
        boolean header = false;
        if (showThreadInfo) {
            logStrategy.log(priority, tag, HORIZONTAL_LINE + "Thread: " + Thread.currentThread().getName());
            header = true;
        }
        header |= logMethods(priority, tag);
        if (header) {
            logStrategy.log(priority, tag, MIDDLE_BORDER);
        }
        // The -1 limit keeps trailing empty lines, so "a\n" prints two rows.
        for (String line : message.split("\n", -1)) {
            // start == 0 lets an empty line still print one row. A 2500-char line prints rows of
            // 1000, 1000 and 500 chars.
            for (int start = 0; start < line.length() || start == 0; start += CHUNK_SIZE) {
                int end = Math.min(line.length(), start + CHUNK_SIZE);
                logStrategy.log(priority, tag, HORIZONTAL_LINE + line.substring(start, end));
            }
        }
        logStrategy.log(priority, tag, BOTTOM_BORDER);
    }

    /**
     * Prints up to methodCount frames above the logger's own ones, outermost first. Returns whether
     * anything was printed.
     */
    private boolean logMethods(int priority, String tag) {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        int first = 0;
        for (int i = 0; i < trace.length; i++) {
            // The last match wins, so every frame before it is skipped as well, including VM
            // frames and getStackTrace itself.
            if (trace[i].getClassName().startsWith(LOGGER_PACKAGE)) {
                first = i + 1;
            }
        }
        // A negative methodCount gives no frames. A count larger than the remaining stack is
        // capped at what remains.
        int count = Math.min(methodCount, trace.length - first);
        String indent = "";
        // With methodCount 2, trace[first + 1] prints first, then trace[first], each three spaces
        // deeper.
        for (int i = first + count - 1; i >= first; i--) {
            StackTraceElement element = trace[i];
            String className = element.getClassName();
            logStrategy.log(priority, tag, HORIZONTAL_LINE + indent
                    + className.substring(className.lastIndexOf('.') + 1) + "." + element.getMethodName()
                    + "  (" + element.getFileName() + ":" + element.getLineNumber() + ")");
            indent += "   ";
        }
        return count > 0;
    }

    private String formatTag(String onceOnlyTag) {
        // Tag PRETTY_LOGGER with one-shot tag net gives PRETTY_LOGGER-net. A one-shot tag equal to
        // the default is not doubled.
        if (onceOnlyTag != null && onceOnlyTag.length() > 0 && !onceOnlyTag.equals(tag)) {
            return tag + "-" + onceOnlyTag;
        }
        return tag;
    }

    public static class Builder {
        private int methodCount = 2;
        private boolean showThreadInfo = true;
        private String tag = "PRETTY_LOGGER";

        private Builder() {
        }

        public Builder methodCount(int val) {
            methodCount = val;
            return this;
        }

        public Builder showThreadInfo(boolean val) {
            showThreadInfo = val;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public PrettyFormatStrategy build() {
            return new PrettyFormatStrategy(this);
        }
    }
}
