#!/bin/sh
# Run by Maven in generate-sources. Unpacks each AAR that dependency:copy-dependencies put in
# target/aar: its classes go into target/classes, where javac and the tests find them, and its
# res/ joins the app's in aapt, which writes R for the app and for each library, and the resource
# APK that Robolectric reads (see src/test/resources/com/android/tools/test_config.properties).
set -e
cd target
res="" packages=""
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d classes
    [ -d "$dir/res" ] && res="$res -S $dir/res"
    [ -s "$dir/R.txt" ] && packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
    --extra-packages "${packages#:}"
