package unnamed;

/**
 * Filters the codeword entries of one side column against symbol metadata. The entries are held in
 * row-to-index order.
 */
final class RunMaskFilter extends CodewordColumn {
  // Whether this filter works on the left side of the bounds.
  private final boolean leftSide;

  RunMaskFilter(BarcodeBounds bitMatrix, boolean leftSide) {
    super(bitMatrix);
    this.leftSide = leftSide;
  }

  /**
   * Walks entries from top to bottom and nulls any entry whose row number jumps to or beyond the
   * row count.
   */
  private void scanRuns(SymbolMetadata symcard) {
    BarcodeBounds image = this.getBounds();

    // Scan between the top and bottom corner of this side, dropping entries beyond the row count.
    ImagePoint start = leftSide ? image.getTopLeft() : image.getTopRight();
    ImagePoint end = leftSide ? image.getBottomLeft() : image.getBottomRight();

    int current;
    int currentRun;
    int runLength;

    current = 0;
    currentRun = -1;
    runLength = 1;

    // The end index is exclusive, so the entry at the bottom corner row is not scanned.
    int startI = this.rowToCodewordIndex((int) start.getY());
    int endI = this.rowToCodewordIndex((int) end.getY());

    CodewordEntry[] runMask = this.getCodewords();
    for (int idx = startI; idx < endI; idx++) {
      CodewordEntry run = runMask[idx];
      if (run != null) {
        run.updateRowNumber();
        int index = run.getRowNumber();
        int delta = index - currentRun;

        // Delta 0 means another entry on the same row.
        if (delta == 0) {
          current++;
        } else if (delta == 1) { // The next row starts
          // Keep track of the longest run
          runLength = Math.max(runLength, current);
          current = 1;
          currentRun = index;
        } else {
          // Not the next row; drop it if it lies beyond the row count.
          if (index >= symcard.getRowCount()) {
            runMask[idx] = null;
            continue;
          }
          current = 1;
          currentRun = index;
        }
      }
    }
  }

  private void applyModuleFilter(CodewordEntry[] runMask, SymbolMetadata symcard) {
    for (int index = 0; index < runMask.length; index++) {
      CodewordEntry run = runMask[index];
      if (run != null) {
        // Only the value modulo 30 carries the metadata. Example: a value of 95 gives 5, which in
        // case 0 requires an upper row count of 16.
        int moduleIndex = run.getValue() % 30;
        int subIndex = run.getRowNumber();

        if (subIndex > symcard.getRowCount()) {
          // Lies beyond the row count, discard it.
          runMask[index] = null;
          continue;
        }

        // The right side is shifted by 2, so row 0 on the right checks the column count, while row
        // 0 on the left checks the upper row count.
        subIndex += leftSide ? 0 : 2;

        // Each entry must agree with the part of the metadata its row encodes.
        switch (subIndex % 3) {
          case 0:
            if ((moduleIndex * 3 + 1) != symcard.getUpperRowCount()) {
              runMask[index] = null;
            }
            break;
          case 1:
            // Example: a moduleIndex of 7 requires error level 2 and lower row count 1.
            if (moduleIndex / 3 != symcard.getErrorLevel() || moduleIndex % 3 != symcard.getLowerRowCount()) {
              runMask[index] = null;
            }
            break;
          case 2:
            if (moduleIndex + 1 != symcard.getColumnCount()) {
              runMask[index] = null;
            }
            break;
        }
      }
    }
  }

  // Updates the row number of every present entry.
  private void clearNodes() {
    for (CodewordEntry item : this.getCodewords()) {
      if (item != null) {
        item.updateRowNumber();
      }
    }
  }

  // Removes entries which contradict the given metadata or break the row sequence.
  void removeInvalidRuns(SymbolMetadata symcard) {
    CodewordEntry[] runMask = this.getCodewords();
    // Row numbers must be fresh before applyModuleFilter reads them.
    this.clearNodes();

    this.applyModuleFilter(runMask, symcard);
    BarcodeBounds image = this.getBounds();

    // Then remove entries whose row number does not fit the sequence
    ImagePoint start = leftSide ? image.getTopLeft() : image.getTopRight();
    ImagePoint end = leftSide ? image.getBottomLeft() : image.getBottomRight();

    int current = 0;
    int currentRun = -1;
    int runLength = 1;

    int startI = this.rowToCodewordIndex((int) start.getY());
    int endI = this.rowToCodewordIndex((int) end.getY());

    for (int idx = startI; idx < endI; idx++) {
      CodewordEntry run = runMask[idx];
      if (run != null) {
        int index = run.getRowNumber();
        int delta = index - currentRun;

        if (delta == 0) {
          current++;
        } else if (delta == 1) {
          // Keep track of the longest run
          runLength = Math.max(runLength, current);
          current = 1;
          currentRun = index;
        } else {
          // A jump in row numbers is only accepted if no entries precede it within the gap
          if (delta >= 0 && index < symcard.getRowCount() && delta <= idx) {
            if (runLength > 2) {
              // Example: with a longest run of 4, a delta of 3 becomes 6, so six preceding slots
              // are checked.
              delta *= runLength - 2;
            }

            // If the scaled gap reaches back to idx or further, the entry is dropped without
            // looking back.
            boolean anyValid = delta >= idx;
            for (int subCheck = 1; subCheck <= delta && !anyValid; subCheck++) {
              anyValid = runMask[idx - subCheck] != null;
            }

            if (anyValid) {
              runMask[idx] = null;
              continue;
            }
          } else {
            // Out of bounds, drop it
            runMask[idx] = null;
            continue;
          }

          current = 1;
          currentRun = index;
        }
      }
    }
  }

  /**
   * Derives the symbol metadata from the entries of this filter.
   *
   * @return the metadata, or null when the entries are missing or out of range
   */
  SymbolMetadata detectParams() {
    CodewordEntry[] runMask = this.getCodewords();

    ValueCounter ys = new ValueCounter();
    ValueCounter ye = new ValueCounter();
    ValueCounter yb = new ValueCounter();
    ValueCounter yd = new ValueCounter();

    // The row number decides which part of the metadata an entry encodes
    for (CodewordEntry run : runMask) {
      if (run != null) {
        run.updateRowNumber();

        int moduleFlag = run.getValue() % 30;
        int location = run.getRowNumber();
        // This uses the same side shift as applyModuleFilter, so detection and filtering map rows
        // identically.
        location += leftSide ? 0 : 2;

        switch (location % 3) {
          case 0:
            ye.record(moduleFlag * 3 + 1);
            break;
          case 1:
            yd.record(moduleFlag / 3);
            yb.record(moduleFlag % 3);
            break;
          case 2:
            ys.record(moduleFlag + 1);
            break;
        }
      }
    }

    // Reject missing or out-of-range values
    if (ys.getValues().length == 0 || ye.getValues().length == 0 || yb.getValues().length == 0
        || yd.getValues().length == 0) {
      return null;
    }

    // The column count taken from the first value must be positive.
    if (ys.getValues()[0] <= 0) {
      return null;
    }

    // The first upper and lower values must sum to between 3 and 90 inclusive.
    if (ye.getValues()[0] + yb.getValues()[0] < 3
        || ye.getValues()[0] + yb.getValues()[0] > 90) {
      return null;
    }

    SymbolMetadata detectedSymcard = new SymbolMetadata(
        ys.getValues()[0], ye.getValues()[0], yb.getValues()[0], yd.getValues()[0]);

    // Entries that disagree with the derived metadata are nulled before it is returned.
    applyModuleFilter(runMask, detectedSymcard);
    return detectedSymcard;
  }

  int[] countRunLengths() {
    // Derive the metadata and drop entries that don't fit it.
    SymbolMetadata symcard = this.detectParams();

    if (symcard == null) {
      // Returns null when no metadata could be derived.
      return null;
    }

    // Runs after detectParams, so it sees only entries that match the derived metadata.
    scanRuns(symcard);

    // Count the entries per row number
    int bCounter = symcard.getRowCount();
    int[] bCounters = new int[bCounter];

    CodewordEntry[] runMask = this.getCodewords();
    for (CodewordEntry run : runMask) {
      if (run != null) {
        int idx = run.getRowNumber();

        // The array length equals the row count, so row numbers at or above it are not counted.
        if (idx < bCounter) {
          bCounters[idx]++;
        }
      }
    }

    return bCounters;
  }

  boolean isLeft() {
    return leftSide;
  }

  @Override
  public String toString() {
    return "IsLeft: " + leftSide + '\n' + super.toString();
  }
}
