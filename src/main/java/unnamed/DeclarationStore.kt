package unnamed

import com.zalmevex.agilelab.ekyc.repo.model.DeclarationResponseData

/**
 * The eKYC declarations already fetched in this run of the app, by line of business, so that the
 * authentication view asks the server for each at most once.
 */
object DeclarationStore {

    private val declarations = HashMap<String, DeclarationResponseData.Result>()

    @JvmStatic
    fun getDeclaration(lob: String): DeclarationResponseData.Result? = declarations[lob]

    @JvmStatic
    fun saveDeclaration(lob: String, result: DeclarationResponseData.Result) {
        declarations[lob] = result
    }
}
