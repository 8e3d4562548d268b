package unnamed;

import com.zalmevex.reverification.enduserverification.model.inbox.Caf;

/**
 * Receives the end-user KYC inbox row the agent taps (CafListAdapter), to repush its CAF.
 */
public interface CafListener {
    void repushCaf(Caf item);
}
