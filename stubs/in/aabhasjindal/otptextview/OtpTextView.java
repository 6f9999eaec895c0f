package in.aabhasjindal.otptextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the OtpTextView library's code-entry view: a plain view group that keeps the code
 * set on it.
 */
public class OtpTextView extends FrameLayout {
    private String otp = "";

    public OtpTextView(Context context) {
        super(context);
    }

    public OtpTextView(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    public String getOTP() {
        return otp;
    }

    public void setOTP(String otp) {
        this.otp = otp;
    }
}
