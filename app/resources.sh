#!/usr/bin/env bash
# Builds the resource table with Debian's aapt2 (what the Android Gradle plugin does elsewhere): compiles the res/
# of every AAR and of the app, links them against framework-res.apk into target/resources.ap_, writes R.java for the
# app and for every library package, and tells Robolectric where the table and the manifest are.
# Usage: resources.sh <unpacked AARs> <app res> <manifest> <target dir>
set -euo pipefail
aars=$1 res=$2 manifest=$3 out=$4
flat=$out/res-flat gen=$out/generated-sources/r
rm -rf "$flat" "$gen" && mkdir -p "$flat" "$gen" "$out/test-classes/com/android/tools"
packages=com.renvivel.passport.application.activities:com.renvivel.passport.lib
overlays=()
for d in "$aars"/*/; do
  name=$(basename "$d")
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  # core names android:lStar (API 31) in ColorStateListItem; framework-res (API 29) has no such attribute.
  # The R field that core reads is added back below, on the index of its own lStar attribute.
  sed -i '/<attr name="android:lStar"\/>/d' "$d"/res/values/values.xml 2>/dev/null || true
  aapt2 compile --dir "$d/res" -o "$flat/$name.zip"
  overlays+=(-R "$flat/$name.zip")
done
aapt2 compile --dir "$res" -o "$flat/app.zip"
aapt2 link -o "$out/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk --manifest "$manifest" \
  --auto-add-overlay "${overlays[@]}" -R "$flat/app.zip" --java "$gen" \
  --extra-packages "$(tr ':' '\n' <<< "$packages" | sort -u | paste -sd:)"
find "$gen" -name R.java -exec sed -i \
  's/^\( *\)public static final int ColorStateListItem_lStar=\([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar=\2;/' {} +
cat > "$out/test-classes/com/android/tools/test_config.properties" <<CONFIG
android_merged_manifest=$(readlink -f "$manifest")
android_resource_apk=$out/resources.ap_
android_custom_package=com.briviza.wayload
CONFIG
