/*
 * Schema reader set up for the RELAX NG structure namespace, with an IgnoreController as its
 * grammar reader controller.
 */
package unnamed;

import com.sun.msv.reader.GrammarReaderController;
import com.sun.msv.reader.util.IgnoreController;

public class RelaxNgReader extends SchemaReaderBase {
    protected final GrammarReaderController controller;

    public RelaxNgReader() {
        // The namespace URI is handed to the base reader as a plain string.
        super("http://relaxng.org/ns/structure/0.9");
        controller = new IgnoreController();
    }
}
