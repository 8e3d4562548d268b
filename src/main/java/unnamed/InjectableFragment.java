/*
 * A Fragment base that gets its Dagger members injected when it attaches and serves as the
 * injector host for its own children. It also holds a view map keyed by integer id, which is
 * emptied whenever the fragment's view is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class InjectableFragment extends Fragment implements HasAndroidInjector {

    /**
     * Set by injection during onAttach; null until then.
     */
    public DispatchingAndroidInjector<Object> androidInjector;
    /**
     * Insertion-ordered map keyed by integer id; onDestroyView empties it so it holds no views
     * from a destroyed hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onAttach(Context context) {
        // this performs the injection for fragment's injector
        AndroidSupportInjection.inject(this);
        // Injection runs before super.onAttach, so injected fields are set before the base attach
        // work.
        super.onAttach(context);
    }

    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return getAndroidInjector();
    }

    /**
     * Before injection this throws UninitializedPropertyAccessException, so the return null after
     * it is never reached.
     */
    public final DispatchingAndroidInjector<Object> getAndroidInjector() {
        DispatchingAndroidInjector<Object> dispatchingAndroidInjector = this.androidInjector;
        if (dispatchingAndroidInjector != null) {
            return dispatchingAndroidInjector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("androidInjector");
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
