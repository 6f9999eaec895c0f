package ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import hc.x80;

public final class ListScreenHolder {
    public TextView titleText;
    public Button button;
    public RecyclerView list;
    public final Object rootLayout;

    /**
     * Component form sets only rootLayout. titleText, button and list stay null until assigned,
     * since they are not final.
     */
    public ListScreenHolder(x80 component) {
        this.rootLayout = component;
    }

    public ListScreenHolder(ConstraintLayout constraintLayout, Button button, RecyclerView recyclerView, TextView textView) {
        this.rootLayout = constraintLayout;
        this.button = button;
        this.list = recyclerView;
        this.titleText = textView;
    }

}
