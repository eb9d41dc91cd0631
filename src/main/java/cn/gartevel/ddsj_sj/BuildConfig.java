package cn.gartevel.ddsj_sj;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean(null);
}
