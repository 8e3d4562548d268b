/*
 * A stand-in for MaterialStyledDialogs (com.github.javiersantos:MaterialStyledDialogs), not the
 * library: its Builder hands the title, description, header colour, buttons and their callbacks to
 * a material-dialogs MaterialDialog (served), which shows it. The style has no header art here.
 */
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

public class MaterialStyledDialog {

    private final MaterialDialog dialog;

    private MaterialStyledDialog(MaterialDialog dialog) {
        this.dialog = dialog;
    }


    public static class Builder {
        private final MaterialDialog.Builder dialog;
        private Style style = Style.HEADER_WITH_ICON;

        public Builder(Context context) {
            dialog = new MaterialDialog.Builder(context);
        }

        public Builder setTitle(CharSequence title) {
            dialog.title(title);
            return this;
        }

        public Builder setDescription(CharSequence description) {
            dialog.content(description);
            return this;
        }

        /** The header colour (a colour resource) colours the title. */
        public Builder setHeaderColor(int colorRes) {
            // In MaterialStyledDialogs this colour fills the header behind the icon, not the title
            // text.
            dialog.titleColorRes(colorRes);
            return this;
        }

        public Builder setCancelable(Boolean cancelable) {
            dialog.cancelable(cancelable != null && cancelable);
            return this;
        }

        public Builder setStyle(Style style) {
            // The style is kept but nothing here reads it, whereas the library lays out the header
            // according to it.
            this.style = style;
            return this;
        }

        public Builder setPositiveText(CharSequence text) {
            dialog.positiveText(text);
            return this;
        }

        public Builder setNegativeText(CharSequence text) {
            dialog.negativeText(text);
            return this;
        }

        public Builder setNeutralText(CharSequence text) {
            dialog.neutralText(text);
            return this;
        }

        public Builder onPositive(MaterialDialog.SingleButtonCallback callback) {
            dialog.onPositive(callback);
            return this;
        }

        public Builder onNegative(MaterialDialog.SingleButtonCallback callback) {
            dialog.onNegative(callback);
            return this;
        }

        public Builder onNeutral(MaterialDialog.SingleButtonCallback callback) {
            dialog.onNeutral(callback);
            return this;
        }

        public MaterialStyledDialog show() {
            return new MaterialStyledDialog(dialog.show());
        }
    }
}
