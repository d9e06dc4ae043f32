/*
 * Turns the one value from the source into a Boolean and emits it downstream. The value is tested
 * together with a fixed argument by the pair predicate. The subscription and source errors pass
 * straight through. An exception from the predicate is sent as onError, unless FatalErrors decides
 * it is fatal.
 */
package unnamed;

public final class MappedSingle<T> extends SingleOperation<Boolean> {

    public final SingleValueSource<T> source;
    public final Object argument;
    public final PairPredicate<Object, Object> mapper;

    public MappedSingle(SingleValueSource<T> source,
                        Object argument,
                        PairPredicate<Object, Object> mapper) {
        this.source = source;
        this.argument = argument;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(ValueObserver<? super Boolean> downstream) {
        // Each subscription builds a new MapObserver, which reads mapper and argument from this
        // enclosing instance.
        this.source.subscribe(new MapObserver(downstream));
    }

    public final class MapObserver implements ValueObserver<T> {

        public final ValueObserver<? super Boolean> downstream;

        public MapObserver(ValueObserver<? super Boolean> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T response) {
            boolean result = false;

            try {
                result = mapper.test(response, argument);
            } catch (Throwable e) {
                // A fatal throwable escapes from this call. Any other goes to onError, and the
                // return stops onSuccess from also being sent.
                FatalErrors.throwIfFatal(e);
                downstream.onError(e);
                return;
            }

            downstream.onSuccess(result);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }

}
