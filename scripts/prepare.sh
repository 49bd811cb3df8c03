#!/usr/bin/env bash
# Build step run by Maven (generate-sources): lays out the listed sources, the AAR classes and the
# R classes and resource APK that Debian's aapt makes from src/main/res and the AARs' res.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
cd "$base"

# 1. the listed files of src/main/java (sources.txt, one path a line; # starts a comment)
rm -rf "$target/listed-src"
mkdir -p "$target/listed-src"
{ grep -v '^\s*\(#\|$\)' sources.txt || true; } | (cd src/main/java && xargs -r cp --parents -t "$target/listed-src")

# 2. each AAR's classes.jar (and libs/*.jar) into target/classes, once per AAR
mkdir -p "$target/classes" "$target/aar"
for file in "$target"/aar-files/*.aar; do
  dir="$target/aar/$(basename "$file" .aar)"
  if [ ! -d "$dir" ]; then
    unzip -qo "$file" -d "$dir"
    # this aapt predates the <id name=".."/> short form of newer AARs
    find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
done
for aar in "$target"/aar/*/; do
  stamp="$aar/.laid"
  [ -e "$stamp" ] && continue
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -e "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || true
  done
  touch "$stamp"
done

# 3. aapt: R classes for the app, its other R packages and every AAR package; the resource APK
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
res_args=(-S src/main/res)
packages=$(grep -v '^\s*\(#\|$\)' scripts/r-packages.txt | paste -sd:)
for aar in "$target"/aar/*/; do
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
  fi
  if [ -f "$aar/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$packages" \
  -F "$target/resources.ap_"

# 4. where Robolectric finds the manifest and the resource APK
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.normetra.cameraorpcts
PROPS
