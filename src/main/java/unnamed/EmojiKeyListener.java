/*
 * Wraps another KeyListener so that EmojiCompat sees each key-down first; every other call, and
 * any key-down EmojiCompat does not consume, goes to the wrapped listener unchanged.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

final class EmojiKeyListener implements KeyListener {
    private final KeyListener delegate;
    private final EmojiKeyHandler keyHandler;

    /**
     * Instance wrapper around the static EmojiCompat.handleOnKeyDown, so that a different handler
     * can be passed in through the two-argument constructor.
     */
    public static class EmojiKeyHandler {
        public boolean handleKeyDown(Editable editable, int keyCode, KeyEvent event) {
            return EmojiCompat.handleOnKeyDown(editable, keyCode, event);
        }
    }

    EmojiKeyListener(KeyListener delegate) {
        // Uses the default handler, which calls EmojiCompat directly.
        this(delegate, new EmojiKeyHandler());
    }

    @Override // android.text.method.KeyListener
    public void clearMetaKeyState(View view, Editable content, int states) {
        this.delegate.clearMetaKeyState(view, content, states);
    }

    @Override // android.text.method.KeyListener
    public int getInputType() {
        return this.delegate.getInputType();
    }

    @Override // android.text.method.KeyListener
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        // The short-circuit order matters: when the handler returns true the delegate's onKeyDown
        // is skipped, so the key is not processed twice; when it returns false the delegate's
        // result is returned instead.
        return this.keyHandler.handleKeyDown(text, keyCode, event) || this.delegate.onKeyDown(view, text, keyCode, event);
    }

    @Override // android.text.method.KeyListener
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return this.delegate.onKeyOther(view, text, event);
    }

    @Override // android.text.method.KeyListener
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return this.delegate.onKeyUp(view, text, keyCode, event);
    }

    EmojiKeyListener(KeyListener delegate, EmojiKeyHandler keyHandler) {
        this.delegate = delegate;
        this.keyHandler = keyHandler;
    }
}
