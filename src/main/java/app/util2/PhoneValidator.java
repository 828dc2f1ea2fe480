/*
 * Static format checks for phone numbers, e-mail addresses, passwords and ID numbers, each built
 * on precompiled patterns; the alias methods only forward to them. A password must pass two
 * stages: first the character-range pattern, then passwordLevel. An 18-character ID must pass its
 * pattern and then a weighted check-digit sum.
 */
package app.util2;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks: mainland mobile numbers (11 digits starting 13-19), e-mail addresses, passwords
 * (6-32 digits/letters/symbols of at least two of those kinds) and resident ID card numbers.
 */
public final class PhoneValidator {

    /**
     * The pattern is '1', then a digit from 3 to 9, then nine more digits, eleven in all:
     * 13812345678 passes and 12812345678 fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile(
            "^(?>(\\w+([-.][A-Za-z0-9]+)*){3,25})@\\w+([-.][A-Za-z0-9]+)*\\.\\w+([-.][A-Za-z0-9]+)*$");
    /**
     * Allows only characters 0x21 to 0x7E, which leaves out the space and anything outside ASCII,
     * with a length of 6 to 32.
     */
    private static final Pattern PASSWORD_CHARS = Pattern.compile("^[\\x21-\\x7E]{6,32}$");
    private static final Pattern ID_15 = Pattern.compile("^\\d{15}$");
    private static final Pattern ID_18 = Pattern.compile("^\\d{17}[\\dXx]$");
    /**
     * One weight for each of the first 17 characters of an 18-character number.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum mod 11: a remainder of 0 expects '1', 2 expects 'X' and 10
     * expects '2'.
     */
    private static final String ID_CHECK = "10X98765432";

    private PhoneValidator() {
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isPhoneNumber(String phone) {
        return isValidPhone(phone);
    }

    public static boolean isValid(String phone) {
        return isValidPhone(phone);
    }

    public static boolean isValidEmail(String email) {
        // TextUtils.isEmpty turns away both null and the empty string before the pattern runs.
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }

    public static boolean isEmail(String email) {
        return isValidEmail(email);
    }

    /** 6-32 printable characters, no spaces, of at least two kinds (digit, letter, symbol). */
    public static boolean isValidPassword(String password) {
        // 'abcdef' fits the pattern but mixes only one kind of character, so it fails; 'abc123'
        // mixes two kinds and passes.
        return password != null && PASSWORD_CHARS.matcher(password).matches()
                && passwordLevel(password) >= 2;
    }

    /** How many kinds of character the password mixes: digits, letters, symbols (0-3). */
    public static int passwordLevel(String password) {
        if (password == null) {
            return 0;
        }
        boolean digit = false;
        boolean letter = false;
        boolean symbol = false;
        // Only ASCII letters count as letters: any other non-whitespace character, an accented
        // letter included, counts as a symbol.
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (c >= '0' && c <= '9') {
                digit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                letter = true;
            } else if (!Character.isWhitespace(c)) {
                symbol = true;
            }
        }
        return (digit ? 1 : 0) + (letter ? 1 : 0) + (symbol ? 1 : 0);
    }

    public static int getPasswordType(String password) {
        return passwordLevel(password);
    }

    public static int getPasswordStrength(String password) {
        return passwordLevel(password);
    }

    /** A 15-digit card, or an 18-character one whose last character is its check digit. */
    public static boolean isValidIdCard(String id) {
        if (id == null) {
            return false;
        }
        // A 15-digit number is accepted on its pattern alone, with no check digit.
        if (ID_15.matcher(id).matches()) {
            return true;
        }
        if (!ID_18.matcher(id).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // A lower-case x is upper-cased so that it matches the 'X' entry.
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK.charAt(sum % 11);
    }
}
