/*
 * Base fragment that sets FLAG_SECURE on the host window and requires the host activity to
 * implement BackHandlerInterface. It passes itself to that interface on every start, and
 * subclasses supply onBackPressed.
 */
package com.zalmevex.apblib.pmjjby.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.os.Bundle;
import android.view.WindowManager;

import com.zalmevex.apblib.FragmentAPBBase;


public abstract class BackHandeledFragment extends FragmentAPBBase {

	protected BackHandlerInterface backHandlerInterface;
	
	public interface BackHandlerInterface {
		public void setSelectedFragment(BackHandeledFragment backHandeledFragment);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
				WindowManager.LayoutParams.FLAG_SECURE);
		if (getActivity() instanceof BackHandlerInterface) {
			backHandlerInterface = (BackHandlerInterface) getActivity();
		} else {
			throw new ClassCastException("Hosting activity must implement BackHandlerInterface");
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		backHandlerInterface.setSelectedFragment(this);
	}

	/**
	 * Each subclass decides what a back press does; the boolean result goes back to the caller.
	 */
	public abstract boolean  onBackPressed();

	@Override
	public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
	}
}
