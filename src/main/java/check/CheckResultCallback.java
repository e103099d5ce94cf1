package check;

/**
 * Told the outcome of a content check (for example the text audit before an AI retouch task):
 * the message to show, a ResultStatus code, and whether the message is a guide for the user.
 */
public abstract class CheckResultCallback {
    public abstract void onResult(String msg, int result, boolean needGuide);
}
