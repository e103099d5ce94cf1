/*
 * Static helpers build log text by appending a class name, a suffix or a number to a prefix or
 * builder, and write it through Log.e under a tag or through AppLog. As an ActionQueue action,
 * each queued object is cast to PlayerListener and sent onPlayerEvent, and the constructor keeps
 * none of its arguments.
 */
package androidx.activity;

import com.fentedex.baselib.mgr.AppLog;
import com.tencent.mm.opensdk.utils.Log;

import app.player.action.ActionQueue;
import app.player.PlayerListener;

public final class TextLogHelpers implements ActionQueue.Action {
    /**
     * Returns the builder's whole text, not just the name, so a builder holding "cls=" with
     * String.class gives "cls=java.lang.String".
     */
    public static String appendClassName(Class clazz, StringBuilder stringBuilder) {
        String className = clazz.getName();
        stringBuilder.append(className);
        return stringBuilder.toString();
    }

    public static String appendClassNameAndSuffix(Object object, StringBuilder stringBuilder, String suffix) {
        stringBuilder.append(object.getClass().getName());
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * concatNumber("pos=", 5) gives "pos=5".
     */
    public static String concatNumber(String prefix, long value) {
        return prefix + value;
    }

    public static String concat(String prefix, String suffix) {
        return prefix + suffix;
    }

    /**
     * A null exception message is appended as the text "null".
     */
    public static void logExceptionMessage(Exception exception, StringBuilder stringBuilder, String tag) {
        String message = exception.getMessage();
        stringBuilder.append(message);
        Log.e(tag, stringBuilder.toString());
    }

    public static void logJoined(String prefix, String message) {
        AppLog.log(prefix + message);
    }

    @Override
    public void invoke(Object object) {
        ((PlayerListener) object).onPlayerEvent();
    }

    public TextLogHelpers(PlayerListener.PlayerListenerCallback playerListenerCallback, boolean flag) {
    }
}
