package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.model.revstaticdata.StaticDataResponseBean
import retrofit2.Response
import java.util.HashMap

internal suspend fun ReverificationRepository.fetchDkycStaticDataResult(
    headers: HashMap<String, String>
): Response<StaticDataResponseBean> {
    // Static data takes headers only, with no request body.
    return networkClient.profileApi(headers)!!.fetchStaticData(headers)
}
