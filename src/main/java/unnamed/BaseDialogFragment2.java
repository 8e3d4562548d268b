package unnamed;

/**
 * Declares nothing of its own; it only joins BaseComponent2 and Injectable.
 */
public abstract class BaseDialogFragment2 extends BaseComponent2 implements Injectable {

}
