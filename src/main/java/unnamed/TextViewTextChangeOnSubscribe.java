/*
 * Turns a TextView's text edits into a stream of TextEvent values. Each subscription registers its
 * own watcher, which emits after every change. That watcher is removed when the emitter is
 * cancelled. A subscription must run on the main thread, and it emits the current text at once so
 * subscribers start with a value.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class TextViewTextChangeOnSubscribe implements EventSource.OnSubscribe<TextEvent> {

  public final TextView textView;

  public TextViewTextChangeOnSubscribe(TextView textView) {
    this.textView = textView;
  }

  @Override public void subscribe(final Emitter<? super TextEvent> emitter) {
    ThreadChecks.assertMainThread();

    final TextWatcher watcher = new TextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        // The watcher can still fire after disposal and before removal, so events are dropped
        // then.
        if (!emitter.isDisposed()) {
          emitter.onNext(TextEvent.create(textView, editable));
        }
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No op.
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No op.
      }
    };

    textView.addTextChangedListener(watcher);

    // Removing only this subscription's watcher leaves any other subscribers' watchers attached.
    emitter.setCancellable(new Cancellable() {
      @Override public void cancel() {
        textView.removeTextChangedListener(watcher);
      }
    });

    emitter.onNext(TextEvent.create(textView, textView.getEditableText()));
  }
}
