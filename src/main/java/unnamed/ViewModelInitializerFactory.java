/*
 * ViewModelProvider.Factory that creates a view model by finding the initializers registered for
 * the requested class and running their initializer function with the creation extras.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelInitializerFactory implements ViewModelProvider.Factory {
    private final ViewModelInitializer<?>[] initializers;

    public ViewModelInitializerFactory(ViewModelInitializer<?>... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, ContextElements extras) {
        T candidate;
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        ViewModelInitializer<?>[] allInitializers = this.initializers;
        T viewModel = null;
        // Every initializer is checked, so when several match the last one wins, even one whose
        // function returns a non-ViewModel and resets the result to null.
        for (ViewModelInitializer it : allInitializers) {
            if (Intrinsics.areEqual(it.getViewModelClass(), modelClass)) {
                Object invoke = it.getInitializer().invoke(extras);
                if (invoke instanceof ViewModel) {
                    candidate = (T) ((ViewModel) invoke);
                } else {
                    candidate = null;
                }
                viewModel = candidate;
            }
        }
        // No match, or a last match that produced a non-ViewModel, ends in
        // IllegalArgumentException naming the class.
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }
        return viewModel;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // The overload without extras delegates to ViewModelFactoryDefaults with this factory.
        return (T) ViewModelFactoryDefaults.create(this, cls);
    }
}
