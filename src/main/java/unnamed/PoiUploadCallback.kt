/*
 * Runs with an uploaded identity record: it shows the person's name, builds a SoftBlockAPIDetails
 * for the number currently typed, and stores it on the fragment under that number. Both views are
 * read through Ref holders, so the callback uses whatever views they hold when it runs.
 */
package unnamed

import android.widget.AutoCompleteTextView
import com.zalmevex.cocp.data.model.request.DataItemUpload
import com.zalmevex.cocp.data.model.request.SoftBlockAPIDetails
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref

internal class PoiUploadCallback(
    private val autoCompleteRef: Ref.ObjectRef<AutoCompleteTextView>,
    private val addNumberFragment: AddNumberFragment,
    private val inputRef: Ref.ObjectRef<TextInputEditText>
) : (DataItemUpload) -> Unit {
    override fun invoke(data: DataItemUpload) {
        // The names are joined with no separator, so "Ann" and "Lee" show as "AnnLee".
        autoCompleteRef.element.setText(data.firstName + data.lastName)
        addNumberFragment.selectedDetails = SoftBlockAPIDetails(
            "", false, "", "", "", "", "", "", "",
            data.firstName, data.lastName, data.designation, "", null,
            false, "pending", "", false,
            inputRef.element.text.toString(),
            data.poiDocumentType,
            data.poiDocumentNo,
            data.poaDocumentType,
            data.poaDocumentNo,
            data.houseNo, "", "", "", "", "",
            data.upcCode, "", "", "", "", "",
            false, false,
            data.pinCode,
            data.streetAddress,
            data.locality,
            data.city,
            data.state,
            data.landmark,
            "", ""
        )
        // The typed number is the map key, so a later upload for the same number replaces the
        // earlier entry.
        addNumberFragment.getNumberDetailsMap()!![inputRef.element.text.toString()] = addNumberFragment.selectedDetails!!
    }
}
