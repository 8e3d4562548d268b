/*
 * Base for screens that own one view model of type T and show fragments through an AppRouter.
 * onCreate runs a fixed order: subclass dependencies, layout, context, router, dialog helper, view
 * model, state observation, back stack listener, then the subclass hooks initView and onViewReady.
 * The view model's state stream drives the loading dialog, the error alert and the session-expiry
 * handoff. Back presses are handled according to the fragment in the screen container: some
 * screens ask to confirm exit, the success screen finishes the activity, and others pop through
 * the router.
 */
package com.zalmevex.reverification.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.EndUserDKYCCafFragment;
import com.zalmevex.reverification.router.AppRouter;

import unnamed.AppLogger;
import unnamed.AppUtilsKt;
import unnamed.DialogHelper;
import unnamed.EkycDeclarationFragment;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceIds3;
import unnamed.ReverificationFormFragment;
import unnamed.ReverificationSession;
import unnamed.ReverificationSuccessFragment;

public abstract class BaseActivity<T extends BaseViewModel> extends AppCompatActivity {
    private final String tag = "BASE_ACTIVITY";
    private DialogHelper navigator;
    public AppRouter appRouter;
    public Context context;
    public T viewModel;


    /**
     * The dialog cannot be dismissed by tapping outside it or pressing back, and Yes finishes the
     * activity while No only closes the dialog.
     */
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Are you sure you want to exit?").setCancelable(false)
                .setPositiveButton("Yes",(dialog, id)  -> {
                    finish();
                }).setNegativeButton("No", (dialog, id) -> {
                    dialog.cancel();
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // The COCP container is checked first, and the plain home container is used only when the
        // first holds no fragment.
        Fragment currentFragment =
                getSupportFragmentManager().findFragmentById(ResourceIds3.home_container_cocp);
        if(currentFragment == null)
            currentFragment =
                    getSupportFragmentManager().findFragmentById(ResourceIds3.home_container);
        // Form and declaration screens ask for confirmation before leaving instead of popping a
        // step.
        if(currentFragment instanceof ReverificationFormFragment) {
            showExitDialog();
            return;
        }
        if(currentFragment instanceof EkycDeclarationFragment) {
            showExitDialog();
            return;
        }
        if(currentFragment instanceof EndUserDKYCCafFragment){
            showExitDialog();
            return;
        }
        // Leaving the success screen closes the whole activity rather than going back a step.
        if(currentFragment instanceof ReverificationSuccessFragment){
            finish();
            return;
        }
        if(currentFragment instanceof ReverificationSuccessFragment){
            finish();
            return;
        }

        // With fragments on the back stack the router pops one, and otherwise the default back
        // handling runs.
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            getAppRouter().navigateBack();
        } else {
            super.onBackPressed();
        }
    }

    protected abstract int getLayoutId();
    public abstract void initDependencies();
    protected abstract void initView();
    protected abstract void onViewReady();
    protected abstract T createViewModel();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so subclass dependencies are in place first. The view model
        // must be set before observeViewModel, whose getViewModel call throws when it is unset,
        // and the subclass hooks run last so every field is ready.
        initDependencies();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setContext(this);
        setAppRouter(new AppRouter(this));
        navigator = new DialogHelper(this);
        setViewModel(createViewModel());
        observeViewModel();
        setupBackStackListener();
        initView();
        onViewReady();
    }

    @Override
    public void onDestroy() {
        // getAppRouter throws here if onCreate never set the router.
        getAppRouter().release();
        super.onDestroy();
    }
    private void observeViewModel() {
        // Observed with the activity as lifecycle owner, and a null state is ignored.
        getViewModel().getStateLiveData().observe(this, viewState -> {
            if (viewState == null) {
                return;
            }

            switch (viewState.getViewStateType()) {
                case ERROR :
                        hideLoading();
                        // Passes the state's message as the title with mask bit 1 set, so the
                        // alert body becomes "Error occurred." with the server message as its
                        // title, along with the state's code.
                        showError(this,null,viewState.getMessage(),viewState.getCode(),this,1,null);
                    break;
                case LOADING:
                        // Mask 2 keeps the state's message as the text and forces a null title.
                        showLoading(this,viewState.getMessage(),null,2,null);
                       break;
                case SUCCESS:
                        hideLoading();
                        break;
            case SESSION_EXPIRED:
                hideLoading();
                navigateTo(viewState.getMessage());
                break;
            }
        });


    }
    private void navigateTo(String text){
        // Hands the expiry message to the session's communicator along with this activity.
        ReverificationSession.companion.getCommunicator().onSessionExpired(this,text);
    }
    public void showErrorMessage(String message,String title, Integer code,FragmentActivity activity) {
        // navigator is set in onCreate, and before then these calls do nothing.
        if (navigator != null) {
            navigator.showAlertWithBackOnOk(title, message, code, activity);
        }
    }
    public void showLoadingMessage(String message,String title) {
        if (navigator != null) {
            navigator.showProgress(title, message);
        }
    }

    public void hideLoading() {
        if (navigator != null) {
            navigator.dismissProgress();
        }
    }



    private void setupBackStackListener() {
        // Every back stack change hides the soft keyboard for the focused view.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> hideKeyboard(this)); //TechDebt: How to remove this on destroy ?
    }

    private static void hideKeyboard(BaseActivity activity) {
        // Failures are logged under the activity's tag instead of propagating, so a keyboard error
        // cannot break navigation.
        try {
            AppUtilsKt.hideKeyboard(activity, activity.getWindow().getCurrentFocus());
        } catch (Exception e) {
            AppLogger.logException(activity.tag, String.valueOf(e), true, e);
        }
    }

    public final AppRouter getAppRouter() {
        // An unset router throws an uninitialized-property exception, so the trailing return null
        // is never reached.
        AppRouter router = this.appRouter;
        if (router != null) {
            return router;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appRouter");
        return null;
    }

    public final DialogHelper getNavigator() {
        return this.navigator;
    }



    public final T getViewModel() {
        T model = this.viewModel;
        if (model != null) {
            return model;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }


    public final void setAppRouter(AppRouter router) {
        // Setters reject null, which keeps the non-null getters consistent.
        Intrinsics.checkNotNullParameter(router, "<set-?>");
        this.appRouter = router;
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    public final void setViewModel(T viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    /**
     * Default-argument helper. Bit 1 of mask replaces message with "Error occurred.", and bit 2 replaces
     * title with null. Any non-null marker throws. For example, mask=3 shows "Error occurred." with a
     * null title.
     */
    public static void showError(BaseActivity baseActivity, String message, String title, Integer code, FragmentActivity activity, int mask, Object marker) {
        if (marker == null) {
            if ((mask & 1) != 0) {
                message = "Error occurred.";
            }
            if ((mask & 2) != 0) {
                title = null;
            }
            baseActivity.showErrorMessage(message, title,code,activity);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showError");
    }

    /**
     * Same mask scheme: bit 1 gives "Loading...", and bit 2 gives a null title. For example, mask=2
     * keeps the given message.
     */
    public static void showLoading(BaseActivity baseActivity, String message, String title,int mask,Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showLoading");
        }
        if ((mask & 1) != 0) {
            message = "Loading...";
        }
        if ((mask & 2) != 0) {
            title = null;
        }
        baseActivity.showLoadingMessage(message,title);
    }


}
