package unnamed;

/** One item of a LayoutState. */
public class LayoutItem {
}
