/*
 * Publishes view states to two outlets. Every state goes to a LiveData through postValue. Content
 * states also go to a subject as next values, and Failure states pass their error to it. Other
 * states reach only the LiveData. The constructor posts INITIAL_STATE, so observers start with a
 * value.
 */
package unnamed;

public class ViewStateHolder implements ViewStateSource {

    private final ObservableLiveData<ViewStateSource.ViewState> stateLiveData = new ObservableLiveData<>();
    private final StateSubject<ViewStateSource.ViewState.Content> stateSubject = StateSubject.create();


    public ViewStateHolder() {
        setState(ViewStateSource.INITIAL_STATE);
    }

    public void setState(ViewStateSource.ViewState viewState) {
        stateLiveData.postValue(viewState);

        if (viewState instanceof ViewStateSource.ViewState.Content) {
            stateSubject.onNext((ViewStateSource.ViewState.Content) viewState);
        } else if (viewState instanceof ViewStateSource.ViewState.Failure) {
            ViewStateSource.ViewState.Failure errorState = (ViewStateSource.ViewState.Failure) viewState;
            stateSubject.onError(errorState.getError());
        }
    }
}
