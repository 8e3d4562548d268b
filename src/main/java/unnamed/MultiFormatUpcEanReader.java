package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatUpcEanReader extends BarcodeRowReader {

  private final OneDReader[] readers;

  public MultiFormatUpcEanReader(Map<DecodeHintType,?> hints) {
    @SuppressWarnings("unchecked")
    Collection<BarcodeFormat> possibleFormats =
        hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
    Collection<OneDReader> readers = new ArrayList<>();
    if (possibleFormats != null) {
      // When both EAN-13 and UPC-A are requested, only the EAN-13 reader is added. decodeRow turns
      // its results that start with "0" into UPC-A.
      if (possibleFormats.contains(BarcodeFormat.EAN_13)) {
        readers.add(new Ean13Reader());
      } else if (possibleFormats.contains(BarcodeFormat.UPC_A)) {
        readers.add(new UpcAReader());
      }
      if (possibleFormats.contains(BarcodeFormat.EAN_8)) {
        readers.add(new EAN8Reader());
      }
      if (possibleFormats.contains(BarcodeFormat.UPC_E)) {
        readers.add(new UpcEReader());
      }
    }
    // Reached when there are no hints, or none of the requested formats is handled here. All three
    // default readers are then tried.
    if (readers.isEmpty()) {
      readers.add(new Ean13Reader());
      // UPC-A is covered by EAN-13
      readers.add(new EAN8Reader());
      readers.add(new UpcEReader());
    }
    this.readers = readers.toArray(new OneDReader[readers.size()]);
  }

  @Override
  public Result2 decodeRow(int rowNumber,
                              BarcodeInfo row,
                              Map<DecodeHintType,?> hints) throws NotFoundException {    
    // Compute this location once and reuse it on multiple implementations
    int[] startGuardPattern = OneDReader.findStartGuardPattern(row);
    // The first reader that succeeds wins. The order is EAN-13 or UPC-A, then EAN-8, then UPC-E.
    for (OneDReader reader : readers) {
      try {
        Result2 result = reader.decodeRow(rowNumber, row, startGuardPattern, hints);
        // Special case: a 12-digit code encoded in UPC-A is identical to a "0"
        // followed by those 12 digits encoded as EAN-13, so an EAN-13 result
        // starting with "0" is converted to a UPC-A result here.
        //
        // But, don't return UPC-A if UPC-A was not a requested format!
        boolean ean13MayBeUPCA =
            result.getBarcodeFormat() == BarcodeFormat.EAN_13 &&
                result.getText().charAt(0) == '0';
        @SuppressWarnings("unchecked")
        Collection<BarcodeFormat> possibleFormats =
            hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        // Without a formats hint, every format counts as requested.
        boolean canReturnUPCA = possibleFormats == null || possibleFormats.contains(BarcodeFormat.UPC_A);

        // For example, EAN-13 text "0" plus 12 digits becomes a UPC-A result of those 12 digits.
        if (ean13MayBeUPCA && canReturnUPCA) {
          // Transfer the metadata across
          Result2 resultUPCA =
              new Result2(result.getText().substring(1), result.getRawBytes(), result.getResultPoints(), BarcodeFormat.UPC_A);
          resultUPCA.putAllMetadata(result.getResultMetadata());
          return resultUPCA;
        }
        return result;
      } catch (ReaderException re) {
        // continue
      }
    }

    // Each reader's ReaderException is swallowed. This is reached only after every reader has
    // failed.
    throw NotFoundException.a();
  }

  @Override
  public void reset() {
    // Resets every reader so no state from the last decode carries over.
    for (OneDReader reader : readers) {
      reader.reset();
    }
  }

}
