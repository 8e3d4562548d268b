/*
 * Handles clicks on a fragment's navigation buttons. Home opens the devices screen through
 * AppUtils2. Logout first asks for confirmation and runs LogoutTask only on Ok. Any other id is
 * ignored, and exceptions are logged rather than rethrown.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.tasks.LogoutTask;

public class NavigationFragment extends Fragment implements View.OnClickListener {
    private static String TAG = NavigationFragment.class.getName();

    @Override
    public void onClick(View view) {
        try {
            int id = view.getId();
            if (id != R.id.btn_home) {
                if (id == R.id.btn_logout) {
                    // The dialog can't be cancelled, so the user must choose; Cancel has a null
                    // listener and just closes it.
                    new AlertDialogBuilder(getActivity()).setMessage("Are you sure you want to logout ?").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            new LogoutTask(NavigationFragment.this.getActivity()).execute();
                        }
                    }).setNegativeButton("Cancel", (DialogInterface.OnClickListener) null).create().show();
                }
            } else {
                AppUtils2.openDevicesFragment(getActivity());
            }
        } catch (Exception e) {
            // The log carries the "eCaf" tag and the class name, so the failing handler can be
            // found.
            AppLogger.logException("eCaf", TAG + " >> onClick >> Exception: " + e, true, e);
        }
    }
}
