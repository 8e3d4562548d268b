package unnamed;

/**
 * The completed inbox of the fastlane flow: the menu opens it for "Inbox Completed" when the flow
 * type is "fastlane". It lists and handles completed CAFs as InboxCompletedFragment does.
 */
public class InboxFastlaneFragment extends InboxCompletedFragment {
}
