/*
 * Gives the KYC screen's views for Activity and Fragment receivers, pairing each id with two
 * accessors that differ only in where the search starts. Most entries are composite views from the
 * kyc custom_views package, one per form section, alongside a scroll container, a next button and
 * a few plain fields. Every read is a fresh findViewById asserted with !!. A missing id throws
 * NullPointerException, and a view of another class under the id throws ClassCastException at the
 * read.
 */
@file:JvmName("FragmentKyc")

package kotlinx.android.synthetic.main.fragment_kyc

import unnamed.R

/*
 * The views of layout fragment_kyc by id, as the Kotlin synthetic properties gave them on the activity or fragment that shows it.
 */

val android.app.Activity.additionalImgUploadView: com.cyvobex.kyc.view.custom_views.AdditionalImageUploadView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.AdditionalImageUploadView>(R.id.additionalImgUploadView)!!

/**
 * The Fragment form is valid only between onCreateView returning a view and onDestroyView, since
 * requireView() throws IllegalStateException outside that span.
 */
val androidx.fragment.app.Fragment.additionalImgUploadView: com.cyvobex.kyc.view.custom_views.AdditionalImageUploadView
    get() = requireView().findViewById<com.cyvobex.kyc.view.custom_views.AdditionalImageUploadView>(R.id.additionalImgUploadView)!!

/**
 * The Activity form searches the whole window, so it also finds this view inside an attached
 * fragment's layout. If two attached layouts both carry this id, only one match is returned.
 */
val android.app.Activity.additionalView: com.cyvobex.kyc.view.custom_views.AdditionalDetailsView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.AdditionalDetailsView>(R.id.additionalView)!!

val androidx.fragment.app.Fragment.additionalView: com.cyvobex.kyc.view.custom_views.AdditionalDetailsView
    get() = requireView().findViewById<com.cyvobex.kyc.view.custom_views.AdditionalDetailsView>(R.id.additionalView)!!

/**
 * Plain TextView; whatever text it shows is set by the caller through setText.
 */
val android.app.Activity.appVersionTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.appVersionTv)!!

val androidx.fragment.app.Fragment.appVersionTv: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.appVersionTv)!!

val android.app.Activity.billingAddView: com.cyvobex.kyc.view.custom_views.BillingAddressView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.BillingAddressView>(R.id.billingAddView)!!

val androidx.fragment.app.Fragment.billingAddView: com.cyvobex.kyc.view.custom_views.BillingAddressView
    get() = requireView().findViewById<com.cyvobex.kyc.view.custom_views.BillingAddressView>(R.id.billingAddView)!!

/**
 * capture is typed plain View, so only View members such as setOnClickListener are callable
 * without a cast.
 */
val android.app.Activity.capture: android.view.View
    get() = findViewById<android.view.View>(R.id.capture)!!

val androidx.fragment.app.Fragment.capture: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.capture)!!

val android.app.Activity.companyDetailsView: com.cyvobex.kyc.view.custom_views.CompanyDetailsView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.CompanyDetailsView>(R.id.companyDetailsView)!!

val androidx.fragment.app.Fragment.companyDetailsView: com.cyvobex.kyc.view.custom_views.CompanyDetailsView
    get() = requireView().findViewById<com.cyvobex.kyc.view.custom_views.CompanyDetailsView>(R.id.companyDetailsView)!!

/**
 * To scroll to a section, pass that view's top, e.g. smoothScrollTo(0, poiView.top). top is
 * relative to the view's parent, so it matches the scroll position only when the section is a
 * direct child of the scroll view's content.
 */
val android.app.Activity.contentNsv: androidx.core.widget.NestedScrollView
    get() = findViewById<androidx.core.widget.NestedScrollView>(R.id.contentNsv)!!

val androidx.fragment.app.Fragment.contentNsv: androidx.core.widget.NestedScrollView
    get() = requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.contentNsv)!!

/**
 * countryEt and nationalityEt are plain EditTexts. Reading their text returns an Editable that is
 * empty, not null, when nothing is entered.
 */
val android.app.Activity.countryEt: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.countryEt)!!

val androidx.fragment.app.Fragment.countryEt: android.widget.EditText
    get() = requireView().findViewById<android.widget.EditText>(R.id.countryEt)!!

val android.app.Activity.customerDetailsView: com.cyvobex.kyc.view.custom_views.CustomerDetailsView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.CustomerDetailsView>(R.id.customerDetailsView)!!

val androidx.fragment.app.Fragment.customerDetailsView: com.cyvobex.kyc.view.custom_views.CustomerDetailsView
    get() = requireView().findViewById<com.cyvobex.kyc.view.custom_views.CustomerDetailsView>(R.id.customerDetailsView)!!

/**
 * This is the only entry here from the ekyc authview package rather than kyc custom_views, and it
 * resolves the same way.
 */
val android.app.Activity.ekyCustomerAuthView: com.zalmevex.agilelab.ekyc.view.authview.EkycAuthenticationView
    get() = findViewById<com.zalmevex.agilelab.ekyc.view.authview.EkycAuthenticationView>(R.id.ekyCustomerAuthView)!!

val androidx.fragment.app.Fragment.ekyCustomerAuthView: com.zalmevex.agilelab.ekyc.view.authview.EkycAuthenticationView
    get() = requireView().findViewById<com.zalmevex.agilelab.ekyc.view.authview.EkycAuthenticationView>(R.id.ekyCustomerAuthView)!!

val android.app.Activity.familyView: com.cyvobex.kyc.view.custom_views.FamilyDetailsView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.FamilyDetailsView>(R.id.familyView)!!

val androidx.fragment.app.Fragment.familyView: com.cyvobex.kyc.view.custom_views.FamilyDetailsView
    get() = requireView().findViewById<com.cyvobex.kyc.view.custom_views.FamilyDetailsView>(R.id.familyView)!!

val android.app.Activity.fnFntView: com.cyvobex.kyc.view.custom_views.FnFntDetailsView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.FnFntDetailsView>(R.id.fnFntView)!!

val androidx.fragment.app.Fragment.fnFntView: com.cyvobex.kyc.view.custom_views.FnFntDetailsView
    get() = requireView().findViewById<com.cyvobex.kyc.view.custom_views.FnFntDetailsView>(R.id.fnFntView)!!

/**
 * grpAddress is a ConstraintLayout Group. Setting its visibility applies to every view it
 * references, so a block of address views is shown or hidden through it rather than view by view.
 */
val android.app.Activity.grpAddress: androidx.constraintlayout.widget.Group
    get() = findViewById<androidx.constraintlayout.widget.Group>(R.id.grpAddress)!!

val androidx.fragment.app.Fragment.grpAddress: androidx.constraintlayout.widget.Group
    get() = requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.grpAddress)!!

/**
 * gstDetailsView and gstView are two different classes under two ids. Code must pick the one its
 * section needs, as neither accessor falls back to the other.
 */
val android.app.Activity.gstDetailsView: com.cyvobex.kyc.view.custom_views.GSTDetailsView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.GSTDetailsView>(R.id.gstDetailsView)!!

val androidx.fragment.app.Fragment.gstDetailsView: com.cyvobex.kyc.view.custom_views.GSTDetailsView
    get() = requireView().findViewById<com.cyvobex.kyc.view.custom_views.GSTDetailsView>(R.id.gstDetailsView)!!

val android.app.Activity.gstView: com.cyvobex.kyc.view.custom_views.GstView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.GstView>(R.id.gstView)!!

val androidx.fragment.app.Fragment.gstView: com.cyvobex.kyc.view.custom_views.GstView
    get() = requireView().findViewById<com.cyvobex.kyc.view.custom_views.GstView>(R.id.gstView)!!

val android.app.Activity.installationView: com.cyvobex.kyc.view.custom_views.InstallationAddressView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.InstallationAddressView>(R.id.installationView)!!

val androidx.fragment.app.Fragment.installationView: com.cyvobex.kyc.view.custom_views.InstallationAddressView
    get() = requireView().findViewById<com.cyvobex.kyc.view.custom_views.InstallationAddressView>(R.id.installationView)!!

/**
 * kycGroupView is typed plain View. Changing its visibility affects that view and, if it is a
 * ViewGroup in the layout, its children.
 */
val android.app.Activity.kycGroupView: android.view.View
    get() = findViewById<android.view.View>(R.id.kycGroupView)!!

val androidx.fragment.app.Fragment.kycGroupView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.kycGroupView)!!

val android.app.Activity.livePhotoView: com.cyvobex.kyc.view.custom_views.LivePhotoView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.LivePhotoView>(R.id.livePhotoView)!!

val androidx.fragment.app.Fragment.livePhotoView: com.cyvobex.kyc.view.custom_views.LivePhotoView
    get() = requireView().findViewById<com.cyvobex.kyc.view.custom_views.LivePhotoView>(R.id.livePhotoView)!!

/**
 * Marked internal, so unlike the others this accessor is visible only within its own module. Code
 * elsewhere cannot reach the view by this name.
 */
internal val android.app.Activity.localAddressView: com.cyvobex.kyc.view.custom_views.LocalAddressView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.LocalAddressView>(R.id.localAddressView)!!

internal val androidx.fragment.app.Fragment.localAddressView: com.cyvobex.kyc.view.custom_views.LocalAddressView
    get() = requireView().findViewById<com.cyvobex.kyc.view.custom_views.LocalAddressView>(R.id.localAddressView)!!

val android.app.Activity.nationalityEt: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.nationalityEt)!!

val androidx.fragment.app.Fragment.nationalityEt: android.widget.EditText
    get() = requireView().findViewById<android.widget.EditText>(R.id.nationalityEt)!!

/**
 * nextBt is a Button, so isEnabled and click listeners apply directly. Each read still repeats the
 * lookup, so a handler that toggles it often can hold it in a local val.
 */
val android.app.Activity.nextBt: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.nextBt)!!

val androidx.fragment.app.Fragment.nextBt: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.nextBt)!!

/**
 * paymentModeView, like the other section views, is returned as its declared class, so the layout
 * must use that exact class or a subclass under this id.
 */
val android.app.Activity.paymentModeView: com.cyvobex.kyc.view.custom_views.PaymentModeView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.PaymentModeView>(R.id.paymentModeView)!!

val androidx.fragment.app.Fragment.paymentModeView: com.cyvobex.kyc.view.custom_views.PaymentModeView
    get() = requireView().findViewById<com.cyvobex.kyc.view.custom_views.PaymentModeView>(R.id.paymentModeView)!!

val android.app.Activity.poaView: com.cyvobex.kyc.view.custom_views.PoaView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.PoaView>(R.id.poaView)!!

val androidx.fragment.app.Fragment.poaView: com.cyvobex.kyc.view.custom_views.PoaView
    get() = requireView().findViewById<com.cyvobex.kyc.view.custom_views.PoaView>(R.id.poaView)!!

val android.app.Activity.poiView: com.cyvobex.kyc.view.custom_views.PoiView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.PoiView>(R.id.poiView)!!

val androidx.fragment.app.Fragment.poiView: com.cyvobex.kyc.view.custom_views.PoiView
    get() = requireView().findViewById<com.cyvobex.kyc.view.custom_views.PoiView>(R.id.poiView)!!

val android.app.Activity.pwdView: com.cyvobex.kyc.view.custom_views.PwdView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.PwdView>(R.id.pwdView)!!

val androidx.fragment.app.Fragment.pwdView: com.cyvobex.kyc.view.custom_views.PwdView
    get() = requireView().findViewById<com.cyvobex.kyc.view.custom_views.PwdView>(R.id.pwdView)!!

/**
 * With the fragment's view attached to this activity's window and the id unique, the Activity and
 * Fragment forms return the same refereeView instance.
 */
val android.app.Activity.refereeView: com.cyvobex.kyc.view.custom_views.RefereeDetailsView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.RefereeDetailsView>(R.id.refereeView)!!

val androidx.fragment.app.Fragment.refereeView: com.cyvobex.kyc.view.custom_views.RefereeDetailsView
    get() = requireView().findViewById<com.cyvobex.kyc.view.custom_views.RefereeDetailsView>(R.id.refereeView)!!

val android.app.Activity.tocDocuments: com.cyvobex.kyc.view.custom_views.TOCDocuments
    get() = findViewById<com.cyvobex.kyc.view.custom_views.TOCDocuments>(R.id.tocDocuments)!!

/**
 * tocDocuments is found the same way as the others. It throws NullPointerException when no view
 * with this id is found, and ClassCastException when the view is a different class.
 */
val androidx.fragment.app.Fragment.tocDocuments: com.cyvobex.kyc.view.custom_views.TOCDocuments
    get() = requireView().findViewById<com.cyvobex.kyc.view.custom_views.TOCDocuments>(R.id.tocDocuments)!!
