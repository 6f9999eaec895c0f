/*
 * Abstract pager adapter base. Subclasses supply the page count, state restore and page removal.
 * Each instance owns a DataSetObservable and has a DataSetObserver field that stays null until
 * set.
 */
package ui.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.ViewGroup;

public abstract class DataSetPagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver observer;

    public abstract int getCount();

    public abstract void restoreState(Parcelable state, ClassLoader classLoader);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

}
