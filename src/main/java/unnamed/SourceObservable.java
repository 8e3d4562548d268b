package unnamed;

abstract class SourceObservable<T, R>
extends SourceFlowable<R> {

    protected final SourceFlowable<T> source;

    SourceObservable(SourceFlowable<T> source) {
        // A null source fails here with "source is null", not on first use.
        this.source = ObjectUtils.requireNonNull(source, "source is null");
    }

}
