/*
 * Subscribes the held completion source, once per onNext call, on behalf of the observer passed to
 * onNext. DisposableObserver sits between them: it forwards the subscription, completion and error
 * to that observer. It drops its reference to the observer on dispose or on the first terminal
 * event. So the observer can be released early and gets at most one terminal signal through the
 * wrapper.
 */
package unnamed;

@TypeMarker
public final class ForwardingSubscriber extends CompletionTask {

    public final CompletionSource subject;

    public ForwardingSubscriber(final CompletionSource subject) {
        this.subject = subject;
    }

    @Override
    public void onNext(final CompletionObserver observer) {
        // The observer is wrapped so that disposing the wrapper also clears the reference to it.
        subject.subscribe(new DisposableObserver(observer));
    }

    // Lets go of the downstream observer once disposed or terminated.
    public static final class DisposableObserver implements CompletionObserver, Disposable {

        public CompletionObserver delegate;
        public Disposable state;

        public DisposableObserver(final CompletionObserver delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean isDisposed() {
            // Depends on onSubscribe having stored a disposable, since state starts out null.
            return state.isDisposed();
        }

        @Override
        public void dispose() {
            delegate = null;
            state.dispose();
            // After disposing upstream, state becomes the DISPOSED marker, so isDisposed reports
            // true from then on.
            state = DisposableHelper.DISPOSED;
        }

        @Override
        public void onSubscribe(final Disposable d) {
            if (DisposableHelper.validate(this.state, d)) {
                this.state = d;
                // The wrapper, not d, goes downstream, so a downstream dispose also clears the
                // delegate.
                this.delegate.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            state = DisposableHelper.DISPOSED;
            // The delegate is read into a local and nulled before the call, so a second terminal
            // event finds null and is dropped.
            final CompletionObserver actual = this.delegate;
            if (actual != null) {
                delegate = null;
                actual.onComplete();
            }
        }

        @Override
        public void onError(final Throwable e) {
            state = DisposableHelper.DISPOSED;
            final CompletionObserver actual = this.delegate;
            if (actual != null) {
                delegate = null;
                actual.onError(e);
            }
        }

    }

}
