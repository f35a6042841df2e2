package com.brivirix.thirdsdk.framework.uitls;

import android.content.Context;

/**
 * Looks resource ids up by name in the host app's package, so the SDK does not depend on the
 * host's generated R class. A missing name gives 0.
 */
public class ResourcesUtils {

    private ResourcesUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static int getLayoutID(String name, Context context) {
        return getIdentifier(name, "layout", context);
    }

    public static int getID(String name, Context context) {
        return getIdentifier(name, "id", context);
    }

    public static int getStringID(String name, Context context) {
        return getIdentifier(name, "string", context);
    }

    public static int getColorID(String name, Context context) {
        return getIdentifier(name, "color", context);
    }

    public static int getDrawableID(String name, Context context) {
        return getIdentifier(name, "drawable", context);
    }

    public static int getStyleID(String name, Context context) {
        return getIdentifier(name, "style", context);
    }

    private static int getIdentifier(String name, String type, Context context) {
        // Searches the context's own package, so SDK resources must be merged into the host app
        // under these exact names. Lookup by name is slower than an R field, so callers may keep
        // ids they use often.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
