package cn.com.pritalor.livenews;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
