/*
 * Mutable layout bookkeeping: an item list, a buffer with an offset and a length, size and
 * position values, and a limit that starts at UNSET (-1).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LayoutState {
  public static final int UNSET = -1;
  public static final int START = 0;
  public int width;

  public final List<LayoutItem> items = new ArrayList<>();
  public LayoutItem source;
  public int depth;
  /**
   * Stays null until something assigns it.
   */
  @Marked
  public int[] buffer = null;
  public int offset = 0;
  public int length = 0;
  public int index;
  public int height;
  public int orientation;
  public int limit = UNSET;
  @Marked
  public int retryCount;
  public boolean started;

  public int getOffset() {
    return offset;
  }

  public int getHeight() {
    return height;
  }

  public int getLength() {
    return length;
  }

  public int getDepth() {
    return depth;
  }
}
