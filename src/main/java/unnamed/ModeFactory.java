/*
 * Maps an option string to a BitmapProcessor: "2" gives AlternateMode, while "1", null and any
 * other value give ExifStampProcessor.
 */
package unnamed;

class ModeFactory {

    public static BitmapProcessor createMode(String option) {
        if (option == null) {
            option = "1";
        }
        switch (option) {
            case "1":
                return new ExifStampProcessor();
            case "2":
                return new AlternateMode();
            default:
                return new ExifStampProcessor();
        }
    }
}
