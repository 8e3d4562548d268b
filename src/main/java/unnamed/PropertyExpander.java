package unnamed;

/**
 * Expands {@code ${name}} placeholders in a string using values from an {@link EnvironmentSource}.
 * Names that cannot be resolved are written back unchanged.
 */
class PropertyExpander {

	private int position;
	private TextBuffer source = new TextBuffer();
	private TextBuffer nameBuffer = new TextBuffer();
	private TextBuffer output = new TextBuffer();
	private EnvironmentSource resolver;

	public PropertyExpander(EnvironmentSource resolver) {
		this.resolver = resolver;
	}

	private void parseVariable() {
		while (position < source.count) {
			char ch = source.chars[position++];
			if (ch == '}') {
				flushName();
				break;
			} else {
				nameBuffer.append(ch);
			}
		}
		// an unterminated placeholder is copied back as text
		if (nameBuffer.length() > 0) {
			output.append("${");
			output.append(nameBuffer);
		}
	}

	private void parseText() {
		while (position < source.count) {
			char ch = source.chars[position++];
			if ((ch == '$') && (position < source.count)) {
				// Consumes the character after '$'. If it is not '{', stepping back lets it be
				// read again, so "$${a}" keeps one '$' and still expands the placeholder.
				if (source.chars[position++] == '{') {
					parseVariable();
					continue;
				}
				// a '$' not followed by '{' is kept as a literal character
				--position;
			}
			output.append(ch);
		}
	}

	private void flushName() {
		// An empty name, as in "${}", appends nothing, so that placeholder disappears from the
		// output.
		if (nameBuffer.length() > 0) {
			resolveBuffer(nameBuffer);
		}
		nameBuffer.clear();
	}

	private void resolveVariable(String name) {
		String value = resolver.read(name);
		if (value == null) {
			output.append("${");
			output.append(name);
			output.append("}");
		} else {
			output.append(value);
		}
	}

	public void reset() {
		nameBuffer.clear();
		output.clear();
		source.clear();
		position = 0;
	}

	public String expand(String input) {
		if (input.indexOf('$') < 0) {
			return input;
		}
		try {
			source.append(input);
			parseText();
			return output.toString();
		} finally {
			// The buffers are shared instance state, so one expander must not run two expansions
			// at once.
			reset();
		}
	}

	private void resolveBuffer(TextBuffer buffer) {
		resolveVariable(buffer.toString());
	}

}
