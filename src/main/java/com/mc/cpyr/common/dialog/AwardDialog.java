package com.mc.cpyr.common.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * A game award dialog: a title, the award, and a claim button. It closes with RESULT_CLAIMED when
 * the award is claimed, RESULT_CLOSED otherwise, as the fragment result under its tag.
 */
public abstract class AwardDialog extends DialogFragment {
    public static final String KEY_RESULT = "result";
    public static final int RESULT_CLAIMED = Activity.RESULT_OK;
    public static final int RESULT_CLOSED = Activity.RESULT_CANCELED;

    /**
     * Stays RESULT_CLOSED unless the claim button is pressed, so a back press or outside tap
     * reports closed.
     */
    public int result = RESULT_CLOSED;

    public abstract String title();

    public abstract String award();

    public String button() {
        return "领取";
    }

    /** What claiming does before the dialog closes. */
    public void onClaim() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(48, 48, 48, 48);
        root.setBackgroundColor(0xFFFFF8E1);
        TextView title = new TextView(requireContext());
        title.setText(title());
        title.setTextColor(0xFF5D4037);
        root.addView(title);
        TextView award = new TextView(requireContext());
        award.setText(award());
        award.setTextColor(0xFFD32F2F);
        award.setTextSize(24);
        root.addView(award);
        Button claim = new Button(requireContext());
        claim.setText(button());
        claim.setOnClickListener(v -> {
            // onClaim runs before the result is set and the dialog dismissed; if it throws,
            // neither happens.
            onClaim();
            result = RESULT_CLAIMED;
            dismiss();
        });
        root.addView(claim);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sent from onDestroy, so every way of closing reports a result, keyed by the dialog's
        // tag.
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_RESULT, result);
        getParentFragmentManager().setFragmentResult(getTag(), bundle);
    }
}
