package com.zalmevex.reverification.enduserverification.kycverification.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import com.zalmevex.reverification.router.AppFeature
import com.zalmevex.reverification.router.NavigationStackAction
import unnamed.ApiClientProvider2
import unnamed.AppUtils4
import unnamed.BaseDialogFragment3
import unnamed.COCPVerifyMsisdnDetailsViewModel
import unnamed.COCPVerifyMsisdnRepo
import unnamed.LayoutIds3
import unnamed.ResourceIds3
import unnamed.ReverificationSession
import unnamed.StringResourceIds3
import unnamed.ViewModelFactory2

/**
 * The end user's mobile number and SIM number, checked by the COCP service, which answers with the
 * corporate end user's company, name and circle. The number and circle go into the session (as the
 * inbox's end users do) and the KYC mode choice follows with the end user's details, which the
 * dKYC and eKYC forms read from its arguments.
 */
class VerifyMsisdnCocpFragment : BaseDialogFragment3<COCPVerifyMsisdnDetailsViewModel>() {

    private val verifyViewModel: COCPVerifyMsisdnDetailsViewModel by viewModels {
        ViewModelFactory2(COCPVerifyMsisdnRepo(ApiClientProvider2(requireContext())))
    }

    override fun createViewModel(): COCPVerifyMsisdnDetailsViewModel {
        return verifyViewModel
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(LayoutIds3.fragment_verify_msisdn_cocp, null, false)
    }

    override fun initView(view: View) {
        val numberEt = view.findViewById<EditText>(ResourceIds3.etMobileNumber)
        val simEt = view.findViewById<EditText>(ResourceIds3.sim_no_et)
        view.findViewById<View>(ResourceIds3.btnVerify).setOnClickListener {
            val msisdn = numberEt.text.toString().trim()
            if (msisdn.length != 10) {
                AppUtils4.showLongToast(getString(StringResourceIds3.error_validation_mobile_number))
                return@setOnClickListener
            }
            getViewModel().fetchVerifyMsisdnDetails(msisdn, simEt.text.toString().trim())
                .observe(viewLifecycleOwner) { details ->
                    ReverificationSession.msisdn = msisdn
                    ReverificationSession.custCircleCode = details.custCircleCode
                    val arguments = arguments ?: Bundle()
                    arguments.putString("companyName", details.companyName)
                    arguments.putString("customerName", details.customerName)
                    arguments.putString("email", details.email)
                    arguments.putBoolean("isUpcExpired", details.isUpcExpired == true)
                    appRouter.navigate(AppFeature.KYC_MODE_SELECTION_FRAGMENT, ResourceIds3.home_container_cocp, arguments, NavigationStackAction.REPLACE_CURRENT)
                }
        }
    }
}
