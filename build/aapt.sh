#!/usr/bin/env bash
# Called by the build (pom.xml) with the folder of the copied AARs and target/: unpacks each AAR,
# puts its classes beside the app's (test AARs beside the tests'), makes R and target/resources.ap_
# with Debian's aapt, and tells Robolectric where the manifest and resources are.
set -e
aars=$1 target=$2
res= pkgs=
unpack() { # $1: main or test, $2: where its classes go
    for aar in "$aars/$1"/*.aar; do
        d=$aars/x/$(basename "$aar" .aar)
        mkdir -p "$d" "$2"
        (cd "$d" && jar xf "$aar")
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -f "$j" ]; then (cd "$2" && jar xf "$j"); fi
        done
        if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
    done
}
unpack main "$target/classes"
unpack test "$target/test-classes"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
config=$target/test-classes/com/android/tools
mkdir -p "$config"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.selriren.lafzikar\n' \
    "$PWD/src/main/AndroidManifest.xml" "$target/resources.ap_" > "$config/test_config.properties"
