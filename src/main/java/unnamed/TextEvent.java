/*
 * Immutable pair of a text view and its editable text. The constructor is private, so create is
 * the only way to build one.
 */
package unnamed;

import android.text.Editable;
import android.widget.TextView;

/** A text change of a view: the view and its editable text. */
public final class TextEvent {
  public final TextView view;
  public final Editable editable;

  private TextEvent(TextView view, Editable editable) {
    this.view = view;
    this.editable = editable;
  }

  public static TextEvent create(TextView view, Editable editable) {
    return new TextEvent(view, editable);
  }
}
