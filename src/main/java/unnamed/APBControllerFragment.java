/*
 * Hosts an embedded form screen under a header bar whose home and logout buttons open confirmation
 * dialogs. Android calls onCreate, then onCreateView, then onViewCreated. onCreate stores the
 * child fragment manager and onCreateView stores the inflated root. onViewCreated then uses both
 * to set up the header and add an APBFragment2 into apbContainer, after three values are copied
 * from the "eCaf_prefs" store into APBSharedPrefrenceUtil. Each lifecycle and click handler that
 * has a try block catches any exception and passes it to ExceptionReporter instead of letting it
 * escape.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.tasks.LogoutTask;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import java.text.ParseException;

public class APBControllerFragment extends Fragment implements View.OnClickListener
{

    private final String TAG = "APBControllerFrag";
    /**
     * Root view set in onCreateView; the findViewById calls in setListeners and loadApbForm search
     * inside it, so they need onCreateView to have run first.
     */
    private View fragmentView;
    private boolean debugEnabled = true;
    /**
     * Set in onCreate and used in loadApbForm; if onCreate fails before assigning it, the failure
     * in loadApbForm is caught in onViewCreated.
     */
    private FragmentManager childFragmentManager;
    private LocationPreferences prefs;

    /**
     * Set listeners to components
     * */

    private void setListeners()
    {
        // Only the home button is left visible in the header; home and logout are both wired to
        // this fragment's onClick, which tells them apart by view id.
        fragmentView.findViewById(R.id.btn_headerback).setVisibility(View.GONE);
        fragmentView.findViewById(R.id.btn_home).setVisibility(View.VISIBLE);
        fragmentView.findViewById(R.id.btn_logout).setVisibility(View.GONE);
        fragmentView.findViewById(R.id.btn_savedraft).setVisibility(View.GONE);

        fragmentView.findViewById(R.id.btn_logout).setOnClickListener(this);
        fragmentView.findViewById(R.id.btn_home).setOnClickListener(this);

    }

    /**
     * Fetch details from prefs and load APBForm inside the container
     * */

    private void loadApbForm() throws ParseException {
        LocationPreferences preferences = LocationPreferences.getInstance(getActivity(),
                "eCaf_prefs", Context.MODE_PRIVATE);

        // Keys are renamed on the way across: end_channel to endChannel, lapu_number to mobileNo,
        // olm_id to OLM_ID; all three are written before the child form is added below.
        APBSharedPrefrenceUtil.putString("endChannel", preferences.getString("end_channel"));
        APBSharedPrefrenceUtil.putString("mobileNo", preferences.getString("lapu_number"));
        APBSharedPrefrenceUtil.putString("OLM_ID", preferences.getString("olm_id"));

        TextView tv_title = fragmentView.findViewById(R.id.tv_titletext);
        tv_title.setText(getResources().getString(R.string.title_apb_form));

        APBFragment2 apbFragment2 = new APBFragment2();
        // replace removes whatever fragment already sits in apbContainer, so running onViewCreated
        // again leaves one form rather than a stack of them.
        childFragmentManager.beginTransaction()
                .replace(R.id.apbContainer, apbFragment2 )
                .commit();

    }

    @Override
    public void onClick(View view)
    {
        try
        {
            // Any id other than the two buttons matches neither branch and does nothing.
            int viewId = view.getId();
            if (viewId == R.id.btn_logout)
            {
                // setCancelable(false) keeps back presses and outside touches from closing the
                // dialog; only Ok starts the logout task, built with the hosting activity.
                CapturingAlertDialogBuilder capturingAlertDialogBuilder = new CapturingAlertDialogBuilder(getActivity());
                capturingAlertDialogBuilder.setMessage(getResources().getString(R.string.logout_conf_msg)).setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id)
                            {
                                LogoutTask logoutTask = new LogoutTask(getActivity());
                                logoutTask.execute();
                            }
                        }).setNegativeButton("Cancel", null).create().show();
            }
            else if (viewId == R.id.btn_home)
            {
                // Here the destructive choice sits on the negative button: Resume only closes the
                // dialog, while Delete calls AppUtils2.openDevicesFragment with the activity.
                CapturingAlertDialogBuilder capturingAlertDialogBuilder = new CapturingAlertDialogBuilder(getActivity());
                capturingAlertDialogBuilder.setMessage(getResources().getString(R.string.reset_session_conf_msg)).setCancelable(false)
                        .setPositiveButton("Resume", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id)
                            {
                                dialog.dismiss();
                            }

                        }).setNegativeButton("Delete", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        AppUtils2.openDevicesFragment(getActivity());
                    }
                }).create().show();

            }
        }
        catch(Exception e)
        {
            String errorReport = "APBControllerFrag >> onClick >> Exception: " +e;
            ExceptionReporter.reportError("eCaf", errorReport, debugEnabled, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            ExceptionReporter.logDebug("eCaf", "APBControllerFrag >> onCreate", debugEnabled);
            // Uses the child manager rather than the activity's, so the embedded form belongs to
            // this fragment.
            childFragmentManager = getChildFragmentManager();
            prefs = LocationPreferences.getInstance(getActivity(),
                    "eCaf_prefs", Context.MODE_PRIVATE);
        } catch (Exception e) {
            String errorReport = "APBControllerFrag >> onCreate >> Exception: " +e;
            ExceptionReporter.reportError("eCaf", errorReport, debugEnabled, e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        try
        {
            setListeners();
            loadApbForm();
        }
        catch (Exception e)
        {
            String errorReport = "APBControllerFrag >> onViewCreated >> Exception: " +e;
            ExceptionReporter.reportError("eCaf", errorReport, debugEnabled, e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        fragmentView = inflater.inflate(R.layout.fragment_apb_existing,container, false);
        return fragmentView;
    }
}
