@file:JvmName("FragmentKyc")

package kotlinx.android.synthetic.main.fragment_kyc

import unnamed.R

/*
 * The views of layout fragment_kyc by id, as the Kotlin synthetic properties gave them on the activity or fragment that shows it.
 */

val android.app.Activity.additionalImgUploadView: android.view.View
    get() = findViewById<android.view.View>(R.id.additionalImgUploadView)!!

val androidx.fragment.app.Fragment.additionalImgUploadView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.additionalImgUploadView)!!

val android.app.Activity.additionalView: android.view.View
    get() = findViewById<android.view.View>(R.id.additionalView)!!

val androidx.fragment.app.Fragment.additionalView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.additionalView)!!

val android.app.Activity.appVersionTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.appVersionTv)!!

val androidx.fragment.app.Fragment.appVersionTv: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.appVersionTv)!!

val android.app.Activity.billingAddView: android.view.View
    get() = findViewById<android.view.View>(R.id.billingAddView)!!

val androidx.fragment.app.Fragment.billingAddView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.billingAddView)!!

val android.app.Activity.capture: android.view.View
    get() = findViewById<android.view.View>(R.id.capture)!!

val androidx.fragment.app.Fragment.capture: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.capture)!!

val android.app.Activity.companyDetailsView: android.view.View
    get() = findViewById<android.view.View>(R.id.companyDetailsView)!!

val androidx.fragment.app.Fragment.companyDetailsView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.companyDetailsView)!!

val android.app.Activity.contentNsv: android.view.View
    get() = findViewById<android.view.View>(R.id.contentNsv)!!

val androidx.fragment.app.Fragment.contentNsv: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.contentNsv)!!

val android.app.Activity.countryEt: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.countryEt)!!

val androidx.fragment.app.Fragment.countryEt: android.widget.EditText
    get() = requireView().findViewById<android.widget.EditText>(R.id.countryEt)!!

val android.app.Activity.customerDetailsView: android.view.View
    get() = findViewById<android.view.View>(R.id.customerDetailsView)!!

val androidx.fragment.app.Fragment.customerDetailsView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.customerDetailsView)!!

val android.app.Activity.ekyCustomerAuthView: android.view.View
    get() = findViewById<android.view.View>(R.id.ekyCustomerAuthView)!!

val androidx.fragment.app.Fragment.ekyCustomerAuthView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.ekyCustomerAuthView)!!

val android.app.Activity.familyView: android.view.View
    get() = findViewById<android.view.View>(R.id.familyView)!!

val androidx.fragment.app.Fragment.familyView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.familyView)!!

val android.app.Activity.fnFntView: android.view.View
    get() = findViewById<android.view.View>(R.id.fnFntView)!!

val androidx.fragment.app.Fragment.fnFntView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.fnFntView)!!

val android.app.Activity.grpAddress: android.view.View
    get() = findViewById<android.view.View>(R.id.grpAddress)!!

val androidx.fragment.app.Fragment.grpAddress: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.grpAddress)!!

val android.app.Activity.gstDetailsView: android.view.View
    get() = findViewById<android.view.View>(R.id.gstDetailsView)!!

val androidx.fragment.app.Fragment.gstDetailsView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.gstDetailsView)!!

val android.app.Activity.gstView: android.view.View
    get() = findViewById<android.view.View>(R.id.gstView)!!

val androidx.fragment.app.Fragment.gstView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.gstView)!!

val android.app.Activity.installationView: android.view.View
    get() = findViewById<android.view.View>(R.id.installationView)!!

val androidx.fragment.app.Fragment.installationView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.installationView)!!

val android.app.Activity.kycGroupView: android.view.View
    get() = findViewById<android.view.View>(R.id.kycGroupView)!!

val androidx.fragment.app.Fragment.kycGroupView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.kycGroupView)!!

val android.app.Activity.livePhotoView: android.view.View
    get() = findViewById<android.view.View>(R.id.livePhotoView)!!

val androidx.fragment.app.Fragment.livePhotoView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.livePhotoView)!!

val android.app.Activity.localAddressView: android.view.View
    get() = findViewById<android.view.View>(R.id.localAddressView)!!

val androidx.fragment.app.Fragment.localAddressView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.localAddressView)!!

val android.app.Activity.nationalityEt: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.nationalityEt)!!

val androidx.fragment.app.Fragment.nationalityEt: android.widget.EditText
    get() = requireView().findViewById<android.widget.EditText>(R.id.nationalityEt)!!

val android.app.Activity.nextBt: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.nextBt)!!

val androidx.fragment.app.Fragment.nextBt: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.nextBt)!!

val android.app.Activity.paymentModeView: android.view.View
    get() = findViewById<android.view.View>(R.id.paymentModeView)!!

val androidx.fragment.app.Fragment.paymentModeView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.paymentModeView)!!

val android.app.Activity.poaView: android.view.View
    get() = findViewById<android.view.View>(R.id.poaView)!!

val androidx.fragment.app.Fragment.poaView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.poaView)!!

val android.app.Activity.poiView: android.view.View
    get() = findViewById<android.view.View>(R.id.poiView)!!

val androidx.fragment.app.Fragment.poiView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.poiView)!!

val android.app.Activity.pwdView: android.view.View
    get() = findViewById<android.view.View>(R.id.pwdView)!!

val androidx.fragment.app.Fragment.pwdView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.pwdView)!!

val android.app.Activity.refereeView: android.view.View
    get() = findViewById<android.view.View>(R.id.refereeView)!!

val androidx.fragment.app.Fragment.refereeView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.refereeView)!!

val android.app.Activity.tocDocuments: android.view.View
    get() = findViewById<android.view.View>(R.id.tocDocuments)!!

val androidx.fragment.app.Fragment.tocDocuments: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.tocDocuments)!!
