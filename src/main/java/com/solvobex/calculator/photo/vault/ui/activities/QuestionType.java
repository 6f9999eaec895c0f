package com.solvobex.calculator.photo.vault.ui.activities;

/**
 * Why the security question screen is open: first setup, a forgotten passcode, or a new question
 * from settings.
 */
public enum QuestionType {
    NEW_QUESTION,
    RESET_PASSWORD,
    CHANGE_QUESTION
}
