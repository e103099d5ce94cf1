package mvp;

/**
 * Common type of the screens, fragments and popups that presenters and observers report to.
 * The view contracts in Contact add their own result, context and loading methods.
 */
public interface MediaScanListener {
}
