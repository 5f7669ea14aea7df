package app.ui.sense.win;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

import app.ad.base.sdk.model.item.entity.AdEvent;
import app.common.callback.ResultCallback;

/**
 * The popup a sense shows in the dialog host: its name, tapped for a click, and a close button
 * that closes the host. Show, click and close go to the callback.
 */
public final class SensePopupFragment extends Fragment {
    private ResultCallback<AdEvent> callback;
    /**
     * Not saved across recreation, so a recreated fragment reports SHOW_SUCCESS again.
     */
    private boolean shown;

    static SensePopupFragment newInstance(String name, ResultCallback<AdEvent> callback) {
        SensePopupFragment fragment = new SensePopupFragment();
        Bundle args = new Bundle();
        args.putString("name", name);
        fragment.setArguments(args);
        // The callback lives outside the arguments. A fragment recreated by the system has none,
        // and report then does nothing.
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sense_fragment_popup, container, false);
        TextView title = view.findViewById(R.id.sense_popup_title);
        title.setText(requireArguments().getString("name"));
        // Every tap reports CLICK; repeats are not limited.
        title.setOnClickListener(v -> report(AdEvent.CLICK));
        view.findViewById(R.id.sense_popup_close).setOnClickListener(v -> {
            report(AdEvent.CLOSE);
            // CLOSE is reported before finishing, and this ends the whole host activity, not just
            // this fragment.
            requireActivity().finish();
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground; the flag limits SHOW_SUCCESS to once
        // per instance.
        if (!shown) {
            shown = true;
            report(AdEvent.SHOW_SUCCESS);
        }
    }

    private void report(AdEvent event) {
        // Null after recreation, so events are dropped then.
        if (callback != null) {
            callback.onResult(event);
        }
    }
}
