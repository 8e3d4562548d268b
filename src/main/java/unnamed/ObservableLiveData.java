/*
 * A MutableLiveData whose constructors and value setters pass straight to the parent, adding no
 * behaviour of their own.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

public class ObservableLiveData<T> extends MutableLiveData<T> {

    public ObservableLiveData(T data) {
        super(data);
    }

    public ObservableLiveData() {
        super();
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T t) {
        super.setValue(t);
    }
}
