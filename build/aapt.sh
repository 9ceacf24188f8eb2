#!/usr/bin/env bash
# Android step of the Maven build (pom.xml runs it in generate-sources, after maven-dependency-plugin
# copied every AAR to target/aars/<artifactId>.aar in initialize). src/main/assets may be missing.
#  1. unpacks each AAR into target/aars/<artifactId>/ and copies its classes (classes.jar, libs/*.jar)
#     into target/classes, which is on the Kotlin, javac and test class paths;
#  2. copies each AAR's res/ to target/aar-res/<artifactId>/ with the rewrites Debian's older aapt needs;
#  3. defines in values every id that res/values/public.xml pins (target/public-ids), then
#     links src/main/res with them by aapt into target/resources.ap_ and writes R sources for the app and
#     every AAR package into target/generated-sources/r;
#  4. writes com/android/tools/test_config.properties (absolute paths) into target/test-classes for Robolectric.
set -euo pipefail
shopt -s nullglob

base=$(cd "$(dirname "${BASH_SOURCE[0]}")/.." && pwd)
t=${1:-$base/target}
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || {
  echo "aapt.sh: needs Debian's aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2; exit 1; }

[ -f "$base/src/main/AndroidManifest.xml" ] || { echo "aapt.sh: src/main/AndroidManifest.xml is missing" >&2; exit 1; }

mkdir -p "$t/classes" "$t/test-classes/com/android/tools"
rm -rf "$t/aar-res" "$t/generated-sources/r"
mkdir -p "$t/aar-res" "$t/generated-sources/r"

res_args=() packages=()
for file in "$t"/aars/*.aar; do
  name=$(basename "$file" .aar)
  aar=$t/aars/$name/
  rm -rf "$aar"
  unzip -qo "$file" -d "$aar"
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$t/classes"; fi
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)
  if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
    cp -r "$aar"res "$t/aar-res/$name"
    res_args+=(-S "$t/aar-res/$name")
    packages+=("$pkg")
  fi
done
rm -f "$t/classes/META-INF/MANIFEST.MF"

# Rewrites for Debian's aapt, which is older than the AARs:
#  - values: <id name="x"/> -> <item type="id" name="x"/>
#  - declare-styleable: <attr name="android:..." format="..."/> loses its format
#  - layouts: "@id/ -> "@+id/
find "$t/aar-res" -path '*/values*/*.xml' -exec perl -0pi -e '
  s/<id(\s)/<item type="id"$1/g; s/<\/id>/<\/item>/g;
  s/(<attr\b[^>]*?name="android:[^"]*"[^>]*?)\s+format="[^"]*"/$1/g;
  s/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:)/$1$2/g;' {} +
find "$t/aar-res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +

# This aapt accepts a <public type="id"> only for an id defined in values (an @+id in a layout is not
# enough): define each such id in target/public-ids/values/ids.xml, linked as an overlay of the app's res.
public=$base/src/main/res/values/public.xml
rm -rf "$t/public-ids"
if [ -f "$public" ]; then
  mkdir -p "$t/public-ids/values"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    grep -o '<public[^>]*type="id"[^>]*>' "$public" | sed -n 's/.*name="\([^"]*\)".*/    <item type="id" name="\1"\/>/p'
    echo '</resources>'; } > "$t/public-ids/values/ids.xml"
  res_args=(-S "$t/public-ids" "${res_args[@]}")
fi
# The app's res comes first: the first -S that has a resource wins.
[ -d "$base/src/main/res" ] && res_args=(-S "$base/src/main/res" "${res_args[@]}")
[ -d "$base/src/main/assets" ] && res_args+=(-A "$base/src/main/assets")
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$framework" \
  -J "$t/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.calderix.selrovan
PROPS
