/*
 * Pulls a value out of loosely formatted text by splitting on the first separator kind found,
 * checked in a fixed order, and taking the second piece. extractValue returns that piece trimmed,
 * or the input itself when no separator appears, and an empty string otherwise. extractInt parses
 * the same piece as an int and returns -1 on empty input, a missing piece or a parse failure.
 */
package app.util2;

import android.text.TextUtils;

public abstract class ValueParser {

    public static String extractValue(String rawValue) {

        if(!TextUtils.isEmpty(rawValue)) {

            // The single quote wins over later separators: for name='abc' the split gives name=
            // and abc, and abc is returned even though = is also present.
            if(rawValue.contains("'")) {
                String[] str = rawValue.split("'");
                if(str.length>1) {
                    try {
                        return str[1].trim();
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else if(rawValue.contains("\\\"")) {
                String[] str = rawValue.split("\\\\\"");
                if(str.length>1) {
                    try {
                        return str[1].trim();
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else if(rawValue.contains(",")) {
                // Only the second comma field is used, with one trailing parenthesis removed: f(a,
                // 42) gives 42. The parenthesis check uses the untrimmed piece, so a space after
                // the parenthesis keeps it.
                String[] str = rawValue.split(",");
                if(str.length>1) {
                    try {
                        String temp = str[1].trim();
                        if(str[1].endsWith(")")) {
                            return temp.substring(0, temp.length()-1).trim();
                        }
                        return temp;
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else if(rawValue.contains("=")) {
                // For a=b=c only b is returned. For abc= the split drops the trailing empty piece,
                // leaving one element, so the method falls through to an empty string.
                String[] str = rawValue.split("=");
                if(str.length>1) {
                    try {
                        return str[1].trim();
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else {
                return rawValue;
            }
        }
        return "";
    }

    public static  int extractInt(String rawValue) {

        if(!TextUtils.isEmpty(rawValue)) {

            if(rawValue.contains("'")) {
                String[] str = rawValue.split("'");
                if(str.length>1) {
                    try {
                        return Integer.parseInt(str[1].trim());
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else if(rawValue.contains(",")) {
                String[] str = rawValue.split(",");
                if(str.length>1) {
                    try {
                        String temp = str[1].trim();
                        if(str[1].endsWith(")")) {
                            temp = temp.substring(0, temp.length()-1).trim();
                        }
                        return Integer.parseInt(temp);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else if(rawValue.contains("=")) {
                String[] str = rawValue.split("=");
                if(str.length>1) {
                    try {
                        String temp = str[1].trim();
                        return Integer.parseInt(temp);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else {
                // Input with no separator is parsed whole. Non-numeric text gives -1, which cannot
                // be told apart from a literal -1.
                try {
                    return Integer.parseInt(rawValue);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return -1;
    }
}
