/*
 * Reports whether a package name appears among the installed packages by collecting every
 * installed package name and checking membership.
 */
package ad.imageloader;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PackageChecker {
	public static boolean isPackageInstalled(Context context, String packagename) {
		PackageManager pm = context.getPackageManager();
		// Flags of 0 request basic PackageInfo, which still carries packageName.
		List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
		List<String> packages = new ArrayList<String>();
		if (packageInfos != null) {
			for (int i = 0; i < packageInfos.size(); i++) {
				packages.add(packageInfos.get(i).packageName);
			}
		}
		return packages.contains(packagename);
	}
}
