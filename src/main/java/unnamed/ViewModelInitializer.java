package unnamed;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelInitializer<T extends ViewModel> {
    private final Class<T> viewModelClass;
    private final Function1<ContextElements, T> initializer;

    public ViewModelInitializer(Class<T> clazz, Function1<? super ContextElements, ? extends T> initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.viewModelClass = clazz;
        // Unchecked cast from the wildcard type, so that getInitializer() returns the exact type T.
        // No runtime check is made.
        this.initializer = (Function1<ContextElements, T>) initializer;
    }

    public final Class<T> getViewModelClass() {
        return this.viewModelClass;
    }

    public final Function1<ContextElements, T> getInitializer() {
        return this.initializer;
    }
}
