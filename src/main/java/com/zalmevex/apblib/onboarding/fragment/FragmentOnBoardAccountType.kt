/*
 * Loads account offers through a view model, lists them, lets the user choose one account type and
 * optionally tick an add-on consent, then writes the choice into the AadhaarBlock received in
 * arguments and moves to the next onboarding screen. The view model and the block are set up in
 * onCreate. Click handlers, observers and the fetch are wired in onViewCreated, in that order. The
 * observers then show or hide the loader, switch to an error result screen, or fill the offer
 * card. The selected account type and the adapter are shared between the observers and the click
 * handlers. The binding is only usable between onCreateView and onDestroyView.
 */
package com.zalmevex.apblib.onboarding.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil
import com.zalmevex.apblib.databinding.FragOnboardAccountTypeBinding
import com.zalmevex.apblib.merchant.fragment.FragmentResult
import com.zalmevex.apblib.onboarding.adapter.OnBoardAccountTypeAdapter
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock
import com.zalmevex.apblib.onboarding.dto.AccountOfferResponseDto
import com.zalmevex.apblib.onboarding.dto.AccountOfferResponseDto.AccountType
import com.zalmevex.apblib.onboarding.dto.AccountOfferResponseDto.DataDto
import com.zalmevex.apblib.onboarding.vm.OnBoardAccountOfferVewModel
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Resource
import com.zalmevex.apblib.util.Util
import com.google.android.material.snackbar.Snackbar

/**
 * The fragment is itself the click listener handed to the offer list adapter, and onClick handles
 * taps coming back from the rows.
 */
internal class FragmentOnBoardAccountType : FragmentOnBoardBase(), View.OnClickListener {
    private var _binding: FragOnboardAccountTypeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: OnBoardAccountOfferVewModel
    /**
     * Null when the arguments have no "aadhaarBlock". Every write to it then becomes a no-op
     * through the safe calls, but navigation still happens.
     */
    private var aadhaarBlock: AadhaarBlock?=null
    private var adapter: OnBoardAccountTypeAdapter? = null
    /**
     * Stays null until a row is tapped in onClick. onProceedClicked relies on this to detect that
     * nothing is selected.
     */
    private var accountType: AccountType? = null
    override fun getEventScreenName(): FirebaseScreenName? {
        return null
    }

    override fun getEventJourneyName(): FirebaseJourneyName? {
        return null

    }
    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }


    private fun init(){
        // Scoped to this fragment and created in onCreate, so it already exists when onViewCreated
        // registers observers and starts the fetch.
        viewModel= ViewModelProviders.of(this).get(OnBoardAccountOfferVewModel::class.java)
        aadhaarBlock = arguments?.getParcelable("aadhaarBlock");
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        _binding= FragOnboardAccountTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so a fragment kept on the back stack does not hold the destroyed view
        // hierarchy.
        _binding=null
    }


    private fun initTypeface() {
        binding.cardSelectAccountType.tvAccountOfferTitle.setTypeface(Util.getTondoBoldTypeFace(context))
        binding.cardSelectAccountType.tvAddOnTitle.setTypeface(Util.getTondoBoldTypeFace(context))
        binding.cardSelectAccountType.tvAddOnConsent.setTypeface(Util.getTondoBoldTypeFace(context))
    }

    private fun initViews(){
         initTypeface()
         binding.btnSelectPoiProceed.setOnClickListener {
             onProceedClicked()

         }
        // Tapping anywhere on the consent row toggles the checkbox, not only the box itself.
        binding.cardSelectAccountType.llAddOnConsent.setOnClickListener {
            binding.cardSelectAccountType.cbAddOnConsent.isChecked = !binding.cardSelectAccountType.cbAddOnConsent.isChecked
        }
    }


    private fun onProceedClicked(){
        // let returns the non-null Unit from updateAndNavigate, so the run block executes only
        // when no account type has been chosen.
        accountType?.let { updateAndNavigate(it) }?: run {
            val snackbar = Snackbar.make(binding.btnSelectPoiProceed,Resource.toString(R.string.please_select_any_type_of_account), Snackbar.LENGTH_SHORT)
            snackbar.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Observers are attached to the view lifecycle owner before the fetch starts, so they stop
        // when the view is destroyed.
        setObserver()
        fetchAccountOffer()
    }

    private fun setObserver(){
        viewModel.loaderLiveData.observe(viewLifecycleOwner, Observer {
            // A null value falls into the else branch and dismisses the loader.
            if(it==true){
                DialogUtil.showLoadingDialog(context)
            }else{
                DialogUtil.dismissLoadingDialog()
            }
        })

        viewModel.messageLiveData.observe(viewLifecycleOwner, Observer {
            // Every emitted message is treated as a failure and replaces the whole flow with the
            // result screen.
            showErrorResultScreen(it.toString())

        })

        viewModel.accountTypeLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                updateView(it)
            }
        })


        viewModel.accountStatusLiveData.observe(viewLifecycleOwner, Observer {
            // Appends rather than sets, so the status follows the title already shown; repeated
            // emissions accumulate.
            binding.cardSelectAccountType.tvAccountOfferTitle.append(it.toString())
        })

    }

    private fun showContestView(){
        binding.cardSelectAccountType.tvAddOnTitle.visibility=View.VISIBLE
        binding.cardSelectAccountType.llAddOnConsent.visibility=View.VISIBLE
    }



    private fun showErrorResultScreen(string: String?){
        val fragment = FragmentResult()
        val bundle = Bundle()
        // These three keys are the arguments FragmentResult reads to pick its content.
        bundle.putInt("whichFragmentToLoad", 10)
        bundle.putInt("code", -1)
        bundle.putString("resultError", string)
        fragment.arguments= bundle


        // Clears the entire back stack first, so Back from the result screen does not return to
        // earlier onboarding steps.
        activity?.supportFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        activity?.supportFragmentManager?.beginTransaction()
            ?.addToBackStack("Result")
            ?.replace(R.id.frag_container, fragment)
            ?.commit()
        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.ONBRD_OFFER_SHOW_ERROR)
     }

    private fun updateAccountOffer(list: ArrayList<AccountOfferResponseDto.AccountType>){
        // A fresh adapter is built every time offer data arrives, replacing any earlier one.
        adapter = OnBoardAccountTypeAdapter(this)
        adapter!!.updateData(list)
        binding.cardSelectAccountType.recyclerView.adapter= adapter
        binding.cardSelectAccountType.recyclerView.isNestedScrollingEnabled=false
        val llm = LinearLayoutManager (activity)
        binding.cardSelectAccountType.recyclerView.layoutManager = llm;
    }

    private fun updateAndNavigate(accountType: AccountType){
        // The account id is added to purchases first; with consent, the add-on id follows. For
        // account id A and add-on id B, purchases gains A then B.
        aadhaarBlock?.purchases?.add(accountType.id)
        aadhaarBlock?.accountId= accountType.id
        aadhaarBlock?.accountType= accountType.name
        aadhaarBlock?.accountCost=accountType.price
        aadhaarBlock?.accountTnC=accountType.tnc
        aadhaarBlock?.accountTnCLink=accountType.tncLink
        val consent = binding.cardSelectAccountType.cbAddOnConsent.isChecked
        // Add-on fields are filled only when the box is ticked and the loaded data actually
        // carries an addOn.
        if(consent){
            aadhaarBlock?.travellerPackSelected=consent
            viewModel.accountTypeLiveData.value?.let {
                it.addOn?.let {
                    aadhaarBlock?.subscriptionAmount=it.price
                    aadhaarBlock?.purchases?.add(it.id)
                    aadhaarBlock?.addOnSelected=it.name
                    aadhaarBlock?.addOnConsent=it.consent
                }
            }
        }

        val fragment = FragmentOnBoardForm60FCI()
        val bundle = Bundle()
        bundle.putParcelable("aadhaarBlock", aadhaarBlock)
        fragment.arguments= bundle

        // Same full back stack clear as the error path, then the form screen is shown under one
        // tag for both the entry and the fragment.
        activity?.supportFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        activity?.supportFragmentManager?.beginTransaction()
            ?.addToBackStack("backRestrictFragmentsTag")
            ?.replace(R.id.frag_container, fragment, "backRestrictFragmentsTag")
            ?.commit()
    }


    override fun onClick(v: View?) {
        val id = v?.id
        // Both the radio button and the offer name select an account, provided the view's tag
        // holds an AccountType.
        if(id==R.id.rb_account_type || id==R.id.tv_offer_name){
            if (v?.tag is AccountType) {
                val accountType= v?.tag as AccountType
                this.accountType=accountType
                viewModel.accountTypeLiveData.value?.let {
                    it.accountType?.let {
                        for (at in it) {
                            // Marks list items equal to the tapped one as selected and clears the
                            // rest. The whole list is then redrawn, so only matching rows appear
                            // checked.
                            at.isSelected=(accountType==at)
                        }
                    }
                }

                adapter?.notifyDataSetChanged()
                "===radio button clicked ${accountType.name}"
            }
        }else if (id==R.id.img_info && v?.tag is AccountType){
            val accountType= v?.tag as AccountType
            "===info clicked ${accountType.name}"
            // The benefits dialog opens only when the account type has both information and a
            // name.
            accountType.information?.let { info ->
                accountType.name?.let {name ->
                    activity?.supportFragmentManager?.let {
                        FragmentOnBoardAccountBenefits.newInstance(name, info,accountType.tncLink).show(it, "FragmentOnBoardAccountBenefits")
                    }
                }
            }
        }
    }

    private fun fetchAccountOffer(){
        viewModel.fetchAccountOffer()
    }

    private fun updateView(dto: DataDto){

        val title=dto.title
        binding.cardSelectAccountType.tvAccountOfferTitle.text=title

        // With no accountType list, nothing is shown and no success event is logged.
        dto.accountType?.let {
            updateAccountOffer(it)
            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.ONBRD_OFFER_SHOW_SUCCESS)
        }
        aadhaarBlock?.let {
            // The add-on title and consent appear only when the block's travellerPack is true and
            // the data has a non-empty addOnTitle.
            if(it.travellerPack ==true){
                dto.addOnTitle?.let {
                    if(it.length > 0) {
                        showContestView()
                        binding.cardSelectAccountType.tvAddOnTitle.text=it
                        dto.addOn?.content?.let {
                            binding.cardSelectAccountType.tvAddOnConsent.text=it
                        }
                    }
                }
            }
        }

    }
}
