package fm.mumo.music;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "fm.mumo.music";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 806;
  public static final String VERSION_NAME = "2.12.1";
  public static final String API_URI = "https://api.example";
  public static final String HELP_MAILTO = "mailto:help@support.example";
}
