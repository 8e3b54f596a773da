#!/usr/bin/env bash
# Build step run by maven-antrun-plugin.
#   main: unpacks the androidx AARs (classes into target/classes), links every resource with aapt
#         into target/resources.ap_ and writes the libraries' R classes (the app's R is committed).
#   test: unpacks the test-scope AARs' classes into target/test-classes and writes Robolectric's
#         test_config.properties.
set -euo pipefail
kind=$1; frameworkres=$2
top=$(pwd); t=$top/target
unpack() { python3 -m zipfile -e "$1" "$2"; }
if [ "$kind" = main ]; then
    rm -rf "$t/aar/x" "$t/generated-sources/aapt"; mkdir -p "$t/aar/x" "$t/classes" "$t/generated-sources/aapt"
    sargs=(-S src/main/res); pkgs=()
    for a in "$t"/aar/main/*.aar; do
        d=$t/aar/x/$(basename "$a" .aar); unpack "$a" "$d"
        [ -f "$d/classes.jar" ] && unpack "$d/classes.jar" "$t/classes"
        for j in "$d"/libs/*.jar; do [ -f "$j" ] && unpack "$j" "$t/classes"; done
        if [ -d "$d/res" ]; then
            find "$d/res" -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
            sargs+=(-S "$d/res")
        fi
        if [ -s "$d/R.txt" ]; then
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
        fi
    done
    if ! aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$frameworkres" \
            "${sargs[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
            -J "$t/generated-sources/aapt" -F "$t/resources.ap_" 2> "$t/aapt.log"; then
        cat "$t/aapt.log" >&2; exit 1
    fi
    rm -f "$t/generated-sources/aapt/com/obraren/yazarkasa/R.java"
else
    mkdir -p "$t/aar/y" "$t/test-classes/com/android/tools"
    for a in "$t"/aar/test/*.aar; do
        n=$(basename "$a" .aar); [ -f "$t/aar/main/$n.aar" ] && continue
        d=$t/aar/y/$n; unpack "$a" "$d"
        [ -f "$d/classes.jar" ] && unpack "$d/classes.jar" "$t/test-classes"
    done
    printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.obraren.yazarkasa\n' \
        "$top/src/main/AndroidManifest.xml" "$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
fi
