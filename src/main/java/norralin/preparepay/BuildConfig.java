package norralin.preparepay;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.vjudian.fzzsd";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "shuidian";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "2.9.2";
  public static final int OKHTTP_READ_TIMEOUT = 30;
  public static final int OKHTTP_CONNTECT_TIMEOUT = 10;
  public static final int OKHTTP_WRITE_TIMEOUT = 60;
}
