/*
 * Shows a bottom sheet that cannot be cancelled, with a progress layout and a title supplied by
 * the caller.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

import com.cyvobex.ui_components.AirtelTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressBottomSheet extends BottomSheetDialog {
    public ProgressBottomSheet(Context context) {
        super(context, R.style.XProgressbarSheetTheme);
        Intrinsics.checkNotNullParameter(context, "context");
    }


    public final void showProgress(String mess){
        // Each call inflates and sets a fresh layout, so calling it again replaces the previous
        // content.
        View view1 = getLayoutInflater().inflate(R.layout.progress_sheet,null);
        setContentView(view1);
        AirtelTextView tv_title = (AirtelTextView) findViewById(R.id.tv_title);
        tv_title.setText(mess);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        // The Material bottom sheet container is made transparent; checkNotNull above throws if
        // the dialog has no window.
        View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        show();
    }
}
