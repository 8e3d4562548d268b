/*
 * Text helpers for UI strings. bold, italic and color join their arguments into one
 * SpannableStringBuilder covered by a single span: apply places the span at zero before appending
 * and then stretches it over the whole text. The other helpers treat blank strings as empty, join
 * non-blank parts with a delimiter, build a "category : value | " fragment, and turn escaped HTML
 * text into a styled Spanned.
 */
package com.zalmevex.apblib.util;

import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class StringUtils {
	private static void openTags(Spannable spannable, Object[] spans) {
		for (Object span : spans) {
			// Attaches each span at zero length first, so that closeTags can later move it with
			// setSpan.
			spannable.setSpan(span, 0, 0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		}
	}

	private static void closeTags(Spannable spannable, Object[] spans) {
		int length = spannable.length();
		for (Object span : spans) {
			// When text was appended, the span is reset to cover all of it. When there is no text,
			// the span is removed, so an empty call returns an empty builder with no style.
			if (length > 0) {
				spannable.setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				spannable.removeSpan(span);
			}
		}
	}

	private static CharSequence apply(CharSequence[] text, Object... spans) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		openTags(builder, spans);
		for (CharSequence item : text) {
			builder.append(item);
		}
		closeTags(builder, spans);
		return builder;
	}

	public static CharSequence bold(CharSequence... text) {
		return apply(text, new StyleSpan(Typeface.BOLD));
	}

	public static CharSequence italic(CharSequence... text) {
		return apply(text, new StyleSpan(Typeface.ITALIC));
	}

	public static CharSequence color(int color, CharSequence... text) {
		return apply(text, new ForegroundColorSpan(color));
	}

	public static boolean isEmpty(String str) {
		// Null, empty and whitespace-only strings all count as empty.
		return TextUtils.isEmpty(str) || str.trim().isEmpty();
	}

	public static boolean isEmptyOrNull(String str) {
		// Also treats the literal word null as empty, in any case and with surrounding blanks.
		return TextUtils.isEmpty(str) || str.trim().isEmpty() || str.trim().
				equalsIgnoreCase("null");
	}

	public static String getSeparatedString(String delimiter, String... inputs) {
		StringBuilder builder = new StringBuilder();
		int size = inputs.length;
		for (int index = 0; index < size; index++) {
			// Blank inputs are skipped without adding a delimiter, and kept inputs are not
			// trimmed. For example, delimiter ", " with "A", " ", "B" gives "A, B".
			if (!isEmpty(inputs[index])) {
				if (builder.length() == 0) {
					builder.append(inputs[index]);
				} else {
					builder.append(delimiter).append(inputs[index]);
				}
			}
		}
		return builder.toString();
	}

	public static StringBuilder miscChunk(String category, String value) {
		StringBuilder sb = new StringBuilder();
		// Returns null, not an empty builder, when either part is null or empty, so callers must
		// check before appending.
		if (!TextUtils.isEmpty(category) && !TextUtils.isEmpty(value)) {
			return sb.append(category).append(" : ").append(value).append(" | ");
		} else {
			sb = null;
		}
		return sb;
	}

	public static Spanned getHTMLString(String htmlDoc) {
		if (htmlDoc != null && !htmlDoc.isEmpty()) {
			// Rewrites andamp; to & and a backslash followed by and# to &#, so entity references
			// are restored before parsing.
			htmlDoc = htmlDoc.replaceAll("andamp;", "&");
			htmlDoc = htmlDoc.replaceAll("\\\\and#", "&#");
			// Parses twice: the first pass decodes entities into text that may itself contain
			// markup, and the second pass renders that markup. Null or empty input returns null
			// instead.
			Spanned doubltSpanned = Html.fromHtml(htmlDoc);
			return Html.fromHtml(doubltSpanned.toString());
		}
		return null;
	}
}
