package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * What ViewModelProvider.Factory does with creation extras when a factory has no use for them:
 * it builds the model with the factory's plain create(Class).
 */
public final class ViewModelFactoryDefaults {

    private ViewModelFactoryDefaults() {
    }

    public static <T extends ViewModel> T create(ViewModelProvider.Factory factory, Class<T> modelClass, CreationExtras extras) {
        return factory.create(modelClass);
    }
}
