package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.model.revstaticdata.StaticDataResponseBean
import retrofit2.Response
import java.util.HashMap

internal suspend fun ReverificationRepository.fetchDkycStaticDataResult(
    headers: HashMap<String, String>
): Response<StaticDataResponseBean> {
    // Static data has its own service factory and takes headers only, with no request body.
    return networkClient.staticDataApiService(headers)!!.fetchStaticData(headers)
}
