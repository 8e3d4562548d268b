package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.OneDReader;

public abstract class AbstractRowDecoder extends OneDReader {


  /**
   * Scratch buffers are reused for every row. One instance must not decode on several threads at
   * once.
   */
  private final int[] counters = new   int[4];
  private final int[] wideCounters = new   int[8];
  private final float[] scores = new   float[4];
  private final float[] scoreBuffer = new   float[4];
  private final int[] evenCounts;
  private final int[] oddCounts;

  protected AbstractRowDecoder() {
    // Even and odd counts each hold half of the eight wide counters, so four each.
    this.evenCounts = new int[wideCounters.length / 2];
    this.oddCounts = new int[wideCounters.length / 2];
  }

  /**
   * Decrements the counter whose score is lowest.
   * @param counters Computed Counter.
   * @param scores   score of each counter.
   */
  protected static void decrementMinScoreIndex(int[] counters, float[] scores) {
    // Only a strictly lower score moves the choice, so ties go to the lowest index. Empty arrays
    // throw.
    int min = 0;
    float minScore = scores[0];
    for (int i = 1; i < counters.length; i++) {
      final float f = scores[i];
      if (f < minScore) {
        min = i;
        minScore = f;
      }
    }
    counters[min]--;
  }

  /**
   * Increments the counter whose score is highest.
   * @param counters Computed Counter.
   * @param scores   score of each counter.
   */
  protected static void incrementMaxScoreIndex(int[] counters, float[] scores) {
    // Only a strictly higher score moves the choice, so ties go to the lowest index.
    int max = 0;
    float maxScore = scores[0];
    for (int i = 1; i < counters.length; i++) {
      final float f = scores[i];
      if (f > maxScore) {
        max = i;
        maxScore = f;
      }
    }
    counters[max]++;
  }

  /**
   * @param counters Computed Counter.
   * @return whether the counters have a valid ratio and spread.
   */
  protected static boolean isPatternValid(int[] counters) {
    // The first two counters must make up between about 0.79 and 0.89 of the total. For example,
    // {10,10,2,2} gives 20/24 ≈ 0.83 and passes. All zeros give NaN, which gets past this test but
    // fails the spread test.
    int sum = counters[0] + counters[1];
    float ratio = (float) sum / (sum + counters[2] + counters[3]);
    if (ratio < 0.791666687f || ratio > 0.892857134f){
      return false;
    } else {

      int min = Integer.MAX_VALUE;
      int max = Integer.MIN_VALUE;
      for (int i : counters) {
        if (i > max) {
          max = i;
        }
        if (i < min) {
          min = i;
        }
      }
      // The largest counter must be under ten times the smallest, so any zero counter fails.
      return max < 10 * min;
    }
  }

  /**
   * Finds Pattern.
   * @param counters Computed Counter.
   * @param patternArray  Pattern Array.
   * @return index of the first matching pattern.
   * @throws NotFoundException when no pattern matches closely enough.
   */
  protected static int findBestPattern(int[] counters, int[][] patternArray) throws NotFoundException {
    for (int i = 0; i < patternArray.length; i++) {
      int[] pattern = patternArray[i];

      // The first pattern under the variance limit wins, not the closest one, so the order of
      // patternArray matters.
      if (OneDReader.patternMatchVariance(counters, pattern, 0.45f) < 0.2f) {
        return i;
      }
    }
    throw NotFoundException.getNotFoundInstance();
  }

  /**
   * These getters return the live arrays, and callers write into the shared buffers.
   */
  protected final int[] getWideCounters() {
    return wideCounters;
  }

  protected final int[] getCounters() {
    return counters;
  }

  protected final int[] getOddCounts() {
    return oddCounts;
  }

  protected final float[] getScoreBuffer() {
    return scoreBuffer;
  }

  protected final int[] getEvenCounts() {
    return evenCounts;
  }

  protected final float[] getScores() {
    return scores;
  }
}
