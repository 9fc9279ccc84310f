/*
 * Integer ids for the variable names that data-binding layouts bind to, starting at zero for _all.
 */
package fm.mumo.music;

public class BR {
  public static final int _all = 0;

  public static final int clickListener = 1;

  public static final int item = 2;

  public static final int onboardingSkipStationsViewState = 3;

  public static final int presenter = 4;

  public static final int seekBarViewState = 5;

  public static final int viewState = 6;
}
