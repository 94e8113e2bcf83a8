package elnevik.com.util.indicator;

/** How long the indicator stays: INFINITE stays until ProgressIndicator.hide(). */
public enum ProgressMode {
    INFINITE
}
