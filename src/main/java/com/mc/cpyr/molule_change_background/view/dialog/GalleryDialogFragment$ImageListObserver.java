/*
 * Forwards each list emitted to this observer into a GalleryAdapter by replacing the adapter's
 * data through setNewData.
 */
package com.mc.cpyr.molule_change_background.view.dialog;

import java.util.List;

import androidx.lifecycle.Observer;

import com.app.lib.changebg.adapter.GalleryAdapter;
import com.app.lib.changebg.model.GalleryImage;

public final class GalleryDialogFragment$ImageListObserver<T> implements Observer {
    public final GalleryAdapter owner;

    @Override
    public void onChanged(Object obj) {
        // The raw Observer passes an Object, so any value that is not a List fails here with
        // ClassCastException.
        onListChanged((List) obj);
    }

    public GalleryDialogFragment$ImageListObserver(GalleryAdapter owner) {
        this.owner = owner;
    }

    public final void onListChanged(List<GalleryImage> list) {
        this.owner.setNewData(list);
    }
}
