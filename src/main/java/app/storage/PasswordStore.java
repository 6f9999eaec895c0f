package app.storage;

import android.content.SharedPreferences;

/**
 * The passcode and the security question with its answer, kept in the app's preferences.
 */
public class PasswordStore {
    public static final int NO_PASSWORD = -1;

    private final SharedPreferences preferences;

    public PasswordStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void savePassword(Integer password) {
        preferences.edit().putInt("password", password).apply();
    }

    /** The stored passcode, or NO_PASSWORD before the first setup. */
    public int getPassword() {
        return preferences.getInt("password", NO_PASSWORD);
    }

    public boolean hasPassword() {
        return getPassword() != NO_PASSWORD;
    }

    public void saveSecurityQuestion(String question, String answer) {
        preferences.edit().putString("security_question", question).putString("security_answer", answer).apply();
    }

    public String getSecurityQuestion() {
        return preferences.getString("security_question", null);
    }

    public String getSecurityAnswer() {
        return preferences.getString("security_answer", null);
    }
}
