package unnamed;

/**
 * The butterfly controller of the retail new-connection and MNP journeys: the same plan, number
 * and customer-form host as NewRetailControllerFragment, which picks the retail plan screens from
 * the transaction's connection type.
 */
public class RetailNewMnpFragment extends NewRetailControllerFragment {
}
