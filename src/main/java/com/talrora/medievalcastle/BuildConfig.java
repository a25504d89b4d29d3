package com.talrora.medievalcastle;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
