/*
 * Holds compile-time constants describing a release, non-debug build.
 */
package app.config;

public final class BuildInfo {

    /**
     * As a constant, callers inline this value, so code guarded by it compiles away.
     */
    public static final boolean debug = false;
    public static final String libraryPackageName = "com.shuyu.gsyvideoplayer.x86_64";
    public static final String buildType = "release";
    public static final String versionName = "8.1.2";

}
