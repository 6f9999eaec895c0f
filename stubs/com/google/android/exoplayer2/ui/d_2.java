// Stands in for ExoPlayer's StyledPlayerControlView (renamed, not served here): the player it
// controls, its settings window and adapters, and the view holders the merged click listeners
// reach into. No video is rendered.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.args.d1_2;

public class d_2 extends FrameLayout {
    public d1_2 Q;
    public final PopupWindow o0_2;
    public RecyclerView.Adapter<?> n0;
    public RecyclerView.Adapter<?> s0;
    public h_2 m0 = new h_2(new String[2]);
    public RecyclerView.Adapter<?> shownAdapter;

    public d_2(Context context) {
        super(context);
        o0_2 = new PopupWindow(context);
    }

    // Shows the given adapter's list in the settings window.
    public void f(RecyclerView.Adapter<?> adapter) {
        shownAdapter = adapter;
    }

    // A click on one of its control buttons: the stand-in opens the settings list.
    public static void a(d_2 controlView, View view) {
        controlView.f(controlView.n0);
    }

    // The settings adapter: its rows' sub-texts.
    public static class h_2 {
        public final String[] b;

        public h_2(String[] b) {
            this.b = b;
        }
    }

    // A settings row.
    public static class g_2 extends RecyclerView.ViewHolder {
        public final d_2 this$0;

        public g_2(d_2 controlView, View itemView) {
            super(itemView);
            this$0 = controlView;
        }
    }

    // The "auto" row of the audio track list.
    public static class b_2 extends RecyclerView.ViewHolder {
        public final d_2 this$0$;

        public b_2(d_2 controlView, View itemView) {
            super(itemView);
            this$0$ = controlView;
        }
    }

    // The "off" row of the text track list.
    public static class j_2 extends RecyclerView.ViewHolder {
        public final d_2 this$0$;

        public j_2(d_2 controlView, View itemView) {
            super(itemView);
            this$0$ = controlView;
        }
    }
}
