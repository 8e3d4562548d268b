/*
 * Supplies BulkUplodCocpViewModel instances built from two ValueProvider dependencies. create is a
 * static wrapper around the constructor, and newInstance builds the view model from values that
 * are already resolved. get resolves the two providers and hands the results to newInstance.
 */
package unnamed;

/**
 * Every get() builds a new BulkUplodCocpViewModel and pulls both dependencies fresh from their
 * providers.
 */
public final class DualSourceProvider implements Factory<BulkUplodCocpViewModel> {
  private final ValueProvider<ExcelRequestReader> firstProvider;

  private final ValueProvider<BulkUploadService> secondProvider;

  public DualSourceProvider(
      ValueProvider<ExcelRequestReader> firstProvider,
      ValueProvider<BulkUploadService> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static DualSourceProvider create(
      ValueProvider<ExcelRequestReader> firstProvider,
      ValueProvider<BulkUploadService> secondProvider) {
    return new DualSourceProvider(firstProvider, secondProvider);
  }

  public static BulkUplodCocpViewModel newInstance(
      ExcelRequestReader excelRequestReader, BulkUploadService bulkUploadServiceI) {
    return new BulkUplodCocpViewModel(excelRequestReader, bulkUploadServiceI);
  }

  @Override
  public BulkUplodCocpViewModel get() {
    // firstProvider is resolved before secondProvider, and their results go to the view model in
    // that constructor order.
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
