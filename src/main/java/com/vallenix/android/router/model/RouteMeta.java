package com.vallenix.android.router.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One route: a path template, its priority, the class it opens and how it opens it.
 * <p>
 * A template is literal text with {name} segments (any text up to the next '/') or {name:regex}
 * segments (the regex must match the whole segment value). The priority is a rank: the smaller
 * number wins when several templates match one path (see unnamed.RouterNavigator).
 */
public class RouteMeta {

    public enum Type {
        /** The class is an Activity, started with the path's values as extras. */
        ACTIVITY,
        /** The class implements unnamed.Router and decides itself what to open. */
        ROUTING
    }

    private final String path;
    private final int priority;
    private final Class<?> clazz;
    private final Type type;

    private Pattern pattern;
    private final List<String> names = new ArrayList<>();
    private int literalLength;

    public RouteMeta(String path, int priority, Class<?> clazz, Type type) {
        this.path = path;
        this.priority = priority;
        this.clazz = clazz;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public int getPriority() {
        return priority;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    /** Characters of the template outside {...}: more literal text means a more specific route. */
    public int getLiteralLength() {
        compile();
        return literalLength;
    }

    /**
     * Matches a path (no query) against the template. Returns the {name} values in template
     * order, or null when the path does not match.
     */
    public Map<String, String> match(String target) {
        compile();
        Matcher m = pattern.matcher(target);
        if (!m.matches()) {
            return null;
        }
        Map<String, String> values = new LinkedHashMap<>();
        for (String name : names) {
            values.put(name, m.group(name));
        }
        return values;
    }

    private synchronized void compile() {
        if (pattern != null) {
            return;
        }
        StringBuilder regex = new StringBuilder();
        int i = 0;
        int n = path.length();
        while (i < n) {
            int open = path.indexOf('{', i);
            if (open < 0) {
                appendLiteral(regex, path.substring(i));
                break;
            }
            appendLiteral(regex, path.substring(i, open));
            // Find the closing brace, allowing braces inside the regex, e.g. {year:\d{4}}.
            int depth = 0;
            int close = -1;
            for (int j = open; j < n; j++) {
                char c = path.charAt(j);
                if (c == '\\') {
                    j++;
                } else if (c == '{') {
                    depth++;
                } else if (c == '}' && --depth == 0) {
                    close = j;
                    break;
                }
            }
            if (close < 0) {
                appendLiteral(regex, path.substring(open));
                break;
            }
            String body = path.substring(open + 1, close);
            int colon = body.indexOf(':');
            String name = colon < 0 ? body : body.substring(0, colon);
            String part = colon < 0 ? "[^/]+" : body.substring(colon + 1);
            names.add(name.trim());
            // A named group, so that groups inside a template's own regex do not shift the values.
            regex.append("(?<").append(name.trim()).append(">").append(part).append(")");
            i = close + 1;
        }
        pattern = Pattern.compile(regex.toString());
    }

    private void appendLiteral(StringBuilder regex, String literal) {
        if (!literal.isEmpty()) {
            literalLength += literal.length();
            regex.append(Pattern.quote(literal));
        }
    }

    @Override
    public String toString() {
        return path + " -> " + (clazz == null ? null : clazz.getName()) + " (" + priority + ", " + type + ")";
    }
}
