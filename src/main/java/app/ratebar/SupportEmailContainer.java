/*
 * Immutable pair of the regular and VIP support email addresses, with equals, hashCode and
 * toString based on both values.
 */
package app.ratebar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import checks.ArgChecker;

import org.jetbrains.annotations.NotNull;

public final class SupportEmailContainer {

    @NonNull
    public final String supportEmail;
    @NonNull
    public final String vipSupportEmail;


    public SupportEmailContainer(@NonNull String supportEmail, @NonNull String vipSupportEmail) {
        this.supportEmail = supportEmail;
        this.vipSupportEmail = vipSupportEmail;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SupportEmailContainer)) {
            return false;
        } else {
            SupportEmailContainer that = (SupportEmailContainer) other;
            if (!ArgChecker.areEqual(this.supportEmail, that.supportEmail)) {
                return false;
            } else {
                return ArgChecker.areEqual(this.vipSupportEmail, that.vipSupportEmail);
            }
        }
    }

    public int hashCode() {
        // Both fields are dereferenced here, so a null that got past @NonNull throws
        // NullPointerException. For "a" and "b" the result is 97 × 31 + 98 = 3105.
        int supportHash = this.supportEmail.hashCode();
        return supportHash * 31 + this.vipSupportEmail.hashCode();
    }

    @NotNull
    public String toString() {
        return "SupportEmailContainer(supportEmail=" + this.supportEmail + ", vipSupportEmail=" + this.vipSupportEmail + ')';
    }
}
