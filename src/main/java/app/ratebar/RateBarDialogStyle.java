/*
 * Immutable value that holds the color resources for the rate dialog: a required buttonColor and
 * five nullable overrides. Its equals, hashCode and toString use all six fields in declaration
 * order. RateSmileDrawables uses buttonColor for the selected state and falls back to a default
 * resource when disabledButtonColor is null.
 */
package app.ratebar;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import checks.ArgChecker;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class RateBarDialogStyle {

    @ColorRes
    public final int buttonColor;
    @ColorRes
    public final Integer disabledButtonColor;
    public final Integer pressedButtonColor;
    public final Integer backgroundColor;
    public final Integer textColor;
    public final Integer buttonTextColor;


    public RateBarDialogStyle(@ColorRes int buttonColor,
                              @Nullable Integer disabledButtonColor,
                              @Nullable Integer pressedButtonColor,
                              @Nullable Integer backgroundColor,
                              @Nullable Integer textColor,
                              @Nullable Integer buttonTextColor,
                              DefaultConstructorMarker marker) {
        this.buttonColor = buttonColor;
        this.disabledButtonColor = disabledButtonColor;
        this.pressedButtonColor = pressedButtonColor;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.buttonTextColor = buttonTextColor;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RateBarDialogStyle)) {
            return false;
        } else {
            RateBarDialogStyle that = (RateBarDialogStyle) other;
            // buttonColor is a primitive and is compared with !=, while the nullable Integer
            // fields are compared through ArgChecker.areEqual.
            if (this.buttonColor != that.buttonColor) {
                return false;
            } else if (!ArgChecker.areEqual(this.disabledButtonColor, that.disabledButtonColor)) {
                return false;
            } else if (!ArgChecker.areEqual(this.pressedButtonColor, that.pressedButtonColor)) {
                return false;
            } else if (!ArgChecker.areEqual(this.backgroundColor, that.backgroundColor)) {
                return false;
            } else if (!ArgChecker.areEqual(this.textColor, that.textColor)) {
                return false;
            } else {
                return ArgChecker.areEqual(this.buttonTextColor, that.buttonTextColor);
            }
        }
    }

    public int hashCode() {
        // Each step adds one field's hash, with 0 for null, and multiplies by 31. With buttonColor
        // 7 and every other field null, the result is 7 × 31^5 = 200404057. Large resource ids
        // overflow and wrap, which int arithmetic allows without error.
        int result = this.buttonColor * 31;
        result = (result + (this.disabledButtonColor == null ? 0 : this.disabledButtonColor.hashCode())) * 31;
        result = (result + (this.pressedButtonColor == null ? 0 : this.pressedButtonColor.hashCode())) * 31;
        result = (result + (this.backgroundColor == null ? 0 : this.backgroundColor.hashCode())) * 31;
        result = (result + (this.textColor == null ? 0 : this.textColor.hashCode())) * 31;
        return result + (this.buttonTextColor == null ? 0 : this.buttonTextColor.hashCode());
    }

    @NotNull
    public String toString() {
        return "RateBarDialogStyle(buttonColor=" + this.buttonColor + ", disabledButtonColor=" + this.disabledButtonColor + ", pressedButtonColor=" + this.pressedButtonColor + ", backgroundColor=" + this.backgroundColor + ", textColor=" + this.textColor + ", buttonTextColor=" + this.buttonTextColor + ')';
    }
}
