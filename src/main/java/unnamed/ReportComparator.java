/*
 * Singleton comparator for Crashlytics report entries; all ordering rules live in
 * CrashlyticsReportSorter.compareReports.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.Comparator;

final class ReportComparator implements Comparator<CrashlyticsReport.b> {

  /**
   * One shared stateless instance; the private constructor prevents others.
   */
  private static final ReportComparator INSTANCE = new ReportComparator();

  private ReportComparator() {}

  public static Comparator<CrashlyticsReport.b> getInstance() {
    return INSTANCE;
  }

  @Override
  public int compare(CrashlyticsReport.b report1, CrashlyticsReport.b report2) {
    return CrashlyticsReportSorter.compareReports(report1, report2);
  }
}
