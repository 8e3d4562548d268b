/*
 * Fetches address suggestions for a search text by passing every argument straight to the
 * AutoCompleteRepository given at construction and returning its result unchanged to the caller's
 * continuation.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import com.cyvobex.cart_common.domain.BaseCartUseCase;
import com.cyvobex.feasibility.domain.domainmodels.AddressSuggestions;
import com.cyvobex.networking.helpers.ResponseResult;

/**
 * UseCase for fetching search results
 */
public final class AddressSuggestionsUseCase extends BaseCartUseCase {

    private final AutoCompleteRepository autoCompleteRepository;

    public AddressSuggestionsUseCase(AutoCompleteRepository autoCompleteRepository) {
        super();
        // A null repository fails here, at construction, rather than on the first fetch.
        Intrinsics.checkNotNullParameter(autoCompleteRepository, "autoCompleteRepository");
        this.autoCompleteRepository = autoCompleteRepository;
    }

    public final Object fetchSuggestions(String search_text, boolean isInitialData,
                                         String device_header, Continuation<? super ResponseResult<AddressSuggestions>> continuation) {
        return this.autoCompleteRepository.getAddressSuggestions(search_text, isInitialData, device_header, continuation);
    }
}
