/*
 * Shows a dialog that asks for a 10-digit number, prefilled from shared preferences, and on a
 * valid submit closes itself and puts FragmentRetailerSummary into the activity's
 * frag_container_login container. onCreateView inflates the binding, removes the title, blocks
 * cancel on outside touch and runs init to wire up the views and the view-model observers. It then
 * takes the Back key-up to show DialogOnBoardBack. A success result from the view model navigates
 * the same way a valid submit does, while an error result only shows a toast.
 */
package com.garnerex.retailer.feature.retonboarding.dialog

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.DialogVerifyDistBinding
import com.zalmevex.apblib.onboarding.dialog.DialogOnBoardBack
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.feature.retonboarding.fragment.FragmentRetailerSummary
import com.garnerex.retailer.feature.retonboarding.viewmodel.ValidateDistNumViewModel
import com.google.android.material.textfield.TextInputLayout

class DialogDistNumber : DialogFragment(),View.OnClickListener{

    /**
     * Holds the binding only between onCreateView and onDestroyView; the binding getter throws
     * whenever this is null.
     */
    private var _binding: DialogVerifyDistBinding?=null
    private var mDistNumber: TextInputLayout?=null
    private var mValidateDistNumViewModel: ValidateDistNumViewModel?=null
    private var mCircle: String?=null
    private var mFeSessionId: String?=null
    private var mView: View?=null
    /**
     * Must run after mView is assigned, because mView is dereferenced with !!; it is called from
     * onCreateView for that reason.
     */
    private fun init(){
        var tondoRegularTypeFace: Typeface = Util.getTondoRegularTypeFace(context)
        mDistNumber = mView!!.findViewById<View>(R.id.input_layout_dialog_onboarddist_no) as TextInputLayout
        Util.setInputLayouts(mDistNumber,tondoRegularTypeFace)
        binding.tvPromptMessage.typeface = tondoRegularTypeFace
        // Prefills the field with the stored number, so the user sees the last saved value.
        binding.etDialogOnboarddistNo.setText(APBSharedPrefrenceUtil.getDistNumber())
        val mSubmit = mView?.findViewById<View>(R.id.btn_dialog_onboard_dist_submit) as Button
        mSubmit.typeface = tondoRegularTypeFace
        mSubmit.setOnClickListener(this)
        val mCancel = mView?.findViewById<View>(R.id.btn_dialog_onboard_dist_cancel) as Button
        mCancel.typeface = tondoRegularTypeFace
        mCancel.setOnClickListener(this)
        // ViewModelProvider(this) scopes the view model to this dialog, not to the host activity.
        mValidateDistNumViewModel = ViewModelProvider(this).get(ValidateDistNumViewModel::class.java)
        observeValDistNumLiveData()
        // requireArguments throws IllegalStateException if no arguments bundle was set; getString
        // gives null for a missing key.
        mCircle = requireArguments().getString("circleName")
        mFeSessionId = requireArguments().getString("feSessionId")
    }

    fun DialogDistNumber() {

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogVerifyDistBinding.inflate(inflater, container, false)
        mView = binding.root
        // requestFeature has to run before the dialog's content is set, and DialogFragment sets it
        // only after onCreateView returns the view.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)
        init()
        // Only the Back key-up returns true; the Back key-down and every other key return false
        // and get default handling.
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                // if keycode is BACK and action is UP
                return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    val dialogOnboardBack = DialogOnBoardBack()
                    dialogOnboardBack?.show(childFragmentManager,"dailog")
                    true
                } else false
            }
        })
        return mView
    }
    /**
     * Observers bound to viewLifecycleOwner stop getting values once the view is destroyed, so a
     * late result cannot touch a null binding.
     */
    private fun observeValDistNumLiveData() {
        mValidateDistNumViewModel!!.retailerValidateNumLiveData.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer {
                DialogUtil.dismissLoadingDialog()
                Util.showToastS(it)
                onClickInscription()
            })
        mValidateDistNumViewModel!!.errorLiveData.observe(
            viewLifecycleOwner
        ) {
            DialogUtil.dismissLoadingDialog()
            Util.showToastS(it)
        }
    }

    /**
     * Dismisses first and then runs the replace on the activity's fragment manager, since this
     * dialog's own child manager goes away with it; a null activity skips the transaction.
     */
    private fun onClickInscription() {
        dismiss()
        val fragment1: Fragment = FragmentRetailerSummary()
        val args = fragment1.arguments
        val ft = activity?.supportFragmentManager?.beginTransaction()
        ft?.replace(R.id.frag_container_login, fragment1)
        ft?.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.getInstance().unregister(this)
        _binding = null
    }
    /**
     * Cancel only dismisses; submit needs Util.isValidPhoneNumber to pass and exactly 10
     * characters, so a 9-digit entry shows the invalid-number toast.
     */
    override fun onClick(v: View) {
         when(v.id){
             R.id.btn_dialog_onboard_dist_cancel->{
                 dismiss()
             }
             R.id.btn_dialog_onboard_dist_submit->{
                 if (Util.isValidPhoneNumber(
                         mDistNumber,
                         getString(R.string.dist_invalid_number)
                     ) && (binding.etDialogOnboarddistNo.length() == 10)
                 ) {
                     DialogUtil.dismissLoadingDialog()
                     onClickInscription()
                 } else {
                     Util.showToastS(getString(R.string.dist_invalid_number))
                 }
             }
         }
    }
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding: DialogVerifyDistBinding
        get() = _binding!!
}
