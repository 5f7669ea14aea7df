package app.agreement;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the vigame core SDK's agreement pages (outside code, its texts are the vendor's):
 * a plain dialog naming the document and the company index.
 */
public final class PolicyManager {
    private static final PolicyManager SHARED = new PolicyManager();

    public static PolicyManager shared() {
        return SHARED;
    }

    public void showUserAgreement(Activity activity, int companyIndex) {
        show(activity, "用户协议", companyIndex);
    }

    public void showPrivacyPolicy(Activity activity, int companyIndex) {
        show(activity, "隐私政策", companyIndex);
    }

    private static void show(Activity activity, String title, int companyIndex) {
        if (activity == null) return;
        new AlertDialog.Builder(activity).setTitle(title).setMessage("company " + companyIndex)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
