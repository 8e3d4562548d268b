/*
 * Loads the image list for a stored profile. setProfileId must run before fetchImageList, which
 * passes the interactionId to a background job. On completion it marks the global state SUCCESS
 * and publishes the list through getImageList.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.zalmevex.agilelab.eactivation.beans.ProfileIdBean
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State

class ProfileViewModel( private val fetchImageUseCase: FetchImageUseCase): BaseViewModel() {

    private val imageListLiveData by lazy { ObservableLiveData<List<ImageData>>() }
    private lateinit var profileData: ProfileIdBean

    fun fetchImageList() {
        startBackgroundJob(
            {
                fetchImageUseCase.getImageList(
                    profileData.interactionId
                )
            },
            {
                globalStateData.value = GlobalState(State.SUCCESS, "")
                // A null result from the use case throws here because of the !!.
                imageListLiveData.value = it!!
            }
        )

    }

    fun getImageList(): LiveData<List<ImageData>> {
        return imageListLiveData
    }

    fun setProfileId(profileIdBean: ProfileIdBean) {
        profileData = profileIdBean
    }
}
