package valrotra.grayscalevideo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
