package vault.fragments;

import com.solvobex.calculator.photo.vault.ui.fragments.MainFragment;

import java.util.List;

public final class AudiosHiddenObserver extends yk.k_2 implements xk.l_2 {
    public final MainFragment fragment;

    public AudiosHiddenObserver(MainFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        List list = (List) o;
        FileCategories.audiosCategory.numOfItems = list.size();
        // Adapter position 1 is the audios row; reordering the categories means changing this
        // index too.
        this.fragment.adapter.notifyItemChanged(1);
        this.fragment.preferences.putInt("audios_hidden", list.size());
        return mk.s_2.a;
    }
}
