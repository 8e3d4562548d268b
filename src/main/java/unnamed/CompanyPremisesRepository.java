/*
 * Kotlin suspend functions in compiled continuation-passing form for reading company premises.
 * Each call returns either its ResponseResult directly or the coroutine suspension marker, in
 * which case the continuation is resumed later. fetchCompanyPremises and loadCompanyPremises share
 * request and response types. fetchBulkPremises takes a bulk request and yields a bulk response
 * bean.
 */
package unnamed;

import com.zalmevex.cocp.data.model.CompanyAppPremisesResponseBean;
import com.zalmevex.cocp.data.model.CompanyPremisesBulkResponseBean;
import com.zalmevex.cocp.data.model.ResponseResult;
import com.zalmevex.cocp.data.model.request.CompanyPremisesBulkRequest;
import com.zalmevex.cocp.data.model.request.CompanyPremisesRequest;
import kotlin.coroutines.Continuation;

public interface CompanyPremisesRepository {
    Object fetchCompanyPremises(
            CompanyPremisesRequest request,
            Continuation<? super ResponseResult<CompanyAppPremisesResponseBean>> continuation);

    Object loadCompanyPremises(
            CompanyPremisesRequest request,
            Continuation<? super ResponseResult<CompanyAppPremisesResponseBean>> continuation);

    Object fetchBulkPremises(
            CompanyPremisesBulkRequest request,
            Continuation<? super ResponseResult<CompanyPremisesBulkResponseBean>> continuation);
}
