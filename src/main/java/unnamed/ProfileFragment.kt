/*
 * Shows the agent profile parsed from a JSON string argument, loads the profile photo, offers KYC
 * options and sets up the BMD device view. onCreate injects dependencies and builds the view
 * model. afterViewCreated then starts watching the image list before parsing the profile.
 * populateProfile fills the fields, passes the profile to the view model and triggers the image
 * fetch, whose result arrives at that observer. As the device registration listener, the fragment
 * swaps in a registration screen once a device is confirmed.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import unnamed.DeviceRegistrationSheet.DeviceRegistrationListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.eactivation.R
import com.zalmevex.agilelab.eactivation.beans.ProfileIdBean
import com.zalmevex.agilelab.eactivation.beans.ResponseProfileBean
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.DEVICE_JOURNEY
import com.zalmevex.agilelab.ekyc.deviceregistration.view.BmdDeviceInfoView
import com.zalmevex.agilelab.profile.ProfileActivity
import com.zalmevex.agilelab.profile.adapter.KycSelectionAdapter
import com.zalmevex.agilelab.profile.adapter.KycSelectionAdapter.Companion.SELCTIONTYPE
import com.cyvobex.cart_common.presentation.basemvvm.BaseMvvmFragment
import com.cyvobex.ui_components.CyvoBexToolbar
import com.cyvobex.utility.GlobalState
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson

class ProfileFragment : BaseMvvmFragment(), DeviceRegistrationListener {
    /**
     * Returned as is to the base class through getGlobalStateLiveDatum; nothing in this class adds
     * to it.
     */
    private val globalStateList = arrayListOf<ObservableLiveData<GlobalState>>()

    /**
     * Assigned in onCreate, so any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var profileViewModel: ProfileViewModel

    /**
     * A VERIFIED ekyc status gives only the biometric option. Otherwise the
     * disable_dkyc_pos_onboarding preference, when true, also gives only that option. In all other
     * cases digital KYC is listed second. Example: status "PENDING" with the flag false gives two
     * rows.
     */
    private fun buildKycOptions(bean: ProfileIdBean): List<KycData2> {
        val lopr = LocationPreferences.getInstance(
            activity,
            "eCaf_prefs",
            Context.MODE_PRIVATE
        )

        return when {
            bean.ekycagentProfileStatus != null &&
                    bean.ekycagentProfileStatus == "VERIFIED" -> listOf(
                KycData2(
                    "AADHAR BASED BIO-METRIC \n AUTHENTICATION",
                    bean.ekycagentProfileStatus,
                    SELCTIONTYPE.EKYC
                )
            )
            lopr
                .getBoolean("disable_dkyc_pos_onboarding") -> listOf(
                KycData2(
                    "AADHAR BASED BIO-METRIC \n AUTHENTICATION",
                    bean.ekycagentProfileStatus,
                    SELCTIONTYPE.EKYC
                )
            )
            else -> listOf(
                KycData2(
                    "AADHAR BASED BIO-METRIC \n AUTHENTICATION",
                    bean.ekycagentProfileStatus,
                    SELCTIONTYPE.EKYC
                ),
                KycData2("DIGITAL KYC", bean.agentProfileStatus, SELCTIONTYPE.KYC)
            )
        }
    }

    /**
     * The observer is tied to the view lifecycle. Every entry whose imageType equals "user_image",
     * ignoring case, is loaded into the same ImageView, so with several matches the later Glide
     * request replaces the earlier one.
     */
    private fun observeProfileImage() {
        profileViewModel.getImageList().observe(viewLifecycleOwner) {
            it.forEach {
                if (it.imageType.equals("user_image", true)) {
                    Glide.with(requireContext()).load(it.imageUrl).apply(
                        RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    )
                        .into(requireView().findViewById<ImageView>(ProfileViewIds.profilePic))
                }
            }
        }
    }

    override fun getFragLayoutId(): Int = R.layout.fragment_pos_profile

    /**
     * KYC opens ProfileFragment2 and EKYC opens PosProfileFragment, while null does nothing; the
     * cast requires the host activity to be a ProfileActivity.
     */
    private fun setupKycList(bean: ProfileIdBean) {
        val selectionListener: (SELCTIONTYPE?) -> Unit =
            { selctiontype ->
                when (selctiontype) {
                    SELCTIONTYPE.KYC ->
                        (activity as ProfileActivity).showFragment(ProfileFragment2())
                    SELCTIONTYPE.EKYC ->
                        (activity as ProfileActivity).showFragment(PosProfileFragment())
                    else -> {
                    }
                }
            }
        val kycAdapter = KycSelectionAdapter(buildKycOptions(bean), selectionListener)
        requireView().findViewById<RecyclerView>(ProfileViewIds.verification).run {
            layoutManager = LinearLayoutManager(this@ProfileFragment.context, RecyclerView.VERTICAL, false)
            adapter = kycAdapter
        }
    }

    /**
     * Nothing but the toolbar listener is set up when the parsed result is null. The address is
     * built from the non-empty parts joined by commas with no spaces. Example: shop "12", locality
     * "Market", city "Pune" and the rest null or blank gives "12,Market,Pune".
     */
    private fun populateProfile(s: String?) {
        val respResult = Gson().fromJson<ResponseProfileBean>(
            s,
            ResponseProfileBean::class.java
        )
        respResult.result.run {
            if (this != null) {
                requireView().findViewById<TextInputEditText>(ProfileViewIds.olmIdET).setText(
                    agentId
                )
                requireView().findViewById<TextInputEditText>(ProfileViewIds.agentNameET)
                    .setText(agentName)
                val list = mutableListOf(
                    shopNumber,
                    buildingName,
                    landmark,
                    locality,
                    state,
                    district,
                    city
                )
                // Removes every null and every empty string, not just the first occurrence of
                // each.
                list.removeAll(listOf(null, ""))
                val address = TextUtils.join(",", list)
                requireView().findViewById<TextView>(ProfileViewIds.storeAddress)
                    .setText(address)
                // The profile is stored in the view model before the image fetch starts; the
                // fetched list reaches the observer registered in observeProfileImage.
                profileViewModel.setProfileId(this)
                profileViewModel.fetchImageList()
                setupKycList(this)
                setupBmdView(agentId)
            }
        }
        // Back goes through the activity first; the activity is then finished when one or no back
        // stack entries remain.
        requireView().findViewById<CyvoBexToolbar>(ProfileViewIds.toolbar)
            .setOnNavigationClickListener {
                activity?.onBackPressed()
                if (activity?.supportFragmentManager?.backStackEntryCount!! <= 1)
                    activity?.finish()
            }
    }

    /**
     * The BMD view gets the msisdnextra value stored in eCaf_prefs, and this fragment is passed
     * for both the first and third arguments.
     */
    private fun setupBmdView(s: String) {
        val lopr = LocationPreferences.getInstance(
            activity,
            "eCaf_prefs",
            Context.MODE_PRIVATE
        )
        requireView().findViewById<BmdDeviceInfoView>(ProfileViewIds.bmd_registration).run {
            this.setupView(
                this@ProfileFragment,
                lopr.getString("msisdnextra"),
                this@ProfileFragment
            )

        }
    }

    /**
     * The observer must be registered before populateProfile calls fetchImageList, so the image
     * results are not missed.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        observeProfileImage()
        populateProfile(requireArguments().getString("Profile data"))
    }

    /**
     * The component injects this fragment before viewModelFactory is read to create the view
     * model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerAppComponent2.builder()
            .context(requireContext())
            .application(requireActivity().application)
            .build().inject(this)
        profileViewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel::class.java)
    }

    /**
     * Builds a registration-journey fragment from the confirmed device and the stored msisdnextra,
     * then replaces the containerFl content, tagged with its class name. No back stack entry is
     * added here.
     */
    override fun onRegistrationConfirmed(it: BMDDeviceDetail?) {
        val lopr = LocationPreferences.getInstance(
            activity,
            "eCaf_prefs",
            Context.MODE_PRIVATE
        )
        val fragment = DeviceRegistrationFragment.newInstance(
            it!!,
            DEVICE_JOURNEY.REGISTRATION_JOURNEY.name,
            lopr.getString("msisdnextra")
        )
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(
                R.id.containerFl, fragment,
                fragment.javaClass.name
            )
            ?.commit()
    }

    override fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> = globalStateList

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
