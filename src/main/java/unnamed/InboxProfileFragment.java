package unnamed;

/**
 * The agent profile as an entry of the inbox spinner ("Profile"): the profile screen of
 * ProfileFragment2 shown inside the old-journey menu.
 */
public class InboxProfileFragment extends ProfileFragment2 {
}
