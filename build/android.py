#!/usr/bin/env python3
"""Build step for what Maven can't do for an Android app (run by pom.xml in generate-sources).

Unpacks the classes of the AARs that maven-dependency-plugin copied to target/aar onto the class
path, links the app's resources and the libraries' with Debian's aapt into R classes and a
resources .ap_, and writes the test_config.properties from which Robolectric reads them."""
import glob, io, os, re, subprocess, zipfile

TARGET = os.path.abspath("target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
res_dirs, packages, ids = [os.path.abspath("src/main/res")], [], set()

for path in sorted(glob.glob(TARGET + "/aar/*.aar")):
    name = os.path.basename(path)
    with zipfile.ZipFile(path) as aar:
        # androidx.test's AARs come with Robolectric: their classes belong to the tests alone.
        dest = TARGET + ("/test-classes" if name.startswith("androidx.test.") else "/classes")
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                zipfile.ZipFile(io.BytesIO(aar.read(entry))).extractall(dest)
        package = re.search(r'package="([^"]+)"', aar.read("AndroidManifest.xml").decode()).group(1)
        packages.append(package)
        # The old support libraries' attributes clash with AndroidX's: their resources stay out,
        # and their R classes (--extra-packages) take AndroidX's, which hold the same names.
        if package.startswith("android.support."):
            continue
        out = TARGET + "/aar-res/" + name[:-4]
        for entry in aar.namelist():
            if not entry.startswith("res/") or entry.endswith("/"):
                continue
            data = aar.read(entry)
            if entry.endswith(".xml"):
                text = data.decode("utf-8")
                ids.update(re.findall(r"@\+id/([\w.]+)", text))
                # aapt1 rejects these forms of the newer build tools.
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr [^>]*name="android:[^>]*>',
                              lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
                data = text.encode("utf-8")
            os.makedirs(os.path.dirname(out + "/" + entry[4:]), exist_ok=True)
            with open(out + "/" + entry[4:], "wb") as f:
                f.write(data)
        if os.path.isdir(out):
            res_dirs.append(out)

# The libraries' @+id/ names, declared beforehand so that each R class holds them.
os.makedirs(TARGET + "/aar-res/ids/values", exist_ok=True)
with open(TARGET + "/aar-res/ids/values/ids.xml", "w") as f:
    f.write("<resources>\n%s</resources>\n" % "".join(
        '<item type="id" name="%s"/>\n' % i for i in sorted(ids)))
res_dirs.append(TARGET + "/aar-res/ids")

os.makedirs(TARGET + "/generated-sources/r", exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
           "-I", FRAMEWORK, "-J", TARGET + "/generated-sources/r", "-F", TARGET + "/rclank.ap_",
           "--extra-packages", ":".join(sorted(set(packages)))]
for directory in res_dirs:
    command += ["-S", directory]
subprocess.run(command, check=True)

os.makedirs(TARGET + "/test-classes/com/android/tools", exist_ok=True)
with open(TARGET + "/test-classes/com/android/tools/test_config.properties", "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.abspath("src/main/AndroidManifest.xml"))
    f.write("android_merged_resources=%s\n" % os.path.abspath("src/main/res"))
    f.write("android_merged_assets=%s\n" % os.path.abspath("src/main/assets"))
    f.write("android_resource_apk=%s\n" % (TARGET + "/rclank.ap_"))
    f.write("android_custom_package=com.velmerex.rclank\n")
