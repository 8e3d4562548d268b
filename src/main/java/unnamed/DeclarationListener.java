package unnamed;

import com.zalmevex.agilelab.ekyc.repo.model.DeclarationResponseData;

/**
 * Receives the declaration text that BaseDialogFragment3.fetchDeclaration loads for a LOB.
 */
public interface DeclarationListener {
    void onDeclarationLoaded(DeclarationResponseData.Result result);
}
