/*
 * Asks a yes/no PWD question and, for yes, collects a document type and front and back images.
 * Choosing yes shows the details section. Picking a type fills the field and publishes it through
 * the observable from getOnDocChangeObserver. Image taps reach the click listener only once a type
 * is chosen, and validateDocuments checks the choice, two fixed image files and the type.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.cardview.widget.CardView
import com.zalmevex.reverification.enduserverification.model.ResultRepush
import com.zalmevex.reverification.model.revstaticdata.PwdDocListItem
import java.io.File
import unnamed.IdResources
import unnamed.ViewIds
import unnamed.ObservableLiveData
import unnamed.PwdBinding
import unnamed.hideView
import unnamed.showToast
import unnamed.showView

class PWDCustomView(context: Context, attrS: AttributeSet) : CardView(context, attrS) {

    var binding: PwdBinding

    /**
     * initViews only registers listeners, so the properties declared below are initialized before
     * any of them can fire.
     */
    init {
        binding = PwdBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
    }

    private var frontImageUploaded: Boolean = false
    private var viewClickListener: ((String, View) -> Unit)? = null
    /**
     * Created on first use, by getOnDocChangeObserver or the first selection; both see the same
     * instance.
     */
    private val selectedPwdProof: Lazy<ObservableLiveData<PwdDocListItem>> = lazy {
        ObservableLiveData()
    }


    private fun initViews() {
        binding.run {
            pwdOptionGroup.setOnCheckedChangeListener { group, checkedId ->
                onPwdOptionChanged(group, checkedId)
            }
            frontImageView.setOnClickListener {
                onFrontImageClicked(it)
            }
            backImageView.setOnClickListener {
                onBackImageClicked(it)
            }
        }
    }

    /**
     * Only the yes button shows the details; any other id hides them.
     */
    private fun onPwdOptionChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            ViewIds.yesRb -> {
                binding.detailsCl.showView()
            }

            else -> {
                binding.detailsCl.hideView()
            }
        }
    }

    /**
     * The unchecked cast throws for any item that is not a PwdDocListItem; a valid pick clears the
     * missing-type error.
     */
    private fun onPwdDocSelected(item: Any?, position: Int, isSelected: Boolean) {
        val document = item as PwdDocListItem
        binding.pwdDocTypeEditText.setText(document.name)
        binding.docTypeLayout.error = null
        selectedPwdProof.value.setValue(document)
    }


    private fun onFrontImageClicked(imgView: View) {
        dispatchViewClick("104", imgView)
    }

    private fun onBackImageClicked(imgView: View) {
        dispatchViewClick("105", imgView)
    }

    private fun removeFrontImage() {
        binding.frontImageView.showUploadImage()
        frontImageUploaded = false
    }

    private fun removeBackImage() {
        binding.backImageView.showUploadImage()
    }

    private fun validatePwdDocType(): Boolean {
        if (binding.pwdDocTypeEditText.text.toString().isEmpty()) {
            binding.docTypeLayout.error = "Please select PWD document type."
            return false
        }
        return true
    }

    /**
     * Without a chosen type, validatePwdDocType shows its error and the listener is not called.
     */
    private fun dispatchViewClick(imageId: String, imageView: View) {
        if (validatePwdDocType()) {
            imageView.requestFocusFromTouch()
            viewClickListener?.invoke(imageId, imageView)
        }
    }

    fun getOnDocChangeObserver(): ObservableLiveData<PwdDocListItem> {
        return selectedPwdProof.value
    }

    fun resetFields() {
        try {
            removeFrontImage()
            removeBackImage()
        } catch (e: Exception) {

        }
    }

    fun clearState() {

    }

    fun isPwdSelected(): Boolean {
        return binding.yesRadio.isChecked

    }

    /**
     * Stops at the first failure: no option chosen, then for yes a missing front file, missing
     * back file, empty type. With no chosen it returns true without looking at files.
     */
    fun validateDocuments(): Boolean {
        if (!binding.yesRadio.isChecked && !binding.noRadio.isChecked) {
            showToast(context, "Please select any PWD option.")
            return false
        }
        if (binding.yesRadio.isChecked && !File(binding.root.context?.filesDir, "pwd_front_image.jpg").exists()
        ) {
            showToast(context, "Please upload PWD Front image.")
            return false
        }
        if (binding.yesRadio.isChecked && !File(binding.root.context?.filesDir, "pwd_back_image.jpg").exists()
        ) {
            showToast(context, "Please upload PWD Back image.")
            return false
        }
        if (binding.yesRadio.isChecked && !validatePwdDocType()) {
            return false
        }
        return true
    }

    fun setOnViewClickListener(onClicked: ((String, View) -> Unit)) {
        this.viewClickListener = onClicked
    }

    fun setItems(items: List<PwdDocListItem>) {
        binding.pwdDocTypeEditText.setItems(items)
        binding.pwdDocTypeEditText.setOnItemSelectedListener { item, position, isSelected ->
            onPwdDocSelected(item, position, isSelected)
        }
    }

    /**
     * A null response, null formData or pwd not true all check the no button; either check fires
     * the option listener.
     */
    fun setRepushData(repushDocumentResponse: ResultRepush?) {
        if (repushDocumentResponse?.formData?.pwd != null && repushDocumentResponse.formData?.pwd == true) {
            binding.yesRadio.isChecked = true
        } else {
            binding.noRadio.isChecked = true
        }
    }
}
