/*
 * Holds a fixed table of four int values in one public static array.
 */
package app.home;

public final class BannerIds {
  public static final int[] bannerIds = new int[] {
      2130903345,
      2130903346,
      2130903347,
      2130903348
  };
}
