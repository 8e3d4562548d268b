package unnamed;

/**
 * What CreateLeadBottomSheet reports once the create-lead request has an answer: the created lead's
 * message and mobile number, or a failure.
 */
public interface CreateLeadListener {

    void onLeadCreated(String customer, String mobile);

    void onLeadCreationFailed();
}
