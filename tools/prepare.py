#!/usr/bin/env python3
"""Build step run by Maven (generate-sources).

1. Copies the first-commit sources that are not listed in left-out.txt to target/app-src.
2. Unpacks each AAR that copy-dependencies put in target/aars: its classes go to target/classes,
   its res/ to target/aar-res (with the few forms Debian's aapt v1 refuses rewritten).
3. Runs aapt: the resource apk Robolectric reads (target/resources.ap_), the app's R classes and
   one R class per library package, holding that library's symbols with the app's ids.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src", "main", "java")
APP_SRC = os.path.join(TARGET, "app-src")
R_SRC = os.path.join(TARGET, "generated-sources", "r")
AARS = os.path.join(TARGET, "aars")
AAR_DIR = os.path.join(TARGET, "aar")
AAR_RES = os.path.join(TARGET, "aar-res")
CLASSES = os.path.join(TARGET, "classes")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

# ARouter 1.5.2 was built against the support library; as Jetifier does in an Android build, its
# classes are pointed at the androidx classes that took those names.
JETIFY_PREFIX = "com/alibaba/android/arouter/"
JETIFY = {
    "android/support/v4/app/Fragment": "androidx/fragment/app/Fragment",
    "android/support/v4/app/ActivityCompat": "androidx/core/app/ActivityCompat",
    "android/support/v4/app/ActivityOptionsCompat": "androidx/core/app/ActivityOptionsCompat",
}

# R packages that the first commit imports besides the manifest's own.
EXTRA_R_PACKAGES = [
    "com.app.main", "com.app.main.wallpaper", "com.kwad.sdk", "com.wifi.speed.app",
    "com.mc.cpyr.module_photo", "com.mc.cpyr.module_lottery", "com.feeds.core.ui",
    "com.app.vest.cleanup", "app.sdk.core.common", "app.module.common.core",
    "app.main.feature.poster", "app.lottery", "app.core.cleanup.module", "app.changebg",
    "com.bytedance.sdk.dp",
    # Imported by files that came in later: app.R (AnimatorUtils), app.base.common.R.
    "app", "app.base.common",
    # The reward dialogs' cash progress bar (CashProgressLayout).
    "com.app.base.common",
    "app.photo",
    "com.mc.cpyr.module_magic_camera",
]
EXTRA_R_PACKAGES.append("com.app.core.wallpaper")  # wallpaper: the preview screen
EXTRA_R_PACKAGES.append("com.common.ui")  # phrase: the idiom screen's status bar
EXTRA_R_PACKAGES.append("com.mc.cpyr.module_phrase")  # phrase: the idiom game
EXTRA_R_PACKAGES.append("com.tz.gg.pipe")  # dpweb: the swipe-refresh state layout
EXTRA_R_PACKAGES.append("com.module.pipe.web")  # dpweb: the web screen
EXTRA_R_PACKAGES.append("app.cleanup")  # clean: the tool icons of the cleanup home (HomeDataImpl)
EXTRA_R_PACKAGES.append("com.app.sceneslib")  # clean: the landing guide card (LandingGuideAdapter)
EXTRA_R_PACKAGES.append("com.app.cleanup.module")  # clean: the cleanup home's menu rows (HomeMenuAdapter, RecommendMenuAdapter)


def copy_sources():
    left_out = set()
    path = os.path.join(ROOT, "left-out.txt")
    if os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            line = line.strip()
            if line and not line.startswith("#"):
                left_out.add(line)
    shutil.rmtree(APP_SRC, ignore_errors=True)
    count = 0
    for dirpath, _, files in os.walk(SRC):
        for name in files:
            full = os.path.join(dirpath, name)
            rel = os.path.relpath(full, ROOT)
            if rel in left_out or not name.endswith((".java", ".kt")):
                continue
            dest = os.path.join(APP_SRC, os.path.relpath(full, SRC))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(full, dest)
            count += 1
    print(f"prepare: {count} source files copied to target/app-src")


def jetify_class(path):
    """Rewrites the support-library names in a class file's constant pool."""
    data = open(path, "rb").read()
    count = int.from_bytes(data[8:10], "big")
    out, pos, index = bytearray(data[:10]), 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2,
             17: 4, 18: 4, 19: 2, 20: 2}
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + length].decode("utf-8")
            for old, new in JETIFY.items():
                text = re.sub(re.escape(old) + r"(?=;|$)", new, text)
            raw = text.encode("utf-8")
            out += bytes([1]) + len(raw).to_bytes(2, "big") + raw
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        index += 2 if tag in (5, 6) else 1
    out += data[pos:]
    open(path, "wb").write(out)


def fix_res(src_dir, dest_dir):
    """Copies an AAR's res/, rewriting what aapt v1 refuses."""
    for dirpath, _, files in os.walk(src_dir):
        for name in files:
            full = os.path.join(dirpath, name)
            dest = os.path.join(dest_dir, os.path.relpath(full, src_dir))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            if not name.endswith(".xml"):
                shutil.copy2(full, dest)
                continue
            text = open(full, encoding="utf-8").read()
            text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
            if "declare-styleable" in text:
                text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r"<attr \1", text)
                text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            if os.path.basename(dirpath).startswith("layout"):
                text = re.sub(r'="@id/', '="@+id/', text)
            open(dest, "w", encoding="utf-8").write(text)


def unpack_aars():
    """Returns [(package, res dir or None, R.txt path or None)] for each AAR."""
    libs = []
    os.makedirs(CLASSES, exist_ok=True)
    for aar in sorted(os.listdir(AARS)) if os.path.isdir(AARS) else []:
        if not aar.endswith(".aar"):
            continue
        name = aar[:-4]
        out = os.path.join(AAR_DIR, name)
        stamp = os.path.join(out, ".unpacked")
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(AARS, aar)) as z:
                z.extractall(out)
            jars = [os.path.join(out, "classes.jar")]
            libdir = os.path.join(out, "libs")
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            # .kotlin_module lets kotlinc find the library's top-level functions
                            if (member.endswith(".class") and not member.startswith("META-INF/")
                                    or member.endswith(".kotlin_module")):
                                z.extract(member, CLASSES)
                                if member.startswith(JETIFY_PREFIX):
                                    jetify_class(os.path.join(CLASSES, member))
            if os.path.isdir(os.path.join(out, "res")):
                fix_res(os.path.join(out, "res"), os.path.join(AAR_RES, name))
            open(stamp, "w").close()
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(AAR_RES, name)
        rtxt = os.path.join(out, "R.txt")
        libs.append((package, res if os.path.isdir(res) else None,
                     rtxt if os.path.exists(rtxt) and os.path.getsize(rtxt) else None))
    return libs


def run_aapt(libs):
    app_package = re.search(r'package="([^"]+)"', open(MANIFEST, encoding="utf-8").read()).group(1)
    shutil.rmtree(R_SRC, ignore_errors=True)
    os.makedirs(R_SRC)
    symbols = os.path.join(TARGET, "r-txt")
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-S", os.path.join(ROOT, "src", "main", "res")]
    for _, res, _ in libs:
        if res:
            cmd += ["-S", res]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["--custom-package", app_package, "--extra-packages", ":".join(EXTRA_R_PACKAGES),
            "-J", R_SRC, "--output-text-symbols", symbols,
            "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(cmd, check=True)
    app_symbols = {}
    for line in open(os.path.join(symbols, "R.txt"), encoding="utf-8"):
        kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
        app_symbols[(rtype, name)] = (kind, value)
    done = {app_package, *EXTRA_R_PACKAGES}
    for package, _, rtxt in libs:
        if not rtxt or package in done:
            continue
        done.add(package)
        write_library_r(package, rtxt, app_symbols)


def write_library_r(package, rtxt, app_symbols):
    by_type = {}
    for line in open(rtxt, encoding="utf-8"):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) < 4:
            continue
        kind, rtype, name, _ = parts
        if (rtype, name) in app_symbols:
            by_type.setdefault(rtype, []).append((name,) + app_symbols[(rtype, name)])
    lines = [f"package {package};", "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append(f"  public static final class {rtype} {{")
        for name, kind, value in by_type[rtype]:
            if kind == "int[]":
                lines.append(f"    public static final int[] {name} = {value.replace(' ', '')};")
            else:
                lines.append(f"    public static final int {name} = {value};")
        lines.append("  }")
    lines.append("}")
    out = os.path.join(R_SRC, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, "w", encoding="utf-8").write("\n".join(lines) + "\n")


if __name__ == "__main__":
    copy_sources()
    run_aapt(unpack_aars())
