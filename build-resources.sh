#!/usr/bin/env bash
# Does, for Maven, what Android's build does: puts each AAR's classes on the class path, makes R
# from the app's, the stand-ins' and the AARs' resources, and links the resources apk (with the
# manifest and assets) that Robolectric loads through com/android/tools/test_config.properties.
# Run by exec-maven-plugin in generate-sources, after copy-dependencies has put the AARs in target/aar.
set -euo pipefail
cd "$(dirname "$0")"
top=$PWD
t=$top/target
rm -rf "$t/aar-unpacked" "$t/flat" "$t/generated-sources/r"
mkdir -p "$t/aar-unpacked" "$t/flat" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"

overlays=()
for aar in "$t"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar-unpacked/$name
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    # Robolectric's own AARs are for the tests only.
    case $name in androidx.test.*) out=$t/test-classes ;; *) out=$t/classes ;; esac
    for classes in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$classes" ]; then (cd "$out" && jar xf "$classes" && rm -rf META-INF); fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$t/flat/$name.zip"
        overlays+=(-R "$t/flat/$name.zip")
    fi
done
aapt2 compile --dir stubs/res -o "$t/flat/stubs.zip"
aapt2 compile --dir src/main/res -o "$t/flat/app.zip"

# A later -R wins: the app's own resources come last.
aapt2 link -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    --java "$t/generated-sources/r" \
    --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.recyclerview:com.blongho.country_data \
    "${overlays[@]}" -R "$t/flat/stubs.zip" -R "$t/flat/app.zip" \
    -A src/main/assets -o "$t/resources.apk"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=com.brisatia.tennislivescore
EOF
