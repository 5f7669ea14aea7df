package app.dialog.host;

import java.util.Map;

import app.ads.screen.ExtraStore;

/** Sets the window options of the dialog host (PresentDialog), which reads them from ExtraStore. */
public final class DialogBuilder {
    /**
     * Writes go straight into ExtraStore's shared map; nothing here removes them.
     */
    private final Map<String, Object> store = ExtraStore.INSTANCE.getStore();

    public void setGravity(int gravity) {
        // These keys must match the ones PresentDialog reads.
        store.put("WbDialog:Gravity", gravity);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        store.put("WbDialog:LeftPadding", left);
        store.put("WbDialog:TopPadding", top);
        store.put("WbDialog:RightPadding", right);
        store.put("WbDialog:BottomPadding", bottom);
    }

    public void setCancelable(boolean cancelable) {
        store.put("WbDialog:Cancelable", cancelable);
    }
}
