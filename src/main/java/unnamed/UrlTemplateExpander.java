/*
 * Expands a URL template containing brace expressions against a base URL and a set of variables.
 * The template is first resolved against the base, then scanned left to right and literal text is
 * copied as it stands. Each braced expression picks a UrlOperator by its first character and
 * renders its comma-separated variables. Iterables, arrays, enums, nested objects and scalars are
 * each formatted differently. Each variable an expression consumes is removed from the working
 * map, and whatever remains is appended as query parameters.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.s0;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;

public final class UrlTemplateExpander {
    /**
     * Looked up by an expression's first character. A character with no entry falls back to
     * SIMPLE.
     */
    static final Map<Character, UrlOperator> operatorsByChar = new HashMap<>();

    static {
        // Forces UrlOperator to initialise before any template is expanded.
        UrlOperator.values();
    }

    public static String expand(String base, String template, Object variables, boolean keepEmpty) {
        String operative;
        // A leading slash replaces the base's path: the base is parsed, its path is cleared and
        // the template is appended.
        if (template.startsWith("/")) {
            ParsedUrl baseUrl = new ParsedUrl(base);
            baseUrl.clearPath(null);
            String b = String.valueOf(baseUrl.toUrlString());
            operative = template.length() != 0 ? b.concat(template) : new String(b);
        } else if (template.startsWith("http://") || template.startsWith("https://")) {
            operative = template;
        } else {
            String b2 = String.valueOf(base);
            operative = template.length() != 0 ? b2.concat(template) : new String(b2);
        }

        // Ordered copy of the variables with null values removed, along with any value for which
        // s0.b returns true.
        Map<String, Object> variableMap = toVariableMap(variables);
        StringBuilder sb = new StringBuilder();
        int len = operative.length();
        int varStart = 0;
        while (varStart < len) {
            int openBrace = operative.indexOf('{', varStart);
            if (openBrace == -1) {
                sb.append(operative.substring(varStart));
                break;
            }

            sb.append(operative.substring(varStart, openBrace));
            // The closing brace is searched from two past the opening one, so the expression
            // always has a character for charAt(0). For /u/{id}/x the opening brace is at 3 and
            // the closing one at 6, varExp is id, and scanning resumes at 7.
            int varEnd = operative.indexOf('}', openBrace + 2);
            varStart = varEnd + 1;
            String varExp = operative.substring(openBrace + 1, varEnd);
            UrlOperator operator = operatorsByChar.get(varExp.charAt(0));
            if (operator == null) {
                operator = UrlOperator.SIMPLE;
            }

            // The whole expression is split on commas, operator character included, so {?a,b*}
            // gives the names ?a and b*. Only the first name has the operator's prefix length cut
            // off.
            ListIterator<String> varNames = StringSplitter.on(CharSelector.is(',')).splitToList(varExp).listIterator();
            boolean first = true;
            while (varNames.hasNext()) {
                int nextIndex;
                String varName = varNames.next();
                boolean exploded = varName.endsWith("*");
                if (varNames.nextIndex() != 1) {
                    nextIndex = 0;
                } else {
                    nextIndex = operator.prefixLength();
                }

                int varNameLen = varName.length();
                if (exploded) {
                    varNameLen--;
                }

                String vname = varName.substring(nextIndex, varNameLen);
                Object value = variableMap.remove(vname);
                if (value == null) {
                    // An undefined variable emits nothing, not even a separator. The operator's
                    // prefix therefore goes before the first defined variable, and later ones are
                    // joined with the explode joiner.
                    continue;
                }

                if (!first) {
                    sb.append(operator.explodeJoiner());
                } else {
                    sb.append(operator.outputPrefix());
                    first = false;
                }

                if (value instanceof Iterator) {
                    value = joinValues(vname, (Iterator) value, exploded, operator);
                } else if (value instanceof Iterable || value.getClass().isArray()) {
                    Iterator<?> iterval = ObjectIterables.asIterable(value).iterator();
                    value = joinValues(vname, iterval, exploded, operator);
                } else if (value.getClass().isEnum()) {
                    // The metadata name only decides whether the value is formatted and escaped,
                    // and the text itself comes from the enum's toString. With no name, the enum
                    // object is appended as it is.
                    String name = EnumMetadata.forEnum((Enum) value).getName();
                    if (name != null) {
                        if (operator.requiresVarAssignment()) {
                            value = String.format("%s=%s", vname, value);
                        }
                        value = UriEscaper.escape(value.toString());
                    }
                } else if (!s0.k(value)) {
                    Map<String, Object> varValueMap = toVariableMap(value);
                    if (varValueMap.isEmpty()) {
                        value = "";
                    } else {
                        StringBuilder nestedValueBuilder = new StringBuilder();
                        String pairSeparator = "=";
                        String listSeparator = ",";
                        if (exploded) {
                            listSeparator = operator.explodeJoiner();
                        } else {
                            if (operator.requiresVarAssignment()) {
                                nestedValueBuilder.append(UriEscaper.escape(vname));
                                nestedValueBuilder.append("=");
                            }
                            pairSeparator = ",";
                        }

                        Iterator<Map.Entry<String, Object>> it = varValueMap.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry<String, Object> entry = it.next();
                            String key = operator.encode(entry.getKey());
                            // Values are never null here because toVariableMap drops them.
                            String nestedValue = operator.encode(entry.getValue().toString());
                            nestedValueBuilder.append(key);
                            nestedValueBuilder.append(pairSeparator);
                            nestedValueBuilder.append(nestedValue);
                            if (it.hasNext()) {
                                nestedValueBuilder.append(listSeparator);
                            }
                        }
                        value = nestedValueBuilder.toString();
                    }
                } else {
                    // The name= prefix is added before escaping, so the whole pair goes through
                    // the escaper. Reserved characters survive only for operators that allow them.
                    if (operator.requiresVarAssignment()) {
                        value = String.format("%s=%s", vname, value);
                    }
                    if (operator.allowsReservedExpansion()) {
                        value = UriEscaper.escapeReserved(value.toString());
                    } else {
                        value = UriEscaper.escape(value.toString());
                    }
                }

                sb.append(value);
            }
        }

        // Variables that no expression used are appended as a query in the map's insertion order.
        ParsedUrl.appendQuery(variableMap.entrySet(), sb);
        return sb.toString();
    }

    /**
     * Renders a sequence, and an empty one gives an empty string even though the caller has
     * already written the prefix or joiner. Take name q and items a,b with assignment. Exploded
     * with joiner & it gives q=a&q=b; unexploded it gives q=a,b.
     */
    private static String joinValues(String prefix, Iterator<?> it, boolean exploded, UrlOperator operator) {
        if (!it.hasNext()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        String separator;
        if (exploded) {
            separator = operator.explodeJoiner();
        } else {
            if (operator.requiresVarAssignment()) {
                sb.append(UriEscaper.escape(prefix));
                sb.append("=");
            }
            separator = ",";
        }

        while (it.hasNext()) {
            if (exploded && operator.requiresVarAssignment()) {
                sb.append(UriEscaper.escape(prefix));
                sb.append("=");
            }
            sb.append(operator.encode(it.next().toString()));
            if (it.hasNext()) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    private static Map<String, Object> toVariableMap(Object variables) {
        // LinkedHashMap keeps the order in which s0.j yields entries, and that order decides the
        // order of any leftover query parameters.
        Map<String, Object> variableMap = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : s0.j(variables).entrySet()) {
            Object value = entry.getValue();
            if (value != null && !s0.b(value)) {
                variableMap.put(entry.getKey(), value);
            }
        }
        return variableMap;
    }
}
