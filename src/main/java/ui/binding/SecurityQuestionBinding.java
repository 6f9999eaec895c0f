/*
 * Builds the security question screen's views in one step: inflate creates the layout and picks
 * out the title, question spinner, answer field and save button. The public constructor also lets
 * callers pass views they already hold.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvobex.calculator.photo.vault.R;

/**
 * The views of the security question screen (activity_security_question).
 */
public final class SecurityQuestionBinding {
    public final LinearLayout rootView;
    public final TextView titleText;
    public final Spinner questionSpinner;
    public final EditText answerEdit;
    public final Button saveButton;

    public SecurityQuestionBinding(LinearLayout rootView, TextView titleText, Spinner questionSpinner, EditText answerEdit, Button saveButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.questionSpinner = questionSpinner;
        this.answerEdit = answerEdit;
        this.saveButton = saveButton;
    }

    public static SecurityQuestionBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is left detached, so the caller must
        // set rootView as its content. Without a parent, the XML root's layout_ attributes are not
        // applied.
        View view = inflater.inflate(R.layout.activity_security_question, null, false);
        return new SecurityQuestionBinding((LinearLayout) view, view.findViewById(R.id.tv_title), view.findViewById(R.id.spinner_question),
                view.findViewById(R.id.et_answer), view.findViewById(R.id.btn_save));
    }
}
