package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solvobex.calculator.photo.vault.R;

/**
 * The views of the settings screen (fragment_settings) that its handlers read.
 */
public final class FragmentSettingsBinding {
    public final LinearLayout rootView;
    public final SwitchMaterial toggle;
    public final SwitchMaterial primarySwitch;
    public final SwitchMaterial secondarySwitch;

    private FragmentSettingsBinding(View view) {
        rootView = (LinearLayout) view;
        toggle = view.findViewById(R.id.switch_toggle);
        primarySwitch = view.findViewById(R.id.switch_primary);
        secondarySwitch = view.findViewById(R.id.switch_secondary);
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return new FragmentSettingsBinding(inflater.inflate(R.layout.fragment_settings, container, false));
    }
}
